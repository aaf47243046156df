/*
 * Groups the data shown on one homepage view: a required user block plus optional sections such as
 * the gift wall, couple manor and family.
 */
package app.room

import app.model.ConstellationEndorseInfo
import app.model.HomepageManorAvatar
import com.solvotec.commonbase.dao.resp.HomepageFamilyInfo
import com.solvotec.commonbase.dao.resp.RelationCardInfo

/**
 * Only userInfo is required; each of the six other sections is nullable.
 */
data class RoomHomepageShowData(
    val userInfo: RoomHomepageShowUserInfo,
    // 礼物墙数据
    val prinoLiaInfo: RoomHomepageShowPrinoLiaInfo?,
    // 情侣庄园数据
    val loveManorInfo: RoomHomepageShowLoverManorInfo?,
    // 关系傍身数据
    val relationInfo: List<RelationCardInfo>?,
    // 归属家族
    val familyInfo: HomepageFamilyInfo?,
    val manorAvatar: HomepageManorAvatar?,
    val endorseInfo: ConstellationEndorseInfo?
)
