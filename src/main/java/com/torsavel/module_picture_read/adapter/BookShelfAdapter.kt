/*
 * Reuses MaterialListAdapter with the bookshelf row layout, adding one shelf label shared by all
 * rows and a listener interface for taps.
 */
package com.torsavel.module_picture_read.adapter

import android.content.Context
import com.torsavel.module_picture_read.R

/** The bookshelf's rows: cover, name, and the shelf the book is on. */
class BookShelfAdapter(context: Context?) : MaterialListAdapter(context, R.layout.item_book_shelf_layout) {

    /** The shelf's name, shown on each row. */
    fun setTypeDta(type: String) {
        label = type
        // Rebinds every row so the new label shows at once.
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        // A null listener leaves taps doing nothing.
        onItemClick = { mOnItemClickListener?.onItemClick(it) }
    }
}
