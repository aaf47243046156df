package com.solvotec.room.core

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.entity.RoomMysticAppearMsg
import com.solvotec.room.type.RoomMsgType
import com.solvotec.room.weight.barrage.BarrageConverter
import com.solvotec.room.weight.barrage.BarrageMessage
import entity.NobleUpgradeMsg
import entity.RoomActivityShowData
import entity.RoomAdmissionNotice
import entity.RoomBarrageMsg
import app.room.RoomBlindBoxGiftNotice
import app.room.RoomBroadcastStyleBarrage
import app.room.RoomCommonActivityWithBubbleInfo
import app.room.RoomCommonBroadcast
import app.room.RoomCommonToastInfo
import entity.RoomFamilyActivityContributeNoticeState
import app.room.RoomGiftNotice
import entity.RoomMemberJoinMsg
import entity.RoomMemberRefreshMsg
import entity.RoomMosaicMsg
import app.room.RoomNewJoinMemberChangeMsg
import app.room.RoomParsedMsg
import app.room.RoomPetRemindMsgInfo
import app.room.RoomRankingChangeNotice
import entity.RoomRidesInfo
import app.room.CaldeRiaBroadcastMsgInfo
import app.room.CaldeRiaConveneMsgInfo
import entity.SpaceLotteryEnterAdventureMsg
import app.room.video.RoomHelper
import local.FamilyUpgradeNotice
import local.RoomPKNotice
import app.log.LogHelper
import app.log.ToastHelper

/**
 * Presenter that turns parsed room messages into calls on the attached room view.
 */
class RoomCorePresenter : BasePresenterImp<RoomContract.RoomViewContract>(), RoomContract.RoomPresenterContract {

    companion object {
        private const val TAG = "RoomCorePresenter"

        val roomCoreDispatcher
            get() = roomCoreDispatcherDelegate.value
    }

