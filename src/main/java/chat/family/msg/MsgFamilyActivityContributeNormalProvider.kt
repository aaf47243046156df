/*
 * Renders a normal activity-contribution notice as one line of text in which the contributor's
 * nickname becomes a coloured, tappable link. The content is split around each occurrence of the
 * nickname and rebuilt piece by piece with SpanBuilder, and tapping the nickname opens that user's
 * homepage.
 */
package chat.family.msg

import android.widget.TextView
import app.helper.RouterHelper
import app.log.getColorCompat
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R

class MsgFamilyActivityContributeNormalProvider : MsgFamilyCommonProvider() {
    override fun getGetContentLayoutID(): Int {
        return R.layout.item_chat_family_activity_contribute_normal
    }

    override val itemViewType: Int
        get() = MsgShowType.FamilyActivityContributeNormal.value

    init {
        addChildClickViewIds(R.id.ivCommonAvatar)
    }

    override fun convertContent(helper: BaseViewHolder, item: MsgItem) {
        if (item !is MsgItem.MsgItemFamilyActivityNormalContributeInfo) {
            return
        }
        // Marking the nickname with ## and splitting on ## yields it as a standalone segment; for
        // example "Ann gave 10" becomes "", "Ann", " gave 10".
        item.content.replace(
            item.nickname,
            "##${item.nickname}##",
            false
        ).split("##")
            .foldIndexed(SpanBuilder.obtain(helper.getView<TextView>(R.id.tv_message))) { lIndex, parentSpan, value ->
                parentSpan.append(value)
                if (value == item.nickname) {
                    parentSpan.setClickListener(
                        getColorCompat(context, R.color.color_2B8BFF),
                        false
                    ) {
                        RouterHelper.openOtherHomepage(context, item.identity, "\u5bb6\u65cf\u804a\u5929\u6d88\u606f")
                    }
                }
                parentSpan
            }
            .create()
    }
}
