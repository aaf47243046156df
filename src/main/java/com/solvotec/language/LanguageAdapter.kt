/*
 * Binds each LanguageInfo to a row with its main and sub names and a check mark that is hidden
 * unless the item is selected; the check is white only when isNativeLanguage and darkModel are
 * both false, and blue otherwise.
 */
package com.solvotec.language

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.LanguageInfo

class LanguageAdapter(var isNativeLanguage: Boolean = false, val darkModel: Boolean = false) : BaseQuickAdapter<LanguageInfo, BaseViewHolder>(R.layout.item_language_selected) {
    override fun convert(holder: BaseViewHolder, item: LanguageInfo) {
        holder.setText(R.id.tvLanguageMain, item.mainName)
        holder.setText(R.id.tvLanguageSub, item.subName)
        holder.setGone(R.id.ivSelected, !item.selected)
        val iconDrawable = if (!isNativeLanguage && !darkModel) {
            R.drawable.check_white
        } else {
            R.drawable.check_blue
        }
        holder.setImageResource(R.id.ivSelected, iconDrawable)
    }
}
