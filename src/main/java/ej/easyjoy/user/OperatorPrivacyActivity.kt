/*
 * Shows a carrier's privacy agreement in a WebView, choosing the page from an integer type in the
 * launching Intent. The caller must supply INTENT_OPERATOR_PRIVACY_KEY, whose string becomes the
 * title. INTENT_OPERATOR_TYPE_KEY is optional and defaults to 0. The title bar is themed light or
 * dark before the page loads.
 */
package ej.easyjoy.user

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityPrivacyPolicyBinding

/**
 * 隐私协议的页面
 */
class OperatorPrivacyActivity : BaseModuleActivity() {
    companion object {
        const val INTENT_OPERATOR_TYPE_KEY = "operator_type"
        const val INTENT_OPERATOR_PRIVACY_KEY = "operator_privacy"

    }

    lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val userDarkModel = DataShare.getValue("user_dark_model")
        // Dark styling applies when the user flag is 1, or when the system flag is 1 and the
        // device is in dark mode. Every other combination gets the light title bar.
        if (userDarkModel == 1 || (DataShare.getValue("system_dark_model") == 1 && DarkUtils.getDarkModeStatus(
                this
            ))
        ) {
            findViewById<CustomTitleBar>(R.id.title_bar).setLeftButtonResource(R.drawable.main_back_light_icon)
            findViewById<CustomTitleBar>(R.id.title_bar).setTitleTextColor(ej.easyjoy.common.R.color.white)
            findViewById<CustomTitleBar>(R.id.title_bar).setRootBackgroundResource(ej.easyjoy.common.R.color.black)
        } else {
            findViewById<CustomTitleBar>(R.id.title_bar).setLeftButtonResource(R.drawable.main_back_icon)
            findViewById<CustomTitleBar>(R.id.title_bar).setTitleTextColor(R.color.main_text_light_color)
            findViewById<CustomTitleBar>(R.id.title_bar).setRootBackgroundResource(ej.easyjoy.common.R.color.white)
        }
        // This title is overwritten by the operatorPrivacy string once the Intent is read.
        findViewById<CustomTitleBar>(R.id.title_bar).setTitleText(getString(R.string.privacy_policy))
        findViewById<CustomTitleBar>(R.id.title_bar).setLeftButtonOnclickListener {
           finish()
        }
        val operatorType = intent.getIntExtra(INTENT_OPERATOR_TYPE_KEY,0)
        // Because of the !!, this extra is required: launching without it throws in onCreate.
        val operatorPrivacy = intent.getStringExtra(INTENT_OPERATOR_PRIVACY_KEY)!!
        findViewById<CustomTitleBar>(R.id.title_bar).setTitleText(operatorPrivacy)

        // Types 1 to 3 each map to one carrier page. Any other value, including the default 0,
        // yields an empty URL.
        val url = when(operatorType) {
            //中国移动
            1-> "https://wap.cmpassport.com/resources/html/contract.html"
            //中国联通
            2-> "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
            //中国电信
            3-> "https://e.189.cn/sdk/agreement/detail.do"
            else -> ""
        }
        binding.webView.settings.run {
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            // Loading the URL in this view and returning true keeps every followed link inside
            // this WebView. A null URL throws here.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                view.loadUrl(url!!)
                return true
            }
        }
        binding.webView.requestFocus()
        binding.webView.loadUrl(url)

    }
}
