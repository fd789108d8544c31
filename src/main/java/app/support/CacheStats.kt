package app.support

import android.content.Context
import java.io.File

/** Size in bytes of the app's cache directories (internal and external). */
object CacheStats {
    fun size(context: Context): Long =
        listOfNotNull(context.cacheDir, context.externalCacheDir).sumOf { sizeOf(it) }

    /** Deletes what the cache directories hold; the directories themselves stay. */
    fun clear(context: Context) {
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    private fun sizeOf(file: File): Long = when {
        file.isFile -> file.length()
        file.isDirectory -> file.listFiles()?.sumOf { sizeOf(it) } ?: 0L
        else -> 0L
    }
}
