/*
 * Binds LanguageInfo rows into one item layout. The isNativeLang flag, fixed at construction,
 * decides for every row whether an arrow end icon is shown and which level the level view
 * receives.
 */
package app.user.lang

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.weight.IconTextView
import com.solvotec.commonbase.weight.lang.RoundLangLevelView

class UpdateLangAdapter : BaseQuickAdapter<LanguageInfo, BaseViewHolder> {

    val isNativeLang: Boolean

    constructor(isNativeLang: Boolean) : super(R.layout.chat_view_latest_word_item) {
        this.isNativeLang = isNativeLang
    }

    override fun convert(holder: BaseViewHolder, item: LanguageInfo) {
        holder.run {
            (getView<IconTextView>(R.id.tv_word_info)).run {
                setText(item.mainName)
                setEndIcon(if (isNativeLang) {
                    0
                } else {
                    R.drawable.common_ic_arrow_right
                })
            }
            val view = getView<RoundLangLevelView>(R.id.tv_word_level)
            view.visibility = if (item.id == -1) View.GONE else View.VISIBLE
            // Native rows always pass level 5 instead of item.practised, so a native row with
            // practised 2 still shows level 5.
            view.setLanguage(item.shortName, isNativeLang, if (isNativeLang) 5 else item.practised)
        }
    }
}
