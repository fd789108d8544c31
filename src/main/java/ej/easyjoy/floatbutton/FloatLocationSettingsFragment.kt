/*
 * Shows a dialog with three switches for the floating button: vertical, horizontal and hide. The
 * switches start from values stored in DataShare and are saved back only when the user confirms.
 * On confirm, the fragment saves the flags and may send broadcasts about hiding the float window
 * and its location. It then calls the optional listener and closes. Cancel closes the dialog
 * without saving anything.
 */
package ej.easyjoy.floatbutton

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.databinding.FragmentFloatLocationSettingsBinding

class FloatLocationSettingsFragment: DialogFragment() {
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * These flags hold the switch states the user has picked but not yet saved; DataShare is
     * written only in the confirm handler.
     */
    private var isFloatHorizontal = false
    private var isFloatVertical = false
    private var isFloatHide = false
    private var chooseViewPosition = 0
    lateinit var binding: FragmentFloatLocationSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog must already exist here, so the fragment has to be shown as a dialog.
        // Clearing the window background removes the default dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentFloatLocationSettingsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        val wm = requireActivity().windowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        // The width is integer math on the screen width, so 1080 px gives 1080 * 7 / 8 = 945 px.
        // The height keeps its existing value.
        layoutParams.width = dm.widthPixels * 7 / 8
        window.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFloatVertical = DataShare.getValue("state_float_vertical_open") == 1
        isFloatHorizontal = DataShare.getValue("state_float_horizontal_open") == 1
        isFloatHide = DataShare.getValue("state_float_hide_open") == 1

        // The listeners are attached before the switches are checked below, so setting isChecked
        // may fire them. When that happens, they only copy back the values just loaded.
        binding.verticalStateView.setOnCheckedChangeListener { compoundButton, b ->
            isFloatVertical = b
        }
        binding.horizontalStateView.setOnCheckedChangeListener { compoundButton, b ->
            isFloatHorizontal = b
        }
        binding.hideStateView.setOnCheckedChangeListener { compoundButton, b ->
            isFloatHide = b
        }
        binding.verticalStateView.isChecked = isFloatVertical
        binding.horizontalStateView.isChecked = isFloatHorizontal
        binding.hideStateView.isChecked = isFloatHide
        binding.confirmButton.setOnClickListener {
            DataShare.putValue("state_float_vertical_open", if (isFloatVertical) 1 else 0)
            DataShare.putValue("state_float_horizontal_open", if (isFloatHorizontal) 1 else 0)
            DataShare.putValue("state_float_hide_open", if (isFloatHide) 1 else 0)
            // The hide or show broadcast goes out only while the float window itself is switched
            // on. Each confirm then sends exactly one of the two hide actions.
            if (DataShare.getValue("state_float_open") == 1) {
                val intent = Intent()
                if (isFloatHide) {
                    intent.action = "cal_action_float_window_hide_open"
                } else {
                    intent.action = "cal_action_float_window_hide_close"
                }
                requireActivity().sendBroadcast(intent)
            }
            val isPortrait = requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            // This reads back the values just saved, so they match the fields. For example, in
            // landscape with horizontal on, the location broadcast is sent even if vertical is
            // off.
            if ((!isPortrait && DataShare.getValue("state_float_horizontal_open") == 1) ||
                (isPortrait && DataShare.getValue("state_float_vertical_open") == 1)
            ) {
                val intent = Intent()
                intent.action = "cal_action_float_window_location_open"
                requireActivity().sendBroadcast(intent)
            }
            // The listener runs after saving and broadcasting, so it can read the new DataShare
            // values.
            onItemClickListener?.onClick()
            dismiss()
        }
        // Cancel leaves DataShare as it was, so pending switch changes are lost.
        binding.cancelButton.setOnClickListener { dismiss() }
    }

    interface OnItemClickListener {
        fun onClick()
    }

    /**
     * If no listener is set, confirm still saves and broadcasts and simply skips the callback.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
