/*
 * Shows a drop-down menu of base-conversion and copy actions, and reports the chosen action to one
 * listener as an integer tag. The constructor inflates the layout and wires every button at once.
 * Each handler reads the listener field only when it fires, so a listener set later still gets
 * clicks. Each button reports its tag and then dismisses the window, which also fires the dismiss
 * callback. So after every button tag the listener gets a second call with DISMISS.
 */
package ej.easyjoy.system

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.wxpay.cn.databinding.SystemMorePopupLayoutBinding

class SystemMorePopup(context: Context) {
    private val mContext = context
    lateinit var binding: SystemMorePopupLayoutBinding
    private var popupWindow: PopupWindow? = null

    private var onItemClickListener: OnItemClickListener? = null

    init {
        init()
    }

    private fun init() {
        binding = SystemMorePopupLayoutBinding.inflate(LayoutInflater.from(mContext), null, false)
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.contentView = binding.root
        // Outside touch plus focus let a tap elsewhere or the back key close the window, and that
        // close reports DISMISS too.
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isFocusable = true

        popupWindow!!.setOnDismissListener { onItemClickListener?.onClick(DISMISS) }

        binding.convertHButton.setOnClickListener {
            onItemClickListener?.onClick(SYSTEM_H)
            popupWindow!!.dismiss()
        }

        binding.convertDButton.setOnClickListener {
            onItemClickListener?.onClick(SYSTEM_D)
            popupWindow!!.dismiss()
        }

        binding.convertOButton.setOnClickListener {
            onItemClickListener?.onClick(SYSTEM_O)
            popupWindow!!.dismiss()
        }

        binding.convertBButton.setOnClickListener {
            onItemClickListener?.onClick(SYSTEM_B)
            popupWindow!!.dismiss()
        }

        binding.copyButton.setOnClickListener {
            onItemClickListener?.onClick(COPY)
            popupWindow!!.dismiss()
        }
    }

    fun dismissPopup() {
        popupWindow?.dismiss()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun showAsDropDown(view: View) {
        // The menu is shifted right by a quarter of the anchor's width, for example 40 px for a
        // 160 px wide anchor; the vertical offset is 0 dp passed through Tools.dip2px.
        popupWindow?.showAsDropDown(view, view.width / 4, Tools.dip2px(mContext, 0))
    }

    interface OnItemClickListener {

        fun onClick(tag: Int)
    }

    /**
     * These are the tags passed to onClick; DISMISS arrives on every close, including right after
     * a button's own tag.
     */
    companion object {
        const val DISMISS = 0
        const val COPY = 1
        const val SYSTEM_H = 2
        const val SYSTEM_D = 3
        const val SYSTEM_O = 4
        const val SYSTEM_B = 5
    }
}
