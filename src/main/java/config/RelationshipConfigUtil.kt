package config

import app.relation.RelationCache

/** The relation kinds the server configured (kept in RelationCache). */
object RelationshipConfigUtil {
    @JvmStatic
    fun getAllRelationshipDescList() = RelationCache.getDescriptions()
}
