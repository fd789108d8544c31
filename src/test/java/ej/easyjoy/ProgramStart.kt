/*
 * Drives one whole launch under Robolectric with native graphics, so views draw into real bitmaps.
 * The companion sets both server keys once for the class and clears them afterwards, so later
 * classes in the same JVM do not inherit them. start() then walks the chain of activities, opening
 * each through open() and idling virtual time between hops. agreeIfAsked(), printTexts() and
 * save() all work on the window roots that windows() collects, so dialogs and popups above the
 * activity are covered too.
 */
package ej.easyjoy

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import ej.easyjoy.account.AccountConfig
import ej.easyjoy.server.net.NetManager
import network.standin.AccountStandInService
import network.standin.EasyJoyStandInService
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Starts the program as Android does: the manifest's Application, then its launcher activity, then
 * each activity that one starts, with time advanced past splash delays. A first-run dialog is
 * answered as a person would (its "agree" button). The last screen is printed as its visible texts
 * and saved as target/screen.png. The app's servers are the stand-ins on this machine
 * (stubs/network/standin), named by the nm.server.url and easyjoy.server.url settings before the app starts.
 * Not part of the test suite: `mvn -B -q test -Dtest=ProgramStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {
    companion object {
        @BeforeClass
        @JvmStatic
        fun accountServer() {
            System.setProperty(AccountConfig.PROP_SERVER, AccountStandInService.url())
            System.setProperty(NetManager.PROP_SERVER, EasyJoyStandInService.url())
        }

        @AfterClass
        @JvmStatic
        fun forgetAccountServer() {
            System.clearProperty(AccountConfig.PROP_SERVER)
            System.clearProperty(NetManager.PROP_SERVER)
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = open(launch)
        // At most ten hops, so two activities that keep starting each other cannot loop forever.
        for (step in 0 until 10) {
            // Each idle advances the main looper's clock by 10 s, so delayed posts up to that
            // length fire; the second idle lets the agree click finish its work before the next
            // start is looked for.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
            agreeIfAsked()
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
            // The activity's queue of started intents is checked first, then the application's;
            // nothing started in either ends the walk.
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: break
            // An intent with no component cannot be turned into a class by open(), so the walk
            // stops on it.
            if (next.component == null) break
            activity = open(next)
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        println("== " + activity.javaClass.name)
        for (root in windows()) printTexts(root)
        save(activity.window.decorView, File("target/screen.png"))
    }

    private fun open(intent: Intent): Activity {
        // The intent must name its component; a class that is not an Activity makes asSubclass
        // throw ClassCastException.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() takes the activity through create, start, resume and visible, so it is attached
        // to a window when returned.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun windows(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        // Roots whose view is missing or not shown are dropped, so hidden windows are never
        // searched or printed.
        return global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.isShown }
    }

    /** Clicks the first visible "同意" (agree) button, if a first-run dialog asks. */
    private fun agreeIfAsked() {
        for (root in windows()) {
            // The disagree label also contains the agree characters, so it is excluded; the first
            // match in root order wins and at most one click happens per call.
            val agree = find(root) { it is TextView && it.isShown && it.isClickable && it.text.toString().let { t -> t.contains("同意") && !t.contains("不同意") } }
            if (agree != null) {
                agree.performClick()
                return
            }
        }
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        // Depth-first in child order: the first matching view is returned and the rest of the tree
        // is not visited.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun printTexts(view: View) {
        // A view that is not shown hides its whole subtree, so nothing below it is printed.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text.toString().trim())
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    private fun save(view: View, file: File) {
        // A view never laid out has width or height 0, which createBitmap rejects, so each side is
        // raised to at least 1.
        val width = view.width.coerceAtLeast(1)
        val height = view.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Fills with white first, so areas the view leaves transparent are white in the PNG.
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved " + file.absolutePath)
    }
}
