/*
 * A focusable popup tied to an activity. Whenever the popup is dismissed, it sets the activity
 * window's alpha back to fully opaque, then hands dismissal and drop-down display to PopupWindow.
 */
package ej.easyjoy.titlebar

import android.app.Activity
import android.view.View
import android.widget.PopupWindow

class CustomPopupWindow(private val activity: Activity, contentView: View, width: Int, height: Int):PopupWindow(contentView, width, height, true) {
    override fun dismiss() {
        val params = activity.window.attributes
        params.alpha = 1.0f//设置屏幕透明度
        activity.window.attributes = params
        super.dismiss()
    }

    override fun showAsDropDown(anchor: View?) {
        val params = activity.window.attributes
        activity.window.attributes = params//最后将属性设置到窗体；
        super.showAsDropDown(anchor)
    }
}
