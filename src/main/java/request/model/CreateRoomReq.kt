/*
 * Room creation request for Gson, with each field mapped to its JSON key through SerializedName.
 * Callers either set the public vars directly or use the setters, which turn booleans into the
 * integer flags the fields hold.
 */
package request.model

import com.google.gson.annotations.SerializedName

data class CreateRoomReq(
    // 房间topic
    @SerializedName("room_topic")
    var roomTopic: String = "",

    // 隐私
    @SerializedName("permission")
    var permission: Int = 1,

    // 兴趣标签id
    @SerializedName("interest_tag_id")
    var interestTagId: Int = 0,

    @SerializedName("mike_banned")
    var mikeBanned: Int = 0,

    @SerializedName("camera_banned")
    var cameraBanned: Int = 0,

    // 密码
    @SerializedName("password")
    var pwd: String = "",

    // 拖尾id
    @SerializedName("trailer_id")
    var trailerId: Int = 0,

    // 公告
    @SerializedName("room_desc")
    var roomDesc: String = "",

    // 是否推送关注者
    @SerializedName("push_type")
    var pushType: Int = 0,

    // 支持的sdk
    @SerializedName("support_sdk")
    var supportSdk: List<Int>? = null,

    @SerializedName("group_number")
    var groupId: String = "",

    @SerializedName("guest")
    var guestId: String = "",

    @SerializedName("confirm")
    var confirm: Boolean = false, //是否二次确认

    @SerializedName("type_id")
    var roomTypeId: Int =
        1, // 房间类型

    // where the room was created from, set by the create screen
    @SerializedName("create_source")
    private var createSource: Int = 0,
) {
    /**
     * createSource is private, so this setter is how callers change it on an existing instance.
     */
    fun setCreateSource(source: Int) {
        createSource = source
    }

    /**
     * The mapping is inverted: able = true stores 0 and able = false stores 1.
     */
    fun setMikeBanned(able: Boolean) {
        mikeBanned = if (able) 0 else 1
    }

    /**
     * Uses the same inversion as setMikeBanned: true gives 0 and false gives 1.
     */
    fun setCameraBanned(able: Boolean) {
        cameraBanned = if (able) 0 else 1
    }

    // supportSdk is always replaced with [0, 2], whatever was passed in
    init {
        // A fresh mutable list is built on every construction, including copy().
        supportSdk = mutableListOf<Int>().also {
            it.add(0)
            it.add(2)
        }
    }
}
