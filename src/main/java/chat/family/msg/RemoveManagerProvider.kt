/*
 * Renders the RemoveManager message row by filling its single text view with a fixed string
 * resource. Nothing from the item is read, so every such row looks the same.
 */
package chat.family.msg

import app.log.getString
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.commonbase.weight.CommonTextView

class RemoveManagerProvider : MsgFamilyBaseProvider() {
    override val itemViewType: Int
        get() = MsgShowType.RemoveManager.value

    override val layoutId: Int
        get() = R.layout.msgfamily_cell_remove_manager

    override fun convert(helper: BaseViewHolder, item: MsgItem) {
        helper.getView<CommonTextView>(R.id.tv_msg_remove_manager).text = getString(R.string.manager_remove_from_group)
    }
}
