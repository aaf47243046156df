/*
 * Declares the MVP contract for the family chat container screen as two nested interfaces.
 * Presenter is typed over View2 through MvpPresenter<View2>, so an implementation takes user
 * actions such as loading history, sending text or media, resending and jumping to a mention. It
 * then reports the results back through View2 callbacks such as showMsg, refreshMsgStatus,
 * revokedMsg and updateMsgExtension.
 */
package com.solvotec.chat.family.container

import com.solvotec.chat.entity.MsgStatus
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.ExistRoomBriefInfo
import com.solvotec.commonbase.dao.resp.GroupAtMemberInfo
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.media.picker.PickedMediaInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageExtension
import message.model.MentionUserInfo
import app.message.MsgSenderInfo
import app.model.GroupInfo
import chat.family.msg.MsgItem

/**
 * Acts only as a namespace for the two interfaces and has no members of its own.
 */
class FamilyChatContainerContract {
    interface View2 : BaseView {
        fun showNewMsg(msgData: List<MsgItem>)

        fun openNoticeUrl(url: String)

        fun updateToMentionMsgState(visible: Boolean)

        fun scrollToFirstMsg()

        fun setQuoteMsg(msgInfo: MsgItem?)

        fun updateMsgExtension(msgId: String, t: List<V2TIMMessageExtension>?)

        fun getChatPageSource(): String

        fun loadMsgFailure()

        fun showNoticeDialog(message: String)

        fun refreshConvInfo2(groupInfo: GroupInfo? = null)

        fun showAtMemberDialog(memberList: List<GroupAtMemberInfo>)

        fun showMentionTip(mentionMsgSeq: Long)

        fun showCreateFormExistRoom(existRoomInfo: ExistRoomBriefInfo)

        fun openFamilyInfo()

        fun refreshMsgStatus(msgID: String, status: MsgStatus)

        fun revokedMsg(msgId: String)

        fun showMsg(msgData: List<MsgItem>, notMore: Boolean)

        fun showRealNameTip()

        fun scrollToBottomIfLatest()

        fun roomIsFinished(msgId: String)

        fun updateGroupMsgSenderInfo(senderInfoMap: Map<String, MsgSenderInfo>)
    }

    /**
     * Any implementation is bound to a View2, which is the only channel the methods below have for
     * showing their outcome.
     */
    interface Presenter : MvpPresenter<View2> {
        /**
         * Only convId is required, because lastMsg defaults to null and firstLoad to false.
         */
        fun loadMsg(
            convId: String,
            lastMsg: V2TIMMessage? = null,
            firstLoad: Boolean = false
        )

        /**
         * The quotedMsg parameter is nullable, so text can be sent without a quote, and
         * inputContent is true unless the caller passes otherwise.
         */
        fun sendText(
            text: String?,
            mentionUserList: List<MentionUserInfo>,
            quotedMsg: MsgItem?,
            inputContent: Boolean = true
        )

        fun invokeFunction(functionId: Int)

        fun sendCustomFace(path: String)

        fun sendPic(mediaList: List<PickedMediaInfo>)

        fun sendVideo(media: PickedMediaInfo, coverPath: String)

        fun sendSound(path: String, duration: Int)

        /**
         * Takes both the mention's sequence number and a start time, which matches the
         * mentionMsgSeq that View2.showMentionTip receives.
         */
        fun toMentionMsg(mentionMsgSeq: Long, msgStartTime: Long)

        fun checkBeforeCreateRoom()

        fun getAllMemberList(groupNumber: String)

        fun addMsg(timMsg: V2TIMMessage)

        fun resendMsg(timMsg: V2TIMMessage)

        fun refreshConvInfo(openConvInfo: OpenConvInfo)

        fun updateConvInfo(openConvInfo: OpenConvInfo)

    }
}
