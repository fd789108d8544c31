/*
 * The drawer sets the modules and the dark flag, and each bind reads both to fill one row. A tap
 * on a row hands that row's Module to the listener set through setOnItemClickListener. Assigning
 * modules copies the list and redraws every row. setDark redraws only when the flag actually
 * changes. A row shows the VIP badge when its label resource is one of five fixed strings.
 */
package ej.easyjoy.cal.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ej.easyjoy.cal.model.Module
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.AdapterDrawerModuleLayoutBinding

/**
 * The module list of the side drawer (DrawerModuleFragment): icon, label and the VIP badge of
 * the VIP-only tools, as cal.adapter.ModuleAdapter shows them on the main page.
 */
class DrawerModuleAdapter : RecyclerView.Adapter<DrawerModuleAdapter.ViewHolder>() {

    private var onItemOnclickListener: OnItemOnclickListener? = null
    private var isDark = false

    var modules: List<Module> = emptyList()
        set(value) {
            // Copying means later changes to the caller's list never reach the adapter without a
            // notify.
            field = ArrayList(value)
            notifyDataSetChanged()
        }

    fun setDark(dark: Boolean) {
        // Skipping an unchanged flag avoids rebinding every row for nothing.
        if (isDark == dark) return
        isDark = dark
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemOnclickListener: OnItemOnclickListener) {
        this.onItemOnclickListener = onItemOnclickListener
    }

    interface OnItemOnclickListener {
        fun itemClick(module: Module)
    }

    override fun getItemCount() = modules.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder =
        ViewHolder(AdapterDrawerModuleLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        // The listener is handed over at bind time. A listener set after rows are bound reaches
        // them only when they are bound again.
        viewHolder.bind(modules[i], onItemOnclickListener, isDark)
    }

    class ViewHolder(private val binding: AdapterDrawerModuleLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(module: Module, listener: OnItemOnclickListener?, isDark: Boolean) {
            // The badge is tied to the label resource id, not to the position, so it moves with
            // the tool when the list order changes.
            val vipOnly = module.text == R.string.item_float_button || module.text == R.string.item_led
                    || module.text == R.string.item_speech || module.text == R.string.item_vibrate_test
                    || module.text == R.string.item_screen_test
            binding.vipTipsView.visibility = if (vipOnly) View.VISIBLE else View.GONE
            // Icon and text colour both follow the adapter's isDark. A theme change therefore
            // needs setDark, which rebinds all rows.
            binding.iconView.setImageResource(if (isDark) module.darkIcon else module.icon)
            binding.titleView.setTextColor(
                itemView.context.resources.getColor(if (isDark) R.color.white else R.color.main_text_dark_color)
            )
            binding.titleView.text = itemView.context.resources.getString(module.text)
            // The lambda captures this bind's module, so a recycled row view reports its current
            // tool.
            binding.root.setOnClickListener { listener?.itemClick(module) }
        }
    }
}
