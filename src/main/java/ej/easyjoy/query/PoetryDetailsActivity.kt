/*
 * Shows one poem at a time from a list passed in the launching intent and lets the user step
 * backward and forward through that list. onCreate reads the tapped poem and the whole list, turns
 * the poem's position into a list index, and draws it. The last and next buttons move mIndex
 * within the list's bounds and redraw through updateView. A long press copies the poem currently
 * on screen as plain text.
 */
package ej.easyjoy.query

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.core.view.isVisible
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.noise.easyjoy.toolsoundtest.Utils
import ej.easyjoy.wxpay.cn.R

class PoetryDetailsActivity : BaseModuleActivity() {

    /**
     * Zero-based index into the poetry_array list of the poem on screen; all three listeners read
     * or change it.
     */
    private var mIndex = 0

    private fun updateView(poetry: Poetry) {
        poetry_title_view.text = poetry.title
        author_view.text = poetry.author
        var content = poetry.content
        // Every double-quote character is removed before display; a null content throws at the !!.
        if (content!!.indexOf("\"") > -1) {
            content = content.replace("\"", "")
        }
        poetry_content_view.text = content
        val tipsView = arrayListOf(
            tips_1_view,
            tips_2_view,
            tips_3_view,
            tips_4_view,
            tips_5_view,
            tips_6_view,
            tips_7_view,
            tips_8_view,
            tips_9_view,
            tips_10_view,
            tips_11_view,
            tips_12_view,
            tips_13_view,
            tips_14_view,
            tips_15_view,
            tips_16_view
        )
        // The previous poem's notes are hidden first, so a poem with fewer notes shows only its own.
        tipsView.forEach { it.isVisible = false }
        // Tips that are empty or a lone newline show no note.
        if (TextUtils.isEmpty(poetry.tips) || poetry.tips == "\n") {
            return
        }
        var tips = poetry.tips!!
        if (tips.indexOf("\"") > -1) {
            tips = tips.replace("\"", "")
        }
        // Consecutive or trailing newlines split into empty pieces, which are dropped: "a\n\nb\n"
        // gives "a", "", "b", "" and only "a" and "b" are kept, shown as [注释1] and [注释2].
        val sTips = tips.split("\n")
        val tipsList = arrayListOf<String>()
        for (tip in sTips) {
            if (!TextUtils.isEmpty(tip)) {
                tipsList.add(tip)
            }
        }

        // Tip i goes to the view at the same index; the list holds 16 views, so later tips are left out.
        for (i in 0 until minOf(tipsList.size, tipsView.size)) {
            tipsView[i].isVisible = true
            tipsView[i].text = "[注释${i + 1}] ${tipsList[i]}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(this).inflate(R.layout.activity_poetry_details, null)
        setModuleContentView(contentView!!)
        setModuleTitle(getString(R.string.item_poetry))

        val poetry = intent.getParcelableExtra<Poetry>("poetry")
        if (poetry == null) {
            finish()
            return
        }
        // The position is treated as one-based, so a position of 3 gives mIndex 2; a null position
        // throws.
        mIndex = poetry.position!!.toInt() - 1
        val poetries = intent.getParcelableArrayListExtra<Poetry>("poetry_array")!!
        updateView(poetry)
        last_button.setOnClickListener {
            // Taps at either end of the list do nothing, so mIndex stays within 0 until
            // poetries.size.
            if (mIndex > 0) {
                mIndex--
                updateView(poetries[mIndex])
            }
        }

        next_button.setOnClickListener {
            if (mIndex < poetries.size - 1) {
                mIndex++
                updateView(poetries[mIndex])
            }
        }
        // Copies the poem at mIndex rather than the one from the intent, so it follows navigation;
        // tips are copied with their quotes kept.
        content_group.setOnLongClickListener {
            val poetry = poetries[mIndex]
            Utils.copyClip(
                this,
                "${poetry.title}\n${poetry.author}\n${poetry.content}\n${poetry.tips}"
            )
            // Returning false leaves the long click unconsumed.
            false
        }
    }
}
