/*
 * Holds the optional code id and reward count for a translate reward ad and makes them Parcelable
 * for nesting inside ThirdPlatformAdConfig's parcel. Both fields may be null; the string carries
 * null by itself, while the count needs a separate flag.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

@Keep
data class TranslateRewardAdConfig(
    @SerializedName("code_id")
    private val codeId: String? = null,

    @SerializedName("reward_count")
    private val rewardCount: Int? = null
) : Parcelable {

    fun getCodeIdValue(): String? = codeId
    fun getRewardCountValue(): Int? = rewardCount

    override fun describeContents(): Int = 0

    private constructor(parcel: Parcel) : this(
        codeId = parcel.readString(),
        rewardCount = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(codeId)
        // writeInt takes a non-null Int, so a null count is written as a lone 0 flag with no value
        // after it.
        if (rewardCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rewardCount)
        }
    }

    class TranslateAdConfigCreator : Parcelable.Creator<TranslateRewardAdConfig> {
        override fun createFromParcel(parcel: Parcel): TranslateRewardAdConfig = TranslateRewardAdConfig(parcel)

        override fun newArray(size: Int): Array<TranslateRewardAdConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TranslateRewardAdConfig> = TranslateAdConfigCreator()
    }
}
