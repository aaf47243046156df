/*
 * MVP contract for group editing: the view only has to close itself, and the presenter updates a
 * group's name, introduction or notice, or marks its notice read.
 */
package com.solvotec.chat.setting.group.edit

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface GroupEditContract {

    interface View2: BaseView {
        fun close()
    }

    interface Presenter : MvpPresenter<View2> {
        fun updateName(groupId: String, name: String)
        fun updateIntroduce(groupId: String, introduce: String)
        fun updateNotice(groupId: String, notice: String)
        fun setNoticeRead(groupId: String)
    }
}
