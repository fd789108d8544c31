/*
 * Lets the user pick a dark theme that they set or one that follows the system, with both choices
 * able to be off. The two checkboxes are restored from the "user_dark_model" and
 * "system_dark_model" values in DataShare. Confirm writes both values back, broadcasts
 * "action_user_dark_model", notifies the registered listener and dismisses the dialog.
 */
package ej.easyjoy.cal.fragment

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.databinding.FragmentDarkSettingsDialogBinding

class DarkSettingsDialogFragment : DialogFragment() {

    private var chooseTheme = 0
    private var onThemeChangeListener: OnThemeChangeListener? = null
    lateinit var binding: FragmentDarkSettingsDialogBinding

    /**
     * Receives the final checked states; both false means neither dark option is chosen.
     */
    interface OnThemeChangeListener {
        fun onChange(userChecked: Boolean, systemChecked: Boolean)
    }

    fun setOnThemeChangeListener(onThemeChangeListener: OnThemeChangeListener) {
        this.onThemeChangeListener = onThemeChangeListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Color 0 is fully transparent, so only the inflated layout is drawn and the default
        // dialog background is hidden.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        binding = FragmentDarkSettingsDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window: Window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(0))
        val params = window.attributes
        val windowMetrics: DisplayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(windowMetrics)
        val windowWidth: Int = windowMetrics.widthPixels
        // For example, a 1080 px display gives 1080 * 7 / 8 = 945 px. Multiplying before dividing
        // keeps integer division from truncating 7 / 8 to 0.
        params.width = windowWidth * 7 / 8
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chooseTheme = DataShare.getValue("USER_THEME")

        // Each box clears the other only when it becomes checked, so unchecking one leaves both
        // off.
        binding.userDarkCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.systemDarkCheck.isChecked = false
            }
        }

        binding.systemDarkCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.userDarkCheck.isChecked = false
            }
        }

        // If both stored flags are 1, the user mode wins. Setting isChecked here also fires the
        // listeners above.
        if (DataShare.getValue("user_dark_model") == 1) {
            binding.userDarkCheck.isChecked = true
        } else if (DataShare.getValue("system_dark_model") == 1) {
            binding.systemDarkCheck.isChecked = true
        }

        binding.confirmButton.setOnClickListener {

            val intent = Intent()
            intent.action = "action_user_dark_model"
            requireActivity().sendBroadcast(intent)

            // The stored pairs are user (1,0), system (0,1) and neither (0,0). The extra is true
            // only for the user choice.
            if (binding.userDarkCheck.isChecked) {
                DataShare.putValue("user_dark_model", 1)
                DataShare.putValue("system_dark_model", 0)
                intent.putExtra("user_dark_key", true)
            } else if (binding.systemDarkCheck.isChecked) {
                DataShare.putValue("system_dark_model", 1)
                DataShare.putValue("user_dark_model", 0)
                intent.putExtra("user_dark_key", false)
            } else {
                DataShare.putValue("user_dark_model", 0)
                DataShare.putValue("system_dark_model", 0)
                intent.putExtra("user_dark_key", false)
            }

            // This broadcast is sent after the extra is added, so its receivers get
            // "user_dark_key".
            requireContext().sendBroadcast(intent)

            onThemeChangeListener?.onChange(binding.userDarkCheck.isChecked, binding.systemDarkCheck.isChecked)

            Toast.makeText(requireContext(), "退出应用后重新打开，才能全部切换为您设置的主题风格。", Toast.LENGTH_SHORT).show()

            dismiss()
        }

        // Cancel dismisses without saving anything or calling the listener.
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }
}
