/*
 * Handles taps on the long-press action row by creating the fragment's shared action popup if
 * needed, installing a selection callback, and showing the popup under the long-press label. The
 * callback stores the chosen index under the long-press key, updates the label and closes the
 * popup.
 */
package ej.easyjoy.floatbutton

import android.view.View
import android.widget.Toast
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.databinding.FragmentFloatSettingsBinding

class FloatClickLongListener(private val binding: FragmentFloatSettingsBinding,
private val fragment: FloatSettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.floatClickListenerPopup == null) {
            fragment.floatClickListenerPopup = FloatClickListenerPopup(fragment.requireContext())
        }
        fragment.floatClickListenerPopup!!.setOnMenuItemClickListener(object : FloatClickListenerPopup.OnMenuItemClickListener {
            override fun onItemClick(text: String, index: Int) {
                // Index 0 is exempt, so both gestures may share it; e.g. picking 3 while single
                // tap already stores 3 shows the toast and leaves the popup open with nothing
                // saved.
                if (index != 0 && DataShare.getValue("float_button_click_simple_listener_key") == index) {
                    val toast = Toast.makeText(fragment.requireContext(), "单击和长按不允许设置同一个操作，请您检查。", Toast.LENGTH_SHORT)
                    toast.setGravity(48, 0, 40)
                    toast.show()
                    return
                }
                DataShare.putValue("float_button_click_long_listener_key", index)
                binding.floatLongClickTextView.text = text
                fragment.floatClickListenerPopup!!.dismiss()
            }
        })
        // Type 1 marks this opening as the long-press menu, while the single-tap row passes 0.
        fragment.floatClickListenerPopup!!.setClickType(1)
        fragment.floatClickListenerPopup!!.showAsDropDown(binding.floatLongClickTextView)
    }

}
