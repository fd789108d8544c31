/*
 * Shows a list of plain strings with one text row per string. submitData replaces the whole list
 * and triggers a full redraw, and each row's text is set directly from its string.
 */
package ej.easyjoy.elements

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ej.easyjoy.wxpay.cn.databinding.ElementsKindAdapterLayoutBinding

class ElementKindAdapter: RecyclerView.Adapter<ElementKindAdapter.KindViewHolder>() {

    /**
     * Private, so it changes only through submitData, which always notifies the adapter
     * afterwards.
     */
    private val mData = ArrayList<String>()

    override fun getItemCount(): Int {
        return mData.size
    }

    fun submitData(data: List<String>){
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: KindViewHolder, position: Int) {
        holder.elementKindView!!.text = mData[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KindViewHolder {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params without adding it to the parent here.
        val binding = ElementsKindAdapterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KindViewHolder(binding)
    }

    class KindViewHolder(binding: ElementsKindAdapterLayoutBinding): RecyclerView.ViewHolder(binding.root){
        var elementKindView: TextView? = binding.elementKindView
    }

}
