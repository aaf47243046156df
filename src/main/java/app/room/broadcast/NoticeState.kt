/*
 * Models the kinds of room broadcast notice as a closed set of immutable data classes, each
 * holding what one banner kind needs to render. Every variant reports its on-screen time through
 * displaySeconds, which each one maps directly to its own exposureSeconds, so code can time any
 * notice without knowing its kind. Because the set is sealed, an exhaustive when over NoticeState
 * must gain a branch whenever a variant is added.
 */
package app.room.broadcast

import androidx.annotation.DrawableRes
import app.model2.MultiLangStrInfo
import app.room.HotMapsItem
import com.solvotec.commonbase.dao.resp.AvatarBox

/**
 * displaySeconds is the only member shared by all variants; any other field can be read only after
 * matching the concrete type.
 */
abstract sealed class NoticeState {
    /**
     * Text comes from a multi-language map, and the background, content color and end picture are
     * optional; endPicWidthPx and endPicHeightPx must still be given when endPicUrl is null.
     */
    data class CommonState(
        val bgUrl: String?,
        val contentMap: MultiLangStrInfo,
        val hotMaps: List<HotMapsItem>?,
        val contentColor: String?,
        //头像相关
        val userAvatar: Any?,
        val userNationFlag: String?,
        val userAvatarBox: AvatarBox?,
        val userNickname: String?,
        val userShowName: String?,
        //结束图片
        val endPicUrl: MultiLangStrInfo?,
        val endPicWidthPx: Int,
        val endPicHeightPx: Int,
        val exposureSeconds: Int
    ) : NoticeState()  {
        override val displaySeconds: Int
            get() = exposureSeconds
    }

    /**
     * Holds one recipient avatar and name but a list of recipient identities; giftCountStr is
     * stored beside the numeric count and price, so the shown text is not derived from those
     * numbers here.
     */
    data class GiftState(
        val roomId: String?,
        //头像相关
        val senderIdentity: String,
        val senderAvatar: Any?,
        val senderNationalFlag: String,
        val senderAvatarBox: AvatarBox?,
        val senderName: String,
        val recipientIdentities: List<String>,
        //头像相关
        val recipientAvatar: Any?,
        val recipientNationalFlag: String?,
        val recipientAvatarBox: AvatarBox?,
        val recipientName: String,
        //礼物相关
        val giftPanelPic: String,
        val giftCountStr: String,
        val showWatch: Boolean,
        val bgUrl: String,
        val price: Long,
        val count: Int,
        val exposureSeconds: Int
    ) : NoticeState() {
        override val displaySeconds: Int
            get() = exposureSeconds
    }

    data class BlindBoxState(
        //头像相关
        val senderName: String,
        val recipientAvatar: Any?,
        val recipientNationalFlag: String,
        val recipientAvatarBox: AvatarBox?,
        val recipientName: String,
        val giftContentText: String,
        //礼物相关
        val giftPanelPic: String?,
        val giftCountStr: String?,
        val bgUrl: String,
        val exposureSeconds: Int
    ) : NoticeState() {
        override val displaySeconds: Int
            get() = exposureSeconds
    }

    data class NobleUpgradeState(
        //头像相关
        val avatar: Any?,
        val nationalFlag: String,
        val avatarBox: AvatarBox?,
        val nickname: String,
        val nobleName: String,
        //背景
        val bgUrl: String,
        val exposureSeconds: Int
    ) : NoticeState() {
        override val displaySeconds: Int
            get() = exposureSeconds
    }

    /**
     * Background and type badge are drawable resource ids rather than URLs, and the result text
     * arrives as a list of segments.
     */
    data class LotteryState(
        //头像相关
        val avatar: Any?,
        val nationalFlag: String,
        val avatarBox: AvatarBox?,
        val identity: String,
        val nobleLevel: Int,
        //礼物相关
        val propPic: String,
        val propCountStr: String,
        //样式相关
        @DrawableRes val bgRes: Int,
        val typeText: String,
        @DrawableRes val typeBgRes: Int,
        //中奖结果文字
        val contents: List<SpaceLotteryContent>,
        val exposureSeconds: Int
    ) : NoticeState() {
        override val displaySeconds: Int
            get() = exposureSeconds
    }

    /**
     * Not a NoticeState subtype but one text segment of a lottery result; isSpecial defaults to
     * false, so a plain segment needs only its content.
     */
    data class SpaceLotteryContent(
        val content: String,
        val isSpecial: Boolean = false
    ) // 其中 isSpecial 标识是否为特殊字符

    data class SpaceLotteryEnterAdventure(
        val avatar: Any?,
        val nationalFlag: String,
        val avatarBox: AvatarBox?,
        //中奖结果礼物
        val giftPic: String,
        //礼物结果描述
        val contents: List<SpaceLotteryContent>,
        val exposureSeconds: Int
    ) : NoticeState() {
        override val displaySeconds: Int
            get() = exposureSeconds
    }

    /**
     * Unlike most other variants, avatar and bgImg are non-null here.
     */
    data class RoomSelfGamingNoticeState(
        val avatar: String,
        val avatarBox: AvatarBox?,
        val nickname: String,
        val nationalFlag: String,
        val identity: String,
        val content: String,
        val bgImg: Any ,
        val bigImg: String ,
        val exposureSeconds: Int,
    ) : NoticeState() {
        override val displaySeconds: Int
            get() = exposureSeconds
    }

    /**
     * Declared in the base so code that queues or times notices can stay type-agnostic; since
     * variants are data classes, copy(exposureSeconds = 5) changes only the duration and keeps
     * every other field.
     */
    abstract val displaySeconds: Int
}
