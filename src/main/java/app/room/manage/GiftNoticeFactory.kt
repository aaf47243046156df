/*
 * Turns room gift and ride notices into GiftEffect values. Each method reads the sender's
 * identity, nickname, avatar, country code and avatar box plus the gift's name and animation id
 * from the notice, then picks the GiftEffect subtype; nothing is kept between calls.
 */
package app.room.manage

import app.log.AppLangHelper
import app.room.GiftEffect
import app.room.RoomBlindBoxGiftInfo
import app.room.RoomGiftNotice
import app.room.RoomRidesInfo
import app.room.video.RoomHelper

class GiftNoticeFactory {
    /**
     * Builds a blind-box opening effect: resName and bindBoxName both come from the notice's gift
     * name, while the shown gift name is looked up in giftInfo's per-language map under the
     * current language code and is empty when that language is missing. The count is fixed at 1.
     */
    fun createGiftMessageWithReceivers(
        bindBoxInfo: RoomGiftNotice,
        giftInfo: RoomBlindBoxGiftInfo,
        giftReceiverNameList: List<String>,
        giftReceiverAvatarList: List<Any>
    ): GiftEffect {
        val resName = bindBoxInfo.gift.name
        val animId = bindBoxInfo.gift.animId
        val senderId = bindBoxInfo.sender.identityValue
        val senderName = bindBoxInfo.sender.nickName
        val senderAvatar = bindBoxInfo.sender.headUrl
        val countryCode = bindBoxInfo.sender.countryCode
        val avatarBox = bindBoxInfo.sender.avatarBox
        val bindBoxName = bindBoxInfo.gift.name
        return GiftEffect.BlindBoxOpenGift(
            resName = resName,
            animId = animId,
            senderId = senderId,
            senderName = senderName,
            senderAvatar = senderAvatar,
            sendNationFlag = countryCode,
            senderAvatarBox = avatarBox,
            receiverNameList = giftReceiverNameList,
            receiverAvatarList = giftReceiverAvatarList,
            giftCount = 1,
            bindBoxName = bindBoxName,
            giftName = giftInfo.propNameLanguage[AppLangHelper.langCode] ?: "",
            giftPic = giftInfo.panelPic
        )
    }

    fun createGiftNotice(
        giftNotice: RoomGiftNotice,
        receiverNameList: List<String>
    ): GiftEffect {
        val resName = giftNotice.gift.name
        val animId = giftNotice.gift.animId
        val identityValue = giftNotice.sender.identityValue
        val nickname = giftNotice.sender.nickName
        val headUrlValue = giftNotice.sender.headUrl
        val nationFlag = giftNotice.sender.countryCode
        val avatarBox = giftNotice.sender.avatarBox
        val title = giftNotice.gift.name
        val giftImg = giftNotice.gift.giftPic
        val giftcount = giftNotice.gift.giftCount
        // Positional arguments: here the head URL comes before the country code, the reverse of
        // the NormalGift call below, so keep each order in step with its own constructor.
        return GiftEffect.BlindBoxGift(resName, animId, identityValue, nickname, headUrlValue, nationFlag, avatarBox, receiverNameList, title, giftcount, giftImg)
    }

    fun createGiftNoticeForReceiver(
        giftNotice: RoomGiftNotice,
        receiverName: String
    ): GiftEffect {
        // Gifts whose version is below the cached value get an effect carrying only name and
        // animation id; e.g. version 3 against 5 gives None, while 5 against 5 goes on to
        // NormalGift.
        if(giftNotice.gift.version < RoomHelper.getCachedPosition()) {
            return GiftEffect.None(giftNotice.gift.name, giftNotice.gift.animId)
        }

        val resName = giftNotice.gift.name
        val animId = giftNotice.gift.animId

        val identityValue = giftNotice.sender.identityValue
        val nickname = giftNotice.sender.nickName
        val countryCode = giftNotice.sender.countryCode
        val headUrlValue = giftNotice.sender.headUrl
        val avatarBox = giftNotice.sender.avatarBox
        val giftTitle = giftNotice.gift.name

        val giftImg = giftNotice.gift.giftPic
        val giftcount = giftNotice.gift.giftCount
        return GiftEffect.NormalGift(resName, animId, identityValue, nickname, countryCode, headUrlValue, avatarBox, receiverName, giftTitle, giftImg, giftcount)
    }


    /**
     * Type checks run in the order one, two, three and the first match wins; any other type yields
     * null. The mystic variant carries no avatar, flag or box, and only the noble variant carries
     * the required noble level.
     */
    fun createRideMessage(rides: RoomRidesInfo): GiftEffect? {
        return if (rides.isTypeOne()) {
            GiftEffect.RidesNormal(rides.resName, rides.resId, rides.userName, rides.userHeadUrl, rides.userNationalFlag, rides.avatarBox)
        } else if (rides.isTypeTwo()) {
            GiftEffect.RidesAdvanceNoble(rides.resName, rides.resId, rides.userName, rides.userHeadUrl, rides.userNationalFlag, rides.avatarBox, rides.needNobleLevel)
        } else if (rides.isTypeThree()) {
            GiftEffect.RidesMystic(rides.resName, rides.resId, rides.userName)
        } else null
    }
}
