/*
 * Declares the view and presenter contract for using a love decoration prop: the presenter takes
 * the use request, and the view receives the result.
 */
package com.solvotec.room.core.gift.relation_prop

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model.PropUseResult

class LoveDecoratePropContract {
    interface View2 : BaseView {
        fun showResult(result: PropUseResult)
    }

    interface Presenter : MvpPresenter<View2> {
        fun useProp(userId: String, propId: Int, relatedUserId: String, relationId: Int, count: Int)
    }
}
