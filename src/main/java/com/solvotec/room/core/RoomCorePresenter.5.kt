package com.solvotec.room.core

import app.storage.UserAliasHelper
import card.MiniCardMsg
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvotec.commonbase.base.BasePresenter
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R
import com.solvotec.room.entity.RoomMysticAppearMsg
import com.solvotec.room.type.RoomMsgType
import emoticon.PosEmoticonManager
import app.helper.BlackListHelper
import app.helper.SpHelper
import kotlinx.coroutines.asCoroutineDispatcher
import message.RideInfo
import message.TextMsg
import notice.FamilyUpgradeMsg
import notice.KaraokeScoreMsg
import notice.PkInviteStatusMsg
import notice.PkNoticeMsg
import app.room.video.RoomHelper
import roommsg.ActivityNoticeMsg
import roommsg.AdminNoticeMsg
import roommsg.BarrageMsg
import roommsg.BlindBoxGiftMsg
import roommsg.BonusPkRewardedMsg
import roommsg.BroadcastStyleBarrageMsg
import roommsg.EntranceCardData
import roommsg.FamilyContributeData
import roommsg.FamilyContributeMsg
import roommsg.GeneralNoticeMsg
import roommsg.InteractApplyAgreedMsg
import roommsg.InteractApplyMsg
import roommsg.InteractInviteMsg
import roommsg.JoinRoomMsg
import roommsg.KickedOutMsg
import roommsg.LotteryNoticeMsg
import roommsg.MosaicMsg
import roommsg.MysticJoinMsg
import roommsg.NewActivityNoticeMsg
import roommsg.NewGiftMsg
import roommsg.NewMemberChangeMsg
import roommsg.NobleAdmissionMsg
import app.room.NobleUpgradeMsg
import roommsg.NoticeBarData
import roommsg.NoticeMsg
import roommsg.OperationBarrageMsg
import roommsg.PkWinNoticeMsg
import roommsg.PosEmoticonMsg
import roommsg.RankChangeMsg
import roommsg.RefreshMemberMsg
import roommsg.RoomBubbleActivityMsg
import app.room.RoomCacheMsg
import roommsg.RoomCommonBroadcastMsg
import roommsg.RoomCommonToastMsg
import roommsg.RoomMsgResult
import roommsg.RoomPetRemindData
import roommsg.SelfGameBroadcastMsg
import roommsg.SelfGameConveneMsg
import roommsg.SetHostMsg
import roommsg.SpaceLotteryStatusMsg
import roommsg.TopNoticeMsg
import app.log.AppLangHelper
import util.GsonUtil
import util.LogUtil
import util.ResUtil
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors

/**
 *   "isGlobal": false,//是否是全房间消息
 *   "seq": 0,//消息的seq
 *
 * 房间主要presenter
 */
class RoomCorePresenter : BasePresenter<RoomCoreContract.View>(), RoomCoreContract.Presenter {

    /**
     * This must be set before parseCacheMsg handles most message types; otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mRoomInfo: RoomInfo

    /**
     * 网络请求标识符集合
     */
    private val mNetInteractIdSet = CopyOnWriteArraySet<String>()

    companion object {
        // All presenters share this through the companion object, and it is created on first use.
        // Its single thread runs dispatched work one task at a time, in submission order.
        val roomCoreDispatcher by lazy { Executors.newSingleThreadExecutor().asCoroutineDispatcher() }
    }

