package chat.call.manage

import app.chat.call.ChatEvent
import app.chat.message.ChatCallDiscussMsgSender
import com.solvotec.commonbase.entity.CountryInfo
import com.solvotec.chat.call.discuss.ChatCallDiscussItem

class ChatTextMsgMapper {
    /**
     * 把聊聊文本消息转换为讨论区的文本消息
     */
    fun toDiscussMessage(textMsg: ChatEvent.Text): ChatCallDiscussItem.Text {
        // The message seq becomes the item's seq; the sender fields make the discussion sender,
        // with the national flag as its country's flag.
        return ChatCallDiscussItem.Text(
            content = textMsg.content,
            seq = textMsg.seq,
            sender = ChatCallDiscussMsgSender(
                nickName = textMsg.senderName,
                avatar = textMsg.senderAvatar,
                identity = textMsg.senderUid,
                nobleLevel = textMsg.senderNobleLevel,
                avatarBox = null,
                inCountry = CountryInfo(flagUrl = textMsg.senderNationalFlag),
                vip = textMsg.senderVipStatus,
            ),
        )
    }
}
