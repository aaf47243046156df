package com.solvotec.user.homepage.profile

import androidx.appcompat.widget.AppCompatTextView
import app.model3.HomepageHobbiesInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.user.R

/**
 * The homepage profile tab's hobbies row: one chip per hobby, plus the trailing add entry
 * (isAdd) the own profile appends. It reuses the hobby chip layout; the add entry shows "+" and
 * no check mark. Written by home from the two profile fragments that use it (the original
 * adapter is not in the tree).
 */
class HomepageHobbiesAdapter :
    BaseQuickAdapter<HomepageHobbiesInfo, BaseViewHolder>(R.layout.item_hobbies_adapter) {
    override fun convert(holder: BaseViewHolder, item: HomepageHobbiesInfo) {
        holder.setVisible(R.id.iv_hobbies_checked, false)
        holder.getView<AppCompatTextView>(R.id.tv_hobbies).run {
            text = if (item.isAdd) "+" else item.hobbiesInfo?.name.orEmpty()
            isSelected = false
        }
    }
}
