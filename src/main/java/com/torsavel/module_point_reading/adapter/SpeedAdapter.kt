/*
 * Lists SpeedEnum values by their desc text and marks the one at mPos by calling show on its
 * imgTip and hide on the others. The selected index changes either through setPos from outside or
 * through a tap, which also reports the row index to the listener. Both paths refresh every row.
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
import com.torsavel.module_point_reading.entity.SpeedEnum
import com.torsavel.module_point_reading.ext.hide
import com.torsavel.module_point_reading.ext.show

class SpeedAdapter() : RecyclerView.Adapter<SpeedAdapter.ViewHolder>() {

    private var context: Context? = null

    constructor(context: Context) : this() {
        this.context = context
    }

    private var data: List<SpeedEnum>? = null

    fun setData(data: List<SpeedEnum>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * There is no range check: an index outside the list leaves every row unmarked.
     */
    fun setPos(pos: Int){
        mPos = pos
        notifyDataSetChanged()
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Returns null when no data is set; an out-of-range index throws.
     */
    fun getPosData(pos: Int): SpeedEnum? {
        return data?.get(pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_speek_setting_layout, parent, false)
        )
    }

    private var mPos = 0
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.let { it ->
            holder.tvTip.text = it[position].desc
        }
        if (mPos == position) {
            holder.imgTip.show()
        } else {
            holder.imgTip.hide()
        }

        // Taps are ignored while no listener is set. mPos is set before the callback, and the
        // whole list is refreshed after it so the previously marked row loses its mark.
        holder.itemView.setOnClickListener {
            if (mOnItemClickListener != null) {
                mPos = position
                mOnItemClickListener?.onItemClick(position)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = data?.size ?: 0

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTip: TextView = itemView.findViewById(R.id.tvTip)
        val imgTip: ImageView = itemView.findViewById(R.id.imgTip)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
