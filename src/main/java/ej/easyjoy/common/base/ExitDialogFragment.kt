/*
 * Shows a title-less, transparent exit dialog about seven eighths of the screen wide, with texts
 * from string resources. Before show, the host supplies button backgrounds and, optionally, a
 * native ad id. With an id, the ad is requested into the container during view creation, and the
 * returned handle is kept so onDestroyView can release it; without an id, no ad call is made. The
 * confirm button dismisses first and then finishes the host activity.
 */
package ej.easyjoy.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.common.newAd.NativeAd
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.common.databinding.FragmentExitDialogBinding

/**
 * Exit confirmation of the main screen, with a native ad below the question. "退出" finishes the
 * host activity; "再用一会" only closes the dialog.
 */
class ExitDialogFragment : DialogFragment() {

    private var binding: FragmentExitDialogBinding? = null
    /**
     * Null means no ad request. Set it before the view is created, since only onViewCreated reads
     * it.
     */
    private var nativeAdId: String? = null
    private var nativeAd: NativeAd? = null
    @DrawableRes
    private var okRes = 0
    @DrawableRes
    private var cancelRes = 0

    fun setNativeAdId(adId: String) {
        nativeAdId = adId
    }

    fun setButtonRes(@DrawableRes okRes: Int, @DrawableRes cancelRes: Int) {
        this.okRes = okRes
        this.cancelRes = cancelRes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_Transparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentExitDialogBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.exitDialogTitle.setText(R.string.start_exit_title)
        b.exitDialogText.setText(R.string.start_exit_message)
        b.confirmButton.setText(R.string.start_exit_ok)
        b.cancelButton.setText(R.string.start_exit_cancel)
        if (okRes != 0) b.confirmButton.setBackgroundResource(okRes)
        if (cancelRes != 0) b.cancelButton.setBackgroundResource(cancelRes)
        b.confirmButton.setOnClickListener {
            dismiss()
            // activity is nullable here; if the dialog is no longer attached, only the dismissal
            // takes effect.
            activity?.finish()
        }
        b.cancelButton.setOnClickListener { dismiss() }
        val adId = nativeAdId
        if (adId != null) {
            // The callbacks read binding again instead of capturing b, so a callback that arrives
            // after onDestroyView finds null and does nothing.
            nativeAd = AdManager.instance.showQQNativeAd(requireContext(), b.adContainer, adId, object : AdListener() {
                override fun adError(error: String?) {
                    binding?.adContainer?.visibility = View.GONE
                }

                override fun adClose() {
                    binding?.adContainer?.visibility = View.GONE
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = resources.displayMetrics.widthPixels * 7 / 8
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad is released before the binding is cleared, and the handle is nulled so a later
        // pass cannot release the same ad again.
        nativeAd?.releaseAD()
        nativeAd = null
        binding = null
    }
}
