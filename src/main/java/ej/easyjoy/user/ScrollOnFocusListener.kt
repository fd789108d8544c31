/*
 * When a view gains focus, waits 500 ms and then scrolls the activity's scroll view to a y offset
 * equal to its measured height.
 */
package ej.easyjoy.user

import android.view.View

class ScrollOnFocusListener(private val activity: UserSignInActivity): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            activity.binding.scrollView.postDelayed(kotlinx.coroutines.Runnable {
                activity.binding.scrollView.scrollTo(0, activity.binding.scrollView.measuredHeight)
            }, 500)
        }
    }
}
