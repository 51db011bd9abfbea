/*
 * Shows the same category video list as FirstStyleVideoListFragment and changes only the layout
 * manager, to a grid whose column count comes from a style number kept in the fragment's
 * arguments.
 */
package com.xikunlun.module_article_video_eleventh_style.ui.video

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xikunlun.module_article_video_first_style.ui.video.FirstStyleVideoListFragment

/** A category's videos in a grid: style 1 gives two columns, each style one more. */
class EleventhStyleVideoListFragment() : FirstStyleVideoListFragment() {

    /**
     * Both values go into arguments, which survive re-creation through the empty constructor, so
     * the category and style are not lost.
     */
    constructor(id: String, style: Int) : this() {
        arguments = Bundle().apply {
            putString(CATEGORY_ID, id)
            putInt(STYLE, style)
        }
    }

    /**
     * A missing style reads as 1. Style 0 gives one column, and below 0 GridLayoutManager rejects
     * the span count.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(requireContext(), requireArguments().getInt(STYLE, 1) + 1)

    companion object {
        private const val STYLE = "style"
    }
}
