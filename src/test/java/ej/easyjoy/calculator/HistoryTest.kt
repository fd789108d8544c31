/*
 * Drives history end to end through CalculatorScreen. Results are pressed in and read back from
 * the "history" preference. The drawer is then opened through the calculator menu, and its list is
 * checked against the stored entries after a single delete and after a clear-all. A second test
 * follows the page's history line to HistoryActivity and closes it from its title bar. The drawer
 * list is laid out by hand because no window draws it.
 */
package ej.easyjoy.calculator

import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.cal.activity.HistoryActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.fragment.HistoryFragment
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job 4: results are kept; the history drawer (calculator menu → 历史记录) lists them newest
 * first; a long press deletes one; the title bar's delete button clears all.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    @Test
    fun drawerListsDeletesAndClearsResults() {
        val cal = CalculatorScreen()
        // "C" between the two sums clears the input, so two separate results are stored.
        cal.press("1", "+", "1", "=", "C", "2", "×", "3", "=")
        // Entries are kept oldest first and carry extra data after "&", which is cut off before
        // comparing.
        assertEquals(listOf("1+1=2", "2×3=6"), DataShare.getSharedPreference("history").map { it.substringBefore("&") })

        // Calculator menu (title bar left button) → history.
        cal.main.findViewById<CustomTitleBar>(R.id.main_title_bar)!!.binding.leftButton.performClick()
        // The left-button click creates calMenuPop, whose content view holds the history row.
        cal.main.calMenuPop!!.contentView.findViewById<View>(R.id.history_button)!!.performClick()
        val drawer = cal.main.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        repeat(40) {                        // let the drawer slide in (frames are not drawn here)
            // Forty 20 ms steps give the drawer 800 ms of looper time, and computeScroll advances
            // its slide at each step.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            drawer.computeScroll()
        }
        ShadowLooper.idleMainLooper()
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT))
        val history = cal.main.supportFragmentManager.findFragmentById(R.id.left_content_view) as HistoryFragment
        val list = history.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Laying the list out at 1000 by 2000 creates view holders, so rows can be fetched by
        // position.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter!!.itemCount)

        // Long press the newest entry, confirm: only 1+1 is left.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.root)!!.performLongClick()
        // The long press on the row's root view opened a confirm dialog, which is the latest
        // dialog shown.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)!!.performClick()
        assertEquals(listOf("1+1=2"), DataShare.getSharedPreference("history").map { it.substringBefore("&") })
        assertEquals(1, list.adapter!!.itemCount)

        // Delete all from the drawer's title bar.
        cal.main.findViewById<CustomTitleBar>(R.id.history_title_bar)!!.binding.leftButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)!!.performClick()
        // Clearing empties the stored preference as well as the list on screen.
        assertTrue(DataShare.getSharedPreference("history").isEmpty())
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun historyLineOpensTheHistoryScreen() {
        val cal = CalculatorScreen()
        cal.press("9", "-", "4", "=")
        cal.page().requireView().findViewById<View>(R.id.history_view)!!.performClick()
        // The click starts HistoryActivity from the main activity; the intent is taken from its
        // shadow and reused below.
        val open = shadowOf(cal.main).nextStartedActivity
        assertEquals(HistoryActivity::class.java.name, open.component!!.className)

        val screen = Robolectric.buildActivity(HistoryActivity::class.java, open).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Only 9-4 was calculated in this test, so one entry is listed.
        assertEquals(1, list.adapter!!.itemCount)
        screen.findViewById<CustomTitleBar>(R.id.history_activity_title_bar)!!.binding.leftButton.performClick()
        // The title bar's left button finishes the screen.
        assertTrue(screen.isFinishing)
    }
}
