/*
 * Models every chat message shown in a list as one sealed subtype of MsgItem. Each subtype passes
 * its own MsgShowType to the base constructor, and because the hierarchy is sealed, a when over
 * MsgItem can be exhaustive. Data subclasses carry the payload for their row. The plain subclasses
 * (revoke, remove manager, skip) carry none and keep identity equality, so two separate instances
 * never compare equal. showType and baseInfo are mutable on the base, so a caller can reassign
 * showType after construction and make it disagree with the subclass.
 */
package chat.family.msg

import android.text.SpannableStringBuilder
import app.message.MsgPicExt
import app.message.MsgVideoExt
import app.message.TextMsgExData
import com.solvotec.chat.MsgShowType
import com.solvotec.commonbase.dao.resp.AvatarBox
import com.solvotec.commonbase.entity.CountryInfo
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMVideoElem
import message.model.MentionUserInfo
import message.model.MsgWithJumpSystem

/**
 * Each subclass fixes its own showType through this constructor. The showType and baseInfo
 * properties sit outside every data class constructor, so equals, hashCode and toString ignore
 * them. copy() also resets showType to the subclass value and baseInfo to null, so set
 * baseInfo again after copying.
 */
sealed class MsgItem(var showType: MsgShowType, var baseInfo: BaseMsgItemInfo? = null) {

    /**
     * 自定义消息 系统通知
     */
    data class MsgItemSystemInfo(
        var custom: MsgWithJumpSystem? = null,
    ) : MsgItem(MsgShowType.SystemMsg)

    /**
     * 撤回
     */
    class MsgItemRevokeInfo : MsgItem(MsgShowType.Revoke)

    /**
     * 权限变更，显示内容是: xx被设置为管理员
     */
    data class MsgItemSetAsManagerInfo(
        var identity: String,
        var headUrl: String,
        var nickname: String,
        var nationalFlag: String,
    ) : MsgItem(MsgShowType.SetAsManager)

    /**
     * 权限变更，显示内容是: xx被取消管理员权限
     */
    class MsgItemRemoveManagerInfo : MsgItem(MsgShowType.RemoveManager)

    /**
     * 直接上墙，显示内容是: xx加入了家族大团圆
     */
    data class MsgItemJoinedGroupInfo(
        var identity: String,
        var headUrl: String,
        var nickname: String,
        var nationalFlag: String,
        var nobleLevel: Int,
        var avatarBox: AvatarBox? = null,// 头像框
        var clickedHi: Boolean = false,
    ) : MsgItem(MsgShowType.FamilyJoined)

    /**
     * 操作退群，显示内容是: xx 退出了家族
     */
    data class MsgItemMemberExitInfo(
        val nickname: String,
        val identity: String,
    ) : MsgItem(MsgShowType.MemberExitGroup)

    /**
     * 申请入群，显示内容是: xx申请加入家族
     */
    data class MsgItemJoinGroupApplyInfo(
        var identity: String,
        var headUrl: String,
        var nickname: String,
        var nationalFlag: String,
        var nobleLevel: Int,
        var avatarBox: AvatarBox? = null,// 头像框
        var applyId: Int,
        var handled: Boolean = false,
    ) : MsgItem(MsgShowType.JoinGroupApply)

    /**
     * 家族名修改，显示内容是：xx修改了家族名为“XXX”
     */
    data class MsgItemFamilyNameUpdateInfo(
        var newName: String,
    ) : MsgItem(MsgShowType.GroupNameChange)

    /**
     * 对应“我要上墙”操作下的卡片消息
     */
    data class MsgItemCardInfo(
        var pic: String,
        var content: String,
        var jumpUrl: String?,
    ) : MsgItem(MsgShowType.Card)

    /**
     * 创建家族引导
     */
    data class MsgItemCreateGroupInfo(
        var faceUrl: String? = null,
    ) : MsgItem(MsgShowType.CreateGroup)

    /**
     * 公共tip
     */
    data class MsgCommonTipInfo(
        val id: String,
        val chatTitle: String,
        val btnText: String
    ) : MsgItem(MsgShowType.CommonTip)

    /**
     * 赢玩具
     */
    data class MsgItemFamilyWinToyInfo(
        val usernameWithTip: String,
        val giftNameWithCount: String,
        val toySrc: String,
        val jumpUrl: String,
        val jumpType: Int
    ) : MsgItem(MsgShowType.WinToy)

