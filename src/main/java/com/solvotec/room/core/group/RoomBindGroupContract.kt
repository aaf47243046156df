/*
 * Declares the presenter and view pair for choosing a group to bind to a room. The view asks the
 * presenter to load pages of groups, select, bind, unbind or cancel, and the presenter answers
 * with list pages, the bound group, load errors or a close request.
 */
package com.solvotec.room.core.group

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.SupportBindGroupInfo

interface RoomBindGroupContract {

    interface Presenter : MvpPresenter<View2> {

        fun getGroupList(roomId: String, groupIdList: List<String>? = null)

        fun selectGroup(roomId: String, groupInfo: SupportBindGroupInfo)

        fun unbindGroup(roomId: String)

        fun bindGroup(roomId: String, groupId: String?)

        fun cancelBinding()
    }

    interface View2 : BaseView {

        fun showGroupList(
            list: List<SupportBindGroupInfo>,
            isRefresh: Boolean,
            isNotMore: Boolean,
        )

        fun closeDialog()

        fun setBoundGroup(groupInfo: SupportBindGroupInfo?)

        fun onLoadError()
    }
}
