/*
 * Shows a web page in a WebView behind a wait dialog that cannot be dismissed by the user.
 * onCreate picks dark or light title bar colours and sets the title from the "title" extra or a
 * default string. It then loads the "url" extra or a fixed default page, shows the wait dialog and
 * schedules a timeout. Whichever comes first, the page-finished callback or the timeout, dismisses
 * the dialog, and the timeout also shows a toast. onDestroy removes any pending timeout.
 */
package ej.easyjoy.cal.activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import ej.easyjoy.base.BaseSlideFinishActivity
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.user.WaitDialogFragment
import ej.easyjoy.wxpay.cn.R

class PrivacyActivity : BaseSlideFinishActivity() {
    private var waitDialogFragment: WaitDialogFragment? = null
    private var handler = Handler()

    /**
     * Clears the field even when the fragment has no Dialog attached, so a later showWaitDialog
     * can create a new one. A second call does nothing.
     */
    private fun dismissWaitDialog() {
        if (waitDialogFragment != null) {
            if (waitDialogFragment!!.dialog != null) {
                waitDialogFragment!!.dismissAllowingStateLoss()
            }
            waitDialogFragment = null
        }
    }

    /**
     * Shows at most one wait dialog at a time. Because it is not cancelable, the back key cannot
     * close it, so only dismissWaitDialog removes it.
     */
    private fun showWaitDialog() {
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment!!.isCancelable = false
            waitDialogFragment!!.show(supportFragmentManager, "wait_dialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        // && binds tighter than ||. Dark colours are used when the user dark flag is 1, or when
        // the system dark flag is 1 and the device is in dark mode.
        if (DataShare.getValue("user_dark_model") == 1 || 
                DataShare.getValue("system_dark_model") == 1 && 
                DarkUtils.getDarkModeStatus(this)) {
            titleBar.setLeftButtonResource(R.drawable.main_back_light_icon)
            titleBar.setTitleTextColor(R.color.white)
            titleBar.setRootBackgroundResource(R.color.black)
        } else {
            titleBar.setLeftButtonResource(R.drawable.main_back_icon)
            titleBar.setTitleTextColor(R.color.main_text_light_color)
            titleBar.setRootBackgroundResource(R.color.white)
        }
        // A missing extra becomes an empty string, which the isEmpty checks below treat as a
        // request for the default title or page.
        val title = intent.getStringExtra("title") ?: ""
        val url = intent.getStringExtra("url") ?: ""
        if (TextUtils.isEmpty(title)) {
            titleBar.setTitleText(resources.getString(R.string.privacy_policy))
        } else {
            titleBar.setTitleText(title)
        }
        titleBar.setLeftButtonOnclickListener(View.OnClickListener { finish() })

        val settings = webView.settings
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissWaitDialog()
            }

        }
        if (TextUtils.isEmpty(url)) {
            webView.loadUrl("https://www.app-vendor.example/privacy-policy/")
        } else {
            webView.loadUrl(url)
        }
        showWaitDialog()
        // 20 * 1000 = 20000 ms, so the dialog is dismissed after 20 seconds if the page has not
        // finished by then.
        handler.postDelayed(runnable, 20 * 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(runnable)
    }

    /**
     * Property initialisers run when the activity is constructed, before onCreate, so this exists
     * when onCreate posts it even though it is declared further down.
     */
    private val runnable = Runnable {
        dismissWaitDialog()
        Toast.makeText(this, "网络不畅，若页面未完整显示请您返回后重新进入", Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        // Resets both shared BaseActivity flags each time this screen comes to the foreground.
        BaseActivity.isHomeClick = false
        BaseActivity.isRecentClick = false
        super.onResume()
    }
}
