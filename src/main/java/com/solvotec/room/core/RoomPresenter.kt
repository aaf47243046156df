/*
 * Sends one network request built from two strings, showing a loading indicator while it runs, and
 * reports the result as a toast.
 */
package com.solvotec.room.core

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.room.R
import netdata.NetData

class RoomPresenter : BasePresenterImp<RoomCoreContract.RoomTagView>(), RoomCoreContract.RoomTagPresenter {
    override fun showRoomTag(s: String?, id: String?) {
        // If either value is null or empty, the method returns before any loading or request.
        if (s.isNullOrEmpty() || id.isNullOrEmpty()) {
            return
        }
        doOnCoroutine {
            showLoading()
            val response = NetData.Room.agreeInteract(s, id)
            hidLoading()
            if (response is ApiResult.Failure) {
                showToast(response.error.message ?: "")
            } else {
                // Any result that is not ApiResult.Failure counts as success.
                showToast(R.string.open_room_tag)
            }
        }
    }


}
