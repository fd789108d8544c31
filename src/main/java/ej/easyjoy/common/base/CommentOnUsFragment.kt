/*
 * Builds a transparent, title-less prompt about seven eighths of the screen wide, with texts from
 * string resources and with button backgrounds and a click listener the host hands in before show.
 * The confirm path tries the store page and then closes. The other path closes first and only then
 * calls the listener, so the host's next screen opens after the prompt is gone. These settings
 * live only in fields, so each new instance needs them set again.
 */
package ej.easyjoy.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.CommentOnUsDialogLayoutBinding

/**
 * Rate-us prompt: "去好评" opens the app's page in the store; "我要吐槽" hands over to the host
 * (which opens the feedback screen). Either button closes the prompt.
 */
class CommentOnUsFragment : DialogFragment() {

    /**
     * Called only after the feedback button has already dismissed the prompt.
     */
    interface OnItemClickListener {
        fun onClick()
    }

    private var binding: CommentOnUsDialogLayoutBinding? = null
    private var onItemClickListener: OnItemClickListener? = null
    @DrawableRes
    private var confirmRes = 0
    @DrawableRes
    private var cancelRes = 0

    /**
     * A value of 0 keeps the layout's own background for that button; any other value must be a
     * drawable resource id.
     */
    fun setButtonRes(@DrawableRes confirmRes: Int, @DrawableRes cancelRes: Int) {
        this.confirmRes = confirmRes
        this.cancelRes = cancelRes
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_Transparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = CommentOnUsDialogLayoutBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.exitDialogText.setText(R.string.start_comment_message)
        b.confirmButton.setText(R.string.start_comment_rate)
        b.cancelButton.setText(R.string.start_comment_feedback)
        if (confirmRes != 0) b.confirmButton.setBackgroundResource(confirmRes)
        if (cancelRes != 0) b.cancelButton.setBackgroundResource(cancelRes)
        b.confirmButton.setOnClickListener {
            openStorePage()
            dismiss()
        }
        b.cancelButton.setOnClickListener {
            dismiss()
            onItemClickListener?.onClick()
        }
    }

    /**
     * Any exception from the store call, not only a missing store, turns into a short toast; the
     * prompt is dismissed afterwards either way.
     */
    private fun openStorePage() {
        try {
            BaseUtils.goMarketToCommentOnUs(requireActivity())
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "未找到应用市场", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            // Width is recomputed on every start from the current display width; for example, 1080
            // px gives 1080 * 7 / 8 = 945 px.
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
