/*
 * Binds a system notice by setting its content text in a standalone layout. Items of any other
 * state are skipped, and there are no click or partial-refresh handlers.
 */
package room.msg.provider

import app.room.member2.MsgUIState
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.room.core.msg.state.RoomMsgUIStateType

class SystemProvider : BaseItemProvider<MsgUIState>() {

    override fun convert(helper: BaseViewHolder, item: MsgUIState) {
        if (item !is MsgUIState.SystemNotice) {
            return
        }
        helper.setText(R.id.text_content, item.content)
    }

    override val itemViewType: Int
        get() = RoomMsgUIStateType.System.value

    override val layoutId: Int
        get() = R.layout.room_msg_provider_system
}
