/*
 * Loads the room types for the interest tag picker and gives the view states built around the
 * current type and tag selection. Types cached in RoomHelper are used when there are any;
 * otherwise the list is fetched from the network, and the result decides between the loaded and
 * failure screens.
 */
package com.solvotec.room.tag

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.room.tag.RoomInterestTagContract.Presenter
import com.solvotec.room.tag.RoomInterestTagContract.View2
import app.common.flow.ApiResult
import net.NetData
import app.room.video.RoomHelper

class RoomInterestTagPresenter : BasePresenterImp<View2>(), Presenter {

    override fun getRoomTypeData(
        selectedTypeId: Int, selectedTagId: Int
    ) {
        doOnCoroutine {
        val cacheData = RoomHelper.getRoomTypes()
        // An empty cache counts as no cache, so the network is tried.
        if (cacheData.isNotEmpty()) {
            val roomTypes =
                RoomTypeWithTagStateCreator.createTypeStates(
                    cacheData,
                    selectedTypeId,
                    selectedTagId
                )
            mView?.showRoomTypes(roomTypes)
            showLoadSuccess()
        } else {
            when (val result = NetData.Room.getRoomTypeList()) {
                is ApiResult.Failure -> {
                    showToast(result.exception.message)
                    // After an earlier success only the toast is shown, so the content already on
                    // screen stays instead of being replaced by the failure state.
                    if (loadSuccess) {
                        return@doOnCoroutine
                    }
                    showLoadFailure(result.exception.message)
                }
                is ApiResult.Success -> {
                    loadSuccess = true
                    val roomTypes =
                        RoomTypeWithTagStateCreator.createTypeStates(
                            result.data.roomTypesValue, selectedTypeId, selectedTagId
                        )
                    mView?.showRoomTypes(roomTypes)
                    showLoadSuccess()
                }
            }
        }
    }
    }
}
