/*
 * Wraps a two-choice popup menu in a PopupWindow. The constructor inflates the layout and wires
 * both buttons; the caller then registers a listener and anchors the popup with showAsDropDown.
 * Tapping a button reports index 0 or 1 to the listener and closes the popup.
 */
package ej.easyjoy.query

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import ej.easyjoy.wxpay.cn.databinding.PopupLicensePlateModelLayoutBinding

class LicensePlateModelPopup(context: Context) {
    private var mContext: Context = context
    private var popupWindow: PopupWindow? = null

    lateinit var binding: PopupLicensePlateModelLayoutBinding

    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    init {
        init()
    }

    private fun init() {
        binding = PopupLicensePlateModelLayoutBinding.inflate(LayoutInflater.from(mContext), null, false)
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.contentView = binding.root
        // Outside touches together with focus let a tap elsewhere or the back key dismiss the
        // window.
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isFocusable = true
        // setOnItemClickListener must be called before a button can be tapped, since both click
        // handlers dereference the listener with !!.
        binding.normalButton.setOnClickListener {
            onItemClickListener!!.onItemClick(0)
            dismissPopup()
        }
        binding.diplomacyButton.setOnClickListener {
            onItemClickListener!!.onItemClick(1)
            dismissPopup()
        }
    }

    fun dismissPopup() {
        popupWindow?.dismiss()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun showAsDropDown(view: View) {
        // Places the popup 30 pixels to the right of the anchor's bottom-left corner, with no
        // vertical gap.
        popupWindow?.showAsDropDown(view, 30, 0)
    }

}
