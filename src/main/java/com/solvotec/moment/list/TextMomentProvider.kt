/*
 * Renders text-only moments. It claims the Text type code, adds no content layout because it
 * returns null, and leaves all binding to CommonMomentProvider.
 */
package com.solvotec.moment.list

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.MomentInfo
import com.solvotec.commonbase.type.MixMomentType

class TextMomentProvider(isDark: Boolean = false): CommonMomentProvider(isDark) {

    override val itemViewType: Int get() = MixMomentType.Text.type

    override fun getContentLayoutID(): Int? {
        return null
    }


    override fun convertMoment(
        helper: BaseViewHolder,
        momentInfo: MomentInfo,
        adapter: CommonMixMomentAdapter
    ) {

    }
}
