package com.solvotec.commonbase.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A country or region as the server names it: id 1000 is the default one.
 */
@Parcelize
data class CountryInfo(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("code") val code: String? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("time_zone") val timeZone: Int = 0,
) : Parcelable {
    val c: String? get() = name
}
