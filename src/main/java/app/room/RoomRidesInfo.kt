/*
 * Describes an entry or seat ride mapped from snake_case JSON keys; only type, resId and resUrl
 * lack constructor defaults, others default to empty, false, 0 or null.
 */
package app.room

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.AvatarBox

/**
 * 入场座驾或者麦位座驾
 */
data class RoomRidesInfo(
    @SerializedName("type")
    val type: Int,
    @SerializedName("res_id")
    val resId: Int,
    @SerializedName("res_url")
    val resUrl: String,
    @SerializedName("res_name")
    val resName: String = "",
    @SerializedName("user_name")
    val userName: String = "",
    @SerializedName("user_head_url")
    val userHeadUrl: String = "",
    @SerializedName("user_national_flag")
    val userNationalFlag: String = "",
    @SerializedName("avatar_box")
    val avatarBox: AvatarBox? = null,
    @SerializedName("noble_rides")
    val nobleRides: Boolean = false,
    @SerializedName("need_noble_level")
    val needNobleLevel: Int = 0,
    @SerializedName("identity")
    val identity: String = ""
) {
    /**
     * Each helper compares the raw type with a fixed code, so a value such as 4 makes all three
     * return false.
     */
    fun isTypeOne(): Boolean {
        return type == 1
    }

    fun isTypeTwo(): Boolean {
        return type == 2
    }

    fun isTypeThree(): Boolean {
        return type == 3
    }
}
