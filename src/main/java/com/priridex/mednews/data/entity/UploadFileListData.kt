/*
 * Holds one uploaded-file record and makes it Parcelable so it can be passed between Android
 * components. A Parcel stores values by position only, not by name. writeToParcel and
 * CREATOR.createFromParcel therefore must handle the seventeen fields in the same order and with
 * the same int or string kind.
 */
package com.priridex.mednews.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 上传文件以及文件列表
 */
data class UploadFileListData(
        val asset_id: Int,
        val check_status: Int,
        val result_status: Int,
        val title: String,
        val group_title: String,
        val type: Int,
        val upload_time_str: String,
        val url: String,
        val status: Int,
        val score: String,
        val real_score: String,
        val is_agree: Int,
        val id: Int,
        val check_time_str: String,
        val check_reason: String,
        val upload_count: Int,
        val group_status: Int
) : Parcelable {
    /**
     * Writes the fields in constructor order. Adding or reordering a field here needs the same
     * change in createFromParcel, or every later read shifts onto the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(asset_id)
        out.writeInt(check_status)
        out.writeInt(result_status)
        out.writeString(title)
        out.writeString(group_title)
        out.writeInt(type)
        out.writeString(upload_time_str)
        out.writeString(url)
        out.writeInt(status)
        out.writeString(score)
        out.writeString(real_score)
        out.writeInt(is_agree)
        out.writeInt(id)
        out.writeString(check_time_str)
        out.writeString(check_reason)
        out.writeInt(upload_count)
        out.writeInt(group_status)
    }

    /**
     * Returns 0 because only ints and strings are written, with no file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UploadFileListData> {
        /**
         * Reads the values back in exactly the write order. Each readString is forced non-null
         * with !!, so a null string in the parcel throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): UploadFileListData = UploadFileListData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
        )

        override fun newArray(size: Int): Array<UploadFileListData?> {
            return arrayOfNulls(size)
        }
    }
}
