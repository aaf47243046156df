/*
 * Fetches one page of groups in a coroutine and routes the result to the picker view. Whether any
 * load has succeeded decides if a failure replaces the whole screen or only fails the load-more
 * footer.
 */
package com.solvotec.chat.create.group

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import net.NetData

class ChooseGroupPresenter :
    BasePresenterImp<ChooseGroupContract.View2>(),
    ChooseGroupContract.Presenter {

    override fun getGroupList(groupIdList : MutableList<String>?) {
        doOnCoroutine {
            when (val groupListResult = NetData.getSimpleGroupList(groupIdList ?: emptyList())) {
                is ApiResult.Failure -> {
                    // The toast is shown on every failure, before the error state is chosen.
                    showToast(groupListResult.exception.message)
                    // loadSuccess is set on the first success, so later failures only fail the
                    // load-more footer instead of showing a full-screen error.
                    if (loadSuccess) {
                        mView?.showLoadError()
                    } else {
                        showLoadFailure(groupListResult.exception.message)
                    }
                }
                is ApiResult.Success -> {
                    val data = groupListResult.data
                    loadSuccess = true
                    // groupIdList == null marks the reply as a refresh, and a null groupList is
                    // passed on as an empty list.
                    mView?.showGroupList(data.groupList ?: emptyList(), groupIdList == null, data.isLastPage())
                    showLoadSuccess()
                }
            }
        }
    }
}
