/*
 * Shows the consent dialog with a caller-set title and a message in which two link phrases from
 * string resources become clickable spans. Taps on those spans and on the agree or decline buttons
 * go to listeners the host registers before show. Unlike the other prompts, neither button
 * dismisses this dialog, so the host's confirm listener has to close it or move on itself. On each
 * start, the window gets a white background and about seven eighths of the screen width.
 */
package ej.easyjoy.common.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import ej.easyjoy.common.databinding.FragmentPrivacyDialogBinding
import ej.easyjoy.wxpay.cn.R

/**
 * First-run privacy consent: the message links the privacy policy (link 0) and the user agreement
 * (link 1); the user then agrees or declines.
 */
class PrivacyDialogFragment : DialogFragment() {

    interface OnConfirmListener {
        fun onClick(isConfirm: Boolean)
    }

    interface OnUrlClickListener {
        /** 0 = privacy policy, 1 = user agreement. */
        fun onClick(position: Int)
    }

    private var binding: FragmentPrivacyDialogBinding? = null
    private var title: String? = null
    private var onConfirmListener: OnConfirmListener? = null
    private var onUrlClickListener: OnUrlClickListener? = null
    @DrawableRes
    private var confirmBackground = 0
    @DrawableRes
    private var cancelBackground = 0

    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * The listener and both backgrounds are set together; a background of 0 leaves the layout's
     * default.
     */
    fun setOnConfirmListener(listener: OnConfirmListener, @DrawableRes confirmBg: Int, @DrawableRes cancelBg: Int) {
        onConfirmListener = listener
        confirmBackground = confirmBg
        cancelBackground = cancelBg
    }

    fun setOnUrlClickListener(listener: OnUrlClickListener) {
        onUrlClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentPrivacyDialogBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // A title not set before view creation shows as empty text.
        b.titleView.text = title ?: ""
        b.messageView.text = linkedMessage()
        // Without LinkMovementMethod, the ClickableSpans would draw but not react to taps.
        b.messageView.movementMethod = LinkMovementMethod.getInstance()
        b.confirmButton.setText(R.string.start_privacy_agree)
        b.cancelButton.setText(R.string.start_privacy_disagree)
        if (confirmBackground != 0) b.confirmButton.setBackgroundResource(confirmBackground)
        if (cancelBackground != 0) b.cancelButton.setBackgroundResource(cancelBackground)
        b.confirmButton.setOnClickListener { onConfirmListener?.onClick(true) }
        b.cancelButton.setOnClickListener { onConfirmListener?.onClick(false) }
    }

    /**
     * The message with 《隐私政策》 and 《用户协议》 as links 0 and 1.
     */
    private fun linkedMessage(): SpannableString {
        val message = getString(R.string.start_privacy_message)
        val text = SpannableString(message)
        val linkColor = ContextCompat.getColor(requireContext(), R.color.main_color)
        listOf(getString(R.string.start_privacy_policy_link), getString(R.string.start_user_agreement_link))
            .forEachIndexed { position, link ->
                val start = message.indexOf(link)
                if (start >= 0) {
                    text.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // position is the index in the list above, so the order of the two
                            // getString calls fixes which number means which document.
                            onUrlClickListener?.onClick(position)
                        }

                        // Replaces the default link look, keeping the app's main color and
                        // removing the underline.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = linkColor
                            ds.isUnderlineText = false
                        }
                    }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        return text
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            val params = window.attributes
            params.width = resources.displayMetrics.widthPixels * 7 / 8
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
