/*
 * Runs the dialog's network calls in coroutines and reports the results back through the view.
 * Submission shows a loading indicator and tells the view only on success, while a failure toasts
 * the error and leaves the dialog open. The limit lookup turns the user-data response into a
 * ModifyUserDataLimit for showLimit.
 */
package com.solvotec.room.core.info.edit.announcement

import com.solvotec.commonbase.base.BasePresenterImp
import app.common.flow.ApiResult
import kotlinx.coroutines.delay
import app.model.ModifyUserDataLimit
import com.solvotec.commonbase.dao.resp.RoomData
import net.data.UserData

class EditRoomAnnouncementPresenter :
    BasePresenterImp<EditRoomAnnouncementContract.View2>(), EditRoomAnnouncementContract.Presenter {
    override fun submitAnnouncement(announcement: String) {
        doOnCoroutine {
            showLoading()
            when (val result = RoomData.submitRoomAnnouncement(announcement)) {
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(result.exception.message)
                }

                is ApiResult.Success -> {
                    // On success, the loading indicator stays up for another 500 ms before it is
                    // hidden and the view is told.
                    delay(500)
                    hidLoading()
                    mView?.onSubmitted()
                }
            }
        }
    }

    override fun loadModifyLimit(type: Int) {
        doOnCoroutine {
            when (val result = UserData.updateMsgSettings(type)) {
                is ApiResult.Failure -> showToast(result.exception.message)
                is ApiResult.Success -> mView?.showLimit(
                    ModifyUserDataLimit(
                        result.data.isEnabled,
                        result.data.message
                    )
                )
            }
        }
    }
}
