/*
 * Lists IntervalEnum values by their desc text and marks the selected row by calling show on its
 * image and hide on every other row's image. mPos starts at 0 and changes in two ways. setPos
 * changes it from code. A tap changes it too, but only when a listener is set. Both paths redraw
 * every row, which is how the mark moves. setData changes the rows but keeps the selected index.
 */
package com.torsavel.module_point_reading.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torsavel.module_point_reading.R
import com.torsavel.module_point_reading.entity.IntervalEnum
import com.torsavel.module_point_reading.ext.show
import com.torsavel.module_point_reading.ext.hide

class IntervalAdapter() : RecyclerView.Adapter<IntervalAdapter.ViewHolder>() {

    private var data: List<IntervalEnum>? = null

    fun setData(data: List<IntervalEnum>) {
        this.data = data
        notifyDataSetChanged()
    }

    private var context: Context? = null

    constructor(context: Context) : this() {
        this.context = context
    }

    /**
     * Null only when no list is set; otherwise the position must be in range or the list access
     * throws.
     */
    fun getPosData(pos: Int): IntervalEnum? {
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
                R.layout.item_speek_setting_layout,
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (data != null) {
            //区间
            holder.tvTip.text = data!![position].desc
        }

        // Both calls are needed because recycled holders keep the image state from the row they
        // last showed.
        if (mPos == position) {
            holder.imgTip.show()
        } else {
            holder.imgTip.hide()
        }

        // The click captures the position from bind time; with no listener, the tap changes
        // nothing.
        holder.itemView.setOnClickListener {
            if (mOnItemClickListener != null) {
                // The selection is updated before the callback, and then the redraw moves the mark
                // to the tapped row.
                mPos = position
                mOnItemClickListener?.onItemClick(position)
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

    /**
     * Index of the marked row, starting at the first entry.
     */
    private var mPos: Int = 0
    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Sets the selection without calling the listener, for example to restore a stored choice.
     * Example: on four items, setPos(2) calls show on row 2 and hide on rows 0, 1 and 3. The value
     * is not range-checked, so an index outside the list marks no row.
     */
    fun setPos(pos: Int) {
        mPos = pos
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    /**
     * Reports zero rows until a list has been set.
     */
    override fun getItemCount(): Int {

        if (data != null) {
            return data!!.size
        } else {
            return 0
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        val tvTip: TextView = itemView.findViewById(R.id.tvTip)
        val imgTip: ImageView = itemView.findViewById(R.id.imgTip)
    }
}
