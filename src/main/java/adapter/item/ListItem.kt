package adapter.item

/** A row of a multi-type list: BRVAH's MultiItemEntity under this name. */
typealias ListItem = com.chad.library.adapter.base.entity.MultiItemEntity
