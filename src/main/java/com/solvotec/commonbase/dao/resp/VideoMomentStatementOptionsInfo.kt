/*
 * Holds one statement option with an id and Chinese and English text. It parcels them as an int
 * followed by two strings, and getLocalizedContent picks which text to show from the app's current
 * language.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import app.log.AppLangHelper
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class VideoMomentStatementOptionsInfo(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("zh")
    val contentZH: String = "",
    @SerializedName("en")
    val contentEN: String = ""
) : Parcelable {
    class VideoMomentStatementOptionsInfoCreator :
        Parcelable.Creator<VideoMomentStatementOptionsInfo> {
        /**
         * Reads the id and then the two strings in write order. The !! assumes writeToParcel
         * stored non-null strings, which the non-null properties provide.
         */
        override fun createFromParcel(parcel: Parcel): VideoMomentStatementOptionsInfo {
            return VideoMomentStatementOptionsInfo(
                id = parcel.readInt(),
                contentZH = parcel.readString()!!,
                contentEN = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<out VideoMomentStatementOptionsInfo?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Returns contentZH only when AppLangHelper.currentLang equals exactly "zh". Any other value,
     * such as "zh-TW" or "en", falls back to contentEN, which may be the empty default.
     */
    fun getLocalizedContent(): String {
        return if (AppLangHelper.currentLang == "zh") {
            contentZH
        } else {
            contentEN
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeString(this.contentZH)
        parcel.writeString(this.contentEN)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoMomentStatementOptionsInfo> =
            VideoMomentStatementOptionsInfoCreator()
    }
}
