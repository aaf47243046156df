/*
 * Renders blind-box messages by reusing the shared member header from RoomMsgCommonProvider and
 * putting the message text into its own content layout.
 */
package room.msg.provider

import app.room.member2.MsgUIState
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.room.core.msg.state.RoomMsgUIStateType

class BlindBoxProvider : RoomMsgCommonProvider() {

    override val itemViewType: Int
        get() = RoomMsgUIStateType.BlindBox.value

    override fun getContentLayoutId(): Int {
        return R.layout.item_room_msg_blind_box
    }

    override fun bindContent(helper: BaseViewHolder, item: MsgUIState) {
        (item as? MsgUIState.BlindBox)?.let {
            helper.setText(R.id.msg_tv, it.content)
        }
    }
}
