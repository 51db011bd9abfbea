/*
 * Shows one row per pair, labelled with the entity's unit, and colours the selected row green and
 * the rest grey. The selection lives in mPos, which a tap or notifyPos changes. notifyPos maps a
 * value back to a row by comparing it with each pair's second value, and a tap reports that second
 * value to the listener.
 */
package com.torsavel.module_point_reading.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torsavel.module_point_reading.R
import com.torsavel.module_point_reading.entity.PointReadEntity

class PageSelectAdapter() : RecyclerView.Adapter<PageSelectAdapter.ViewHolder>() {

    private var context: Context? = null

    constructor(context: Context) : this() {
        this.context = context
    }

    /**
     * Each pair holds an entity and an Int that notifyPos compares against and that a tap reports
     * to the listener.
     */
    private var data: List<Pair<PointReadEntity, Int>>? = null

    fun setData(data: List<Pair<PointReadEntity, Int>>) {
        this.data = data
        notifyDataSetChanged()
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Returns null when no data is set; an index outside the list throws.
     */
    fun getPosData(pos: Int): PointReadEntity? {
        return data?.get(pos)?.first
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_page_layout, parent, false)
        )
    }

    private var mPos = 0
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.let {
            holder.tvPage.text = it[position].first.unit
        }
        if (mPos == position) {
            holder.tvPage.setTextColor(Color.parseColor("#78D340"))
        } else {
            holder.tvPage.setTextColor(Color.parseColor("#999999"))
        }

        // Taps do nothing until a listener is set. The listener gets the pair's second value
        // rather than the row index. mPos changes here without a refresh, so row colours update on
        // the next rebind.
        holder.itemView.setOnClickListener {
            if (mOnItemClickListener != null) {
                mPos = position
                mOnItemClickListener?.onItemClick(data!![position].second)
            }
        }
    }

    fun notifyPos(pos: Int) {
        // Last item whose start page is not after pos; first item if none
        var index = 0
        // Example: with second values 1, 5, 9, pos 6 selects row 1 and pos 0 selects row 0. The
        // last match in list order wins, so this relies on ascending values.
        data?.forEachIndexed { i, pair ->
            if (pos >= pair.second) {
                index = i
            }
        }
        mPos = index
        notifyDataSetChanged()
    }

    override fun getItemCount() = data?.size ?: 0

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvPage: TextView = itemView.findViewById(R.id.tvPage)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
