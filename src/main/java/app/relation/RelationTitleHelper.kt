package app.relation

/**
 * Names of relation titles, read from the cached relationship kinds.
 */
object RelationTitleHelper {

    fun getTitleName(titleId: Int): String = RelationCache.getTitleName(titleId)

    fun getRelationTitle(relationTitleId: Int): String = RelationCache.getTitleName(relationTitleId)
}
