/*
 * Pairs the end-of-call dialog's two sides: View2 loads a room by id and Presenter receives a
 * CallFinishData.
 */
package com.solvotec.call.finish

import app.model.CallFinishData
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface CallFinishContract {

    interface View2 : MvpPresenter<Presenter> {
        fun loadRoom(roomId: String)
    }

    interface Presenter : BaseView {
        fun bindData(data: CallFinishData)
    }
}
