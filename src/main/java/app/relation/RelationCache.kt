package app.relation

import app.model.RelationSimpleInfo
import app.model.RelationshipDesc

/**
 * In-memory cache of the relationship kinds (with their titles) and of the current user's built
 * relations, keyed by the other user's id.
 */
object RelationCache {

    @Volatile
    private var descriptions: List<RelationshipDesc> = emptyList()

    @Volatile
    private var relations: Map<String, RelationSimpleInfo> = emptyMap()

    fun getDescriptions(): List<RelationshipDesc> = descriptions

    fun saveRelationship(list: List<RelationshipDesc>?) {
        descriptions = list.orEmpty()
    }

    fun update(list: List<RelationshipDesc>?) = saveRelationship(list)

    fun saveRelations(list: List<RelationSimpleInfo>?) {
        relations = list.orEmpty().associateBy { it.userId }
    }

    fun updateRelations(list: List<RelationSimpleInfo>?) = saveRelations(list)

    /** The relation built with the given user, or null when there is none. */
    fun getRelationInfo(userId: String?): RelationSimpleInfo? = userId?.let { relations[it] }

    /** The title's name, or an empty string for an unknown title id. */
    fun getTitleName(titleId: Int): String =
        descriptions.firstNotNullOfOrNull { desc -> desc.titleList.firstOrNull { it.id == titleId } }?.name.orEmpty()
}
