/*
 * Renders each LanguageInfo row with its main and sub names and shows the right icon only for
 * selected items; nativeLanguage chooses a single-select or multi-select check drawable for that
 * icon.
 */
package com.solvotec.language

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.LanguageInfo

class LanguageAdapter2(var nativeLanguage: Boolean = false) : BaseQuickAdapter<LanguageInfo, BaseViewHolder>(R.layout.commonbase_item_language) {
    override fun convert(holder: BaseViewHolder, item: LanguageInfo) {
        holder.setText(R.id.mainText, item.mainName)
                .setText(R.id.subText, item.subName)
                .setGone(R.id.rightIcon, !item.selected)
                .setImageResource(R.id.rightIcon, if (nativeLanguage) R.drawable.ic_single_selected else R.drawable.ic_multi_selected)
    }
}
