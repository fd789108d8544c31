/*
 * Shows number labels in a RecyclerView, giving every row the same fixed height so nine rows fill
 * a column. submitData loads the labels, and onBindViewHolder applies that height and the label
 * text to each recycled row.
 */
package ej.easyjoy.multiplication

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.wxpay.cn.databinding.AdapterMuliNumLayoutBinding

class MultiNumAdapter(context: Context): RecyclerView.Adapter<MultiNumAdapter.MuliNumViewHolder>() {

    private val mData = ArrayList<MultiNum>()
    /**
     * ViewUtils.getMaxHeight minus 50dp in pixels, split into nine equal parts by integer
     * division; for example, 2000 and 150 give 1850 / 9 = 205.
     */
    private var mItemHeight = (ViewUtils.getMaxHeight(context) - ViewUtils.dip2px(context, 50)) / 9

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Replaces the contents without notifying RecyclerView, so call it before the adapter is
     * attached or follow it with a notify call.
     */
    fun submitData(data: List<MultiNum>) {
        mData.clear()
        mData.addAll(data)
    }


    override fun onBindViewHolder(viewHolder: MuliNumViewHolder, position: Int) {
        viewHolder.bind(mData[position], mItemHeight)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MuliNumViewHolder {
        val binding = AdapterMuliNumLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MuliNumViewHolder(binding)
    }

    class MuliNumViewHolder(var binding: AdapterMuliNumLayoutBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(multiNum: MultiNum, height: Int) {
            // The height is set again on every bind, so a recycled row always takes the adapter's
            // computed height.
            val layoutParams = binding.rootView.layoutParams
            layoutParams.height = height
            binding.rootView.layoutParams = layoutParams
            binding.numView.setDegrees(90)
            binding.numView.text = multiNum.num
        }
    }
}
