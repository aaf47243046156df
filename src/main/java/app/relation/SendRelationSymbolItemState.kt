/*
 * Holds one row's data for the relation-symbol list: the other user's display fields, relation id
 * and level, a preformatted day string, optional relation, lover and prop details, and a count
 * limit.
 */
package app.relation

import com.solvotec.commonbase.dao.resp.AvatarBox
import com.solvotec.commonbase.dao.resp.ManorLoveShipInfo
import com.solvotec.commonbase.dao.resp.RelationPropItem
import com.solvotec.commonbase.dao.resp.RelationShipInfo

/**
 * avatarBox and propInfo are nullable but have no default, so each construction must pass them.
 */
data class SendRelationSymbolItemState(
    val identity: String,
    val username: String,
    val avatar: String,
    val nationFlag: String,
    val relationLevel: Int,
    val relationId: Int,
    val relationDays: String,
    val avatarBox: AvatarBox?,
    val relationInfo: RelationShipInfo? = null,
    val loverInfo: ManorLoveShipInfo? = null,
    val propInfo: RelationPropItem?,
    val maxCount: Int,
)
