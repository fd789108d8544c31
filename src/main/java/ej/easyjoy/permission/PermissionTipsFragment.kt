/*
 * A dialog with a title, a message and two buttons whose texts can be overridden before it is
 * shown. The text fields are read once, in onViewCreated, so they must be set before the view is
 * created. That step reuses the view binding made in onCreateView.
 */
package ej.easyjoy.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.wxpay.cn.databinding.FragmentPermissionTipsBinding

/**
 * Two-button tips dialog shown when the floating ball lacks a permission. The listener gets
 * isCancel = true for "取消" and false for the confirm button. Texts left null keep the layout's.
 */
class PermissionTipsFragment : DialogFragment() {

    interface OnDialogButtonClickListener {
        fun onClick(isCancel: Boolean)
    }

    /**
     * Read only in onViewCreated; a change made after the view exists does not reach the screen.
     */
    var title: String? = null
    var message: String? = null
    var confirmString: String? = null
    var cancelString: String? = null

    private var onDialogButtonClickListener: OnDialogButtonClickListener? = null
    private var binding: FragmentPermissionTipsBinding? = null

    fun setOnDialogButtonClickListener(listener: OnDialogButtonClickListener) {
        onDialogButtonClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPermissionTipsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            title?.let { titleView.text = it }
            message?.let { messageView.text = it }
            confirmString?.let { confirmButton.text = it }
            cancelString?.let { cancelButton.text = it }
            // The elvis branch runs only when no listener is set, because onClick returns Unit.
            // With a listener set, the dialog stays open until the listener dismisses it.
            confirmButton.setOnClickListener { onDialogButtonClickListener?.onClick(false) ?: dismiss() }
            cancelButton.setOnClickListener { onDialogButtonClickListener?.onClick(true) ?: dismiss() }
        }
    }
}