    /**
     * custom is typed Any?, so any payload fits here. Equality and hashCode of this item follow
     * whatever equals and hashCode that payload's runtime class provides.
     */
    data class MsgItemUndefinedInfo(
        var custom: Any? = null,
    ) : MsgItem(MsgShowType.Undefined)

    /**
     * content and mentionUserList are mutable objects. Kotlin's copy() is shallow, so a copied
     * item shares the same builder and list with the original, and edits through either item show
     * in both. seq has no default and must always be given. supportPush is the only val here, so
     * it stays fixed after construction.
     */
    data class MsgItemTextInfo(
        var custom: TextMsgExData? = null,
        val supportPush: Boolean = false,
        var content: SpannableStringBuilder,
        var mentionUserList: MutableList<MentionUserInfo>? = null,
        var seq: Long,
    ) : MsgItem(MsgShowType.Text)

    /**
     * Every field except custom is required, including the SDK video element. An instance can
     * therefore only be built where a V2TIMVideoElem is already at hand. The snapshot size is held
     * as separate Int width and height values next to the cover and video paths.
     */
    data class MsgItemVideoInfo(
        var custom: MsgVideoExt? = null,
        var coverUuid: String,
        var videoUuid: String,
        var duration: Int,
        var msgId: String,
        var snapshotWidth: Int,
        var snapshotHeight: Int,
        var snapshotPath: String,
        var videoPath: String,
        var videoElem: V2TIMVideoElem,
    ) : MsgItem(MsgShowType.Video)

    /**
     * Only msgId is required. imageElemPath and imageList are both nullable, so a picture item may
     * carry either one, both or neither, and readers must handle every combination.
     */
    data class MsgItemPicInfo(
        var custom: MsgPicExt? = null,
        var imageElemPath: String? = null,
        var imageList: List<V2TIMImageElem.V2TIMImage>? = null,
        var msgId: String,
    ) : MsgItem(MsgShowType.Pic)

    /**
     * Each per-language field defaults to an empty string rather than null, so an omitted language
     * reads as "". A caller can still pass null explicitly, so readers must treat both null and
     * empty as absent.
     */
    data class MsgItemAuditNoticeInfo(
        var enContent: String? = "",
        var idContent: String? = "",
        var zhContent: String? = "",
        var thContent: String? = "",
        var viContent: String? = "",
        var jaContent: String? = "",
        var koContent: String? = "",
        var arContent: String? = "",
        var esContent: String? = "",
    ) : MsgItem(MsgShowType.FamilyAuditNotice)

    /**
     * isSoundMsgRead is a var that takes part in the generated equals and hashCode. Flipping it in
     * place changes the item's hash, which breaks lookups if the item is already stored in a
     * hash-based set or map. uuid and path are both nullable.
     */
    data class MsgItemSoundInfo(
        var duration: Int,
        var uuid: String?,
        var path: String?,
        var isSoundMsgRead: Boolean
    ) : MsgItem(MsgShowType.Sound)

    /**
     * 家族活动普通贡献值
     */
    data class MsgItemFamilyActivityNormalContributeInfo(
        val nickname: String,
        val identity: String,
        val activityValue: String,
        val content: String
    ) : MsgItem(MsgShowType.FamilyActivityContributeNormal)

    /**
     * 家族活动进阶贡献值
     */
    data class MsgItemFamilyActivityAdvanceContributeInfo(
        val nickname: String,
        val identity: String,
        val headUrl: String,
        val nationalFlag: String,
        val activityValue: String,
        val avatarBox: AvatarBox? = null,// 头像框
        val content: String,
    ) : MsgItem(MsgShowType.FamilyActivityContributeAdvance)

    /**
     * 榜一贡献入群消息
     */
    data class MsgItemFamilyActivityTopContributeInfo(
        val nickname: String,
        val identity: String,
        val headUrl: String,
        val nationalFlag: String,
        val content: String
    ) : MsgItem(MsgShowType.FamilyActivityTopContribute)

    /**
     * 什么都不干
     */
    class MsgItemSkipInfo : MsgItem(MsgShowType.Skip)

    /**
     * memberNum, permission and roomId have no defaults and must always be given. The two lists
     * fall back to emptyList() when omitted.
     */
    data class MsgItemRoomShareInfo(
        var isFinished: Boolean,
        var showTip: String = "",
        var interactAvatars: List<String> = emptyList(),
        var countryData: List<CountryInfo> = emptyList(),
        var memberNum: Int,
        var permission: Int,
        var roomId: String
    ) : MsgItem(MsgShowType.RoomShareV2)
}
