/*
 * Groups the switch, type and nested settings for splash, visitor, translate and greet ad
 * placements, and passes them between components as a Parcelable. Building it without arguments
 * gives false, -1 and null for every field. Each nested config is written after a 1 flag, or
 * replaced by a lone 0 when null. The private Parcel constructor reads them back in the same
 * order: available, type, splash, visitor, translate, greet. Changing the order on one side only
 * misreads every later field.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

@Keep
data class ThirdPlatformAdConfig(
    @SerializedName("available")
    private val available: Boolean = false,

    @SerializedName("type")
    private val type: Int = -1,

    @SerializedName("splash_ad_config")
    private val splashAdConfig: SplashAdConfig? = null,

    @SerializedName("visitor_ad_config")
    private val visitorAdConfig: VisitorRewardAdConfig? = null,

    @SerializedName("translate_config")
    private val translateAdConfig: TranslateRewardAdConfig? = null,

    @SerializedName("greet_ad_config")
    private val greetAdConfig: GreetRewardAdConfig? = null,
) : Parcelable {

    fun isAvailableValue(): Boolean = available
    fun getTypeValue(): Int = type
    fun getSplashAdConfigValue(): SplashAdConfig? = splashAdConfig
    fun getVisitorAdConfigValue(): VisitorRewardAdConfig? = visitorAdConfig
    fun getTranslateAdConfigValue(): TranslateRewardAdConfig? = translateAdConfig
    fun getGreetAdConfigValue(): GreetRewardAdConfig? = greetAdConfig

    override fun describeContents(): Int = 0

    private constructor(parcel: Parcel) : this(
        available = parcel.readInt() != 0,
        type = parcel.readInt(),
        splashAdConfig = if (parcel.readInt() == 0) null else SplashAdConfig.CREATOR.createFromParcel(parcel),
        visitorAdConfig = if (parcel.readInt() == 0) null else VisitorRewardAdConfig.CREATOR.createFromParcel(parcel),
        translateAdConfig = if (parcel.readInt() == 0) null else TranslateRewardAdConfig.CREATOR.createFromParcel(parcel),
        greetAdConfig = if (parcel.readInt() == 0) null else parcelCreator<GreetRewardAdConfig>().createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (available) 1 else 0)
        dest.writeInt(type)
        // The flag must come before the nested data so the reader can decide whether to call that
        // type's creator at all.
        splashAdConfig?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        visitorAdConfig?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        translateAdConfig?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        greetAdConfig?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    class AdConfigCreator : Parcelable.Creator<ThirdPlatformAdConfig> {
        override fun createFromParcel(parcel: Parcel): ThirdPlatformAdConfig = ThirdPlatformAdConfig(parcel)

        override fun newArray(size: Int): Array<ThirdPlatformAdConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThirdPlatformAdConfig> = AdConfigCreator()
    }
}
