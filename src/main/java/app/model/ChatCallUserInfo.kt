/*
 * Holds one chat-call party's profile as parsed by Gson; country and head URL are also read from
 * the keys in_country and headUrl.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.CountryInfo

data class ChatCallUserInfo(
    @SerializedName("country", alternate = ["in_country"]) val country:CountryInfo? = null,
    @SerializedName("head_url", alternate = ["headUrl"]) val headUrl: String = "",
    @SerializedName("identity") val identity: String = "",
    @SerializedName("nickname") val nickname: String = ""
)
