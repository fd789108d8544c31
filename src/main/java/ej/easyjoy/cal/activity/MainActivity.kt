/*
 * Hosts the calculator's main screen. A navigation host switches between the standard, scientific
 * and tools pages, a left drawer holds history, title-bar popups hold settings, and a bottom bar
 * has three tabs. updateView is the hub: the tabs, title bar, back key and menus all call it. It
 * sets the title, icons and drawer lock, and changeFragment navigates and records mIndex and
 * mCalIndex. Theme and floating-window state live in DataShare and are announced to other
 * components by broadcasts, which is why onResume must run updateViewForDark before updateView.
 */
package ej.easyjoy.cal.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavOptions
import androidx.navigation.Navigation

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import ej.easyfone.advert.AdvertManager
import ej.easyjoy.account.AccountManager
import ej.easyjoy.amusement.AmusementActivity
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.ScreenListener
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.cal.fragment.CalFragment
import ej.easyjoy.cal.fragment.HistoryFragment
import ej.easyjoy.cal.view.PermissionDialog
import ej.easyjoy.cal.view.RechargeDialog
import ej.easyjoy.common.base.CommentOnUsFragment
import ej.easyjoy.common.base.ExitDialogFragment
import ej.easyjoy.common.base.RecommendDialogFragment
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.common.newAd.GMInterstitialAd
import ej.easyjoy.floatbutton.IntentExtras
import ej.easyjoy.floatbutton.PermissionDialogFragment
import ej.easyjoy.floatbutton.ShortCutActivity
import ej.easyjoy.main.KeyToneSettingsFragment
import ej.easyjoy.server.DeviceInfo
import ej.easyjoy.server.DeviceInfoReportWork
import ej.easyjoy.server.DeviceInfoResult
import ej.easyjoy.server.GlobalInfoManager
import ej.easyjoy.server.SensitivePermissionsDialogFragment
import ej.easyjoy.user.UserFeedbackActivity
import ej.easyjoy.server.net.NetManager
import ej.easyjoy.titlebar.CustomPopupWindow
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.CalPopupMenuLayoutBinding
import ej.easyjoy.wxpay.cn.databinding.ModulePopupMenuLayoutBinding

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Random

open class MainActivity : BaseActivity() {
    private var calFragment: CalFragment? = null

