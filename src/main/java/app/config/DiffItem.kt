package app.config

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * An item that names its view type (BRVAH's MultiItemEntity), so lists can be diffed by type. An
 * item may give its category instead, which is then its view type.
 */
interface DiffItem : MultiItemEntity {
    fun getCategory(): Int = -1
    override val itemType: Int get() = getCategory()
}
