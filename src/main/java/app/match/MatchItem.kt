/*
 * Wraps any payload with a fixed list view type so different diffable items can share one list.
 */
package app.match

import app.config.DiffItem

/**
 * 列表展示的item
 */
open class MatchItem(@MatchItemTypes.ItemTypeMarker itemType: Int, val data: Any) : DiffItem {

    private val viewType = itemType

    override val itemType: Int
        get() = viewType

}
