/*
 * Shows the full plate list in a RecyclerView and filters it by code. The list is loaded on a
 * background coroutine, cached in diplomacyLicensePlates and handed to the adapter on the main
 * thread. Loading starts only while the cache is empty, so a recreated view reuses it. search
 * narrows the shown rows from that cache and does nothing until both the view and the adapter
 * exist. onDestroy empties the cache.
 */
package ej.easyjoy.query

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.appdata.AppDataSets
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentDiplomacyLicensePlateBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The list view of the fragment, or null while no view exists
private val DiplomacyLicensePlateFragment.recycler_view: RecyclerView?
    get() = view?.findViewById<RecyclerView>(R.id.recycler_view)

class DiplomacyLicensePlateFragment : Fragment() {

    internal var diplomacyLicensePlateAdapter: DiplomacyLicensePlateAdapter? = null
    // Full unfiltered list; search always filters from here, and an empty search restores it.
    internal var diplomacyLicensePlates: MutableList<DiplomacyLicensePlate>? = null

    // Each read loads a fresh mutable copy from AppDataSets, so it is read only once per load.
    private val diplomacyLicensePlate: MutableList<DiplomacyLicensePlate>
        get() = AppDataSets.diplomaticPlates(requireContext()).toMutableList()

    lateinit var binding: FragmentDiplomacyLicensePlateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (diplomacyLicensePlates == null) {
            diplomacyLicensePlates = mutableListOf()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDiplomacyLicensePlateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        diplomacyLicensePlates!!.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        diplomacyLicensePlateAdapter = DiplomacyLicensePlateAdapter()
        binding.recyclerView.adapter = diplomacyLicensePlateAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        if (diplomacyLicensePlates!!.isEmpty()) {
            // Loading runs on the IO dispatcher, and only the adapter update switches to Main,
            // since views must be touched there.
            lifecycleScope.launch(Dispatchers.IO) {
                val tempData = diplomacyLicensePlate
                diplomacyLicensePlates!!.addAll(tempData)
                // Clearing the fresh copy leaves the cache untouched, because addAll already
                // copied its elements.
                tempData.clear()
                withContext(Dispatchers.Main) {
                    diplomacyLicensePlateAdapter!!.submitData(diplomacyLicensePlates!!)
                }
            }
        } else {
            diplomacyLicensePlateAdapter!!.submitData(diplomacyLicensePlates!!)
        }
    }

    fun search(searchText: String) {
        if (recycler_view == null) return
        if (diplomacyLicensePlateAdapter == null) return
        if (TextUtils.isEmpty(searchText)) {
            diplomacyLicensePlateAdapter!!.submitData(diplomacyLicensePlates!!)
            return
        }
        val searchData = mutableListOf<DiplomacyLicensePlate>()
        for (diplomacyLicensePlate in diplomacyLicensePlates!!) {
            // Matching is a case-sensitive substring test on the code only; country names are not
            // searched.
            if (diplomacyLicensePlate.code.contains(searchText)) {
                searchData.add(diplomacyLicensePlate)
            }
        }
        diplomacyLicensePlateAdapter!!.submitData(searchData)
    }

}
