/*
 * Loads a goods icon into an ImageView with Glide along one of three paths. A null or blank URL
 * shows a local fallback image, an SVG URL goes through a PictureDrawable pipeline, and any other
 * URL gets a plain load. Placeholder and error both use the fallback drawable.
 */
package ej.easyjoy.user

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ej.easyjoy.user.utils.SvgSoftwareLayerSetter
import ej.easyjoy.wxpay.cn.R

/** 商品图标：支持 URL、SVG 与本地占位图。 */
object GoodsIcon {

    fun load(view: ImageView, url: String?) {
        val fallback = R.drawable.goods_icon
        val options = RequestOptions()
            .placeholder(fallback)
            .error(fallback)
        when {
            url == null || url.isBlank() -> {
                // Clearing cancels any pending load on a recycled view so that it cannot overwrite
                // the fallback.
                Glide.with(view).clear(view)
                view.setLayerType(View.LAYER_TYPE_NONE, null)
                view.setImageResource(fallback)
            }
            // The query string is dropped before the check, so "a.svg?v=2" counts as SVG.
            url.substringBefore('?').endsWith(".svg", ignoreCase = true) -> {
                Glide.with(view)
                    .`as`(PictureDrawable::class.java)
                    .listener(SvgSoftwareLayerSetter())
                    .load(url)
                    .apply(options)
                    .into(view)
            }
            else -> {
                view.setLayerType(View.LAYER_TYPE_NONE, null)
                Glide.with(view)
                    .load(url)
                    .apply(options)
                    .into(view)
            }
        }
    }
}
