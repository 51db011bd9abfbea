/*
 * Parcels a list of books by delegating each entry to ChildMaterialData's own writer and CREATOR.
 */
package com.torsavel.module_picture_read.entity

import android.os.Parcel
import android.os.Parcelable

/** A category's books. */
data class ChildMaterialEntity(val data: List<ChildMaterialData>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes each element through ChildMaterialData.writeToParcel.
        parcel.writeTypedList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChildMaterialEntity> {
        override fun createFromParcel(parcel: Parcel): ChildMaterialEntity {
            // Rebuilds with ChildMaterialData.CREATOR; the !! throws if the list reads back null.
            return ChildMaterialEntity(parcel.createTypedArrayList(ChildMaterialData.CREATOR)!!)
        }

        override fun newArray(size: Int): Array<ChildMaterialEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildMaterialEntity> = Creator()
    }
}
