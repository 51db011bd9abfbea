/*
 * Carries one book across a Parcel by hand. writeToParcel and Creator must read and write the same
 * fields in the same order. The nested RecommendUser and Directory ride as Parcelables of their
 * own.
 */
package com.torsavel.module_picture_read.entity

import android.os.Parcel
import android.os.Parcelable

/** One picture book: its cover, name, zip, recommender and category; zip_path tells books apart. */
data class ChildMaterialData(
    val cover: String,
    val material_name: String,
    val zip_path: String,
    val recommend_user: RecommendUser,
    val directory: Directory?,
    var level: String?
) : Parcelable {

    /**
     * Order is cover, name, zip, recommender, directory, level; createFromParcel reads in exactly
     * this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeString(material_name)
        parcel.writeString(zip_path)
        parcel.writeParcelable(recommend_user, flags)
        parcel.writeParcelable(directory, flags)
        parcel.writeString(level)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChildMaterialData> {
        override fun createFromParcel(parcel: Parcel): ChildMaterialData {
            // The !! calls throw if cover, name, zip or recommender come back null. directory and
            // level may stay null.
            return ChildMaterialData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(RecommendUser::class.java.classLoader)!!,
                parcel.readParcelable(Directory::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChildMaterialData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildMaterialData> = Creator()
    }
}
