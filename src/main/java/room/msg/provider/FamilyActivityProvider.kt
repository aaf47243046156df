/*
 * Shows family activity messages inside the shared member header layout, filling in only the
 * message text and always hiding the activity icon.
 */
package room.msg.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.room.core.msg.state.RoomMsgUIStateType
import app.room.member2.MsgUIState

class FamilyActivityProvider : RoomMsgCommonProvider() {

    override val itemViewType: Int
        get() = RoomMsgUIStateType.FamilyActivityValue.value

    override fun getContentLayoutId(): Int {
        return R.layout.item_room_msg_family_activity
    }

    override fun bindContent(helper: BaseViewHolder, item: MsgUIState) {
        (item as? MsgUIState.FamilyActivityValue)?.let {
            helper.setText(R.id.msg_tv, it.content)
            // The icon is hidden for every item of this type, and nothing here ever makes it
            // visible.
            helper.setGone(R.id.iv_activity, true)
        }
    }

}
