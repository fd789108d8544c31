/*
 * Shows a privacy confirmation dialog whose message links to the privacy policy and user agreement
 * screens and reports acceptance to a caller-supplied listener. onCreateView inflates the binding,
 * onViewCreated builds the clickable message and wires the buttons, and onStart sizes the window.
 * Confirm runs the listener and then dismisses; cancel only dismisses.
 */
package ej.easyjoy.user

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import ej.easyjoy.cal.activity.PrivacyActivity
import ej.easyjoy.cal.activity.UserAgreementActivity
import ej.easyjoy.vo.User
import ej.easyjoy.wxpay.cn.databinding.FragmentPrivacyConfirmDialogBinding

class PrivacyConfirmDialogFragment : DialogFragment() {
    companion object {
        const val OPERATOR_CMCC = 1    // 中国移动
        const val OPERATOR_CUCC = 2    // 中国联通
        const val OPERATOR_CTCC = 3    // 中国电信
        const val CUSTOM_USER_AGREEMENT = "《用户协议》"
        const val CUSTOM_PRIVACY = "《隐私政策》"
    }
    /**
     * Stays null until setOnConfirmListener is called, in which case confirming just closes the
     * dialog.
     */
    private var onConfirmListener: OnConfirmListener? = null
    private var user: User? = null
    lateinit var binding: FragmentPrivacyConfirmDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets only the inflated layout's own background show;
        // onStart sets it again before sizing the window.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentPrivacyConfirmDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window: Window = dialog!!.window!!
        val wlp: WindowManager.LayoutParams = window.attributes
        // 对话框宽度为屏幕宽度的 7/8
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // For example, a 1080-pixel-wide display gives 1080 * 7 / 8 = 945 pixels; the
        // multiplication runs first so integer division truncates only once.
        wlp.width = dm.widthPixels * 7 / 8
        // The attributes are assigned back to the window so the changed width is applied.
        window.attributes = wlp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 超链接识别，点击可跳转详情页面
        val info = "请您阅读《隐私政策》和《用户协议》，并确认同意。"
        val spannableString = SpannableStringBuilder(info)
        // Each span covers a title constant's 6 characters, so privacy covers characters 4 to 10
        // of info; if info stopped containing the constant, indexOf would return -1 and setSpan
        // would reject the range.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(requireActivity(), PrivacyActivity::class.java)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLUE//设置文字颜色
                ds.isUnderlineText = false//设置不显示下划线
            }
        }, info.indexOf(CUSTOM_PRIVACY), info.indexOf(CUSTOM_PRIVACY) + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(p1: View) {
                val intent = Intent(requireActivity(), UserAgreementActivity::class.java)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }
        }, info.indexOf(CUSTOM_USER_AGREEMENT), info.indexOf(CUSTOM_USER_AGREEMENT) + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod, taps on the text never reach the spans' onClick; the
        // transparent highlight hides the press colour.
        binding.messageView.movementMethod = LinkMovementMethod.getInstance()
        binding.messageView.highlightColor = Color.TRANSPARENT
        binding.messageView.text = spannableString

        // The listener runs before dismiss, so it still sees the fragment attached.
        binding.confirmButton.setOnClickListener {
            onConfirmListener?.onClick()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    interface OnConfirmListener {
        fun onClick()
    }
}
