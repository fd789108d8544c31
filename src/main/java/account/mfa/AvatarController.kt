/*
 * Offers avatar actions in an options dialog and runs the chosen one: pick from the gallery, take
 * a photo, view the current avatar full screen, or delete it. The gallery and camera paths get a
 * Uri through activity.launchForResult inside activity.scope. Both then go to cropAvatar, which
 * loads the image, shows a crop dialog and, on confirm, passes a JPEG upload to the injected save
 * callback. Deletion also goes through save. Camera captures use one fixed cache file, which the
 * onStop callback deletes when the crop flow ends.
 */
package account.mfa

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import account.sessionRepository
import auth.AuthSdk
import com.velteria.nm.account.ui.NmAccountCenterActivity
import com.velteria.nm.account.ui.R
import kotlinx.coroutines.launch
import network.NetworkModule
import java.io.File

class AvatarController(
    private val activity: NmAccountCenterActivity,
    private val save: (suspend () -> Unit) -> Unit,
) {
    /**
     * Both are getters read on each access, so they reflect the activity's state at call time
     * rather than at construction.
     */
    private val ui get() = activity.kit
    private val account get() = activity.account

    fun showAvatarOptions() {
        val uiRef = ui
        // An empty avatar string counts as no avatar, so the view and delete entries appear only
        // for a non-empty URL.
        val avatarUrl = account?.avatar?.takeIf { it.isNotEmpty() }
        val actions = buildList<Pair<String, () -> Unit>> {
            if (hasCameraApp()) add(uiRef.getFormattedString(R.string.acctcentre_take_photo) to { launchCamera() })
            add(uiRef.getFormattedString(R.string.b) to { launchAlbum() })
            if (avatarUrl != null) {
                add(uiRef.getFormattedString(R.string.f) to { showAvatar(avatarUrl) })
                add(uiRef.getFormattedString(R.string.c) to { deleteAvatarAction() })
            }
        }
        uiRef.showOptionsDialogWithDefaults(uiRef.getFormattedString(R.string.r), actions)
    }

    private fun launchAlbum() = activity.scope.launch {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        val chooser = Intent.createChooser(intent, ui.getFormattedString(R.string.r))
        val (resultCode, resultIntent) = activity.launchForResult(chooser)
        // The Uri is kept only when the result is RESULT_OK; a cancel or missing data ends the
        // coroutine without a message. There is no temporary file to clean up here, so onStop is a
        // no-op.
        val uri = resultIntent?.data?.takeIf { resultCode == Activity.RESULT_OK } ?: return@launch
        cropAvatar(uri) {}
    }

    private fun launchCamera() = activity.scope.launch {
        // A permission request is made only when the manifest declares CAMERA; otherwise capture
        // proceeds with no request.
        if (declaresCameraPermission() &&
            !activity.requestPermission(Manifest.permission.CAMERA)
        ) {
            ui.showMessageResource(R.string.q)
            return@launch
        }
        val dir = File(activity.cacheDir, "nm_avatar").apply { mkdirs() }
        // Deleting any earlier capture first makes the exists and length checks below reflect only
        // this capture.
        val file = File(dir, "capture.jpg").apply { delete() }
        val uri = FileProvider.getUriForFile(
            activity,
            "${activity.packageName}.nm.account.files",
            file,
        )
        // The content Uri plus the read and write grant flags let the camera app write into this
        // app's private cache file.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val result = activity.launchForResult(intent)
        // A non-OK result, a missing file or a zero-length file aborts without cropping.
        if (result.first != Activity.RESULT_OK || !file.exists() || file.length() == 0L) return@launch
        // onStop deletes the capture once the crop dialog is dismissed or loading fails.
        cropAvatar(Uri.fromFile(file)) { file.delete() }
    }

    private fun showAvatar(url: String) {
        val dialog = fullscreenDialog()
        val image = ImageView(activity).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(R.drawable.b)
            setOnClickListener { dialog.dismiss() }
        }
        dialog.setContentView(image)
        dialog.show()
        // The image starts with a bundled drawable and is replaced only if the screen-width
        // download returns a bitmap; a null result keeps the drawable.
        activity.scope.launch {
            val fillWidth = activity.resources.displayMetrics.widthPixels
            val bitmap = ImageLoader.downloadBitmap(NetworkModule.instance().httpClient(), url, fillWidth)
            if (bitmap != null) image.setImageBitmap(bitmap)
        }
    }

    private fun deleteAvatarAction() {
        save { AuthSdk.sessionRepository.account.deleteAvatar() }
    }

    private fun hasCameraApp(): Boolean {
        // Both the camera hardware feature and an activity that resolves the capture intent are
        // required.
        if (!activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) return false
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .resolveActivity(activity.packageManager) != null
    }

    /** A fullscreen dialog with a black background and status bar. */
    private fun fullscreenDialog(): Dialog =
        Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
            window?.statusBarColor = Color.BLACK
        }

    /**
     * Any failure of the package lookup yields false, which skips the permission request.
     */
    private fun declaresCameraPermission(): Boolean = runCatching {
        val permissions = activity.packageManager
            .getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions
        permissions?.contains(Manifest.permission.CAMERA) == true
    }.getOrDefault(false)

    private suspend fun cropAvatar(uri: Uri, onStop: () -> Unit) {
        val bitmap = ImageLoader.loadForCrop(activity, uri)
        // A load failure still runs onStop, so a camera capture is deleted before the message
        // shows.
        if (bitmap == null) {
            onStop()
            ui.showMessageResource(R.string.C0)
            return
        }
        val dialog = fullscreenDialog()
        val crop = CropView(activity, bitmap)
        val root = FrameLayout(activity).apply {
            addView(crop, FrameLayout.LayoutParams(-1, -1))
        }
        // A full-width, wrap-height bar pinned to the bottom, with cancel on the left and confirm
        // pushed right by the weighted spacer.
        root.addView(
            LinearLayout(activity).apply {
                setPadding(ui.dp(16), ui.dp(12), ui.dp(16), ui.dp(28))
                addView(ui.createTextView(ui.getFormattedString(android.R.string.cancel), 17f, Color.WHITE).apply {
                    setPadding(ui.dp(8), ui.dp(8), ui.dp(8), ui.dp(8))
                    setOnClickListener { dialog.dismiss() }
                })
                addView(View(activity), LinearLayout.LayoutParams(
                    0, 1, 1f,
                ))
                addView(ui.createTextView(ui.getFormattedString(R.string.F1), 17f, ui.style.accentColor).apply {
                    setPadding(ui.dp(8), ui.dp(8), ui.dp(8), ui.dp(8))
                    setOnClickListener {
                        // The crop is computed and encoded before dismiss; dismissing runs onStop,
                        // which may delete the source file, but the bytes are already in memory.
                        val bytes = ImageLoader.toJpegBytes(crop.cropVisibleRegion(512))
                        dialog.dismiss()
                        save {
                            AuthSdk.sessionRepository.account.uploadAvatar(
                                bytes = bytes,
                                fileName = "avatar.jpg",
                                mimeType = "image/jpeg",
                            )
                        }
                    }
                })
            },
            FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM),
        )
        dialog.setContentView(root)
        // Runs on every dismissal, whether by cancel, confirm or back, so cleanup does not depend
        // on which button closed the dialog.
        dialog.setOnDismissListener { onStop() }
        dialog.show()
    }
}
