/*
 * Declares the view and presenter pair for editing a room announcement: the presenter submits text
 * and loads an edit limit, and the view shows the results.
 */
package com.solvotec.room.core.info.edit.announcement

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model.ModifyUserDataLimit

class EditRoomAnnouncementContract {

    interface View2 : BaseView {
        fun onSubmitted()
        fun showLimit(limitData: ModifyUserDataLimit)
    }

    interface Presenter : MvpPresenter<View2> {
        fun submitAnnouncement(announcement: String)
        fun loadModifyLimit(type: Int)
    }
}
