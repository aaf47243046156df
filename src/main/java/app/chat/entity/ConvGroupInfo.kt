package app.chat.entity

/** The conversation group, stored in the "ConvGroupInfo" table. */
typealias ConvGroupInfo = ConvGroup
