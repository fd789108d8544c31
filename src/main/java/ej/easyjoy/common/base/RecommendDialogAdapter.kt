/*
 * Feeds a RecyclerView with Product rows, each showing an icon, a name, an introduction and an
 * install button. submit replaces the whole list and redraws every row. setButtonRes sends no
 * notification, so its drawable appears only on rows bound after the call. Icons load from webIcon
 * through Glide with a placeholder, or fall back to defaultIcon when the URL is null or empty.
 * Tapping a row passes its package name to BaseUtils.downloadOurApp.
 */
package ej.easyjoy.common.base

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ej.easyjoy.common.R
import ej.easyjoy.common.databinding.DialogRecommendAdapterBinding

class RecommendDialogAdapter :
    RecyclerView.Adapter<RecommendDialogAdapter.RecommendViewHolder>() {
    private var buttonRes: Int? = null

    /**
     * Public and mutable; editing it directly skips adapter notification, so the view only follows
     * changes made through submit.
     */
    var mData = arrayListOf<Product>()
    override fun getItemCount(): Int {
        return mData.size
    }

    fun setButtonRes(@DrawableRes buttonRes: Int?) {
        this.buttonRes = buttonRes
    }

    fun submit(data: List<Product>) {
        mData.clear()
        mData.addAll(data)
        // Every row is rebound because no per-item change is computed.
        notifyDataSetChanged()
    }

    class RecommendViewHolder(var binding: DialogRecommendAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(product: Product, buttonRes: Int?) {
            binding.apply {
                // A null value leaves whatever background the button already has.
                buttonRes?.let {
                    binding.installButton.setBackgroundResource(it)
                }
                // TextUtils.isEmpty treats null and "" alike, so both choose defaultIcon.
                if (!TextUtils.isEmpty(product.webIcon)) {
                    val options: RequestOptions =
                        RequestOptions.placeholderOf(R.mipmap.recommend_placeholder_image)
                    Glide.with(binding.root.context)
                        .load(product.webIcon)
                        .apply(options)
                        .into(iconView)
                } else {
                    // The fallback icon goes to the view background, while the Glide branch sets
                    // the image content instead.
                    iconView.setBackgroundResource(product.defaultIcon)
                }
                appNameView.text = product.appName
                tipsView.text = product.introduction

                rootView.setOnClickListener {
                    // Throws NullPointerException on tap when the product's packageName is null.
                    BaseUtils.downloadOurApp(itemView.context, (product.packageName)!!)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        // The same button drawable is passed to every position.
        holder.bind(mData[position], buttonRes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        return RecommendViewHolder(
            DialogRecommendAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
