/*
 * Opens the periodic table the way the tools page does, with the intent taken from
 * MainModuleManager's pager list. It then waits for the table to fill and lays it out. Finally it
 * taps the first cell to open its details dialog and opens the colour legend from the title bar
 * menu.
 */
package ej.easyjoy.elements

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.MainModuleManager
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The periodic table from the tools page: an element's details and the colour legend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElementsActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DataShare.init(app)
    }

    @Test
    fun elementDetailsAndColourLegend() {
        val module = MainModuleManager.instance.getModulesForPager(app)
            .first { it.intent.component?.className == ElementsActivity::class.java.name }
        // Intent(module.intent) copies the module's intent, so building the activity leaves the
        // list entry itself untouched.
        val activity = Robolectric.buildActivity(ElementsActivity::class.java, Intent(module.intent)).setup().get()
        val table = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The table fills in before the first frame is drawn.
        val end = System.currentTimeMillis() + 10_000
        while (table.adapter!!.itemCount == 0 && System.currentTimeMillis() < end) {
            // Each pass fires the pre-draw listeners, drains the main looper and sleeps 10 ms, for
            // up to 10 s, until the adapter has items.
            table.viewTreeObserver.dispatchOnPreDraw()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The item count is checked before layout; the layout at 1080x1920 then creates the view
        // holders that the lookups below need.
        assertEquals(126, table.adapter!!.itemCount)
        table.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        table.layout(0, 0, 1080, 1920)

        // Cell 0 is hydrogen, at the top of the first column.
        val cell = table.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("H", cell.findViewById<TextView>(R.id.element_en_name_view)!!.text.toString())
        val now = SystemClock.uptimeMillis()
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // The tap is sent as a down and an up 50 ms apart at (5, 5) inside the cell, not as
        // performClick.
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        val details = ShadowDialog.getLatestDialog()
        assertTrue(details is ElementDetailsDialog)
        assertEquals("氢", details.findViewById<TextView>(R.id.title_view)!!.text.toString())
        // The details dialog is closed before the title bar menu is used.
        details.findViewById<View>(R.id.close_view)!!.performClick()

        // The colour legend is an item of the title bar's menu.
        activity.findViewById<View>(R.id.right_button)!!.performClick()
        shadowOf(app).latestPopupWindow.contentView
            .findViewById<View>(R.id.tips_menu)!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ElementColorDialog)
    }
}
