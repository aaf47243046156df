/*
 * Loads the hobby list from the network and passes it to the view, then sends the user's checked
 * hobbies as a profile update and asks the view to go home on success. Both calls run inside
 * base-presenter coroutine helpers and branch on ApiResult.
 */
package com.solvotec.login.hobbies

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.HobbiesInfo
import netdata.NetData

class SelectHobbiesPresenter : BasePresenterImp<HobbiesContract.View2>(), HobbiesContract.Presenter {

    override fun loadHobbies() {
        runOnCoroutine {
        when (val result = NetData.Config2.getHobby()) {
            is ApiResult.Failure -> {
                showLoadFailure(result.exception.message)
                showToast(result.exception.message)
                // Returning here skips showLoadSuccess, so the view keeps its failure state.
                return@runOnCoroutine
            }
            is ApiResult.Success -> {
                mView?.showHobbies(result.data.list)
            }
        }
        showLoadSuccess()
        }
    }

    override fun saveHobbies(checkedHobbies: Map<Int, HobbiesInfo>?) {
        // A null or empty selection returns before showLoading, so no indicator is left to hide.
        if (checkedHobbies == null || checkedHobbies.isEmpty()) return
        showLoading()
        val list: ArrayList<HobbiesInfo> = arrayListOf()
        // Only the map values are sent; the Int keys are dropped.
        checkedHobbies.forEach { (_, u) ->
            list.add(u)
        }
        val params = createParams()
        params["hobbes"] = list
        doOnCoroutine {
            val result = NetData.updateInfo(params)
            // The indicator is hidden before branching, so it clears on both success and failure.
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    showToast(result.exception.message)
                }
                is ApiResult.Success -> {
                    mView?.toHome(true)
                }
            }
        }
    }

}
