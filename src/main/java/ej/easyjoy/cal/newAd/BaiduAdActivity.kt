/*
 * Shows a remote page in a WebView under a custom title bar. The left button closes the screen and
 * the right button scrolls the page back to its top. Link taps on anchors or image anchors leave
 * the app through an ACTION_VIEW intent, and every other navigation is loaded into the same
 * WebView. The private extension getters look each view up by id on every access.
 */
package ej.easyjoy.cal.newAd

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import ej.easyjoy.cal.activity.BaseActivity
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R

class BaiduAdActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baidu_ad)
        title_bar.setLeftButtonResource(R.drawable.back_icon)
        title_bar.setTitleText("资讯内容")
        title_bar.setLeftButtonOnclickListener { finish() }
        title_bar.setRightButtonResource(R.drawable.web_view_top_icon)
        title_bar.setRightButtonOnclickListener {
            web_view.scrollTo(0, 0)
        }

        // JavaScript, zoom, wide viewport and overview mode are set before the first loadUrl so
        // the initial page is rendered with them.
        var settings = web_view.getSettings()
        settings.setLoadWithOverviewMode(true)
        settings.setUseWideViewPort(true)
        settings.setJavaScriptEnabled(true)
        settings.setBlockNetworkImage(false)
        settings.setSupportZoom(true)
        settings.setTextSize(WebSettings.TextSize.NORMAL)
        web_view.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // The hit-test result describes the element last touched, which is how a tapped
                // link is told apart from other navigations.
                val hr = view!!.hitTestResult
                if (hr != null) run {
                    when (hr.type) {
                        WebView.HitTestResult.SRC_ANCHOR_TYPE, WebView
                            .HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setData(Uri.parse(url))
                            // With no app able to handle the URI, the exception is swallowed and
                            // the tap does nothing.
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                        else ->
                            view.loadUrl(url!!)
                    }
                }
                else {
                    view.loadUrl(url!!)
                }

                // Returning true in both branches means the WebView never loads the URL on its
                // own; it is either handed off or loaded explicitly above.
                return true
            }
        })
        web_view.loadUrl("https://cpu.baidu.com/1022/APP_ID_PLACEHOLDER?scid=SCID_PLACEHOLDER")
    }
}

/**
 * Each getter calls findViewById again on every use, and the !! throws if the current layout has
 * no view with that id.
 */
private val Activity.title_bar: CustomTitleBar
    get() = findViewById<CustomTitleBar>(R.id.title_bar)!!

private val Activity.web_view: WebView
    get() = findViewById<WebView>(R.id.web_view)!!

/**
 * The Fragment versions call requireView, so they throw if used before the fragment's view exists
 * or after it is destroyed.
 */
private val Fragment.title_bar: CustomTitleBar
    get() = requireView().findViewById<CustomTitleBar>(R.id.title_bar)!!

private val Fragment.web_view: WebView
    get() = requireView().findViewById<WebView>(R.id.web_view)!!

private val Dialog.title_bar: CustomTitleBar
    get() = findViewById<CustomTitleBar>(R.id.title_bar)!!

private val Dialog.web_view: WebView
    get() = findViewById<WebView>(R.id.web_view)!!
