/*
 * Pairs a view that receives avatar changes and update clicks with a presenter that saves avatars
 * and deletes history entries by id.
 */
package com.solvotec.user.edit.avatar

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

class AvatarContract {
    interface View2 : BaseView {
        fun onAvatarChanged(avatar: String)
        fun onUpdateAvatarClicked()

    }

    interface Presenter : MvpPresenter<View2> {
        fun saveAvatar(avatar: String)
        fun deleteHistoryAvatar(id: Int)
    }
}
