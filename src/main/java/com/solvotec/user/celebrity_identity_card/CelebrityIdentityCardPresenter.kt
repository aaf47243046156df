/*
 * Fetches celebrity card info for one user inside doOnCoroutine and routes the ApiResult. A
 * failure clears loadSuccess and shows the exception message. A success switches to the loaded
 * state before passing the data to the view.
 */
package com.solvotec.user.celebrity_identity_card

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import net.NetData

class CelebrityIdentityCardPresenter : BasePresenterImp<CelebrityIdentityCardContract.View>(),
    CelebrityIdentityCardContract.Presenter {

    override fun loadCardInfo(userId: String) {
        doOnCoroutine {
            when (val result = NetData.User.getCelebCardInfo(userId)) {
                is ApiResult.Failure -> {
                    loadSuccess = false
                    showLoadFailure(result.exception.message)
                }
                is ApiResult.Success -> {
                    showLoadSuccess()
                    // With no view attached, the safe call skips this and the loaded data is
                    // dropped.
                    mView?.showCardInfo(result.data)
                }
            }
        }
    }
}