    companion object {
        private const val HISTORY = 0

        private const val CAL = 1
        private const val MODULES = 2

        @JvmField
        var isShowCalErrorAd = false

        /**
         * Floating calculator geometry lives in the companion, so it outlives a single activity
         * instance; onDestroy sets all four values back to 0.
         */
        var floatCalWidth = 0
        var floatCalHeight = 0
        var floatCalX = 0
        var floatCalY = 0
        /**
         * Reset to 0f in onDestroy together with the float geometry.
         */
        @JvmField
        var floatAlpha = 0f
        // 是否第一次检测权限
        @JvmField
        var checkPermissionOnce = true
        @JvmField
        var floatProgress = 10

        /**
         * Opens the system app-details page for this package. The NEW_TASK flag lets it start from
         * any Context, not only from an Activity. API 9 and above use the
         * APPLICATION_DETAILS_SETTINGS action with a package URI; the older branch names the
         * legacy settings component directly.
         */
        fun toSelfSetting(context: Context) {
            val mIntent = Intent()
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= 9) {
                mIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                mIntent.data = Uri.fromParts("package", context.packageName, null)
            } else if (Build.VERSION.SDK_INT <= 8) {
                mIntent.action = Intent.ACTION_VIEW
                mIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails")
                mIntent.putExtra("com.android.settings.ApplicationPkgName", context.packageName)
            }
            context.startActivity(mIntent)
        }
    }

    /**
     * Holds the dialog built in showPermissionNew, so its key listener and cancel flag can be set
     * after create.
     */
    private var dialog: RechargeDialog? = null

    private var isExitAdDisplay: Boolean = false

    /**
     * Handler made while the activity is constructed. It runs the two-second reset of
     * bIsKeyClicked for exitByBackTwice, and that method clears it before finishing.
     */
    private val backHandler = Handler()

    /**
     * Day stamp for reportDeviceInfo. Every field is zero-padded, so comparing two stamps as
     * strings gives the same order as comparing the dates.
     */
    private var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Month stamp for showSensitivePermissionDialog; it limits that prompt to once per month.
     */
    private var simpleDateFormat1 = SimpleDateFormat("yyyy-MM")
    private lateinit var screenListener: ScreenListener
    /**
     * Guards onUserPresent, so an unlock opens the splash screen at most once until the next
     * onResume clears the flag.
     */
    private var isScreenOffShow = false
    private var historyFragment: HistoryFragment? = null
    private var rootGroup: LinearLayout? = null
    /**
     * Last calculator page, 0 for standard and 1 for scientific. The tools page's back button and
     * the back key return here.
     */
    var mCalIndex = 0
    /**
     * Page now shown: 0 standard, 1 scientific, 2 tools. changeFragment compares against it to
     * skip repeated navigation, and the dark switch sets it to -1 for a moment to force navigation
     * again.
     */
    var mIndex = 0

    /**
     * Selected-tab icons for the current theme. updateViewForDark picks the set, and updateView
     * applies the one for the active tab.
     */
    private var bottomBzImageResource = R.drawable.cal_bottom_bz_icon_1
    private var bottomKxImageResource = R.drawable.cal_bottom_kx_icon_1
    private var bottomToolsImageResource = R.drawable.cal_bottom_tools_icon_1

    /**
     * True for two seconds after a first back press; exitByBackTwice and PermissionKeyListener
     * both use it.
     */
    private var bIsKeyClicked = false
    private var calMenuBinding: CalPopupMenuLayoutBinding? = null
    private var moduleMenuBinding: ModulePopupMenuLayoutBinding? = null
    /**
     * Built once by initCalMenu and initModuleMenu and reused on later taps. They are public so
     * the listener classes at the end of the file can show them.
     */
    var calMenuPop: PopupWindow? = null
    var moduleMenuPop: PopupWindow? = null

    /**
     * Set only when the calculator menu is built; until then updateCalMenu does nothing.
     */
    private var keyToneIconView: ImageView? = null
    /**
     * Chosen at random in onCreate. True sends back-to-exit through the exit dialog; false uses a
     * double press.
     */
    internal var isExitByDialog = false

    private var mExitInterstitialAd: GMInterstitialAd? = null
    /**
     * Interstitial shown after the feedback screen returns; onDestroy releases it and clears the
     * field.
     */
    private var moduleInterstitialAd: GMInterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableShortcuts()
        // 注册广播
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_cal_main_close")
        // This is paired with unregisterReceiver in onDestroy. Receiving action_cal_main_close
        // finishes this activity.
        // Only this app may send it: not exported on Android 13+, the app's signature permission
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(floatBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(floatBroadcastReceiver, intentFilter, IntentExtras.PERMISSION_APP_BROADCAST, null)
        }
        // nextInt(100) yields 0 to 99, and the even values, half of them, choose the exit dialog:
        // 42 gives the dialog, 17 gives the double-press exit.
        val nextInt = Random().nextInt(100)
        isExitByDialog = nextInt % 2 == 0

        // Must come before every findViewById below, since those calls dereference views from this
        // layout with !!.
        setContentView(R.layout.activity_main_layout)
        // A stored 0 under first marks a fresh install. The value is set to 1 before the dialog is
        // shown, so showSecretDialog runs on the first launch only.
        if (DataShare.getValue("first") == 0) {
            DataShare.putValue("first", 1)
            showSecretDialog()
        }
        initExitDialog()
        showCommentUs()
        // Starts a background upload and returns at once.
        reportDeviceInfo()
        val wifiFilter = IntentFilter()
        wifiFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        wifiFilter.addAction("android.net.wifi.STATE_CHANGE")
        wifiFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        intent.getIntExtra("type", 0)
        // rootGroup and historyFragment must be set here, before the drawer and title-bar
        // listeners can fire and before onResume. Those listeners and updateViewForDark
        // dereference them with !!.
        rootGroup = findViewById(R.id.root_group)
        historyFragment = HistoryFragment()
        initDrawerLayout()
        initTitleBar()
        initBottomButton()
        // Stays registered until onDestroy unregisters it; unlock events reach
        // screenStateListener.
        screenListener = ScreenListener(this@MainActivity)
        screenListener.begin(screenStateListener)
        // 权限
        if (XXPermissions.isGranted(this@MainActivity, "android.permission.SYSTEM_ALERT_WINDOW")
                && Tools.isAccessibilitySettingsOn(this@MainActivity)) {
            // When the overlay permission and the accessibility service are both on, the stored
            // switch state is forced on and the open action is broadcast at every launch.
            DataShare.putValue("state_float_open", 1)
            showFloatWindow()
        }
    }

    /**
     * Sets the left drawer's width from ViewUtils.getMaxWidth, then ties the history fragment's
     * lifetime to that drawer.
     */
    private fun initDrawerLayout() {
        val layout = findViewById<LinearLayout>(R.id.left_view)!!
        val params = layout.layoutParams
        params.width = ViewUtils.getMaxWidth(this)
        findViewById<LinearLayout>(R.id.left_view)!!.layoutParams = params
        findViewById<DrawerLayout>(R.id.drawer_layout)!!.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {
                when (drawerView.id) {
                    R.id.left_view -> {
                        // The history fragment is added when the left drawer opens and
                        // removed when it closes, so it is attached only while visible.
                        supportFragmentManager.beginTransaction().add(R.id.left_content_view, historyFragment!!).commit()
                        historyFragment!!.updateHistory()
                    }
                    else -> {
                    }
                }
            }

            override fun onDrawerClosed(drawerView: View) {
                when (drawerView.id) {
                    R.id.left_view -> {
                        // Because the fragment is removed on close, each opening attaches the same
                        // fragment object again and reloads its list with updateHistory.
                        supportFragmentManager.beginTransaction().remove(historyFragment!!).commit()
                    }
                    else -> {
                    }
                }
            }

            override fun onDrawerStateChanged(newState: Int) {

            }

        })
    }

    /**
     * Wires both title bars. The main bar's buttons change role with the page, matching the icons
     * updateView sets. On the tools page (mIndex 2), left returns to mCalIndex and right opens the
     * module menu. On a calculator page, left opens the calculator menu and right switches to
     * tools.
     */
    private fun initTitleBar() {
        findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setTitleText(resources.getString(R.string.history_title))
        findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setLeftButtonOnclickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The history bar's left button clears history through the fragment; its right
                // button closes every drawer.
                historyFragment!!.deleteHistory()
            }
        })
        findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setRightButtonOnclickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<DrawerLayout>(R.id.drawer_layout)!!.closeDrawers()
            }
        })
        findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setLeftButtonOnclickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (mIndex == 2) {
                    updateView(mCalIndex)
                } else {
                    initCalMenu()
                    // initCalMenu builds the popup on first use and resyncs its switches, so it
                    // must run before showAsDropDown. The popup hangs below the tapped button.
                    calMenuPop!!.showAsDropDown(v)
                }
            }
        })
        findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setRightButtonOnclickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (mIndex == 2) {
                    initModuleMenu()
                    moduleMenuPop!!.showAsDropDown(v)
                } else {
                    updateView(2)
                }
            }
        })
    }

    /**
     * The bottom tabs map straight to updateView's indices 0, 1 and 2, without the permission gate
     * that the BottomButtonListener classes add.
     */
    private fun initBottomButton() {
        findViewById<LinearLayout>(R.id.bz_button)!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                updateView(0)
            }
        })
        findViewById<LinearLayout>(R.id.kx_button)!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                updateView(1)
            }
        })
        findViewById<LinearLayout>(R.id.tools_button)!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                updateView(2)
            }
        })
    }

    fun setRetractButtonVisibility(visible: Int) {
    }

    /**
     * 更新主要布局结构
     */
    fun updateView(index: Int) {
        // Indices 0 and 1 unlock the drawer and select a calculator; any other value shows tools
        // with the drawer locked closed. Title, icons and drawer lock are reapplied on every call,
        // but changeFragment navigates only when the index differs from mIndex.
        if (index == 0) {
            findViewById<DrawerLayout>(R.id.drawer_layout)!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            changeFragment(0)
            // The active tab gets the themed icon chosen by updateViewForDark; the other two get
            // fixed unchecked icons.
            findViewById<ImageView>(R.id.bz_image_view)!!.setImageResource(bottomBzImageResource)
            findViewById<ImageView>(R.id.kx_image_view)!!.setImageResource(R.drawable.cal_bottom_kx_icon_uncheck)
            findViewById<ImageView>(R.id.tools_image_view)!!.setImageResource(R.drawable.cal_bottom_tools_icon_uncheck)
            findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setTitleText("计算器")
            // isDark comes from the base class; a dark bar gets the light icon variants.
            if (isDark()) {
                findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setLeftButtonResource(R.drawable.main_more_light_icon)
                findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setRightButtonResource(R.drawable.main_module_light_icon)
            } else {
                findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setLeftButtonResource(R.drawable.main_more_icon)
                findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setRightButtonResource(R.drawable.main_module_icon)
            }

        } else if (index == 1) {
            findViewById<DrawerLayout>(R.id.drawer_layout)!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            changeFragment(1)
            findViewById<ImageView>(R.id.kx_image_view)!!.setImageResource(bottomKxImageResource)
            findViewById<ImageView>(R.id.bz_image_view)!!.setImageResource(R.drawable.cal_bottom_bz_icon_uncheck)
            findViewById<ImageView>(R.id.tools_image_view)!!.setImageResource(R.drawable.cal_bottom_tools_icon_uncheck)
            findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setTitleText("科学计算器")
            if (isDark()) {
                findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setLeftButtonResource(R.drawable.main_more_light_icon)
                findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setRightButtonResource(R.drawable.main_module_light_icon)
            } else {
                findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setLeftButtonResource(R.drawable.main_more_icon)
                findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setRightButtonResource(R.drawable.main_module_icon)
            }
        } else {
            // Locked closed so the history drawer cannot be swiped open on the tools page.
            findViewById<DrawerLayout>(R.id.drawer_layout)!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            findViewById<ImageView>(R.id.tools_image_view)!!.setImageResource(bottomToolsImageResource)
            findViewById<ImageView>(R.id.bz_image_view)!!.setImageResource(R.drawable.cal_bottom_bz_icon_uncheck)
            findViewById<ImageView>(R.id.kx_image_view)!!.setImageResource(R.drawable.cal_bottom_kx_icon_uncheck)
            findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setTitleText(resources.getString(R.string.all_g))
            if (isDark()) {
                findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setLeftButtonResource(R.drawable.main_back_light_icon)
                findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setRightButtonResource(R.drawable.main_more_light_icon)
            } else {
                findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setLeftButtonResource(R.drawable.main_back_icon)
                findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setRightButtonResource(R.drawable.main_more_icon)
            }
            changeFragment(2)
        }
    }

    /**
     * Uploads device info at most once per day after a success. The stored stamp and device_id are
     * written only when both the built info and a server result exist. Any failure is swallowed,
     * including an exception from the call or a null body, and the next launch tries again.
     */
    private fun reportDeviceInfo() {
        val reportDeviceTime = DataShare.getString("report_device_time", "")
        val currentTime = simpleDateFormat.format(System.currentTimeMillis())
        if (reportDeviceTime < currentTime) {
            // The network call is synchronous (execute), so it runs on its own thread, off the
            // main thread.
            Thread(Runnable {
                var deviceInfo: DeviceInfo? = null
                var deviceInfoResult: DeviceInfoResult? = null
                try {
                    val globalDeviceInfo = GlobalInfoManager.getInstance().getDeviceInfo()
                    // A device_id saved by an earlier report is sent back as userIdentify, so
                    // later reports carry the same identity.
                    if (!TextUtils.isEmpty(DataShare.getString("device_id", ""))) {
                        globalDeviceInfo.userIdentify = DataShare.getString("device_id", "")
                    }
                    deviceInfo = DeviceInfoReportWork().getDeviceInfo(this@MainActivity, globalDeviceInfo)
                    val deviceInfoResponse = NetManager.getUserHttpService().uploadDeviceInfo("",
                        GlobalInfoManager.getInstance().getGlobalParams(), deviceInfo).execute().body()
                    // A null body throws here and is caught like any other failure, which leaves
                    // deviceInfoResult null.
                    deviceInfoResult = deviceInfoResponse!!.result
                } catch (e: Exception) {
                }
                if (deviceInfo != null && deviceInfoResult != null) {
                    Log.e("000000", "deviceInfoResult.deviceIdentify=${deviceInfoResult.deviceIdentify}")
                    DataShare.putString("report_device_time", simpleDateFormat.format(System.currentTimeMillis()))
                    // The server's identifier is copied into the info object, then saved as
                    // device_id for the next report.
                    deviceInfo.deviceIdentify = deviceInfoResult.deviceIdentify
                    DataShare.putString("device_id", deviceInfo.deviceIdentify)
                }
            }).start()
        }

    }

    /**
     * Shows the key-tone icon for sound modes 1 to 3; any other stored value leaves the icon as it
     * was. Nothing happens before initCalMenu has set keyToneIconView.
     */
    fun updateCalMenu() {
        if (keyToneIconView != null) {
            when (DataShare.getValue("cal_sound_mode")) {
                1 -> keyToneIconView!!.setBackgroundResource(R.drawable.key_tone_icon_1)
                2 -> keyToneIconView!!.setBackgroundResource(R.drawable.key_tone_icon_2)
                3 -> keyToneIconView!!.setBackgroundResource(R.drawable.key_tone_icon_3)
            }
        }
    }

    /**
     * 计算器设置
     */
    fun initCalMenu() {
        // The popup and its listeners are built only once. The code after this block runs on every
        // call and resyncs the switches with stored state and current permissions. A stored sound
        // mode of 0 is first turned into the default mode 1.
        if (calMenuPop == null) {
            if (DataShare.getValue("cal_sound_mode") == 0) {
                DataShare.putValue("cal_sound_mode", 1)
            }
            calMenuBinding = CalPopupMenuLayoutBinding.inflate(LayoutInflater.from(this@MainActivity), null, false)
            // The two -2 arguments equal the platform WRAP_CONTENT value.
            calMenuPop = CustomPopupWindow(this@MainActivity, calMenuBinding!!.root, -2, -2)
            calMenuPop!!.contentView = calMenuBinding!!.root

            calMenuBinding!!.userMenu.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    calMenuPop!!.dismiss()
                    val intent = Intent(this@MainActivity, SettingActivity::class.java)
                    startActivity(intent)
                }
            })
            // Kept so updateCalMenu can later repaint the key-tone icon.
            keyToneIconView = calMenuBinding!!.keyToneIconView
            calMenuBinding!!.keyToneSettingsView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    calMenuPop!!.dismiss()
                    KeyToneSettingsFragment().show(supportFragmentManager, "")
                }
            })

            calMenuBinding!!.historyButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    calMenuPop!!.dismiss()
                    val historyButton = findViewById<DrawerLayout>(R.id.drawer_layout)
                    historyButton!!.openDrawer(Gravity.LEFT)
                }
            })
            // showFloatCalView may finish this activity once the floating calculator is asked to
            // open.
            calMenuBinding!!.floatCalButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    calMenuPop!!.dismiss()
                    showFloatCalView()
                }
            })
            calMenuBinding!!.menu9696Button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    calMenuPop!!.dismiss()
                    val intent = Intent(this@MainActivity, AmusementActivity::class.java)
                    startActivity(intent)
                }
            })
            calMenuBinding!!.permissionButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    calMenuPop!!.dismiss()
                    PermissionDialogFragment().show(supportFragmentManager, "permission")
                }
            })
            calMenuBinding!!.floatButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    calMenuPop!!.dismiss()
                    // Flipping the switch fires its OnCheckedChangeListener below, which does the
                    // real work.
                    calMenuBinding!!.floatSwitch.isChecked = !calMenuBinding!!.floatSwitch.isChecked
                }
            })
            calMenuBinding!!.floatSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    if (isChecked) {// 从关状态跳到开状态
                        if (XXPermissions.isGranted(this@MainActivity, "android.permission.SYSTEM_ALERT_WINDOW")
                            && Tools.isAccessibilitySettingsOn(this@MainActivity)) {
                            DataShare.putValue("state_float_open", 1)
                            showFloatWindow()
                        } else {
                            // 从关状态跳到开状态，没权限，弹出权限弹窗，同时关闭switch
                            calMenuBinding!!.floatSwitch.isChecked = false
                            // Setting the switch to false just above re-enters this listener with
                            // isChecked false. That call already stores 0 and broadcasts the close
                            // action before the dialog appears.
                            showPermissionDialog()
                            DataShare.putValue("state_float_open", 0)
                        }
                    } else {// 从开状态跳到关状态
                        // Also reached from the resync at the end of initCalMenu when a switch
                        // left on has lost its permissions.
                        DataShare.putValue("state_float_open", 0)
                        closeFloatWindow()
                    }
                }
            })

            calMenuBinding!!.darkSettingButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    calMenuPop!!.dismiss()
                    calMenuBinding!!.darkSettingSwitch.isChecked = !calMenuBinding!!.darkSettingSwitch.isChecked
                }
            })
            calMenuBinding!!.darkSettingSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    if (isChecked) {// 从关状态跳到开状态
                        DataShare.putValue("user_dark_model", 1)
                    } else {
                        DataShare.putValue("user_dark_model", 0)
                    }
                    updateViewForDark()
                    // The theme is applied first, then the page is refreshed. mIndex is set to -1
                    // so changeFragment sees a different index and navigates again instead of
                    // skipping.
                    val index = mIndex
                    mIndex = -1
                    updateView(index)
                }
            })
            // The listener is already attached. If the stored value differs from the switch, this
            // assignment fires it, which rewrites the same value and refreshes theme and page.
            calMenuBinding!!.darkSettingSwitch.isChecked = DataShare.getValue("user_dark_model") == 1

            calMenuBinding!!.menuMoreButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    calMenuPop!!.dismiss()
                    RecommendDialogFragment().show(supportFragmentManager, "")
                }
            })
        }
        // The stored state is cleared whenever it is off or either permission is missing, so
        // state_float_open stays 1 only while the window can really be shown.
        val state = DataShare.getValue("state_float_open") == 1
        if (!state || !XXPermissions.isGranted(this@MainActivity, "android.permission.SYSTEM_ALERT_WINDOW")
            || !Tools.isAccessibilitySettingsOn(this@MainActivity)) {
            DataShare.putValue("state_float_open", 0)
        }
        // Assigned while the listeners are attached. A change from off to on runs showFloatWindow,
        // a change from on to off runs closeFloatWindow, and setting the same value fires nothing.
        calMenuBinding!!.floatSwitch.isChecked = state && XXPermissions.isGranted(this@MainActivity, "android.permission.SYSTEM_ALERT_WINDOW")
                && Tools.isAccessibilitySettingsOn(this@MainActivity)
        calMenuBinding!!.darkSettingSwitch.isChecked = DataShare.getValue("user_dark_model") == 1

        // When showAdForAuditing is false, the recommendation entry, the menu9696Button entry and
        // their dividers are hidden. Nothing in this method sets them back to VISIBLE on the
        // reused popup.
        if (!AdManager.instance.showAdForAuditing(this)) {
            calMenuBinding!!.menuMoreButton.visibility = View.GONE
            calMenuBinding!!.menu9696Button.visibility = View.GONE
            calMenuBinding!!.dividerView1.visibility = View.GONE
            calMenuBinding!!.dividerView2.visibility = View.GONE
        }
    }

    /**
     * 系列模块设置
     */
    fun initModuleMenu() {
        // Same build-once-then-resync pattern as initCalMenu, for the menu shown on the tools
        // page.
        if (moduleMenuPop == null) {
            moduleMenuBinding = ModulePopupMenuLayoutBinding.inflate(LayoutInflater.from(this@MainActivity), null, false)
            moduleMenuPop = CustomPopupWindow(this@MainActivity, moduleMenuBinding!!.root, -2, -2)
            moduleMenuPop!!.contentView = moduleMenuBinding!!.root

            // Some views here are looked up by id on the binding root instead of through binding
            // fields.
            moduleMenuBinding!!.root.findViewById<View>(R.id.settings_button)!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    moduleMenuPop!!.dismiss()
                    val intent = Intent(this@MainActivity, SettingActivity::class.java)
                    startActivity(intent)
                }
            })

            moduleMenuBinding!!.root.findViewById<View>(R.id.menu_ad_button)!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    moduleMenuPop!!.dismiss()
                    val intent = Intent(this@MainActivity, AmusementActivity::class.java)
                    startActivity(intent)
                }
            })
            moduleMenuBinding!!.permissionButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    moduleMenuPop!!.dismiss()
                    PermissionDialogFragment().show(supportFragmentManager, "permission")
                }
            })
            moduleMenuBinding!!.floatButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    moduleMenuPop!!.dismiss()
                    moduleMenuBinding!!.floatSwitch.isChecked = !moduleMenuBinding!!.floatSwitch.isChecked
                }
            })
            moduleMenuBinding!!.floatSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    if (isChecked) {// 从关状态跳到开状态
                        if (XXPermissions.isGranted(this@MainActivity, "android.permission.SYSTEM_ALERT_WINDOW")
                            && Tools.isAccessibilitySettingsOn(this@MainActivity)) {
                            DataShare.putValue("state_float_open", 1)
                            showFloatWindow()
                        } else {
                            // 从关状态跳到开状态，没权限，弹出权限弹窗，同时关闭switch
                            moduleMenuBinding!!.floatSwitch.isChecked = false
                            showPermissionDialog()
                            DataShare.putValue("state_float_open", 0)
                        }
                    } else {// 从开状态跳到关状态
                        DataShare.putValue("state_float_open", 0)
                        closeFloatWindow()
                    }
                }
            })

            moduleMenuBinding!!.darkSettingButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    moduleMenuPop!!.dismiss()
                    moduleMenuBinding!!.darkSettingSwitch.isChecked = !moduleMenuBinding!!.darkSettingSwitch.isChecked
                }
            })
            moduleMenuBinding!!.darkSettingSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    if (isChecked) {// 从关状态跳到开状态
                        DataShare.putValue("user_dark_model", 1)
                    } else {
                        DataShare.putValue("user_dark_model", 0)
                    }
                    // Unlike the calculator menu, this switch only reapplies the theme; the tools
                    // page is not navigated again.
                    updateViewForDark()
                }
            })
            moduleMenuBinding!!.darkSettingSwitch.isChecked = DataShare.getValue("user_dark_model") == 1

            moduleMenuBinding!!.menuMoreButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    moduleMenuPop!!.dismiss()
                    RecommendDialogFragment().show(supportFragmentManager, "")
                }
            })
        }
        // Same normalisation and resync as in initCalMenu, with the same listener side effects
        // when a switch flips.
        val state = DataShare.getValue("state_float_open") == 1
        if (!state || !XXPermissions.isGranted(this@MainActivity, "android.permission.SYSTEM_ALERT_WINDOW")
            || !Tools.isAccessibilitySettingsOn(this@MainActivity)) {
            DataShare.putValue("state_float_open", 0)
        }
        moduleMenuBinding!!.floatSwitch.isChecked = state && XXPermissions.isGranted(this@MainActivity, "android.permission.SYSTEM_ALERT_WINDOW")
                && Tools.isAccessibilitySettingsOn(this@MainActivity)
        moduleMenuBinding!!.darkSettingSwitch.isChecked = DataShare.getValue("user_dark_model") == 1

        if (!AdManager.instance.showAdForAuditing(this)) {
            moduleMenuBinding!!.menuMoreButton.visibility = View.GONE
            moduleMenuBinding!!.root.findViewById<View>(R.id.menu_ad_button)!!.visibility = View.GONE
            moduleMenuBinding!!.dividerView1.visibility = View.GONE
            moduleMenuBinding!!.root.findViewById<View>(R.id.divider_view_2)!!.visibility = View.GONE
        }
    }

    /**
     * Only announces the change with an implicit broadcast; whichever receiver handles
     * cal_action_float_window_open shows the window.
     */
    private fun showFloatWindow() {
        val intent = Intent()
        intent.action = "cal_action_float_window_open"
        sendBroadcast(intent)
    }

    /**
     * Marked not cancelable, so back and outside taps do not dismiss it.
     */
    private fun showPermissionDialog() {
        val permissionDialogFragment = PermissionDialogFragment()
        permissionDialogFragment.isCancelable = false
        permissionDialogFragment.show(supportFragmentManager, "permission")
    }

    /**
     * Counterpart of showFloatWindow; sends the close action.
     */
    private fun closeFloatWindow() {
        val intent = Intent()
        intent.action = "cal_action_float_window_close"
        sendBroadcast(intent)
    }

    /**
     * Shown from onCreate on first launch only, and it cannot be cancelled.
     */
    private fun showSecretDialog() {
        val dialog = PermissionDialog.Builder(this@MainActivity).create()
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Counts launches in use_count_for_ad. The first two launches raise the count from 0 to 2. The
     * third sees 2, shows the dialog, stores the month and raises the count to 3. After that the
     * count stays above 2, and the dialog returns only when the yyyy-MM string differs from the
     * stored one.
     */
    private fun showCommentUs() {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM")
        var count = DataShare.getValue("use_count_for_ad")
        if (count <= 2) {
            if (count == 2) {
                showCommentUsDialog()
                DataShare.putString("use_month", simpleDateFormat.format(Date(System.currentTimeMillis())))
            }
            count ++
            DataShare.putValue("use_count_for_ad", count)
        } else {
            val useMonth = DataShare.getString("use_month", "")
            val currentMonth = simpleDateFormat.format(Date(System.currentTimeMillis()))
            if (currentMonth != useMonth) {
                showCommentUsDialog()
                DataShare.putString("use_month", currentMonth)
            }
        }
    }

    /**
     * The feedback screen starts with request code 4, which onActivityResult checks before it may
     * show the interstitial.
     */
    private fun showCommentUsDialog() {
        val fragment = CommentOnUsFragment()
        fragment.setButtonRes(R.drawable.click_button_bg_18, R.drawable.click_button_bg_18)
        fragment.setOnItemClickListener(object : CommentOnUsFragment.OnItemClickListener {
            override fun onClick() {
                val intent = Intent(this@MainActivity, UserFeedbackActivity::class.java)
                startActivityForResult(intent, 4)
            }
        })
        fragment.isCancelable = false
        fragment.show(supportFragmentManager, "comment_on_us")
    }

    /**
     * Undoes onCreate's registrations and releases the interstitial. It also resets the
     * companion's float geometry, which otherwise stays alive for the process and would carry into
     * the next instance of this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (moduleInterstitialAd != null) {
            moduleInterstitialAd!!.releaseAd()
            moduleInterstitialAd = null
        }
        unregisterReceiver(floatBroadcastReceiver)
        screenListener.unregisterListener()
        AdvertManager.onDestory()
        checkPermissionOnce = true
        floatCalX = 0
        floatCalY = 0
        floatCalWidth = 0
        floatCalHeight = 0
        floatAlpha = 0f
        /**
         * 程序退出时删除数据
         */
        deleteCache()
    }

    /**
     * 删除方法 这里只会删除cache缓存数据
     */
    private fun deleteCache() {
        // Removes the entries directly inside the internal cache directory, then those in the
        // primary external cache directory when external storage is mounted. File.delete removes
        // only a file or an empty folder, so a subfolder that still holds files stays.
        Log.e("333333", "deleteCache")
        // 得到内层存储的缓存目录
        if (cacheDir != null && cacheDir.exists() && cacheDir.isDirectory) {
            val filesTmp = cacheDir.listFiles()
            for (file in filesTmp) {
                // 删除所有文件
                file.delete()
            }
        }
        // 判断sd卡是否存在
        val sdPath = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        // 获取外部缓存文件夹
        val files = externalCacheDirs
        if (sdPath && files != null) {
            // 删除外层缓存
            if (externalCacheDir!!.exists() && externalCacheDir!!.isDirectory) {
                val filesTmp1 = externalCacheDir!!.listFiles()
                for (filef in filesTmp1) {
                    filef.delete()
                }
            }
        }
    }

    fun goToCal() {
        updateView(0)
    }

    private fun initExitDialog() {
    }

    /**
     * On unlock, opens SplashActivity unless isScreenOffShow or the base-class flags isHomeClick
     * or isRecentClick are set. onResume clears isScreenOffShow, so a later unlock can open it
     * again.
     */
    private val screenStateListener: ScreenListener.ScreenStateListener = object : ScreenListener.ScreenStateListener {
        override fun onScreenOn() {}
        override fun onScreenOff() {}
        override fun onUserPresent() {
            if (!isScreenOffShow && !isHomeClick && !isRecentClick) {
                isScreenOffShow = true

                val intent = Intent(this@MainActivity, SplashActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * After the feedback screen returns result 5, nextInt(100) gives 0 to 99, and 0 to 29 show the
     * interstitial: a 30-in-100 chance. The ad object is kept so onDestroy can release it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4) {
            if (resultCode == 5) {
                val number = Random().nextInt(100)
                if (number < 30) {
                    moduleInterstitialAd = AdManager.instance.showGMInterstitialAd(this, "YOUR_INTERSTITIAL_AD_ID", ActivityResultAdListener())
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 0 equals PackageManager.PERMISSION_GRANTED. Only the first result for this request code
        // is checked before AdvertManager downloads.
        if (requestCode == 2166785 && grantResults.isNotEmpty() && grantResults[0] == 0) {
            AdvertManager.getInstance(this).download()
        }
    }

    /**
     * Each return to the main screen broadcasts action_cal_float_close, clears the unlock guard,
     * then reapplies theme and page. updateViewForDark must come before updateView, since it sets
     * the icon resources updateView draws. On the first resume mIndex is still 0, so
     * changeFragment skips navigation and only title, icons and drawer lock are set.
     */
    override fun onResume() {
        super.onResume()
        val intent = Intent()
        intent.action = "action_cal_float_close"
        sendBroadcast(intent)
        isScreenOffShow = false
        updateViewForDark()
        updateView(mIndex)
    }

    private fun updateViewForDark() {
        // Dark applies when the user forced it (user_dark_model 1), or when system-follow is on
        // (system_dark_model 1) and the system is dark. For example, 0 and 1 with a dark system
        // give dark. Otherwise USER_THEME 1 uses icon set 3, 2 uses set 2, and any other value
        // uses set 1, the same set dark mode uses.
        val isDarkMode = (DataShare.getValue("user_dark_model") == 1) || (DataShare.getValue("system_dark_model") == 1 && DarkUtils.getDarkModeStatus(this))
        if (isDarkMode) {
            setWindowStatusBarColor(this, ej.easyjoy.common.R.color.black)
            findViewById<View>(R.id.bottom_divider_view)!!.setBackgroundResource(R.color.main_bg_color_dark_1)
            findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setRootBackgroundResource(ej.easyjoy.common.R.color.black)
            findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setTitleTextColor(ej.easyjoy.common.R.color.white)
            findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setRootBackgroundResource(ej.easyjoy.common.R.color.black)
            findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setLeftButtonResource(R.drawable.main_delete_light_icon)
            findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setRightButtonResource(R.drawable.main_back_right_light_icon)
            findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setTitleTextColor(ej.easyjoy.common.R.color.white)
            rootGroup!!.setBackgroundResource(R.color.main_bg_color_dark)
            findViewById<LinearLayout>(R.id.left_view)!!.setBackgroundResource(R.color.main_bg_color_dark)
            bottomBzImageResource = R.drawable.cal_bottom_bz_icon_1
            bottomKxImageResource = R.drawable.cal_bottom_kx_icon_1
            bottomToolsImageResource = R.drawable.cal_bottom_tools_icon_1
        } else if (DataShare.getValue("USER_THEME") == 1) {
            setWindowStatusBarColor(this, ej.easyjoy.common.R.color.white)
            findViewById<View>(R.id.bottom_divider_view)!!.setBackgroundResource(R.color.cal_input_divider_color)
            findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setRootBackgroundResource(ej.easyjoy.common.R.color.white)
            findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setTitleTextColor(R.color.main_text_light_color)
            findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setRootBackgroundResource(ej.easyjoy.common.R.color.white)
            findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setLeftButtonResource(R.drawable.main_delete_icon)
            findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setRightButtonResource(R.drawable.main_back_right_icon)
            findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setTitleTextColor(R.color.main_text_light_color)
            rootGroup!!.setBackgroundResource(ej.easyjoy.common.R.color.white)
            findViewById<LinearLayout>(R.id.left_view)!!.setBackgroundResource(ej.easyjoy.common.R.color.white)
            bottomBzImageResource = R.drawable.cal_bottom_bz_icon_3
            bottomKxImageResource = R.drawable.cal_bottom_kx_icon_3
            bottomToolsImageResource = R.drawable.cal_bottom_tools_icon_3
        } else if (DataShare.getValue("USER_THEME") == 2) {
            setWindowStatusBarColor(this, ej.easyjoy.common.R.color.white)
            findViewById<View>(R.id.bottom_divider_view)!!.setBackgroundResource(R.color.cal_input_divider_color)
            findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setRootBackgroundResource(ej.easyjoy.common.R.color.white)
            findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setTitleTextColor(R.color.main_text_light_color)
            findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setRootBackgroundResource(ej.easyjoy.common.R.color.white)
            findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setLeftButtonResource(R.drawable.main_delete_icon)
            findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setRightButtonResource(R.drawable.main_back_right_icon)
            findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setTitleTextColor(R.color.main_text_light_color)
            rootGroup!!.setBackgroundResource(ej.easyjoy.common.R.color.white)
            findViewById<LinearLayout>(R.id.left_view)!!.setBackgroundResource(ej.easyjoy.common.R.color.white)
            bottomBzImageResource = R.drawable.cal_bottom_bz_icon_2
            bottomKxImageResource = R.drawable.cal_bottom_kx_icon_2
            bottomToolsImageResource = R.drawable.cal_bottom_tools_icon_2
        } else {
            setWindowStatusBarColor(this, ej.easyjoy.common.R.color.white)
            findViewById<View>(R.id.bottom_divider_view)!!.setBackgroundResource(R.color.cal_input_divider_color)
            findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setRootBackgroundResource(ej.easyjoy.common.R.color.white)
            findViewById<CustomTitleBar>(R.id.main_title_bar)!!.setTitleTextColor(R.color.main_text_light_color)
            findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setRootBackgroundResource(ej.easyjoy.common.R.color.white)
            findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setLeftButtonResource(R.drawable.main_delete_icon)
            findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setRightButtonResource(R.drawable.main_back_right_icon)
            findViewById<CustomTitleBar>(R.id.history_title_bar)!!.setTitleTextColor(R.color.main_text_light_color)
            rootGroup!!.setBackgroundResource(ej.easyjoy.common.R.color.white)
            findViewById<LinearLayout>(R.id.left_view)!!.setBackgroundResource(ej.easyjoy.common.R.color.white)
            bottomBzImageResource = R.drawable.cal_bottom_bz_icon_1
            bottomKxImageResource = R.drawable.cal_bottom_kx_icon_1
            bottomToolsImageResource = R.drawable.cal_bottom_tools_icon_1

        }
        // Broadcast on every call, even when nothing changed, with the dark flag and the raw
        // USER_THEME value.
        val intent = Intent()
        intent.action = "action_user_dark_model"
        intent.putExtra("user_dark_key",  isDarkMode)
        intent.putExtra("user_theme_key", DataShare.getValue("USER_THEME"))
        sendBroadcast(intent)
    }

    /**
     * With both permissions, it asks for the floating calculator and closes this screen through
     * the base class's finishWithNoCode; otherwise it shows the permission dialog and stays open.
     */
    private fun showFloatCalView() {
        // 权限
        if (XXPermissions.isGranted(this@MainActivity, "android.permission.SYSTEM_ALERT_WINDOW")
            && Tools.isAccessibilitySettingsOn(this@MainActivity)) {
            val intent = Intent()
            intent.action = "action_cal_float_open"
            sendBroadcast(intent)
            finishWithNoCode()
        } else {
            showPermissionDialog()
        }
    }

    private fun showSuccess(curr: String, next: String) {
        // The message is the success text followed by curr, a hyphen and next.
        RechargeDialog.Builder(this@MainActivity).setTitle(getString(R.string.permission_title_new))
                .setMessage(getString(R.string.recharge_success_warn) + curr + "-" + next)
                .setPositiveButton(getString(R.string.recharge_success_button), SuccessDialogListener).create().show()
    }

    private fun showPermissionNew(message: String) {
        // Blocking prompt: not cancelable, and back is handled by PermissionKeyListener. The
        // positive button resets checkPermissionOnce and opens this app's settings page.
        dialog = RechargeDialog.Builder(this@MainActivity)
                .setTitle(getString(R.string.permission_title_new)).setMessage(message)
                .setPositiveButton(getString(R.string.permission_button_new), DialogInterface.OnClickListener { dialogInterface, _ ->
                    checkPermissionOnce = true
                    toSelfSetting(this@MainActivity)
                    dialogInterface.dismiss()
                }).create()
        dialog!!.setOnKeyListener(PermissionKeyListener(this))
        dialog!!.setCancelable(false)
        dialog!!.show()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onBackPressed() {
        // Order matters. An open drawer is closed first, then the tools page returns to the last
        // calculator. Only on a calculator page with no drawer open does back exit, by the mode
        // chosen in onCreate.
        if (findViewById<DrawerLayout>(R.id.drawer_layout)!!.isDrawerOpen(Gravity.LEFT)
            || findViewById<DrawerLayout>(R.id.drawer_layout)!!.isDrawerOpen(Gravity.RIGHT)) {
            // Close the navigation drawer
            findViewById<DrawerLayout>(R.id.drawer_layout)!!.closeDrawers()
        } else {
            if (mIndex == 2) {
                updateView(mCalIndex)
                return
            }
            if (isExitByDialog) {
                showExitDialog()
            } else {
                exitByBackTwice()
            }
        }
    }

    /**
     * The first back press shows "再按一次退出"; a second one within two seconds finishes.
     */
    private fun exitByBackTwice() {
        if (bIsKeyClicked) {
            // Drops the pending two-second reset so it cannot run after finish.
            backHandler.removeCallbacksAndMessages(null)
            finish()
        } else {
            bIsKeyClicked = true
            Toast.makeText(this, resources.getString(R.string.exit), Toast.LENGTH_SHORT).show()
            backHandler.postDelayed({ bIsKeyClicked = false }, 2000)
        }
    }

    private fun showExitDialog() {
        // Sets the exit dialog's native ad id and its two button backgrounds before showing it.
        val exitDialogFragment = ExitDialogFragment()
        exitDialogFragment.setNativeAdId("YOUR_EXIT_NATIVE_AD_ID")
        exitDialogFragment.setButtonRes(R.drawable.click_button_bg_17, R.drawable.click_button_bg_18)
        exitDialogFragment.show(supportFragmentManager, "exit")
    }

    private fun changeFragment(position: Int) {
        // Navigates only when position differs from mIndex, and records mIndex before navigating.
        // Positions 0 and 1 also store mCalIndex, so after a visit to tools (any other position)
        // the calculator to return to is known.
        if (mIndex != position) {
            mIndex = position
            // Each page replaces the one shown, so the back stack holds one page only.
            val options = NavOptions.Builder().setPopUpTo(R.id.fragment_bz, false).setLaunchSingleTop(true).build()
            if (position == 0) {
                mCalIndex = 0
                Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)
                        .navigate(R.id.fragment_bz, null, options)
            } else if (position == 1) {
                mCalIndex = 1
                Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)
                        .navigate(R.id.fragment_kx, null, options)
            } else {
                Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)
                        .navigate(R.id.fragment_tools, null, options)
            }
        }
    }

    fun showSensitivePermissionDialog(onPermissionRequest: OnPermissionRequest) {
        // Permission gate used by the listener classes below. The callback runs at once if the
        // dialog was already shown this month (equal yyyy-MM stamp) or isGranted reports the three
        // permissions granted. Otherwise the month is stamped before the user answers, so the
        // prompt appears at most once a month, and the callback runs only if every permission is
        // granted.
        val currentTime = simpleDateFormat1.format(System.currentTimeMillis())
        val permissions = arrayListOf("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE")
        val permissionDialogShowTime = DataShare.getString("permission_show_time", "")
        if (permissionDialogShowTime != currentTime && !XXPermissions.isGranted(this, permissions)) {
            DataShare.putString("permission_show_time", currentTime)
            val fragment = SensitivePermissionsDialogFragment()
            fragment.isCancelable = false
            fragment.setOnConfirmListener(object : SensitivePermissionsDialogFragment.OnConfirmClickListener {
                override fun onConfirm() {
                    XXPermissions.with(this@MainActivity)
                            .permission(permissions)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                                    if (all) {
                                        onPermissionRequest.onRequest()
                                    } else {
                                        Toast.makeText(this@MainActivity, "获取相应权限失败，请在应用权限设置中开启相关权限", Toast.LENGTH_SHORT).show()
                                    }
                                }

                                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                                    if (never) {
                                        Toast.makeText(this@MainActivity, "被永久拒绝授权，请手动授予存储，电话、定位权限", Toast.LENGTH_SHORT).show()
                                        // A permanent denial sends the user to the system
                                        // permission page for the denied list.
                                        XXPermissions.startPermissionActivity(this@MainActivity, permissions)
                                    } else {
                                        Toast.makeText(this@MainActivity, "获取相应权限失败，请在应用权限设置中开启相关权限", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            })
                }
            })
            fragment.show(supportFragmentManager, "permissions")
        } else{
            onPermissionRequest.onRequest()
        }

    }

    private fun checkSomePermission(): Boolean {
        // 0 equals PackageManager.PERMISSION_GRANTED, so any of the four not granted gives false.
        // Below API 23, where permissions are granted at install, the method returns true.
        if (Build.VERSION.SDK_INT >= 23) {
            val readStorage = ContextCompat.checkSelfPermission(application, "android.permission.READ_EXTERNAL_STORAGE")
            val writeStorage = ContextCompat.checkSelfPermission(application, "android.permission.WRITE_EXTERNAL_STORAGE")
            val readPhoneState = ContextCompat.checkSelfPermission(application, "android.permission.READ_PHONE_STATE")
            val fineLocation = ContextCompat.checkSelfPermission(application, "android.permission.ACCESS_FINE_LOCATION")
            if (readStorage != 0 || writeStorage != 0 || readPhoneState != 0 || fineLocation != 0) {
                return false
            }
        }
        return true
    }

    /**
     * Handles only action_cal_main_close; any other action that reaches it is ignored.
     */
    private val floatBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when (action) {
                "action_cal_main_close" -> finish()
            }
        }
    }

    private fun enableShortcuts() {
        // On API 26 and later, refreshes the screenoff launcher shortcut so it opens
        // ShortCutActivity with the app name in data. ShortcutManager.updateShortcuts changes only
        // shortcuts already published under the same id and does not publish new ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcutManager: ShortcutManager = this.getSystemService(ShortcutManager::class.java)!!
            val intent = Intent(Intent.ACTION_MAIN)
            intent.setClass(this, ShortCutActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.putExtra("data", this.getString(R.string.app_name))

            val shortcutInfo = ShortcutInfo.Builder(this, "screenoff")
                    .setShortLabel("锁屏")
                    .setLongLabel("锁屏")
                    .setIcon(Icon.createWithResource(this, R.drawable.short_cut_icon))
                    .setIntent(intent)
                    .build()
            val shortcuts: MutableList<ShortcutInfo> = ArrayList()
            shortcuts.add(shortcutInfo)
            shortcutManager.updateShortcuts(shortcuts)
        }
    }

    /**
     * True when an app update was found; the user-settings screen shows its badge.
     */
    var appUpdateTips = false

    /**
     * Ad-free (VIP) users may hide the calculators' history line.
     */
    fun isAdFree(): Boolean = AccountManager.isVip()

    /**
     * Returns the same value as isAdFree.
     */
    fun isHistoryStateEnabled(): Boolean = isAdFree()

    /**
     * The calculator tab changed (0 = standard, any other value = scientific); the tools page
     * returns to it.
     */
    fun onTabIndexChanged(index: Int) {
        mCalIndex = if (index == 0) 0 else 1
    }

    /**
     * Clears the badges that point at the user-settings screen once it is opened.
     */
    fun hideUserSettingsTips() {
        // The ?. calls skip any view this layout lacks.
        findViewById<View>(R.id.main_user_subscribe_end_tips_view)?.visibility = View.GONE
        findViewById<View>(R.id.main_app_update_tips_view)?.visibility = View.GONE
    }

    /**
     * Stateless listener that only dismisses the dialog; showSuccess uses it for its button.
     */
    object SuccessDialogListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, which: Int) {
            di.dismiss()
        }
    }

    /**
     * Keeps AdListener's behaviour unchanged for the feedback interstitial.
     */
    class ActivityResultAdListener : AdListener()

    /**
     * Consumes every back-key event, so back cannot close the dialog. Only ACTION_UP counts: the
     * first shows the exit toast and sets bIsKeyClicked, and a second within two seconds dismisses
     * the dialog and finishes the activity. Each counted press schedules its own reset after 2000
     * ms on a new Handler. Other keys return false for default handling.
     */
    class PermissionKeyListener(private var activity: MainActivity) : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                //拦截返回键，两秒内连按两次才退出
                event?.action.also {
                    // also hands the action to this block, or null when event is null, and null
                    // never equals ACTION_UP.
                    if (it == KeyEvent.ACTION_UP) {
                        if (activity.bIsKeyClicked) {
                            dialog?.dismiss()
                            activity.finish()
                        } else {
                            activity.bIsKeyClicked = true
                            Toast.makeText(activity, activity.resources.getString(R.string.exit), Toast.LENGTH_SHORT).show()
                        }
                        Handler().postDelayed({
                            activity.bIsKeyClicked = false
                        }, 2000)
                    }
                }
                return true
            }
            return false
        }
    }

    /**
     * Callback run once showSensitivePermissionDialog lets the action go ahead.
     */
    interface OnPermissionRequest {
        fun onRequest()
    }
}

