/*
 * Sets up a screen from activity_coupon with a titled bar whose left button closes the activity.
 * Its views are reached through private extension getters that search by id on every access.
 */
package ej.easyjoy.cal.newAd

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.webkit.WebView

import androidx.fragment.app.Fragment

import ej.easyjoy.cal.activity.BaseActivity
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R

class CouponActivity : BaseActivity() {

    /**
     * Set to false here and again in onCreate.
     */
    private var isClearHistory: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon)

        isClearHistory = false

        title_bar.setLeftButtonResource(R.drawable.back_icon)
        title_bar.setTitleText("热门小说")
        title_bar.setLeftButtonOnclickListener { finish() }

    }
}

/**
 * Each access repeats findViewById, and the !! throws when the layout lacks the id.
 */
private val Activity.title_bar: CustomTitleBar
    get() = findViewById<CustomTitleBar>(R.id.title_bar)!!

private val Activity.web_view: WebView
    get() = findViewById<WebView>(R.id.web_view)!!

/**
 * The Fragment getters need the fragment's view to exist, since requireView throws otherwise.
 */
private val Fragment.title_bar: CustomTitleBar
    get() = requireView().findViewById<CustomTitleBar>(R.id.title_bar)!!

private val Fragment.web_view: WebView
    get() = requireView().findViewById<WebView>(R.id.web_view)!!

private val Dialog.title_bar: CustomTitleBar
    get() = findViewById<CustomTitleBar>(R.id.title_bar)!!

private val Dialog.web_view: WebView
    get() = findViewById<WebView>(R.id.web_view)!!
