/*
 * Custom message that Gson reads. type and data are fixed after parsing, while timestamp and
 * cloudCustomData stay mutable and are also exposed through read-only *Value getters.
 */
package message.model

import com.google.gson.annotations.SerializedName

/**
 * describe : 自定义消息
 *
 */
data class CustomMsg(
    /**
     * 消息类型
     */
    @SerializedName("type")
    private val type: Int,

    /**
     * 数据实体
     */
    @SerializedName("data")
    private val data: Any? = null,

    /**
     * 云控时间戳
     */
    @SerializedName("timestamp")
    var timestamp: Long = 0,

    /**
     * 云控数据信息
     */
    @SerializedName("cloudCustomData")
    var cloudCustomData: String? = null
) {

    val typeValue: Int
        get() = type
    /**
     * The value is typed Any?, so callers must check its runtime type before use.
     */
    val dataValue: Any?
        get() = data

    val cloudCustomDataValue: String?
        get() = cloudCustomData

    val timestampValue: Long
        get() = timestamp
}
