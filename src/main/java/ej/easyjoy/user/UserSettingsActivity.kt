/*
 * Shows the account and settings screen: the user header, their subscriptions, and settings
 * entries that open other screens or dialogs. The token stored under "cal_user_token_key" is
 * copied into userToken on resume and after a successful sign-in result, and many click handlers
 * branch on whether that copy is empty. Two observers from UserViewModel filter users and goods by
 * the stored token, then drive updateUserView and updateUserGoodsView. The latter calls
 * updateVipView, which sets the isVip field that gates the ad-hide switch and is passed to the
 * theme dialog. On back, resultMainCode is returned to the caller: 1 once a theme change was
 * reported, otherwise 0.
 */
package ej.easyjoy.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velteria.nm.account.ui.NmAccount
import deletion.DeletionNotice
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ej.easyjoy.account.AccountManager
import ej.easyjoy.account.LocalAccountStore
import ej.easyjoy.account.SignIn
import ej.easyjoy.account.VipPerks
import ej.easyjoy.cal.activity.AboutUsActivity
import ej.easyjoy.cal.activity.BaseActivity
import ej.easyjoy.cal.activity.PrivacyActivity
import ej.easyjoy.cal.constant.DarkModeSetting
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.StatusBarUtils
import ej.easyjoy.cal.fragment.ThemeSettingsDialogFragment
import ej.easyjoy.floatbutton.IntentExtras
import ej.easyjoy.permission.PermissionCheckUtils
import ej.easyjoy.vo.User
import ej.easyjoy.vo.UserGoods
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityUserSettingsBinding
import kotlinx.coroutines.launch
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.support.NmAppSupport
import java.text.SimpleDateFormat

class UserSettingsActivity : BaseActivity() {

