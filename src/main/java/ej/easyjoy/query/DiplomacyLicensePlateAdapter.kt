/*
 * Binds a list of plate records to RecyclerView rows, each showing country and code over a
 * background that alternates with position. The adapter keeps its own copy of the data, and
 * submitData replaces that copy wholesale before redrawing every row.
 */
package ej.easyjoy.query

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.AdapterDiplomacyLicensePlateLayoutBinding

class DiplomacyLicensePlateAdapter :
    RecyclerView.Adapter<DiplomacyLicensePlateAdapter.DiplomacyViewHolder>() {


    private val diplomacyLicensePlates = mutableListOf<DiplomacyLicensePlate>()

    override fun getItemCount(): Int {
        return diplomacyLicensePlates.size
    }

    /**
     * Copies the given items rather than keeping the caller's list, so later changes to that list
     * are not seen until the next call; notifyDataSetChanged then rebinds all rows.
     */
    fun submitData(data: List<DiplomacyLicensePlate>) {
        diplomacyLicensePlates.clear()
        diplomacyLicensePlates.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DiplomacyViewHolder, position: Int) {
        holder.bind(diplomacyLicensePlates[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiplomacyViewHolder {
        val binding = AdapterDiplomacyLicensePlateLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DiplomacyViewHolder(binding)
    }

    class DiplomacyViewHolder(var binding: AdapterDiplomacyLicensePlateLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(diplomacyLicensePlate: DiplomacyLicensePlate, position: Int) {
            // Even positions get the first background and odd ones the second, so rows 0, 2 and 4
            // share one look.
            if (position % 2 == 0) {
                binding.rootView.setBackgroundResource(R.drawable.query_item_bg_1)
            } else {
                binding.rootView.setBackgroundResource(R.drawable.query_item_bg_2)
            }
            binding.countryView.text = diplomacyLicensePlate.country
            binding.codeView.text = diplomacyLicensePlate.code
        }

    }

}
