/*
 * A name and URL pair made Parcelable by writing name then url, which the Creator reads back in
 * the same order.
 */
package com.priridex.mednews.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Photo(val name: String, val url: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(name)
        out.writeString(url)
    }

    class Creator : Parcelable.Creator<Photo> {
        override fun createFromParcel(source: Parcel): Photo {
            // Both reads must follow writeToParcel's order; a null string throws here.
            val name = source.readString()!!
            val url = source.readString()!!
            return Photo(name, url)
        }

        override fun newArray(size: Int) = arrayOfNulls<Photo?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = Creator()
    }
}
