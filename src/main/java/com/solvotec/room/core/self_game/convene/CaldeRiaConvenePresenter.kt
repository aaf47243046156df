/*
 * Runs the convene screen's three network calls on coroutines and turns each result into view
 * callbacks. Convene and invite wrap their request in a loading indicator and report failure as a
 * toast. The data load reports failure through the load-state view instead. The view is reached
 * with a null-safe call, so nothing happens if it is gone.
 */
package com.solvotec.room.core.self_game.convene

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.room.core.self_game.convene.CaldeRiaConveneContract.ConveneView
import app.model.CaldeRiaConveneNetInfo
import netdata.NetData
import app.common.flow.ApiResult

class CaldeRiaConvenePresenter : BasePresenterImp<ConveneView>(), CaldeRiaConveneContract.ConvePresenter {

    override fun startConvene(roomId: String) {
        runOnCoroutine {
            showLoading()
            val result = NetData.Room.summon(roomId)
            // Hidden before the result is checked, so the indicator closes on failure as well as
            // on success.
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.error.message)
                return@runOnCoroutine
            }
            mView?.onConveneSuccess()
        }
    }

    override fun loadConveneData(roomId: String) {
        runOnCoroutine {
            val result = NetData.Room.getSummonInfo(roomId)
            if (result is ApiResult.Failure) {
                // With no content to show yet, failure here moves the screen to its error state
                // rather than showing a toast.
                showLoadFailure(result.error.message)
                return@runOnCoroutine
            }
            val data = (result as ApiResult.Success<CaldeRiaConveneNetInfo>).data
            showLoadSuccess()
            // A null list counts as no invites; toSet also drops duplicate identities.
            val invitedIds = data.invitedIdentity ?: emptyList()
            mView?.onConveneDataLoaded(
                totalConveneCount = data.totalGlobalConveneCount,
                remainConveneCount = data.remainingGlobalConveneCount,
                invitedIds = invitedIds.toSet()
            )
        }
    }

    override fun inviteFriend(roomId: String, identity: String) {
        runOnCoroutine {
            showLoading()
            val result = NetData.Room.summonPrivateInvite(roomId, identity)
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.error.message)
                return@runOnCoroutine
            }
            mView?.onFriendInvited(identity)
        }
    }
}
