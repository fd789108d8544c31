/*
 * Saves the screenshot-hide checkbox state under screenshot_hide_float_state, and a single shared
 * object is enough because it keeps no state of its own.
 */
package ej.easyjoy.floatbutton

import android.widget.CompoundButton
import ej.easyjoy.cal.constant.DataShare

object ScreenshotHideChangeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            DataShare.putValue("screenshot_hide_float_state", true)
        } else {
            DataShare.putValue("screenshot_hide_float_state", false)
        }
    }

}
