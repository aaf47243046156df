/*
 * Gift-wall detail parsed from JSON, where each part defaults to null when its key is absent.
 */
package app.model

import app.model3.CollectionGiftInfo
import app.user.info.BasicUserInfo
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.HomepagePrinoLiaInfo

/**
 * 礼物墙用户详情
 */
data class PrinoLiaDetailInfo(
    @SerializedName("gift_wall_info") val prinoLiaInfo: HomepagePrinoLiaInfo? = null,
    @SerializedName("list") val list: List<CollectionGiftInfo>? = null,
    @SerializedName("user") val user: BasicUserInfo? = null
) {
    /**
     * Returns list unchanged, so null here means the list key was missing.
     */
    val giftWalls: List<CollectionGiftInfo>? get() = list
    /**
     * Plain aliases that return the same reference, with no fallback.
     */
    val wallInfo: HomepagePrinoLiaInfo? get() = prinoLiaInfo
    val userProfile: BasicUserInfo? get() = user
}
