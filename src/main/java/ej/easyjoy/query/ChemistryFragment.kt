/*
 * Shows the chemistry formulas from the shared FormulaManager in a vertical list. The view is
 * inflated through view binding in onCreateView, and onViewCreated then attaches a FormulaAdapter
 * and fills it once.
 */
package ej.easyjoy.query

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import ej.easyjoy.wxpay.cn.databinding.FragmentChemistryBinding

class ChemistryFragment : Fragment() {
    /**
     * Assigned in onCreateView, so it may only be read from that call onward.
     */
    lateinit var binding: FragmentChemistryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChemistryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val formulaManager = FormulaManager.getInstance()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adapter = FormulaAdapter()
        binding.recyclerView.adapter = adapter
        // Data is submitted after the adapter is attached, and again each time the view is
        // recreated.
        adapter.submitData(formulaManager.getChemistryFormulas())
    }
}
