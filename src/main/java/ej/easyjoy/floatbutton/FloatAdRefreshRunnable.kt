/*
 * Loads a native ad into the settings fragment's ad layout, hides that layout when loading fails,
 * and re-posts itself on the fragment's handler.
 */
package ej.easyjoy.floatbutton

import android.view.View
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager

class FloatAdRefreshRunnable(private val fragment: FloatSettingsFragment) : Runnable {
    override fun run() {
        AdManager.instance.showNativeAd(fragment.requireActivity(), fragment.binding.adLayout,
                "AD_PLACEMENT_ID_1", "AD_PLACEMENT_ID_2", 0L, "AD_PLACEMENT_ID_3",
                object : AdListener() {
                    override fun adShow() {}
                    override fun adClick() {}
                    override fun adClose() {}
                    override fun adError(s: String) {
                        super.adError(s)
                        fragment.binding.adLayout.visibility = View.GONE
                    }
                })
        // Reposting this same instance repeats the load every 120000 ms (two minutes) until it is
        // removed from the handler.
        fragment.handler.postDelayed(this, 120000L)
    }

}
