/*
 * Defines the model-view-presenter contract for a chat screen as two nested interfaces. The view
 * calls Presenter methods for conversation setup, sending text, images, custom faces, video and
 * voice, loading history, creating rooms, gifts and permission checks. The presenter reports
 * outcomes through View callbacks such as message lists, status changes, dialogs and entrance
 * toggles. Both sides pass the same message and user model types, so MsgInfo and MsgSenderInfo
 * flow between the IM layer and the UI.
 */
package com.solvotec.chat.chat.container

import app.model.GroupInfo
import app.chat.entity.UserAutoTranslate
import app.message.MsgInfo
import app.message.MsgSenderInfo
import com.solvotec.chat.entity.MsgStatus
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.ExistRoomBriefInfo
import com.solvotec.commonbase.dao.resp.GroupAtMemberInfo
import com.solvotec.commonbase.dao.resp.PropsInfo
import com.solvotec.commonbase.dao.resp.RoomData
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.type.ConvType
import com.solvotec.media.picker.PickedMediaInfo
import com.tencent.imsdk.v2.V2TIMMessage
import message.model.MentionUserInfo

/**
 * Groups the View and Presenter types so that an implementation names both through one outer
 * interface.
 */
interface ChatContainerContract {
    /**
     * Extends BaseView, so any implementation must also satisfy that base contract besides these
     * chat-specific callbacks.
     */
    interface View : BaseView {
        fun getChatPageSource(): String
        fun getFirstSendMsgChatPageSource(): String?
        fun getUserSourceData(): String?
        fun refreshConvInto(user: UserInfo? = null, groupInfo: GroupInfo? = null, isButler: Boolean = false)
        fun refreshAutoTranslateSwitch(userAutoTranslate: UserAutoTranslate?)
        fun showMsg(msgData: MutableList<MsgInfo>, notMore: Boolean)
        fun addNewMsgList(msgData: MutableList<MsgInfo>)
        fun loadMsgFailure()
        fun revokedMsg(msgId: String)
        fun refreshMsgStatus(msgID: String, status: MsgStatus)
        fun roomIsFinished(msgID: String)
        fun refreshTargetFollowStatus(isFollow: Boolean)
        fun createPrivateRoom(isGroupRoom: Boolean)
        fun finishChatPage()
        fun scrollToFirstMsg()
        fun clearInput()
        fun updateGroupMsgSenderInfo(senderInfoMap: Map<String, MsgSenderInfo>)
        fun showAtMemberDialog(memberList: MutableList<GroupAtMemberInfo>)
        fun refreshTargetUserInfo(targetInfo: MsgSenderInfo)
        fun showCreateFormExistRoom(existRoomInfo: ExistRoomBriefInfo)
        fun updateQuotedMsg(msgInfo: MsgInfo?)
        fun showGiftDialog(giftData:List<PropsInfo>?)
        fun refreshCurrentRoom(roomId:String?)
        fun refreshGamingEntranceStatus(status:Int)
        fun updateRiskBehaviorTip(show:Boolean)
        fun updateToMentionMsgState(visible:Boolean)
        fun showMentionTip(mentionMsgSeq:Long)
        fun refreshLoveManorOpenEntrance(showLoveManorInvite:Boolean)
        fun toLoveManorInvite(relationshipId:Int,inviteId: Int?,inviteExpiredTime:Int?)
        fun showRealNameTip()
        fun showReconfirmDialog()
        fun updateManuBarWithManager(butlerId:String?, minNobleRank:Int)
        fun showChargeVipDialog(source:String)
        fun refreshTargetUserBubble(senderInfo: MsgSenderInfo)
        fun showToNobleBottom()
        fun toRoom(result: RoomData?)
        fun updateSendMsgPermission(granted:Boolean)
        fun resumeMediaOperateAfterCheck(scene:Int)
    }

    /**
     * Typed by this contract's View, so a presenter that implements it can only be attached to a
     * chat View and not to any other BaseView.
     */
    interface Presenter : MvpPresenter<View> {

        fun initChat(openConvInfo: OpenConvInfo, useScenes: Int)

        /**
         * Text is nullable and inputContent defaults to true, so a plain call only needs the
         * mention list and the quoted message, which may be null.
         */
        fun sendText(
            text: String?,
            mentionUserList: MutableList<MentionUserInfo>,
            quotedMsg: MsgInfo?,
            inputContent: Boolean = true
        )

        fun sendPic(mediaList: MutableList<PickedMediaInfo>)
        fun sendCustomFace(path: String)
        fun sendVideo(media: PickedMediaInfo, coverPath: String)
        fun sendSound(path: String, duration: Int)
        /**
         * With lastMsg left null and firstLoad left false, a call passes only the conversation id
         * and its type.
         */
        fun loadMsg(convId: String, type: ConvType, lastMsg: V2TIMMessage? = null, firstLoad: Boolean = false)
        fun refreshTargetFollowStatusByEvent(isFollow: Boolean)
        fun createC2CPrivateRoom(guestId: String, confirm: Boolean)
        fun getGiftData()
        fun getAllMemberList(groupNumber: String)
        fun resendMsg(timMsg: V2TIMMessage, supportPush: Boolean)
        fun getTargetUserInfo(): UserInfo?
        suspend fun convertTimMsgToMsgInfo(msg: V2TIMMessage): MsgInfo?
        fun refreshConvInfo(openConvInfo: OpenConvInfo)
        fun checkBeforeCreateRoom()
        fun refreshAutoTranslateSwitch()
        fun toMentionMsg(mentionMsgSeq: Long, msgStartTime: Long)
        fun checkLoveManorInviteStatus()
        fun checkSendMsgPermission(scene:Int)
        fun refreshSelfUserBubble()
    }
}
