/*
 * Keeps one head-image file and its content URI in object state. copyImageUri writes the picked
 * image into the file and records currentUri. cropImageUri hands that URI to an external cropper
 * that writes back in place, and deleteImageUri removes the file and forgets the URI. Callers read
 * the result through getCurrentUri, so copyImageUri must run before the crop and before
 * getCurrentUri is used.
 */
package ej.easyjoy.user.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * The profile editor's head image: the picked picture is copied into the app's external files
 * directory and shared through the app's FileProvider (path name external_files_path, which
 * UserInfoActivity.toHeadFile maps back to the file), then handed to the system cropper, whose
 * result (request 5003) overwrites the same file.
 */
object ImageUtils1 {
    const val REQUEST_CROP_CODE = 5003
    private const val AUTHORITY = "ej.easyjoy.multicalculator.cn.fileprovider"
    private const val HEAD_FILE = "user_head_image.jpg"

    /**
     * Uri.EMPTY stands for no copied image.
     */
    private var currentUri: Uri = Uri.EMPTY

    fun getCurrentUri(): Uri = currentUri

    /** Copies the picked image; on failure the current URI stays as it was. */
    fun copyImageUri(activity: Activity, uri: Uri) {
        val file = File(activity.getExternalFilesDir(null), HEAD_FILE)
        try {
            // A null stream returns before currentUri changes.
            activity.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            } ?: return
        } catch (e: Exception) {
            // A read or write failure also leaves currentUri unchanged.
            return
        }
        // The content URI lets other apps, such as the cropper, reach a file in app-specific
        // storage that they could not open by path.
        currentUri = FileProvider.getUriForFile(activity, AUTHORITY, file)
    }

    /**
     * Asks the system cropper for an outputX by outputY square crop written back to [uri]. Returns
     * false when no cropper is installed; the copied image is then used uncropped.
     */
    fun cropImageUri(activity: Activity, uri: Uri, outputX: Int, outputY: Int): Boolean {
        // "output" is the input URI itself, so the cropped picture replaces the copied one. The
        // grant flags let the cropper read and write it through the provider.
        val intent = Intent("com.android.camera.action.CROP")
            .setDataAndType(uri, "image/*")
            .putExtra("crop", "true")
            .putExtra("aspectX", 1)
            .putExtra("aspectY", 1)
            .putExtra("outputX", outputX)
            .putExtra("outputY", outputY)
            .putExtra("return-data", false)
            .putExtra("output", uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        return try {
            // Only a missing cropper is caught. The result comes back to the activity's
            // onActivityResult with REQUEST_CROP_CODE.
            activity.startActivityForResult(intent, REQUEST_CROP_CODE)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /** Removes the temporary head image behind [uri] (a cancelled crop). */
    fun deleteImageUri(activity: Activity, uri: Uri) {
        if (uri == Uri.EMPTY) {
            return
        }
        try {
            // Errors from the provider are ignored, so this call never throws from the delete.
            activity.contentResolver.delete(uri, null, null)
        } catch (e: Exception) {
        }
        // currentUri is cleared only when it is the URI being deleted.
        if (uri == currentUri) {
            currentUri = Uri.EMPTY
        }
    }
}
