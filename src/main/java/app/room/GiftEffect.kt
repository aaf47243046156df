/*
 * Defines a closed set of immutable effect records. All of them carry a resource name and an
 * integer animation id from the sealed base, plus their own user, sender, receiver or gift display
 * fields. Because the hierarchy is sealed, a `when` over a GiftEffect can cover every variant
 * without an else branch.
 */
package app.room

import com.solvotec.commonbase.dao.resp.AvatarBox

/**
 * Each subclass overrides both properties and passes the same values to this constructor, so
 * reading them through the base type gives the subclass's values.
 */
sealed class GiftEffect(open val resName: String, open val animId: Int) {

    data class RidesNormal(
        override val resName: String,
        override val animId: Int,
        val userName: String,
        val userAvatar: String,
        val userNationFlag: String,
        val userAvatarBox: AvatarBox?
    ) : GiftEffect(resName, animId)

    /**
     * Same fields as RidesNormal plus nobleLevel, whose range is not checked here.
     */
    data class RidesAdvanceNoble(
        override val resName: String,
        override val animId: Int,
        val userName: String,
        val userAvatar: String,
        val userNationFlag: String,
        val userAvatarBox: AvatarBox?,
        val nobleLevel: Int
    ) : GiftEffect(resName, animId)

    data class NormalGift(
        override val resName: String,
        override val animId: Int,
        val senderId: String,
        val senderName: String,
        val sendNationFlag: String,
        val senderAvatar: String,
        val senderAvatarBox: AvatarBox?,
        val receiverName: String,
        val giftName: String,
        val giftPic: String,
        val giftCount: Int
    ) : GiftEffect(resName, animId)

    /**
     * Parameter order differs from NormalGift (sendNationFlag comes after senderAvatar), so
     * positional construction must follow this order.
     */
    data class BlindBoxGift(
        override val resName: String,
        override val animId: Int,
        val senderId: String,
        val senderName: String,
        val senderAvatar: String,
        val sendNationFlag: String,
        val senderAvatarBox: AvatarBox?,
        val receiverNameList: List<String>,
        val giftName: String,
        val giftCount: Int,
        val giftPic: String
    ) : GiftEffect(resName, animId)

    /**
     * Nothing ties receiverAvatarList's length to receiverNameList, and its elements are untyped
     * and may be null.
     */
    data class BlindBoxOpenGift(
        override val resName: String,
        override val animId: Int,
        val senderId: String,
        val senderName: String,
        val senderAvatar: String,
        val sendNationFlag: String,
        val senderAvatarBox: AvatarBox?,
        val receiverNameList: List<String>,
        val receiverAvatarList: List<Any?>,
        val giftCount: Int,
        val bindBoxName: String,
        val giftName: String,
        val giftPic: String
    ) : GiftEffect(resName, animId)

    data class RidesMystic(
        override val resName: String,
        override val animId: Int,
        val userName: String
    ) : GiftEffect(resName, animId)

    /**
     * Adds no fields beyond the two base values.
     */
    data class None(
        override val resName: String,
        override val animId: Int
    ) : GiftEffect(resName, animId)
}
