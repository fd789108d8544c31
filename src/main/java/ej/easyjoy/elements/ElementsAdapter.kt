/*
 * Shows a list of prepared ElementsBindModel rows in a RecyclerView and reports taps on a row as
 * its source Element. Callers pass the models to submitData, which replaces the adapter's own list
 * and redraws every row. onBindViewHolder then copies colours and texts onto the views cached in
 * an ElementsViewHolder. Press feedback and clicks come from a raw touch listener, not a click
 * listener, and only rows whose hasContent is true get one. The click listener is read when the
 * touch happens, so it can be set before or after data is submitted.
 */
package ej.easyjoy.elements

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ej.easyjoy.wxpay.cn.databinding.ElementsAdapterLayoutBinding

class ElementsAdapter: RecyclerView.Adapter<ElementsAdapter.ElementsViewHolder>() {

    /**
     * The adapter owns this list and submitData refills it, so later changes to the caller's list
     * do not show until the next submit.
     */
    private val mElements = ArrayList<ElementsBindModel>()
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun submitData(elements: List<ElementsBindModel>) {
        mElements.clear()
        mElements.addAll(elements)
        // No diff is computed, so every visible row is rebound, including rows that did not
        // change.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mElements.size
    }

    override fun onBindViewHolder(holder: ElementsViewHolder, position: Int) {
        val element = mElements[position]

        holder.elementRoot!!.setBackgroundColor(element.bgColorArgb)
        holder.elementIdView!!.setTextColor(element.fontColorArgb)
        holder.elementEnNameView!!.setTextColor(element.fontColorArgb)
        holder.elementCnNameView!!.setTextColor(element.fontColorArgb)
        holder.elementEnName1View!!.setTextColor(element.fontColorArgb)
        holder.elementWeightView!!.setTextColor(element.fontColorArgb)

        // Zero is the no-icon value from the preparer. Both branches set both visibilities because
        // a recycled holder may still show the other view from an earlier row.
        if (element.cnNameIconRes != 0) {
            holder.elementCnNameView!!.visibility = View.GONE
            holder.elementCnNameIcon!!.visibility = View.VISIBLE
            holder.elementCnNameIcon!!.setBackgroundResource(element.cnNameIconRes)
        } else {
            holder.elementCnNameView!!.visibility = View.VISIBLE
            holder.elementCnNameIcon!!.visibility = View.GONE
            holder.elementCnNameView!!.text = element.cnNameText
        }
        holder.elementIdView!!.text = element.idText
        holder.elementEnNameView!!.text = element.enNameText
        holder.elementEnName1View!!.text = element.enName1Text
        holder.elementWeightView!!.text = element.weightText

        // Returning true consumes the DOWN, so this view also gets the matching UP or CANCEL. When
        // the RecyclerView takes over a scroll, the view gets CANCEL, which restores the colour
        // without firing a click.
        if (element.hasContent) {
            holder.elementRoot!!.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        holder.elementRoot!!.setBackgroundColor(element.pressColorArgb)
                    }
                    MotionEvent.ACTION_UP -> {
                        holder.elementRoot!!.setBackgroundColor(element.bgColorArgb)
                        onItemClickListener?.onClick(element.source)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        holder.elementRoot!!.setBackgroundColor(element.bgColorArgb)
                    }
                }
                true
            }
        } else {
            // Cleared so that a recycled holder does not keep a listener bound to the previous
            // row's element.
            holder.elementRoot!!.setOnTouchListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementsViewHolder {
        val elementsBinding = ElementsAdapterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ElementsViewHolder(elementsBinding)
    }

    class ElementsViewHolder(binding: ElementsAdapterLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        var elementRoot: LinearLayout? = binding.elementRoot
        var elementIdView: TextView? = binding.elementIdView
        var elementEnNameView: TextView? = binding.elementEnNameView
        var elementCnNameView: TextView? = binding.elementCnNameView
        var elementCnNameIcon: ImageView? = binding.elementCnNameIcon
        var elementEnName1View: TextView? = binding.elementEnName1View
        var elementWeightView: TextView? = binding.elementWeightView
    }

    fun interface OnItemClickListener {
        fun onClick(element: Element)
    }
}
