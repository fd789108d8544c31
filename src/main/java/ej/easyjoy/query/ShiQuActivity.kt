/*
 * Shows a searchable list of world time zones and opens a details dialog for a tapped zone. zones
 * is loaded once on a background dispatcher. Every later change of the search box, clearing
 * included, runs showFiltered, which rebuilds the visible page from zones and the trimmed query.
 */
package ej.easyjoy.query

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.wxpay.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShiQuActivity : BaseModuleActivity() {

    /**
     * Stays empty until the catalog load completes, and showFiltered reads it on every call.
     */
    private var zones: List<WorldTimeZone> = emptyList()
    private val timeZoneAdapter = TimeZoneAdapter()

    override fun finish() {
        super.finish()
        hideInputMethod(search_content_view)
    }

    private fun showFiltered() {
        // Because the query is trimmed, a box holding only spaces shows every zone, the same as an
        // empty box.
        val q = search_content_view.text?.toString().orEmpty().trim()
        val page = if (q.isEmpty()) zones else zones.filter { it.matches(q) }
        timeZoneAdapter.submitData(page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(this).inflate(R.layout.activity_shiqu_layout, null)
        setModuleContentView(contentView)
        setModuleTitle(getString(R.string.item_sqcx))

        timeZoneAdapter.setOnItemClickListener(object : TimeZoneAdapter.OnItemClickListener {
            override fun onItemClick(timeZone: WorldTimeZone) {
                // Showing a dialog fragment after state is saved would throw
                // IllegalStateException, so taps made then are dropped.
                if (supportFragmentManager.isStateSaved) return
                TimeZoneDetailsFragment.newInstance(timeZone.id)
                    .show(supportFragmentManager, "TimeZoneDetails")
            }
        })

        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = timeZoneAdapter

        search_content_view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showFiltered()
            }
        })

        // Hides the keyboard on every touch event, not just on the first press, and returning
        // false keeps scrolling and item clicks working.
        recycler_view.setOnTouchListener { _, _ ->
            hideInputMethod(search_content_view)
            false
        }
        clean_search_view.setOnClickListener {
            // setText fires onTextChanged, which calls showFiltered, so no separate submit is
            // needed.
            search_content_view.setText("")
        }

        // The locale is read here on the main thread, and only the result goes to the background
        // load.
        val loc = WorldTimeZoneCatalog.locale(resources.configuration)
        lifecycleScope.launch {
            zones = withContext(Dispatchers.Default) {
                WorldTimeZoneCatalog.load(loc)
            }
            // Applies whatever was typed during loading instead of always showing every zone.
            showFiltered()
        }
    }
}
