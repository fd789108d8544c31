/*
 * Shows a list of booking types, one row per Type, and gives the chosen type its checked icon. The
 * other rows get their unchecked icon. A tap on a row is passed to the registered
 * ItemClickListener. setOnItemClickListener must be called before the first bind.
 */
package ej.easyjoy.booking.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ej.easyjoy.booking.utils.BookingTypeUtils.Type
import ej.easyjoy.wxpay.cn.databinding.BookingTypeLayoutBinding

class BookingTypeAdapter(private var data: List<Type>)
    : RecyclerView.Adapter<BookingTypeAdapter.KeyBoardHolder>(){
    private var itemClickListener: ItemClickListener? = null
    /**
     * Null means no type is chosen, so every row shows its unchecked icon.
     */
    private var chooseKind:Type?=null

    override fun getItemCount()= data.size

    /**
     * This only stores the choice and does not refresh the list. The highlight moves only when
     * rows are bound again, for example after notifyDataSetChanged.
     */
    fun setChooseKind(kind:Type){
        this.chooseKind=kind
    }

    fun setOnItemClickListener(itemClickListener: ItemClickListener){
        this.itemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: KeyBoardHolder, position: Int) {
        // The !! throws NullPointerException if no listener has been set by the time the first row
        // is bound.
        holder.bind(data[position],chooseKind, itemClickListener!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyBoardHolder {
        val binding = BookingTypeLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KeyBoardHolder(binding)
    }

    interface ItemClickListener {
        fun onItemClick(type: Type)
    }

    class KeyBoardHolder(private var binding: BookingTypeLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(type: Type,chooseKind:Type?, itemClickListener: ItemClickListener) {
            binding.apply {
                // The chosen type is matched by its position field rather than by object identity.
                // So a different Type instance with the same position also counts as chosen.
                if(chooseKind!=null && chooseKind.position==type.position){
                    typeIcon.setBackgroundResource(type.iconId)
                }else{
                    typeIcon.setBackgroundResource(type.uncheckIconId)
                }
                typeTitle.setText(type.title)
                group.setOnClickListener {
                    itemClickListener.onItemClick(type)
                }
            }
        }
    }
}
