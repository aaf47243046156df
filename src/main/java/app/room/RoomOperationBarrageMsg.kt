/*
 * Gson-mapped operation barrage with a type, barrage text, sender member and a language-keyed
 * message map.
 */
package app.room

import com.solvotec.commonbase.dao.resp.RoomMember
import com.google.gson.annotations.SerializedName

data class RoomOperationBarrageMsg(
    @SerializedName("type")
    val barrageType: Int = 0,
    @SerializedName("barrage")
    var barrageContent: String,
    @SerializedName("sender")
    val sender: RoomMember,
    @SerializedName("msg")
    val contentMap: Map<String, String>?
) {
    /**
         * 获取消息
         */
    fun getContent(lang: String): String {
        // Tries the given language, then "en", then returns an empty string; an empty entry is
        // returned unchanged.
        return contentMap?.get(lang) ?: contentMap?.get("en") ?: ""
    }
}
