/*
 * Shows a periodic table screen made of three horizontally scrolling grids: a one-row number
 * strip, a seven-row main table and a two-row second table, moved together by cross-wired scroll
 * listeners. onCreate sets up the layouts, adapters and click handlers, then registers a one-shot
 * pre-draw listener. When that listener fires, loadTableData reads the dark-mode setting on the IO
 * dispatcher, prepares both element lists on the Default dispatcher and hands them to the adapters
 * on the main thread. contentRoot and preDrawListener are shared by onCreate, the listener and
 * onDestroy, so the listener is removed at most once. Tapping a cell or the menu item opens a
 * dialog that cannot be cancelled.
 */
package ej.easyjoy.elements

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ElementTipsMenuLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ElementsActivity : BaseModuleActivity() {

    /**
     * Adapter for the main table. It is lateinit and is assigned in onCreate before the pre-draw
     * listener is registered, so loadTableData never sees it unset.
     */
    private lateinit var elementAdapter: ElementsAdapter
    private lateinit var elementAdapterOther: ElementsAdapter
    /**
     * Kept so removePreDrawListener reaches the same view tree the listener was added to. It is
     * cleared in onDestroy.
     */
    private var contentRoot: View? = null
    /**
     * Non-null only while the one-shot listener is still registered.
     */
    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    private fun addElementMenuItem() {
        val menuBinding = ElementTipsMenuLayoutBinding.inflate(LayoutInflater.from(this), null, false)
        val menuView = menuBinding.root
        addCalMenuItem(menuView)
        menuBinding.tipsMenu.setOnClickListener {
            ElementColorDialog.Builder(this).create().apply {
                setCancelable(false)
                show()
            }
            dismissMenu()
        }
    }

    /**
     * Dark when the user setting is 1, or when the follow-system setting is 1 and the system
     * reports dark mode. For example, user 0, system 1 and a dark system gives true. User 0 and
     * system 0 gives false whatever the system reports.
     */
    fun isDarkMode(): Boolean {
        val darkMode = DataShare.getValue("user_dark_model")
        return (darkMode == 1 || (
            DataShare.getValue("system_dark_model") == 1
                && DarkUtils.getDarkModeStatus(applicationContext)
            )
        )
    }

    private fun loadTableData() {
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the adapters
        // are not fed after onDestroy.
        lifecycleScope.launch {
            val manager = ElementsManager.instance
            val isDark = withContext(Dispatchers.IO) {
                isDarkMode()
            }
            // One background colour, the dark main colour or white, is passed to the preparer for
            // both lists.
            val fallbackColor = resources.getColor(
                if (isDark) R.color.main_bg_color_dark else R.color.white
            )
            // Both lists are prepared in one block and destructured from the pair, so neither
            // adapter is updated until both are ready.
            val (elements, elementsOther) = withContext(Dispatchers.Default) {
                ElementsDataPreparer.prepare(manager.getElements(), isDark, fallbackColor) to
                    ElementsDataPreparer.prepare(manager.getElementsOther(), isDark, fallbackColor)
            }
            elementAdapter.submitData(elements)
            elementAdapterOther.submitData(elementsOther)
        }
    }

    private fun removePreDrawListener() {
        // Returns early once the listener has been removed, for example when onDestroy runs after
        // the first frame.
        val listener = preDrawListener ?: return
        preDrawListener = null
        val observer = contentRoot?.viewTreeObserver ?: return
        // Removing a listener from a ViewTreeObserver that is no longer alive throws, so removal
        // is skipped in that case.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        }
    }

    private fun showElementDetailsView(element: Element) {
        ElementDetailsDialog.Builder(this)
            .setElement(element)
            .create()
            .apply {
                setCancelable(false)
                show()
            }
    }

    // Keeps the three lists scrolled together while the user drags one of them
    private fun syncScroll(topList: RecyclerView, centerList: RecyclerView, bottomList: RecyclerView) {
        topList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // scrollBy does not change the target list's scroll state, so the targets see IDLE
                // in their own onScrolled and do not echo the movement back in a loop.
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    centerList.scrollBy(dx, dy)
                    bottomList.scrollBy(dx, dy)
                }
            }
        })
        centerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    topList.scrollBy(dx, dy)
                    bottomList.scrollBy(dx, dy)
                }
            }
        })
        bottomList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    topList.scrollBy(dx, dy)
                    centerList.scrollBy(dx, dy)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(this).inflate(R.layout.activity_elements, null)
        setModuleContentView(contentView)
        setModuleTitle(getString(R.string.item_yszqb))
        addElementMenuItem()

        // With horizontal orientation the span count sets the number of rows: 1 here, 7 and 2
        // below. Items fill column by column.
        val layoutManager = GridLayoutManager(this, 1).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        num_recycler_view.layoutManager = layoutManager
        val kindAdapter = ElementKindAdapter()
        num_recycler_view.adapter = kindAdapter
        // The number strip is filled at once here, while the two tables wait for the first frame.
        kindAdapter.submitData(ElementsManager.instance.getElementsNumbers())

        val layoutManager1 = GridLayoutManager(this, 7).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recycler_view.layoutManager = layoutManager1
        elementAdapter = ElementsAdapter().also {
            recycler_view.adapter = it
            it.setOnItemClickListener(object : ElementsAdapter.OnItemClickListener {
                override fun onClick(element: Element) {
                    showElementDetailsView(element)
                }
            })
        }

        val layoutManager2 = GridLayoutManager(this, 2).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recycler_view_other.layoutManager = layoutManager2
        elementAdapterOther = ElementsAdapter().also {
            recycler_view_other.adapter = it
            it.setOnItemClickListener(object : ElementsAdapter.OnItemClickListener {
                override fun onClick(element: Element) {
                    showElementDetailsView(element)
                }
            })
        }
        // The number strip is passed as the top list, the main table as the center and the second
        // table as the bottom.
        syncScroll(num_recycler_view, recycler_view, recycler_view_other)

        contentRoot = contentView
        // Table data is loaded once, right before the first frame is drawn
        val listener = object : ViewTreeObserver.OnPreDrawListener {
            // Returning true lets this frame draw. loadTableData only launches a coroutine, so it
            // does not hold up the frame.
            override fun onPreDraw(): Boolean {
                // The listener is removed before loading, so later pre-draw passes never reload
                // the data.
                removePreDrawListener()
                loadTableData()
                return true
            }
        }
        preDrawListener = listener
        contentView.viewTreeObserver.addOnPreDrawListener(listener)
    }

    override fun onDestroy() {
        // Also covers an activity destroyed before its first frame, when the listener is still
        // registered.
        removePreDrawListener()
        contentRoot = null
        super.onDestroy()
    }
}

/**
 * Each access looks the view up by id again. The !! throws if the current layout lacks that id.
 */
private val Activity.num_recycler_view: RecyclerView
    get() = findViewById<RecyclerView>(R.id.num_recycler_view)!!

private val Activity.recycler_view: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recycler_view)!!

private val Activity.recycler_view_other: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recycler_view_other)!!

/**
 * requireView throws if the fragment has no view yet.
 */
private val Fragment.num_recycler_view: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.num_recycler_view)!!

private val Fragment.recycler_view: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

private val Fragment.recycler_view_other: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recycler_view_other)!!

private val Dialog.num_recycler_view: RecyclerView
    get() = findViewById<RecyclerView>(R.id.num_recycler_view)!!

private val Dialog.recycler_view: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recycler_view)!!

private val Dialog.recycler_view_other: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recycler_view_other)!!
