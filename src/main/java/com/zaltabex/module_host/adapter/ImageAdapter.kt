/*
 * Binds slides for the Banner library's image adapter: each slide shows its ImageBean's imageRes,
 * set directly on the holder's ImageView as a drawable resource.
 */
package com.zaltabex.module_host.adapter

import android.content.Context
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.zaltabex.module_host.data.ImageBean

/** Banner slides from the app's pictures. */
class ImageAdapter(private val context: Context, data: List<ImageBean>) : BannerImageAdapter<ImageBean>(data) {
    override fun onBindView(holder: BannerImageHolder, data: ImageBean, position: Int, size: Int) {
        holder.imageView.setImageResource(data.imageRes)
    }
}
