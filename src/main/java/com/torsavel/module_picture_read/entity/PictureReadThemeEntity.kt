/*
 * Bundles a theme's title, description, tip flag and list-request id so they can travel together
 * inside a Parcel. writeToParcel and the nested Creator must handle the four values in the same
 * order. The Boolean showTip is the only value stored as an int.
 */
package com.torsavel.module_picture_read.entity

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * @desc 图文主题跳转Entity
 */
data class PictureReadThemeEntity(
    val title: String, //主题title
    val desc: String, //主题描述
    val showTip: Boolean, //是否展示提示
    val requestNetId: String //请求主题列表ID

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeInt(if (showTip) 1 else 0) // 将Boolean转换为Int写入
        parcel.writeString(requestNetId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PictureReadThemeEntity> {
        override fun createFromParcel(parcel: Parcel): PictureReadThemeEntity {
            // Any nonzero int reads back as true, so the 1 written for true returns true and the 0
            // written for false returns false.
            return PictureReadThemeEntity(
                parcel.readString()!!, // 读取title
                parcel.readString()!!, // 读取desc
                parcel.readInt() != 0, // 读取showTip，转换为Boolean
                parcel.readString()!! // 读取requestNetId
            )
        }

        /**
         * Returns an array of nulls that the framework fills as it reads each element.
         */
        override fun newArray(size: Int): Array<PictureReadThemeEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Must stay a static field named CREATOR for the framework to rebuild this object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PictureReadThemeEntity> = Creator()
    }

}
