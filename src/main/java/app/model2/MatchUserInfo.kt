/*
 * Holds a matched user's profile decoded by Gson from snake_case JSON, where each mapped field may
 * be null, and its helpers turn those raw values into display strings and flags. alias is the only
 * mutable property; when a caller sets it, it replaces the nickname in getDisplayName.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.CountryInfo
import com.solvotec.commonbase.entity.LanguageInfo

data class MatchUserInfo(
    @SerializedName("identity")
    val identity: String?,
    @SerializedName("nick_name")
    val nickname: String?,
    @SerializedName("head_url")
    val avatar: String?,
    @SerializedName("gender")
    val gender: Int?,
    @SerializedName("in_country")
    val inCountry: CountryInfo?,
    @SerializedName("introduce")
    val introduce: String?,
    @SerializedName("is_vip")
    val isVip: Int?,
    @SerializedName("is_online")
    val isOnline: Boolean?,
    @SerializedName("noble_ranking")
    val nobleRanking: Int?,
    @SerializedName("city")
    val locationCity: String?,
    @SerializedName("current_country")
    val currentCountry: String?,
    @SerializedName("hide")
    val hide: Int?,
    @SerializedName("skilled_language")
    val skilledLanguage: List<LanguageInfo>?,
    @SerializedName("learn_language")
    val learnLanguage: List<LanguageInfo>?,
    @SerializedName("report")
    val userSourceData: String? = null,

    var alias: String? = null
) {
    fun readIdentity(): String? = identity

    fun getDisplayName(): String {
        // An empty alias counts as unset: alias "" with nickname "Ann" yields "Ann", and a null
        // nickname gives "".
        return if (alias.isNullOrEmpty()) {
            nickname ?: ""
        } else {
            alias ?: ""
        }
    }

    /**
     * City, then current country, skipping empty values; inCountry.name is taken even if empty;
     * otherwise "".
     */
    fun getDisplayLocation(): String {
        return when {
            !locationCity.isNullOrEmpty() -> locationCity
            !currentCountry.isNullOrEmpty() -> currentCountry
            // The null check on inCountry?.name lets the compiler treat inCountry as non-null
            // here.
            inCountry?.name != null -> inCountry.name ?: ""
            else -> ""
        }
    }

    fun getCountryName(): String {
        return inCountry?.displayName ?: ""
    }

    /**
     * Only the exact value 1 means VIP; 0, 2 or null all give false.
     */
    fun isVip(): Boolean = isVip == 1
    val isHide: Boolean get() = hide == 1
    /**
     * Online status shows only when the user is not hidden and isOnline is explicitly true, so
     * null reads as offline.
     */
    fun isOnlineVisible(): Boolean = !isHide && isOnline == true
}
