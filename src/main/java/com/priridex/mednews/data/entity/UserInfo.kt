/*
 * Carries the user between screens as a Parcelable. writeToParcel writes every field in
 * declaration order, and CREATOR reads them back in that same order, so the two lists must always
 * change together. user_nickname is the only field that can be reassigned.
 */
package com.priridex.mednews.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The logged-in user. need_pwd, department_tag == 0, need_qualifications and check_status (2 =
 * qualification approved) say which sign-up steps are still open.
 */
data class UserInfo(
    val id: Int,
    var user_nickname: String,
    val avatar: String,
    val avatar_url: String,
    val sex: Int,
    val mobile: String,
    val hospital: String,
    val department_id: Int,
    val department_tag: Int,
    val professional_id: Int,
    val user_department: String,
    val user_department_tag: String,
    val professional: String,
    val user_follow_count: Int,
    val need_pwd: Int,
    val need_qualifications: Int,
    val check_status: Int
) : Parcelable {
    /**
     * No file descriptors are held, so the flags are 0.
     */
    override fun describeContents() = 0

    /**
     * Adding a field means a write here and a read at the same spot in createFromParcel; any
     * mismatch shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(user_nickname)
        out.writeString(avatar)
        out.writeString(avatar_url)
        out.writeInt(sex)
        out.writeString(mobile)
        out.writeString(hospital)
        out.writeInt(department_id)
        out.writeInt(department_tag)
        out.writeInt(professional_id)
        out.writeString(user_department)
        out.writeString(user_department_tag)
        out.writeString(professional)
        out.writeInt(user_follow_count)
        out.writeInt(need_pwd)
        out.writeInt(need_qualifications)
        out.writeInt(check_status)
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        /**
         * A null string read back becomes an empty string, so a restored copy never holds null.
         */
        override fun createFromParcel(parcel: Parcel) = UserInfo(
            parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "",
            parcel.readString() ?: "", parcel.readInt(), parcel.readString() ?: "",
            parcel.readString() ?: "", parcel.readInt(), parcel.readInt(), parcel.readInt(),
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
            parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt()
        )

        /**
         * Slots start null.
         */
        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }
}
