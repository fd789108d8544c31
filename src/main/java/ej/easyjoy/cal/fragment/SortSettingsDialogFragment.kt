/*
 * Lets the user pick one of two sort modes, 0 or 1, and reports the choice through
 * OnSortChangeListener only when confirm is pressed. The caller seeds the current mode with
 * setChooseSort and registers the listener before the view is created; onViewCreated then picks
 * the theme-dependent check icon and paints the two check views. Cancel dismisses without calling
 * the listener.
 */
package ej.easyjoy.cal.fragment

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
import ej.easyjoy.wxpay.cn.databinding.FragmentSortSettingsDialogBinding

class SortSettingsDialogFragment : DialogFragment() {

    /**
     * Pending choice; it changes on each button tap but is only delivered on confirm.
     */
    private var chooseSortModel = 0

    /**
     * Set in onViewCreated before the first updateView, which dereferences it with !!.
     */
    private var stateCheckIcon: Int? = null

    private var onSortChangeListener: OnSortChangeListener? = null

    lateinit var binding: FragmentSortSettingsDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentSortSettingsDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    // 设置全局dialog宽度
    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog!!.window!!
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = dialogWindow.attributes
        val d = requireActivity().windowManager.defaultDisplay //获取屏幕尺寸
        val dm = DisplayMetrics()
        d.getMetrics(dm)
        val width = dm.widthPixels //宽度
        // For example, a 1080-pixel-wide screen gives 1080 * 7 / 8 = 945 pixels; integer division
        // drops any remainder.
        lp.width = width * 7 / 8 //宽度设置为屏幕的7/8
        dialogWindow.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stateCheckIcon = getStateCheckIconByTheme()

        // Shows the mode passed to setChooseSort, or 0 if it was never called.
        updateView(chooseSortModel)

        binding.sort1Button.setOnClickListener {
            chooseSortModel = 0
            updateView(0)
        }

        binding.sort2Button.setOnClickListener {
            chooseSortModel = 1
            updateView(1)
        }

        binding.confirmButton.setOnClickListener {
            onSortChangeListener?.onChange(chooseSortModel)
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    private fun updateView(chooseSortModel: Int) {
        // Any value other than 0 is drawn as the second option being checked.
        if (chooseSortModel == 0){
        binding.sort1CheckView.setBackgroundResource(stateCheckIcon!!)
        binding.sort2CheckView.setBackgroundResource(R.drawable.state_uncheck_icon)
        }else{
            binding.sort1CheckView.setBackgroundResource(R.drawable.state_uncheck_icon)
            binding.sort2CheckView.setBackgroundResource(stateCheckIcon!!)
        }
    }

    /**
     * Returns check icon 1 when user_dark_model is 1, or when system_dark_model is 1 and DarkUtils
     * reports dark mode; otherwise USER_THEME 2, 1 and 3 map to icons 2, 3 and 4, and any other
     * theme keeps icon 1.
     */
    private fun getStateCheckIconByTheme(): Int{
        var themeIconId = R.drawable.state_check_icon_1
        if (DataShare.getValue("user_dark_model") != 1) {
            if (DataShare.getValue("system_dark_model") == 1 && DarkUtils.getDarkModeStatus(
                    requireContext()
                )
            ) {
                themeIconId = R.drawable.state_check_icon_1
            } else {
                if (DataShare.getValue("USER_THEME") == 2) {
                    themeIconId = R.drawable.state_check_icon_2
                } else if (DataShare.getValue("USER_THEME") == 1) {
                    themeIconId = R.drawable.state_check_icon_3
                } else if (DataShare.getValue("USER_THEME") == 3) {
                    themeIconId = R.drawable.state_check_icon_4
                }
            }
        }
        return themeIconId
    }

    fun setChooseSort(chooseSortModel: Int){
        this.chooseSortModel = chooseSortModel
    }

    fun setOnSortChangeListener(onSortChangeListener: OnSortChangeListener){
        this.onSortChangeListener = onSortChangeListener
    }

    interface OnSortChangeListener{
        fun onChange(sort: Int)
    }
}
