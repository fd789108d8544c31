/*
 * Plays the wait_image resource as an animated GIF through Glide. create builds a centered
 * ImageView with the image's pixel bounds as its minimum size; load fills any existing ImageView.
 */
package ej.easyjoy.user

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import ej.easyjoy.wxpay.cn.R


object WaitIndicator {
    fun create(context: Context): View {
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.CENTER
        val options = BitmapFactory.Options()
        // Only the bounds are decoded and no bitmap is allocated; inScaled false keeps the size
        // unscaled by screen density.
        options.inJustDecodeBounds = true
        options.inScaled = false

        BitmapFactory.decodeResource(context.resources, R.drawable.wait_image, options)
        // A failed decode leaves -1, which coerceAtLeast turns into 0.
        view.minimumWidth = options.outWidth.coerceAtLeast(0)
        view.minimumHeight = options.outHeight.coerceAtLeast(0)
        load(view)
        return view
    }

    fun load(view: ImageView) {
        // Source data is cached on disk, and SIZE_ORIGINAL keeps the GIF at its natural size.
        Glide.with(view).asGif().load(R.drawable.wait_image).apply(
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(Target.SIZE_ORIGINAL)
        ).into(view)
    }
}
