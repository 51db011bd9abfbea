/*
 * Holds a recommended user's cover, id and name so the record can be sent inside a Parcel.
 * writeToParcel writes the three strings in that order, and the nested Creator reads them back in
 * that same order.
 */
package com.torsavel.module_picture_read.entity

import android.os.Parcel
import android.os.Parcelable

data class RecommendUser(
    val cover: String,
    val id: String,
    val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RecommendUser> {
        override fun createFromParcel(parcel: Parcel): RecommendUser {
            // Because the constructor takes non-null strings, `!!` throws NullPointerException on
            // a null slot.
            return RecommendUser(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RecommendUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendUser> = Creator()
    }
}
