package user

import app.chat.message.ChatCallDiscussMsgSender

/** The sender of a message in a call's discussion. */
typealias ChatSender = ChatCallDiscussMsgSender
