/*
 * Helpers shared by the tests. idleUntil() polls the main looper against a real-time deadline and
 * fails with an AssertionError naming [what]. row() forces a 1080×1920 layout so the list binds
 * the holder for a position.
 */
package ej.easyjoy

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, for at most 10 s of real time (server calls run on other threads). */
fun idleUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

/** The row view at a position, after laying the list out. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    // The !! throws when no holder is bound for the position after this layout, for example a
    // position past the item count.
    return findViewHolderForAdapterPosition(position)!!.itemView
}