    /**
     * Must be set before a gift with style 21 arrives. That branch reads roomIdText, and an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var mRoomInfo: RoomInfo

    /**
     * Dispatches on typeValue. Each branch expects a specific extInfoValue type. Branches with a
     * direct cast throw ClassCastException on a mismatched payload, while branches guarded by an
     * `is` check ignore it. Every UI call goes through mView?, so nothing is shown once the view
     * is gone.
     */
    private fun handleParsedMsg(roomParsedMsg: RoomParsedMsg) {
        when (roomParsedMsg.typeValue) {
            // Consumed with no UI effect, so it does not fall through to else.
            RoomMsgType.WatchInRoom -> {}
            RoomMsgType.AudienceClose, RoomMsgType.HostOffline -> mView?.toRoomFinished(
                false
            )
            // The payload is cast to String?, so a null reason is passed on rather than rejected.
            RoomMsgType.UserOffline, RoomMsgType.Kick -> mView?.kickOut(roomParsedMsg.extInfoValue as String?)
            RoomMsgType.InteractNty -> mView?.showInteractApply(roomParsedMsg.extInfoValue as RoomMember)
            RoomMsgType.InteractApplyAgreed -> handleInteractApplyAgreedMsg(roomParsedMsg)
            RoomMsgType.InteractWaiter -> mView?.showInteractConfirmDialog(
                true,
                roomParsedMsg.extInfoValue as RoomMember
            )
            RoomMsgType.InteractOffline -> mView?.showFinishInteractTip()
            RoomMsgType.SystemGiftHint -> mView?.showMsgState(
                mMsgUIStateCreator.createUIState(
                    roomParsedMsg.extInfoValue
                )
            )
            RoomMsgType.UserEnter -> handleJoinMsg(roomParsedMsg.extInfoValue as RoomMemberJoinMsg)
            // A non-null String is required here; a null payload fails the cast.
            RoomMsgType.MesCom -> mView?.showCustomToast(
                roomParsedMsg.extInfoValue as String,
                false
            )
            RoomMsgType.MemberChange -> handleMemberRefreshMsg(roomParsedMsg.extInfoValue as RoomMemberRefreshMsg)
            RoomMsgType.Notice -> mView?.showNotice(roomParsedMsg.extInfoValue as String)
            RoomMsgType.TargetMosaic -> mView?.mosaicTargetVideo(roomParsedMsg.extInfoValue as RoomMosaicMsg)
            RoomMsgType.HotRankChange, RoomMsgType.HotRankNty -> {
                // A payload of any other type is dropped, so the non-null assertion below cannot
                // fail.
                if (roomParsedMsg.extInfoValue is RoomRankingChangeNotice) {
                    val rankingChangeNotice = roomParsedMsg.extInfoValue as RoomRankingChangeNotice?
                    mView?.showViewState(
                        0,
                        rankingChangeNotice!!.rankingValue, rankingChangeNotice.levelValue
                    )
                }
            }
            // One gift message can carry several style codes. Each code is handled independently
            // in list order, and unknown codes are skipped.
            RoomMsgType.Gift -> {
                val giftNotice = roomParsedMsg.extInfoValue
                val styles = roomParsedMsg.stylesValue
                if (giftNotice is RoomGiftNotice && styles != null) {
                    // Read once per message, so every style in the loop compares against the same
                    // limit.
                    val giftAnimPriceLimit = RoomHelper.getGiftAnimPriceLimit()
                    for (style in styles) {
                        val drawerType = style.asInt
                        when (drawerType) {
                            0, 1 -> {
                                // Set on the shared notice before the copies are built, so each
                                // copy carries this style. The value stays on the object for later
                                // styles too.
                                giftNotice.noticeStyle = drawerType
                                // 从 RoomGiftNotice 中为每个接收者抽取出单个用户的消息
                                for (member in giftNotice.recipients) {
                                    mView?.addGiftDrawerNotice(
                                        RoomGiftNotice(
                                            giftNotice.roomId,
                                            giftNotice.watch,
                                            giftNotice.gift,
                                            giftNotice.sender,
                                            listOf(member),
                                            giftNotice.comboId,
                                            giftNotice.tagType,
                                            giftNotice.noticeStyle
                                        )
                                    )
                                }
                            }
                            // Mutates the same notice that other styles in this loop use. watch is
                            // true when the gift happened in a room other than the current one.
                            21 -> {
                                mView?.topBroadcastManage?.addBroadcast(
                                    (giftNotice as RoomGiftNotice).apply {
                                        watch = roomId != mRoomInfo.roomIdText
                                        priority = roomParsedMsg.priorityValue
                                    }
                                )
                            }
                            11 -> {
                                mView?.centerGiftBroadcastManage?.enqueue(giftNotice as RoomGiftNotice)
                            }
                            // Only shown when the new-user check allows this message.
                            10, 20 -> {
                                if (msgUIAddCheckForNewUser(roomParsedMsg)) {
                                    mView?.showMsgState(mMsgUIStateCreator.createUIState(giftNotice))
                                }
                            }
                            else -> {}
                        }
                        // The animation check runs once per 0 or 1 entry. A list containing both
                        // codes reaches it twice.
                        if (drawerType == 0 || drawerType == 1) {
                            // Example: price 100 × count 3 = 300. Blind-box items priced 50 and 20
                            // raise it to 370. With a limit of 500, it is only logged and no
                            // animation plays.
                            var totalPrice =
                                (giftNotice as RoomGiftNotice).gift.price * (giftNotice as RoomGiftNotice?)!!.gift.count
                            // Blind-box item prices are added only when the flag is true and the
                            // list has entries. A null flag counts as not blind-box.
                            if (giftNotice!!.blindBox == true && !giftNotice!!.blindBoxGiftListRef.isNullOrEmpty()) {
                                giftNotice!!.blindBoxGiftListRef?.forEach {
                                    totalPrice += it.priceValue
                                }
                            }
                            // Gifts below the limit are logged but never animated. A total equal
                            // to the limit still plays.
                            if (totalPrice < giftAnimPriceLimit) {
                                LogHelper.logInfo(
                                    TAG,
                                    "addGiftAnim: totalPrice:$totalPrice < RoomHelper.getGiftAnimPriceLimit():" + giftAnimPriceLimit
                                )
                            } else {
                                mView?.animPlayManage?.playGiftNotice(giftNotice!!)
                            }
                        }
                    }
                }
            }
            RoomMsgType.Noble -> mView?.topBroadcastManage?.addBroadcast(
                (roomParsedMsg.extInfoValue as NobleUpgradeMsg).apply { priority = roomParsedMsg.priorityValue }
            )
            RoomMsgType.Admission -> mView?.admissionNoticeManage?.enqueueNotice(
                roomParsedMsg.extInfoValue as RoomAdmissionNotice
            )
            // The sequence number is widened to Long for the barrage handler.
            RoomMsgType.Barrage -> handBarrageMsg(
                roomParsedMsg.extInfoValue as RoomBarrageMsg,
                roomParsedMsg.seqValue.toLong()
            )
            RoomMsgType.Lottery -> handleLotteryMsg(roomParsedMsg)
            RoomMsgType.AdminOpt -> handleAdminNotice(roomParsedMsg)
            RoomMsgType.LiveStop -> mView?.showViewState(
                2
            )
            RoomMsgType.InteractDownMicro, RoomMsgType.InteractDownStream -> mView?.showViewState(
                0,
                roomParsedMsg.extInfoValue as Int
            )
            RoomMsgType.InteractResume -> mView?.showViewState(
                1
            )
            RoomMsgType.ActivityBill -> mView?.addActivityNotice(roomParsedMsg.extInfoValue as RoomActivityShowData)
            RoomMsgType.Rides -> mView?.animPlayManage?.playRidesNotice(
                roomParsedMsg.extInfoValue as RoomRidesInfo
            )
            // Only styles 10 and 21 have an effect for blind-box notices; other codes do nothing.
            RoomMsgType.BlindBox -> {
                val styles = roomParsedMsg.stylesValue
                if (roomParsedMsg.extInfoValue is RoomBlindBoxGiftNotice && styles != null) {
                    for (style in styles) {
                        when (style.asInt) {
                            10 -> mView?.showMsgState(
                                mMsgUIStateCreator.createUIState(
                                    roomParsedMsg.extInfoValue
                                )
                            )
                            21 -> mView?.topBroadcastManage?.addBroadcast(
                                (roomParsedMsg.extInfoValue as RoomBlindBoxGiftNotice).apply {
                                    priority = roomParsedMsg.priorityValue
                                }
                            )
                        }
                    }
                }
            }
            RoomMsgType.PKProcess -> mView?.addPKNotice(roomParsedMsg.extInfoValue as RoomPKNotice)
            RoomMsgType.InteractPoll -> mView?.showMsgState(
                mMsgUIStateCreator.createUIState(
                    roomParsedMsg.extInfoValue
                )
            )
            RoomMsgType.TopNotice -> handleTopNotice(roomParsedMsg)
            RoomMsgType.DanmakuTaskProcess -> mView?.showMsgState(
                mMsgUIStateCreator.createUIState(
                    roomParsedMsg.extInfoValue
                )
            )
            // The message type itself, not the payload, is what createUIState receives here.
            RoomMsgType.KaraokeQueueGotCanceled -> mView?.showMsgState(
                mMsgUIStateCreator.createUIState(
                    RoomMsgType.KaraokeQueueGotCanceled
                )
            )
            RoomMsgType.KaraokeSingerRemoved -> mView?.showMsgState(
                mMsgUIStateCreator.createUIState(
                    RoomMsgType.KaraokeSingerRemoved
                )
            )
            RoomMsgType.MMAnimCombo -> mView?.showMsgState(
                mMsgUIStateCreator.createUIState(
                    roomParsedMsg.extInfoValue
                )
            )
            RoomMsgType.WebNotify -> mView?.showMsgState(
                mMsgUIStateCreator.createUIState(
                    roomParsedMsg.extInfoValue
                )
            )
            // As with the karaoke cases, the type constant is passed instead of extInfoValue.
            RoomMsgType.RelationInteract -> mView?.showMsgState(
                mMsgUIStateCreator.createUIState(
                    RoomMsgType.RelationInteract
                )
            )
            RoomMsgType.AgencyMsg -> mView?.showMsgState(
                mMsgUIStateCreator.createUIState(
                    roomParsedMsg.extInfoValue
                )
            )
            RoomMsgType.BoxerTipMsg -> mView?.showMsgState(
                mMsgUIStateCreator.createUIState(
                    roomParsedMsg.extInfoValue
                )
            )
            // This message goes to the top broadcast queue with its priority and is also shown as
            // a message state.
            RoomMsgType.SpaceLotteryEnterAdventureState -> {
                val spaceLotteryEnterAdventureMsg =
                    roomParsedMsg.extInfoValue as SpaceLotteryEnterAdventureMsg
                mView?.topBroadcastManage?.apply {
                    addBroadcast(spaceLotteryEnterAdventureMsg.apply { priority = roomParsedMsg.priorityValue })
                }
                mView?.showMsgState(mMsgUIStateCreator.createUIState(roomParsedMsg.extInfoValue))
            }
            RoomMsgType.NobleAnti -> mView?.playNobleAntiAudio()
            RoomMsgType.FamilyLevelUp -> mView?.familyUpgradeManage?.enqueueNotice(
                roomParsedMsg.extInfoValue as FamilyUpgradeNotice
            )
            RoomMsgType.RedPacketNoticeMsg -> mView?.addActivityNotice(roomParsedMsg.extInfoValue as RoomActivityShowData)
            // The same notice is shown as a message state and also added as a family-activity
            // barrage.
            RoomMsgType.FamilyActivityContributeNotice -> {
                val barrageItemData =
                    roomParsedMsg.extInfoValue as RoomFamilyActivityContributeNoticeState
                mView?.showMsgState(mMsgUIStateCreator.createUIState(roomParsedMsg.extInfoValue))
                // 家族活动贡献榜弹幕
                val familyActivity = BarrageMessage.FamilyActivity(
                    barrageItemData.contentText,
                    barrageItemData.avatarUrl,
                    barrageItemData.barrageBackground,
                    barrageItemData.hotContents
                )
                mView?.addBarrage(familyActivity)
            }
            RoomMsgType.NewJoinGroupChange -> {
                if (roomParsedMsg.extInfoValue is RoomNewJoinMemberChangeMsg) {
                    mView?.handleNewJoinMemberChange(
                        roomParsedMsg.extInfoValue as RoomNewJoinMemberChangeMsg
                    )
                }
            }
            RoomMsgType.InteractPositionEmoticonsChanged -> {
                val jsonStringEvent = roomParsedMsg.extInfoValue
                if (jsonStringEvent is String) {
                    mView?.handleInteractPosEmoticonsEvent(jsonStringEvent)
                }
            }
            RoomMsgType.MysticAppear -> {
                val msg = roomParsedMsg.extInfoValue
                // Enqueued only with a non-empty identity and a non-zero show type; anything else
                // is dropped.
                if (msg is RoomMysticAppearMsg && msg.identityValue.isNotEmpty() && msg.showTypeValue != 0) {
                    mView?.mysticAppearManager?.enqueue(msg)
                }
            }
            RoomMsgType.JmmRidesNotice -> {
                if (roomParsedMsg.extInfoValue is RoomRidesInfo) {
                    mView?.animPlayManage
                        ?.playRidesNotice(roomParsedMsg.extInfoValue as RoomRidesInfo)
                }
            }
            RoomMsgType.CommonMsgType -> {
                if (roomParsedMsg.extInfoValue is RoomCommonBroadcast) {
                    mView?.topBroadcastManage?.addBroadcast(
                        (roomParsedMsg.extInfoValue as RoomCommonBroadcast).apply { priority = roomParsedMsg.priorityValue }
                    )
                }
            }
            RoomMsgType.CommonMsgWithBubble -> {
                if (roomParsedMsg.extInfoValue is RoomCommonActivityWithBubbleInfo) {
                    mView?.showMsgState(mMsgUIStateCreator.createUIState(roomParsedMsg.extInfoValue))
                }
            }
            RoomMsgType.PetRemind -> {
                if (roomParsedMsg.extInfoValue is RoomPetRemindMsgInfo) {
                    mView?.petRemind(roomParsedMsg.extInfoValue as RoomPetRemindMsgInfo)
                }
            }
            RoomMsgType.BroadcastStyleBarrage -> {
                if (roomParsedMsg.extInfoValue is RoomBroadcastStyleBarrage) {
                    mView?.addBarrage(
                        BarrageConverter.convert(roomParsedMsg.extInfoValue as RoomBroadcastStyleBarrage)
                    )
                }
            }
            // An empty or missing localized text is logged and nothing is shown.
            RoomMsgType.CommonToast -> {
                if (roomParsedMsg.extInfoValue is RoomCommonToastInfo) {
                    val commonToastInfo = roomParsedMsg.extInfoValue as RoomCommonToastInfo
                    val toastContent = commonToastInfo.toastContent?.localized
                    if (toastContent.isNullOrEmpty()) {
                        LogHelper.logWarn(TAG, "handleParsedMsg: toast content is null or empty")
                        // Leaves handleParsedMsg entirely. This is harmless only because nothing
                        // runs after the when.
                        return
                    }
                    // isLongToast selects the long-duration helper; otherwise the presenter's
                    // default showToast is used.
                    if (commonToastInfo.isLongToast) {
                        ToastHelper.showLong(toastContent)
                    } else {
                        showToast(toastContent)
                    }
                }
            }
            RoomMsgType.SelfGameBroadcast -> {
                if (roomParsedMsg.extInfoValue is CaldeRiaConveneMsgInfo) {
                    // createUIState may return null for this payload, and the view is only called
                    // with a non-null state.
                    mMsgUIStateCreator.createUIState(roomParsedMsg.extInfoValue)?.let {
                        mView?.showMsgState(it)
                    }
                }
            }
            RoomMsgType.SelfGameBroadcastMsg -> {
                if (roomParsedMsg.extInfoValue is CaldeRiaBroadcastMsgInfo) {
                    // Priority comes from the parsed message, not the payload, as with the other
                    // top broadcasts.
                    mView?.topBroadcastManage?.addBroadcast(
                        (roomParsedMsg.extInfoValue as CaldeRiaBroadcastMsgInfo).apply {
                            priority = roomParsedMsg.priorityValue
                        }
                    )
                }
            }
            else -> {}
        }
    }
}
