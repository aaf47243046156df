/*
 * Fetches family play info in a coroutine and turns the result into view state. On failure, the
 * view shows the error message. On success, the presenter formats the online count and member
 * count and passes both lists to the view.
 */
package com.solvotec.chat.family.online

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import net.NetData

class FamilyOnlineMemberDetailPresenter : BasePresenterImp<FamilyOnlineMemberContract.View2>(), FamilyOnlineMemberContract.Presenter {

    override fun loadFamilyPlayInfo() {
        doOnCoroutine {
            when (val result = NetData.clanPlayInfo()) {
                is ApiResult.Failure -> {
                    loadSuccess = false
                    showLoadFailure(result.error.message)
                }
                is ApiResult.Success -> {
                    // A success with null data stops here and leaves loadSuccess and the load
                    // state unchanged.
                    val familyPlayInfo = result.data ?: return@doOnCoroutine
                    loadSuccess = true
                    showLoadSuccess()
                    // With onlineNum 3 and memberNum 10, this gives "(3/10)".
                    val onlineCountWithMemberCount = "(${familyPlayInfo.onlineNum}/${familyPlayInfo.memberNum})"
                    mView?.showOnlineMembers(onlineCountWithMemberCount, familyPlayInfo.onlineUser, familyPlayInfo.roomList)
                }
            }
        }
    }
}
