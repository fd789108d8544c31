/*
 * Shows a searchable list of poems. onCreate sets up the adapter, loads every poem from
 * AppDataSets on the IO dispatcher, and publishes them into mPoetryList on the main thread. Typing
 * filters that master list by author or title, while empty text or the clean button resubmits the
 * full list. Tapping a row opens PoetryDetailsActivity with the chosen poem and the whole list as
 * Parcelable extras.
 */
package ej.easyjoy.query

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ej.easyjoy.appdata.AppDataSets
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.wxpay.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PoetryActivity : BaseModuleActivity(){
    /**
     * Master list of every loaded poem. Searches read it but never modify it, and the adapter
     * keeps its own copy through submitData.
     */
    private var mPoetryList: ArrayList<Poetry>? = null
    private var poetryAdapter: PoetryAdapter? = null

    private fun getData() : MutableList<Poetry> {
        return AppDataSets.poems(this).toMutableList()
    }

    /**
     * Case-sensitive substring match on author or title: searching "Moon" keeps a title
     * "Moonlight" but not "moonlight". Empty text never reaches here because onTextChanged sends
     * the full list instead.
     */
    private fun searchPoetry(s: String) : List<Poetry> {
        val poetryList = ArrayList<Poetry>()
        mPoetryList!!.forEach {
            if (it.author!!.contains(s) || it.title!!.contains(s)) {
                poetryList.add(it)
            }
        }
        return poetryList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_poetry, null)
        setModuleContentView(view)
        val ttidtring = this.getString(R.string.item_poetry)
        setModuleTitle(ttidtring)
        poetryAdapter = PoetryAdapter()
        recycler_view.adapter = poetryAdapter
        recycler_view.layoutManager = LinearLayoutManager(this)
        poetryAdapter!!.setOnItemClickListener(object : PoetryAdapter.OnItemClickListener {
            override fun onItemClick(poetry: Poetry) {
                val intent = Intent(this@PoetryActivity, PoetryDetailsActivity::class.java)
                intent.putExtra("poetry", poetry)
                // Sends the full list rather than the filtered one, so the details screen gets
                // every poem whatever the current search is.
                intent.putParcelableArrayListExtra("poetry_array", mPoetryList)
                this@PoetryActivity.startActivity(intent)
            }
        })
        mPoetryList = ArrayList()
        // Load the poems in the background, then publish them on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            val poetrys = getData()
            withContext(Dispatchers.Main) {
                // Clearing first leaves exactly the loaded poems, and poetrys is emptied once its
                // contents live in mPoetryList.
                mPoetryList!!.clear()
                mPoetryList!!.addAll(poetrys)
                poetrys.clear()
                poetryAdapter!!.submitData(mPoetryList!!)
            }
        }
        search_content_view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s.toString())) {
                    poetryAdapter!!.submitData(mPoetryList!!)
                } else {
                    val poetryList = searchPoetry(s.toString())
                    poetryAdapter!!.submitData(poetryList)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Returning false hides the keyboard without consuming the touch, so scrolling and row
        // clicks still work.
        recycler_view.setOnTouchListener { v, event ->
            hideInputMethod(search_content_view)
            false
        }
        clean_search_view.setOnClickListener {
            search_content_view.setText("")
            poetryAdapter!!.submitData(mPoetryList!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPoetryList!!.clear()
    }
}
