/*
 * Lists city code records in a RecyclerView, alternating two row backgrounds by position.
 * submitData replaces the whole list and redraws every row. Each holder lazily creates one
 * TipsPopup and reuses it across rebinds, refreshing its text with the bound record's tips. It
 * shows the popup under the code column while the row is pressed.
 */
package ej.easyjoy.query

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.AdapterCityCodeLayoutBinding

class CityCodeAdapter : RecyclerView.Adapter<CityCodeAdapter.CityCodeViewHolder>() {
    /**
     * The adapter's own list: submitData copies the given elements in, so later changes to the
     * caller's list don't reach it.
     */
    private val mData = ArrayList<CityCode>()

    override fun getItemCount(): Int {
        return mData.size
    }

    fun submitData(data: List<CityCode>) {
        mData.clear()
        mData.addAll(data)
        // Every row is rebound because no item-level change is computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CityCodeViewHolder, position: Int) {
        holder.bind(mData[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityCodeViewHolder {
        val binding = AdapterCityCodeLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CityCodeViewHolder(binding)
    }

    class CityCodeViewHolder(var binding: AdapterCityCodeLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created on first bind and kept for the holder's life, so recycled rows reuse the same
         * popup instead of building a new one.
         */
        private var tipsPopup: TipsPopup? = null

        fun bind(cityCode: CityCode, position: Int) {
            // Even positions use the first background and odd positions the second; for example,
            // row 3 gets query_item_bg_2.
            if (position % 2 == 0) {
                binding.rootView.setBackgroundResource(R.drawable.query_item_bg_1)
            } else {
                binding.rootView.setBackgroundResource(R.drawable.query_item_bg_2)
            }

            if (tipsPopup == null) {
                tipsPopup = TipsPopup(binding.rootView.context)
            }
            tipsPopup!!.setText(cityCode.tips)
            binding.cityView.text = cityCode.city
            binding.codeView.text = cityCode.code
            binding.provinceView.text = cityCode.province

            // The tips popup is shown only while the row is held down
            binding.rootView.setOnTouchListener { v, event ->
                when(event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding.rootView.setBackgroundResource(R.drawable.query_item_press_bg)
                        tipsPopup!!.showAsDropDown(binding.codeView)
                        // Returning true consumes the down event, so the later UP or CANCEL events
                        // of the same gesture are delivered to this listener.
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        // Restores the same striped background chosen at bind time, using the
                        // position captured when the row was bound.
                        if (position % 2 == 0) {
                            binding.rootView.setBackgroundResource(R.drawable.query_item_bg_1)
                        } else {
                            binding.rootView.setBackgroundResource(R.drawable.query_item_bg_2)
                        }
                        tipsPopup!!.dismissPopup()
                    }
                }
                // UP, CANCEL and any other events are left unconsumed.
                false
            }
        }
    }
}
