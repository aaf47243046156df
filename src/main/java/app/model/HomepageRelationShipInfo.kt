package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RelationCardInfo

/**
 * 关系卡片信息
 */
data class HomepageRelationShipInfo(
    @SerializedName("count") val count: Int,
    @SerializedName("list") val relationList: List<RelationCardInfo>?
)
