/*
 * A Glide RequestListener for SVG loads that only toggles the target ImageView's layer type and
 * leaves the drawing to Glide.
 */
package ej.easyjoy.user.utils

import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 * Glide listener for SVG icons rendered as [PictureDrawable]: pictures need a software layer, so
 * the image view switches to one when the load succeeds and back when it fails.
 */
class SvgSoftwareLayerSetter : RequestListener<PictureDrawable> {

    /**
     * Targets that are not ImageViewTargets over an ImageView are left untouched.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>,
        isFirstResource: Boolean,
    ): Boolean {
        ((target as? ImageViewTarget<*>)?.view as? ImageView)?.setLayerType(ImageView.LAYER_TYPE_NONE, null)
        // Returning false in both callbacks lets Glide go on to set the error or loaded drawable
        // on the target itself.
        return false
    }

    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        ((target as? ImageViewTarget<*>)?.view as? ImageView)?.setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null)
        return false
    }
}
