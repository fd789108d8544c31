/*
 * Dialog that prompts the user about required permissions. The caller sets an optional title,
 * message, button texts and listener before showing it, and onViewCreated applies them, falling
 * back to the layout's or built-in texts. onStart makes the window 7/8 of the screen width with a
 * transparent background, so the layout's own background is what shows.
 */
package ej.easyjoy.easymirror.permission

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.wxpay.cn.databinding.FragmentPermissionTipsBinding

class PermissionDialogFragment : DialogFragment() {
    lateinit var binding: FragmentPermissionTipsBinding

    private var titleString: String? = null
    private var messageString: String? = null
    private var confirmString: String? = null
    private var cancelString: String? = null

    /**
     * Optional; if it is unset, both buttons only dismiss the dialog.
     */
    private var onDialogButtonClickListener: OnDialogButtonClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPermissionTipsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val param = window.attributes
        val defaultDisplay = requireActivity().windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        defaultDisplay.getMetrics(displayMetrics)
        // Example: a 1080-pixel-wide display gives 945; the height is left as the window had it.
        param.width = displayMetrics.widthPixels * 7 / 8
        window.attributes = param
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or empty message shows the two built-in texts, while a custom message replaces
        // the first and hides the second.
        if (TextUtils.isEmpty(messageString)) {
            binding.messageView.setText("您还没有完成必需权限的设置，闹钟、提醒和整点报时可能无法弹出，请您立即设置。")
            binding.messageView1.setText("所有权限仅用于闹钟、提醒和报时功能的实现和稳定。")
        } else {
            binding.messageView.text = messageString
            binding.messageView1.visibility = View.GONE
        }
        // The title and buttons keep their layout text unless a non-empty value was set.
        if (!TextUtils.isEmpty(titleString)) {
            binding.titleView.text = titleString
        }
        if (!TextUtils.isEmpty(confirmString)) {
            binding.confirmButton.text = confirmString
        }
        if (!TextUtils.isEmpty(cancelString)) {
            binding.cancelButton.text = cancelString
        }
        // Cancel reports true before dismissing, while confirm dismisses first and then reports
        // false.
        binding.cancelButton.setOnClickListener {
            onDialogButtonClickListener?.onClick(true)
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            dismiss()
            onDialogButtonClickListener?.onClick(false)
        }
    }

    /**
     * The setters only store values that onViewCreated reads, so calls made after the view exists
     * do not change what is shown.
     */
    fun setTitle(title: String) {
        titleString = title
    }

    fun setMessage(message: String) {
        this.messageString = message
    }

    fun setConfirmString(confirm: String) {
        this.confirmString = confirm
    }

    fun setCancelString(cancel: String) {
        this.cancelString = cancel
    }

    fun setOnDialogButtonClickListener(onDialogButtonClickListener: OnDialogButtonClickListener) {
        this.onDialogButtonClickListener = onDialogButtonClickListener
    }

    interface OnDialogButtonClickListener {
        /**
         * isCancel is true for the cancel button and false for the confirm button.
         */
        fun onClick(isCancel: Boolean)
    }
}
