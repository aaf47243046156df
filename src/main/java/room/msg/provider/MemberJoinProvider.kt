/*
 * Binds the member-join notice into the text layout that TextProvider also uses. It sets a fixed
 * enter-room string, puts the join icon in the translate-status view and hides the translating
 * indicator. That status view is registered for clicks, and tapping it hands the notice's member
 * to the adapter's showMember.
 */
package room.msg.provider

import android.view.View
import app.log.getString
import app.room.member2.MsgUIState
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.room.core.msg.state.RoomMsgUIStateType
import room.msg.ui.RoomUIMsgAdapter

class MemberJoinProvider : RoomMsgCommonProvider() {

    init {
        addChildClickViewIds(R.id.text_translate_status)
    }

    override fun bindContent(helper: BaseViewHolder, item: MsgUIState) {
        if (item !is MsgUIState.MemberJoinNotice) {
            return
        }
        helper.setText(R.id.text_content, getString(R.string.room_enter_room))
        // Both visibilities are set on every bind, so this row always shows the join icon and
        // never the translating indicator.
        helper.setGone(R.id.text_translate_status, false)
        helper.setImageResource(R.id.text_translate_status, R.drawable.ic_chat_join_default)
        helper.setGone(R.id.text_translating, true)
    }

    override val itemViewType: Int
        get() = RoomMsgUIStateType.MemberJoin.value

    override fun getContentLayoutId(): Int = R.layout.room_msg_provider_text

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgUIState,
        position: Int,
    ) {
        super.onChildClick(helper, view, data, position)
        if (data !is MsgUIState.MemberJoinNotice) {
            return
        }
        when (view.id) {
            R.id.text_translate_status -> {
                ((getAdapter() as? RoomUIMsgAdapter))?.showMember(data.member)
            }
        }
    }
}
