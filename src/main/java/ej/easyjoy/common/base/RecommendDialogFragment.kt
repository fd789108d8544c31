/*
 * Shows a dialog listing the products that ProductUtils.getOurProduct returns for the current
 * package, through RecommendDialogAdapter, and onStart sizes it to a fraction of the screen.
 * setButtonRes must be called before the view is created, because onViewCreated passes buttonRes
 * to the adapter only once.
 */
package ej.easyjoy.common.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import ej.easyjoy.common.databinding.FragmentRecommendDialogBinding

class RecommendDialogFragment : DialogFragment(){

    lateinit var binding : FragmentRecommendDialogBinding

    private var buttonRes:Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // Requires the fragment to be shown as a dialog, since dialog!! throws otherwise.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentRecommendDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = dialog!!.window
        val lp = window!!.attributes
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm) // 获取屏幕宽、高用
        // On a 1080x2400 display this gives 945 wide and 1600 tall, and integer division drops any
        // remainder.
        lp.width = dm.widthPixels * 7 / 8
        lp.height = dm.heightPixels * 2 / 3
        window.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            val mAdapter =RecommendDialogAdapter()
            // Passes null when setButtonRes was never called, and later calls to setButtonRes do
            // not reach this adapter.
            mAdapter.setButtonRes(buttonRes)
            recyclerView.adapter = mAdapter
            recyclerView.layoutManager = LinearLayoutManager(activity)
            mAdapter.submit(ProductUtils.getOurProduct(requireContext().packageName))
        }
    }

    fun setButtonRes(res:Int){
        this.buttonRes = res
    }

}
