/*
 * Lists one category's videos. The category id travels in the fragment's arguments, onCreateView
 * fetches that category from VideoCatalogue and builds a RecyclerView in code, and VideoAdapter
 * turns each VideoItem into a cover-and-title row. A tap on a row hands the video id to
 * VideoPlayerUtil. Subclasses change the arrangement only by overriding createLayoutManager.
 */
package com.xikunlun.module_article_video_first_style.ui.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.xikunlun.module_article_video_first_style.data.VideoCatalogue
import com.xikunlun.module_article_video_first_style.data.VideoItem
import com.zaltabex.module_host.utils.VideoPlayerUtil

/** The videos of one category, each with its cover and title; a tap plays it. */
open class FirstStyleVideoListFragment() : Fragment() {

    /**
     * Kept in arguments so a re-created fragment, built through the empty constructor, still knows
     * its category.
     */
    constructor(id: String) : this() {
        arguments = Bundle().apply { putString(CATEGORY_ID, id) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on the main thread each time the view is made; the first call also parses the
        // catalogue asset.
        val videos = VideoCatalogue.videos(requireContext(), requireArguments().getString(CATEGORY_ID).orEmpty())
        return RecyclerView(requireContext()).apply {
            // createLayoutManager is called here, after attachment, so overrides may use
            // requireContext and requireArguments.
            layoutManager = createLayoutManager()
            adapter = VideoAdapter(videos)
        }
    }

    protected open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    private class VideoAdapter(private val videos: List<VideoItem>) : RecyclerView.Adapter<VideoAdapter.Holder>() {
        class Holder(val row: LinearLayout, val cover: ImageView, val title: TextView) : RecyclerView.ViewHolder(row)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val context = parent.context
            /**
             * 72dp converted to pixels sets the cover's side, and the other spacings are fractions
             * of it. At density 2, for example, the cover is 144px, the gap before the text 36px,
             * and the row padding 24px.
             */
            val size = (72 * context.resources.displayMetrics.density).toInt()
            val cover = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            val title = TextView(context).apply { setPadding(size / 4, 0, 0, 0) }
            val row = LinearLayout(context).apply {
                gravity = android.view.Gravity.CENTER_VERTICAL
                setPadding(size / 6, size / 6, size / 6, size / 6)
                // Set explicitly so the row fills the list's width, or a grid cell's width, and
                // the whole width is tappable.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(cover, LinearLayout.LayoutParams(size, size))
                addView(title)
            }
            return Holder(row, cover, title)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val video = videos[position]
            holder.title.text = video.title
            // Glide drops any load it started earlier for this view, so a recycled row does not
            // end up with the previous video's cover.
            Glide.with(holder.cover).load(video.cover).into(holder.cover)
            // Replaces the listener from the row's previous item, so a tap always plays the video
            // now shown.
            holder.row.setOnClickListener { VideoPlayerUtil.play(video.videoId) }
        }

        override fun getItemCount() = videos.size
    }

    companion object {
        /**
         * Public so that subclass constructors write the same argument key this class reads.
         */
        const val CATEGORY_ID = "category_id"
    }
}
