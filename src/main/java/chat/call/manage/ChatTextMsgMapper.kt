package chat.call.manage

import app.chat.call.ChatEvent
import app.chat.model.AppConfigEntry
import com.solvotec.chat.call.discuss.ChatCallDiscussItem

class ChatTextMsgMapper {
    /**
     * 把聊聊文本消息转换为讨论区的文本消息
     */
    fun toDiscussMessage(textMsg: ChatEvent.Text): ChatCallDiscussItem.TextItem {
        // The message seq becomes the item id. The sender fields go into AppConfigEntry, with
        // senderVipStatus filling vipLevel.
        return ChatCallDiscussItem.TextItem(
            textMsg = textMsg.content,
            id = textMsg.seq,
            senderInfo = AppConfigEntry(
                userName = textMsg.senderName,
                headImg = textMsg.senderAvatar,
                userTag = textMsg.senderNationalFlag,
                userHeader = textMsg.senderAvatarPic,
                nobleLevel = textMsg.senderNobleLevel,
                vipLevel = textMsg.senderVipStatus,
            ),
        )
    }
}
