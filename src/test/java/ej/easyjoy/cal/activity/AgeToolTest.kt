/*
 * Opens the age tool from the tools page and first clicks calculate with no birthday to get the
 * refusal toast. It then sets the fragment's birthday and calTime millis directly. It checks the
 * age shown by the result activity, which is built from the recorded intent. The plain Application
 * in @Config keeps the app's own Application from running, so setUp initialises DataShare itself.
 */
package ej.easyjoy.cal.activity

import android.app.Application
import android.os.Looper
import android.widget.TextView
import ej.easyjoy.age.AgeCalFragment
import ej.easyjoy.age.AgeCalResultActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.fragment.ToolsPage
import ej.easyjoy.wxpay.cn.R
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The age tool: a picked birthday gives the age; no birthday is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AgeToolTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DataShare.init(app)
    }

    @Test
    fun birthdayGivesTheAgeAndNoBirthdayIsRefused() {
        val tool: ModuleFragmentActivity = ToolsPage.start(R.string.module_age)
        val age = tool.toolFragment() as AgeCalFragment
        age.binding.calButton.performClick()
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast())

        // What the time picker hands back: born 2000-06-15, counted on 2026-06-16.
        age.birthday = Calendar.getInstance().apply { set(2000, Calendar.JUNE, 15, 8, 0, 0) }.timeInMillis
        // calTime is one day after the birthday, so the count is 2026 − 2000 = 26 whole years and
        // does not depend on today's date.
        age.calTime = Calendar.getInstance().apply { set(2026, Calendar.JUNE, 16, 8, 0, 0) }.timeInMillis
        age.binding.calButton.performClick()
        val intent = shadowOf(tool).nextStartedActivity
        assertEquals(AgeCalResultActivity::class.java.name, intent.component!!.className)
        val result = Robolectric.buildActivity(AgeCalResultActivity::class.java, intent).setup().get()
        // Idling lets anything the result screen posted during setup fill in the view before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("26", result.findViewById<TextView>(R.id.lunar_age_view).text.toString())
    }
}
