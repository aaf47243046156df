/*
 * Handles a love-room-open chat message. convertMsg binds nothing, so the row shows only the fixed
 * content layout. Tapping view_mc reads roomId from the MsgLoveRoomOpen payload and then fetches
 * the room detail over the network on the adapter's coroutine. A failed fetch is shown as a toast.
 * A room whose info reports playing status routes to the room-finished screen. Any other room is
 * opened through the adapter's room helper service.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import app.common.flow.ApiResult
import app.helper.RouterHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.message.MsgInfo
import app.message.MsgLoveRoomOpen
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import net.NetData

/**
 * 恋爱房间开启消息，点击进入房间
 */
class MsgLoveRoomOpenProvider : MsgCommonProvider() {
    init {
        addChildClickViewIds(R.id.view_mc)
    }

    override fun getGetContentLayoutID(): Int {
        return R.layout.layout_msg_love_room_open
    }

    override val itemViewType: Int
        get() = MsgShowType.LoveRoomOpen.value

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgInfo,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            R.id.view_mc -> {
                val customContent = data.custom
                if (customContent is MsgLoveRoomOpen) {
                    val roomId = customContent.roomId
                    // A null or empty id is logged under TAG, and the tap ends before any network
                    // call.
                    if (roomId.isNullOrEmpty()) {
                        LogHelper.logError(TAG, "join room failure room id is null or empty")
                        return
                    }
                    // The adapter is needed both to launch the coroutine and to reach
                    // roomHelperService, so a null adapter ends the tap silently.
                    val adapter = msgAdapter ?: return
                    adapter.runOnCoroutine {
                        when (val res =
                            NetData.Room.getRoomDetail(roomId)) {
                            is ApiResult.Failure -> {
                                ToastHelper.showShort(res.exception.message)
                            }
                            is ApiResult.Success -> {
                                res.data.let { roomData ->
                                    if (roomData.roomInfo.isStatusPlaying()) {
                                        // Passes the roomId taken from the fetched detail rather
                                        // than the message's id, together with false.
                                        RouterHelper.openRoomFinished(context, roomData.roomInfo.roomId, false)
                                    } else {
                                        // If roomHelperService is null, the safe call skips
                                        // opening the room and nothing else happens.
                                        adapter.roomHelperService?.openRoom(roomId)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Left empty because the content layout is not bound to any data from the message.
     */
    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
    }

    companion object {
        private const val TAG = "MsgLoveRoomOpenProvider"
    }
}
