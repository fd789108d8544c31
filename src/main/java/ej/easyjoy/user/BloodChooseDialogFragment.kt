/*
 * A bottom-sheet wheel chooser. onCreateDialog supplies the CustomBottomSheetDialog, onCreateView
 * inflates the binding, and onViewCreated fills the wheel and wires both buttons. userBloodType
 * must be set before the view is created, because onViewCreated reads it once. onConfirmListener
 * is read later, at click time.
 */
package ej.easyjoy.user

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ej.easyjoy.user.weight.CustomBottomSheetDialog
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentBloodChooseDialogLayoutBinding

/**
 * Blood type chooser of the profile editor (opened by BloodTypeClickListener). The wheel offers
 * A, B, AB and O; confirm hands the chosen letters (without the 型 suffix) to onConfirmListener.
 */
class BloodChooseDialogFragment : BottomSheetDialogFragment() {
    /** The stored type; the wheel starts on it when it is one of the offered types. */
    var userBloodType: String = ""
    var onConfirmListener: OnConfirmListener? = null
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: FragmentBloodChooseDialogLayoutBinding

    private val bloodTypes = listOf("A", "B", "AB", "O")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet is built as the custom dialog in the MyBottomSheetDialog style instead of the
        // default BottomSheetDialog.
        return CustomBottomSheetDialog(requireActivity(), R.style.MyBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBloodChooseDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The generated binding types the view without its item type, so it is cast to a String
        // wheel to take the list.
        @Suppress("UNCHECKED_CAST")
        val wheel = binding.bloodTypeChooseView as com.zyyoona7.wheel.WheelView<String>
        wheel.setData(bloodTypes)
        wheel.setSelectedItemPosition(bloodTypes.indexOf(userBloodType))
        binding.confirmButton.setOnClickListener {
            // If the wheel reports no selected item, "A" is sent. The sheet closes after the
            // callback runs; cancel closes it without calling back.
            onConfirmListener?.onConfirm(wheel.selectedItemData ?: bloodTypes[0])
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    interface OnConfirmListener {
        fun onConfirm(bloodType: String)
    }
}
