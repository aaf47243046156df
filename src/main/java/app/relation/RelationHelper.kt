package app.relation

import app.model.RelationSimpleInfo

/**
 * Looks up the relation shown beside a one-to-one conversation; the conversation id is the other
 * user's id.
 */
object RelationHelper {

    fun getRelation(convId: String?): RelationSimpleInfo? = RelationCache.getRelationInfo(convId)
}
