/*
 * Callback contract that receives each new message as a CustomMsg.
 */
package app.im

import message.model.CustomMsg

interface NewMessageListener {
    /**
     * 收到新消息
     */
    fun onNewMsg(msg: CustomMsg)
}
