/*
 * Lists ordinary license plates and filters them by code. The fragment keeps a master list that
 * outlives its view. On a view creation that finds the list empty, it loads the list from
 * AppDataSets in an IO coroutine and hands it to the adapter on the main thread. On later view
 * creations it reuses the list at once. search submits either the whole master list or the entries
 * whose code contains the text. Tapping a row opens a LicensePlateDetailsFragment for that record,
 * which cannot be dismissed by cancelling.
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
import ej.easyjoy.appdata.AppDataSets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NormalLicensePlateFragment : Fragment() {

    lateinit var binding: ej.easyjoy.wxpay.cn.databinding.FragmentNormalLicensePlateBinding
    private var normalLicensePlates: MutableList<NormalLicensePlate>? = null
    var normalLicensePlateAdapter: NormalLicensePlateAdapter? = null

    /**
     * Builds a new mutable list on each call, so the caller may change or clear it freely.
     */
    private fun getNormalLicensePlates(): MutableList<NormalLicensePlate> = AppDataSets.normalPlates(requireContext()).toMutableList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creates the master list once; onViewCreated, search and onDestroy all dereference it
        // with !!, so it must be set here.
        if (normalLicensePlates == null) {
            normalLicensePlates = ArrayList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        normalLicensePlates!!.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ej.easyjoy.wxpay.cn.databinding.FragmentNormalLicensePlateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            normalLicensePlateAdapter = NormalLicensePlateAdapter()
            normalLicensePlateAdapter!!.setOnItemClickListener(object : NormalLicensePlateAdapter.OnItemClickListener {
                override fun onItemClick(normalLicensePlate: NormalLicensePlate) {
                    val licensePlateDetailsFragment = LicensePlateDetailsFragment()
                    licensePlateDetailsFragment.setLicensePlate(normalLicensePlate)
                    licensePlateDetailsFragment.isCancelable = false
                    licensePlateDetailsFragment.show(requireActivity().supportFragmentManager, "")
                }
            })
            recyclerView.adapter = normalLicensePlateAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // An empty list means nothing has been loaded yet, as on first creation. If the view
            // is rebuilt later, the filled list is shown without reloading.
            if (normalLicensePlates!!.isEmpty()) {
                // Load the plate list off the main thread, then show it on the main thread
                lifecycleScope.launch(Dispatchers.IO) {
                    val plates = getNormalLicensePlates()
                    // The records are copied into the master list before the temporary list is
                    // cleared, so clearing plates does not remove them.
                    normalLicensePlates!!.addAll(plates)
                    plates.clear()
                    withContext(Dispatchers.Main) {
                        // The adapter copies the elements, so filtering in search never alters the
                        // master list.
                        normalLicensePlateAdapter!!.submitData(normalLicensePlates!!)
                    }
                }
            } else {
                normalLicensePlateAdapter!!.submitData(normalLicensePlates!!)
            }
        }
    }

    fun search(searchText: String) {
        // Only while the view exists: the activity searches both fragments, shown or not.
        view?.let { _ ->
            normalLicensePlateAdapter?.let { adapter ->
                if (TextUtils.isEmpty(searchText)) {
                    // Empty or null-equivalent text restores the full list.
                    adapter.submitData(normalLicensePlates!!)
                } else {
                    val licensePlates = ArrayList<NormalLicensePlate>()
                    normalLicensePlates!!.forEach {
                        // The test is a case-sensitive substring match on code only; for example,
                        // "12" keeps "A12" and "123".
                        if (it.code.contains(searchText)) {
                            licensePlates.add(it)
                        }
                    }
                    adapter.submitData(licensePlates)
                }
            }
        }
    }
}
