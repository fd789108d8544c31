/*
 * Builds SettingActivity directly with the first-run flag stored, then drives its theme dialog and
 * about-us page. The theme test checks the toast for a locked theme, then the saved choice and the
 * restart intent, read from the activity's shadow. The about test follows each link's intent into
 * the next activity and builds it, which proves those pages start.
 */
package ej.easyjoy.calculator

import android.content.Intent
import android.view.View
import android.widget.TextView
import ej.easyjoy.cal.activity.AboutUsActivity
import ej.easyjoy.cal.activity.MainActivity
import ej.easyjoy.cal.activity.PrivacyActivity
import ej.easyjoy.cal.activity.SettingActivity
import ej.easyjoy.cal.activity.UserAgreementActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.fragment.ThemeSettingsDialogFragment
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentThemeSettingsDialogBinding
import org.junit.Assert.assertEquals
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
 * Job 6, settings: the theme chooser (member themes stay locked without VIP; a free theme is saved
 * and the app restarts on it) and about us with its privacy-policy and user-agreement pages.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Stores the first-run flag before building, so the activity starts as it does on a later
     * launch.
     */
    private fun settings(): SettingActivity {
        DataShare.init(RuntimeEnvironment.getApplication())
        DataShare.putValue("first", 1)
        return Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    @Test
    fun themeChooserSavesTheThemeAndRestarts() {
        val settings = settings()
        settings.findViewById<View>(R.id.change_theme_group)!!.performClick()
        ShadowLooper.idleMainLooper()
        // single fails unless exactly one theme dialog fragment is attached.
        val dialog = settings.supportFragmentManager.fragments.filterIsInstance<ThemeSettingsDialogFragment>().single()
        val b = FragmentThemeSettingsDialogBinding.bind(dialog.requireView())

        b.theme3Button.performClick()                                   // a member theme
        assertEquals("开通会员后才能使用此主题风格。", ShadowToast.getTextOfLatestToast())
        // Theme 2 needs no membership, so picking it and confirming saves it.
        b.theme2Button.performClick()
        b.confirmButton.performClick()

        // The choice is saved under USER_THEME as its number, 2.
        assertEquals(2, DataShare.getValue("USER_THEME"))
        val restart = shadowOf(settings).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK clears the old task when MainActivity starts, so the new theme
        // applies to a fresh stack.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun aboutUsLinksPrivacyPolicyAndUserAgreement() {
        val settings = settings()
        settings.findViewById<View>(R.id.about_us_layout)!!.performClick()
        // Each click is checked through the intent it queued, read from the activity's shadow.
        val aboutIntent = shadowOf(settings).nextStartedActivity
        assertEquals(AboutUsActivity::class.java.name, aboutIntent.component!!.className)

        val about = Robolectric.buildActivity(AboutUsActivity::class.java, aboutIntent).setup().get()
        assertEquals("版本 3.1.57", about.findViewById<TextView>(R.id.version_name)!!.text.toString())
        about.findViewById<View>(R.id.privacy_policy)!!.performClick()
        val privacy = shadowOf(about).nextStartedActivity
        assertEquals(PrivacyActivity::class.java.name, privacy.component!!.className)
        about.findViewById<View>(R.id.user_agreement)!!.performClick()
        val agreement = shadowOf(about).nextStartedActivity
        assertEquals(UserAgreementActivity::class.java.name, agreement.component!!.className)

        // Both pages open.
        Robolectric.buildActivity(PrivacyActivity::class.java, privacy).setup()
        // Like the line before, setup throws if the page fails to create, so building it is the
        // whole check.
        Robolectric.buildActivity(UserAgreementActivity::class.java, agreement).setup()
    }
}
