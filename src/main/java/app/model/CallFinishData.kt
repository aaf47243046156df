/*
 * Holds the end-of-call payload parsed by Gson and builds a one-line label for the other user from
 * city, country and that user's local time.
 */
package app.model

import android.text.TextUtils
import app.helper.TimeFormatHelper
import com.google.gson.annotations.SerializedName

data class CallFinishData(
        @SerializedName("card_num")
        val cardNum: Int,

        @SerializedName("duration")
        val callDuration: Int,

        @SerializedName("end_type")
        val finishType: Int,

        @SerializedName("roomId")
        val roomId: String,

        @SerializedName("user")
        val user: CallUserInfo,

        @SerializedName("is_free")
        val freeCall: Boolean
) {

    val isFreeCall: Boolean get() = freeCall

    /**
     * Only an end_type of 1 counts as a normal finish; any other value gives false.
     */
    val isNormalFinish: Boolean
        get() = finishType == 1

    val userDisplayText: String
        get() {
            // Get city name
            var cityPart = if (TextUtils.isEmpty(user.city)) "" else user.city + " "

            // Get country name
            var countryPart = if (!TextUtils.isEmpty(cityPart)) {
                if (!TextUtils.isEmpty(user.currentCountry)) {
                    user.currentCountry + " "
                } else ""
            } else {
                user.getCountryName() + " "
            }

            // Format time
            val formattedTime = TimeFormatHelper.formatHourMinute(user.getEffectiveTimeZone())

            // Each part ends in a space, so city "Lyon" with empty currentCountry gives "Lyon "
            // followed by the time.
            return cityPart + countryPart + formattedTime
        }
}
