/*
 * Builds the banner view for a notice state. createNoticeView switches on the Notice subtype and
 * constructs the matching view, handing most of them the shared callbacks; call notices go through
 * two helpers that return null when the state carries no detail. darkMode only reaches the
 * internal message view.
 */
package home.notice.creator

import android.content.Context
import android.view.View
import app.notice.NoticeCallbacks
import app.room.detail.Notice
import com.solvotec.home.notice.view.CommonActivityNoticeViewV2
import com.solvotec.home.notice.view.CommonH5TopNoticeViewV2
import com.solvotec.home.notice.view.InternalMsgNoticeView
import com.solvotec.home.notice.view.InviteJoinGameNoticeView
import com.solvotec.home.notice.view.RoomOpenLoveNoticeViewV2
import com.solvotec.home.notice.view.RoomOpenNoticeViewV2
import com.solvotec.home.notice.view.RoomRecommendNoticeView
import com.solvotec.home.notice.view.call_invite.CallInviteContainerV2
import com.solvotec.home.notice.view.chat_call.ChatCallNoticeViewV2

/**
 * Callbacks handed to every created view except the H5 top view, which gets only its URL.
 */
class NoticeViewFactory(@JvmField val mAbility: NoticeCallbacks) {
    fun createNoticeView(
        state: Notice,
        context: Context,
        darkMode: Boolean
    ): View? {
        // The when has no else branch, so a new Notice subtype needs its own branch here; the
        // result is null only from the two call helpers.
        return when (state) {
            is Notice.RoomOpen -> RoomOpenNoticeViewV2(
                context,
                state.detail,
                mAbility
            )

            is Notice.LoveRoomOpen -> RoomOpenLoveNoticeViewV2(
                context,
                state.detail,
                mAbility
            )

            is Notice.CommonActivity -> CommonActivityNoticeViewV2(
                context,
                state.info,
                mAbility
            )

            is Notice.H5TopNotice -> CommonH5TopNoticeViewV2(
                context,
                state.url
            )

            is Notice.ChatCallInvite -> createChatCallView(context, state)
            is Notice.CallInvite -> createCallInviteView(context, state)
            is Notice.InternalMsgNotice -> InternalMsgNoticeView(
                context,
                state,
                mAbility,
                darkMode
            )

            is Notice.InviteJoinGameNotice -> InviteJoinGameNoticeView(
                context,
                state,
                mAbility
            )

            is Notice.RoomRecommendNotice -> RoomRecommendNoticeView(context, state, mAbility)
        }
    }

    /**
     * 创建聊天呼叫消息视图，无呼叫信息时返回 null
     */
    fun createChatCallView(context: Context, state: Notice.ChatCallInvite): View? {
        // Without call detail no view is built, so the caller gets null.
        val callInfo = state.detail ?: return null
        return ChatCallNoticeViewV2(
            context,
            callInfo,
            mAbility
        )
    }

    /**
     * 创建呼叫邀请视图，无呼叫信息时返回 null
     */
    fun createCallInviteView(context: Context, state: Notice.CallInvite): View? {
        // Same rule as the chat call view: a null detail yields no view.
        val callInfo = state.detail ?: return null
        return CallInviteContainerV2(context, callInfo, mAbility)
    }
}
