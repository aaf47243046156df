/*
 * Sends the room invite on a coroutine and shows the error message as a toast if the request
 * fails.
 */
package com.solvotec.chat.call.invite

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import net.NetData

class ChatCallInvitePresenter : BasePresenterImp<ChatCallInviteContract.View2>(),
    ChatCallInviteContract.Presenter {

    override fun inviteMemberJoin(roomId: String, inviteMembersId: List<String>) {
        doOnCoroutine {
            val result = NetData.Chat.inviteJoinRoom(roomId, inviteMembersId)
            if (result is ApiResult.Failure) {
                showToast(result.exception.message ?: "")
            }
            // Runs after both success and failure, so the view learns the request ended whatever
            // the outcome; skipped when no view is attached.
            mView?.onInviteResult()
        }
    }
}
