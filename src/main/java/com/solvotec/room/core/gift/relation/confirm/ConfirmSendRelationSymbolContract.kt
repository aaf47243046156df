/*
 * Declares the presenter call that sends a relation symbol prop for two users with a relation id
 * and count, and the view callback that receives the PropUseResult.
 */
package com.solvotec.room.core.gift.relation.confirm

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model.PropUseResult

interface ConfirmSendRelationSymbolContract {
    interface Presenter : MvpPresenter<View2> {
        fun sendRelationSymbol(
            userId: String,
            propId: Int,
            relatedUserId: String,
            relationId: Int,
            count: Int
        )
    }

    interface View2 : BaseView {
        fun onResult(result: PropUseResult)
    }
}
