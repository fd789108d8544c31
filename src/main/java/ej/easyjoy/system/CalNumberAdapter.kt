/*
 * A RecyclerView adapter shows calculator key buttons from a list of Number items. It picks each
 * key's icon from its id, its visible flag, the dark flag and the theme. The dark flag, the theme
 * and the click listener are read only when a row is bound, so changing them has no visible effect
 * until rows are bound again, for example after submitData. A click listener must be set before
 * the first bind.
 */
package ej.easyjoy.system

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.NumberAdapterLayoutBinding

class CalNumberAdapter :
    RecyclerView.Adapter<CalNumberAdapter.NumberViewHolder>() {

    private var numbers = ArrayList<Number>()

    private var onNumberClickListener: OnNumberClickListener? = null

    private var isDark = false
    /**
     * The theme number is passed unchanged to the NumberUtils drawable lookups; the default is 1.
     */
    private var mTheme = 1

    fun setDark(isDark: Boolean) {
        this.isDark = isDark
    }

    fun setOnNumberClickListener(onNumberClickListener: OnNumberClickListener) {
        this.onNumberClickListener = onNumberClickListener
    }

    fun setTheme(mTheme: Int) {
        this.mTheme = mTheme
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * reach it, then redraws every row.
     */
    fun submitData(data: List<Number>) {
        numbers.clear()
        numbers.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        val binding = NumberAdapterLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NumberViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(viewHolder: NumberViewHolder, position: Int) {
        // The `!!` throws if setOnNumberClickListener was not called before the first row is
        // bound.
        viewHolder.bind(numbers[position], isDark, mTheme, onNumberClickListener!!)
    }

    override fun getItemCount(): Int {
        return numbers.size
    }

    class NumberViewHolder(var binding: NumberAdapterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            number: Number,
            isDark: Boolean,
            theme: Int,
            onNumberClickListener: OnNumberClickListener
        ) {
            val context = binding.rootView.context
            val params = binding.rootView.layoutParams
            // Each row gets a sixth of half the maximum height, so six rows fill half of it; for
            // example, 1200 gives 1200 / 2 / 6 = 100.
            params.height = ViewUtils.getMaxHeight(context) / 2 / 6
            binding.rootView.layoutParams = params

            // The default background is set first; the id 19 branch below then overrides it with a
            // theme background.
            if (isDark) {
                binding.numberTextView.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1)
            } else {
                binding.numberTextView.setBackgroundResource(R.drawable.cal_num_button_bg_1)
            }

            // Ids 17, 18, 19 and 21 to 24 get fixed icons from NumberUtils or resources, whatever
            // their visible flag says; their clicks still depend on visible.
            if (number.id == 18) {
                binding.numberTextView.setImageResource(
                    NumberUtils.getNumberBackDrawable(
                        isDark,
                        theme
                    )
                )
            } else if (number.id == 17) {
                binding.numberTextView.setImageResource(
                    NumberUtils.getNumberCleanDrawable(
                        isDark,
                        theme
                    )
                )
            } else if (number.id == 19) {
                binding.numberTextView.setImageResource(R.drawable.cal_num_equals_text_icon)
                binding.numberTextView.setBackgroundResource(NumberUtils.getNumberBackground(isDark, theme))
            } else if (number.id == 21) {
                binding.numberTextView.setImageResource(
                    NumberUtils.getNumberAddDrawable(isDark, theme)
                )
            } else if (number.id == 22) {
                binding.numberTextView.setImageResource(
                    NumberUtils.getNumberSubDrawable(isDark, theme)
                )
            } else if (number.id == 23) {
                binding.numberTextView.setImageResource(
                    NumberUtils.getNumberMulDrawable(isDark, theme)
                )
            } else if (number.id == 24) {
                binding.numberTextView.setImageResource(
                    NumberUtils.getNumberDivDrawable(isDark, theme)
                )
            } else if (number.visible) {
                if (isDark) {
                    binding.numberTextView.setImageResource(number.darkResource)
                } else {
                    binding.numberTextView.setImageResource(number.lightResource)
                }
            } else {
                // An unusable key shows lightResource in dark mode and invisibleResource in light
                // mode.
                if (isDark) {
                    binding.numberTextView.setImageResource(number.lightResource)
                } else {
                    binding.numberTextView.setImageResource(number.invisibleResource)
                }
            }
            // The listener is set again on every bind, replacing the one from the row's previous
            // item; taps on keys that are not visible are ignored.
            binding.numberTextView.setOnClickListener {
                if (number.visible) {
                    onNumberClickListener.onNumberClick(number)
                }
            }
        }

    }

    interface OnNumberClickListener {
        fun onNumberClick(number: Number)
    }

}
