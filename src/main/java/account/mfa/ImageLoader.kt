package account.mfa

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlinx.coroutines.Dispatchers
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * 图片下载 + 解码 + 压缩。
 */
object ImageLoader {

    /**
     * 下载远程 URL 并解码为 Bitmap。
     *
     * @param client OkHttp 实例
     * @param url 远程图片地址
     * @param maxSize 解码上限（inJustDecodeBounds + inSampleSize 降采样）
     * @return Bitmap 或 null（请求失败 / 解码失败）
     */
    suspend fun downloadBitmap(client: OkHttpClient, url: String, maxSize: Int): Bitmap? =
        withContext(Dispatchers.IO) {
            runCatching {
                val request = Request.Builder().url(url).build() // 构造 GET
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@runCatching null
                    val bytes = response.body?.bytes() ?: return@runCatching null
                    decodeBitmap(bytes, maxSize)
                }
            }.getOrNull() // 失败静默 null
        }

    /**
     * 把 Bitmap 压缩成 JPEG 字节数组。
     * @param quality JPEG 质量 0-100（默认 88）
     */
    fun toJpegBytes(bitmap: Bitmap, quality: Int = 88): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        return out.toByteArray()
    }

    /**
     * Uri 读字节 → 解码 → 按 EXIF 方向旋转（供裁剪用）。
     *
     * @param context 用于 ContentResolver
     * @param uri 图片 URI
     * @param maxSize 解码上限
     * @return 已校正方向的 Bitmap 或 null（读失败 / 解码失败）
     */
    suspend fun loadForCrop(context: Context, uri: Uri, maxSize: Int = 2048): Bitmap? =
        withContext(Dispatchers.IO) {
            runCatching {
                // Buffering the whole stream lets the same bytes feed both the decoder and the
                // EXIF reader.
                val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    ?: return@runCatching null
                val bitmap = decodeBitmap(bytes, maxSize) ?: return@runCatching null
                val rotation = readExifRotation(bytes) // EXIF 旋转角
                if (rotation != 0) {
                    val m = Matrix().apply { postRotate(rotation.toFloat()) }
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
                } else {
                    bitmap
                }
            }.getOrNull()
        }

    /**
     * 用 inJustDecodeBounds + inSampleSize 降采样解码。
     */
    private fun decodeBitmap(bytes: ByteArray, maxSize: Int): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This pass only fills outWidth and outHeight. For undecodable bytes they stay -1, the
        // loop below never runs, and the second decode returns null.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options) // 仅量

        // 计算降采样比例：加倍后两边仍不小于 maxSize 才继续加倍
        var sampleSize = 1
        // Keep halving while both sides stay at or above maxSize, so the shorter side decides.
        // Example: 5000x3000 with maxSize 1024: 3000/2=1500 passes and 3000/4=750 fails, so
        // sampleSize is 2 and the result is about 2500x1500, still larger than maxSize.
        while ((options.outWidth / (sampleSize * 2)) >= maxSize &&
            (options.outHeight / (sampleSize * 2)) >= maxSize
        ) {
            sampleSize *= 2
        }
        val decodeOptions = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, decodeOptions)
    }

    /**
     * 读 EXIF Orientation（仅 API 24+）。
     *
     * @return 旋转角 0/90/180/270（API 24 以下恒为 0）
     * @失败语义 EXIF 解析失败返回 0。
     */
    private fun readExifRotation(bytes: ByteArray): Int {
        // The ExifInterface stream constructor needs API 24.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return 0
        return runCatching {
            val exif = ExifInterface(ByteArrayInputStream(bytes))
            // A missing tag defaults to normal. Flipped or transposed orientations also give 0, so
            // only pure rotations are corrected.
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }.getOrDefault(0)
    }
}
