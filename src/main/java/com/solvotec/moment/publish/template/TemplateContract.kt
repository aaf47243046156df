/*
 * Defines the template screen's contract: the presenter loads by relationship id, and the view
 * receives the resulting RelationDetail.
 */
package com.solvotec.moment.publish.template

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.RelationDetail

interface TemplateContract {

    interface TemplateView : BaseView {

        fun showRelationDetail(relationDetail: RelationDetail)
    }

    interface TemplatePresenter : MvpPresenter<TemplateView> {

        fun loadTemplate(relationshipId: Int)
    }
}
