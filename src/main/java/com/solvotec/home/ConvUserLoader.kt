/*
 * Builds the conversation-user record for the signed-in identity and attaches the bubble dress
 * from the given user data. It reads the stored user for that identity from the repository. If a
 * stored user exists and its bubble already matches, there is nothing to write. Otherwise it keeps
 * the stored user, or builds a new one from the data, and replaces only its bubble info.
 */
package com.solvotec.home

import com.solvotec.commonbase.utils.UserInfoManager
import app.model3.BubbleDbInfo
import app.chat.entity.ConvUserInfo
import app.model.ConvUserData
import app.storage.UserRepository

internal class ConvUserLoader(private val userData: ConvUserData) {

    // Returns null when the stored user already carries the current bubble.
    fun load(): ConvUserInfo? {
        val user = UserRepository.getUser(UserInfoManager.getIdentity())
        // Both sides are compared with safe calls, so a stored user with no bubble and data with
        // no bubble count as a match and also return null.
        if (
            user != null &&
            user.bubbleInfo?.dressId == userData.bubble?.dressId &&
            user.bubbleInfo?.fontMentionColor == userData.bubble?.getPropertyValue("font_mention_color")
        ) return null
        val bubbleDbInfo = BubbleDbInfo(
            userData.bubble?.dressId,
            userData.bubble?.resource,
            userData.bubble?.getPropertyValue("font_color"),
            userData.bubble?.getPropertyValue("right_pic_android"),
            userData.bubble?.getPropertyValue("font_mention_color"),
        )
        // An existing stored user keeps its nickname, avatar and other fields; only the bubble
        // info changes below.
        val info = user ?: ConvUserInfo(
            identity = userData.identity,
            nickname = userData.nickname,
            headUrl = userData.headUrl,
            nationFlag = userData.nationFlag,
            vipExpire = userData.vipExpire,
            updateTime = userData.updateTime,
            nobleLevel = userData.nobleLevel,
            alias = userData.alias,
            status = userData.status,
            bubbleInfo = bubbleDbInfo,
            avatarBox = userData.avatarBox,
            isCountry999 = if (userData.countryId == 999) 1 else 0,
        )
        // Needed for the stored-user path; a newly built record already holds the same object.
        info.bubbleInfo = bubbleDbInfo
        return info
    }
}
