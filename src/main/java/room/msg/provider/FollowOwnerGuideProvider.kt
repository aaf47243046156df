/*
 * Renders the guide row that prompts the user to follow the room owner. convert fills the text and
 * button labels on a full bind. The payload overload redraws only the button when a Follow refresh
 * arrives, and a tap on the button asks the adapter to hide its panel. bindFollowButton is shared
 * by both bind paths, so the button's visibility tracks item.followed either way.
 */
package room.msg.provider

import android.view.View
import app.log.getString
import app.room.member2.MsgUIState
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.room.core.msg.RoomUIMsgRefreshType
import com.solvotec.room.core.msg.state.RoomMsgUIStateType
import room.msg.ui.RoomUIMsgAdapter

class FollowOwnerGuideProvider : BaseItemProvider<MsgUIState>() {

    init {
        // Registering the button id is what makes onChildClick fire for taps on it.
        addChildClickViewIds(R.id.text_button)
    }

    override fun convert(helper: BaseViewHolder, item: MsgUIState) {
        if (item !is MsgUIState.FollowOwnerGuide) {
            return
        }
        helper.setText(R.id.text_content, getString(R.string.room_follow_owner_guide))
        helper.setText(R.id.text_button, getString(R.string.room_follow))
        bindFollowButton(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: MsgUIState, payloads: List<Any>) {
        if (item is MsgUIState.FollowOwnerGuide) {
            for (payload in payloads) {
                // Payloads are expected as lists of refresh types, and anything else is skipped,
                // so an unrelated partial refresh leaves the row untouched.
                if (payload is List<*>) {
                    for (refreshType in payload) {
                        if (refreshType is RoomUIMsgRefreshType) {
                            if (refreshType == RoomUIMsgRefreshType.Follow) {
                                bindFollowButton(helper, item)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgUIState,
        position: Int,
    ) {
        super.onChildClick(helper, view, data, position)
        if (data !is MsgUIState.FollowOwnerGuide) {
            return
        }
        when (view.id) {
            // The tap does nothing if the adapter is not a RoomUIMsgAdapter.
            R.id.text_button -> {
                ((getAdapter() as? RoomUIMsgAdapter))?.hidePanel()
            }
        }
    }

    fun bindFollowButton(helper: BaseViewHolder, item: MsgUIState.FollowOwnerGuide) {
        helper.setGone(R.id.text_button, item.followed)
    }

    override val itemViewType: Int
        get() = RoomMsgUIStateType.FollowOwnerGuide.value

    override val layoutId: Int
        get() = R.layout.room_msg_provider_follow_owner_guide
}
