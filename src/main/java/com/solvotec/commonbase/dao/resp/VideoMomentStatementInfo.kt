/*
 * Carries an enabled flag and the list of statement options, parsed from JSON where the list key
 * is tags. It parcels them as the flag, a count, then each option's fields. The creator reads them
 * back in that order and uses VideoMomentStatementOptionsInfo.CREATOR for each element.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class VideoMomentStatementInfo(
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("tags")
    val options: List<VideoMomentStatementOptionsInfo>
) : Parcelable {
    class VideoMomentStatementInfoCreator : Parcelable.Creator<VideoMomentStatementInfo> {
        override fun createFromParcel(parcel: Parcel): VideoMomentStatementInfo {
            return VideoMomentStatementInfo(
                enable = parcel.readInt() != 0,
                options = mutableListOf<VideoMomentStatementOptionsInfo>().apply {
                    // This size is the options.size written right after the flag. Each option then
                    // consumes its id and two strings.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(VideoMomentStatementOptionsInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<VideoMomentStatementInfo?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeInt(options.size)
        options.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoMomentStatementInfo> =
            VideoMomentStatementInfoCreator()
    }
}
