package ej.easyjoy.user

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.c
import com.bumptech.glide.load.resource.bitmap.k
import com.bumptech.glide.p.h
import com.wheelpicker.b

import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.user.weight.AccountCompleteDialogFragment
import ej.easyjoy.vo.User
import ej.easyjoy.wxpay.cn.R

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.y0

internal class UserObserver<T>(
    private val activity: UserInfoActivity
) : Observer<ej.easyjoy.vo.User> {
    override fun onChanged(user: ej.easyjoy.vo.User?) {
        // Returns without touching any view when no token is stored, which is the case after line
        // 172 clears it on password change.
        if (TextUtils.isEmpty(DataShare.getString("cal_user_token_key"))) {
            return
        }
        if (user != null) {
            activity.user = user
            if (!TextUtils.isEmpty(user.headImg)) {
                c.a(activity)
                    .load(user.headImg)
                    .apply(h.bitmapTransform(k()))
                    .apply(h().placeholder(R.drawable.user_head_normal_image_1))
                    .into(activity.binding.headView)
            } else {
                activity.binding.headView.setImageResource(R.drawable.user_head_normal_image_1)
            }
            if (!TextUtils.isEmpty(user.nickname)) {
                activity.binding.nicknameView.text = user.nickname
            }
            if (!TextUtils.isEmpty(user.account)) {
                activity.binding.telephoneView.text = user.account
                activity.binding.telephoneView.visibility = View.VISIBLE
                activity.binding.bindTelView.visibility = View.GONE
            } else {
                activity.binding.telephoneView.visibility = View.GONE
                activity.binding.bindTelView.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(user.email)) {
                activity.binding.emailView.text = user.email
                activity.binding.emailView.visibility = View.VISIBLE
                activity.binding.bindEmailView.visibility = View.GONE
            } else {
                activity.binding.emailView.visibility = View.GONE
                activity.binding.bindEmailView.visibility = View.VISIBLE
            }
            // The unverified-email marker shows only when an email exists and emailCheck is
            // exactly 0.
            if (!TextUtils.isEmpty(user.email) && user.emailCheck == 0) {
                activity.binding.emailCheckView.visibility = View.VISIBLE
            } else {
                activity.binding.emailCheckView.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(user.name)) {
                activity.binding.nameView.text = user.name
            }
            if (user.sex != null) {
                // 0 checks female and any other non-null value checks male. A null sex leaves both
                // buttons as they were.
                if (user.sex != null && user.sex == 0) {
                    activity.binding.femaleButton.isChecked = true
                } else {
                    activity.binding.maleButton.isChecked = true
                }
            }
            if (!TextUtils.isEmpty(user.bloodType)) {
                // Adds the 型 suffix, so "A" is shown as "A型".
                activity.binding.bloodTypeView.text = user.bloodType + "型"
            }
            if (!TextUtils.isEmpty(user.birthday)) {
                activity.binding.birthdayView.text = user.birthday
            }
            // Resolve the user's province/city/area off the main thread, then show the address
            activity.lifecycleScope.launch(y0.b()) {
                activity.mAdministrativeMap = b.a(activity)
                for (provinceVo in activity.mAdministrativeMap!!.a) {
                    // The fields are only assigned on a match, so values from an earlier call stay
                    // when nothing matches. Scanning continues after a match, so with repeated
                    // codes the last one wins.
                    if (provinceVo.b == activity.user!!.provinceCode) {
                        activity.userProvince = provinceVo
                        for (cityVo in provinceVo.c) {
                            if (cityVo.b == activity.user!!.cityCode) {
                                activity.userCity = cityVo
                                for (areaVo in cityVo.c) {
                                    if (areaVo.b == activity.user!!.areaCode) {
                                        activity.userArea = areaVo
                                    }
                                }
                            }
                        }
                    }
                }
                withContext(y0.c()) {
                    // Cities are only searched inside the matched province, and areas inside the
                    // matched city, so the text is "Province", "Province-City" or
                    // "Province-City-Area". When it stays empty, cityView keeps its old text.
                    var address = ""
                    if (activity.userProvince != null) {
                        address = activity.userProvince!!.a
                    }
                    if (activity.userCity != null) {
                        address += "-" + activity.userCity!!.a
                    }
                    if (activity.userArea != null) {
                        address += "-" + activity.userArea!!.a
                    }
                    if (!TextUtils.isEmpty(address)) {
                        activity.binding.cityView.text = address
                    }
                }
            }
        } else {
            // A null user means loading failed, so the screen is closed.
            Toast.makeText(activity, "获取用户信息失败", Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }
}

// Runs in the background; asks the user to complete the account first, otherwise continues with the requested action
internal suspend fun checkAccountCompletedTask(activity: UserInfoActivity, state: Int) {
    val checkAccountCompleteResult = activity.checkAccountPassword()
    withContext(y0.c()) {
        Log.e("fkdjkffkfkfkfk", "checkAccountCompleteResult1111=$checkAccountCompleteResult")
        // The wait dialog is dismissed before branching, so it closes on success, on an incomplete
        // account and on a null result alike.
        activity.dismissWaitDialog()
        if (checkAccountCompleteResult != null) {
            // When result.isEmpty() is true the requested action is replaced by the
            // account-complete dialog, prefilled with the telephone if one is known.
            if (checkAccountCompleteResult.result.isEmpty()) {
                val accountCompleteDialogFragment = AccountCompleteDialogFragment()
                if (!TextUtils.isEmpty(checkAccountCompleteResult.result.account)) {
                    accountCompleteDialogFragment.setTelephone(checkAccountCompleteResult.result.account!!)
                }
                accountCompleteDialogFragment.setOnConfirmListener(
                    AccountCompleteConfirmListener(activity, accountCompleteDialogFragment)
                )
                accountCompleteDialogFragment.show(activity.supportFragmentManager, "account_complete")
            } else {
                // Only 0 (phone), 1 (email) and 2 (password) start an action; any other state does
                // nothing.
                when (state) {
                    0 -> activity.bindTel()
                    1 -> activity.bindEmail()
                    2 -> activity.showUpdatePasswordView()
                }
            }
        } else {
            Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show()
        }
    }
}

internal class AccountCompleteConfirmListener(
    private val activity: UserInfoActivity,
    private val accountCompleteDialogFragment: AccountCompleteDialogFragment
) : AccountCompleteDialogFragment.OnConfirmListener {
    override fun onConfirm(tel: String, password: String) {
        activity.showWaitDialog()
        activity.lifecycleScope.launch(y0.b()) {
            activity.completeAccount(tel, password, accountCompleteDialogFragment)
        }
    }
}

// After a password change the local user data is cleared and the user has to log in again
internal suspend fun clearUserAfterPasswordChangedTask(activity: UserInfoActivity) {
    // Both deletes are keyed by the stored token, so they must run before line 172 blanks it.
    activity.userViewModel!!.deleteUserByToken(DataShare.getString("cal_user_token_key", "")!!)
    activity.userViewModel!!.deleteUserGoodsByToken(DataShare.getString("cal_user_token_key", "")!!)
    withContext(y0.c()) {
        Toast.makeText(activity, "密码修改成功，请重新登录", Toast.LENGTH_SHORT).show()
        DataShare.putValue("cal_user_token_key", "")
        activity.finish()
    }
}

internal class BirthdayConfirmListener(private val activity: UserInfoActivity) :
    BirthdayChooseDialogFragment.OnConfirmListener {
    override fun onConfirm(time: Long) {
        val birthday = activity.simpleDateFormat.format(time)
        activity.binding.birthdayView.text = birthday
        // The listener runs before user.birthday is assigned, so code reading activity.user inside
        // onChange still sees the old value.
        activity.userInfoChangeListener?.onChange()
        activity.user!!.birthday = birthday
    }
}
