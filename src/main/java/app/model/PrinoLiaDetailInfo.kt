package app.model

import app.model3.CollectionGiftInfo
import app.user.info.BasicUserInfo
import com.solvotec.commonbase.dao.resp.HomepagePrinoLiaInfo
import o8.c_2

/**
 * 礼物墙用户详情
 */
data class PrinoLiaDetailInfo(
    @c_2("gift_wall_info") val prinoLiaInfo: HomepagePrinoLiaInfo? = null,
    @c_2("list") val list: List<CollectionGiftInfo>? = null,
    @c_2("user") val user: BasicUserInfo? = null
) {
    val giftWalls: List<CollectionGiftInfo>? get() = list
    val wallInfo: HomepagePrinoLiaInfo? get() = prinoLiaInfo
    val userProfile: BasicUserInfo? get() = user
}
