/*
 * Shows grade labels, taken from each entry's classify text, with single selection. The row at
 * mPos gets the selected background and every other row gets the plain one. A tap moves the
 * selection only when a listener is set; it then calls the listener and redraws all rows so the
 * backgrounds change. The selection starts at row 0, and setData does not reset it.
 */
package com.torsavel.module_point_reading.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torsavel.module_point_reading.R
import com.torsavel.module_point_reading.entity.PointReadEntity

class GradeGridAdapter() : RecyclerView.Adapter<GradeGridAdapter.ViewHolder>() {

    private var data: List<PointReadEntity>? = null

    fun setData(data: List<PointReadEntity>) {
        this.data = data
        notifyDataSetChanged()
    }

    private var context: Context? = null

    constructor(context: Context) : this() {
        this.context = context
    }

    /**
     * Null only without a list; an out-of-range position throws.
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
                R.layout.item_grade_layout,
                parent,
                false
            )
        )
    }

    /**
     * Index of the selected row. Starting at 0 highlights the first grade before any tap. If a
     * shorter list comes in through setData, an index past its end leaves no row highlighted.
     */
    private var mPos = 0
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (data != null) {
            //年级
            holder.tvGrade.text = data!![position].classify
        }

        // Both branches set a background because a recycled holder would otherwise keep the look
        // of its last row.
        if (mPos == position) {
            holder.tvGrade.setBackgroundResource(R.mipmap.bg_wxzjc_sel)
        } else {
            holder.tvGrade.setBackgroundResource(R.mipmap.bg_wxzjc)
        }

        holder.itemView.setOnClickListener {
            // Without a listener, a tap neither moves the selection nor redraws.
            if (mOnItemClickListener != null) {
                // Example: with row 0 selected, tapping row 2 sets mPos to 2 and calls the
                // listener with 2. The full redraw then gives row 2 bg_wxzjc_sel and row 0
                // bg_wxzjc.
                mPos = position
                mOnItemClickListener?.onItemClick(position)
                // Redraws everything, because both the previously selected row and the new one
                // must change.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * 设置子条目点击监听
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    override fun getItemCount(): Int {

        if (data != null) {
            return data!!.size
        } else {
            return 0
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        val tvGrade: TextView = itemView.findViewById(R.id.tvGrade)
    }
}
