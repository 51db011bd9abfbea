/*
 * Loads images from a URL into an ImageView through Glide, either as they are or cropped to a
 * rounded rectangle or a circle.
 */
package com.torsavel.module_point_reading.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object GlideUtils {
    /** Loads an image with rounded corners of the given radius in pixels. */
    fun loadRoundCircleImage(context: Context?, url: String?, imageView: ImageView, radius: Int) {
        // A null context falls back to the view's own. CenterCrop runs first, so the corners are
        // rounded on the cropped picture that fills the view.
        Glide.with(context ?: imageView.context)
            .load(url)
            .transform(CenterCrop(), RoundedCorners(radius))
            .into(imageView)
    }

    fun loadCircleImage(context: Context?, url: String?, imageView: ImageView) {
        // The circle crop takes the largest circle centred in the image.
        Glide.with(context ?: imageView.context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView)
    }

    fun loadImage(context: Context?, url: String?, imageView: ImageView) {
        Glide.with(context ?: imageView.context).load(url).into(imageView)
    }
}
