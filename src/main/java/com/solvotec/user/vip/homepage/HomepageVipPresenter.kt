/*
 * Loads the VIP privilege list on a coroutine and gives it to the attached view, or passes the
 * failure's exception message to the view's error state.
 */
package com.solvotec.user.vip.homepage

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import netdata.NetData.VipApi

class HomepageVipPresenter : BasePresenterImp<HomepageContract.View2>(), HomepageContract.Presenter {


    /**
     * 加载数据
     */
    override fun loadData() {
        runOnCoroutine {
            when (val response = VipApi.getVipPrivilegeList()) {
                is ApiResult.Success -> {
                    // mView is nullable, so the update is skipped when no view is attached.
                    mView?.showHomepage(response.data)
                }
                is ApiResult.Failure -> {
                    mView?.showLoadSirError(response.exception.message)
                }
            }
        }
    }
}
