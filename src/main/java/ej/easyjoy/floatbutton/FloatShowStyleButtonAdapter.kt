/*
 * Lists floating-button choices as an icon with a name, using a ListAdapter.
 * FloatButtonModel.DIFFCALLBACK works out which rows change when a new list is submitted. Tapping
 * a row passes that row's model to the listener, if one is set. Items of type 17 can use an
 * installed app's icon in place of a drawable resource.
 */
package ej.easyjoy.floatbutton

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.wxpay.cn.databinding.AdapterFloatShowStyleButtonBinding

class FloatShowStyleButtonAdapter :
    ListAdapter<FloatButtonModel, FloatShowStyleButtonAdapter.FloatShowStyleButtonViewHolder>(FloatButtonModel.DIFFCALLBACK) {
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(
        holder: FloatShowStyleButtonAdapter.FloatShowStyleButtonViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
        // The click handler looks up the item again when tapped, using the position captured when
        // the row was bound.
        holder.binding.rootView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(getItem(position))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FloatShowStyleButtonViewHolder {
        val binding = AdapterFloatShowStyleButtonBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return FloatShowStyleButtonViewHolder(binding)
    }

    interface OnItemClickListener {
        fun onItemClick(floatButtonModel: FloatButtonModel)
    }

    /**
     * The holder keeps its binding public so the adapter can attach the click handler to rootView.
     */
    class FloatShowStyleButtonViewHolder(var binding: AdapterFloatShowStyleButtonBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(floatButtonModel: FloatButtonModel) {
            val binding = binding
            if (floatButtonModel.type == 17) {
                // Without an image resource, the installed app's own icon is shown
                if (!TextUtils.isEmpty(floatButtonModel.packageName)) {
                    if (floatButtonModel.imageResource != 0) {
                        binding.iconView.setImageResource(floatButtonModel.imageResource)
                    } else {
                        binding.iconView.setImageDrawable(
                            PackageUtils.getAppIcon(
                                this.binding.root.context, floatButtonModel.packageName!!
                            )
                        )
                    }
                }
                binding.nameView.text = floatButtonModel.name
            } else {
                // Non-17 items always take their icon from imageResource, with no app-icon
                // fallback.
                binding.iconView.setImageResource(floatButtonModel.imageResource)
                binding.nameView.text = floatButtonModel.name
            }
        }
    }
}
