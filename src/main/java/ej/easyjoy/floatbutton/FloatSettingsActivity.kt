/*
 * Opens the floating-button settings screen. It places its layout in the base module's content
 * area, sets the screen title and records an "Enter_Touchball" event each time the activity is
 * created.
 */
package ej.easyjoy.floatbutton

import android.os.Bundle
import android.view.LayoutInflater
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.server.GlobalInfoManager
import ej.easyjoy.wxpay.cn.R

class FloatSettingsActivity : BaseModuleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(this).inflate(R.layout.activity_float_settings, null)
        setModuleContentView(contentView)
        val title = resources.getString(R.string.item_float_button)
        setModuleTitle(title)
        GlobalInfoManager.getInstance().addEvent("Enter_Touchball")
    }
}
