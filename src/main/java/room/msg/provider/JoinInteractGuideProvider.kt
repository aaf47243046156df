/*
 * Shows a guide row telling the user to join the room before interacting, with a button whose tap
 * asks the RoomUIMsgAdapter to reset its panel. It reuses the follow-owner guide layout, so it
 * fills the same text_content and text_button views, but it has no partial-refresh handling.
 */
package room.msg.provider

import android.view.View
import app.log.getString
import app.room.member2.MsgUIState
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.room.core.msg.state.RoomMsgUIStateType
import room.msg.ui.RoomUIMsgAdapter

class JoinInteractGuideProvider : BaseItemProvider<MsgUIState>() {

    init {
        // Without this registration, taps on the button would not reach onChildClick.
        addChildClickViewIds(R.id.text_button)
    }

    override fun convert(helper: BaseViewHolder, item: MsgUIState) {
        if (item !is MsgUIState.JoinInteractGuide) {
            return
        }
        helper.setText(R.id.text_content, getString(R.string.room_interact_need_join_room))
        helper.setText(R.id.text_button, getString(R.string.room_join_in))
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgUIState,
        position: Int,
    ) {
        super.onChildClick(helper, view, data, position)
        if (data !is MsgUIState.JoinInteractGuide) {
            return
        }
        // A host adapter that is not a RoomUIMsgAdapter makes the tap a no-op.
        when (view.id) {
            R.id.text_button -> {
                ((getAdapter() as? RoomUIMsgAdapter))?.resetPanel()
            }
        }
    }

    override val itemViewType: Int
        get() = RoomMsgUIStateType.JoinInteractGuide.value

    override val layoutId: Int
        get() = R.layout.room_msg_provider_follow_owner_guide
}
