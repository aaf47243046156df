/*
 * Holds the Gson-mapped result of a chat call media status change; both fields default to null, so
 * an empty instance can be built.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ChatCallMediaStatusChangeResult(
    @SerializedName("shared_nickname")
    var videoDurationSharedNickname: String? = null,
    @SerializedName("operate_biz_sn")
    var keepShareOperateId: String? = null
) {
    /**
     * Prints fields under their Kotlin property names rather than their JSON keys.
     */
    override fun toString(): String {
        return "ChatCallMediaStatusChangeResult(videoDurationSharedNickname=$videoDurationSharedNickname, keepShareOperateId=$keepShareOperateId)"
    }
}
