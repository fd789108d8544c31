/*
 * Saves edited profile data when the confirm button is clicked and editing is allowed. The work
 * runs in the activity's lifecycle coroutine on the IO dispatcher. An optional head image upload,
 * the region codes and a joined address are copied onto the activity's user, then sent as a
 * UserInfoRequest through activity.updateUserInfo. On success the local copy is stored through
 * userViewModel, and the Main dispatcher shows the result and resets isCanUpdate.
 */
package ej.easyjoy.user

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.vo.UserInfoRequest
import ej.easyjoy.wxpay.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ConfirmClickListener(private val activity: UserInfoActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        // Moving focus to the button takes it away from whichever view held it before the save
        // starts.
        activity.binding.confirmButton.let {
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            activity.binding.confirmButton.requestFocus()
        }
        // isCanUpdate is cleared after a successful save, so further clicks do nothing until it is
        // set again. A failed save leaves it set, so the user can retry.
        if (activity.isCanUpdate) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                if (activity.user == null) {
                    return@launch
                }
                var updateSuccess = true
                val user = activity.user!!
                // A failed upload or an empty url keeps the previous headImg.
                if (activity.userHeadFile != null) {
                    val data = activity.uploadHeadImage()
                    if (data != null && !TextUtils.isEmpty(data.url)) {
                        user.headImg = data.url
                    }
                }
                if (activity.userProvince != null) {
                    val provinceCode = activity.userProvince!!.code
                    var cityCode = ""
                    if (activity.userCity != null) {
                        // Codes are compared as strings: "", "0" and "-1" sort at or below "0" and
                        // become empty, while "110100" is kept.
                        if (activity.userCity!!.code <= "0") {
                            cityCode = ""
                        } else {
                            cityCode = activity.userCity!!.code
                        }
                    }
                    var areaCode = ""
                    if (activity.userArea != null) {
                        if (activity.userArea!!.code <= "0") {
                            areaCode = ""
                        } else {
                            areaCode = activity.userArea!!.code
                        }
                    }
                    user.provinceCode = provinceCode
                    user.cityCode = cityCode
                    user.areaCode = areaCode
                }
                // Names are joined with no separator, so province "P" and city "C" give "PC".
                var address: String? = null
                if (!TextUtils.isEmpty(activity.userProvince?.name)) {
                    address = activity.userProvince!!.name
                }
                if (!TextUtils.isEmpty(activity.userCity?.name)) {
                    address += activity.userCity!!.name
                }
                if (!TextUtils.isEmpty(activity.userArea?.name)) {
                    address += activity.userArea!!.name
                }
                val userInfoRequest = UserInfoRequest(
                    user.nickname,
                    user.name,
                    user.birthday,
                    user.sex,
                    user.bloodType,
                    user.provinceCode,
                    user.cityCode,
                    user.areaCode,
                    address,
                    user.headImg
                )
                updateSuccess = activity.updateUserInfo(userInfoRequest)
                if (updateSuccess) {
                    // The local user copy is updated only after the server accepts the change.
                    activity.userViewModel!!.updateUser(user)
                }
                // Toasts and button changes must run on the Main dispatcher.
                withContext(Dispatchers.Main) {
                    if (updateSuccess) {
                        Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show()
                        activity.binding.confirmButton.setBackgroundResource(R.drawable.click_button_bg_17)
                        activity.isCanUpdate = false
                    } else {
                        Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show()
                        activity.binding.confirmButton.setBackgroundResource(R.drawable.click_button_bg_18)
                    }

                }
            }
        }
    }

}
