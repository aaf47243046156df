/*
 * Pairs a view that receives a prop-use result with a presenter that submits the use for a user,
 * prop, related user, relationship and count.
 */
package com.solvotec.room.core.gift.relation_prop

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model.PropUseResult

class RelationDecoratePropContract {
    interface View : BaseView {
        fun showResult(result: PropUseResult)
    }

    interface Presenter : MvpPresenter<View> {
        fun useProp(userId: String, propId: Int, relatedUserId: String, relationId: Int, count: Int)
    }
}
