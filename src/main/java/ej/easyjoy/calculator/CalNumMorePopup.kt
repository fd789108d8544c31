/*
 * Shows a small menu popup below a view, with convert and copy buttons, and reports choices to one
 * optional listener as the int codes in the companion object. A button click first sends its own
 * code and then dismisses the window, which makes the dismiss listener send DISMISS. A listener
 * therefore sees CONVERT or COPY followed by DISMISS. Closing by tapping outside, pressing back or
 * calling dismissPopup sends only DISMISS.
 */
package ej.easyjoy.calculator

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.wxpay.cn.databinding.CalNumMorePopupLayoutBinding

class CalNumMorePopup {
    private var mContext: Context
    private var popupWindow: PopupWindow? = null
    private var onItemClickListener: OnItemClickListener? = null
    lateinit var binding: CalNumMorePopupLayoutBinding

    constructor(context: Context) {
        mContext = context
        init()
    }

    private fun init() {
        val contentView: View = CalNumMorePopupLayoutBinding.inflate(LayoutInflater.from(mContext),null,false).also {
            binding = it
        }.root

        popupWindow =  PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.contentView = contentView // 设置弹窗内容
        popupWindow!!.isOutsideTouchable = true // 设置点击窗口外边窗口消失
        popupWindow!!.isFocusable = true
        // Registered once here, so every dismissal reaches whichever listener is set at that
        // moment; with no listener set, it is ignored.
        popupWindow!!.setOnDismissListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onClick(DISMISS)

            }
        }

        binding.convertButton.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onClick(CONVERT)
            }
            popupWindow!!.dismiss()
        }
        binding.copyButton.setOnClickListener {
            Log.e("999999","copyButton onClick")
            if (onItemClickListener != null) {
                onItemClickListener!!.onClick(COPY)
            }
            popupWindow!!.dismiss()
        }
    }

    fun dismissPopup() {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun showAsDropDown(view: View) {
        if (popupWindow != null) {
            // Anchors below the view, shifted right by a quarter of its width with integer
            // division (for example width 200 gives 50). The vertical offset is 0 dp, converted by
            // Tools.dip2px.
            popupWindow!!.showAsDropDown(view, view.width / 4, Tools.dip2px(mContext, 0))
        }
    }

    interface OnItemClickListener {
        fun onClick(i: Int)
    }

    companion object {
        const val DISMISS = 0
        const val COPY = 1
        const val CONVERT = 2
    }
}
