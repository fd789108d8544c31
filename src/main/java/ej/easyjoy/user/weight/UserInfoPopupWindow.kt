/*
 * Wraps a drop-down popup menu with two entries. Each entry reports a fixed type code to the
 * registered listener and then closes the popup. The layout and the popup are built in the
 * constructor, so binding can be used right after creation.
 */
package ej.easyjoy.user.weight

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import ej.easyjoy.wxpay.cn.databinding.UserInfoPopupMenuLayoutBinding

class UserInfoPopupWindow(private val mContext: Context) {
    private var popupWindow: PopupWindow? = null
    lateinit var binding: UserInfoPopupMenuLayoutBinding
    private var onMenuItemClickListener: OnMenuItemClickListener? = null

    companion object {
        const val DELETE_ACCOUNT = 1 // 退出登录
        const val UPDATE_PASSWORD = 2 // 修改密码
    }

    init {
        init()
    }

    private fun init() {
        binding = UserInfoPopupMenuLayoutBinding.inflate(LayoutInflater.from(mContext), null, false)
        popupWindow = PopupWindow(binding.root, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        popupWindow!!.contentView = binding.root
        // With both flags set, a touch outside the popup closes it.
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isFocusable = true
        binding.logoutView.setOnClickListener {
            // The listener runs before the popup is dismissed; with no listener set, a tap only
            // closes the menu.
            onMenuItemClickListener?.onItemClick(DELETE_ACCOUNT)
            popupWindow!!.dismiss()
        }
        binding.updatePasswordView.setOnClickListener {
            onMenuItemClickListener?.onItemClick(UPDATE_PASSWORD)
            popupWindow!!.dismiss()
        }
    }

    interface OnMenuItemClickListener {
        fun onItemClick(type: Int)
    }

    fun setOnMenuItemClickListener(onMenuItemClickListener: OnMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener
    }

    fun showAsDropDown(view: View) {
        // Anchored at the view's left edge, 10 pixels below it.
        popupWindow?.showAsDropDown(view, 0, 10)
    }
}
