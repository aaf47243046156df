/*
 * Runs the manager's network checks inside doOnCoroutine and reports each outcome back through
 * manager methods. checkInviteEnable shows a loading dialog around its request, then picks invite,
 * profile or a notice based on the response. checkRelationWaveStatus is silent: it only updates
 * the manager when the request succeeds.
 */
package app.chat.relation

import app.common.flow.ApiResult
import app.helper.LoadingDialogHelper
import app.log.ToastHelper
import app.user.UserIdChecker
import com.solvotec.commonbase.base.BasicPresenter
import com.solvotec.commonbase.dao.resp.RelationUser
import netdata.NetData

class ChatRelationViewPresenter(private val manager: ChatRelationViewManager) : BasicPresenter() {

    fun checkInviteEnable(relationUser: RelationUser) {
        // The dialog opens before the coroutine starts and closes as soon as the request returns,
        // before the result is examined.
        LoadingDialogHelper.show()
        doOnCoroutine {
            val result = NetData.Relationship.checkInvite(relationUser.identity)
            LoadingDialogHelper.dismiss()
            when (result) {
                is ApiResult.Failure -> ToastHelper.showShort(result.exception.message ?: "")
                is ApiResult.Success -> {
                    val info = result.data
                    val inviteId = info.inviteId
                    // An invite id wins over the enabled flag. With an id, the reason is shown and
                    // the invite page opens; with no id and the flag set, the profile opens;
                    // otherwise only the reason is shown.
                    if (inviteId != null) {
                        ToastHelper.showShort(info.reason)
                        manager.inviteUser(inviteId)
                    } else if (info.isEnabledFlag()) {
                        manager.openUserProfile(relationUser)
                    } else {
                        ToastHelper.showShort(info.reason)
                    }
                }
            }
        }
    }

    fun checkRelationWaveStatus(targetUserId: String) {
        doOnCoroutine {
            // The checked value acts only as a gate; the request still sends the original
            // targetUserId.
            val validUserId = UserIdChecker.check(targetUserId)
            if (validUserId == null) {
                return@doOnCoroutine
            }
            val result = NetData.Relationship.getSimpleInfo(targetUserId)
            when (result) {
                is ApiResult.Failure -> {
                    return@doOnCoroutine
                }

                is ApiResult.Success -> {
                    manager.setRelationData(result.data)
                }
            }
        }
    }
}
