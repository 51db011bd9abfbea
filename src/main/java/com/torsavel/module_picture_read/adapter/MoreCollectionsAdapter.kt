/*
 * Lists collection entries, each a Pair of a drawable resource id and a title, in
 * item_more_collections_layout rows; taps report the row's position to the listener set through
 * setOnItemClickListener.
 */
package com.torsavel.module_picture_read.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torsavel.module_picture_read.R

/** The collections to explore: an icon and a title each. */
class MoreCollectionsAdapter(context: Context?) : RecyclerView.Adapter<MoreCollectionsAdapter.ViewHolder>() {

    /**
     * Null until setData, so the list shows nothing at first.
     */
    private var data: ArrayList<Pair<Int, String>>? = null

    fun setData(data: ArrayList<Pair<Int, String>>) {
        this.data = data
        // Keeps the caller's ArrayList and rebinds all rows.
        notifyDataSetChanged()
    }

    /**
     * Null before setData; an index outside the list throws.
     */
    fun getPosData(pos: Int): Pair<Int, String>? = data?.get(pos)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_more_collections_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.get(position)?.let {
            // first is used as a drawable resource id, so it must name one.
            holder.coverImg.setImageResource(it.first)
            holder.coverNameTv.text = it.second
        }
        holder.itemView.setOnClickListener {
            // The position is captured at bind time; with no listener set the tap is ignored.
            mOnItemClickListener?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int = data?.size ?: 0

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverImg: ImageView = itemView.findViewById(R.id.coverImg)
        val coverNameTv: TextView = itemView.findViewById(R.id.coverNameTv)
    }
}
