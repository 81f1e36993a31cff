/*
 * Holds a photo list and a thumbnail string as a Parcelable, writing the photo count, each photo,
 * then the thumbnail, and the Creator reads them back in that same order.
 */
package com.priridex.mednews.data.entity

import android.os.Parcel
import android.os.Parcelable

data class More(val photos: MutableList<Photo>, val thumbnail: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        // The count goes first so createFromParcel knows how many photos to read before the
        // thumbnail.
        out.writeInt(photos.size)
        for (item in this.photos) {
            item.writeToParcel(out, flag)
        }
        out.writeString(this.thumbnail)
    }

    class Creator : Parcelable.Creator<More> {
        override fun createFromParcel(source: Parcel): More {
            val size = source.readInt()
            val photos = ArrayList<Photo>(size)
            for (i in 0 until size) {
                photos.add(Photo.CREATOR.createFromParcel(source))
            }
            // Throws if the thumbnail was written as null.
            val thumbnail = source.readString()!!
            return More(photos, thumbnail)
        }

        override fun newArray(size: Int) = arrayOfNulls<More?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<More> = Creator()
    }
}