/**
 * Permission-gated version of the main title bar's left button. It also calls updateCalMenu, so
 * the key-tone icon matches the stored mode before the popup opens.
 */
class CalMenuClickListener(private var activity: MainActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showSensitivePermissionDialog(object : MainActivity.OnPermissionRequest {
            override fun onRequest() {
                if (activity.mIndex == 2) {
                    activity.updateView(activity.mCalIndex)
                } else {
                    activity.initCalMenu()
                    activity.updateCalMenu()
                    activity.calMenuPop!!.showAsDropDown(v)
                }
            }

        })
    }
}

/**
 * Permission-gated version of the main title bar's right button: it opens the module menu on the
 * tools page, otherwise it switches to tools.
 */
class ModuleMenuClickListener( private var activity :MainActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showSensitivePermissionDialog(object : MainActivity.OnPermissionRequest {
            override fun onRequest() {
                if (activity.mIndex == 2) {
                    activity.initModuleMenu()
                    activity.moduleMenuPop!!.showAsDropDown(v)
                } else {
                    activity.updateView(2)
                }
            }

        })
    }

}

/**
 * Requests customPermissions and runs the callback on any grant, partial or full. On denial it
 * runs the callback only when the denied list is as long as the request and the denial is
 * permanent. With three requested, three permanently denied runs it; two denied does nothing.
 */
