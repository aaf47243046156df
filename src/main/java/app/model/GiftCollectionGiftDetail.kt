/*
 * Describes one gift in a gift collection as Gson reads it from JSON, with each snake_case key
 * mapped to a field, including a nullable list of top senders and the optional awakening details.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.GiftCollectionGiftDetailSender

/**
 * desc is filled from either the "desc" or the "source" key, whichever the JSON carries, and
 * collected reads "enable_collect". The nullable fields stay null when their keys are missing.
 */
data class GiftCollectionGiftDetail(
    @SerializedName("count")
    val count: Int,

    @SerializedName("icon")
    val icon: String,

    @SerializedName("enable_collect")
    val collected: Boolean,

    @SerializedName("gift_id")
    val giftId: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("price")
    val price: Int,

    @SerializedName("rank")
    val rank: Int,

    @SerializedName("grade")
    val grade: Int,

    @SerializedName("desc", alternate = ["source"])
    val desc: String?,

    @SerializedName("top")
    val senderTopList: List<GiftCollectionGiftDetailSender>?,

    @SerializedName("grade_url")
    val gradeSrUrl: String?,

    @SerializedName("awaken_status")
    val awakenStatus: Int = 0,

    @SerializedName("awaken_desc")
    val awakenDesc: String?,

    @SerializedName("awaken_icon")
    val awakenIcon: String?,

    @SerializedName("awaken_num")
    val awakenNum: Int?,

    // 背景
    @SerializedName("background")
    val background: String?
)
