/*
 * Shows a shared-room card in family chat. MsgFamilyCommonProvider supplies the surrounding item,
 * and this class fills the room-share content layout. convertContent reports an exposure for
 * unfinished rooms and binds the card. The payload-aware convert rebinds only the room part when
 * PAYLOAD_REFRESH_ROOM_INFO is present. Touches on the avatar and country lists are forwarded to
 * layout_room_item. A click there fetches current room info and opens either the finished-room
 * page or the room itself.
 */
package chat.family.msg

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.family.FamilyChatMsgAdapter
import app.common.flow.ApiResult
import app.helper.EventReporter
import app.helper.RouterHelper
import app.log.ToastHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.weight.RoomCoverView
import netdata.NetData

/**
 * desc   :房间分享消息
 */
class RoomShareProvider : MsgFamilyCommonProvider() {
    override val itemViewType: Int
        get() = MsgShowType.RoomShareV2.value

    override fun getGetContentLayoutID(): Int = R.layout.family_msg_item_chat_room_share

    companion object {
        /**
         * When the payload list contains this key, convert rebinds tv_closed, the tip and the
         * cover without redoing the rest of the item.
         */
        const val PAYLOAD_REFRESH_ROOM_INFO = "payloads_refresh_room_info"
        /**
         * The same source tag goes to the exposure report and to openRoomFromSource.
         */
        private const val SOURCE = "ShareMsg"
    }

    //房间信息部分的点击事件忽略，交给Item处理
    @SuppressLint("ClickableViewAccessibility")
    fun bindRoomInfo(helper: BaseViewHolder, msg: MsgItem.MsgItemRoomShareInfo) {
        // isFinished comes from RoomInfo.isStatusPlaying(), which is status 2: the room has ended.
        val isClosed = msg.isFinished
        // tv_closed is visible only while the message is finished.
        helper.setGone(R.id.tv_closed, !isClosed)
        helper.setText(R.id.tv_room_share_desc, msg.showTip)
        val roomCoverView: RoomCoverView = helper.getView(R.id.view_room_cover)
        // Each listener returns whatever layout_room_item.onTouchEvent returns. A gesture on the
        // avatar or country list is therefore treated as a touch on the room item. The listeners
        // are reassigned on every bind, so they always reach the current holder's views.
        roomCoverView.rvAvatar.setOnTouchListener { _, event -> return@setOnTouchListener onAvatarTouch(helper, event) }
        roomCoverView.rvCountry.setOnTouchListener { _, event ->
            return@setOnTouchListener onCountryTouch(helper, event)
        }
        roomCoverView.updateRoomInfo(msg.interactAvatars, msg.countryData, msg.memberNum, isClosed, msg.permission)
    }

    override fun convertContent(helper: BaseViewHolder, item: MsgItem) {
        // Items of other types leave the content unbound.
        if(item !is MsgItem.MsgItemRoomShareInfo) return
        val msg = item
        //如果没有有过期，曝光该事件
        if (!msg.isFinished) {
            EventReporter.reportRoomShareExposure(msg.roomId, SOURCE)
        }
        bindRoomInfo(helper, msg)
    }

    private fun onAvatarTouch(holder: BaseViewHolder, event: MotionEvent): Boolean {
        return holder.getView<ConstraintLayout>(R.id.layout_room_item).onTouchEvent(event)
    }

    private fun onCountryTouch(holder: BaseViewHolder, event: MotionEvent): Boolean {
        return holder.getView<ConstraintLayout>(R.id.layout_room_item).onTouchEvent(event)
    }


    override fun convert(helper: BaseViewHolder, item: MsgItem, payloads: List<Any>) {
        // The parent's payload handling runs first. The room rebind then runs only for share
        // items.
        super.convert(helper, item, payloads)
        if (payloads.contains(PAYLOAD_REFRESH_ROOM_INFO) && item is MsgItem.MsgItemRoomShareInfo) {
            bindRoomInfo(helper, item)
        }
    }

    init {
        //房间信息的消息内容点击改成Item点击
        addChildClickViewIds(R.id.layout_room_item)
        addChildLongClickViewIds(R.id.layout_room_item)
    }

    override fun onChildClicked(helper: BaseViewHolder, view: View, item: MsgItem, position: Int) {
        when (view.id) {
            R.id.layout_room_item -> {
                // Clicks do nothing unless the adapter is a FamilyChatMsgAdapter and the item is a
                // room-share item.
                val adapter = adapter as? FamilyChatMsgAdapter ?: return
                if(item !is MsgItem.MsgItemRoomShareInfo) return
                // The lookup runs in a coroutine owned by the adapter, so the card always acts on
                // fresh server state rather than the cached isFinished.
                adapter.runOnCoroutine {
                    val roomId = item.roomId
                    val result = NetData.Room.getRoomInfo(roomId = roomId)
                    // The source report is sent after the request, whether the request succeeded
                    // or failed.
                    EventReporter.reportGetRoomInfoSource(roomId,"房间分享消息点击")
                    if (result is ApiResult.Failure) {
                        ToastHelper.showShort(result.exception.message)
                        return@runOnCoroutine
                    }
                    // Any result that is not a Failure is treated as Success. The room info is the
                    // first component of its data.
                    val roomInfo = (result as ApiResult.Success).data.component1()
                    if (roomInfo.isStatusPlaying()) {
                        //跳转结束页面
                        RouterHelper.openRoomFinished(context, roomInfo.roomId, false)
                    } else {
                        // If roomHelperService is null, the click opens nothing.
                        adapter.roomHelperService?.openRoomFromSource(roomId, SOURCE, null)
                    }
                }
            }
        }
    }


}
