package app.rank

import app.relation.RelationTitleHelper

/** Relation rank (title) texts. */
object RankFormatter {
    /** The name of the relation title with this id. */
    @JvmStatic
    fun format(titleId: Int): String = RelationTitleHelper.getTitleName(titleId)

    @JvmStatic
    fun format(titleId: Int?): String = titleId?.let { RelationTitleHelper.getTitleName(it) }.orEmpty()
}
