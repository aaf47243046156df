package app.room

import com.google.gson.annotations.SerializedName

/**
 * 礼物广播 和 全服消息 缓存
 */
data class RoomCacheMsg(
    @SerializedName("global")
    val isGlobal: Boolean,
    @SerializedName("seq")
    val seq: Long,
    @SerializedName("data")
    val data: ByteArray
) {
    // Identity equality: the byte array is not compared by content
    override fun equals(other: Any?): Boolean {
        // Two messages with equal seq and equal bytes still differ unless they are the same
        // instance.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
