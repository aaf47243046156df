/*
 * Declares empty MVP contract interfaces that bind the existing-room dialog to its presenter.
 */
package com.solvotec.room.create.exist

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface CreateRoomFromExistContract {
    interface View2 : MvpPresenter<Presenter> {

    }

    interface Presenter : BaseView {

    }
}
