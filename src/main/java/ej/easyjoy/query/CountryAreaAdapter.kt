/*
 * Lists CountryDetail entries with alternating row backgrounds and reports taps through a
 * caller-supplied OnItemClickListener. submitData replaces the list and redraws every row.
 * onBindViewHolder fills the text fields through the holder, then sets the click handler and
 * background for that position.
 */
package ej.easyjoy.query

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.AdapterCountryAreaLayoutBinding

class CountryAreaAdapter : RecyclerView.Adapter<CountryAreaAdapter.CountryAreaViewHolder>() {
    private val mData = ArrayList<CountryDetail>()

    /**
     * Must be set through setOnItemClickListener before any row is tapped, since the click handler
     * dereferences it with !!.
     */
    private var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    fun submitData(data: List<CountryDetail>) {
        mData.clear()
        mData.addAll(data)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CountryAreaViewHolder, position: Int) {
        holder.bind(mData[position])
        // Reattached on every bind, so a recycled holder reports the entry at the position it was
        // last bound to.
        holder.binding.rootView.setOnClickListener {
            onItemClickListener!!.onItemClick(mData[position])
        }

        // Even rows get query_item_bg_1 and odd rows get query_item_bg_2; for example, position 4
        // gets the first.
        if (position % 2 == 0) {
            holder.binding.rootView.setBackgroundResource(R.drawable.query_item_bg_1)
        } else {
            holder.binding.rootView.setBackgroundResource(R.drawable.query_item_bg_2)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryAreaViewHolder {
        val binding = AdapterCountryAreaLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryAreaViewHolder(binding)
    }

    class CountryAreaViewHolder(var binding: AdapterCountryAreaLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Only sets text; the click handler and background are applied by onBindViewHolder.
         */
        fun bind(countryDetail: CountryDetail) {
            binding.cnNameView.text = countryDetail.cnAbbrName
            binding.enNameView.text = countryDetail.enAbbrName
            binding.abbr1View.text = countryDetail.abbr1Code
            binding.codeView.text = countryDetail.code
        }
    }

    /**
     * Receives the CountryDetail of the tapped row.
     */
    interface OnItemClickListener {
        fun onItemClick(countryDetail: CountryDetail)
    }
}
