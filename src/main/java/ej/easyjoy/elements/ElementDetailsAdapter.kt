/*
 * Shows an element's properties as a vertical list of label and value rows, taking ElementProperty
 * pairs through submitData and binding one pair to each row. The row labelled 元素中文名称： shows an
 * image instead of text when its value is "112", "116" or "118". ElementDetailsDialog supplies the
 * element id as that row's value for exactly those three ids, so the two files must agree on the
 * same set.
 */
package ej.easyjoy.elements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ElementsDetailsAdapterLayoutBinding

class ElementDetailsAdapter: RecyclerView.Adapter<ElementDetailsAdapter.ElementDetailsViewHolder>() {

    /**
     * Backing list for every row; submitData clears and refills it in place, then requests a full
     * redraw.
     */
    var mElementProperties = ArrayList<ElementProperty>()

    override fun getItemCount(): Int {
        return mElementProperties.size
    }

    fun submitData(elementProperties: List<ElementProperty>){
        mElementProperties.clear()
        mElementProperties.addAll(elementProperties)
        notifyDataSetChanged()
    }

    /**
     * Each branch sets the visibility of both value views because holders are recycled. A row that
     * last showed the image would otherwise keep hiding its text when rebound to an ordinary
     * property.
     */
    override fun onBindViewHolder(holder: ElementDetailsViewHolder, position: Int) {
        holder.propertyNameView!!.text = mElementProperties[position].propertyName
        // Only the Chinese-name row can switch to an image. For example, the value "116" hides the
        // text and shows element_lv_image, while a plain name such as any other string is shown as
        // text.
        if (mElementProperties[position].propertyName == "元素中文名称："){
            if (mElementProperties[position].propertyValue == "112"
                || mElementProperties[position].propertyValue == "116"
                || mElementProperties[position].propertyValue == "118"){
                holder.propertyValueView!!.visibility = View.GONE
                holder.propertyValueView_1!!.visibility = View.VISIBLE
                holder.propertyValueView_1!!.setBackgroundResource(getTitleImage(mElementProperties[position].propertyValue))
            }else{
                holder.propertyValueView!!.visibility = View.VISIBLE
                holder.propertyValueView_1!!.visibility = View.GONE
                holder.propertyValueView!!.text = mElementProperties[position].propertyValue
            }
        }else{
            holder.propertyValueView!!.visibility = View.VISIBLE
            holder.propertyValueView_1!!.visibility = View.GONE
            holder.propertyValueView!!.text = mElementProperties[position].propertyValue
        }
    }

    /**
     * Maps the three special values to their drawables. The fallback 0 is never reached from
     * onBindViewHolder, which calls this only after matching one of those three.
     */
    private fun getTitleImage(idValue: String): Int {
        return when(idValue){
            "112" -> R.drawable.element_cn_image
            "116" -> R.drawable.element_lv_image
            "118" -> R.drawable.element_og_image
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementDetailsViewHolder {
        val binding = ElementsDetailsAdapterLayoutBinding.inflate(LayoutInflater.from(parent.context), null, false)
        return ElementDetailsViewHolder(binding)
    }

    /**
     * Holds the label text view, the value text view and the value image view, all taken from the
     * inflated row binding.
     */
    class ElementDetailsViewHolder(binding: ElementsDetailsAdapterLayoutBinding): RecyclerView.ViewHolder(binding.root){
        var propertyNameView: TextView? = binding.propertyNameView
        var propertyValueView: TextView? = binding.propertyValueView
        var propertyValueView_1: ImageView? = binding.propertyValueView1
    }
}
