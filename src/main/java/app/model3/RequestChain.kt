package app.model3

import com.google.gson.annotations.SerializedName

/**
 * 请求链条
 */
data class RequestChain(

    @SerializedName("host_name")
    val hostName: String = "",
    @SerializedName("cost")
    val cost: Int?= 0,
    @SerializedName("lost")
    val lost: Int = 0
)
