/*
 * Pairs a presenter that sets or deletes a user's alias, optionally following first, with a view
 * that finishes with the resulting alias.
 */
package com.solvotec.user.alias

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface EditUserAliasContract {

    interface Presenter : MvpPresenter<View2> {
        fun setAlias(userId: String, alias: String, follow: Boolean)

        fun deleteAlias(userId: String)
    }

    interface View2: BaseView {
        fun finishWithAlias(alias: String)
    }
}
