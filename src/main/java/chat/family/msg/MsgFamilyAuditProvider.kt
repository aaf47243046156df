/*
 * Shows a family audit notice in the app's current language by picking one of the item's
 * per-language content fields.
 */
package chat.family.msg

import app.log.AppLangHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.weight.CommonTextView

class MsgFamilyAuditProvider : MsgFamilyCommonProvider() {
    override fun getGetContentLayoutID(): Int {
        return R.layout.item_group_audit
    }

    override val itemViewType: Int
        get() = MsgShowType.FamilyAuditNotice.value

    override fun convertContent(helper: BaseViewHolder, item: MsgItem) {
        if (item !is MsgItem.MsgItemAuditNoticeInfo) {
            return
        }
        helper.getView<CommonTextView>(R.id.tv_message)
            .setText(getLocalizedAuditText(item))
    }

    /**
     * Maps the current language code to its field, with "in" reading idContent. An unlisted
     * language, or null or empty text, falls back to enContent, and to an empty string if that is
     * null as well. For example, "ko" with an empty koContent returns the English text.
     */
    fun getLocalizedAuditText(info: MsgItem.MsgItemAuditNoticeInfo): String {
        val text = when (AppLangHelper.currentLang) {
            "zh" -> info.zhContent
            "en" -> info.enContent
            "ar" -> info.arContent
            "ko" -> info.koContent
            "ja" -> info.jaContent
            "es" -> info.esContent
            "vi" -> info.viContent
            "th" -> info.thContent
            "in" -> info.idContent
            else -> null
        }

        return if (text.isNullOrEmpty()) {
            info.enContent.orEmpty()
        } else {
            text
        }
    }
}
