/*
 * Supplies separate, nullable show and hide animators for a view shown in a window, each given its
 * layout parameters, the WindowManager and an AnimHost.
 */
package app.popup

import android.animation.Animator
import android.view.View
import android.view.WindowManager
import z3.AnimHost

interface WindowAnimator {

    fun showAnimation(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager, it: AnimHost): Animator?

    fun hideAnimation(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager, it: AnimHost): Animator?
}
