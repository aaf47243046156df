/*
 * Defines the MVP contract for the blacklist screen: the view asks for pages and removals, and the
 * presenter answers through the three View callbacks.
 */
package com.solvotec.user.blacklist

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.UserInfo

interface BlacklistContract {

    interface Presenter : MvpPresenter<View> {
        fun removeFromBlacklist(identity: String, position: Int)
        /**
         * When isRefresh is omitted, it defaults to false, which requests the next page.
         */
        fun getBlacklistData(isRefresh: Boolean = false)
    }

    interface View : BaseView {
        fun onUserRemoved(identity: String, position: Int)
        fun showBlacklist(data: List<UserInfo>, isRefresh: Boolean, notMore: Boolean)
        fun showLoadFail()
    }
}
