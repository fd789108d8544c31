/*
 * Lists country and area records in a RecyclerView with live search, and opens a detail dialog for
 * a tapped row. The list starts empty and is filled by a coroutine that loads the records off the
 * main thread. Every text change re-filters the loaded list through searchCountryArea before
 * handing it to the adapter. mCountryDetails is the shared source for both the full list and the
 * filter, so until loading finishes the screen shows nothing.
 */
package ej.easyjoy.query

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ej.easyjoy.appdata.AppDataSets
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.wxpay.cn.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MCCActivity : BaseModuleActivity() {

    private var countryAreaAdapter : CountryAreaAdapter? = null
    private var mCountryDetails : List<CountryDetail>? = null

    fun getData(): List<CountryDetail> {
        return AppDataSets.countries(this)
    }

    /**
     * Matches against the English names and both abbreviation codes case-insensitively, but
     * compares code and the Chinese name with the lowercased query as they are. For example, "CN"
     * becomes "cn" and keeps any record whose abbreviation contains "cn". Needs mCountryDetails to
     * be non-null, which onCreate sets before any listener can run.
     */
    private fun searchCountryArea(content : String) : List<CountryDetail> {
        val list = arrayListOf<CountryDetail>()
        val searchContent = content.lowercase()
        mCountryDetails!!.forEach {
            val cncommonName = it.enName.lowercase()
            val enName = it.enAbbrName.lowercase()
            val alpha2Code = it.abbr1Code.lowercase()
            val alpha3Code = it.abbr2Code.lowercase()
            val cnAbbrName = it.cnAbbrName
            if (cncommonName.contains(searchContent)
                    || enName.contains(searchContent)
                    || alpha2Code.contains(searchContent)
                    || alpha3Code.contains(searchContent)
                    || it.code.contains(searchContent)
                    || cnAbbrName.contains(searchContent)
            ) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Also hides the soft keyboard tied to the search box when the screen closes.
     */
    override fun finish() {
        super.finish()
        val searchInput: EditText = findViewById<EditText>(R.id.search_content_view)!!
        hideInputMethod(searchInput)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_mcc_layout, null)
        setModuleContentView(view)
        val title = getString(R.string.item_mcc)
        setModuleTitle(title)
        mCountryDetails = emptyList()
        countryAreaAdapter = CountryAreaAdapter()
        countryAreaAdapter!!.setOnItemClickListener(object : CountryAreaAdapter.OnItemClickListener {
            override fun onItemClick(countryDetail: CountryDetail) {
                val fragment = CountryDetailsDialogFragment()
                fragment.setCountryDetail(countryDetail)
                fragment.show(supportFragmentManager, "")
            }
        })
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = countryAreaAdapter
        countryAreaAdapter!!.submitData(mCountryDetails!!)
        val editText: EditText = findViewById<EditText>(R.id.search_content_view)!!
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s.toString())) {
                    countryAreaAdapter!!.submitData(mCountryDetails!!)
                } else {
                    val list = searchCountryArea(s.toString())
                    countryAreaAdapter!!.submitData(list)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Touching the list hides the keyboard. Returning false lets the RecyclerView still handle
        // scrolling and taps.
        recyclerView.setOnTouchListener { v, event ->
            hideInputMethod(editText)
            false
        }
        val cleanSearchView: ImageView = findViewById<ImageView>(R.id.clean_search_view)!!
        cleanSearchView.setOnClickListener {
            // setText("") also fires onTextChanged, which already resubmits the full list.
            editText.setText("")
            countryAreaAdapter!!.submitData(mCountryDetails!!)
        }

        // After loading, the current query is applied again, so text typed while the data was
        // loading filters the new list instead of being ignored.
        lifecycleScope.launch {
            //使用 IO 调度器在后台执行耗时操作
            mCountryDetails = withContext(Dispatchers.IO) {
                getData()
            }
            val searchContent = editText.text.toString()
            countryAreaAdapter!!.submitData(if (searchContent.isEmpty()) {
                mCountryDetails!!
            } else {
                searchCountryArea(searchContent)
            })
        }
    }
}
