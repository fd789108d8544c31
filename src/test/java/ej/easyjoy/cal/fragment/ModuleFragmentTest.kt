/*
 * Checks the tools page under Robolectric: the module list, starting a module by tapping it, the
 * pinyin sort chosen in a dialog, and search. ToolsPage.open returns the activity and the
 * fragment. shownModules gives the modules in display order, each with a text string resource. The
 * sort mode is stored in DataShare under CAL_MORE_MODULE_SORT_MODEL_KEY: 1 is pinyin order and 0
 * list order. The sort tests compare the FileSortUtils.getPinYinFirst initials of each label, and
 * they idle until the expected order appears before asserting.
 */
package ej.easyjoy.cal.fragment

import android.app.Application
import org.robolectric.RuntimeEnvironment
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.FileSortUtils
import ej.easyjoy.floatbutton.IntentExtras
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tools page: lists the tool modules, a tap starts the module's screen, pinyin sort. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModuleFragmentTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DataShare.init(app)
    }

    @Test
    fun listsModulesAndTapStartsTheModuleScreen() {
        val (activity, fragment) = ToolsPage.open()
        val titles = fragment.shownModules().map { app.getString(it.text) }
        // item_jzzh must be among the shown labels. The whole list is the failure message.
        assertTrue(titles.toString(), titles.contains(app.getString(R.string.item_jzzh)))
        // The adapter's item count must equal shownModules, so what the test reads is what the
        // RecyclerView shows.
        assertEquals(fragment.shownModules().size, fragment.binding.recyclerView.adapter!!.itemCount)

        // ToolsPage.tap returns the Intent the tap started. Its component is compared by class
        // name string.
        val started = ToolsPage.tap(activity, fragment, R.string.item_jzzh)
        assertEquals("ej.easyjoy.system.SystemActivity", started.component!!.className)
    }

    @Test
    fun pinyinSortOrdersByInitials() {
        val (_, fragment) = ToolsPage.open()
        // The sort dialog: second option (pinyin), confirm.
        fragment.binding.titleBar.performClick()
        // Idles the main looper so the dialog fragment shown by the click is attached and can be
        // found by its tag.
        android.os.Looper.getMainLooper().let { org.robolectric.Shadows.shadowOf(it).idle() }
        // The cast throws if another fragment holds the "sort_settings" tag.
        val dialog = fragment.childFragmentManager.findFragmentByTag("sort_settings") as SortSettingsDialogFragment
        dialog.binding.sort2Button.performClick()
        dialog.binding.confirmButton.performClick()
        // Waits first for the stored mode 1, then for the modules to load, then for the initials
        // to be in order. Asserting right after the confirm click could see the old order.
        ToolsPage.idleUntil { DataShare.getValue(IntentExtras.CAL_MORE_MODULE_SORT_MODEL_KEY) == 1 }
        ToolsPage.waitForModules(fragment)
        ToolsPage.idleUntil { fragment.shownModules().map { FileSortUtils.getPinYinFirst(app.getString(it.text)) }.let { it == it.sorted() } }
        val initials = fragment.shownModules().map { FileSortUtils.getPinYinFirst(app.getString(it.text)) }
        // For example, initials [B, H, S] pass and [H, B, S] fail.
        assertEquals(initials.sorted(), initials)
        // List order (mode 0) is a different order for the same modules.
        DataShare.putValue(IntentExtras.CAL_MORE_MODULE_SORT_MODEL_KEY, 0)
        // A freshly opened page reads mode 0 from DataShare.
        val (_, listOrder) = ToolsPage.open()
        // The two orders must differ while holding the same set of modules: sorting reorders but
        // adds and drops nothing.
        assertNotEquals(fragment.shownModules().map { it.text }, listOrder.shownModules().map { it.text })
        assertEquals(fragment.shownModules().map { it.text }.toSet(), listOrder.shownModules().map { it.text }.toSet())
    }

    @Test
    fun sortChangedWhileThePageIsOnTheBackStackIsShownOnReturn() {
        val (activity, fragment) = ToolsPage.open()
        // Replaces the content with an empty fragment and puts the tools page on the back stack,
        // so the page is not in front while the sort changes.
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, androidx.fragment.app.Fragment()).addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
        DataShare.putValue(IntentExtras.CAL_MORE_MODULE_SORT_MODEL_KEY, 1)
        // Both the store and the fragment are changed while the page is away. The pop below brings
        // it back.
        fragment.setSortModel(1)
        activity.supportFragmentManager.popBackStackImmediate()
        // A lambda rather than a value, so each idleUntil check reads the current list.
        val initials = { fragment.shownModules().map { FileSortUtils.getPinYinFirst(app.getString(it.text)) } }
        ToolsPage.idleUntil { initials().let { it == it.sorted() } }
        assertEquals(initials().sorted(), initials())
    }

    @Test
    fun searchFiltersByLabel() {
        val (_, fragment) = ToolsPage.open()
        // The labels are read straight after setText, with no idling, so the filter must apply at
        // once.
        fragment.binding.searchTextView.setText("换算")
        val titles = fragment.shownModules().map { app.getString(it.text) }
        assertTrue(titles.isNotEmpty())
        // At least one module matches, and every shown label contains the search text.
        assertTrue(titles.toString(), titles.all { it.contains("换算") })
    }
}
