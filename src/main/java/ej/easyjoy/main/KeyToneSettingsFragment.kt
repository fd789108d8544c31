/*
 * A dialog for choosing one of three key-tone modes, stored as 1 to 3 under "cal_sound_mode". When
 * the view is created, a stored 0 becomes 1, the stored option is highlighted, and each of the
 * three rows then swaps the state icons like radio buttons while updating chooseViewPosition.
 * Confirm writes chooseViewPosition back and closes the dialog; cancel only closes it. The checked
 * icon comes from the dark-mode and theme settings and is picked once, before any row handler can
 * use it. onStart widens the window to seven eighths of the screen width.
 */
package ej.easyjoy.main

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentKeyToneSettingsBinding

class KeyToneSettingsFragment: DialogFragment() {
    lateinit var binding: FragmentKeyToneSettingsBinding
    /**
     * 0 means no row is chosen; 1 to 3 match the rows and the stored mode. If the stored mode is
     * outside 1 to 3, it stays 0, and confirm would save 0.
     */
    private var chooseViewPosition = 0
    /**
     * Set in onViewCreated before the click handlers run; they rely on it with !!.
     */
    private var stateCheckIcon: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background means only the inflated layout is drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentKeyToneSettingsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = window.attributes
        val d = requireActivity().windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        d.getMetrics(outMetrics)
        // Integer math with the multiply done first: a 1080 px wide screen gives a 945 px dialog.
        lp.width = outMetrics.widthPixels * 7 / 8
        window.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A stored 0 counts as unset and is saved as 1 right away, even if the dialog is then
        // cancelled.
        if (DataShare.getValue("cal_sound_mode") == 0) {
            DataShare.putValue("cal_sound_mode", 1)
        }
        val binding = binding

        stateCheckIcon = getStateCheckIconByTheme()
        binding.settingView1.setOnClickListener {
            // Clicking the row that is already chosen does nothing; otherwise exactly one row
            // shows the checked icon.
            if (chooseViewPosition != 1) {
                binding.stateView1.setBackgroundResource(stateCheckIcon!!)
                binding.stateView2.setBackgroundResource(R.drawable.state_uncheck_icon)
                binding.stateView3.setBackgroundResource(R.drawable.state_uncheck_icon)
                chooseViewPosition = 1
            }
        }
        binding.settingView2.setOnClickListener {
            if (chooseViewPosition != 2) {
                binding.stateView1.setBackgroundResource(R.drawable.state_uncheck_icon)
                binding.stateView2.setBackgroundResource(stateCheckIcon!!)
                binding.stateView3.setBackgroundResource(R.drawable.state_uncheck_icon)
                chooseViewPosition = 2
            }
        }
        binding.settingView3.setOnClickListener {
            if (chooseViewPosition != 3) {
                binding.stateView1.setBackgroundResource(R.drawable.state_uncheck_icon)
                binding.stateView2.setBackgroundResource(R.drawable.state_uncheck_icon)
                binding.stateView3.setBackgroundResource(stateCheckIcon!!)
                chooseViewPosition = 3
            }
        }
        //回显
        if (DataShare.getValue("cal_sound_mode") == 1) {
            // Restores the saved choice so the selection and icons match the stored mode when the
            // dialog opens.
            chooseViewPosition = 1
            binding.stateView1.setBackgroundResource(stateCheckIcon!!)
            binding.stateView2.setBackgroundResource(R.drawable.state_uncheck_icon)
            binding.stateView3.setBackgroundResource(R.drawable.state_uncheck_icon)
        } else if (DataShare.getValue("cal_sound_mode") == 2) {
            chooseViewPosition = 2
            binding.stateView1.setBackgroundResource(R.drawable.state_uncheck_icon)
            binding.stateView2.setBackgroundResource(stateCheckIcon!!)
            binding.stateView3.setBackgroundResource(R.drawable.state_uncheck_icon)
        } else if (DataShare.getValue("cal_sound_mode") == 3) {
            chooseViewPosition = 3
            binding.stateView1.setBackgroundResource(R.drawable.state_uncheck_icon)
            binding.stateView2.setBackgroundResource(R.drawable.state_uncheck_icon)
            binding.stateView3.setBackgroundResource(stateCheckIcon!!)
        }

        binding.confirmButton.setOnClickListener {
            // The choice is saved only here; cancel or other dismissal keeps the stored mode as it
            // was.
            DataShare.putValue("cal_sound_mode", chooseViewPosition)
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

    }

    /**
     * If user_dark_model is 1, the result is icon_1. Otherwise icon_1 is used when
     * system_dark_model is 1 and the device is in dark mode; if not, USER_THEME 2, 1 and 3 give
     * icon_2, icon_3 and icon_4, and any other value gives icon_1. For example, USER_THEME 1 with
     * no dark settings gives state_check_icon_3.
     */
    private fun getStateCheckIconByTheme(): Int {
        if (DataShare.getValue("user_dark_model") != 1) {
            if (DataShare.getValue("system_dark_model") == 1 && DarkUtils.getDarkModeStatus(requireContext())) {
                //系统深色模式
                return R.drawable.state_check_icon_1
            }
            if (DataShare.getValue("USER_THEME") == 2) {
                return R.drawable.state_check_icon_2
            } else if (DataShare.getValue("USER_THEME") == 1) {
                return R.drawable.state_check_icon_3
            }
            else if (DataShare.getValue("USER_THEME") == 3) {
                return R.drawable.state_check_icon_4
            }
        }
        return R.drawable.state_check_icon_1

    }
}
