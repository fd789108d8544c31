/*
 * Only the height measurement is changed; width handling and all other list behaviour stay those
 * of RecyclerView.
 */
package ej.easyjoy.floatbutton

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that shows all its rows inside a scrolling dialog: it measures to the full height
 * of its content instead of scrolling by itself.
 */
class CustomAllRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Int.MAX_VALUE shr 2 is the largest size a MeasureSpec's size bits can hold, so with
        // AT_MOST the list may take as much height as its rows need, whatever height the parent
        // offers.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
