/*
 * Renders a message of an unrecognised type as an empty bubble styled by sender side.
 */
package chat.family.msg

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R

class MsgFamilyUndefinedProvider : MsgFamilyCommonProvider() {
    override fun getGetContentLayoutID(): Int {
        return R.layout.group_item_undefined
    }

    override val itemViewType: Int
        get() = MsgShowType.Undefined.value

    override fun convertContent(helper: BaseViewHolder, item: MsgItem) {
        // A null baseInfo counts as not self, so the bubble takes the other-side background.
        helper.setBackgroundResource(
            R.id.item_chat_content_layout,
            if (item.baseInfo?.isSelf == true) R.drawable.shape_corner6_8c7cff else R.drawable.shape_corner6_e8e8f8
        )
    }
}
