package com.solvotec.room.host

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.RoomMember

interface RoomMemberManageContract {
    interface RoomMemberView : BaseView {
        fun closeDialog()

        fun hideDialog()

        fun showMemberInfo(roomMember: RoomMember)
    }

    interface RoomMemberPresenter : MvpPresenter<RoomMemberView> {

        /**
         * Called before loadMemberInfo, so the presenter holds the room id before any member action.
         */
        fun init(roomId: String)

        /**
         * shareIdentity may be null when the dialog was opened without one.
         */
        fun loadMemberInfo(memberIdentity: String, shareIdentity: String?)

        /**
         * isScreenSharing defaults to false; only the mike action passes it.
         */
        fun closeCameraOrMike(isCamera: Boolean, isScreenSharing: Boolean = false)

        fun hostRoleManage(host: Boolean)

        fun inviteInteract()

        fun finishInteract()

        fun kickOut()

        fun stopScreenShare(roomId: String)

    }
}