    /**
     * Last user in the observed list whose token matches the stored token. Null means the
     * signed-out header is shown.
     */
    private var mCurrentUser: User? = null
    /**
     * Cleared at the start of each updateUserGoodsView call, then set to the last goods entry
     * whose goodsTypeId is 1.
     */
    private var mVipGoods: UserGoods? = null
    private var mWeatherGoods: UserGoods? = null
    /**
     * Result code passed to setResult on back. It starts at 0, becomes 1 when the theme dialog
     * reports a change, and stays 1 afterwards.
     */
    private var resultMainCode = 0
    /**
     * Read once from the launching intent. It controls the update tip row and is forwarded to the
     * About screen.
     */
    private var isShowAppUpdateTipsView = false
    /**
     * Copy of the stored token; empty means signed out. It is reread in onResume and after an OK
     * activity result, and cleared by the sign-out callback.
     */
    private var userToken = ""
    lateinit var binding: ActivityUserSettingsBinding
    private var userViewModel: UserViewModel? = null
    private var userGoodsAdapter: UserGoodsAdapter? = null
    private var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    private var isCheckEmail = false
    /**
     * Cached membership flag, written only by updateVipView. Until that runs it is false, so the
     * ad-hide handlers treat the user as a non-member.
     */
    private var isVip = false
    /**
     * Non-null while a wait dialog is up, which keeps showWaitDialog from adding a second one.
     */
    private var waitDialogFragment: WaitDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isShowAppUpdateTipsView = intent.getBooleanExtra("show_app_update_tips", false)
        StatusBarUtils.setStatusBarColor(
            this,
            R.color.transparent
        )
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]

        binding = ActivityUserSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        resultMainCode = 0
        binding.backView.setOnClickListener {
            // Hands the theme-change flag back to the caller before finishing.
            setResult(resultMainCode)
            finishWithNoCode()
        }
        // 点击开通会员区域等同点击 subscribe_button
        binding.subscribeView.setOnClickListener { binding.subscribeButton.performClick() }
        findViewById<View>(R.id.vip_details_group)!!.setOnClickListener { binding.subscribeButton.performClick() }
        binding.headGroup.setOnClickListener {
            // An empty token starts sign-in for a result, so onActivityResult can reread the
            // token. Otherwise the account center opens.
            if (TextUtils.isEmpty(userToken)) {
                val ssoIntent = SignIn.intent(this)
                startActivityForResult(ssoIntent, IntentExtras.USER_SIGN_IN_REQUEST)
            } else {
                // 已登录 → 打开账号中心
                NmAccount.open(this)
            }
        }
        userGoodsAdapter = UserGoodsAdapter()
        // Buy opens the membership page without checking sign-in. Item clicks instead go through
        // subscribeButton, which does check.
        userGoodsAdapter!!.setOnBuyClickListener(object : UserGoodsAdapter.OnBuyClickListener {
            override fun onClick(userGoods: UserGoods) {
                //跳转到开通会员页面
                val intent = Intent(this@UserSettingsActivity, UserVipActivity::class.java)
                startActivity(intent)
            }
        })
        userGoodsAdapter!!.setOnItemClickListener(object : UserGoodsAdapter.OnItemClickListener {
            override fun onClick(userGoods: UserGoods) {
                //跳转到开通会员页面
                binding.subscribeButton.performClick()
            }
        })
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.user_goods_recycler_view)!!.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.user_goods_recycler_view)!!.adapter = userGoodsAdapter
        // 未登录走 SignIn，已登录打开账号中心
        binding.userNameView.setOnClickListener {
            if (TextUtils.isEmpty(userToken)) {
                val signInIntent = SignIn.intent(this)
                startActivityForResult(signInIntent, IntentExtras.USER_SIGN_IN_REQUEST)
            } else {
                NmAccount.open(this)
            }
        }
        binding.userIdView.setOnClickListener {
            // 点 ID 行与点头像相同
            binding.headGroup.performClick()
        }

        // DiskCacheStrategy.DATA keeps the original resource data on disk. The same options serve
        // both GIF tips.
        val requestOptions = RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(this).asGif().load(R.drawable.settings_item_vip_tips_drawable).apply(requestOptions)
            .into(binding.settingsAdHideImageView)
        Glide.with(this).asGif().load(R.drawable.settings_item_vip_tips_drawable).apply(requestOptions)
            .into(binding.settingsThemeImageView)
        binding.settingsPermissionView.setOnClickListener {
            PermissionCheckUtils.startPermissionActivity(this)
        }
        findViewById<View>(R.id.settings_feedback_view)!!.setOnClickListener {
            NmAppSupport.openFeedback(this, lifecycleScope)
        }
        findViewById<View>(R.id.settings_more_product_view)!!.setOnClickListener {
            NmAppSupport.openInBrowser(this)
        }
        findViewById<View>(R.id.settings_comment_on_view)!!.setOnClickListener {
            NmAppSupport.requestReview(this, lifecycleScope)
        }
        findViewById<View>(R.id.settings_instructions_view)!!.setOnClickListener {
            NmAppSupport.showContactDialog(this)
        }
        findViewById<View>(R.id.settings_share_other_view)!!.setOnClickListener {
            NmAppSupport.shareApp(this)
        }
        findViewById<View>(R.id.settings_clear_cache_view)!!.setOnClickListener {
            NmAppSupport.clearCache(this, lifecycleScope)
        }

        // Both privacy entries open PrivacyActivity with a title and a page address in the extras.
        binding.deviceInfoView.setOnClickListener {
            val intent = Intent(this, PrivacyActivity::class.java)
            intent.putExtra("title", "个人信息收集清单")
            intent.putExtra("url", "https://www.app-vendor.example/personal-info-list/")
            startActivity(intent)
        }
        binding.sdkInfoView.setOnClickListener {
            val intent = Intent(this, PrivacyActivity::class.java)
            intent.putExtra("title", "第三方信息共享清单")
            intent.putExtra("url", "https://www.app-vendor.example/sdk-info-list/")
            startActivity(intent)
        }

        if (isShowAppUpdateTipsView) {
            findViewById<View>(R.id.app_update_tips_view)!!.visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.app_update_tips_view)!!.visibility = View.GONE
        }
        findViewById<View>(R.id.settings_about_us_view)!!.setOnClickListener {
            val intent = Intent(this, AboutUsActivity::class.java)
            intent.putExtra("show_app_update_tips", isShowAppUpdateTipsView)
            startActivity(intent)
        }
        findViewById<View>(R.id.settings_wechat_subscribe_view)!!.setOnClickListener {
            NmAppSupport.showPrivacyDialog(this)
        }

        //不显示广告 开关
        binding.settingsAdHideCheck.isChecked = DataShare.getValue("ad_hide_state", false)
        // For members, the click toggles the checkbox, which fires the listener below to persist
        // the change. Non-members only get the prompt, and the switch is left as is.
        binding.settingsAdHideView.setOnClickListener {
            if (!isVip) {
                showNoVipView()
            } else {
                binding.settingsAdHideCheck.isChecked = !binding.settingsAdHideCheck.isChecked
            }
        }
        // The initial isChecked is set before this listener is attached, so loading the stored
        // value writes nothing back.
        binding.settingsAdHideCheck.setOnCheckedChangeListener { _, isChecked ->
            // 程序内同步开关时不当作用户操作处理
            if (syncingAdSwitch) return@setOnCheckedChangeListener
            // 非会员不能开启，复位并引导开通会员
            if (isChecked && !isVip) {
                // Resetting to false re-enters this listener with isChecked false, which stores
                // false once. The outer call then stores false again and shows the prompt.
                binding.settingsAdHideCheck.isChecked = false
                DataShare.putValue("ad_hide_state", false)
                showNoVipView()
                return@setOnCheckedChangeListener
            }

            // The stored value mirrors the switch. updateVipView reads it back and only shows it
            // checked for members.
            if (isChecked) {
                DataShare.putValue("ad_hide_state", true)
            } else {
                DataShare.putValue("ad_hide_state", false)
            }
        }
        binding.settingsThemeView.setOnClickListener {
            // Theme picking is refused while isDark() reports true.
            if (isDark()) {
                Toast.makeText(this, "请关闭夜晚模式", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val themSettingsDialogFragment = ThemeSettingsDialogFragment()
            // The dialog gets the cached isVip, so it reflects whatever updateVipView last saw.
            themSettingsDialogFragment.setVip(isVip)
            themSettingsDialogFragment.setOnThemeChangeListener(object :
                ThemeSettingsDialogFragment.OnThemeChangeListener {
                override fun onChange() {
                    resultMainCode = 1
                }
            })
            themSettingsDialogFragment.show(supportFragmentManager, "")
        }

        // The label shows the mode in effect when the screen was created. It is read only here.
        binding.settingsDarkModelTextView.text =
            getString(DarkModeSetting.labelRes(DarkModeSetting.current()))
        binding.settingsDarkView.setOnClickListener {
            // The chosen mode is not applied here; it is passed as an Int to
            // DarkModeRestartDialog.confirm.
            DarkModePopup(this) { newMode ->
                DarkModeRestartDialog.confirm(this, newMode.toInt())
            }.show(binding.settingsDarkView)
        }


        //开通
        binding.subscribeButton.setOnClickListener {
            // Signed in leads to the membership page; otherwise sign-in starts for a result.
            // user_subscribe_button below uses the same branches in the opposite order.
            if (!TextUtils.isEmpty(userToken)) {
                startActivity(Intent(this, UserVipActivity::class.java))
            } else {
                startActivityForResult(SignIn.intent(this), IntentExtras.USER_SIGN_IN_REQUEST)
            }
        }
        //开通
        findViewById<View>(R.id.user_subscribe_button)!!.setOnClickListener {
            if (TextUtils.isEmpty(userToken)) {
                startActivityForResult(SignIn.intent(this), IntentExtras.USER_SIGN_IN_REQUEST)
            } else {
                startActivity(Intent(this, UserVipActivity::class.java))
            }
        }
        //退出登录
        binding.signOutGroup.setOnClickListener {
            // SignOutDialogFragment performs the sign-out. This callback only clears the local
            // token copy and refreshes the deletion notice, which checks AccountManager.isSignedIn
            // itself.
            val dialogFragment = SignOutDialogFragment()
            dialogFragment.addSignOutSuccessCallback(object : SignOutDialogFragment.SignOutSuccessCallback {
                override fun success() {
                    userToken = ""
                    Toast.makeText(this@UserSettingsActivity, R.string.account_signed_out, Toast.LENGTH_SHORT).show()
                    updateDeletionNotice()
                }
            })
            dialogFragment.show(supportFragmentManager, "sign_out")
        }
        // Rebuilt on each emission. A null or empty list, or no token match, leaves mCurrentUser
        // null and shows the signed-out header. With several matches, the last one wins.
        userViewModel!!.observeUsers().observe(this) {
            mCurrentUser = null
            if (it != null && !it.isEmpty()) {
                for (user in it) {
                    if (user.token == DataShare.getString("cal_user_token_key", "")) {
                        mCurrentUser = user
                    }
                }
            }

            updateUserView(mCurrentUser)
        }

        // Only goods whose token equals the stored token are kept. An empty result shows the
        // promotional block instead of the list.
        userViewModel!!.observeUserGoods().observe(this) {
            val userGoodsList = ArrayList<UserGoods>()
            if (it != null && !it.isEmpty()) {
                for (userGoods in it) {
                    if (userGoods.token == DataShare.getString("cal_user_token_key", "")) {
                        userGoodsList.add(userGoods)
                    }
                }
            }
            updateUserGoodsView(userGoodsList)
        }
    }

    /** 未开通会员调整不显示广告开关
        提示去开通会员
     */
    private fun showNoVipView() {
        // The confirm action reads the stored token directly rather than userToken. Signed-out
        // users go to sign-in for a result; others go to the membership page.
        val settingsTipsDialogFragment = UserSettingsTipsDialogFragment()
        settingsTipsDialogFragment.setSeverModel(1)
        settingsTipsDialogFragment.setMessage("您需要开通会员才能切换这个开关。")
        settingsTipsDialogFragment.setOnConfirmListener(object : UserSettingsTipsDialogFragment.OnConfirmListener {
            override fun onConfirm() {
                if (TextUtils.isEmpty(DataShare.getString("cal_user_token_key", ""))) {
                    val ssoIntent = SignIn.intent(this@UserSettingsActivity)
                    startActivityForResult(ssoIntent, IntentExtras.USER_SIGN_IN_REQUEST)
                } else {
                    //跳转到开通会员页面
                    val intent = Intent(this@UserSettingsActivity, UserVipActivity::class.java)
                    startActivity(intent)
                }
            }
        })
        settingsTipsDialogFragment.show(supportFragmentManager, "ad")
    }

    private fun showWaitDialog() {
        // Only the first call creates and shows a dialog. It is not cancelable, so the user cannot
        // dismiss it while waiting.
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment!!.isCancelable = false
            waitDialogFragment!!.show(supportFragmentManager, "wait_dialog")
        }
    }

    private fun dismissWaitDialog() {
        if (waitDialogFragment != null) {
            // dialog is null if the fragment never created one. dismissAllowingStateLoss avoids
            // the exception plain dismiss throws after state has been saved.
            if (waitDialogFragment!!.dialog != null) {
                waitDialogFragment!!.dismissAllowingStateLoss()
            }
            // Cleared in every case, so the next showWaitDialog creates a fresh dialog.
            waitDialogFragment = null
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK rereads the token. onResume, which runs afterwards, rereads it again and
        // starts the refresh.
        if (resultCode == Activity.RESULT_OK) {
            userToken = DataShare.getString("cal_user_token_key", "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so a sign-in or sign-out done in another screen is
        // picked up here.
        userToken = DataShare.getString("cal_user_token_key", "")
        updateUser(userToken)
        updateDeletionNotice()
    }

    /**
     * 已登录时拉取注销提示文案并显示，没有文案时隐藏；点击打开账号中心。
     */
    private fun updateDeletionNotice() {
        // The fetch suspends inside lifecycleScope, so it is cancelled if the activity is
        // destroyed first. The views change only after it returns.
        lifecycleScope.launch {
            // Signed-out users get null without a fetch, which hides the notice.
            val text = if (AccountManager.isSignedIn()) {
                DeletionNotice.fetch(this@UserSettingsActivity)
            } else null
            binding.deletionNoticeView.text = text
            binding.deletionNoticeView.visibility =
                if (text != null) View.VISIBLE else View.GONE
            // The listener is set again on every call. It only matters while the notice is
            // visible.
            binding.deletionNoticeView.setOnClickListener {
                NmAccount.open(this@UserSettingsActivity)
            }
        }
    }

    /**
     * 已登录时在后台刷新账号数据。
     */
    private fun updateUser(userToken: String) {
        // An empty token skips the refresh. The launched refresh is not awaited.
        if (!TextUtils.isEmpty(userToken)) {
            lifecycleScope.launch { AccountManager.refresh() }
        }
    }

    private fun updateUserGoodsView(userGoodsList: List<UserGoods>?) {
        // Both fields are cleared first, so entries from an earlier emission do not survive.
        mVipGoods = null
        mWeatherGoods = null
        if (userGoodsList == null || userGoodsList.isEmpty()) {
            findViewById<TextView>(R.id.subscribe_title_view)!!.text = "开通订阅获得专享权益！"
            findViewById<RecyclerView>(R.id.user_goods_recycler_view)!!.visibility = View.GONE
            findViewById<View>(R.id.vip_details_group)!!.visibility = View.VISIBLE
            // With no subscriptions, the membership state comes from AccountManager alone.
            updateVipView(AccountManager.isVip())
        } else {
            findViewById<TextView>(R.id.subscribe_title_view)!!.text = "我的订阅"
            findViewById<RecyclerView>(R.id.user_goods_recycler_view)!!.visibility = View.VISIBLE
            findViewById<View>(R.id.vip_details_group)!!.visibility = View.GONE
            for (userGoods in userGoodsList) {
                // Each type-1 entry replaces mVipGoods and reapplies updateVipView. If no entry
                // has type 1, isVip and the header keep their previous state.
                if (userGoods.goodsTypeId != null && userGoods.goodsTypeId == 1) {
                    mVipGoods = userGoods
                    updateVipView(AccountManager.isVip())
                }
            }
            // The adapter gets the whole filtered list, including entries of other types.
            userGoodsAdapter!!.submitList(userGoodsList)
        }
    }

    private fun updateUserView(currentUser: User?) {
        // Null resets every account view to its signed-out default and hides the sign-out row.
        if (currentUser == null) {
            binding.userNameView.setText(R.string.account_sign_in_or_up)
            binding.signOutRoot.visibility = View.GONE
            binding.headView.setImageResource(R.drawable.user_head_normal_image)
            // 未登录时 id 行显示登录引导
            binding.userIdView.setText(R.string.account_sign_in_benefit)
        } else {
            binding.signOutRoot.visibility = View.VISIBLE
            if (TextUtils.isEmpty(currentUser.nickname)) {
                binding.userNameView.setText(R.string.account_set_nickname)
            } else {
                binding.userNameView.text = currentUser.nickname
            }
            if (TextUtils.isEmpty(currentUser.account)) {
                binding.userIdView.text = ""
            } else {
                // 展示前对手机号脱敏
                binding.userIdView.text = getString(
                    R.string.account_label,
                    LocalAccountStore.maskPhone(currentUser.account)
                )
            }
            // The head image is cropped to a circle, with the default head shown while it loads.
            Glide.with(this)
                .load(currentUser.headImg)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .apply(RequestOptions().placeholder(R.drawable.user_head_normal_image))
                .into(binding.headView)
        }
    }

    // 编程式写 isChecked 期间置 true，期间 checkChange 回调直接 return，不当作用户操作。
    private var syncingAdSwitch = false

    private fun updateVipView(isVip: Boolean) {
        // Stored for the ad-hide handlers and the theme dialog.
        this.isVip = isVip
        if (isVip) {
            binding.headGroup.setBackgroundResource(R.drawable.vip_head_backgroud_drawable)
            binding.vipTipsImageView.visibility = View.VISIBLE
        } else {
            // On every non-member update, VipPerks.resetIfNotVip is also called.
            binding.headGroup.setBackgroundResource(R.drawable.vip_enable_head_backgroud_drawable)
            binding.vipTipsImageView.visibility = View.GONE
            // 非会员时重置会员特权
            VipPerks.resetIfNotVip()
        }

        // 去广告开关仅会员且已开启时为选中
        syncingAdSwitch = true
        // For example, a member with stored true sees it checked. A non-member with stored true
        // sees it unchecked, and the stored value stays true because the listener returns early.
        binding.settingsAdHideCheck.isChecked = isVip && DataShare.getValue("ad_hide_state", false)
        // Cleared right after, so later user toggles are handled normally.
        syncingAdSwitch = false
    }

}
