package com.solvotec.user.anti_harass

import app.api.AppMemoryCache
import com.solvotec.commonbase.base.BasePresenterImp
import netdata.NetData
import app.common.flow.ApiResult

/**
 * 防騷擾/私訊
 */
class AntiHarassPresenter : BasePresenterImp<AntiHarassContract.ViewContract>(),
    AntiHarassContract.PresenterContract {
    override fun setPreventHarass(isCheck: Boolean, directMessageIndex: Int, momentIndex: Int) {
        doOnCoroutine {
            val resp = NetData.User.setPreventHarass(
                if (isCheck) 1 else 0,
                directMessageIndex,
                momentIndex
            )
            // A successful save triggers a reload, so the view gets the server's status and a
            // fresh expiry. A failed save shows the error and reloads, so the view returns to
            // the saved status.
            if (resp is ApiResult.Success) {
                getPreventHarass()
            } else if (resp is ApiResult.Failure) {
                showToast(resp.exception.message ?: "")
                getPreventHarass()
            }
        }
    }

    override fun getPreventHarass() {
        doOnCoroutine {
            when (val result = NetData.User.getPreventHarassSettings()) {
                is ApiResult.Failure -> showToast(result.exception.message ?: "")
                is ApiResult.Success -> {
                    val data = result.data
                    // The data is cached before the view is told. It stays cached even when mView
                    // is null and the view gets nothing.
                    AppMemoryCache.setListener(data)
                    mView?.onPreventHarassDataLoaded(data)
                }
            }
        }
    }
}
