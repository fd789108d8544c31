/*
 * Opens each lookup screen the way the tools page would, through the intent of its module, and
 * exercises search, row clicks and detail views over the bundled datasets. setUp rebuilds the
 * network module and the app data before each test and tearDown resets both, so no test sees
 * another's state. Background loads are awaited with waitFor, which idles the main looper on a
 * wall-clock deadline, and detail dialogs are found by type after an idle. The expected counts and
 * names come from the seeded data.
 */
package ej.easyjoy.query

import ej.easyjoy.row
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.account.AccountConfig
import ej.easyjoy.appdata.AppData
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.MainModuleManager
import ej.easyjoy.wxpay.cn.R
import network.NetworkModule
import org.junit.After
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

/**
 * The query screens, each opened from the tools page's module list, searched and opened on the
 * seeded datasets (src/main/assets/app_data).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QueryScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DataShare.init(app)
        // Reset before create, so a module left by another test class is not reused.
        NetworkModule.reset()
        NetworkModule.create(app, AccountConfig.identity(app))
        // Reset and initialised again, so each test loads the datasets afresh.
        AppData.reset()
        AppData.init(app)
    }

    @After
    fun tearDown() {
        NetworkModule.reset()
        AppData.reset()
    }

    @Test
    fun formulaRowOpensItsDetails() {
        val activity = open(FormulaActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val row = list.row(1)
        assertEquals("圆周长", row.findViewById<TextView>(R.id.name_view)!!.text.toString())
        val tips = row.findViewById<View>(R.id.tips_view)!!
        assertEquals(View.GONE, tips.visibility)
        // Clicking the formula group expands the row, showing its tips and details.
        row.findViewById<View>(R.id.formula_group)!!.performClick()
        assertEquals(View.VISIBLE, tips.visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.formulas_details_view)!!.visibility)
    }

    @Test
    fun poemsSearchOpenAndStep() {
        val activity = open(PoetryActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // 320 is the full poem count once loading ends.
        waitFor { list.adapter!!.itemCount == 320 }
        val search = activity.findViewById<EditText>(R.id.search_content_view)!!
        // The list filters as the text changes, so each count is checked right after setText with
        // no idle.
        search.setText("王")
        assertEquals(49, list.adapter!!.itemCount)
        search.setText("杜甫")
        assertEquals(39, list.adapter!!.itemCount)
        // Clearing the search restores the full list before row 1 is opened.
        search.setText("")
        list.row(1).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PoetryDetailsActivity::class.java.name, started.component!!.className)
        // The details screen is built from the intent the row click started.
        val details = Robolectric.buildActivity(PoetryDetailsActivity::class.java, started).setup().get()
        assertEquals("登鹳雀楼", details.text(R.id.poetry_title_view))
        // Next moves one poem forward in list order. Two steps back from the second poem land on
        // row 0.
        details.findViewById<View>(R.id.next_button)!!.performClick()
        assertEquals("新嫁娘词", details.text(R.id.poetry_title_view))
        assertEquals(View.GONE, details.findViewById<View>(R.id.tips_1_view)!!.visibility)
        details.findViewById<View>(R.id.last_button)!!.performClick()
        details.findViewById<View>(R.id.last_button)!!.performClick()
        assertEquals("行宫", details.text(R.id.poetry_title_view))
    }

    @Test
    fun licencePlatesNormalAndDiplomatic() {
        val activity = open(LicensePlateActivity::class.java)
        val search = activity.findViewById<EditText>(R.id.search_text_view)!!
        // The plate list lives in the fragment in content_group, which can be swapped, so each
        // check looks the list up again.
        waitFor { activity.list()?.adapter?.itemCount == 5 }
        // A province and city prefix narrows the normal plates to one.
        search.setText("粤B")
        val normal = activity.list()!!
        assertEquals(1, normal.adapter!!.itemCount)
        normal.row(0).performClick()
        // Tapping the plate opens its detail dialog.
        val plate = activity.dialog<LicensePlateDetailsFragment>()
        assertEquals("深圳市", plate.text(R.id.area_view))
        plate.dismiss()

        // The change button offers the other plate kind in a popup; its diplomatic entry swaps the
        // shown list.
        activity.findViewById<View>(R.id.change_button)!!.performClick()
        shadowOf(app).latestPopupWindow.contentView
            .findViewById<View>(R.id.diplomacy_button)!!.performClick()
        idle()
        assertEquals("外交机构车牌", activity.text(R.id.model_view))
        // Clearing the search after the swap shows all three diplomatic entries.
        search.setText("")
        waitFor { activity.list()?.adapter?.itemCount == 3 }
        search.setText("002")
        val diplomatic = activity.list()!!
        assertEquals(1, diplomatic.adapter!!.itemCount)
        assertEquals("阿尔巴尼亚", diplomatic.row(0).findViewById<TextView>(R.id.country_view)!!.text.toString())

        // The plate styles page is the title bar menu's item.
        activity.findViewById<View>(R.id.right_button)!!.performClick()
        // The popup's tips entry starts the plate styles screen.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tips_view)!!.performClick()
        val tips = shadowOf(activity).nextStartedActivity
        assertEquals(LicensePlateTipsActivity::class.java.name, tips.component!!.className)
        val tipsScreen = Robolectric.buildActivity(LicensePlateTipsActivity::class.java, tips).setup().get()
        // Collects the text of every text view, hidden or not.
        val shown = texts(tipsScreen.window.decorView)
        assertTrue(shown.toString(), shown.contains("车辆号牌样式及说明"))
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.plate_tips_small)))
        // A prefix match, because this entry's text continues past the plate kind.
        assertTrue(shown.toString(), shown.any { it.startsWith("警用汽车号牌") })
    }

    @Test
    fun formulaTabsShowTheirWordsAndSwitchPages() {
        val activity = open(FormulaActivity::class.java)
        val root = activity.window.decorView
        // Measured and laid out at 1080 by 1920, so each tab gets a real size to check.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val tabs = listOf(R.id.math_button to "数学", R.id.physics_button to "物理", R.id.chemistry_button to "化学")
        for ((id, word) in tabs) {
            val tab = activity.findViewById<TextView>(id)!!
            assertEquals(word, tab.text.toString())
            // A zero width or height would mean the tab takes no room on screen.
            assertTrue(word, tab.width > 0 && tab.height > 0)
        }
        activity.findViewById<View>(R.id.chemistry_button)!!.performClick()
        idle()
        // The chemistry tab is the third page, index 2.
        assertEquals(2, activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)!!.currentItem)
    }

    /**
     * Walks the tree depth first and ignores visibility.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun countryByNameOrCode() {
        val activity = open(MCCActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // 250 entries once fully loaded.
        waitFor { list.adapter!!.itemCount == 250 }
        val search = activity.findViewById<EditText>(R.id.search_content_view)!!
        // A dialing code search matches several countries.
        search.setText("+44")
        assertEquals(4, list.adapter!!.itemCount)
        search.setText("Japan")
        assertEquals(1, list.adapter!!.itemCount)
        list.row(0).performClick()
        val country = activity.dialog<CountryDetailsDialogFragment>()
        assertEquals("Tokyo", country.text(R.id.capital_view))
        assertEquals("JPN", country.text(R.id.abbr_2_view))
    }

    @Test
    fun areaCodeSearch() {
        val activity = open(QuHaoActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // 353 entries once fully loaded.
        waitFor { list.adapter!!.itemCount == 353 }
        val search = activity.findViewById<EditText>(R.id.search_content_view)!!
        search.setText("0755")
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("深圳市", list.row(0).findViewById<TextView>(R.id.city_view)!!.text.toString())
        search.setText("香港")
        assertEquals("852", list.row(0).findViewById<TextView>(R.id.code_view)!!.text.toString())
        // A code with no match empties the list.
        search.setText("9999")
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun timeZonesSortedSearchedAndOpened() {
        val activity = open(ShiQuActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Requires only more than 100 rows, so the check does not depend on the exact zone count.
        waitFor { list.adapter!!.itemCount > 100 }
        val first = list.row(0).findViewById<TextView>(R.id.code_view)!!.text.toString()
        val last = list.row(list.adapter!!.itemCount - 1).findViewById<TextView>(R.id.code_view)!!.text.toString()
        // Largest offset first: Kiritimati (UTC+14) down to Niue / Pago Pago (UTC-11).
        assertEquals("UTC+14:00", first)
        assertEquals("UTC-11:00", last)

        // Searching a zone id finds exactly one row.
        activity.findViewById<EditText>(R.id.search_content_view)!!.setText("Asia/Shanghai")
        assertEquals(1, list.adapter!!.itemCount)
        list.row(0).performClick()
        val zone = activity.dialog<TimeZoneDetailsFragment>()
        assertEquals("UTC+08:00", zone.text(R.id.code_view))
        // A zone without daylight saving shows the no-DST string.
        assertEquals(app.getString(R.string.world_tz_dst_none), zone.text(R.id.summer_time_view))
    }

    /** Starts the screen with the intent of its module on the tools page. */
    private fun <T : Activity> open(screen: Class<T>): T {
        // Finds the module whose intent targets this screen; first throws if the tools page has
        // none.
        val module = MainModuleManager.instance.getModulesForPager(app)
            .first { it.intent.component?.className == screen.name }
        // Launched with a copy of the module's intent, so any extras it carries reach the screen
        // as they would from the tools page.
        val activity = Robolectric.buildActivity(screen, Intent(module.intent)).setup().get()
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the screens' background loads finish. */
    private fun waitFor(condition: () -> Boolean) {
        // Waits up to 10 s of wall-clock time.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        // Checked once more, so a timeout fails here as an assertion.
        assertTrue(condition())
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun DialogFragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    /** The plate list of the fragment shown. */
    private fun FragmentActivity.list(): RecyclerView? =
        supportFragmentManager.findFragmentById(R.id.content_group)?.view?.findViewById(R.id.recycler_view)

    /**
     * Reified, so the dialog type can be matched in filterIsInstance. The idle first lets a
     * just-shown dialog attach, and single fails on none or several.
     */
    private inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T {
        idle()
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }
}
