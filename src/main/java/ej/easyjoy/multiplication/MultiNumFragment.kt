/*
 * Shows one multiplication table inside a fragment: a narrow vertical list of numbers beside a
 * nine-column grid of entries, both filled from MultiManager. The type argument picks the digit
 * data when it equals "num" and the other data set for any other value. onCreateView inflates the
 * binding, and onViewCreated fills it either at once or after the host window's first draw.
 * onDestroyView drops the binding, so work that runs later finds null.
 */
package ej.easyjoy.multiplication

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import ej.easyjoy.base.AfterFirstDraw
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.wxpay.cn.databinding.FragmentMultiNumBinding

internal class MultiNumFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the deferred fill checks it for that
     * reason.
     */
    private var binding: FragmentMultiNumBinding? = null

    private fun fillTable(binding: FragmentMultiNumBinding) {
        val context = requireContext()
        val type = requireArguments().getString(ARG_TYPE, "num")
        val canNum = type == "num"
        val multiplicationManager = MultiManager.getInstance()
        var layoutParams = binding.recyclerNumView.layoutParams
        // The number column is the max width divided by 9.8, truncated: 1080 gives 110.2, so 110.
        layoutParams.width = (ViewUtils.getMaxWidth(context).toFloat() / 9.8).toInt()
        binding.recyclerNumView.layoutParams = layoutParams
        val multiNumAdapter = MultiNumAdapter(context)
        multiNumAdapter.submitData(if (canNum) {
            multiplicationManager.getMuliNums()
        } else {
            multiplicationManager.getMuliCnNums()
        })
        binding.recyclerNumView.layoutManager = LinearLayoutManager(context)
        binding.recyclerNumView.adapter = multiNumAdapter

        val multiplicationAdapter = MultiplicationAdapter(context, type, DarkUtils.isAppDarkMode(context))
        multiplicationAdapter.setData(if (canNum) {
            multiplicationManager.getMultis()
        } else {
            multiplicationManager.getMultiCns()
        })
        // With nine columns, each nine consecutive items of the data list form one row.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 9)
        binding.recyclerView.adapter = multiplicationAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMultiNumBinding.inflate(inflater, container, false).also { binding = it }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The deferred path reads binding again when the callback fires, since the view may be
        // gone by then. The direct path can assert non-null because onCreateView has just set it.
        if (requireArguments().getBoolean(ARG_DEFER, false)) {
            AfterFirstDraw(viewLifecycleOwner, requireActivity().window.decorView) {
                binding?.let { b -> fillTable(b) }
            }
        } else {
            fillTable(binding!!)
        }
    }

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_DEFER = "defer_until_host_drawn"

        /**
         * [deferUntilHostDrawn] 为 true 时，等宿主首次绘制后再填充表格。
         */
        fun newInstance(type: String, deferUntilHostDrawn: Boolean): MultiNumFragment =
            MultiNumFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TYPE, type)
                    putBoolean(ARG_DEFER, deferUntilHostDrawn)
                }
            }
    }
}
