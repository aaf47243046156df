/*
 * Reacts to a modified message. It acts only on a custom message whose payload parses to the
 * RoomRecommend or RoomShareV2 type. If that message's cloud data flags room status two, the view
 * marks its room finished. Every other case returns without effect.
 */
package com.solvotec.chat.chat.container

import app.log.JsonHelper
import com.solvotec.im.type.MsgType
import com.tencent.imsdk.v2.V2TIMMessage
import message.model.CustomMsg
import message.model.TimMsgCloudCustomData

suspend fun onMsgModified(msg: V2TIMMessage, presenter: ChatContainerPresenter) {
    when (msg.elemType) {
        V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
            // A missing element or payload, or JSON that does not parse, ends the handling
            // silently.
            val customElem = msg.customElem ?: return
            val data = customElem.data ?: return

            val customMsg =
                JsonHelper.fromJson(
                    String(data, Charsets.UTF_8),
                    CustomMsg::class.java
                )
            if (customMsg == null) {
                return
            }
            val type =
                MsgType.fromValue(customMsg.typeValue)
            // Every other custom type stops here.
            if (type != MsgType.RoomRecommend && type != MsgType.RoomShareV2) {
                return
            }

            // Room status is read from the message's cloud custom data, not from the custom
            // payload.
            val data1 =
                JsonHelper.fromJson(
                    msg.cloudCustomData,
                    TimMsgCloudCustomData::class.java
                )
            if (data1 == null) {
                return
            }
            if (data1.isRoomStatusTwo) {
                (presenter.mView as ChatContainerContract.View?)?.roomIsFinished(
                    msg.msgID
                )
            }
        }

        else -> {

        }
    }
}
