package com.solvotec.chat.chat.container

import app.model3.BubbleDbInfo
import app.chat.entity.ConvUserInfo
import app.model.ConvUserData
import app.storage.UserRepository

// Looks up the conversation user and attaches the bubble info to it.
fun convUser(user: ConvUserData, bubbleDbInfo: BubbleDbInfo): ConvUserInfo? {
    // Returns null when no stored user matches; bubble info is then never attached.
    val convUser = UserRepository.getUser(user.identity) ?: return null
    convUser.bubbleInfo = bubbleDbInfo
    return convUser
}
