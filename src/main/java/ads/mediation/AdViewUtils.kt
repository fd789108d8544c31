/*
 * Puts an ad view into a container as its only visible child, and reads the screen width in
 * pixels.
 */
package ads.mediation

import android.content.Context
import android.view.View
import android.view.ViewGroup

internal object AdViewUtils {

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * The ad is detached from any old parent first, because Android refuses to add a view that
     * already has a parent.
     */
    fun showAd(
        container: ViewGroup,
        ad: View,
        layoutParams: ViewGroup.LayoutParams? = null
    ) {
        (ad.parent as? ViewGroup)?.removeView(ad)
        container.removeAllViews()
        container.visibility = View.VISIBLE
        if (layoutParams == null) container.addView(ad)
        else container.addView(ad, layoutParams)
    }

}
