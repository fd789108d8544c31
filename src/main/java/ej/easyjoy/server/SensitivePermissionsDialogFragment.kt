/*
 * A dialog that shows whether storage write access is currently granted and, on confirm, calls the
 * registered listener and closes itself. onCreateView inflates the binding. onViewCreated sets the
 * status icon from a live XXPermissions check and wires the button. onStart widens the window to
 * seven eighths of the screen width. The caller should call setOnConfirmListener before the user
 * taps confirm; otherwise the tap only dismisses the dialog.
 */
package ej.easyjoy.server

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentSensitivePermissionDialogBinding

class SensitivePermissionsDialogFragment: DialogFragment() {
    private var onConfirmClickListener: OnConfirmClickListener? = null
    lateinit var binding: FragmentSensitivePermissionDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Relies on the dialog already existing when the view is created. Clearing the window
        // background lets only the inflated layout's own background show.
        dialog!!.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding = FragmentSensitivePermissionDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    fun setOnConfirmListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check runs each time the view is created, so reopening the dialog after the user
        // changes the setting shows the new state.
        if (XXPermissions.isGranted(requireContext(), Permission.WRITE_EXTERNAL_STORAGE)) {
            binding.storageStateView.setImageResource(R.drawable.permission_open_icon)
        } else {
            binding.storageStateView.setImageResource(R.drawable.permission_closed_icon)
        }
        // The current layout shows the storage row only (no phone or location rows).
        binding.confirmButton.setOnClickListener {
            // The listener runs before dismiss. With no listener set, the button only closes the
            // dialog.
            onConfirmClickListener?.onConfirm()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        // Repeats the transparent background from onCreateView, now that the window is about to be
        // shown.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window!!.attributes
        val display = requireActivity().windowManager
        val displayMetrics = DisplayMetrics()
        display.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // For example, a 1080-pixel-wide screen gives a 945-pixel-wide dialog. The height is read
        // but not applied, so the layout decides it.
        layoutParams.width = 7 * width / 8
        window.setAttributes(layoutParams)
    }

    interface OnConfirmClickListener {
        fun onConfirm()
    }
}
