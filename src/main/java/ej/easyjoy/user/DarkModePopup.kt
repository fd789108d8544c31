/*
 * A drop-down picker with three dark-mode choices. On creation it reads the current setting,
 * labels each row and tints the active one. Tapping a row closes the popup, then passes that row's
 * mode to the onSelected callback.
 */
package ej.easyjoy.user

import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ej.easyjoy.cal.constant.DarkModeSetting
import ej.easyjoy.titlebar.CustomPopupWindow
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.DarkModePopupLayoutBinding

/**
 * 深色模式选择浮层：点外部自动关闭。
 */
class DarkModePopup(
    private val activity: Activity,
    private val onSelected: (Int) -> Unit,
) {
    private val binding = DarkModePopupLayoutBinding.inflate(LayoutInflater.from(activity), null, false)
    private val popupWindow = CustomPopupWindow(
        activity,
        binding.root,
        activity.resources.getDimensionPixelSize(R.dimen.dark_mode_popup_width),
        ViewGroup.LayoutParams.WRAP_CONTENT,
    ).apply { isOutsideTouchable = true }

    /**
     * Resolves the module_button_bg theme attribute once; its data field is used directly as the
     * text colour of the current mode's row.
     */
    private val highlightColor: Int = TypedValue().also {
        activity.theme.resolveAttribute(R.attr.module_button_bg, it, true)
    }.data

    init {
        val current = DarkModeSetting.current()
        // Modes 0, 1 and 2 belong to the off, on and follow-system rows; the same numbers go to
        // DarkModeSetting.labelRes and to onSelected.
        bind(binding.darkModeOffView, 0, current)
        bind(binding.darkModeOnView, 1, current)
        bind(binding.darkModeFollowSystemView, 2, current)
    }

    private fun bind(view: TextView, mode: Int, current: Int) {
        view.setText(DarkModeSetting.labelRes(mode))
        if (mode == current) {
            view.setTextColor(highlightColor)
        }
        view.setOnClickListener {
            // Dismissing first sets the activity window back to full opacity through
            // CustomPopupWindow, before the callback runs.
            popupWindow.dismiss()
            onSelected(mode)
        }
    }

    fun show(anchor: View) {
        // A negative x offset combined with Gravity.END shifts the popup left by padding_10 from
        // the anchor's end edge.
        val xOffset = -activity.resources.getDimensionPixelSize(ej.easyjoy.common.R.dimen.padding_10)
        popupWindow.showAsDropDown(
            anchor,
            xOffset,
            0,
            Gravity.END,
        )
    }
}
