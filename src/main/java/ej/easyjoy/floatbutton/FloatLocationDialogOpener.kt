/*
 * Opens the start-location dialog only when the stored float state is 1 and otherwise shows a
 * toast asking the user to turn the floating ball on; clicking a dialog item shows the fragment's
 * interstitial ad.
 */
package ej.easyjoy.floatbutton

import android.view.View
import android.widget.Toast
import ej.easyjoy.cal.constant.DataShare

class FloatLocationDialogOpener(private val fragment: FloatSettingsFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        if (DataShare.getValue("state_float_open") == 1) {
            val dialog = FloatLocationDialogFragment()
            dialog.setOnItemClickListener(OnItemClick(this))
            dialog.show(fragment.requireActivity().supportFragmentManager, "start_location")
        } else {
            Toast.makeText(fragment.requireContext(), "请先打开悬浮球", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Keeps the opener only to reach its fragment when a dialog item is clicked.
     */
    class OnItemClick(private val opener: FloatLocationDialogOpener) : FloatLocationDialogFragment.OnItemClickListener {
        override fun onClick() {
            opener.fragment.showInterstitialAd()
        }
    }

}
