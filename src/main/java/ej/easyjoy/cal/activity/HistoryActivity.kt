/*
 * onCreate lays out the screen and reuses the HistoryFragment that the fragment manager restored
 * into history_content_view, or adds a new one. It wires the title bar's back button to finish and
 * its right button to that fragment's deleteHistory. The colours of the status bar, title bar and
 * background are chosen once, from isDark, in onCreate. finish is overridden, so every way of
 * closing uses the same exit animation.
 */
package ej.easyjoy.cal.activity

import android.os.Bundle
import ej.easyjoy.cal.fragment.HistoryFragment
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R

/**
 * Full-screen calculation history, opened from the history button of the calculators and of the
 * floating calculator: the same list as the main screen's history drawer, with "delete all" in the
 * title bar. Long-pressing an entry deletes it.
 */
class HistoryActivity : BaseActivity() {

    private var historyFragment: HistoryFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.start_history_activity)
        val titleBar = findViewById<CustomTitleBar>(R.id.history_activity_title_bar)!!
        titleBar.setTitleText(getString(R.string.history_title))
        // After a re-creation the restored fragment is found here, so a second one is not stacked
        // on it.
        val fragment = supportFragmentManager.findFragmentById(R.id.history_content_view) as? HistoryFragment
            ?: HistoryFragment().also {
                // commitNow attaches the new fragment before onCreate goes on to wire the buttons
                // to it.
                supportFragmentManager.beginTransaction().add(R.id.history_content_view, it).commitNow()
            }
        historyFragment = fragment
        titleBar.setLeftButtonOnclickListener { finish() }
        // The button calls deleteHistory on whichever fragment was found or added above.
        titleBar.setRightButtonOnclickListener { historyFragment?.deleteHistory() }
        if (isDark()) {
            setWindowStatusBarColor(this, R.color.black)
            titleBar.setRootBackgroundResource(R.color.black)
            titleBar.setTitleTextColor(R.color.white)
            titleBar.setLeftButtonResource(R.drawable.main_back_light_icon)
            titleBar.setRightButtonResource(R.drawable.main_delete_light_icon)
            findViewById<android.view.View>(R.id.history_root_view)!!.setBackgroundResource(R.color.main_bg_color_dark)
        } else {
            setWindowStatusBarColor(this, R.color.white)
            titleBar.setRootBackgroundResource(R.color.white)
            titleBar.setTitleTextColor(R.color.main_text_light_color)
            titleBar.setLeftButtonResource(R.drawable.main_back_icon)
            titleBar.setRightButtonResource(R.drawable.main_delete_icon)
            findViewById<android.view.View>(R.id.history_root_view)!!.setBackgroundResource(R.color.white)
        }
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so it applies to this close: anim_bottom_out for this screen and
        // activity_no_anim for the screen below.
        overridePendingTransition(R.anim.activity_no_anim, R.anim.anim_bottom_out)
    }
}
