/*
 * Shows plate records in a RecyclerView, one row each with province, area, abbreviation and code.
 * The adapter keeps its own list, which submitData empties and refills with copies of the given
 * elements before redrawing every row. A tapped row passes its record to the listener given
 * through setOnItemClickListener, which has to be set before any row is tapped.
 */
package ej.easyjoy.query

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.AdapterNormalLicensePlateLayoutBinding

class NormalLicensePlateAdapter : RecyclerView.Adapter<NormalLicensePlateAdapter.NormalViewHolder>() {

    private var normalLicensePlates: MutableList<NormalLicensePlate>? = ArrayList()

    class NormalViewHolder(var binding: AdapterNormalLicensePlateLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(normalLicensePlate: NormalLicensePlate, position: Int) {
            // Even positions get the first background and odd ones the second, so rows 0, 2 and 4
            // look alike.
            if (position % 2 == 0) {
                binding.rootView.setBackgroundResource(R.drawable.query_item_bg_1)
            } else {
                binding.rootView.setBackgroundResource(R.drawable.query_item_bg_2)
            }
            binding.provinceView.text = normalLicensePlate.province
            binding.areaView.text = normalLicensePlate.area
            binding.abbrView.text = normalLicensePlate.abbr
            binding.codeView.text = normalLicensePlate.code
        }
    }

    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(normalLicensePlate: NormalLicensePlate)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Only the elements are copied, so later changes to the caller's list stay hidden until the
     * next call.
     */
    fun submitData(data: MutableList<NormalLicensePlate>) {
        normalLicensePlates!!.clear()
        normalLicensePlates!!.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return normalLicensePlates!!.size
    }

    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
        val item = normalLicensePlates!![position]
        holder.bind(item, position)
        // The lambda reads the list when the tap happens, at the position captured at bind time.
        holder.binding.rootView.setOnClickListener {
            onItemClickListener!!.onItemClick(normalLicensePlates!![position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
        return NormalViewHolder(AdapterNormalLicensePlateLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }
}
