/*
 * Defines the MVP pair for room sharing: the presenter shares room info to a target id and loads
 * the owner, while the view closes or takes an avatar.
 */
package com.solvotec.room.share

import app.room.LocalRoomShareInfo
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface ShareContract {
    interface Presenter : MvpPresenter<View2> {
        fun share(shareInfo: LocalRoomShareInfo?, id: String?, isGroup: Boolean)

        fun getRoomOwnerInfo(ownerId: String);
    }

    interface View2 : BaseView {
        fun dismiss()

        fun onAvatarChanged(avatar: String?)
    }
}
