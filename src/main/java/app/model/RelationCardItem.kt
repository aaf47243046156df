/*
 * Diffable list row tagged by itemType, with an optional relation card.
 */
package app.model

import app.config.DiffItem
import com.solvotec.commonbase.dao.resp.RelationCardInfo

open class RelationCardItem(override val itemType: Int, val relationCardInfo: RelationCardInfo? = null) : DiffItem
