/*
 * Shows a screen of ads: it sets its layout, colours the title bar from stored theme values, then
 * asks AdManager for two native ads and one banner, each placed into its own container from
 * CalAdActivityKt. The returned ad objects are kept in fields so onDestroy can release them and
 * drop the references.
 */
package ej.easyjoy.cal.activity

import android.os.Bundle
import android.view.View

import ej.easyjoy.base.BaseSlideFinishActivity
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.common.newAd.BannerAd
import ej.easyjoy.common.newAd.NativeAd
import ej.easyjoy.wxpay.cn.R

class CalAdActivity : BaseSlideFinishActivity() {

    private var mQQNativeAd: NativeAd? = null
    private var mQQNativeAd_1: NativeAd? = null
    private var mBannerAd: BannerAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any view lookup below, since title_bar and the ad containers come
        // from this layout and a failed lookup throws.
        setContentView(R.layout.activity_cal_ad)
        val adManager = AdManager.instance
        updateViewForDark()
        title_bar.setTitleText("发现精彩")
        title_bar.setLeftButtonResource(R.drawable.back_icon)
        title_bar.setLeftButtonOnclickListener { finish() }
        mQQNativeAd = adManager.showQQNativeAd(this, getAd_view_1(), "YOUR_NATIVE_AD_ID_1", object : AdListener() {
            override fun adError(error: String?) {
                super.adError(error)
            }
        })
        mQQNativeAd_1 = adManager.showQQNativeAd(this, getAd_view_2(), "YOUR_NATIVE_AD_ID_2", object : AdListener() {
            override fun adError(error: String?) {
                super.adError(error)
            }
        })

        mBannerAd = adManager.showQQBannerAd(this, getBanner_group(), "YOUR_BANNER_AD_ID", object : AdListener() {
            override fun adClose() {
                super.adClose()
                // The banner container is looked up again when the callback fires and hidden once
                // the ad closes or fails; the native ad listeners above hide nothing on error.
                getBanner_group().visibility = View.GONE
            }

            override fun adError(error: String?) {
                super.adError(error)
                getBanner_group().visibility = View.GONE
            }
        })
    }

    private fun updateViewForDark() {
        // && binds tighter than ||, so user_dark_model 1 alone selects black, while
        // system_dark_model 1 does so only if DarkUtils reports dark mode. Dark checks win over
        // the theme; otherwise USER_THEME 3 gives status_bar_color_3, 2 gives status_bar_color_1,
        // and any value other than 1, 2 or 3 gives the default.
        if (DataShare.getValue("user_dark_model") == 1 || DataShare.getValue("system_dark_model") == 1 && DarkUtils.getDarkModeStatus(this)) {
            title_bar.setRootBackgroundResource(R.color.black)
        } else if (DataShare.getValue("USER_THEME") == 1) {
            title_bar.setRootBackgroundResource(R.color.status_bar_color_2)
        } else if (DataShare.getValue("USER_THEME") == 3) {
            title_bar.setRootBackgroundResource(R.color.status_bar_color_3)
        } else if (DataShare.getValue("USER_THEME") == 2) {
            title_bar.setRootBackgroundResource(R.color.status_bar_color_1)
        } else {
            title_bar.setRootBackgroundResource(R.color.status_bar_color)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mQQNativeAd?.releaseAD()
        mQQNativeAd = null
        mQQNativeAd_1?.releaseAD()
        mQQNativeAd_1 = null
        mBannerAd?.releaseAd()
        mBannerAd = null
    }

}
