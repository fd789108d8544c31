/*
 * Lists UserGoods rows in a RecyclerView, using UserGoods.DIFFCALLBACK to diff submitted lists and
 * one ViewBinding per row. Each bind fills the icon, name and introduction, then picks one of two
 * looks from status. A null or non-zero status shows the validity period and hides the buy button.
 * Status 0 appends a suffix to the name, shows an animated buy button and desaturates the icon.
 * Buy taps and row taps pass the bound UserGoods to listeners set on the adapter.
 */
package ej.easyjoy.user

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ej.easyjoy.vo.UserGoods
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.AdapterUserGoodsLayoutBinding

class UserGoodsAdapter :
    ListAdapter<UserGoods, UserGoodsAdapter.GoodsViewHolder>(UserGoods.DIFFCALLBACK) {

    private var onBuyClickListener: OnBuyClickListener? = null
    private var onItemClickListener: OnItemClickListener? = null


    fun setOnBuyClickListener(onBuyClickListener: OnBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener
    }

    /**
     * Listeners are handed to each holder at bind time. Rows already bound keep whatever listener,
     * or null, was current then, until they are bound again.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Gives the same count as ListAdapter's own count of the submitted list.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        val goods = currentList[position]
        holder.bind(goods, onBuyClickListener, onItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            AdapterUserGoodsLayoutBinding.inflate(layoutInflater, parent, false)
        return GoodsViewHolder(binding)
    }

    class GoodsViewHolder(var binding: AdapterUserGoodsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            userGoods: UserGoods,
            onBuyClickListener: OnBuyClickListener?,
            onItemClickListener: OnItemClickListener?) {
            with(binding) {
                GoodsIcon.load(binding.goodsIconView, userGoods.goodsTypeIcon)
                binding.goodsMessageView.text = userGoods.goodsTypeIntroduction
                buyButton.setOnClickListener {
                    onBuyClickListener?.onClick(userGoods)
                }
                rootView.setOnClickListener {
                    onItemClickListener?.onClick(userGoods)
                }
                // Both branches set visibility, clickability and the color filter because holders
                // are reused. Leaving one unset would carry the previous row's look into this one.
                if (userGoods.status == null || userGoods.status != 0) {
                    binding.goodsNameView.text = userGoods.goodsTypeName
                    binding.buyButton.isClickable = false
                    binding.buyButton.visibility = View.GONE
                    goodsTimeGroup.visibility = View.VISIBLE
                    // Drops null or empty dates before joining. A start "A" and end "B" give
                    // "A~B", only one gives that value alone, and none gives an empty string.
                    goodsTimeView.text =
                        listOf(userGoods.effictStartTime, userGoods.effictEndTime).filter {
                            !it.isNullOrEmpty()
                        }.joinToString("~")
                    val cm = ColorMatrix()
                    // A saturation of 1 leaves colors unchanged, which resets any desaturation
                    // left over from a reused status-0 row.
                    cm.setSaturation(1f)  //饱和度
                    val grayColorFilter = ColorMatrixColorFilter(cm)
                    binding.goodsIconView.colorFilter = grayColorFilter
                } else {
                    binding.goodsNameView.text = userGoods.goodsTypeName + "（已过期）"
                    val options = RequestOptions()
                        .centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                    // Loads the drawable as a GIF into the buy button, caching its source data on
                    // disk and scaling it to fit inside the view.
                    Glide.with(binding.rootView.context)
                        .asGif()
                        .load(R.drawable.subscribe_again_image)
                        .apply(options)
                        .into(binding.buyButton)
                    binding.buyButton.isClickable = true
                    binding.buyButton.visibility = View.VISIBLE
                    goodsTimeGroup.visibility = View.GONE
                    val cm = ColorMatrix()
                    cm.setSaturation(0f)
                    val grayColorFilter = ColorMatrixColorFilter(cm)
                    binding.goodsIconView.colorFilter = grayColorFilter
                }
            }
        }
    }

    interface OnBuyClickListener {
        fun onClick(userGoods: UserGoods)
    }

    interface OnItemClickListener {
        fun onClick(userGoods: UserGoods)
    }

}