class ConfirmClickListener(private var activity :MainActivity, private var customPermissions: ArrayList<String>, private var onPermissionRequest: MainActivity.OnPermissionRequest) : SensitivePermissionsDialogFragment.OnConfirmClickListener {

    override fun onConfirm() {
        XXPermissions.with(activity).permission(customPermissions).request(object :
            OnPermissionCallback {

            override fun onGranted(permissions: List<String>?, all: Boolean) {
                onPermissionRequest.onRequest()
            }

            override fun onDenied(permissions: List<String>?, never: Boolean) {
                if (!permissions.isNullOrEmpty() && permissions.size == customPermissions.size && never) {
                    onPermissionRequest.onRequest()
                }
            }
        })

    }

}

/**
 * 底部按钮点击
 */
class BottomButtonListener0(private var activity: MainActivity) : View.OnClickListener {
    /**
     * Permission-gated switch to the standard calculator page.
     */
    @SuppressLint("CheckResult")
    override fun onClick(v: View?) {
        activity.showSensitivePermissionDialog(object : MainActivity.OnPermissionRequest {
            override fun onRequest() {
                activity. updateView(0)
            }
        })
    }
}
class BottomButtonListener1 (private var activity: MainActivity): View.OnClickListener {
    /**
     * Permission-gated switch to the scientific calculator page.
     */
    @SuppressLint("CheckResult")
    override fun onClick(v: View?) {
        activity. showSensitivePermissionDialog(object : MainActivity.OnPermissionRequest {
            override fun onRequest() {
                activity. updateView(1)
            }
        })
    }
}
class BottomButtonListener2( private  var  activity: MainActivity): View.OnClickListener {
    /**
     * Permission-gated switch to the tools page.
     */
    @SuppressLint("CheckResult")
    override fun onClick(v: View?) {
        activity.  showSensitivePermissionDialog(object : MainActivity.OnPermissionRequest {
            override fun onRequest() {
                activity.  updateView(2)
            }
        })
    }
}
