/*
 * Carries an activity bubble with an optional background, multilingual text, a picture read from
 * the "pic" key into giftPic, and a member. Every field may be null and defaults to null.
 */
package app.room

import app.model2.MultiLangStrInfo
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RoomMember

data class RoomCommonActivityWithBubbleInfo(
    @SerializedName("background")
    val background: String? = null,
    @SerializedName("msg_map")
    val msgMap: MultiLangStrInfo? = null,
    @SerializedName("pic")
    val giftPic: String? = null,
    @SerializedName("member")
    val member: RoomMember? = null
    ) {

}
