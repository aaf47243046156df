/*
 * Gson model pairing multi-language text with an end_time; both stay null when not set.
 */
package app.model

import app.model2.MultiLangStrInfo
import com.google.gson.annotations.SerializedName

data class GreetLimitChargeVipGuide(
        @SerializedName("text")
        val content: MultiLangStrInfo? = null,

        @SerializedName("end_time")
        val expireTime: Long? = null
)
