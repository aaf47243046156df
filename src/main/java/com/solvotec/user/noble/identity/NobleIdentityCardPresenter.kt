/*
 * Fetches the noble identity card inside the base presenter's coroutine and reports back. A
 * Failure shows the load-failure state with the exception message; any other result shows success
 * and hands the data to the view.
 */
package com.solvotec.user.noble.identity

import com.solvotec.commonbase.base.BasePresenterImp
import net.NetData
import app.common.flow.ApiResult

class NobleIdentityCardPresenter : BasePresenterImp<NobleIdentityCardContract.View2>(), NobleIdentityCardContract.Presenter {

    override fun loadCardInfo(userId: String) {
        doOnCoroutine {
            when (val result = NetData.User.getNobleIdentityCard(userId)) {
                is ApiResult.Failure -> {
                    showLoadFailure(result.exception.message)
                }

                else -> {
                    showLoadSuccess()
                    // If the view has already detached, mView is null and the data is dropped.
                    mView?.showCardInfo(result.data)
                }
            }
        }
    }
}
