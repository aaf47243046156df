/*
 * Pairs a paged fans-list view with its presenter: the presenter loads pages for a group id and
 * reports rows, the end flag or a failure back.
 */
package com.solvotec.chat.create.fans

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import netdata.FansWithContactInfo

interface ChatChoseFansContract {
    interface View2 : BaseView {
        fun showFans(data: MutableList<FansWithContactInfo>, isRefresh: Boolean, notMore: Boolean)
        fun showLoadError()
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadFans(groupId: String, isRefresh: Boolean)
    }
}
