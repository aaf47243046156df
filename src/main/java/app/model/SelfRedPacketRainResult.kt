/*
 * Gson-parsed red packet rain result holding a nullable stuffs list, which stuffList also returns.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RedPacketStuff

data class SelfRedPacketRainResult(
    @SerializedName("stuffs")
    val stuffs: List<RedPacketStuff>?
) {
    val stuffList: List<RedPacketStuff>? get() = stuffs
}
