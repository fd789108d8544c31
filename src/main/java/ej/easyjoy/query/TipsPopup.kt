/*
 * Wraps a PopupWindow that shows one line of tip text. The constructor inflates the layout and
 * creates the window. Callers then call setText, showAsDropDown with an anchor view, and
 * dismissPopup.
 */
package ej.easyjoy.query

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.wxpay.cn.databinding.PopupAreaTipsLayoutBinding

class TipsPopup(private val mContext: Context) {

    private var popupWindow: PopupWindow? = null

    lateinit var binding: PopupAreaTipsLayoutBinding

    init {
        init()
    }

    private fun init() {
        binding = PopupAreaTipsLayoutBinding.inflate(LayoutInflater.from(mContext), null, false)
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.contentView = binding.root
        // Being both focusable and touchable outside lets a tap outside the popup, or the back
        // key, close it.
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isFocusable = true

    }

    fun dismissPopup() {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
    }

    fun setText(text :String) {
        binding.tipsView.text = text
    }

    fun showAsDropDown(parent: View) {
        if (popupWindow != null) {
            // The negative y offset lifts the popup by the anchor's height plus the value from
            // Tools.dip2px(50f), so it sits above the anchor instead of below it.
            popupWindow!!.showAsDropDown(parent, 0, -(parent.height + Tools.dip2px(mContext, 50f)))
        }
    }
}
