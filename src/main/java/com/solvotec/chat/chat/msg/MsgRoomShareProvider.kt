/*
 * Binds a shared-room card from a MsgRoomShareV2 payload and, on tap, fetches fresh room data to
 * decide where to navigate. A full bind reports an exposure event. A payload refresh carrying
 * PAYLOADS_REFRESH_ROOM_INFO rebinds the same views without reporting. Touches on the cover view's
 * inner lists are passed to the card layout, so the whole card stays clickable.
 */
package com.solvotec.chat.chat.msg

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.helper.EventReporter
import app.helper.RouterHelper
import app.common.flow.ApiResult
import app.log.ToastHelper
import app.message.MsgInfo
import app.message.MsgRoomShareV2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.weight.RoomCoverView
import net.NetData

class MsgRoomShareProvider : MsgCommonProvider() {

    companion object {
        /**
         * Payload marker that callers pass to a partial item update to trigger a rebind without an
         * exposure report.
         */
        const val PAYLOADS_REFRESH_ROOM_INFO = "payloads_refresh_room_info"
    }

    init {
        addChildClickViewIds(R.id.layoutMsgRoomShare)
        // The card is registered for long clicks as well as clicks.
        addChildLongClickViewIds(R.id.layoutMsgRoomShare)
    }

    /**
     * reportEvent is true for a full bind and false for a payload refresh, which keeps refreshes
     * from re-reporting exposure.
     */
    private fun bindData(helper: BaseViewHolder, item: MsgInfo, reportEvent: Boolean) {
        val customMsg = item.custom
        if (customMsg is MsgRoomShareV2) {
            val currentRoomInfo = customMsg.roomInfo
            if (currentRoomInfo == null) {
                // With no room info the bound views are left untouched, so a reused holder keeps
                // its earlier content.
                return
            } else if (currentRoomInfo.isStatusPlaying()) {
                // NOP
            } else if (reportEvent) {
                EventReporter.reportRoomShareExposure(currentRoomInfo.roomId, currentRoomInfo.permission)
            }
            // When isStatusPlaying is true, the play icon is hidden and no exposure is reported.
            helper.setGone(R.id.ivRoomPlay, currentRoomInfo.isStatusPlaying())
            helper.setText(R.id.tvRoomName, currentRoomInfo.getDisplayName())
            val roomCoverView = helper.getView<RoomCoverView>(R.id.roomCoverView)
            val userNames = customMsg.memberNames
            with(roomCoverView) {
                // The inner list would otherwise consume touches. The return value is the card
                // layout's own handling result.
                rvAvatar.setOnTouchListener { v, event ->
                    val parent = helper.getView<ConstraintLayout>(R.id.layoutMsgRoomShare)
                    parent.onTouchEvent(event)
                }
                rvCountry.setOnTouchListener { v, event ->
                    val parent = helper.getView<ConstraintLayout>(R.id.layoutMsgRoomShare)
                    parent.onTouchEvent(event)
                }
                updateRoomInfo(userNames, currentRoomInfo.countryListOrEmpty, currentRoomInfo.memberNum, currentRoomInfo.isStatusPlaying(), currentRoomInfo.permission)
            }
        } else {
            // For other payload types only the play icon is hidden.
            helper.setGone(R.id.ivRoomPlay, true)
        }
    }

    override fun clickChild(helper: BaseViewHolder, view: View, item: MsgInfo, position: Int) {
        if (view.id == R.id.layoutMsgRoomShare) {
            val msgAdapter = msgAdapter
            if (msgAdapter != null) {
                (item.custom as? MsgRoomShareV2)?.roomInfo?.let { roomInfo ->
                    msgAdapter.runOnCoroutine {
                        // The room is fetched again at click time, so navigation uses the current
                        // state rather than the possibly stale data in the message.
                        val rst = NetData.Room.fetchRoomData(roomInfo.roomId)
                        EventReporter.reportGetRoomInfoSource(roomInfo.roomId, "房间分享消息点击")
                        when (rst) {
                            is ApiResult.Success -> {
                                val response = rst.data
                                if (response.roomInfo.isStatusPlaying()) {
                                    // This branch navigates using the roomId from the fetched
                                    // response. The other branch uses the id stored in the
                                    // message.
                                    RouterHelper.openRoomFinished(context, response.roomInfo.roomId, false)
                                } else {
                                    msgAdapter.roomHelperService?.openRoomFromSource(roomInfo.roomId, "ShareMsg", null)
                                }
                            }
                            is ApiResult.Failure -> ToastHelper.showShort(rst.exception.message ?: "")
                        }
                    }
                }
            }
        }
    }

    /**
     * Suppressed because bindData installs touch listeners that forward events without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        bindData(helper, item, true)
    }

    override fun getGetContentLayoutID(): Int {
        return R.layout.chat_msg_list_item_room_share
    }

    override val itemViewType: Int
        get() = MsgShowType.RoomShareV2.value

    override fun convert(helper: BaseViewHolder, item: MsgInfo, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // Only this payload triggers the rebind. The base convert still runs first for every
        // payload list.
        if (payloads.contains(PAYLOADS_REFRESH_ROOM_INFO)) {
            bindData(helper, item, false)
        }
    }
}
