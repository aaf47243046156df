package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.CountryInfo

data class KaraokeQueueUserInfo(
    @SerializedName("identity") val identity: String,
    @SerializedName("nick_name") val nickname: String,
    @SerializedName("head_url") val avatar: String,
    @SerializedName("nation_flag") val nationFlag: String,
    @SerializedName("gender") val gender: Int,
    @SerializedName("in_country") val inCountry: CountryInfo
) {
    /**
     * Reads inCountry directly, so in_country must be present; only id 1000 counts as default.
     */
    fun isDefaultCountry() = inCountry.id == 1000
}
