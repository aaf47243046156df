/*
 * Connects the red packet rain view to the room network calls, with each request run in a
 * coroutine through doOnCoroutine. Joining is fire and forget. Fetching the result shows a loading
 * state and hands the view a list or null. Opening a packet always reports back with the same code
 * it was given.
 */
package com.solvotec.room.rain

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.RedPacketStuff
import app.log.LogHelper
import netdata.NetData
import app.common.flow.ApiResult

class RedPacketRainPresenter : BasePresenterImp<RedPacketRainContract.View2>(),
    RedPacketRainContract.Presenter {

    override fun reportJoin(rainId: String?) {
        // With an empty or null id no request is made; only a warning is logged.
        if (rainId.isNullOrEmpty()) {
            LogHelper.logWarn("RedPacketRainPresenter", "reportJoinRedPacketRain rainId is null")
            return
        }

        doOnCoroutine {
            NetData.Room.joinRain(rainId)
        }
    }

    override fun getRainResult(rainId: String?) {
        if (rainId.isNullOrEmpty()) {
            // The view is still called with null, so it gets an answer even without a request.
            mView?.showRainResult(null)
            return
        }

        doOnCoroutine {
            showLoading()
            var result: List<RedPacketStuff>?
            val data = NetData.Room.getRainIncome(rainId)
            // On failure the exception message is toasted and the view gets null; otherwise it
            // gets the stuff list from the response.
            if (data is ApiResult.Failure) {
                showToast(data.exception.message)
                result = null
            } else {
                result = data.data.stuffList
            }
            // Loading is hidden on both paths before the view is called.
            hidLoading()
            mView?.showRainResult(result)
        }
    }

    override fun openRedPacket(rainId: String, code: String) {
        doOnCoroutine {
            val data = NetData.Room.openRain(rainId, code)
            // A failed request is reported as a miss, so the view always learns an outcome for
            // that code.
            if (data is ApiResult.Failure) {
                mView?.showOpenResult(code, false)
            } else if (data is ApiResult.Success) {
                mView?.showOpenResult(code, data.data.isHitResult)
            }
        }
    }
}
