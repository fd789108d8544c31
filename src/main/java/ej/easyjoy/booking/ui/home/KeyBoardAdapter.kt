/*
 * Binds a list of string labels to key cells and reports taps. Three labels are special: "b" and
 * "c" only set a background drawable, and "date" shows the string given to setDate at 16sp. Every
 * other label shows itself as text at 18sp. Both setDate and setOnItemClickListener must be called
 * before the first bind, because the adapter force-unwraps them.
 */
package ej.easyjoy.booking.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.BottomNumberBoradLayoutBinding

class KeyBoardAdapter(private var data: MutableList<String>) :
    RecyclerView.Adapter<KeyBoardAdapter.KeyBoardHolder>() {

    private var itemOnclickListener: ItemOnclickListener? = null
    private var date: String? = null

    override fun getItemCount(): Int {
        return data.size
    }

    fun setDate(date: String) {
        this.date = date
    }

    fun setOnItemClickListener(itemOnclickListener: ItemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener
    }

    override fun onBindViewHolder(holder: KeyBoardHolder, position: Int) {
        // Throws NullPointerException if the listener or the date is still null, even when the
        // list holds no "date" label.
        holder.bind(data[position], itemOnclickListener!!, date!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyBoardHolder {
        val binding = BottomNumberBoradLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KeyBoardHolder(binding)
    }

    class KeyBoardHolder(private var binding: BottomNumberBoradLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(number: String, itemOnclickListener: ItemOnclickListener, date: String?) {
            when (number) {
                "b" -> {
                    binding.numberText.setBackgroundResource(R.drawable.number_back)
                }
                "date" -> {
                    binding.numberText.textSize = 16f
                    binding.numberText.text = date
                }
                "c" -> {
                    binding.numberText.setBackgroundResource(R.drawable.number_clean)
                }
                else -> {
                    binding.numberText.textSize = 18f
                    binding.numberText.text = number
                }
            }

            // Each bind sets a fresh click listener, so a recycled holder reports the label it was
            // last bound to. For the "date" cell the second argument is the displayed date rather
            // than the label.
            binding.numberGroup.setOnClickListener {
                itemOnclickListener.onItemClick(number, binding.numberText.text.toString())
            }
        }
    }


    interface ItemOnclickListener {
        fun onItemClick(item: String, text: String)
    }
}
