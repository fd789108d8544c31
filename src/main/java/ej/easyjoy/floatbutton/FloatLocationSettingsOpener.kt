/*
 * Shows the location settings dialog on every click, with no float-state check, and shows the
 * fragment's interstitial ad when an item in that dialog is clicked.
 */
package ej.easyjoy.floatbutton

import android.view.View

class FloatLocationSettingsOpener(private val fragment: FloatSettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = FloatLocationSettingsFragment()
        dialog.setOnItemClickListener(OnItemClick(this))
        dialog.show(fragment.requireActivity().supportFragmentManager, "")
    }

    class OnItemClick(private val opener: FloatLocationSettingsOpener) : FloatLocationSettingsFragment.OnItemClickListener {
        override fun onClick() {
            opener.fragment.showInterstitialAd()
        }
    }

}
