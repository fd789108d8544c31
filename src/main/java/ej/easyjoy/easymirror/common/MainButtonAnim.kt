package ej.easyjoy.easymirror.common

import android.view.View
import android.view.animation.AlphaAnimation
import ej.easyjoy.easymirror.databinding.ActivityMirrorBinding

/**
 * Hides or shows the mirror's controls (top bar, bottom bar, light slider, shutter) when the
 * mirror is tapped, with a short fade.
 */
class MainButtonAnim {

    fun hideShowMirrorButton(binding: ActivityMirrorBinding, isHide: Boolean) {
        val views = arrayOf<View>(binding.topArea, binding.bottomArea, binding.rightSeekBarGroup, binding.takePic)
        for (view in views) {
            val anim = if (isHide) AlphaAnimation(1f, 0f) else AlphaAnimation(0f, 1f)
            anim.duration = DURATION
            view.visibility = if (isHide) View.INVISIBLE else View.VISIBLE
            view.startAnimation(anim)
        }
    }

    companion object {
        private const val DURATION = 300L
    }
}
