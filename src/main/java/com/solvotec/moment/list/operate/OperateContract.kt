/*
 * Defines how the moment action dialog and its presenter talk to each other. The presenter takes
 * the moment, user, room or moment ids to act on, and the view gets result hooks for follow
 * changes, deletion, removal and opening a report.
 */
package com.solvotec.moment.list.operate

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.moment.list.MixMoment

interface OperateContract {
    interface View2 : BaseView {
        fun onFollowChanged(follow: Boolean)

        fun onDeleteDone()

        fun onRemoveDone()

        fun openReport()
    }

    interface Presenter : MvpPresenter<View2> {
        fun blockUser(userInfo: UserInfo?)

        fun reportMoment(mixMoment: MixMoment?)

        fun blockMoment(mixMoment: MixMoment)

        fun shareMoment(mixMoment: MixMoment)

        fun blockRoom(roomId: String?)

        fun hideMoment(momentId: Int)

        fun deleteMoment(momentId: Int)
    }
}
