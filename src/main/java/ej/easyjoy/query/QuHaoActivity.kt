/*
 * Shows a searchable list of city code entries. The list starts empty, and a coroutine loads the
 * full data set off the main thread into mCityCodes. Each edit of the search box then submits
 * either that full list or the substring matches from searchCityCode to the adapter. mCityCodes
 * feeds all three submit paths: the text watcher, the clear button and load completion.
 */
package ej.easyjoy.query

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.appdata.AppDataSets
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.wxpay.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuHaoActivity : BaseModuleActivity() {

    /**
     * Holds the full data set once loading finishes and stays empty until then, so a search typed
     * before the load returns no rows.
     */
    private var mCityCodes: List<CityCode> = listOf()
    private lateinit var cityCodeAdapter: CityCodeAdapter

    /**
     * Also hides the soft keyboard tied to the search box when the screen closes.
     */
    override fun finish() {
        super.finish()
        hideInputMethod(search_content_view)
    }

    private fun getData(): List<CityCode> {
        return AppDataSets.cityCodes(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(this).inflate(R.layout.activity_quhao_layout, null)
        setModuleContentView(contentView)
        setModuleTitle(getString(R.string.item_qhybcx))
        mCityCodes = listOf()
        cityCodeAdapter = CityCodeAdapter()

        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = cityCodeAdapter
        cityCodeAdapter.submitData(mCityCodes)

        search_content_view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty box shows everything directly; searchCityCode would give the same
                // result, since contains with an empty input matches every entry.
                if (TextUtils.isEmpty(s.toString())) {
                    cityCodeAdapter.submitData(mCityCodes)
                    return
                }
                val page = searchCityCode(s.toString())
                cityCodeAdapter.submitData(page)
            }
        })
        // Any touch going down on the list closes the keyboard, and returning false leaves the
        // event to the RecyclerView so scrolling and item taps still work.
        recycler_view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    hideInputMethod(search_content_view)
                }
            }
            false
        }
        clean_search_view.setOnClickListener {
            // Setting empty text also fires onTextChanged, which submits the full list as well.
            search_content_view.setText("")
            cityCodeAdapter.submitData(mCityCodes)
        }
        lifecycleScope.launch {
            mCityCodes = withContext(Dispatchers.IO) {
                getData()
            }
            // The user may have typed while the data loaded, so the current query is applied again
            // instead of always showing the full list.
            val text = search_content_view.text.toString()
            if (text.isEmpty()) {
                cityCodeAdapter.submitData(mCityCodes)
            } else {
                cityCodeAdapter.submitData(searchCityCode(text))
            }
        }
    }

    /**
     * Keeps, in source order, each entry whose city, province or code contains input as a
     * case-sensitive substring; input "10" keeps an entry with code "0310" as well as one with
     * "1001".
     */
    private fun searchCityCode(input: String): List<CityCode> {
        val page = arrayListOf<CityCode>()
        for (cityCode in mCityCodes) {
            if (cityCode.city.contains(input) || cityCode.province.contains(input) || cityCode.code.contains(input)) {
                page.add(cityCode)
            }
        }
        return page
    }
}

/**
 * Private view lookups by resource id use !!, so a missing id throws NullPointerException, and the
 * Fragment versions also throw through requireView when the fragment has no view.
 */
private val Activity.root: LinearLayout
    get() = findViewById<LinearLayout>(R.id.root)!!

private val Fragment.clean_search_view: ImageView
    get() = requireView().findViewById<ImageView>(R.id.clean_search_view)!!

private val Fragment.root: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.root)!!

private val Fragment.search_content_view: EditText
    get() = requireView().findViewById<EditText>(R.id.search_content_view)!!

private val Dialog.clean_search_view: ImageView
    get() = findViewById<ImageView>(R.id.clean_search_view)!!

private val Dialog.recycler_view: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recycler_view)!!

private val Dialog.root: LinearLayout
    get() = findViewById<LinearLayout>(R.id.root)!!

private val Dialog.search_content_view: EditText
    get() = findViewById<EditText>(R.id.search_content_view)!!
