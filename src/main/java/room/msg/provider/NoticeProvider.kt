/*
 * Binds a notice message into the common provider's content area: the content text plus the global
 * and lucky labels, each hidden when its show flag is false.
 */
package room.msg.provider

import app.room.member2.MsgUIState
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.room.core.msg.state.RoomMsgUIStateType

class NoticeProvider : RoomMsgCommonProvider() {

    override fun bindContent(helper: BaseViewHolder, item: MsgUIState) {
        if (item !is MsgUIState.Notice) {
            // Items of any other state are left unbound.
            return
        }
        helper.setGone(R.id.label_global, !item.showGlobalTag)
        helper.setGone(R.id.label_lucky, !item.showLuckyTag)
        helper.setText(R.id.text_content, item.content)
    }

    override val itemViewType: Int
        get() = RoomMsgUIStateType.Notice.value

    override fun getContentLayoutId(): Int = R.layout.room_msg_provider_notice

}
