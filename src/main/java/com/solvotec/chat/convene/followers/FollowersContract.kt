/*
 * Splits the followers list into a presenter that tracks invited identities and loads pages, and a
 * view that shows them.
 */
package com.solvotec.chat.convene.followers

import app.roominvite.InviteFollowerItemState
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface FollowersContract {

    interface Presenter : MvpPresenter<View2> {

        fun addIdentity(identity: String)

        fun addIdentities(ids: Set<String>)

        fun loadFollowers(isRefresh: Boolean)
    }

    interface View2 : BaseView {

        /**
         * notMore is true when this page was the last one.
         */
        fun showFollowers(data: List<InviteFollowerItemState>, isRefresh: Boolean, notMore: Boolean)

        fun finishLoadMore()
    }
}
