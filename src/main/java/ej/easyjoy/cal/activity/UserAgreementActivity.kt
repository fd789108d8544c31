/*
 * Shows the user agreement web page in a WebView under a title bar themed for dark or light mode.
 * onCreate starts the load, shows a non-cancelable wait dialog and posts a 20-second timeout.
 * Whichever of onPageFinished or the timeout runs first dismisses the dialog, and the later call
 * finds the field already null. The timeout runnable is removed only in onDestroy.
 */
package ej.easyjoy.cal.activity

import android.os.Bundle
import android.os.Handler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.user.WaitDialogFragment
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityUserAgreementBinding

class UserAgreementActivity : BaseActivity() {
    private var waitDialogFragment: WaitDialogFragment? = null
    /**
     * Created during construction on the main thread, so it binds to the main looper and the
     * runnable runs on the UI thread.
     */
    private val handler = Handler()
    private val runnable = Runnable {
        dismissWaitDialog()
        Toast.makeText(this, "网络不畅，若页面未完整显示请您返回后重新进入", Toast.LENGTH_SHORT).show()
    }
    lateinit var binding: ActivityUserAgreementBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // && binds tighter than ||, so the dark style applies when the user flag is 1, or when the
        // system flag is 1 and the device is currently in dark mode.
        if (DataShare.getValue("user_dark_model") == 1
            || DataShare.getValue("system_dark_model") == 1 && DarkUtils.getDarkModeStatus(this)
        ) {
            title_bar.setLeftButtonResource(R.drawable.main_back_light_icon)
            title_bar.setTitleTextColor(R.color.white)
            title_bar.setRootBackgroundResource(R.color.black)
        } else {
            title_bar.setLeftButtonResource(R.drawable.main_back_icon)
            title_bar.setTitleTextColor(R.color.main_text_light_color)
            title_bar.setRootBackgroundResource(R.color.white)
        }
        title_bar.setTitleText(getString(R.string.user_agreement))
        title_bar.setLeftButtonOnclickListener {
            finish()
        }
        val settings = binding.webView.settings
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissWaitDialog()
            }
        }
        binding.webView.loadUrl("https://www.sample-company.example/user-agreement/")
        showWaitDialog()
        handler.postDelayed(runnable, 20000)
    }

    private fun dismissWaitDialog() {
        if (waitDialogFragment != null) {
            if (waitDialogFragment!!.dialog != null && waitDialogFragment!!.dialog!!.isShowing) {
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
                // activity state has been saved, which can happen when the timeout fires while the
                // screen is in the background.
                waitDialogFragment!!.dismissAllowingStateLoss()
            }
            // Cleared even when the dialog was not showing, so a later showWaitDialog creates a
            // fresh one.
            waitDialogFragment = null
        }
    }

    private fun showWaitDialog() {
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment!!.isCancelable = false
            waitDialogFragment!!.show(supportFragmentManager, "wait_dialog")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(runnable)
    }

    /**
     * The flags are cleared before super.onResume() runs, so the base class sees them as false.
     */
    override fun onResume() {
        isHomeClick = false
        isRecentClick = false
        super.onResume()
    }
}
