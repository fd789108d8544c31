package ej.easyjoy.easymirror.common

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Writes a file all or nothing: the bytes go to a ".part" file beside the target, which is renamed
 * to the target only when the writer succeeded, nothing cancelled the save and the target does not
 * exist yet. Any other outcome removes the part file and returns false.
 */
object JpegFileCommit {

    fun commit(file: File, write: (OutputStream) -> Boolean, isCancelled: () -> Boolean): Boolean {
        val dir = file.absoluteFile.parentFile ?: return false
        if (!dir.exists() && !dir.mkdirs()) return false
        val part = File(dir, file.name + ".part")
        try {
            val written = FileOutputStream(part).use { out ->
                val ok = write(out)
                out.flush()
                if (ok) out.fd.sync()
                ok
            }
            if (!written || isCancelled() || file.exists()) return false
            return part.renameTo(file)
        } finally {
            if (part.exists()) part.delete()
        }
    }
}
