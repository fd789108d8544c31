/*
 * A membership prompt dialog with a title, a message, and cancel and confirm buttons. The message
 * is chosen when the view is created: a custom text wins over one of two built-in defaults, and
 * the model value picks the default. Cancel only dismisses the dialog. Confirm either starts an
 * activity, depending on whether a user token is stored, or calls the registered listener, and
 * then dismisses. The window is made transparent and set to 7/8 of the screen width in onStart.
 */
package ej.easyjoy.user

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.databinding.FragmentUserSettingsTipsDialogBinding

class UserSettingsTipsDialogFragment : DialogFragment() {
    private var messageString: String? = null
    private var isIntentUser: Boolean = false
    /**
     * Only the value 1 selects the first built-in default text; null or any other value selects
     * the second.
     */
    private var model: Int? = null
    /**
     * Nullable: a confirm with no listener registered just dismisses the dialog.
     */
    private var onConfirmListener: OnConfirmListener? = null

    interface OnConfirmListener {
        fun onConfirm()
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    lateinit var binding: FragmentUserSettingsTipsDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transparent background lets the inflated layout's own background show. The
        // double-bang throws if the fragment is not being shown as a dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentUserSettingsTipsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog = dialog!!
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        val wm = requireActivity().windowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        // Integer math, so 1080 px wide gives 1080 * 7 / 8 = 945 px. The attributes must be
        // assigned back to the window for the new width to apply.
        layoutParams.width = displayMetrics.widthPixels * 7 / 8
        window.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Both setMessage and setSeverModel are read only here, so they must be called before
            // the view is created to take effect.
            var message = if (model != null && model!! == 1) {
                "您需要开通会员才能打开这项功能。"
            } else {
                "您需要开通会员才能打开这个开关。"
            }
            // A null or empty custom message keeps the default chosen above; any other text
            // replaces it.
            if (!TextUtils.isEmpty(messageString)) {
                message = messageString!!
            }
            titleView.text = "会员权益"
            messageView.text = message
            confirmButton.text = "开通会员"
            cancelButton.setOnClickListener { dismiss() }
            confirmButton.setOnClickListener {
                if (isIntentUser) {
                    // An empty stored token under this key sends the user to the settings screen
                    // with a toast. Any other token opens the VIP screen.
                    if (TextUtils.isEmpty(DataShare.getString("cal_user_token_key", ""))) {
                        val intent = Intent(requireContext(), UserSettingsActivity::class.java)
                        startActivity(intent)
                        Toast.makeText(requireContext(), "请先登录个人中心", Toast.LENGTH_SHORT).show()
                    } else {
                        val intent = Intent(requireContext(), UserVipActivity::class.java)
                        startActivity(intent)
                    }
                } else {
                    onConfirmListener?.onConfirm()
                }
                // Runs after either branch, so the dialog closes whatever the outcome.
                dismiss()
            }
        }
    }

    fun setMessage(message: String) {
        messageString = message
    }

    fun setSeverModel(model: Int) {
        this.model = model
    }
}
