/*
 * Lists CustomUnit entries in two row styles. An entry whose index is -1 becomes a heading row
 * showing only its name; any other entry becomes a value row showing "name：" and its converted
 * value. submitData replaces the whole list and redraws every row. Long-pressing a value row
 * copies its converted value with Utils.copyClip.
 */
package ej.easyjoy.system

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ej.easyjoy.noise.easyjoy.toolsoundtest.Utils
import ej.easyjoy.wxpay.cn.databinding.AdapterUnitConvertLayout1Binding
import ej.easyjoy.wxpay.cn.databinding.AdapterUnitConvertLayoutBinding

class UnitConvertAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var binding: AdapterUnitConvertLayoutBinding
    private val mData = arrayListOf<CustomUnit>()
    private val TYPE_CONTENT = 1
    private var TYPE_KIND = 0

    override fun getItemCount(): Int = mData.size

    override fun getItemViewType(position: Int): Int {
        // The index -1 is the only heading marker; an entry with index 3, for example, gets
        // TYPE_CONTENT.
        return if (mData[position].index == -1) TYPE_KIND else TYPE_CONTENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(mData[position])
        } else if (holder is KindViewHolder) {
            holder.bind(mData[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_CONTENT gets the heading layout.
        if (viewType == TYPE_CONTENT) {
            val binding = AdapterUnitConvertLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        } else {
            val binding = AdapterUnitConvertLayout1Binding.inflate(LayoutInflater.from(parent.context), parent,
                false)
            return KindViewHolder(binding)
        }
    }

    fun submitData(data: MutableList<CustomUnit>) {
        // The entries are copied into mData, so later changes to the caller's list show only after
        // the next submitData.
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    class ViewHolder(var binding: AdapterUnitConvertLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(customUnit: CustomUnit) {
            // The row is forced visible on each bind, so a reused holder always shows.
            binding.rootView.visibility = View.VISIBLE
            binding.unitNameView.text = customUnit.name + "："
            binding.convertValueView.text = customUnit.convertValue
            // Returning false leaves the long press unconsumed, so other long-press handling still
            // runs after the copy.
            binding.rootView.setOnLongClickListener {
                Utils.copyClip(binding.rootView.context, customUnit.convertValue)
                false
            }
        }
    }

    class KindViewHolder(var binding: AdapterUnitConvertLayout1Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(customUnit: CustomUnit) {
            binding.kindNameView.text = customUnit.name
        }
    }
}
