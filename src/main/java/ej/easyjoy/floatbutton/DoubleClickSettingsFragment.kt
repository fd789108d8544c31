/*
 * A dialog for choosing one of two rows (lock or home), or neither, and saving that choice as an
 * integer through DataShare under "double_setting_model", with 1 for lock, 2 for home and 0 for
 * none. onViewCreated first wires the two row toggles, then loads the stored value into
 * chooseViewPosition and the check icons. The confirm button saves the current value and closes
 * the dialog. onStart widens the dialog window once that window exists.
 */
package ej.easyjoy.floatbutton

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentDoubleClickSettingsBinding

class DoubleClickSettingsFragment : DialogFragment() {
    lateinit var binding: FragmentDoubleClickSettingsBinding
    /**
     * Working choice while the dialog is open: 0 none, 1 lock row, 2 home row; it lives only in
     * memory until confirm writes it.
     */
    private var chooseViewPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment must be shown as a dialog, since `dialog!!` throws when there is none; the
        // transparent background drops the default dialog frame so only the inflated layout draws.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // attachToParent is false because the fragment itself attaches the returned root.
        binding =
            FragmentDoubleClickSettingsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A value never saved reads as 1 below, so the lock row starts checked; a saved 0 (none)
        // stays 0 and shows both rows unchecked. Nothing is saved until confirm.
        // Tapping the checked row again clears it to 0. Choosing one row unchecks the other, so at
        // most one is checked.
        binding.lockView.setOnClickListener {
            if (chooseViewPosition == 1) {
                binding.lockStateView.setBackgroundResource(R.drawable.state_uncheck_icon)
                chooseViewPosition = 0
            } else {
                binding.lockStateView.setBackgroundResource(R.drawable.state_check_icon)
                binding.homeStateView.setBackgroundResource(R.drawable.state_uncheck_icon)
                chooseViewPosition = 1
            }
        }

        binding.homeView.setOnClickListener {
            if (chooseViewPosition == 2) {
                binding.homeStateView.setBackgroundResource(R.drawable.state_uncheck_icon)
                chooseViewPosition = 0
            } else {
                binding.homeStateView.setBackgroundResource(R.drawable.state_check_icon)
                binding.lockStateView.setBackgroundResource(R.drawable.state_uncheck_icon)
                chooseViewPosition = 2
            }
        }
        // The handlers above cannot fire before this runs, so the icons start from the stored
        // value; for example, a stored 2 fails the first test, matches the second, checks the home
        // row and sets chooseViewPosition to 2, while any value other than 1 or 2 falls to the
        // else branch as none.
        if (DataShare.getValue("double_setting_model", 1) == 1) {
            chooseViewPosition = 1
            binding.lockStateView.setBackgroundResource(R.drawable.state_check_icon)
        }else if (DataShare.getValue("double_setting_model", 1) == 2) {
            chooseViewPosition = 2
            binding.homeStateView.setBackgroundResource(R.drawable.state_check_icon)
        }else {
            binding.lockStateView.setBackgroundResource(R.drawable.state_uncheck_icon)
            binding.homeStateView.setBackgroundResource(R.drawable.state_uncheck_icon)
            chooseViewPosition = 0
        }

        // The saved value may be 0 if both rows were cleared. The next open shows it unchecked.
        binding.confirmButton.setOnClickListener {
            DataShare.putValue("double_setting_model", chooseViewPosition)
            dismiss()
        }
        // Cancel writes nothing, so taps made in this session are discarded and the stored value
        // is unchanged.
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }
    /**
     * The window's layout attributes are set here instead of in onCreateView because they take
     * effect once the dialog window is being shown, and this runs each time the dialog starts.
     */
    override fun onStart() {
        super.onStart()
        //设置宽度为屏宽的7/8。
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = window.attributes
        val windowManager = requireActivity().windowManager
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)

        val width = outMetrics.widthPixels
        val height = outMetrics.heightPixels
        // Integer math truncates, so a 1080 px wide display gives 1080*7/8 = 945 px, and 1081
        // gives 7567/8 = 945; height is read but not used, so the window keeps its own height.
        wlp.width = width*7/8
        window.attributes = wlp
    }
}
