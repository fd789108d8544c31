/*
 * Shows the physics formulas from the FormulaManager singleton in a vertical list. Each time the
 * view is created, it builds a new FormulaAdapter and submits getPhysicsFormulas() to it, so the
 * fragment keeps no list of its own between views. The binding field is assigned in onCreateView,
 * so it can only be read after that call, as onViewCreated does.
 */
package ej.easyjoy.query

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

class PhysicsFragment : Fragment() {

    lateinit var binding: ej.easyjoy.wxpay.cn.databinding.FragmentPhysicsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ej.easyjoy.wxpay.cn.databinding.FragmentPhysicsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val formulaManager = FormulaManager.getInstance()
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            val formulaAdapter = FormulaAdapter()
            recyclerView.adapter = formulaAdapter
            formulaAdapter.submitData(formulaManager.getPhysicsFormulas())
        }
    }
}
