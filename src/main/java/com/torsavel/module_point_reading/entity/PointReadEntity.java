/*
 * Holds one row of the point_read_table Room table, filled either by Room, by Gson through the
 * snake_case keys in the SerializedName annotations, or by unparcelling. writeToParcel writes the
 * ten fields in a fixed order, and both the Parcel constructor (reached through CREATOR) and
 * readFromParcel read them back in that same order, so all three must change together. areaList
 * keeps a JSON string that toAreaEntity turns into an AreaEntity when asked.
 */
package com.torsavel.module_point_reading.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "point_read_table")
public class PointReadEntity implements Parcelable {
    /**
     * Android uses CREATOR to rebuild instances and arrays of them when the entity is read from a
     * Parcel, for example from an Intent extra or Bundle.
     */
    public static final Creator<PointReadEntity> CREATOR = new Creator<PointReadEntity>() {
        @Override
        public PointReadEntity createFromParcel(Parcel source) {
            return new PointReadEntity(source);
        }

        @Override
        public PointReadEntity[] newArray(int size) {
            return new PointReadEntity[size];
        }
    };
    /**
     * Boxed Integer lets id be null before insert, so Room generates the key instead of taking a
     * given value.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    /**
     * Gson reads the JSON key create_time into this field; fields without the annotation match
     * JSON keys by their own names.
     */
    @SerializedName("create_time")
    public String createTime;
    public Integer status;
    public String classify;
    @SerializedName("book_name")
    public String bookName;
    @SerializedName("cover_url")
    public String coverUrl;
    public String unit;
    public String page;
    @SerializedName("pic_url")
    public String picUrl;
    /**
     * Kept as a raw JSON String, so Room stores it as a single text column with no type converter.
     */
    @SerializedName("area_list")
    public String areaList;

    public PointReadEntity(Integer id, String createTime, Integer status, String classify, String bookName, String coverUrl, String unit, String page, String picUrl, String areaList) {
        this.id = id;
        this.createTime = createTime;
        this.status = status;
        this.classify = classify;
        this.bookName = bookName;
        this.coverUrl = coverUrl;
        this.unit = unit;
        this.page = page;
        this.picUrl = picUrl;
        this.areaList = areaList;
    }

    /**
     * Parses areaList anew on every call, so changes made to the returned AreaEntity are not
     * written back into areaList.
     */
    public AreaEntity toAreaEntity() {
        return GsonUtils.fromJson(areaList,AreaEntity.class);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer fields so a null id or status is kept through the
        // Parcel.
        dest.writeValue(this.id);
        dest.writeString(this.createTime);
        dest.writeValue(this.status);
        dest.writeString(this.classify);
        dest.writeString(this.bookName);
        dest.writeString(this.coverUrl);
        dest.writeString(this.unit);
        dest.writeString(this.page);
        dest.writeString(this.picUrl);
        dest.writeString(this.areaList);
    }

    /**
     * Refills an existing instance in the same field order as writeToParcel, since Parcel data
     * carries no field names.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.createTime = source.readString();
        this.status = (Integer) source.readValue(Integer.class.getClassLoader());
        this.classify = source.readString();
        this.bookName = source.readString();
        this.coverUrl = source.readString();
        this.unit = source.readString();
        this.page = source.readString();
        this.picUrl = source.readString();
        this.areaList = source.readString();
    }

    @Ignore
    protected PointReadEntity(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createTime = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.classify = in.readString();
        this.bookName = in.readString();
        this.coverUrl = in.readString();
        this.unit = in.readString();
        this.page = in.readString();
        this.picUrl = in.readString();
        this.areaList = in.readString();
    }

    public String getAreaList() {
        return areaList;
    }

    public String getBookName() {
        return bookName;
    }

    public String getClassify() {
        return classify;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getId() {
        return id;
    }

    public String getPage() {
        return page;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUnit() {
        return unit;
    }

    public void setAreaList(String areaList) {
        this.areaList = areaList;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
