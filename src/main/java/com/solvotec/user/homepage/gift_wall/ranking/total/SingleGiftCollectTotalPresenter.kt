/*
 * Fetches the gift rank inside a coroutine and sends either the failure message or the item list
 * to the attached view.
 */
package com.solvotec.user.homepage.gift_wall.ranking.total

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import netdata.NetData

class SingleGiftCollectTotalPresenter : BasePresenterImp<SingleGiftCollectTotalContract.View2>(),
    SingleGiftCollectTotalContract.Presenter {

    override fun loadRank(userId: String, giftId: Int) {
        doOnCoroutine {
            val resp = NetData.User.getGiftRank(userId, giftId)
            if (resp is ApiResult.Failure) {
                showLoadFailure(resp.exception.message)
                showToast(resp.exception.message)
            } else {
                showLoadSuccess()
                loadSuccess = true
                // mView is null once the view has detached, so a late result is dropped.
                mView?.showList(resp.data.items)
            }
        }
    }
}
