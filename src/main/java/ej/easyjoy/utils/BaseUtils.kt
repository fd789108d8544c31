/*
 * Two stateless helpers that report success as a Boolean and show a toast. joinQQGroup starts the
 * QQ app through a deep link. saveCompanyWXPicture decodes a drawable and writes it as a PNG into
 * the shared image collection through insertImage and MediaStore.
 */
package ej.easyjoy.utils

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import ej.easyjoy.wxpay.cn.R

/** Contact helpers of the feedback and about pages: the QQ group and the company WeChat code. */
object BaseUtils {
    /** Key of the app's QQ group, used in the QQ app's join-group link. */
    private const val QQ_GROUP_KEY = "YOUR_QQ_GROUP_KEY"

    /** Opens the QQ app on the join page of the app's QQ group; a toast when QQ is missing. */
    @JvmStatic
    fun joinQQGroup(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The QQ page address is URL-encoded inside the deep link, with the group key as its
            // last parameter.
            data = Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$QQ_GROUP_KEY",
            )
            // NEW_TASK allows the start from a non-activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(context, "未安装手机QQ或安装的版本不支持", Toast.LENGTH_SHORT).show()
            false
        }
    }

    /** Saves the company WeChat code picture into the gallery (Pictures), with a toast either way. */
    @JvmStatic
    fun saveCompanyWXPicture(context: Context): Boolean {
        val saved = try {
            val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.picture_shared_company_code_icon)
            // decodeResource gives null when the drawable can't be decoded, which counts as a
            // failure. The time in the name makes each save a new entry.
            bitmap != null && insertImage(context, bitmap, "company_wechat_${System.currentTimeMillis()}.png")
        } catch (e: Exception) {
            false
        }
        Toast.makeText(context, if (saved) "已保存到相册" else "保存失败", Toast.LENGTH_SHORT).show()
        return saved
    }

    private fun insertImage(context: Context, bitmap: Bitmap, name: String): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // The entry is placed under Pictures in shared storage.
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        // A null URI from the insert means no entry was created.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        // The result is whatever compress reports, and a null output stream gives false.
        return resolver.openOutputStream(uri)?.use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        } ?: false
    }
}
