/*
 * Base activity that supplies a title bar, a content area and a banner group; subclasses add their
 * screen through setModuleContentView. onCreate inflates the shared layout, themes the title bar,
 * wires the back and menu buttons, and schedules the banner ad after the first draw unless
 * isHideMainBanner returns true. initCalMenu builds the overflow popup on first open and reuses it
 * afterwards, and any extra item from addCalMenuItem must be set before that happens. onDestroy
 * releases the banner.
 */
package ej.easyjoy.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.common.newAd.BannerAd
import ej.easyjoy.titlebar.CustomPopupWindow
import ej.easyjoy.user.UserSettingsActivity
import ej.easyjoy.wxpay.cn.R
import app.support.NmAppSupport

/**
 * 基类：有一个顶部栏
 */
open class BaseModuleActivity : BaseSlideFinishActivity(){

    /**
     * onCreate reads this through the overridable isHideMainBanner, so it affects the banner only
     * if it is set before super.onCreate or the method is overridden.
     */
    private var isHideMainBanner = false
    private var isShowRightButton = false
    /**
     * Created once by initCalMenu and reused for every later opening.
     */
    private var calMenuPop: CustomPopupWindow? = null
    /**
     * Inserted at the top of the menu, but only when the popup is first built.
     */
    private var calMenuItem: View? = null
    /**
     * Set by startMainBanner and released in onDestroy.
     */
    private var mMainBannerAd: BannerAd? = null


    fun dismissMenu(){
        calMenuPop?.dismiss()
    }

    /**
     * Shows the title bar's right button; the view reaches the menu only if this runs before the
     * popup is first created.
     */
    fun addCalMenuItem(view: View){
        if(getCustom_titleBar()!=null){
            getCustom_titleBar().setRightButtonVisible(View.VISIBLE)
        }
        calMenuItem = view
    }

    open fun isHideMainBanner() = isHideMainBanner

    open fun setHideMainBanner(hideMainBanner: Boolean){
        isHideMainBanner = hideMainBanner
    }

    fun isShowRightButton() = isShowRightButton

    fun setShowRightButton(hideRightButton: Boolean){
        isShowRightButton = hideRightButton
    }

