/*
 * One popup serves both the tap and the long-press setting. The caller sets clickType to say which
 * setting it is serving, then shows the popup. The listener receives the chosen action's index and
 * its text from Constants.getFloatButtonClickText. The popup only reports the choice: it neither
 * stores it nor closes itself.
 */
package ej.easyjoy.floatbutton

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import ej.easyjoy.wxpay.cn.databinding.PopupFloatClickListenerLayoutBinding

/**
 * Drop-down list of the ball's actions for the tap (click type 0) and long-press (1) settings:
 * 0 menu, 1 home, 2 back, 3 recents, 4 lock, 5 flashlight, 6 screenshot, 7 volume panel.
 */
class FloatClickListenerPopup(context: Context) : PopupWindow(context) {

    interface OnMenuItemClickListener {
        fun onItemClick(text: String, index: Int)
    }

    private val binding = PopupFloatClickListenerLayoutBinding.inflate(LayoutInflater.from(context))
    private var onMenuItemClickListener: OnMenuItemClickListener? = null
    var clickType = 0
        private set

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable lets a tap outside or Back dismiss the popup.
        isFocusable = true
        isOutsideTouchable = true
        // A transparent background drawable, so the inflated layout's own background is what
        // shows.
        setBackgroundDrawable(ColorDrawable(0))
        // List order is the action index sent to the listener, so it must match the order
        // Constants.getFloatButtonClickText expects.
        val items: List<TextView> = listOf(
            binding.menuButton, binding.homeButton, binding.backButton, binding.taskButton,
            binding.lockButton, binding.flashlightButton, binding.screenshotButton, binding.volumeButton
        )
        items.forEachIndexed { index, view ->
            view.setOnClickListener {
                onMenuItemClickListener?.onItemClick(Constants.getFloatButtonClickText(context, index), index)
            }
        }
    }

    fun setOnMenuItemClickListener(listener: OnMenuItemClickListener) {
        onMenuItemClickListener = listener
    }

    /**
     * Stored only for the caller to read back in its listener; the popup's own code never uses it.
     */
    fun setClickType(type: Int) {
        clickType = type
    }
}
