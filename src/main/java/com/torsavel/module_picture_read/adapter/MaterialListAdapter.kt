/*
 * Shared RecyclerView adapter for book lists: subclasses pass a layout holding coverImg and
 * coverNameTv, and may set label and onItemClick, which onBindViewHolder reads each time a row is
 * bound.
 */
package com.torsavel.module_picture_read.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.torsavel.module_picture_read.R
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_picture_read.utils.GlideUtils

/** Books as rows of layoutId: cover and name, and the label in date_tv where the row has one. */
open class MaterialListAdapter(private val context: Context?, private val layoutId: Int) :
    RecyclerView.Adapter<MaterialListAdapter.ViewHolder>() {

    /**
     * Null until setData, which gives a count of 0.
     */
    private var data: List<ChildMaterialData>? = null
    protected var label = ""
    protected var onItemClick: ((Int) -> Unit)? = null

    fun setData(data: List<ChildMaterialData>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Null only before setData; a position outside the list throws.
     */
    fun getPosData(pos: Int): ChildMaterialData? = data?.get(pos)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.get(position)?.let {
            // Cover with corners rounded by 10 dp turned into pixels.
            GlideUtils.loadRoundCircleImage(context, it.cover, holder.coverImg, ConvertUtils.dp2px(10f))
            holder.coverNameTv.text = it.material_name
            // Layouts without date_tv give a null view here, so the label is simply skipped.
            holder.dateTv?.text = label
        }
        holder.itemView.setOnClickListener {
            // The position is the one bound; setData rebinds all rows, so it stays in step with
            // the data.
            onItemClick?.invoke(position)
        }
    }

    override fun getItemCount(): Int = data?.size ?: 0

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverImg: ImageView = itemView.findViewById(R.id.coverImg)
        val coverNameTv: TextView = itemView.findViewById(R.id.coverNameTv)
        val dateTv: TextView? = itemView.findViewById(R.id.date_tv)
    }
}
