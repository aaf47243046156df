/*
 * Pairs the relation page's view and presenter. The presenter loads relation data for a user id or
 * sends a relation request. The view receives the card list and flags, or opens invite or detail
 * screens.
 */
package com.solvotec.user.homepage.relation

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.user.mine.relation.RelationCardState

interface RelationContract {

    interface View2: BaseView {
        fun showRelationStates(hasRelationWithMe: Boolean, itemStates: List<RelationCardState>, canOpenManor: Boolean)

        fun openInvite(inviteId: Int)

        fun openRelationDetail()
    }

    interface Presenter: MvpPresenter<View2> {
        fun loadRelationData(userId: String?)

        fun requestRelation(id: String)
    }
}
