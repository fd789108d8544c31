/*
 * Shows a list of Frame items in a RecyclerView and diffs updates through Frame.DIFFCALLBACK. Each
 * row shows the frame's image resource. Taps report the bound position to one optional listener
 * set by the host. The frame whose id equals the last index also gets a divider and a clickable
 * background.
 */
package ej.easyjoy.easymirror.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.databinding.AdapterFrameLayoutBinding
import ej.easyjoy.easymirror.vo.Frame

class FrameAdapter : ListAdapter<Frame, FrameAdapter.FrameViewHolder>(Frame.DIFFCALLBACK) {

    /**
     * Only one listener is held, and a later call to setOnFrameClickListener replaces it; taps
     * before any call are ignored.
     */
    private var onFrameClickListener: OnFrameClickListener? = null

    interface OnFrameClickListener {
        fun onFrameClick(position: Int)
    }

    fun setOnFrameClickListener(onFrameClickListener: OnFrameClickListener) {
        this.onFrameClickListener = onFrameClickListener
    }

    override fun onBindViewHolder(holder: FrameViewHolder, position: Int) {
        val frame = getItem(position)
        // itemCount is passed so the holder can tell which frame is the last one.
        holder.bind(frame, itemCount)
        holder.binding.frameView.setOnClickListener {
            onFrameClickListener?.onFrameClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdapterFrameLayoutBinding.inflate(inflater, parent, false)
        return FrameViewHolder(binding)
    }

    class FrameViewHolder(var binding: AdapterFrameLayoutBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(frame: Frame, itemCount: Int) {
            binding.frameView.setImageResource(frame.resource)
            // This compares the frame's id, not its position, with the last index, so with 5 items
            // only a frame whose id is 4 gets the divider. The else branch resets both views
            // because recycled holders may still carry the last-item styling.
            if (frame.id == itemCount - 1) {
                binding.dividerView.visibility = View.VISIBLE
                binding.frameView.setBackgroundResource(R.drawable.click_background_about_us_ad)
            } else {
                binding.dividerView.visibility = View.GONE
                binding.frameView.setBackgroundResource(0)
            }
        }
    }

}
