/*
 * Declares the view and presenter roles for the delete-account reason page: the presenter loads
 * reasons and deletes, and the view shows the results.
 */
package com.solvotec.user.account.delete

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model.VoteOptionsResponse

interface DeleteAccountContract {
    interface View2 : BaseView {

        /**
         * Called with the server's reason options once loadReasons succeeds.
         */
        fun showReasons(reasons: ArrayList<VoteOptionsResponse.VoteOption>)
        fun showDeleteConfirmDialog()

    }

    interface Presenter : MvpPresenter<View2> {

        fun loadReasons()

        fun deleteAccount(reason: String)

    }
}
