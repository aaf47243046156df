/*
 * Pairs the group picker screen with its presenter, which fetches groups for a nullable id list
 * and reports back through showGroupList or showLoadError.
 */
package com.solvotec.chat.create.group

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.SupportBindGroupInfo

interface ChooseGroupContract {
    interface View2 : BaseView {
        fun showLoadError()
        fun showGroupList(list: List<SupportBindGroupInfo>, isRefresh: Boolean, isNotMore: Boolean)
    }

    interface Presenter : MvpPresenter<View2> {
        fun getGroupList(groupIdList : MutableList<String>?)
    }
}
