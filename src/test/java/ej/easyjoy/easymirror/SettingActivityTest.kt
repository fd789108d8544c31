/*
 * Builds SettingActivity after storing shake-to-open as on, then checks that each switch click
 * writes its DataShare key and that MirrorManager's flags follow.
 */
package ej.easyjoy.easymirror

import android.app.Application
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.easymirror.view.SwitchButton
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** The settings switches store the values the mirror and LiveService read. */
    @Test
    fun switchesStoreTheMirrorSettings() {
        DataShare.init(app)
        DataShare.putValue("mirror_shake_check_open_state", true)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val shake = activity.findViewById<SwitchButton>(R.id.shake_switchbtn)
        // The shake switch starts checked because the value was stored before the activity was
        // built.
        assertTrue(shake.isChecked)

        shake.performClick()
        activity.findViewById<SwitchButton>(R.id.face_switch).performClick()
        assertFalse(DataShare.getValue("mirror_shake_check_open_state", true))
        assertFalse(MirrorManager.getInstance(app).isShakeOn)
        assertTrue(DataShare.getValue("mirror_face_check_open_state", false))
        // One click flips each switch, both in DataShare and in the MirrorManager singleton: shake
        // goes from the stored true to false, and face check goes from unset to true.
        assertTrue(MirrorManager.getInstance(app).isFaceCheck)
    }
}
