/*
 * Callback that receives a new IM SDK V2TIMMessage through onNewMsg.
 */
package app.room.video

import com.tencent.imsdk.v2.V2TIMMessage

interface NewMsgListener {
    fun onNewMsg(msg: V2TIMMessage)
}
