/*
 * Loads the hobby catalog and saves the user's choice through network calls run in coroutines.
 * getHobbiesData indexes the preselected hobbies by id and fetches the catalog. It sets each
 * item's checked flag by id lookup, passes the list to the view and marks the load as finished.
 * updateHobbies copies the selection into a list and sends it as a profile update, or sends a
 * clear request when nothing is selected. Each outcome hides the loader, then shows the error or
 * notifies the view.
 */
package com.solvotec.user.edit.hobbies

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.HobbiesInfo
import net.NetData

/**
 * 修改爱好Presenter
 */
class UpdateHobbiesPresenter : BasePresenterImp<UpdateHobbiesContract.HobbiesView>(), UpdateHobbiesContract.HobbiesPresenter {
    override fun updateHobbies(hobbesMap: Map<Int, HobbiesInfo>) {
        // Loading starts before the coroutine is launched, and each of the four result branches
        // below hides it.
        showLoading()
        val values = arrayListOf<HobbiesInfo>()
        values.addAll(hobbesMap.values)
        val params = mapOf(
            "hobbes" to values,
        )
        doOnCoroutine {
            if (hobbesMap.isNotEmpty()) {
                when (val result = NetData.updateInfo(params)) {
                    is ApiResult.Failure -> {
                        hidLoading()
                        showToast(result.exception.message ?: "")
                    }
                    is ApiResult.Success -> {
                        hidLoading()
                        mView?.onSaveSuccess()
                    }
                }
            } else {
                // An empty selection is saved through this separate clear request rather than by
                // sending an empty list.
                when (val result = NetData.User.clearUserInfo(2)) {
                    is ApiResult.Failure -> {
                        hidLoading()
                        showToast(result.exception.message ?: "")
                    }
                    is ApiResult.Success -> {
                        hidLoading()
                        mView?.onSaveSuccess()
                    }
                }
            }
        }
    }

    override fun getHobbiesData(checkedHobbiesData: List<HobbiesInfo>?) {
        val checkedHobbies = linkedMapOf<Int, HobbiesInfo>()
        checkedHobbiesData?.map {
            checkedHobbies[it.id] = it
        }
        doOnCoroutine {
            when (val result = NetData.Config2.getHobby()) {
                is ApiResult.Failure -> {
                    showToast(result.exception.message ?: "")
                    showLoadFailure(result.exception.message ?: "")
                }
                is ApiResult.Success -> {
                    val hobbies = result.data
                    hobbies.list?.map {
                        it.checked = (checkedHobbies[it.id] != null)
                    }
                    mView?.showHobbies(hobbies.list)
                    showLoadSuccess()
                }
            }
        }
    }
}
