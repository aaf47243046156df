/*
 * Holds a user's profile for a room homepage and derives display values from it. These are
 * location text ending in a formatted time zone, an identity that prefers showIdentity, and names
 * that prefer a non-empty alias.
 */
package app.room

import android.text.TextUtils
import app.helper.TimeFormatHelper
import com.solvotec.commonbase.dao.resp.AvatarBox
import com.solvotec.commonbase.dao.resp.MedalInfo
import com.solvotec.commonbase.entity.CountryInfo

data class RoomHomepageShowUserInfo(
    val headUrl: String,
    var auditedAvatar: String?,
    val nickname: String,
    val auditedNickname: String = "",
    val nationalFlag: String,
    val avatarBox: AvatarBox?,
    val identity: String,
    val showIdentity: String?,
    val isOnline: Boolean,
    val gender: Int,
    val city: String,
    var birthday : String,
    val currentCountry: String?,
    val inCountry: CountryInfo?,
    var currentTimeZone: Int,
    var isFollow: Boolean,
    var isVip: Boolean,
    var nobleLevel: Int,
    val isAccountDelete: Boolean,
    val isAccountBan: Boolean,
    var alias : String? = "",
    var medalInfo: MedalInfo? = null,
    var lastTime: Int = 0,
    var isBlackListed: Boolean
) {
    val inCountryName: String get() = inCountry?.name ?: ""

    val displayLocation: String
        get() {
            // Each part carries its own trailing space so the parts can be joined without
            // separators, and an empty city contributes nothing.
            val curLocation = (if (city.isEmpty()) "" else "$city ")
            // With a city, the part after it is the current country; without one, it is the
            // inCountry name, so a blank city and an inCountry named "Spain" give "Spain " before
            // the zone.
            val curCountry = if (curLocation.isNotEmpty()) {
                if (currentCountry.isNullOrEmpty()) "" else "$currentCountry "
            } else "$inCountryName "
            val timeZoneCode = locationCode
            val zone = TimeFormatHelper.formatHourMinute(timeZoneCode)
            val visibility = if (curLocation.isNotEmpty()) {
                "$curLocation$curCountry$zone"
            } else "$curCountry$zone"
            return visibility
        }

    val locationCode: Int
        get() {
            // && binds tighter than ||, so any non-null inCountry supplies the zone. It gives 0
            // when inCountry is null and both city and country are empty, and currentTimeZone
            // otherwise.
            return if (TextUtils.isEmpty(city) && TextUtils.isEmpty(currentCountry) || inCountry != null) inCountry?.timeZone ?: 0
            else currentTimeZone
        }

    val displayIdentity: String
        get() = showIdentity ?: identity

    val hasNobleLevel: Boolean get() = nobleLevel > 0

    val displayNickname: String
        /**
         * Unlike displayName, this falls back to auditedNickname rather than nickname.
         */
        inline get() = if (alias.isNullOrEmpty()) auditedNickname else alias.orEmpty()

    val displayName: String
        get() = if (alias.isNullOrEmpty()) nickname else alias.orEmpty()
}
