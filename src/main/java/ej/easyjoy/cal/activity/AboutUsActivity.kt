/*
 * Builds the about screen: it themes the title bar for dark or light mode, shows the version, and
 * wires each row to an external action or another screen. A hidden tap counter on the app image
 * loads the stored device id and the user id on a background coroutine, then shows them on the
 * main thread, where tapping either one copies its value. The isShowAppUpdateTipsView flag starts
 * from the launching intent and is later overwritten by the update-check callback.
 */
package ej.easyjoy.cal.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.support.NmAppSupport
import ej.easyjoy.base.BaseSlideFinishActivity
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.db.CalDatabase
import ej.easyjoy.utils.BaseUtils
import ej.easyjoy.wxpay.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AboutUsActivity : BaseSlideFinishActivity() {
    /**
     * Mirrors whether the update tip is shown; set from the "show_app_update_tips" extra and
     * replaced by each update-check result.
     */
    private var isShowAppUpdateTipsView = false

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        isShowAppUpdateTipsView = intent.getBooleanExtra("show_app_update_tips", false)
        // Dark styling applies when the user forced dark mode (1), or when following the system is
        // on (1) and the system is currently dark; any other combination gets the light styling.
        if (DataShare.getValue("user_dark_model") == 1 ||
            (DataShare.getValue("system_dark_model") == 1 && DarkUtils.getDarkModeStatus(this))) {
            title_bar.setLeftButtonResource(R.drawable.main_back_light_icon)
            title_bar.setTitleTextColor(R.color.white)
            title_bar.setRootBackgroundResource(R.color.black)
        } else {
            title_bar.setLeftButtonResource(R.drawable.main_back_icon)
            title_bar.setTitleTextColor(R.color.main_text_light_color)
            title_bar.setRootBackgroundResource(R.color.white)
        }
        title_bar.setTitleText(getString(R.string.about_us))
        title_bar.setLeftButtonOnclickListener { finish() }

        version_name.text = resources.getString(R.string.version) + " " + Tools.getVersionName(this)
        // Tapping the app image five times reveals the device id and user id
        var clickCount = 0
        about_us_app_image.setOnClickListener {
            // The check runs before the increment, so taps one to four raise the count from 0 to 4
            // and the fifth tap sees 4 and triggers the load.
            if (clickCount >= 4) {
                // Disabling the image until the main-thread block re-enables it stops further taps
                // from starting overlapping loads.
                about_us_app_image.isClickable = false
                clickCount = 0
                lifecycleScope.launch(Dispatchers.IO) {
                    val deviceId = DataShare.getString("device_id")
                    // Placeholder kept when no user matches the stored token or its userId is
                    // empty; the user-id click handler compares against this same text to skip
                    // copying.
                    var userId = "无"
                    val user = CalDatabase.get().getUserDao().getUserByToken(DataShare.getString("cal_user_token_key", ""))
                    if (user !== null) {
                        if (!TextUtils.isEmpty(user.userId)) {
                            userId = user.userId
                        }
                    }
                    // View updates must happen on the main thread, so the IO result is handed back
                    // here.
                    withContext(Dispatchers.Main) {
                        device_id_view.visibility = View.VISIBLE
                        user_id_view.visibility = View.VISIBLE
                        device_id_view.text = "DEVICE_ID: ${deviceId}"
                        user_id_view.text = "USER_ID: ${userId}"
                        about_us_app_image.isClickable = true
                    }
                }
            }
            clickCount++
        }
        device_id_view.setOnClickListener {
            // Splitting "DEVICE_ID: abc" on the prefix yields ["", "abc"], so index 1 is the bare
            // id; this relies on the text having been set with that prefix.
            val split = device_id_view.text.toString().split("DEVICE_ID: ")
            val deviceId = split[1]
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clp = ClipData.newPlainText("HSFAppDemoClip", deviceId)
            clipboard.setPrimaryClip(clp)
            Toast.makeText(this, "已复制DEVICE_ID", Toast.LENGTH_SHORT).show()
        }
        user_id_view.setOnClickListener {
            val split = user_id_view.text.toString().split("USER_ID: ")
            val userId = split[1]
            // Nothing is copied when the placeholder is shown instead of a real id.
            if (userId == "无") return@setOnClickListener
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clp = ClipData.newPlainText("HSFAppDemoClip", userId)
            clipboard.setPrimaryClip(clp)
            Toast.makeText(this, "已复制USER_ID", Toast.LENGTH_SHORT).show()
        }

        contact_us.setOnClickListener {
            NmAppSupport.openEmail(this)
        }

        privacy_policy.setOnClickListener {
            startActivity(Intent(this, PrivacyActivity::class.java))
        }

        user_agreement.setOnClickListener {
            startActivity(Intent(this, UserAgreementActivity::class.java))
        }

        our_web_view.setOnClickListener {
            NmAppSupport.openWebsite(this)
        }

        go_qq_view.setOnClickListener {
            NmAppSupport.openSocialLink(this)
        }

        beian_button.setOnClickListener {
            // Copies the button's text before opening the fixed address with ACTION_VIEW, so the
            // text can be pasted on the page that opens.
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clp = ClipData.newPlainText("HSFAppDemoClip", beian_button.text.toString())
            clipboard.setPrimaryClip(clp)
            Toast.makeText(this, "已复制备案号", Toast.LENGTH_SHORT).show()
            val uri = Uri.parse("https://beian.miit.gov.cn/")
            val tourl = Intent(Intent.ACTION_VIEW, uri)
            startActivity(tourl)
        }

        if (isShowAppUpdateTipsView) {
            app_update_tips_view.visibility = View.VISIBLE
        } else {
            app_update_tips_view.visibility = View.GONE
        }
        update_app_group.setOnClickListener {
            // The callback result both toggles the tip view and updates the flag, so they stay in
            // step after each manual check.
            NmAppSupport.checkUpdateNow(this, lifecycleScope, checkUpdateUiCallback = {
                app_update_tips_view.visibility = if (it) View.VISIBLE else View.GONE
                isShowAppUpdateTipsView = it
            })
        }

        save_us_button.setOnClickListener {
            savePicture()
        }
        about_us_image_view.setOnClickListener {
            // Routes taps on the image through the save button so both trigger the same
            // savePicture path.
            save_us_button.performClick()
        }
    }

    private fun savePicture() {
        BaseUtils.saveCompanyWXPicture(this)
    }
}
