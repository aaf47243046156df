/*
 * Loads a finished room's snapshot for the view, optionally dismissing the room on the server
 * first. requestRoom either dismisses and then fetches, or fetches directly; the fetch fills
 * localAlias on every host and interact entry from stored aliases before passing the room to the
 * view. Any failed network call reports the exception message through showLoadFailure and stops
 * there.
 */
package com.solvotec.room.finish

import app.common.flow.ApiResult
import app.helper.AppScopeHelper
import app.room.video.RoomHelper
import app.dorvarel.DorvaRelHelper
import app.storage.UserAliasHelper
import com.solvotec.commonbase.base.BasePresenterImp
import kotlinx.coroutines.withContext
import netdata.NetData

class RoomFinishedPresenter : BasePresenterImp<RoomFinishedContract.View2>(),
    RoomFinishedContract.Presenter {

    private fun getRoomSnapShot(roomId: String) {
        doOnCoroutine {
            val result = NetData.Room.getRoomSnapshot(roomId)
            if (result is ApiResult.Failure) {
                showLoadFailure(result.exception.message)
                return@doOnCoroutine
            }
            val roomInfo = result.data
            // The alias lookup and assignment run on commonDispatcher; the view calls below happen
            // only after withContext returns, back in the coroutine's own context.
            withContext(AppScopeHelper.commonDispatcher) {
                val identityList = ArrayList<String>()
                roomInfo.hostList?.forEach {
                    identityList.add(it.identity)
                }
                roomInfo.interactList?.forEach {
                    identityList.add(it.identity)
                }
                // Identities from both lists go into one lookup; an identity in both lists appears
                // twice. If aliasMap is null, every localAlias is set to null.
                val aliasMap = UserAliasHelper.getAliases(identityList)
                roomInfo.hostList?.forEach {
                    it.localAlias = aliasMap?.get(it.identity)
                }
                roomInfo.interactList?.forEach {
                    it.localAlias = aliasMap?.get(it.identity)
                }
                identityList.clear()
            }
            mView?.showRoomResult(roomInfo)
            showLoadSuccess()
        }
    }

    override fun requestRoom(roomId: String, needFinishRoom: Boolean) {
        if (needFinishRoom) {
            doOnCoroutine {
                val result = NetData.Room.dismissRoom(roomId)
                if (result is ApiResult.Failure) {
                    showLoadFailure(result.exception.message)
                    return@doOnCoroutine
                }
                // The float is closed only when the dismissed room is the one RoomHelper currently
                // reports, so dismissing another room leaves it open.
                if (RoomHelper.getRoomId() == roomId) {
                    DorvaRelHelper.closeFloat()
                }
                // The snapshot is fetched only after a successful dismiss, and getRoomSnapShot
                // starts its own coroutine.
                getRoomSnapShot(roomId)
            }
        } else {
            getRoomSnapShot(roomId)
        }
    }
}
