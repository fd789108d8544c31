/*
 * Shows the math formula list in a RecyclerView. The view is inflated through view binding in
 * onCreateView. Once the view exists, onViewCreated attaches a vertical list layout and an
 * adapter, then submits the math formulas from the shared FormulaManager instance.
 */
package ej.easyjoy.query

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import ej.easyjoy.wxpay.cn.databinding.FragmentMathBinding

class MathFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding : FragmentMathBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMathBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val formulaManager = FormulaManager.getInstance()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val formulaAdapter = FormulaAdapter()
        binding.recyclerView.adapter = formulaAdapter
        formulaAdapter.submitData(formulaManager.getMathFormulas())
    }

}
