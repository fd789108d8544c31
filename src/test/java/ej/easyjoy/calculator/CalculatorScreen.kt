/*
 * Starts MainActivity with the first-run flag already stored and exposes the page currently shown
 * in the navigation host. Keys are looked up anew on every press by walking that page's view tree,
 * so a press always hits the page on screen, even after a switch such as openScientific. input and
 * result read the page's two text views and reflect state only after the looper has been idled,
 * which press and init both do.
 */
package ej.easyjoy.calculator

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import ej.easyjoy.cal.activity.MainActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.view.CalKxButton
import ej.easyjoy.wxpay.cn.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The main screen as a later start opens it (privacy already accepted), with the page shown in
 * nav_host_fragment and its keys found by their labels.
 */
class CalculatorScreen {
    val controller: ActivityController<MainActivity>
    val main: MainActivity

    init {
        // DataShare must be initialised before putValue. The value must also be stored before the
        // activity is built, so its start reads it.
        DataShare.init(RuntimeEnvironment.getApplication())
        DataShare.putValue("first", 1)
        // setup runs the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        ShadowLooper.idleMainLooper()
    }

    fun page(): Fragment {
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Throws if the host has no primary navigation fragment yet.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    fun openScientific(): CalculatorScreen {
        main.findViewById<View>(R.id.kx_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        return this
    }

    /**
     * Collects visible keys depth-first and returns the first whose text equals the label. Hidden
     * keys are skipped, and a label with no visible key throws NoSuchElementException.
     */
    private fun key(label: String): CalKxButton {
        val keys = ArrayList<CalKxButton>()
        fun walk(v: View) {
            if (v is CalKxButton && v.visibility == View.VISIBLE) keys.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(page().requireView())
        return keys.first { it.text == label }
    }

    /** Presses the keys as a finger does: down, then up (the keys act on touch or on click). */
    fun press(vararg labels: String): CalculatorScreen {
        for (label in labels) {
            val k = key(label)
            val t = SystemClock.uptimeMillis()
            k.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            // Both events share the down time t. The up comes 50 ms later at the same point, which
            // lies inside the key.
            k.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
            // Idling after each key lets that key's posted work finish before the next key is
            // looked up.
            ShadowLooper.idleMainLooper()
        }
        return this
    }

    fun input(): String = page().requireView().findViewById<TextView>(R.id.input)!!.text.toString()

    fun result(): String = page().requireView().findViewById<TextView>(R.id.result_view)!!.text.toString()
}
