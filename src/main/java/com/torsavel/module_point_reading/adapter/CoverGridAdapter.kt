/*
 * Binds a list of PointReadEntity to cover tiles. Each tile shows the entry's cover image with 16
 * dp rounded corners and its book name, and a tap reports its position to one listener. setData
 * swaps in a whole new list and redraws every row. getPosData lets the tap handler turn that
 * position back into an entry. The context is set only by the secondary constructor and is used
 * only for image loading.
 */
package com.torsavel.module_point_reading.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.torsavel.module_point_reading.R
import com.torsavel.module_point_reading.entity.PointReadEntity
import com.torsavel.module_point_reading.utils.GlideUtils

class CoverGridAdapter() : RecyclerView.Adapter<CoverGridAdapter.ViewHolder>() {

    private var data: List<PointReadEntity>? = null

    /**
     * Keeps the caller's list by reference and rebinds all rows; there is no diffing.
     */
    fun setData(data: List<PointReadEntity>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Stays null if the no-argument constructor is used, and that null is what gets passed to
     * GlideUtils.
     */
    private var context: Context? = null

    constructor(context: Context) : this() {
        this.context = context
    }

    /**
     * Returns null only when no list has been set; with a list, a position outside 0 until size
     * throws IndexOutOfBoundsException.
     */
    fun getPosData(pos: Int): PointReadEntity? {
        return if (data != null) {
            data!![pos]
        } else {
            null
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            inflater.inflate(
                R.layout.item_textbook_cover_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (data != null) {
            // The 16 dp radius is turned into pixels for the current screen density before it is
            // passed on.
            GlideUtils.loadRoundCircleImage(
                context,
                data!![position].coverUrl,
                holder!!.imageView,
                ConvertUtils.dp2px(16f)
            )
            holder.textView.text = data!![position].bookName
        }

        // A new listener is attached on each bind and captures the bound position; if no listener
        // has been set, a tap does nothing.
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.onItemClick(position)
        }
    }

    /**
     * 设置子条目点击监听
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Only one listener is kept; a new call replaces it and null clears it.
     */
    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    /**
     * Zero until setData has been called, so the grid stays empty until then.
     */
    override fun getItemCount(): Int {

        if (data != null) {
            return data!!.size
        } else {
            return 0
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imgCover)
        val textView: TextView = itemView.findViewById(R.id.tvTitle)
    }
}
