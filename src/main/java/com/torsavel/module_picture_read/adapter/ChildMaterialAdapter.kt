/*
 * Shows a ChildMaterialEntity's books with the row layout through MaterialListAdapter; setData
 * unwraps the entity's data list and forwards it to the base overload.
 */
package com.torsavel.module_picture_read.adapter

import android.content.Context
import com.torsavel.module_picture_read.R
import com.torsavel.module_picture_read.entity.ChildMaterialEntity

/** Books as list rows: cover beside name. */
class ChildMaterialAdapter(context: Context?) : MaterialListAdapter(context, R.layout.item_child_material_layout) {

    fun setData(entity: ChildMaterialEntity) {
        setData(entity.data)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        // Taps go to the listener given last; null makes them do nothing.
        onItemClick = { mOnItemClickListener?.onItemClick(it) }
    }
}
