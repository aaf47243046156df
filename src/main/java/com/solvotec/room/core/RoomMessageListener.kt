/*
 * Forwards each new message of the given group to the presenter's handleMsg, always with the flag
 * false.
 */
package com.solvotec.room.core

import app.im.GroupMessageListener
import com.tencent.imsdk.v2.V2TIMMessage

class RoomMessageListener(
    groupId: String,
    private val presenter: RoomCorePresenter,
) : GroupMessageListener(groupId) {

    override fun onNewMsg(msg: V2TIMMessage) {
        presenter.handleMsg(msg, false)
    }
}
