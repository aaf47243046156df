/*
 * Declares the contract for editing a room's info. The presenter takes tag, announcement,
 * visibility and type-and-tag requests, and the view receives their outcomes, including failure
 * text, a VIP charge dialog and a noble privilege prompt.
 */
package com.solvotec.room.core.info.edit

import app.model.RoomAnnouncementData
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.AppConfigGameNoblePrivilege

class RoomInfoEditContract {
    interface RoomInfoEditPresenter : MvpPresenter<RoomInfoEditView> {
        fun updateTag(tagId: Int, typeId: Int)
        fun loadRoomAnnouncement()
        fun changeRoomVisibility(roomId: String, permission: Int)
        /**
         * Either id may be null; the presenter then picks defaults from the room type list.
         */
        fun getRoomTypeAndTag(mRoomTypeId: Int?, mRoomTagId: Int?)
    }

    interface RoomInfoEditView : BaseView {
        fun showAnnouncement(announcementData: RoomAnnouncementData?)
        fun onVisibilityChanged(permission: Int)
        fun showNoblePrivilege(privilegeData: AppConfigGameNoblePrivilege)
        fun onTagUpdated(tagId: Int, typeId: Int)
        fun showFailureMessage(failureMsg: String)
        fun showChargeVipDialog(source: String)
    }
}
