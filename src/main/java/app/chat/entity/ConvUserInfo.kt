package app.chat.entity

/** The conversation user, stored in the "ConvUserInfo" table. */
typealias ConvUserInfo = ConvUser