    /**
     * Turns one cached room message into a RoomMsgResult for the view. Returns null when the
     * message is not for this user or needs no display. Some types only trigger refreshes or
     * manager calls as side effects. isGlobal and seq from the cache message are copied into every
     * result.
     */
    private suspend fun parseCacheMsg(cacheMsg: RoomCacheMsg): RoomMsgResult? {
        // The bytes are decoded as UTF-8, Kotlin's default for String(ByteArray). Malformed JSON,
        // or a top-level value that is not an object, throws here instead of returning null.
        val content = JsonParser.parseString(String(cacheMsg.data)) as JsonObject
        LogUtil.d("RoomCorePresenter", "parseCacheMsg isGlobal ${cacheMsg.isGlobal} seq ${cacheMsg.seq} content $content")
        // Without a type field the whole message is ignored and null is returned.
        content["type"]?.asInt?.let { type ->
            val priority = content["priority"]?.asInt
            val dataElement = content["data"]
            // A data value that is not a JSON object throws here. A missing data field leaves
            // dataJson null, and the branches that read it then see null fields.
            val dataJson = dataElement?.asJsonObject
            if (type == RoomMsgType.JoinMsg.type) {
                // This runs before the receiver filter, so a join message addressed to other users
                // still triggers the refresh.
                refreshJoinRoomData()
            }
            //是否点对点
            val receiverJsonArray = dataJson?.get("receiver")
            // This filter covers every type below. A missing or non-array receiver means the
            // message is for everyone. An empty array never contains the current user, so the
            // message is dropped.
            if (receiverJsonArray != null && receiverJsonArray.isJsonArray) {
                //是否包含自己
                var isReceiverContainSelf = false
                receiverJsonArray.asJsonArray?.forEach {
                    // Each receiver entry is read as a string and compared with the current user's
                    // identity; one match is enough.
                    if (it.asString == UserInfoManager.identity) {
                        isReceiverContainSelf = true
                    }
                }
                //不包含自己，不处理
                if (!isReceiverContainSelf) {
                    return null
                }
            }
            val data = GsonUtil.toJson(dataElement)
            when (type) {
                RoomMsgType.Update.type -> { //房间更新消息
                    // Only subtype 1 has its identity recorded. The set drops duplicates, and
                    // empty identities are skipped. Both refreshes run for every Update, whatever
                    // the subtype.
                    val subtype = dataJson?.get("subtype")?.asInt
                    //subtype为1时记录identity
                    val identity = if (subtype == 1) dataJson?.get("identity")?.asString else null
                    if (!identity.isNullOrEmpty()) {
                        mNetInteractIdSet.add(identity)
                    }
                    refreshRoomInfo()
                    refreshMemberData()
                }
                RoomMsgType.Close.type -> {
                    val roomId = dataJson?.get("roomId")?.asString
                    //房间id一致才进行房间关闭逻辑
                    if (roomId == mRoomInfo.roomIdText) {
                        val reason = dataJson?.get("reason")?.asString
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.Close, reason)
                    }
                }
                RoomMsgType.KickedOut.type -> {
                    val kicked = GsonUtil.fromJson(data, KickedOutMsg::class.java)
                    // A kick aimed at another user falls through and returns null. Only the
                    // current user's kick is reported.
                    if (kicked?.identityValue == UserInfoManager.identity) {
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.KickedOut, kicked.reasonValue)
                    }
                }
                RoomMsgType.ViolationKickedOut.type -> {
                    val kicked = GsonUtil.fromJson(data, KickedOutMsg::class.java)
                    if (kicked?.identityValue == UserInfoManager.identity) {
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.ViolationKickedOut, kicked.reasonValue)
                    }
                }
                RoomMsgType.InteractApply.type -> { //主持人收到，管理员以上
                    // 如果当前互动用户不为空，消息刷新
                    if (mRoomInfo.hasActiveUser()) {
                        refreshRoomInfo()
                    }
                    refreshMemberData()
                    // The apply is surfaced only to privileged users and only while isApplying is
                    // true. The local alias is attached first.
                    GsonUtil.fromJson(data, InteractApplyMsg::class.java)?.let { apply ->
                        if (mRoomInfo.userInfo?.isPrivileged == true && apply.isApplying) {
                            apply.member.localAlias = UserAliasHelper.getAlias(apply.member.identityValue)
                            return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.InteractApply, apply.member)
                        }
                    }
                }
                RoomMsgType.InteractApplyAgreed.type -> { //用户收到
                    // 如果当前互动用户不为空，消息刷新
                    if (mRoomInfo.hasActiveUser()) {
                        refreshRoomInfo()
                    }
                    refreshMemberData()
                    GsonUtil.fromJson(data, InteractApplyAgreedMsg::class.java)?.let {
                        if (it.identityValue == UserInfoManager.identity) {
                            it.memberValue?.localAlias = UserAliasHelper.getAlias(it.memberValue?.identityValue)
                            return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.InteractApplyAgreed, it.memberValue)
                        }
                    }
                }
                RoomMsgType.InteractInvite.type -> {
                    // 如果当前互动用户不为空，消息刷新
                    if (mRoomInfo.hasActiveUser()) {
                        refreshRoomInfo()
                        refreshMemberData()
                    }
                    GsonUtil.fromJson(data, InteractInviteMsg::class.java)?.let {
                        if (it.identityValue == UserInfoManager.identity) {
                            it.inviterValue.localAlias = UserAliasHelper.getAlias(it.inviterValue.identityValue)
                            return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.InteractInvite, it.inviterValue)
                        }
                    }
                }
                RoomMsgType.FinishedInteract.type -> { //结束互动
                    refreshRoomInfo()
                    refreshMemberData()
                    // The refreshes always run. A result is returned only when the finished user
                    // is the current user.
                    if (dataElement.asJsonObject["identity"].asString == UserInfoManager.identity) {
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.FinishedInteract)
                    }
                }
                RoomMsgType.Text.type -> { //文本消息
                    val textMsg = GsonUtil.fromJson(data, TextMsg::class.java) ?: return null
                    val sendId = textMsg.senderMember?.identityValue ?: ""
                    textMsg.senderMember?.localAlias = UserAliasHelper.getAlias(sendId)
                    // The cache seq is copied onto the message, so the text carries its own
                    // sequence number.
                    textMsg.msgSeq = cacheMsg.seq
                    textMsg.senderMember?.avatarBox?.isPicFirst = true
                    // The owner and host flags come from mRoomInfo as it stands when this message
                    // is parsed.
                    textMsg.senderMember?.isOwner = mRoomInfo.ownerIdentity == sendId
                    textMsg.senderMember?.isRoomHost = mRoomInfo.activeMemberIdSet.contains(sendId)
                    // An empty roomId is filled with the current room's id; a non-empty one is
                    // kept.
                    if (textMsg.roomId.isEmpty()) {
                        textMsg.roomId = mRoomInfo.roomIdText
                    }
                    // The blocked check runs after the alias and role flags are set, so the
                    // default display is applied last.
                    if (BlackListHelper.isBlocked(textMsg.senderMember?.identityValue)) {
                        textMsg.senderMember?.applyDefaultDisplay()
                    }
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.Text, textMsg)
                }
                RoomMsgType.JoinMsg.type -> { //进入房间
                    val joinEntity = GsonUtil.fromJson(data, JoinRoomMsg::class.java) ?: return null
                    val sendId = joinEntity.member?.identityValue ?: ""
                    // Unlike text messages, a join's roomId is always replaced by the current
                    // room's id.
                    joinEntity.roomId = mRoomInfo.roomIdText
                    joinEntity.member?.localAlias = UserAliasHelper.getAlias(sendId)
                    joinEntity.member?.isOwner = mRoomInfo.ownerIdentity == sendId
                    joinEntity.member?.isRoomHost = mRoomInfo.activeMemberIdSet.contains(sendId)
                    if (BlackListHelper.isBlocked(joinEntity.member?.identityValue)) {
                        joinEntity.member?.applyDefaultDisplay()
                    }
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.JoinMsg, joinEntity)
                }
                RoomMsgType.SetHost.type -> { //设置主持人
                    refreshRoomInfo()
                    val hostSetMsg = GsonUtil.fromJson(data, SetHostMsg::class.java)
                    if (hostSetMsg?.identityValue == UserInfoManager.identity) { //恭喜当选
                        // Without hostSetInfo the generic notice string is used. Otherwise the
                        // nickname is formatted into the tip.
                        val content = if (hostSetMsg.hostSetInfo == null) {
                            ResUtil.getString(R.string.set_host_noti)
                        } else {
                            String.format(ResUtil.getString(R.string.set_host_tip), hostSetMsg.hostSetInfo!!.nickNameText)
                        }
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.SetHost, content)
                    }
                }
                RoomMsgType.RefreshMember.type -> { //刷新返回用户信息
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.RefreshMember, GsonUtil.fromJson(data, RefreshMemberMsg::class.java))
                }
                RoomMsgType.Notice.type -> { //公告
                    val notice = GsonUtil.fromJson(data, NoticeMsg::class.java)
                    val text = notice?.identityValue
                    // The identityValue field is what gets passed on as the notice text. A null or
                    // empty value drops the notice.
                    if (!text.isNullOrEmpty()) {
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.Notice, text)
                    }
                }
                RoomMsgType.Mosaic.type -> {//文本拦截
                    val mosaic = GsonUtil.fromJson(data, MosaicMsg::class.java)
                    if (mosaic != null&&mosaic.identityValue.isNotEmpty()){
                        // A mosaic is dropped when endTimeValue is 0 or identityValue is empty.
                        if (mosaic.endTimeValue != 0){
                            return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.Mosaic, mosaic)
                        }
                    }
                }
                RoomMsgType.RankingUp.type,
                RoomMsgType.RankingDown.type -> { //等级/排名变化
                    val rankChange = GsonUtil.fromJson(data, RankChangeMsg::class.java)
                    if (rankChange?.levelValue != null && rankChange.rankingValue != null) {
                        // Both ranking types arrive in this branch. Anything other than
                        // RankingDown is reported as RankingUp.
                        val rankType = if (type != RoomMsgType.RankingDown.type) RoomMsgType.RankingUp else RoomMsgType.RankingDown
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, rankType, rankChange)
                    }
                }
                RoomMsgType.NewGift.type -> { //礼物批量发送
                    // Style must be a JSON array. Without it the gift is not parsed, and the
                    // branch ends at the final null.
                    val style = content["style"]?.asJsonArray
                    val giftData = if (style != null) GsonUtil.fromJson(data, NewGiftMsg::class.java) else null
                    if (giftData != null) {
                        // One alias lookup covers the sender and all recipients. If that lookup
                        // returns null, every localAlias becomes null.
                        val allAliasIds = arrayListOf<String?>()
                        allAliasIds.add(giftData.senderValue.identityValue)
                        giftData.recipientsValue.forEach {
                            allAliasIds.add(it.identityValue)
                        }
                        UserAliasHelper.getAliases(allAliasIds).let { aliases ->
                            giftData.senderValue.localAlias = aliases?.get(giftData.senderValue.identityValue)
                            if (BlackListHelper.isBlocked(giftData.senderValue.identityValue)) {
                                giftData.senderValue.applyDefaultDisplay()
                            }
                            giftData.recipientsValue.forEach { member ->
                                member.localAlias = aliases?.get(member.identityValue)
                                if (BlackListHelper.isBlocked(member.identityValue)) {
                                    member.applyDefaultDisplay()
                                }
                            }
                        }
                        // Style and priority travel with the gift in the result.
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.NewGift, giftData, style, priority)
                    }
                }
                RoomMsgType.NobleUpgrade.type -> { //贵族升级通知
                    val nobleUpgrade = GsonUtil.fromJson(data, NobleUpgradeMsg::class.java)
                    if (nobleUpgrade != null) {
                        nobleUpgrade.localAlias = UserAliasHelper.getAlias(nobleUpgrade.userIdValue)
                        if (BlackListHelper.isBlocked(nobleUpgrade.userIdValue)) {
                            nobleUpgrade.resetToDefaults()
                        }
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.NobleUpgrade, nobleUpgrade, priority = priority)
                    }
                }
                RoomMsgType.NobleAdmissionNotice.type -> { //贵族入场
                    val style = content["style"]?.asJsonArray
                    val admission = if (style != null) GsonUtil.fromJson(data, NobleAdmissionMsg::class.java) else null
                    if (admission != null) {
                        admission.localAlias = UserAliasHelper.getAlias(admission.userIdentity)
                        if (BlackListHelper.isBlocked(admission.userIdentity)) {
                            admission.resetToDefaults()
                        }
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.NobleAdmissionNotice, admission)
                    }
                }
                RoomMsgType.Barrage.type -> { //普通弹幕
                    val barrage = GsonUtil.fromJson(data, BarrageMsg::class.java) ?: return null
                    barrage.member.localAlias = UserAliasHelper.getAlias(barrage.member.identityValue)
                    barrage.member.avatarBox?.isPicFirst = true
                    if (BlackListHelper.isBlocked(barrage.member.identityValue)) {
                        barrage.member.applyDefaultDisplay()
                    }
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.Barrage, barrage)
                }
                RoomMsgType.LotteryNotice.type -> { //公屏推送活动抽到xxx 送给你了
                    val style = content["style"].asJsonArray
                    val lotteryNotice = if (style != null) GsonUtil.fromJson(data, LotteryNoticeMsg::class.java) else null
                    if (lotteryNotice != null) {
                        if (BlackListHelper.isBlocked(lotteryNotice.identityValue)) {
                            lotteryNotice.resetToDefaults()
                        }
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.LotteryNotice, lotteryNotice, style, priority)
                    }
                }
                RoomMsgType.AdminNotice.type -> { //管理员消息
                    val dataStyles = content["style"].asJsonArray
                    val adminNotice = if (dataStyles == null) {
                        null
                    } else {
                        GsonUtil.fromJson(data, AdminNoticeMsg::class.java)
                    }
                    // The notice needs non-empty content. A null or empty receiver list means
                    // every user; otherwise the current user must be in it.
                    if (adminNotice != null && !adminNotice.contentValue.isNullOrEmpty() && (adminNotice.receiverIdsValue.isNullOrEmpty() || adminNotice.receiverIdsValue.contains(UserInfoManager.identity))) {
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.AdminNotice, adminNotice, dataStyles)
                    }
                }
                RoomMsgType.AdvanceRanking.type -> { //提前开启等级/排名变化
                    refreshRoomInfo()
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.AdvanceRanking)
                }
                RoomMsgType.NormalRanking.type -> { //普通等级/排名变化
                    refreshRoomInfo()
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.NormalRanking, dataJson?.get("ranking")?.asInt)
                }
                RoomMsgType.EndRankingEnergyHolding.type -> { //等级/排名变化结束(冷却期)
                    refreshRoomInfo()
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.EndRankingEnergyHolding, dataJson?.get("ranking")?.asInt)
                }
                RoomMsgType.StartRankingEnergyHolding.type -> { //重新开始等级/排名变化
                    refreshRoomInfo()
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.StartRankingEnergyHolding)
                }
                RoomMsgType.ActivityNotice.type -> { //活动公告
                    val activityNotice = GsonUtil.fromJson(data, ActivityNoticeMsg::class.java)
                    // The result is returned even when parsing fails, and then carries a null
                    // payload.
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.ActivityNotice, if (activityNotice == null) {
                        null
                    } else {
                        NoticeBarData(activityNotice.textValue, iconPic = R.mipmap.jgl_button)
                    })
                }
                RoomMsgType.Rides.type -> { //马匹礼物
                    val carInfo = GsonUtil.fromJson(data, RideInfo::class.java)
                    if (BlackListHelper.isBlocked(carInfo?.identityValue)) {
                        carInfo?.resetToDefault()
                    }
                    // This reads as "null, or (not a noble ride and no cache available)". A
                    // non-noble ride passes only when RoomHelper.isCachedAvailable() is true. The
                    // blacklist reset above has already run, through safe calls.
                    if (carInfo == null || carInfo.isNobleRideValue == false && !RoomHelper.isCachedAvailable()) {
                        return null
                    }
                    val rideCard = EntranceCardData(
                        if (carInfo.nobleLevelValue >= 6) {
                            2
                        } else {
                            1
                        }, carInfo.dressIdValue,
                        carInfo.resourceListValue.firstOrNull() ?: "",
                        carInfo.dressNamesValue[AppLangHelper.getLangCode()] ?: "",
                        carInfo.nicknameValue2,carInfo.headImageUrl,carInfo.countryValue,
                        personalizedFlag = carInfo.isNobleRideValue, nobleLevel = carInfo.nobleLevelValue, identity = carInfo.identityValue
                    )
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.Rides, rideCard)
                }
                RoomMsgType.BlindBoxGift.type -> {
                    val style = content["style"].asJsonArray
                    // The new val shadows the outer JSON string. Inside its own initializer, data
                    // still means that string; from here on it is the parsed BlindBoxGiftMsg.
                    val data = if (style == null) {
                        null
                    } else {
                        GsonUtil.fromJson(data, BlindBoxGiftMsg::class.java)
                    } ?: return null
                    // The sender and recipient aliases come from a single lookup. Host and owner
                    // flags are set only on the sender.
                    val aliases = UserAliasHelper.getAliases(listOf(data.senderValue.identityValue, data.recipientValue.identityValue))
                    data.senderValue.isRoomHost = mRoomInfo.activeMemberIdSet.contains(data.senderValue.identityValue)
                    data.senderValue.isOwner = data.senderValue.identityValue == mRoomInfo.ownerIdentity
                    data.recipientValue.localAlias = aliases?.get(data.recipientValue.identityValue)
                    data.senderValue.localAlias = aliases?.get(data.senderValue.identityValue)
                    if (BlackListHelper.isBlocked(data.senderValue.identityValue)) {
                        data.senderValue.applyDefaultDisplay()
                    }
                    if (BlackListHelper.isBlocked(data.recipientValue.identityValue)) {
                        data.recipientValue.applyDefaultDisplay()
                    }
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.BlindBoxGift, data, style, priority)
                }
                RoomMsgType.PkNotice.type -> {//基础pk消息
                    val style = content["style"].asJsonArray
                    val pkNotice = if (mRoomInfo.ownerIdentity == UserInfoManager.identity && style != null && !style.isEmpty) {
                        GsonUtil.fromJson(data, PkNoticeMsg::class.java)
                    } else {
                        null
                    }
                    // Because of the short-circuit, pkNotice is non-null only when style was a
                    // non-empty array, so style[0] exists here. Only the room owner gets a
                    // PkNotice, and only when the first style entry is 11.
                    if (pkNotice != null && style[0].asInt == 11) {
                        return RoomMsgResult(
                            cacheMsg.isGlobal, cacheMsg.seq,
                            RoomMsgType.PkNotice, pkNotice
                        )
                    }
                }
                RoomMsgType.RefreshPKInfo.type -> {
                    // Side-effect-only types like this one return nothing and reach the final
                    // null.
                    mView?.getPkManage()?.refreshPresenter()
                }
                RoomMsgType.PkInviteStatusNotice.type -> { //邀请其他房间pk的消息类型
                    val style = content["style"].asJsonArray
                    val pkNotice = if (mRoomInfo.ownerIdentity == UserInfoManager.identity && style != null && !style.isEmpty) {
                        GsonUtil.fromJson(data, PkInviteStatusMsg::class.java)
                    } else {
                        null
                    }
                    // This uses the same gate as PkNotice, except the first style entry must be
                    // 10.
                    if (pkNotice != null && style[0].asInt == 10) {
                        return RoomMsgResult(
                            cacheMsg.isGlobal, cacheMsg.seq,
                            RoomMsgType.PkInviteStatusNotice, pkNotice
                        )
                    }
                }
                RoomMsgType.RefreshKaraokeQueue.type -> {
                    mView?.getKaraokeManage()?.onReset()
                }
                RoomMsgType.TopNotice.type -> {
                    val style = content["style"].asJsonArray
                    val topNotice = if (style == null) {
                        null
                    } else {
                        GsonUtil.fromJson(data, TopNoticeMsg::class.java)
                    }
                    // Unlike AdminNotice, a null receiver list drops the top notice. The current
                    // user must be listed explicitly.
                    if (topNotice != null && !topNotice.contentValue.isNullOrEmpty() && topNotice.receiverIdListValue?.contains(UserInfoManager.identity) == true) {
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.TopNotice, topNotice, style)
                    }
                }
                RoomMsgType.KaraokeSingerScore.type -> {
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.KaraokeSingerScore, GsonUtil.fromJson(data, KaraokeScoreMsg::class.java))
                }
                RoomMsgType.KaraokeQueueGotCanceled.type -> {
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.KaraokeQueueGotCanceled)
                }
                RoomMsgType.KaraokeSingerRemoved.type -> {
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.KaraokeSingerRemoved)
                }
                RoomMsgType.PkWinNotice.type -> { //PK胜利消息
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.PkWinNotice, GsonUtil.fromJson(data, PkWinNoticeMsg::class.java))
                }
                RoomMsgType.BonusPkRewardedNotice.type -> { //PK奖励消息
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.PkWinNotice, GsonUtil.fromJson(data, BonusPkRewardedMsg::class.java))
                }
                RoomMsgType.RelationInteract.type -> { //角色互动通知
                    val sp = SpHelper
                    if (sp.isRelationInteractTipShowed) {
                        sp.markRelationInteractTipShowed()
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.RelationInteract)
                    }
                    return null
                }
                RoomMsgType.RefreshGiftPanel.type -> { //刷新动态礼物面板
                    RoomHelper.clearProps()
                }
                RoomMsgType.RefreshAdData.type -> { //刷新横幅广告数据
                    mView?.getAdManage()?.saveAdData(1)
                }
                RoomMsgType.Card.type -> { // 迷你卡片
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.Card, GsonUtil.fromJson(data, MiniCardMsg::class.java))
                }
                RoomMsgType.GeneralNotice.type -> {// 通用通知
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.GeneralNotice, GsonUtil.fromJson(data, GeneralNoticeMsg::class.java))
                }
                RoomMsgType.RefreshMiniGameInfo.type -> {
                    mView?.getMiniGameManage()?.onRefresh()
                }
                /** 处理空间返回抽奖入口状态 */
                RoomMsgType.SpaceLotteryEnterAdventureStatus.type -> {
                    // The Flutter data service gets the raw data string, and the entrance is
                    // refreshed, before the message is parsed. The result is returned even if
                    // parsing yields null.
                    getFlutterDataService()?.onAdventureStatusChanged(data)
                    refreshLotteryEntrance(null)
                    val lotteryEnter = GsonUtil.fromJson(data, SpaceLotteryStatusMsg::class.java)
                    if (BlackListHelper.isBlocked(lotteryEnter?.identityValue)) {
                        lotteryEnter?.resetToDefault()
                    }
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.SpaceLotteryEnterAdventureStatus, lotteryEnter, priority = priority)
                }
                /** 灰度入口状态 */
                RoomMsgType.SpaceLotteryEnterGrayStatus.type,
                RoomMsgType.SpaceLotteryQuitGrayStatus.type -> {
                    // The boolean is true when entering gray status and false when quitting it.
                    getFlutterDataService()?.onGrayStatusChanged(type == RoomMsgType.SpaceLotteryEnterGrayStatus.type, data)
                    refreshLotteryEntrance(null)
                }
                RoomMsgType.NobleAntiKick.type -> {
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.NobleAntiKick)
                }
                //红包雨结束
                RoomMsgType.RedPacketRainEnd.type -> {
                    // A missing rain_id or data object passes null as the pending id.
                    val rainId = dataJson?.get("rain_id")
                    mView?.getRedPacketRainManage()?.setPendingRainId(rainId?.asString)
                }
                //运营消息公屏
                RoomMsgType.OperationBarrage.type -> {
                    val operationMsg = GsonUtil.fromJson(data, OperationBarrageMsg::class.java) ?: return null
                    // Operation messages are rebuilt as a BarrageMsg and reported as Barrage, so
                    // they share the ordinary barrage handling. No alias lookup is done here, and
                    // isSelf is always false.
                    val b = BarrageMsg(operationMsg.barrageTypeValue, operationMsg.getContentForLang(AppLangHelper.getLangCode()), member = operationMsg.senderValue, isSelf = false)
                    b.member.avatarBox?.isPicFirst = true
                    if (BlackListHelper.isBlocked(b.member.identityValue)) {
                        b.member.applyDefaultDisplay()
                    }
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.Barrage, b)
                }
                RoomMsgType.FamilyUpgrade.type -> {//家族升级
                    val familyUpgrade= GsonUtil.fromJson(data, FamilyUpgradeMsg::class.java)?:return null
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.FamilyUpgrade, familyUpgrade)
                }
                RoomMsgType.NewActivityNotice.type -> {
                    // A null urls list shows the notice in every room. A non-null list, even an
                    // empty one, shows it only when it contains the current room id.
                    val activity = GsonUtil.fromJson(data, NewActivityNoticeMsg::class.java)?.takeIf {
                        // 1) urls 为空：认为全局可见
                        when {
                            it.urlsValue == null -> true
                            // 2) 否则列表中需包含当前房间ID
                            else -> it.urlsValue.contains(mRoomInfo.roomIdText)
                        }
                    }?.run {
                        // 3) 语言&URL 优先级
                        val text = contentMap[AppLangHelper.getLangCode()]
                            ?: contentMap["en"]
                            ?: ""
                            val url = jumpInfo?.androidJumpUrlValue
                        // The text uses the app language, then "en", then an empty string. jumpUrl
                        // may be null.
                        NoticeBarData(
                            text = text,
                            jumpUrl = url,
                            iconPic = R.mipmap.btn_time_roll_activity,
                            isShowGo = isShowGo()
                        )
                    }
                    // A filtered-out or unparsable notice is still returned, with a null payload.
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.NewActivityNotice, activity)
                }
                RoomMsgType.FamilyActivityContributeNotice.type -> {
                    val familyContribute = GsonUtil.fromJson(data, FamilyContributeMsg::class.java)?: return null
                    // The nickname and language strings are picked by app language. A missing
                    // nickname becomes an empty string, and toSet drops duplicate strings.
                    val contributeData = FamilyContributeData(
                        familyAvatar =  familyContribute.familyAvatarUrl,
                        messageContent = familyContribute.messageContent,
                        nickname =  familyContribute.userInfo.getDisplayNameOrNickname(AppLangHelper.getAppLanguage()) ?: "",
                        langStrings = familyContribute.langStrings.getForLanguage(AppLangHelper.getAppLanguage())?.toSet(),
                        contribution =familyContribute.contributionText,
                        level = familyContribute.level.toString(),
                        badgeBgPic =familyContribute.badgeInfo?.badgeBgPic?:"",
                        badgeText =familyContribute.badgeInfo?.badgeText?:"",
                        badgeTextColor =familyContribute.badgeInfo?.badgeTextColor?:"",
                        leftIconPic =familyContribute.badgeInfo?.badgeIconPic?:"",
                    )
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.FamilyActivityContributeNotice, contributeData)
                }
                RoomMsgType.NewMemberChange.type -> { //新成员变动
                    val newMember = GsonUtil.fromJson(data, NewMemberChangeMsg::class.java)
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.NewMemberChange, newMember)
                }
                RoomMsgType.InteractPosEmoticons.type -> { //麦位表情
                    val posEmoticons = GsonUtil.fromJson(data, PosEmoticonMsg::class.java)
                    if (posEmoticons != null) {
                        // The manager handles the full message, while the result carries only the
                        // effect URL.
                        PosEmoticonManager.handle(posEmoticons)
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.InteractPosEmoticons, posEmoticons.emojiEffectUrlValue)
                    }
                }
                RoomMsgType.MysticAppear.type -> { //全员惊喜神秘用户出现
                    val mysticAppear = GsonUtil.fromJson(data, RoomMysticAppearMsg::class.java) ?: return null
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.MysticAppear, mysticAppear)
                }
                RoomMsgType.MysticJoin.type -> { //神秘用户入场通知
                    val mysticJoin = GsonUtil.fromJson(data, MysticJoinMsg::class.java) ?: return null
                    // Card type 3 marks a mystic entrance, and resPic is always empty.
                    val mysticJoinData = EntranceCardData(
                        cardType = 3,
                        resId = mysticJoin.resIdValue,
                        resName = mysticJoin.nameValue,
                        resPic = "",
                        resourceList = mysticJoin.resourceValue
                    )
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.MysticJoin, mysticJoinData)
                }
                RoomMsgType.RoomCommonBroadcast.type -> { //通用房间播报消息
                    val roomCommonBroadcastMsg = GsonUtil.fromJson(data, RoomCommonBroadcastMsg::class.java)
                    val aliasIdentity = roomCommonBroadcastMsg?.user?.identityValue
                    // Only a blocked user's details are reset; the broadcast itself is still
                    // returned.
                    if (BlackListHelper.isBlocked(aliasIdentity) && roomCommonBroadcastMsg != null) {
                        roomCommonBroadcastMsg.user?.resetToDefault()
                    }
                    if (roomCommonBroadcastMsg != null) {
                        return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.RoomCommonBroadcast, roomCommonBroadcastMsg, priority = priority)
                    }
                }
                RoomMsgType.RoomCommonActivityWithBubbleMsg.type -> { //背景+气泡消息
                    val normalActivityMsg = GsonUtil.fromJson(data, RoomBubbleActivityMsg::class.java)
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.RoomCommonActivityWithBubbleMsg, normalActivityMsg)
                }
                RoomMsgType.RoomPetRemindMsg.type -> { // 宠物公屏提醒
                    val petRemind = GsonUtil.fromJson(data, RoomPetRemindData::class.java)
                    return RoomMsgResult(
                        cacheMsg.isGlobal,
                        cacheMsg.seq,
                        RoomMsgType.RoomPetRemindMsg,
                        petRemind
                    )
                }
                RoomMsgType.RoomBroadcastStyleBarrage.type -> {//广播样式弹幕
                    val style = GsonUtil.fromJson(data, BroadcastStyleBarrageMsg::class.java)
                    val identity=style?.user?.identityValue
                    // The user and relatedUser are reset independently, each only if blocked. The
                    // result is returned even when parsing yields null.
                    if (BlackListHelper.isBlocked(identity) && style!=null){
                        style.user?.resetToDefault()
                    }
                    val i = style?.relatedUser?.identityValue
                    if (BlackListHelper.isBlocked(i) && style!=null){
                        style.relatedUser?.resetToDefault()
                    }
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.RoomBroadcastStyleBarrage, style)
                }
                RoomMsgType.RoomCommonToast.type -> { // 通用toast
                    val toast = GsonUtil.fromJson(data, RoomCommonToastMsg::class.java)
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.RoomCommonToast, toast)
                }
                RoomMsgType.CaldeRiaConvene.type -> { // 自研游戏召集，本房间的不处理
                    val selfGame = GsonUtil.fromJson(data, SelfGameConveneMsg::class.java)
                    // A convene coming from the current room is dropped; convenes from other rooms
                    // are returned.
                    if (selfGame?.roomIdValue == mRoomInfo.roomIdText) {
                        return null
                    }
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.CaldeRiaConvene, selfGame)
                }
                RoomMsgType.CaldeRiaBroadcast.type -> {
                    val selfGame = GsonUtil.fromJson(data, SelfGameBroadcastMsg::class.java)
                    return RoomMsgResult(cacheMsg.isGlobal, cacheMsg.seq, RoomMsgType.CaldeRiaBroadcast, selfGame)
                }

            }
        }
        // This is reached by unknown types, by branches whose conditions fail, and by
        // side-effect-only types.
        return null
    }

    /**
     * This hands out the shared single-thread dispatcher, so every instance serializes on the same
     * thread.
     */
    override fun getRoomCoreDispatcher()= roomCoreDispatcher
}
