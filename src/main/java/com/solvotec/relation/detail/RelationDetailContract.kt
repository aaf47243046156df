/*
 * Declares the relation detail screen's view and presenter pair: each presenter action reports
 * back through one or more of the view's show methods or its loading and error states. Handling of
 * a relation's termination and of love manor invites is split between these two interfaces.
 */
package com.solvotec.relation.detail

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.RelationDetail

interface RelationDetailContract {

    interface RelationDetailView :BaseView{

        fun showRelationDetail(relationDetail:RelationDetail)

        /**
         * All flags default to false, so a caller passes only the one that applies and leaves the
         * rest off.
         */
        fun showFinishApplyDialog(existFinishRelationApply:Boolean = false,existLoveManorInvite:Boolean = false,selfApplyLoveManor:Boolean = false)

        fun showApplySent()

        fun showTerminateSent()

        fun showTerminateSuccess()

    }

    interface RelationDetailActions :MvpPresenter<RelationDetailView>{

        fun getRelationInfo(targetUserId: String?, userRelationId :Int? , showLoading:Boolean)

        fun checkExistLoveManorInvite(relationId:Int)

        fun applyTerminateRelation(userRelationId: Int,isApply: Boolean)

        fun confirmTerminateRelation(userRelationId: Int)
    }
}
