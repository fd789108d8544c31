package ej.easyjoy.cal.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import ej.easyjoy.cal.adapter.ModuleAdapter
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.FileSortUtils
import ej.easyjoy.cal.model.Module
import ej.easyjoy.floatbutton.IntentExtras
import ej.easyjoy.wxpay.cn.databinding.FragmentModuleBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The tools page (navigation destination fragment_tools): a grid of every tool module from
 * MainModuleManager, in list order or in pinyin order of the labels (the sort setting stored
 * under IntentExtras.CAL_MORE_MODULE_SORT_MODEL_KEY, 0 or 1), with a search box that filters by
 * label or its pinyin initials. A tap starts the module's intent.
 */
class ModuleFragment : Fragment() {

    private var _binding: FragmentModuleBinding? = null
    val binding: FragmentModuleBinding get() = _binding!!

    private val catalog = ModuleCatalog()
    private val moduleAdapter = ModuleAdapter()
    private var modules: List<Module> = listOf()
    private var sortModel = -1
    private var viewScope: CoroutineScope? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentModuleBinding.inflate(inflater, container, false)
        viewScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No native ad stands on this page; its slots stay hidden.
        binding.nativeAdGroup.visibility = View.GONE
        binding.nativeAdCloseView.visibility = View.GONE
        binding.guideIcon.visibility = View.GONE

        moduleAdapter.setOnItemClickListener(object : ModuleAdapter.OnItemOnclickListener {
            override fun itemClick(module: Module) {
                startActivity(module.intent)
            }
        })
        moduleAdapter.isDark = isDark()
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.adapter = moduleAdapter

        binding.titleBar.setOnClickListener { showSortSettings() }
        binding.searchClearButton.visibility = View.GONE
        binding.searchClearButton.setOnClickListener { binding.searchTextView.setText("") }
        binding.searchTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.searchClearButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                showModules()
            }
        })
    }

    /**
     * The sort dialog (list order or pinyin order of the labels). The choice is stored under
     * IntentExtras.CAL_MORE_MODULE_SORT_MODEL_KEY and applied at once. Opened from this page's
     * title bar, and callable from the main screen's module menu.
     */
    fun showSortSettings() {
        val dialog = SortSettingsDialogFragment()
        dialog.setChooseSort(DataShare.getValue(IntentExtras.CAL_MORE_MODULE_SORT_MODEL_KEY))
        dialog.setOnSortChangeListener(object : SortSettingsDialogFragment.OnSortChangeListener {
            override fun onChange(sort: Int) {
                DataShare.putValue(IntentExtras.CAL_MORE_MODULE_SORT_MODEL_KEY, sort)
                setSortModel(sort)
            }
        })
        dialog.show(childFragmentManager, "sort_settings")
    }

    override fun onResume() {
        super.onResume()
        // The sort setting may have changed in the menu while this page was away.
        setSortModel(DataShare.getValue(IntentExtras.CAL_MORE_MODULE_SORT_MODEL_KEY))
        moduleAdapter.isDark = isDark()
    }

    /** Reloads the list in sort mode [sort] (0 list order, 1 pinyin order) when it changed. */
    fun setSortModel(sort: Int) {
        if (sort == sortModel && modules.isNotEmpty()) return
        // Before the view exists nothing is kept; onResume loads the stored mode. The mode is
        // recorded only with the modules loaded in it.
        val scope = viewScope ?: return
        scope.launch {
            modules = catalog.load(requireContext(), sort)
            sortModel = sort
            if (_binding != null) showModules()
        }
    }

    /** The modules shown now, after the search filter. */
    fun shownModules(): List<Module> = filter(modules)

    private fun showModules() {
        moduleAdapter.setModules(filter(modules))
    }

    private fun filter(list: List<Module>): List<Module> {
        val query = _binding?.searchTextView?.text?.toString()?.trim()?.lowercase() ?: ""
        if (query.isEmpty()) return list
        return list.filter {
            val label = getString(it.text)
            label.lowercase().contains(query) || FileSortUtils.getPinYinFirst(label).lowercase().contains(query)
        }
    }

    private fun isDark(): Boolean = DarkUtils.isAppDarkMode(requireContext())

    override fun onDestroyView() {
        super.onDestroyView()
        viewScope?.cancel()
        viewScope = null
        _binding = null
    }
}
