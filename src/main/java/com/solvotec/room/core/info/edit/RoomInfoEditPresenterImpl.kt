/*
 * Each presenter method runs its request in doOnCoroutine, calls one NetData.Room endpoint and
 * branches on ApiResult.Failure. Failures end in a toast or a view prompt, and successes go to the
 * view through mView, so nothing is delivered while mView is null. getRoomTypeAndTag also reads
 * and refills the room-type cache kept by RoomHelper.
 */
package com.solvotec.room.core.info.edit

import app.common.flow.ApiResult
import app.helper.SpHelper
import app.model.RoomAnnouncementData
import app.model.RoomTypeWithTagInfo
import app.room.video.RoomHelper
import com.solvotec.commonbase.base.BasePresenterImp
import netdata.NetData

class RoomInfoEditPresenterImpl : BasePresenterImp<RoomInfoEditContract.RoomInfoEditView>(),
    RoomInfoEditContract.RoomInfoEditPresenter {

    override fun updateTag(tagId: Int, typeId: Int) {
        doOnCoroutine {
            val tagResult = NetData.Room.setInterestTag(tagId)
            if (tagResult is ApiResult.Failure) {
                // The error code picks the reaction: 14010 hands the server message to the view,
                // 16006 toasts and opens the VIP charge dialog with source "24", 16007 shows
                // cached noble privilege data, and any other code only toasts.
                when (tagResult.error.code) {
                    14010 -> {
                        // A null 14010 message shows nothing and ends the coroutine, as the shared
                        // return below would.
                        tagResult.error.message?.let {
                            mView?.showFailureMessage(it)
                        } ?: return@doOnCoroutine
                    }
                    16006 -> {
                        showToast(tagResult.error.message)
                        mView?.showChargeVipDialog("24")
                    }
                    16007 -> {
                        // Falls back to a toast when SpHelper holds no privilege data.
                        SpHelper.getGamingNoblePrivilege().let {
                            if (it == null)
                                showToast(tagResult.error.message)
                            else
                                mView?.showNoblePrivilege(it)
                        }
                    }
                    else ->  showToast(tagResult.error.message)
                }
                // Every failure stops here, so onTagUpdated is reported only after the tag was
                // set.
                return@doOnCoroutine
            }
            mView?.onTagUpdated(tagId, typeId)
        }
    }

    override fun loadRoomAnnouncement() {
        doOnCoroutine {
            val result = NetData.Room.getRoomAnnouncement()
            if (result is ApiResult.Failure) {
                showToast(result.error.message)
            } else {
                // The payload is cast as nullable, so a null body reaches showAnnouncement as
                // null.
                val data = result.data as RoomAnnouncementData?
                mView?.showAnnouncement(data)
            }
        }
    }

    override fun changeRoomVisibility(roomId: String, permission: Int) {
        doOnCoroutine {
            showLoading()
            val result = NetData.Room.setRoomPermission(roomId, permission)
            if (result is ApiResult.Failure) {
                hidLoading()
                showToast(result.error.message)
            } else {
                hidLoading()
                mView?.onVisibilityChanged(permission)
            }
        }
    }

    override fun getRoomTypeAndTag(mRoomTypeId: Int?, mRoomTagId: Int?) {
        // Cached room types are enough when both ids are already known
        if (RoomHelper.getRoomTypes().isNotEmpty() && mRoomTypeId != null && mRoomTagId != null) {
            // Answers on the caller's thread without starting a coroutine or a request.
            mView?.onTagUpdated(mRoomTagId, mRoomTypeId)
            return
        }
        doOnCoroutine {
            val result = NetData.Room.getRoomTypeList()
            // A failed fetch ends quietly, with no toast and no onTagUpdated call.
            if (result is ApiResult.Failure) return@doOnCoroutine
            val typeList = result.data as RoomTypeWithTagInfo
            // The cache is refilled even when both ids were supplied.
            RoomHelper.setRoomTypes(typeList.roomTypesValue)
            if (mRoomTypeId != null && mRoomTagId != null) {
                mView?.onTagUpdated(mRoomTagId, mRoomTypeId)
                return@doOnCoroutine
            }
            // Without both ids, the first type and its first tag become the default. For example,
            // types [A with tags t1, t2; B] give onTagUpdated(t1.id, A.id), while an empty type
            // list or an empty first tag list reports nothing.
            val typeInfo = typeList.roomTypesValue.firstOrNull() ?: return@doOnCoroutine
            val tagInfo = typeInfo.tagList.firstOrNull() ?: return@doOnCoroutine
            mView?.onTagUpdated(tagInfo.id, typeInfo.id)
        }
    }

}
