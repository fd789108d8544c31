/*
 * Opens settings the way a user reaches them, through a tool screen's menu, and then clicks each
 * entry while signed out. The menu lives in a popup window, so it is looked up among all window
 * roots. Each activity entry must start the screen it names, and the theme entry must show its
 * dialog fragment.
 */
package ej.easyjoy.account

import android.app.Application
import android.view.View
import android.view.WindowManagerGlobal
import com.velteria.nm.account.ui.NmSignInActivity
import ej.easyjoy.cal.activity.AboutUsActivity
import ej.easyjoy.elements.ElementsActivity
import ej.easyjoy.permission.PermissionActivity
import ej.easyjoy.cal.activity.PrivacyActivity
import ej.easyjoy.cal.fragment.ThemeSettingsDialogFragment
import ej.easyjoy.user.UserSettingsActivity
import ej.easyjoy.wxpay.cn.R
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

/** User settings, opened from a tool screen's menu: each entry opens what it names (signed out). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val s = AccountTestServer

    @Before
    fun setUp() = s.start(app)

    @After
    fun tearDown() = s.stop()

    @Test
    fun entriesOpenWhatTheyName() {
        val tool = Robolectric.buildActivity(ElementsActivity::class.java).setup().get()
        // The menu opens in a window of its own, outside the activity's view tree.
        tool.findViewById<View>(R.id.right_button)!!.performClick()
        // All window roots are searched; firstNotNullOf throws NoSuchElementException when none
        // holds the menu item.
        val menu = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.mapNotNull { g.getRootView(it) } }
            .firstNotNullOf { it.findViewById<View>(R.id.user_menu) }
        menu.performClick()
        val opened = shadowOf(tool).nextStartedActivityForResult.intent
        assertEquals(UserSettingsActivity::class.java.name, opened.component!!.className)

        val settings = Robolectric.buildActivity(UserSettingsActivity::class.java, opened).setup().get()
        // Signed out, the header shows the sign-in label, not a user name.
        assertEquals("登录/注册", settings.binding.userNameView.text.toString())
        val b = settings.binding
        // While signed out, both the header and the subscribe button lead to sign-in.
        for ((entry, screen) in listOf(
            b.headGroup to NmSignInActivity::class.java,
            b.subscribeButton to NmSignInActivity::class.java,
            b.settingsPermissionView to PermissionActivity::class.java,
            b.deviceInfoView to PrivacyActivity::class.java,
            settings.findViewById<View>(R.id.settings_about_us_view)!! to AboutUsActivity::class.java,
        )) {
            entry.performClick()
            // nextStartedActivity removes the intent from the queue, so each round sees only the
            // start from its own click.
            assertEquals(screen.name, shadowOf(settings).nextStartedActivity.component!!.className)
        }
        // The theme entry opens a dialog fragment, not an activity; the 300 ms wait lets its
        // transaction commit.
        b.settingsThemeView.performClick()
        s.idleUntil(300) { false }
        assertTrue(settings.supportFragmentManager.fragments.any { it is ThemeSettingsDialogFragment })
    }
}
