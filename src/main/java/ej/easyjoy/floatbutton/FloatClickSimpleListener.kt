/*
 * Handles taps on the single-tap action row through the same shared popup as the long-press row. A
 * chosen index is refused when it is non-zero and equals the stored long-press index; otherwise it
 * is saved under the single-tap key, the label is updated and the popup closes.
 */
package ej.easyjoy.floatbutton

import android.view.View
import android.widget.Toast
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.databinding.FragmentFloatSettingsBinding

class FloatClickSimpleListener(private val binding: FragmentFloatSettingsBinding,
private val fragment: FloatSettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.floatClickListenerPopup == null) {
            fragment.floatClickListenerPopup = FloatClickListenerPopup(fragment.requireContext())
        }
        // The callback is reinstalled on every open because the long-press row overwrites it on
        // the shared popup.
        fragment.floatClickListenerPopup!!.setOnMenuItemClickListener(object : FloatClickListenerPopup.OnMenuItemClickListener {
            override fun onItemClick(text: String, index: Int) {
                if (index != 0 && DataShare.getValue("float_button_click_long_listener_key") == index) {
                    val toast = Toast.makeText(fragment.requireContext(), "单击和长按不允许设置同一个操作，请您检查。", Toast.LENGTH_SHORT)
                    toast.setGravity(48, 0, 40)
                    toast.show()
                    return
                }
                DataShare.putValue("float_button_click_simple_listener_key", index)
                binding.floatSimpleClickTextView.text = text
                fragment.floatClickListenerPopup!!.dismiss()
                // Only index 0 shows the style-model view; any other action hides it, e.g.
                // choosing 2 hides it.
                if (index != 0) {
                    fragment.hideFloatStyleModelView()
                } else {
                    fragment.showFloatStyleModelView()
                }
            }
        })
        fragment.floatClickListenerPopup!!.setClickType(0)
        fragment.floatClickListenerPopup!!.showAsDropDown(binding.floatSimpleClickTextView)
    }

}
