/*
 * Gson-mapped profile of the other party in a call, with helpers that turn the nullable country
 * data into plain values. getEffectiveTimeZone picks between the nested country's zone and
 * currentTimeZone, which is a var so it can be set after parsing.
 */
package app.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.CountryInfo

data class CallUserInfo(
    @SerializedName("birthday")
    val birthday: String,
    @SerializedName("city")
    val city: String?,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("head_url")
    val headUrl: String,
    @SerializedName("identity")
    val identity: String,
    @SerializedName("in_country")
    val countryInfo: CountryInfo?,
    @SerializedName("nation_flag")
    val nationFlag: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("current_country")
    val currentCountry: String,
    @SerializedName("current_time_zone")
    var currentTimeZone: Int = 0
) {
    fun getCountryName(): String {
        // Returns an empty string, not null, when either the country object or its name is
        // missing.
        val info = countryInfo ?: return ""
        return info.name ?: ""
    }

    // Prefers the country's zone when it is known or when no location is given at all
    fun getEffectiveTimeZone(): Int {
        // Example: with city null and currentCountry empty and no countryInfo, this gives 0; with
        // city set and countryInfo null, it gives currentTimeZone.
        return if ((TextUtils.isEmpty(city) && TextUtils.isEmpty(currentCountry)) || countryInfo != null) {
            countryInfo?.timeZone ?: 0
        } else {
            currentTimeZone
        }
    }

    fun isMale() = gender == 1
}
