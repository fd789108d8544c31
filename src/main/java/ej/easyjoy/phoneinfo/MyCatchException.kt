/*
 * Installs itself as the default uncaught-exception handler and keeps the handler it replaced. On
 * a crash it writes the thread name and stack trace to a log file in the app's crash folder,
 * prunes old logs, then passes the crash to the previous handler. init must run first; before it,
 * the crash folder is unknown and nothing is written.
 */
package ej.easyjoy.phoneinfo

import android.content.Context
import android.util.Log
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Process-wide uncaught-exception handler: writes the stack trace of a crash to
 * files/crash/crash-<time>.log (the newest few are kept), then hands the crash on to the handler
 * that was installed before, so the system still ends the process as usual.
 */
class MyCatchException private constructor() : Thread.UncaughtExceptionHandler {

    companion object {
        private const val TAG = "MyCatchException"
        private const val MAX_LOGS = 5
        private val INSTANCE = MyCatchException()

        @JvmStatic
        fun getInstance(): MyCatchException = INSTANCE
    }

    private var context: Context? = null
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    fun init(context: Context) {
        this.context = context.applicationContext
        val current = Thread.getDefaultUncaughtExceptionHandler()
        // A second call to init does not store this object as its own previous handler, which
        // would loop on every crash.
        if (current !== this) {
            defaultHandler = current
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            // An Exception thrown while saving is logged, so the previous handler still runs.
            saveCrash(thread, throwable)
        } catch (e: Exception) {
            Log.e(TAG, "could not save crash log", e)
        }
        defaultHandler?.uncaughtException(thread, throwable)
    }

    fun crashDir(): File? = context?.let { File(it.filesDir, "crash") }

    private fun saveCrash(thread: Thread, throwable: Throwable) {
        val dir = crashDir() ?: return
        if (!dir.exists() && !dir.mkdirs()) return
        val writer = StringWriter()
        throwable.printStackTrace(PrintWriter(writer))
        val time = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date())
        File(dir, "crash-$time.log").writeText("thread: ${thread.name}\n$writer")
        // Logs are sorted newest first by modification time and the first MAX_LOGS are kept; with
        // 7 logs, the 2 oldest are deleted. Two crashes in the same second share one name, and the
        // later one overwrites the earlier.
        dir.listFiles()?.sortedByDescending { it.lastModified() }?.drop(MAX_LOGS)?.forEach { it.delete() }
    }
}
