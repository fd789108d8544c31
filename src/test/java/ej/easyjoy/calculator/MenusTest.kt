/*
 * Exercises the two title-bar menus, the settings screen reached from them and the ways of leaving
 * the app, each on a fresh CalculatorScreen. Menu choices are checked through what they store in
 * DataShare, the activity they start as read from the Robolectric shadow, or the dialog fragment
 * they add. The rate-us and exit tests set DataShare or isExitByDialog before acting, because
 * those values decide what a start or a back press does.
 */
package ej.easyjoy.calculator

import android.content.Intent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import ej.easyjoy.cal.activity.SettingActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.common.base.CommentOnUsFragment
import ej.easyjoy.common.base.ExitDialogFragment
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Job 6: the calculator menu (dark mode, settings), the settings screen, the rate-us prompt and
 * leaving the app by the exit dialog or by pressing back twice.
 */
@RunWith(RobolectricTestRunner::class)
class MenusTest {

    /**
     * The left button builds calMenuPop, so the popup is read only after the click; each call
     * opens the menu anew.
     */
    private fun openCalculatorMenu(cal: CalculatorScreen): View {
        cal.main.findViewById<CustomTitleBar>(R.id.main_title_bar)!!.binding.leftButton.performClick()
        return cal.main.calMenuPop!!.contentView
    }

    @Test
    fun calculatorMenuSwitchesDarkModeAndOpensSettings() {
        val cal = CalculatorScreen()
        assertFalse(cal.main.isDark())
        openCalculatorMenu(cal).findViewById<View>(R.id.dark_setting_button)!!.performClick()
        // The menu row stores 1 under user_dark_model and darkens the screen at once.
        assertEquals(1, DataShare.getValue("user_dark_model"))
        assertTrue(cal.main.isDark())

        openCalculatorMenu(cal).findViewById<View>(R.id.user_menu)!!.performClick()
        val next = shadowOf(cal.main).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, next.component!!.className)

        // In settings, the user dark-mode switch turns it off again.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, next).setup().get()
        val userDark = settings.findViewById<Switch>(R.id.user_dark_model_button)!!
        // The switch starts from the stored 1, and one click both unchecks it and stores 0.
        assertTrue(userDark.isChecked)
        userDark.performClick()
        assertEquals(0, DataShare.getValue("user_dark_model"))
    }

    /** Each row of the ☰ menu shows its word at a height a finger can tap. */
    @Test
    fun calculatorMenuRowsShowTheirWords() {
        val cal = CalculatorScreen()
        val menu = openCalculatorMenu(cal)
        // The menu is measured unspecified, so each row takes its natural height.
        menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val rows = listOf(R.id.user_menu, R.id.key_tone_settings_view, R.id.history_button, R.id.float_button,
            R.id.float_cal_button, R.id.dark_setting_button, R.id.permission_button)
        val words = rows.map { id ->
            val row = menu.findViewById<View>(id)!!
            // 48 dp is converted to pixels: at density 1.0 that is 48 px, and at 2.0 it is 96 px.
            assertTrue(row.measuredHeight >= (48 * row.resources.displayMetrics.density).toInt())
            // A row is either a TextView or a group whose direct TextView children are joined; any
            // other view type throws ClassCastException.
            if (row is TextView) row.text.toString()
            else (0 until (row as android.view.ViewGroup).childCount).mapNotNull { (row.getChildAt(it) as? TextView)?.text?.toString() }.joinToString("")
        }
        // The words must come in the order of the ids listed above.
        assertEquals(listOf("设置", "按键音", "历史记录", "悬浮按钮", "悬浮计算器", "夜间模式", "权限设置"), words)
    }

    @Test
    fun moduleMenuOnTheToolsPage() {
        val cal = CalculatorScreen()
        cal.main.findViewById<View>(R.id.tools_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Comparing by class name means the check needs no reference to the fragment's class.
        assertEquals("ej.easyjoy.cal.fragment.ModuleFragment", cal.page().javaClass.name)

        // On the tools page the title bar's right button opens the module menu.
        cal.main.findViewById<CustomTitleBar>(R.id.main_title_bar)!!.binding.rightButton.performClick()
        // Like the calculator menu, the module menu popup exists only after the right button is
        // clicked.
        cal.main.moduleMenuPop!!.contentView.findViewById<View>(R.id.settings_button)!!.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(cal.main).nextStartedActivity.component!!.className)

        // Back returns to the calculator that was shown last.
        cal.main.onBackPressed()
        // onBackPressed is called directly, and idling lets the navigation settle before the page
        // is read.
        ShadowLooper.idleMainLooper()
        assertTrue(cal.page() is BzFragment)
    }

    @Test
    fun rateUsPromptComesOnTheThirdStart() {
        DataShare.init(RuntimeEnvironment.getApplication())
        // Starting from a stored 2, this start counts up to 3 and shows the prompt.
        DataShare.putValue("use_count_for_ad", 2)
        val cal = CalculatorScreen()
        val prompt = cal.main.supportFragmentManager.fragments.filterIsInstance<CommentOnUsFragment>().single()
        prompt.requireView().findViewById<TextView>(R.id.confirm_button)!!.performClick()
        // The store page is started from the application, so its intent is on the application's
        // shadow rather than the activity's.
        val store = shadowOf(cal.main.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // A view intent with the market scheme is the app-store hand-off.
        assertEquals("market", store.data!!.scheme)
        assertEquals(3, DataShare.getValue("use_count_for_ad"))
    }

    @Test
    fun backShowsTheExitDialogWhoseConfirmCloses() {
        val cal = CalculatorScreen()
        // isExitByDialog picks between the exit dialog and the double-press toast.
        cal.main.isExitByDialog = true
        cal.main.onBackPressed()
        ShadowLooper.idleMainLooper()
        val exit = cal.main.supportFragmentManager.fragments.filterIsInstance<ExitDialogFragment>().single()
        // Showing the dialog does not yet finish the activity.
        assertFalse(cal.main.isFinishing)
        exit.requireView().findViewById<TextView>(R.id.confirm_button)!!.performClick()
        assertTrue(cal.main.isFinishing)
    }

    @Test
    fun otherwiseBackTwiceCloses() {
        val cal = CalculatorScreen()
        cal.main.isExitByDialog = false
        cal.main.onBackPressed()
        // The first press only shows the toast; the second, right after it, finishes the activity.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(cal.main.isFinishing)
        cal.main.onBackPressed()
        assertTrue(cal.main.isFinishing)
    }
}
