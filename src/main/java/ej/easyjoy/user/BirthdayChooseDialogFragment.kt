package ej.easyjoy.user

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ej.easyjoy.user.weight.CustomBottomSheetDialog
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentBirthdayChooseDialogLayoutBinding

import java.text.SimpleDateFormat
import java.util.Calendar

class BirthdayChooseDialogFragment : BottomSheetDialogFragment() {
    private var birthday = 0L
    private var onConfirmListener: OnConfirmListener? = null
    lateinit var binding: FragmentBirthdayChooseDialogLayoutBinding
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the custom bottom sheet dialog with the MyBottomSheetDialog style instead of the
        // default one.
        return CustomBottomSheetDialog(requireActivity(), R.style.MyBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBirthdayChooseDialogLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        val windowManager = requireActivity().windowManager
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val maxHeight = dm.heightPixels

        // The sheet container is made transparent, full width and wrap-content in height, so only
        // the inflated layout sets its look and size.
        val bottomSheet: FrameLayout = window.findViewById(ej.easyjoy.common.R.id.design_bottom_sheet)
        bottomSheet.setBackgroundResource(R.color.transparent)
        val layoutParams = bottomSheet.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomSheet.layoutParams = layoutParams
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = maxHeight
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener {
            // The listener is not kept across recreation, so it is skipped when
            // setOnConfirmListener has not been called on this instance.
            onConfirmListener?.onConfirm(birthday)
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        initDatePicker()
    }

    private fun initDatePicker() {
        val calendar = Calendar.getInstance()
        // A birthday of 0 or less means none was set, so the picker starts on today.
        if (birthday > 0) {
            calendar.setTimeInMillis(birthday)
        }
        // Written back so confirming without touching the picker returns the date shown.
        birthday = calendar.getTimeInMillis()
        binding.datePicker.init(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DATE]
        ) { view, year, month, dayOfMonth ->
            val cal = Calendar.getInstance()
            // Only the date fields are replaced on a fresh Calendar, so the stored millis keep the
            // current time of day.
            cal[Calendar.YEAR] = year
            cal[Calendar.MONTH] = month
            cal[Calendar.DATE] = dayOfMonth
            birthday = cal.getTimeInMillis()
        }
    }

    /**
     * Expects "yyyy-MM-dd" in the default time zone; other formats throw ParseException. Call
     * before the view is created for the picker to start on this date.
     */
    fun setBirthday(birthday: String) {
        val date = simpleDateFormat.parse(birthday)
        this.birthday = date.time
    }

    fun interface OnConfirmListener {
        fun onConfirm(birthday: Long)
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
