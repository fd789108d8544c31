/*
 * Shows UserGoods rows read-only, with the same icon, name, introduction and period text as
 * UserGoodsAdapter but no buttons or click listeners. Status decides only the name suffix and the
 * icon's saturation. The period text is set on every row, whatever its status.
 */
package ej.easyjoy.user

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.vo.UserGoods
import ej.easyjoy.wxpay.cn.databinding.AdapterUserGoodsLayout2Binding

class UserGoodsAdapter2 :
    ListAdapter<UserGoods, UserGoodsAdapter2.GoodsViewHolder>(UserGoods.DIFFCALLBACK) {



    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        val goods = currentList[position]
        holder.bind(goods)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            AdapterUserGoodsLayout2Binding.inflate(layoutInflater, parent, false)
        return GoodsViewHolder(binding)
    }

    class GoodsViewHolder(var binding: AdapterUserGoodsLayout2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both branches set the name text and the color filter, so a recycled holder never keeps
         * the previous row's look.
         */
        fun bind(userGoods: UserGoods) {
            with(binding) {
                GoodsIcon.load(binding.goodsIconView, userGoods.goodsTypeIcon)
                // Null or empty dates are skipped, so a start of "A" alone yields "A" with no
                // separator, while both dates yield "A~B".
                goodsTimeView.text =
                    listOf(userGoods.effictStartTime, userGoods.effictEndTime).filter {
                        !it.isNullOrEmpty()
                    }.joinToString("~")
                binding.goodsMessageView.text = userGoods.goodsTypeIntroduction
                // A null status is handled like any non-zero one, with the plain name and a
                // full-color icon. Only status 0 gets the suffix and a fully gray icon from
                // saturation 0.
                if (userGoods.status == null || userGoods.status != 0) {
                    binding.goodsNameView.text = userGoods.goodsTypeName
                    val cm = ColorMatrix()
                    cm.setSaturation(1f)
                    val grayColorFilter = ColorMatrixColorFilter(cm)
                    binding.goodsIconView.colorFilter = grayColorFilter
                } else {
                    binding.goodsNameView.text = userGoods.goodsTypeName + "（已过期）"
                    val cm = ColorMatrix()
                    cm.setSaturation(0f)
                    val grayColorFilter = ColorMatrixColorFilter(cm)
                    binding.goodsIconView.colorFilter = grayColorFilter
                }

            }
        }
    }

}
