/*
 * Shows a framed notice that the family name changed, filling the family_change_name string with
 * the new name.
 */
package chat.family.msg

import app.log.getString
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.commonbase.weight.CommonTextView

// 家族名称修改
class MsgGroupNameChangeProvider2 : FramedMsgProvider() {
    override fun getGetContentLayoutID(): Int {
        return R.layout.msg_ctrl_common2
    }

    override val itemViewType: Int
        get() = MsgShowType.GroupNameChange.value

    override fun convert(helper: BaseViewHolder, item: MsgItem) {
        // Any other item type leaves the view as it was.
        if (item !is MsgItem.MsgItemFamilyNameUpdateInfo) {
            return
        }
        helper.getView<CommonTextView>(R.id.tv_content).text =
            getString(R.string.family_change_name).format(item.newName)
    }
}
