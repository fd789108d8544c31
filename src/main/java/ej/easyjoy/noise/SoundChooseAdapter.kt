/*
 * Feeds a list of Sound items to a RecyclerView and marks one row as chosen. Each bound row shows
 * the value, message and title text, with the title colored from the item. The row at
 * checkPosition gets the highlighted background and a visible check image. setData and
 * checkPosition only change state, so callers must trigger the redraw themselves.
 */
package ej.easyjoy.noise

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.SoundChooseAdapterLayoutBinding

class SoundChooseAdapter : RecyclerView.Adapter<SoundChooseAdapter.SoundViewHolder>() {
    /**
     * Keeps its own copy, so later changes to the list passed to setData do not reach the adapter.
     */
    private var mData: ArrayList<Sound> = ArrayList()
    /**
     * Index of the highlighted row, 0 by default so the first row starts selected; changing it
     * redraws nothing by itself.
     */
    var checkPosition = 0

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Replaces the contents without notifying the RecyclerView, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    fun setData(data: List<Sound>) {
        mData.clear()
        mData.addAll(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundViewHolder {
        return SoundViewHolder(
            SoundChooseAdapterLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SoundViewHolder, position: Int) {
        holder.soundValueView!!.text = mData[position].soundValue
        holder.soundMessageView!!.text = mData[position].soundMessage
        holder.soundTitleView!!.text = mData[position].soundTitle
        holder.soundTitleView!!.setTextColor(mData[position].soundColor)

        // Both branches set the background and the image, because recycled holders keep whatever
        // the previous row left. INVISIBLE keeps the image's space, so rows line up whether or not
        // they are chosen.
        if (checkPosition == position) {
            holder.root!!.setBackgroundResource(R.drawable.sound_value_tips_bg_1)
            holder.soundImageView!!.visibility = View.VISIBLE
        } else {
            holder.root!!.setBackgroundResource(R.drawable.sound_value_tips_bg)
            holder.soundImageView!!.visibility = View.INVISIBLE
        }
    }


    /**
     * Caches the binding's views once, so binding a row does no view lookups.
     */
    class SoundViewHolder(binding: SoundChooseAdapterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var root: LinearLayout? = binding.group
        var soundValueView: TextView? = binding.soundValueView
        var soundMessageView: TextView? = binding.soundMessageView
        var soundTitleView: TextView? = binding.soundTitleView
        var soundImageView: ImageView? = binding.soundImageView
    }
}
