/*
 * Shows a list of WorldTimeZone entries in a RecyclerView. submitData replaces the whole list and
 * redraws every row. Each row shows the country, the city and the offset label, and rows alternate
 * between two backgrounds. A tap on a row passes that row's entry to the listener set through
 * setOnItemClickListener.
 */
package ej.easyjoy.query

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.AdapterTimezoneLayoutBinding

class TimeZoneAdapter : RecyclerView.Adapter<TimeZoneAdapter.TimeZoneViewHolder>() {

    private val mData = ArrayList<WorldTimeZone>()

    private var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun submitData(data: List<WorldTimeZone>) {
        // addAll copies the caller's elements into this adapter's own list, so later changes to
        // the caller's list do not affect the rows shown.
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TimeZoneViewHolder, position: Int) {
        holder.bind(mData.get(position))
        holder.binding.rootView.setOnClickListener {
            // The position is read when the tap happens, not taken from the bind-time position,
            // which may be stale after later changes. NO_POSITION, such as for a row being
            // removed, is ignored.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener?.onItemClick(mData.get(adapterPosition))
            }
        }
        // The background is set on every bind because recycled views keep their old one. Even rows
        // (0, 2, …) get bg_1 and odd rows get bg_2.
        if (position % 2 == 0) {
            holder.binding.rootView.setBackgroundResource(R.drawable.query_item_bg_1)
        } else {
            holder.binding.rootView.setBackgroundResource(R.drawable.query_item_bg_2)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeZoneViewHolder {
        val binding = AdapterTimezoneLayoutBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return TimeZoneViewHolder(binding)
    }

    interface OnItemClickListener {
        fun onItemClick(worldTimeZone: WorldTimeZone)
    }

    class TimeZoneViewHolder(var binding: AdapterTimezoneLayoutBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(timeZone: WorldTimeZone) {
            binding.countryView.setText(timeZone.country)
            binding.cityView.setText(timeZone.city)
            binding.codeView.setText(timeZone.offsetLabel)
        }
    }
}
