/*
 * Wraps a PopupWindow around an inflated tips layout. Building the object creates both. Callers
 * then set text and a light or dark style through the binding, show it near an anchor view, and
 * dismiss it later.
 */
package ej.easyjoy.calculator

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.CalTipsPopupLayoutBinding

class CalTipsPopup(private var mContext: Context) {

    private var popupWindow: PopupWindow? = null
    private var isDark = false
    lateinit var binding: CalTipsPopupLayoutBinding

    init {
        // This has to run during construction because setText and setDark read the lateinit
        // binding, which would throw if it were still unset.
        init()
    }

    @SuppressLint("InflateParams")
    private fun init() {
        binding = CalTipsPopupLayoutBinding.inflate(LayoutInflater.from(mContext), null, false)

        popupWindow = PopupWindow(binding.root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        popupWindow?.contentView = binding.root
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
    }

    fun dismissPopup() {
        popupWindow?.dismiss()
    }

    fun setDark(dark: Boolean) {
        if (dark) {
            binding.rootView.setBackgroundResource(R.drawable.cal_tips_popup_dark_bg)
            binding.calTipsView.setTextColor(mContext.resources.getColor(R.color.white))
        } else {
            binding.rootView.setBackgroundResource(R.drawable.cal_tips_popup_bg)
            binding.calTipsView.setTextColor(mContext.resources.getColor(R.color.main_text_light_color))
        }

    }

    fun setText(text: String) {
        binding.calTipsView.text = text
    }

    // Shows the popup above the anchor, shifted so it sits around the anchor's horizontal center
    fun showAsDropDown(view: View) {
        // For example, with a 200 px wide, 240 px tall anchor and dip2px(mContext, 80) returning
        // 240, the offsets are x = 100 - 120 = -20 and y = -240 - 240 = -480.
        popupWindow?.showAsDropDown(view, view.width/2 - Tools.dip2px(mContext, 80)/2,  - view.height - Tools.dip2px(mContext, 80))
    }

}
