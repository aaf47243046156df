/*
 * Sends a relation symbol gift through the network layer inside a coroutine, with a loading
 * indicator around the request. Both outcomes toast a message, and only a success passes the
 * returned data to the attached view.
 */
package com.solvotec.room.core.gift.relation.confirm

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import netdata.NetData

class ConfirmSendRelationSymbolPresenter : BasePresenterImp<ConfirmSendRelationSymbolContract.View2>(), ConfirmSendRelationSymbolContract.Presenter {

    override fun sendRelationSymbol(userId: String, propId: Int, relatedUserId: String, relationId: Int, count: Int) {
        doOnCoroutine {
            showLoading()
            val result = NetData.Room.usePropGift(userId, propId, relatedUserId, relationId, count)
            hidLoading()
            when (result) {
                is ApiResult.Success -> {
                    showToast(result.data.message)
                    // The safe call drops the result when no view is attached.
                    mView?.onResult(result.data)
                }

                is ApiResult.Failure -> {
                    showToast(result.exception.message)
                }
            }
        }
    }
}
