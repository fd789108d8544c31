/*
 * Drives the tools page under Robolectric by hosting ModuleFragment in a bare FragmentActivity and
 * tapping module tiles as a user would. open adds the fragment and waits for its module list. tap
 * finds a module by its title resource, clicks its row and returns the intent that click started.
 * start chains the two and builds the started activity from that intent. Every step runs on the
 * shared main looper, so each one idles it before reading views or results.
 */
package ej.easyjoy.cal.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.cal.model.Module
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Opens the tools page and the tools on it the way a user does: tap the module's tile. */
object ToolsPage {

    fun open(): Pair<FragmentActivity, ModuleFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ModuleFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        waitForModules(fragment)
        return activity to fragment
    }

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms, until the fragment shows at
     * least one module. On timeout it returns without failing, so a later lookup by title is what
     * reports the problem.
     */
    fun waitForModules(fragment: ModuleFragment) {
        val end = System.currentTimeMillis() + 10_000
        while (fragment.shownModules().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the tile of the module titled [text] and returns the intent it started. */
    fun tap(activity: FragmentActivity, fragment: ModuleFragment, text: Int): Intent {
        val modules = fragment.shownModules()
        val position = modules.indexOfFirst { it.text == text }
        check(position >= 0) { "module not on the tools page: " + activity.getString(text) }
        val recycler: RecyclerView = fragment.binding.recyclerView
        // Zero measure specs mean an unspecified size. Laying out 1080 wide and 20000 tall gives
        // the list room to bind rows without a window, and the scroll brings the target row in if
        // it still lies outside.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 20000)
        recycler.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        val holder = recycler.findViewHolderForAdapterPosition(position)
        assertNotNull(holder)
        holder!!.itemView.performClick()
        // Reads the intent the click queued on the activity's shadow; reading it takes it off that
        // queue.
        return shadowOf(activity).nextStartedActivity
    }

    /** Starts the tool titled [text] from the tools page and returns its screen. */
    fun <T : Activity> start(text: Int): T {
        val (activity, fragment) = open()
        val intent = tap(activity, fragment, text)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        val tool = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return tool
    }

    /**
     * Throws NoSuchElementException when no shown module has that title.
     */
    fun module(fragment: ModuleFragment, text: Int): Module = fragment.shownModules().first { it.text == text }

    /** Runs the main looper until [done] holds (background loads post back to it). */
    fun idleUntil(done: () -> Boolean) {
        // Uses the same 10-second, 20 ms poll as waitForModules. After a timeout it still idles
        // once and returns, leaving the caller's assertion to fail.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
