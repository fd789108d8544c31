/*
 * Hosts a web start page in a WebView. The title bar's left button and the hardware back key both
 * step back through WebView history before closing the activity. The right button reloads the
 * start page and sets isClearHistory, so onPageFinished wipes the history once that load ends and
 * the next back press exits. Touch callbacks from the root layout hide or show the title bar.
 * Payment-scheme URLs are passed to the system as ACTION_VIEW intents, and all others load in
 * place.
 */
package ej.easyjoy.cal.newAd

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import ej.easyjoy.cal.activity.BaseActivity
import ej.easyjoy.cal.view.CustomFrameLayout1
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R

class GameActivity : BaseActivity() {

    /**
     * Written by the home button and consumed by the next onPageFinished.
     */
    private var isClearHistory: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isClearHistory = false

        setContentView(R.layout.activity_game)

        title_bar.setLeftButtonResource(R.drawable.back_icon)
        title_bar.setTitleText("休闲中心")
        title_bar.setLeftButtonOnclickListener {
            if (web_view.canGoBack()) {
                web_view.goBack()
            } else {
                finish()
            }
        }
        title_bar.setRightButtonResource(R.drawable.go_home_icon)
        title_bar.setRightButtonOnclickListener {
            // Set before loadUrl so the page-finished callback for this load sees it. For example,
            // with history A, B, C, pressing home loads the start page S; when S finishes,
            // clearHistory leaves only S, so back then finishes the activity.
            isClearHistory = true
            web_view.loadUrl("https://www.shandw.com/m/indexTemp/?channel=CHANNEL_ID_PLACEHOLDER")
        }
        root_view.setCustomClickListener(object: CustomFrameLayout1.OnCustomListener{
            // True hides the title bar, and false shows it again.
            override fun onCustomClick(isUp: Boolean) {
                if (isUp) {
                    title_bar.visibility = View.GONE
                } else {
                    title_bar.visibility = View.VISIBLE
                }
            }
        })

        var settings = web_view.getSettings()
        settings.setLoadWithOverviewMode(true)
        settings.setUseWideViewPort(true)
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false)
        settings.setSupportZoom(true)
        settings.setTextSize(WebSettings.TextSize.NORMAL)
        web_view.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // The flag is cleared after every finished page, so only the first load after the
                // home button clears history.
                if (isClearHistory) {
                    web_view.clearHistory()
                }
                isClearHistory = false
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // URLs with these two scheme prefixes are opened outside the WebView, and
                // returning true stops the WebView from loading them itself.
                if (!TextUtils.isEmpty(url) && url!!.startsWith("weixin://wap/pay?")) {
                    val ali_pay = Uri.parse(url)
                    val intent = Intent()
                    // NEW_TASK lets the handling app start in its own task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.action = Intent.ACTION_VIEW
                    intent.data = ali_pay
                    startActivity(intent)
                    return true
                }
                if (!TextUtils.isEmpty(url) && url!!.startsWith("alipays://platformapi/startApp?")) {
                    val ali_pay = Uri.parse(url)
                    val intent = Intent()
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.action = Intent.ACTION_VIEW
                    intent.data = ali_pay
                    startActivity(intent)
                    return true
                }
                // The default implementation returns false, so the WebView loads every other URL
                // itself.
                return super.shouldOverrideUrlLoading(view, url)
            }
        })
        web_view.loadUrl("https://www.shandw.com/m/indexTemp/?channel=CHANNEL_ID_PLACEHOLDER")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed here, either stepping back in the page or finishing;
        // other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (web_view.canGoBack()) {
                web_view.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}

/**
 * These getters re-run findViewById on every access and throw through !! when the id is missing.
 */
private val Activity.title_bar: CustomTitleBar
    get() = findViewById<CustomTitleBar>(R.id.title_bar)!!

private val Activity.web_view: WebView
    get() = findViewById<WebView>(R.id.web_view)!!

private val Activity.root_view: CustomFrameLayout1
    get() = findViewById<CustomFrameLayout1>(R.id.root_view)!!
