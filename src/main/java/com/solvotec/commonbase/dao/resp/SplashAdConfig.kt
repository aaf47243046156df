/*
 * Holds the splash advertisement settings that Gson parses from JSON, with the declared defaults
 * applying to any key the JSON lacks, and moves them through Parcels. writeToParcel writes all
 * fourteen fields in declaration order and stores each Boolean as the int 1 or 0.
 * SplashAdConfigCreator rebuilds the object by reading in that same order, passing the values as
 * named arguments and turning any non-zero int back into true.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class SplashAdConfig(
    @SerializedName("exposure_interval")
    val interval: Int = 0,
    @SerializedName("today_max_exposure_count")
    val maxCount: Int = 0,
    @SerializedName("code_id")
    val codeId: String = "",
    @SerializedName("load_timeout_duration")
    val loadTimeout: Int = 2,
    @SerializedName("max_show_duration")
    val showTimeout: Int = 10,
    @SerializedName("preload")
    val needPreload: Boolean = false,
    @SerializedName("progress_resume_check_adinterval")
    val progressResumeInterval: Int = 20,
    @SerializedName("countdown")
    val countDown: Int = 5,
    @SerializedName("fallback_code_id")
    val fallbackCodeId: String = "",
    @SerializedName("max_load_count")
    val maxLoadCount: Int = 10,
    @SerializedName("splash_ad_type")
    val splashAdType: Int = 0,
    @SerializedName("cold_launch_able")
    val coldLaunchEnabled: Boolean = false,
    @SerializedName("hot_launch_able")
    val hotLaunchEnabled: Boolean = false,
    @SerializedName("force_close_on_timeout")
    val forceCloseAdWhenTimeout: Boolean = false,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplashAdConfig> = SplashAdConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Inside with(dest), each write call goes straight to the parcel. The sequence of twelve
        // ints and two strings is the exact layout that the creator expects.
        with(dest) {
            writeInt(interval)
            writeInt(maxCount)
            // codeId is a non-null String, so a string is always written here, and the creator's
            // readString()!! receives it.
            writeString(codeId)
            writeInt(loadTimeout)
            writeInt(showTimeout)
            // Each Boolean is written as an int, so needPreload true writes 1 and false writes 0.
            writeInt(if (needPreload) 1 else 0)
            writeInt(progressResumeInterval)
            writeInt(countDown)
            writeString(fallbackCodeId)
            writeInt(maxLoadCount)
            writeInt(splashAdType)
            writeInt(if (coldLaunchEnabled) 1 else 0)
            writeInt(if (hotLaunchEnabled) 1 else 0)
            writeInt(if (forceCloseAdWhenTimeout) 1 else 0)
        }
    }

    class SplashAdConfigCreator : Parcelable.Creator<SplashAdConfig> {
        override fun createFromParcel(source: Parcel): SplashAdConfig {
            // Named arguments are evaluated in the order they are written, which matches the write
            // order. For example, the third read is the codeId string, and the sixth read, an int,
            // becomes needPreload.
            return SplashAdConfig(
                interval = source.readInt(),
                maxCount = source.readInt(),
                codeId = source.readString()!!,
                loadTimeout = source.readInt(),
                showTimeout = source.readInt(),
                needPreload = source.readInt() != 0,
                progressResumeInterval = source.readInt(),
                countDown = source.readInt(),
                fallbackCodeId = source.readString()!!,
                maxLoadCount = source.readInt(),
                splashAdType = source.readInt(),
                coldLaunchEnabled = source.readInt() != 0,
                hotLaunchEnabled = source.readInt() != 0,
                forceCloseAdWhenTimeout = source.readInt() != 0
            )
        }

        /**
         * The array holds only nulls, with the requested length, for the caller to fill.
         */
        override fun newArray(size: Int): Array<SplashAdConfig?> {
            return arrayOfNulls(size)
        }
    }
}
