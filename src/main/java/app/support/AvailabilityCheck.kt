package app.support

import android.app.Activity

/** Check run when the user confirms the privacy dialog; false shows the failure toast. */
fun interface AvailabilityCheck {
    fun check(activity: Activity): Boolean
}
