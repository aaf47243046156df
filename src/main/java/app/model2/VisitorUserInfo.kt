/*
 * Holds a visitor's profile as parsed by Gson and derives location strings for display from the
 * city and country fields.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.CountryInfo
import com.solvotec.commonbase.entity.LanguageInfo

/**
 * Defaults make every field optional: gender defaults to 1 and the strings default to empty.
 */
data class VisitorUserInfo(
        @SerializedName("identity") val identity: String = "",
        @SerializedName("nick_name") val nickName: String = "",
        @SerializedName("head_url") val headUrl: String = "",
        @SerializedName("city") val city: String? = null,
        @SerializedName("in_country") val inCountry: CountryInfo? = null,
        @SerializedName("skilled_language") val skilledLanguage: List<LanguageInfo>? = null,
        @SerializedName("learn_language") val interestLang: List<LanguageInfo>? = null,
        @SerializedName("gender") val gender: Int = 1,
        @SerializedName("birthday") val birthday: String = ""
) {
    // Falls back to the country when no city is given.
    val displayCity: String
        get() = city?.takeIf { it.isNotBlank() } ?: inCountry?.displayName ?: ""

    /**
     * Yields an empty string when inCountry or its name is null, so callers never receive null
     * here.
     */
    val countryName: String
        get() = inCountry?.name ?: ""
}
