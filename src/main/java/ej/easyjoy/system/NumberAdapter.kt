/*
 * Shows a grid of Number keys in a RecyclerView, styled by the adapter's isDark and theme fields.
 * submitData replaces the list, and onBindViewHolder passes each entry, the current styling and
 * the listener to NumberViewHolder.bind. onNumberClickListener must be set before the first bind.
 * A change to theme or isDark shows only after the rows are bound again.
 */
package ej.easyjoy.system

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.NumberAdapterLayoutBinding

class NumberAdapter: RecyclerView.Adapter<NumberAdapter.NumberViewHolder>() {

    /**
     * This is lateinit, so a bind before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onNumberClickListener: OnNumberClickListener

    private val numbers = arrayListOf<Number>()
    var theme = 1
    var isDark = false

    /**
     * Replaces the whole list, keeping any duplicates, and redraws every row.
     */
    fun submitData(data: List<Number>) {
        numbers.clear()
        numbers.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return numbers.size
    }

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        val money = numbers[position]
        holder.bind(money, isDark, theme, onNumberClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        val binding = NumberAdapterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NumberViewHolder(binding)
    }

    interface OnNumberClickListener {
        fun onNumberClick(number: Number)
    }

    class NumberViewHolder(var binding: NumberAdapterLayoutBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(number: Number, isDark: Boolean, theme: Int, onNumberClickListener: OnNumberClickListener) {
            var context: Context = binding.rootView.context;
            // For example, a max height of 2000 gives 2000 / 2 / 5 = 200 per key, using integer
            // division.
            var lay = binding.rootView.layoutParams;
            // Each key takes a fifth of half the available height
            lay.height = (ViewUtils.getMaxHeight(context) / 2) / 5;
            binding.rootView.layoutParams = lay;
            if (isDark) {
                binding.numberTextView.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
            } else {
                binding.numberTextView.setBackgroundResource(R.drawable.cal_num_button_bg_1)
            }
            // Ids 17, 18 and 19 skip the visible check and the entry's own resources. Id 19 also
            // replaces the background set above, so that step must come after it.
            if (number.id == 18) {
                binding.numberTextView.setImageResource(NumberUtils.getNumberBackDrawable(isDark, theme))
            } else if (number.id == 17) {
                binding.numberTextView.setImageResource(NumberUtils.getNumberCleanDrawable(isDark, theme))
            } else if (number.id == 19) {
                binding.numberTextView.setImageResource(R.drawable.cal_num_equals_text_icon)
                binding.numberTextView.setBackgroundResource(NumberUtils.getNumberBackground(isDark, theme))
            } else {
                if (number.visible) {
                    if (isDark) {
                        binding.numberTextView.setImageResource(number.darkResource)
                    } else {
                        binding.numberTextView.setImageResource(number.lightResource)
                    }
                } else {
                    // A hidden key shows invisibleResource in both light and dark mode.
                    binding.numberTextView.setImageResource(number.invisibleResource)
                }
            }
            // Only visible entries call the listener, and this holds for ids 17–19 too.
            binding.rootView.setOnClickListener {
                if (number.visible) {
                    onNumberClickListener.onNumberClick(number)
                }
            }
        }


    }
}
