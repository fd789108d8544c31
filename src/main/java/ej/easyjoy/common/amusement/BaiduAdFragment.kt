/*
 * Hosts a web feed in a fragment. The WebView is configured and a fixed feed address is loaded
 * once the view exists. Taps on links or linked images are handed to another app through an
 * ACTION_VIEW intent, while every other navigation stays in the same WebView. goHome only scrolls
 * back to the top, and it needs onCreateView to have run first, because binding is lateinit.
 */
package ej.easyjoy.common.amusement

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import ej.easyjoy.common.databinding.FragmentBaiduAdBinding

class BaiduAdFragment: Fragment() {

    lateinit var binding: FragmentBaiduAdBinding

    fun goHome() {
        binding.webView?.scrollTo(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBaiduAdBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.settings.apply {
            // Wide viewport together with overview mode fits the page's width to the screen.
            // JavaScript is on for the feed's scripts.
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            blockNetworkImage = false
            setSupportZoom(true)
            textSize = WebSettings.TextSize.NORMAL
        }
        binding.webView.webViewClient = object : WebViewClient(){
            override fun shouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
                // The hit test describes the last touch, so only a tap on an anchor or an image
                // anchor sends the address outside the app. Redirects and script-driven loads fall
                // through to loadUrl.
                val hitTestResult = view!!.hitTestResult
                if(hitTestResult!=null){
                    if(hitTestResult.type == WebView.HitTestResult.SRC_ANCHOR_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE){
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(urlString)
                        // If no app can handle the URI, the tap is ignored.
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    } else {
                        view.loadUrl(urlString!!)
                    }
                } else {
                    view.loadUrl(urlString!!)
                }
                // True tells the WebView that this client has already handled the address, whether
                // it was sent out or loaded here.
                return true
            }
        }

        binding.webView.loadUrl("https://cpu.baidu.com/1022/YOUR_APP_ID?scid=YOUR_SCID")
    }
}
