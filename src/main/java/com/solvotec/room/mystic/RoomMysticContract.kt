/*
 * MVP contract for the room's mystic features. The view renders the manage state, opens and closes
 * the mystic panel and shows a seat number. The presenter handles host management, appearing in a
 * room, role updates, camera, microphone and screen-share control, interaction requests and
 * loading mysterious-user info.
 */
package com.solvotec.room.mystic

import app.room.mystic.RoomMysticManageUIState
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface RoomMysticContract {
    interface RoomOperatorView : BaseView {
        fun renderManageState(roomMysticManageUIState: RoomMysticManageUIState)
        fun showMysticPanel()
        fun dismissPanel()
        fun updateSeatNumber(num: String)
    }

    interface RoomOperator : MvpPresenter<RoomOperatorView> {
        fun hostRoleManage(isHost: Boolean, identity: String)

        fun appearNow(roomId: String?)

        fun onRoleUpdated(roomId: String?, role: Int?)

        /**
         * isScreenSharing defaults to false, so callers that pass only the camera flag and
         * identity are asking about camera or microphone.
         */
        fun closeCameraOrMike(isCamera: Boolean, isScreenSharing: Boolean = false, identity: String)

        fun inviteInteract(identity: String)

        fun curious(targetIdentity: String)

        fun finishInteract(identity: String)

        fun stopScreenShare(roomId: String)

        fun loadMysteriousManInfo(memberIdentity: String, operatorIdentity: String?)
    }
}
