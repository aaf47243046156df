package app.model

import com.solvotec.commonbase.dao.resp.RelationCardInfo
import o8.c_2

/**
 * 关系卡片信息
 */
data class HomepageRelationShipInfo(
    @c_2("count") val count: Int,
    @c_2("list") val relationList: List<RelationCardInfo>?
)