    /**
     * Adds the view to content_view, filling its width and height; existing children stay.
     */
    fun setModuleContentView(contentView: View){
        getContent_view().addView(contentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setModuleTitle(title: String){
        getCustom_titleBar().setTitleText(title)
    }

    fun setStatusBarLeftButtonIcon(iconResourceId: Int){
        getCustom_titleBar().setLeftButtonResource(iconResourceId)
    }

    /**
     * Toggles: a GONE title bar becomes VISIBLE, and any other state, VISIBLE or INVISIBLE,
     * becomes GONE.
     */
    fun showTitleBar(){
        if(getCustom_titleBar().visibility==View.GONE){
            getCustom_titleBar().visibility = View.VISIBLE
        }
        else{
            getCustom_titleBar().visibility = View.GONE
        }
    }

    /**
     * Opens the same popup as the right button, but places it with Gravity.BOTTOM at offsets taken
     * from ViewUtils rather than as a drop-down.
     */
    fun showCalMenu(view: View){
        initCalMenu()
        calMenuPop!!.showAtLocation(view, Gravity.BOTTOM, ViewUtils.getMaxWidth(this), ViewUtils.dip2px(this, 30))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_module)

        // Theming runs right after setContentView because it needs the inflated title bar.
        updateViewForDark()

        getCustom_titleBar().setLeftButtonOnclickListener { finish() }

        getCustom_titleBar().setRightButtonOnclickListener { view ->
            initCalMenu()
            calMenuPop!!.showAsDropDown(view)
        }
        // The banner starts only after the decor view's first draw; AfterFirstDraw drops it if the
        // activity is destroyed before that.
        if(!isHideMainBanner()) {
            val root = window.decorView
            AfterFirstDraw(this, root) {
                startMainBanner()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mMainBannerAd?.let {
            it.releaseAd()
            mMainBannerAd = null
        }
    }

    private fun initCalMenu(){
        // The popup and its click listeners are built only once; later calls only repeat the
        // auditing check.
        if (calMenuPop == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.module_top_menu_layout, null)
            val root = view.getRoot()
            calMenuItem?.let {
                root.addView(it, 0)
            }

            calMenuPop = CustomPopupWindow(this, view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            calMenuPop!!.setContentView(view)

            view.getUser_menu().setOnClickListener { v ->
                val intent = Intent(this, UserSettingsActivity::class.java)
                // Launched for a result with request code 4.
                startActivityForResult(intent, 4)
            }
            view.getAd_9696_menu().setOnClickListener { _ ->
                calMenuPop!!.dismiss()
                val uri = Uri.parse("https://www.portal.example")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
            view.getProduct_menu().setOnClickListener { v ->
                calMenuPop!!.dismiss()
                NmAppSupport.openInBrowser(this)
            }
            view.getComment_us_menu().setOnClickListener { v ->
                calMenuPop!!.dismiss()
                NmAppSupport.requestReview(this, lifecycleScope)
            }
            view.getFeeb_back_us_menu().setOnClickListener { v ->
                calMenuPop!!.dismiss()
                NmAppSupport.openFeedback(this, lifecycleScope)
            }
        }
        // Evaluated on every call, but nothing in this class makes these items visible again once
        // they are hidden.
        if (!AdManager.instance.showAdForAuditing(this)){
            calMenuPop!!.contentView.getProduct_menu().visibility = View.GONE
            calMenuPop!!.contentView.getProduct_menu_divider().visibility = View.GONE
            calMenuPop!!.contentView.getAd_9696_menu().visibility = View.GONE
            calMenuPop!!.contentView.getAd_9696_divider_view().visibility = View.GONE
        }
    }

    /**
     * Shows the group before the ad loads into it; adClose or adError hides it again.
     */
    private fun startMainBanner() {
        getMain_banner_group().visibility = View.VISIBLE
        mMainBannerAd = AdManager.instance.showQQBannerAd(this,getMain_banner_group(),"YOUR_QQ_BANNER_AD_ID", object : AdListener() {
            override fun adClose() {
                super.adClose()
                getMain_banner_group().visibility = View.GONE
            }

            override fun adError(msg: String?) {
                super.adError(msg)
                getMain_banner_group().visibility = View.GONE
            }
        })
    }

    private fun updateViewForDark() {
        // && binds tighter than ||, so dark styling applies when user_dark_model is 1, or when
        // system_dark_model is 1 and DarkUtils reports dark mode. Example: user 0, system 1 and a
        // light system setting give false, so the code falls through to the USER_THEME checks.
        if (DataShare.getValue("user_dark_model") == 1 || DataShare.getValue("system_dark_model") == 1 && DarkUtils.getDarkModeStatus(this)) {

            getCustom_titleBar().setRootBackgroundResource(R.color.black)
            getCustom_titleBar().setTitleTextColor(R.color.white)
            getCustom_titleBar().setLeftButtonResource(R.drawable.main_back_light_icon)
            getCustom_titleBar().setRightButtonResource(R.drawable.main_more_light_icon)
        }else if(DataShare.getValue("USER_THEME") == 1) {
            getCustom_titleBar().setRootBackgroundResource(R.color.white)
            getCustom_titleBar().setTitleTextColor(R.color.main_text_light_color)
            getCustom_titleBar().setLeftButtonResource(R.drawable.main_back_icon)
            getCustom_titleBar().setRightButtonResource(R.drawable.main_more_icon)
        }else if(DataShare.getValue("USER_THEME") == 2) {
            getCustom_titleBar().setRootBackgroundResource(R.color.white)
            getCustom_titleBar().setTitleTextColor(R.color.main_text_light_color)
            getCustom_titleBar().setLeftButtonResource(R.drawable.main_back_icon)
            getCustom_titleBar().setRightButtonResource(R.drawable.main_more_icon)
        }else {
            getCustom_titleBar().setRootBackgroundResource(R.color.white)
            getCustom_titleBar().setTitleTextColor(R.color.main_text_light_color)
            getCustom_titleBar().setLeftButtonResource(R.drawable.main_back_icon)
            getCustom_titleBar().setRightButtonResource(R.drawable.main_more_icon)
        }

    }

    /**
     * Hides the soft keyboard using the decor view's window token, with flags 0.
     */
    private fun hideKeyboard(){
        val view = window.decorView
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            view.windowToken, 0)
    }

}
