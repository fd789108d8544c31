/*
 * Relaunches MainActivity as the root of a fresh task, clearing the current task's activities,
 * with a fade transition in place of the default animation.
 */
package ej.easyjoy.base

import android.app.Activity
import android.content.Intent
import ej.easyjoy.cal.activity.MainActivity

internal object AppRestarter {

    fun restart(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
