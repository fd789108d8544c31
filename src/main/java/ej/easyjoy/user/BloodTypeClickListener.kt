/*
 * Opens the blood type picker, preselects the user's saved type if there is one, and on confirm
 * writes the choice to the label, the change listener and the user object.
 */
package ej.easyjoy.user

import android.text.TextUtils
import android.view.View

internal class BloodTypeClickListener(private val activity: UserInfoActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        val bloodChooseDialogFragment = BloodChooseDialogFragment()
        val user = activity.user!!
        if (!TextUtils.isEmpty(user.bloodType)) {
            bloodChooseDialogFragment.userBloodType = user.bloodType!!
        }
        bloodChooseDialogFragment.onConfirmListener =
            object : BloodChooseDialogFragment.OnConfirmListener {
                override fun onConfirm(bloodType: String) {
                    // The label appends 型 to the raw value, so "A" is shown as "A型".
                    activity.binding.bloodTypeView.text = "${bloodType}型"
                    activity.userInfoChangeListener?.onChange()
                    activity.user!!.bloodType = bloodType
                }
            }
        bloodChooseDialogFragment.show(activity.supportFragmentManager, "birthday")
    }

}
