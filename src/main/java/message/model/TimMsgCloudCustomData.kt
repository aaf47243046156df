/*
 * Gson model for a message's cloud custom data: a numeric type tag, an untyped payload, client and
 * app version details, and an optional room status.
 */
package message.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.constant.getAppVersionCode
import com.solvotec.commonbase.constant.getAppVersionName

data class TimMsgCloudCustomData(
    @SerializedName("type")
    val type: Int = 0,

    @SerializedName("data")
    val data: Any? = null,

    @SerializedName("source")
    val source: String = "",

    @SerializedName("client_environment")
    val clientEnvironment: Int = 1, // 客户端环境

    @SerializedName("app_version_name")
    val appVersionNameValue: String = getAppVersionName(),

    @SerializedName("app_version_code")
    val appVersionCodeValue: Int = getAppVersionCode(),

    @SerializedName("report")
    val userSourceData: String? = "",

    @SerializedName("room_status")
    val roomStatus: Int? = null, // 直播间状态

) {
    /**
     * Only type 1 counts; the default 0 does not.
     */
    val isTextType get() = type == 1

    /**
     * False when roomStatus is null, its default.
     */
    val isRoomStatusTwo get() = roomStatus == 2
}
