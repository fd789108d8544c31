/*
 * A list adapter for goods that diffs submitted lists with Goods.DIFFCALLBACK. It binds each item
 * into a card showing the icon, an animated subscribe hint, name, description, struck-through
 * original price and sale price. A tap anywhere on a card sends that item to the
 * OnBuyClickListener set through setOnBuyClickListener. Rows capture the listener when bound, so
 * setting it later only affects rows bound afterwards.
 */
package ej.easyjoy.user

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ej.easyjoy.vo.Goods
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.AdapterGoodsLayoutBinding

class GoodsAdapter():ListAdapter<Goods, GoodsAdapter.GoodsViewHolder>(Goods.DIFFCALLBACK) {
    private var onBuyClickListener : OnBuyClickListener? = null

    override fun getItemCount(): Int {
        // Counts currentList, the list last submitted through ListAdapter.
        return currentList.size
    }

    fun setOnBuyClickListener(onBuyClickListener: OnBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        val product = currentList[position]
        holder.bind(product, onBuyClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        val binding = AdapterGoodsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoodsViewHolder(binding)
    }

    class GoodsViewHolder(var binding : AdapterGoodsLayoutBinding) :RecyclerView.ViewHolder(binding.root) {

        fun bind(good : Goods, listener : OnBuyClickListener?) {
            // The icon is loaded through GoodsIcon, which handles blank, SVG and other URLs.
            GoodsIcon.load(binding.goodsIconView, good.icon)
            // The animated hint appears only for goods that have an icon. Otherwise any earlier
            // load into the recycled view is cleared so that a stale hint does not remain.
            if(!TextUtils.isEmpty(good.icon)) {
                val options = RequestOptions()
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                Glide.with(binding.rootView.context)
                    .asGif()
                    .load(R.drawable.subscribe_tips_drawable)
                    .apply(options)
                    .into(binding.subscribeTipsView)
            }else {
                Glide.with(binding.rootView.context)
                    .clear(binding.subscribeTipsView)
            }
            binding.goodsNameView.text = good.name
            binding.goodsMessageView.text = good.introduction
            // Assigning flags replaces all of the paint's existing flags with strike-through
            // alone.
            binding.goodsCostPriceView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            val costPrice = good.costPrice
            // Hidden for a null or empty cost price; the text is still set, using an empty string
            // for null.
            binding.goodsCostPriceView.visibility = if(costPrice.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.goodsCostPriceView.text = "价格¥" + (good.costPrice  ?: "")
            binding.goodsRealPriceView.text = binding.root.context.getString(R.string.pay_price, good.salePrice  ?: "")
            binding.rootView.setOnClickListener {
                listener?.onClick(good)
            }
        }
    }

    interface OnBuyClickListener {
        fun onClick(goods: Goods)
    }
}
