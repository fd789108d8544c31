/*
 * Shows Module entries as tappable rows. Each row switches its background, text colour and icon
 * between light and dark variants, and five particular entries get a VIP badge. Callers push data
 * with setModules, which refills the backing list and redraws only when something differs.
 * Flipping isDark redraws every row. Each bound row sends its clicks to the one listener set
 * through setOnItemClickListener, which must be set before the first bind.
 */
package ej.easyjoy.cal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ej.easyjoy.cal.model.Module
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ModuleAdapterLayoutBinding

class ModuleAdapter : RecyclerView.Adapter<ModuleAdapter.ViewHolder>() {

    /**
     * Private list that setModules clears and refills in place, so the caller's list object is
     * never kept.
     */
    private var modules = ArrayList<Module>()
    private var onItemOnclickListener: OnItemOnclickListener? = null

    override fun getItemCount() = modules.size

    /**
     * Setting the same value is ignored, which avoids a needless full redraw; a real change
     * rebinds every row with the other colours and icons.
     */
    var isDark: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }

    fun setModules(data: List<Module>) {
        // With equal lengths, entries are compared pairwise and the list is replaced only at the
        // first difference. For example, two three-item lists whose second items differ only in
        // icon cause one clear, addAll and redraw, then a return. Intents are compared with
        // filterEquals, so a difference only in extras does not count as a change. Two empty lists
        // leave everything untouched.
        if (modules.size == data.size) {
            for (x in modules.zip(data)) {
                if (x.first.index == x.second.index &&
                    x.first.text == x.second.text &&
                    x.first.icon == x.second.icon &&
                    x.first.darkIcon == x.second.darkIcon &&
                    x.first.intent.filterEquals(x.second.intent)) continue
                modules.apply {
                    clear()
                    addAll(data)
                }
                notifyDataSetChanged()
                return
            }
        } else {
            modules.apply {
                clear()
                addAll(data)
            }
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(onItemOnclickListener: OnItemOnclickListener) {
        this.onItemOnclickListener = onItemOnclickListener
    }

    interface OnItemOnclickListener {
        fun itemClick(module: Module)
    }

    class ViewHolder(private val binding: ModuleAdapterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(module: Module, onItemOnclickListener: OnItemOnclickListener, isDark: Boolean) {
            // These five text resources show the badge; every other entry sets it to GONE, which
            // also clears a badge left over on a recycled row.
            if (module.text == R.string.item_float_button || module.text == R.string.item_led
                || module.text == R.string.item_speech || module.text == R.string.item_vibrate_test
                || module.text == R.string.item_screen_test) {
                binding.vipImageView.visibility = View.VISIBLE
            } else {
                binding.vipImageView.visibility = View.GONE
            }
            if (isDark) {
                binding.moduleGroup.setBackgroundResource(R.drawable.settings_item_bg_drawable_d)
                binding.textView.setTextColor(itemView.context.resources.getColor(R.color.white))
                binding.iconView.setImageResource(module.darkIcon)
            } else {
                binding.moduleGroup.setBackgroundResource(R.drawable.settings_item_bg_drawable_l)
                binding.textView.setTextColor(itemView.context.resources.getColor(R.color.main_text_dark_color))
                binding.iconView.setImageResource(module.icon)
            }
            binding.moduleGroup.setOnClickListener {
                onItemOnclickListener.itemClick(module)
            }
            binding.textView.text = itemView.context.resources.getString(module.text)
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val module = modules[i]
        // Throws if no listener was registered before binding starts.
        viewHolder.bind(module, onItemOnclickListener!!, isDark)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val binding = ModuleAdapterLayoutBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup, false
        )
        return ViewHolder(binding)
    }

}
