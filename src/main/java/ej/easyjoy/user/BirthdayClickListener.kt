/*
 * Opens the birthday picker dialog for the activity's current user, preloading any saved birthday
 * and handing confirmation to BirthdayConfirmListener.
 */
package ej.easyjoy.user

import android.text.TextUtils
import android.view.View

internal class BirthdayClickListener(private val activity: UserInfoActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        val birthdayChooseDialogFragment = BirthdayChooseDialogFragment()
        val user = activity.user!!
        // Null or empty birthdays skip setBirthday, so nothing is preset.
        if (!TextUtils.isEmpty(user.birthday)) {
            birthdayChooseDialogFragment.setBirthday(user.birthday!!)
        }
        birthdayChooseDialogFragment.setOnConfirmListener(BirthdayConfirmListener(activity))
        birthdayChooseDialogFragment.show(activity.supportFragmentManager, "birthday")
    }

}
