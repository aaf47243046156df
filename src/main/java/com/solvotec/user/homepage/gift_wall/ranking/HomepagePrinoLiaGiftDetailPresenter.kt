/*
 * Loads a gift's detail for a user and finds the room a user is interacting in. Results go to the
 * attached view or to toasts, and both requests run inside doOnCoroutine.
 */
package com.solvotec.user.homepage.gift_wall.ranking

import app.common.flow.ApiResult
import app.log.ToastHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.user.R
import kotlinx.coroutines.delay
import netdata.NetData

class HomepagePrinoLiaGiftDetailPresenter : BasePresenterImp<GiftDetailContract.GiftDetailViewApi>(),
    GiftDetailContract.GiftDetailPresenterApi {

    override fun requestGiftDetail(userId: String, giftId: Int) {
        doOnCoroutine {
            // Waits 500 ms before the request, so each detail load starts at least half a second
            // after the call.
            delay(500)
            when (val result = NetData.User.getGiftInfo(userId, giftId)) {
                is ApiResult.Success -> {
                    showLoadSuccess()
                    loadSuccess = true
                    mView?.showGiftDetail(result.data)
                }

                is ApiResult.Failure -> {
                    showLoadFailure(result.error.message)
                    showToast(result.error.message)
                }
            }
        }
    }

    override fun requestCollectRank(userId: String) {
        doOnCoroutine {
            showLoading()
            val result = NetData.Room.getInteractingRoom(userId)
            // Loading is hidden before branching, so it is dismissed on success and on failure
            // alike.
            hidLoading()
            when (result) {
                is ApiResult.Success -> {
                    val roomId = result.data.roomInfo?.roomId
                    // A success whose room info or room id is null or empty is handled like the
                    // not-in-room failure below.
                    if (roomId.isNullOrEmpty()) {
                        ToastHelper.showShortRes(R.string.user_not_go_into_room)
                        return@doOnCoroutine
                    }
                    mView?.openRoom(roomId)
                }

                is ApiResult.Failure -> {
                    // Only this error code reuses the not-in-room string; any other failure shows
                    // the server message.
                    if (result.error.code == 12040) { // 未进房
                        ToastHelper.showShortRes(R.string.user_not_go_into_room)
                    } else {
                        showToast(result.error.message)
                    }
                }
            }
        }
    }
}
