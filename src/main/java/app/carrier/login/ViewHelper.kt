/*
 * Searches and marks up the view tree of the SDK's auth page. The tree searches are recursive,
 * pre-order and depth-first, and return the first match in child order or null.
 * findClickableParent walks up instead, from a label toward a bounding root. showBusyOverlay tags
 * its overlay with CmccAuthClient.BUSY_OVERLAY_TAG, so repeated calls add at most one overlay to a
 * parent's subtree.
 */
package app.carrier.login

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * CMCC 授权页面视图查找与定位的共享工具方法。
 */
internal object ViewHelper {

    /** 从标签视图向上查找可点击的父视图，不超过指定根视图。 */
    fun findClickableParent(label: View, root: View): View {
        var current: View = label
        // Stops at the first clickable view, at a view whose parent is root, or when the parent is
        // not a View. If no ancestor is clickable, it returns the topmost ancestor below root,
        // never root itself.
        while (!current.isClickable && current.parent is View && current.parent !== root) {
            current = current.parent as View
        }
        return current
    }

    /** 在视图树中递归查找第一个 [CheckBox] 实例。 */
    fun findCheckBox(view: View): CheckBox? {
        // The view itself is checked before its children, so the first CheckBox in pre-order wins.
        if (view is CheckBox) return view
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                val match = findCheckBox(view.getChildAt(index))
                if (match != null) return match
            }
        }
        return null
    }

    /** 在视图树中递归查找文本精确匹配 [text] 的 [TextView]。 */
    fun findTextView(view: View, text: String): TextView? {
        // An empty query returns null, so it never matches TextViews with blank text.
        if (text.isEmpty()) return null
        // Compares the plain string, so spans are ignored. Subclasses such as Button and CheckBox
        // can also match.
        if (view is TextView && view.text?.toString() == text) return view
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                val match = findTextView(view.getChildAt(index), text)
                if (match != null) return match
            }
        }
        return null
    }

    /** 在视图树中递归查找文本包含 [text] 的 [TextView]。 */
    fun findTextViewContaining(view: View, text: String): TextView? {
        if (text.isEmpty()) return null
        // This is a substring match. For example, the query "terms" matches "Agree to terms".
        if (view is TextView && view.text?.toString()?.contains(text) == true) return view
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                val match = findTextViewContaining(view.getChildAt(index), text)
                if (match != null) return match
            }
        }
        return null
    }

    /** 检查给定 [Context] 的状态栏当前是否为浅色模式（深色图标）。 */
    @Suppress("DEPRECATION")
    fun isLightStatusBar(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        // A Context that is not itself an Activity, including a wrapper around one, gives false.
        val activity = context as? Activity ?: return false
        val window = activity.window ?: return false
        // In Kotlin, infix `and` binds tighter than `!=`, so this tests the masked flag. The
        // legacy flag is checked first.
        if (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0) {
            return true
        }
        // On API 30 and above, the insetsController appearance is also checked, and either source
        // being light gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            if (controller != null && controller.systemBarsAppearance
                and android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS != 0
            ) {
                return true
            }
        }
        return false
    }

    /** 返回 [view] 左上角在窗口坐标中的位置 `[x, y]`。 */
    fun getLocationInWindow(view: View): IntArray = IntArray(2).also { view.getLocationInWindow(it) }

    /** 添加一个忙碌指示叠加层（加载圈），覆盖在 [parent] 上方。 */
    fun showBusyOverlay(parent: ViewGroup, textView: TextView?, busyText: String, color: Int) {
        // findViewWithTag also checks parent itself and all its descendants, so a second call
        // changes nothing, not even the text.
        if (parent.findViewWithTag<View>(CmccAuthClient.BUSY_OVERLAY_TAG) != null) return
        if (textView != null && busyText.isNotEmpty()) textView.text = busyText
        val overlay = FrameLayout(parent.context).apply {
            tag = CmccAuthClient.BUSY_OVERLAY_TAG
            // A clickable full-size overlay takes every touch, which blocks the page below while
            // it is busy.
            isClickable = true
        }
        if (textView != null) {
            val metrics = parent.resources.displayMetrics
            // 18dp and 8dp converted to pixels. At density 3 these are 54px and 24px.
            val indicatorSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, metrics).toInt()
            val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, metrics).toInt()
            val textWidth = textView.paint.measureText(textView.text.toString())
            // Gives the left edge of the drawn text, assuming it is centered in the TextView. For
            // example, window x 100 with parent at 0, width 300 and text width 120 gives 100 + 90
            // = 190.
            val textX = getLocationInWindow(textView)[0] - getLocationInWindow(parent)[0] + ((textView.width - textWidth) / 2f).toInt()
            val textY = getLocationInWindow(textView)[1] - getLocationInWindow(parent)[1]

            overlay.addView(ProgressBar(parent.context).apply {
                isIndeterminate = true
                indeterminateTintList = ColorStateList.valueOf(color)
            }, FrameLayout.LayoutParams(indicatorSize, indicatorSize).apply {
                // Places the spinner one gap to the left of the text. With the numbers above, 190
                // - 54 - 24 = 112. A height of 150 gives topMargin textY + 48, which centers the
                // spinner vertically.
                leftMargin = textX - indicatorSize - gap
                topMargin = textY + (textView.height - indicatorSize) / 2
            })
        }
        // Added last with MATCH_PARENT, so it covers the whole parent and draws above the existing
        // children.
        parent.addView(overlay, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ))
    }
}
