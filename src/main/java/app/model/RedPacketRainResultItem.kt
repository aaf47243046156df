/*
 * Gson-mapped red packet rain result row holding a user, an optional ranking and a stuff list.
 */
package app.model

import app.user.info.BasicUserInfo
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RedPacketStuff

data class RedPacketRainResultItem(
        @SerializedName("ranking")
        val ranking: Int?,
        @SerializedName("user")
        val user: BasicUserInfo,
        @SerializedName("stuffs")
        val stuffs: List<RedPacketStuff>?
) {
    /**
     * Exposes stuffs unchanged, including null.
     */
    val stuffList: List<RedPacketStuff>? get() = stuffs
}
