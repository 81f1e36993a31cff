/*
 * Pairs a token string with a UserInfo and makes the pair Parcelable: the token is written first,
 * then UserInfo appends its own fields to the same parcel.
 */
package com.priridex.mednews.data.entity

import android.os.Parcel
import android.os.Parcelable

data class UserInfoData(val token: String, val user: UserInfo) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
        user.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<UserInfoData> {
        /**
         * The read order mirrors writeToParcel: the token comes first, then UserInfo.CREATOR
         * continues reading from the current parcel position.
         */
        override fun createFromParcel(parcel: Parcel): UserInfoData {
            return UserInfoData(
                    parcel.readString()!!,
                    UserInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
