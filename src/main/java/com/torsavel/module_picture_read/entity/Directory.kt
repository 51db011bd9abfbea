/*
 * Carries one category record (ids, names, creation time and four integer fields) so it can be
 * passed between Android components inside a Parcel. writeToParcel writes the ten values in
 * declaration order, and the nested Creator reads them back in that same order. The two sequences
 * must stay aligned, because a Parcel stores no field names and a shift would put values into the
 * wrong fields.
 */
package com.torsavel.module_picture_read.entity

import android.os.Parcel
import android.os.Parcelable

data class Directory(
    val _id: String,
    val app_id: String,
    val category_alias: String,
    val category_name: String,
    val create_time: String,
    val label: Int,
    val old_id: String,
    val payment: Int,
    val shelf: Int,
    val weight: Int
) : Parcelable {

    /**
     * The write order is five strings, label, old_id, then three ints; adding a field means
     * inserting its write here and its read in createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(app_id)
        parcel.writeString(category_alias)
        parcel.writeString(category_name)
        parcel.writeString(create_time)
        parcel.writeInt(label)
        parcel.writeString(old_id)
        parcel.writeInt(payment)
        parcel.writeInt(shelf)
        parcel.writeInt(weight)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Directory> {
        /**
         * Because the constructor takes non-null strings, `!!` makes a null string slot throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Directory {
            return Directory(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Directory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Directory> = Creator()
    }
}
