/*
 * Wraps PopupWindow so that the popup takes focus and, on dismiss, the host activity's window
 * alpha is set back to fully opaque before the popup closes.
 */
package ej.easyjoy.easymirror.view

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Passing true as the fourth constructor argument makes the popup focusable.
 */
class CustomPopupWindow(private val activity: Activity, contentView: View, width:Int, height:Int) : PopupWindow(contentView, width, height, true){
    override fun showAsDropDown(anchor: View?) {
        val layoutParams = activity.window.attributes
        activity.window.attributes = layoutParams
        super.showAsDropDown(anchor)
    }

    override fun dismiss() {
        val layoutParams = activity.window.attributes
        layoutParams.alpha = 1f//设置屏幕透明度
        activity.window.attributes = layoutParams
        super.dismiss();
    }
}
