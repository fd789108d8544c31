/*
 * Shows poems in a RecyclerView from the adapter's own copy of the data. submitData replaces the
 * contents and refreshes every row. onBindViewHolder fills the position, author and title views,
 * alternates row backgrounds, and forwards taps to the listener set by setOnItemClickListener.
 */
package ej.easyjoy.query

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.AdapterPoetryLayoutBinding

internal class PoetryAdapter : RecyclerView.Adapter<PoetryAdapter.PoetryViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null
    private val mData = ArrayList<Poetry>()
    override fun getItemCount(): Int {
        return mData.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Copies into mData, so later changes to the caller's list don't change what is shown.
     * notifyDataSetChanged then rebinds all rows.
     */
    fun submitData(data: List<Poetry>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PoetryViewHolder, position: Int) {
        holder.bind(mData[position])
        holder.binding.rootView.setOnClickListener {
            // Uses the position captured at bind time. A listener must be set before any row is
            // tapped, or !! throws.
            onItemClickListener!!.onItemClick(mData[position])
        }
        // Even rows (0, 2, 4) get query_item_bg_1 and odd rows get query_item_bg_2.
        if (position % 2 == 0) {
            holder.binding.rootView.setBackgroundResource(R.drawable.query_item_bg_1)
        } else {
            holder.binding.rootView.setBackgroundResource(R.drawable.query_item_bg_2)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoetryViewHolder {
        val binding = AdapterPoetryLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PoetryViewHolder(binding)
    }

    internal class PoetryViewHolder constructor(var binding: AdapterPoetryLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(poetry: Poetry) {
            binding.positionView.text = poetry.position
            binding.authorView.text = poetry.author
            binding.titleView.text = poetry.title
        }
    }

    interface OnItemClickListener {
        fun onItemClick(poetry: Poetry)
    }
}
