/*
 * Contract between the fans list fragment and its presenter. getFansData defaults to a refresh,
 * which restarts from page 1; passing false loads the next page.
 */
package com.solvotec.user.contact.fans

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.UserInfo

interface FansContract {
    interface View2 : BaseView {
        /**@param notMore [true]-没有更多数据了*/
        fun showFansData(data: List<UserInfo>, isRefresh: Boolean, notMore: Boolean)
        fun stopLoading()
    }

    interface Presenter : MvpPresenter<View2> {
        fun getFansData(isRefresh: Boolean = true)
    }
}
