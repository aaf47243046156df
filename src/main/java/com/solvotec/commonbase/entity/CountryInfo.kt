package com.solvotec.commonbase.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A country or region as the server names it: id 1000 is the default one.
 */
@Parcelize
data class CountryInfo(
    @JvmField @SerializedName("name") val name: String? = null,
    @JvmField @SerializedName("id") val id: Int = 0,
    @JvmField @SerializedName("code") val code: String? = null,
    @JvmField @SerializedName("display_name") val displayName: String? = null,
    @JvmField @SerializedName("time_zone") val timeZone: Int = 0,
    @JvmField @SerializedName("flag") val flagUrl: String? = null,
) : Parcelable {
    val flag: String? get() = flagUrl
}
