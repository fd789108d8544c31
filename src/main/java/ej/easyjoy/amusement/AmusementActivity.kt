/*
 * onCreate sets up the title bar with only a back button, then calls showAd once for each of the
 * three containers, each with its own ad id. showAd asks AdManager for a native ad and keeps every
 * ad object it gets back in nativeAds. It also hides that container when the ad fails or is
 * closed. onDestroy releases each kept ad and then empties the list.
 */
package ej.easyjoy.amusement

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.common.newAd.NativeAd
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityAmusementBinding

/**
 * "发现精彩" page of the calculator menu: three native ad slots under a title bar. A slot that gets
 * no ad is hidden.
 */
class AmusementActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAmusementBinding
    private val nativeAds = ArrayList<NativeAd>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAmusementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleView.setText(R.string.start_amusement_title)
        binding.leftButton.setOnClickListener { finish() }
        binding.rightButton.visibility = View.GONE
        showAd(binding.adContainer1, "YOUR_AMUSEMENT_NATIVE_AD_ID_1")
        showAd(binding.adContainer2, "YOUR_AMUSEMENT_NATIVE_AD_ID_2")
        showAd(binding.adContainer3, "YOUR_AMUSEMENT_NATIVE_AD_ID_3")
    }

    private fun showAd(container: LinearLayout, adId: String) {
        val ad = AdManager.instance.showQQNativeAd(this, container, adId, object : AdListener() {
            // Only this slot is hidden on an error, so the other two keep their ads.
            override fun adError(error: String?) {
                container.visibility = View.GONE
            }

            override fun adClose() {
                container.visibility = View.GONE
            }
        })
        // A null result is not kept, so onDestroy only releases ads that were returned.
        if (ad != null) nativeAds.add(ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAds.forEach { it.releaseAD() }
        nativeAds.clear()
    }
}
