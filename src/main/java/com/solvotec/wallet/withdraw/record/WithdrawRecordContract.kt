/*
 * Links the withdrawal record screen to its presenter: fetchRecords defaults to a refresh, and the
 * view gets either a page with refresh and end flags or a failure.
 */
package com.solvotec.wallet.withdraw.record

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model.WithdrawRecordInfo

interface WithdrawRecordContract {

    interface RecordView : BaseView {
        fun showRecords(data: List<WithdrawRecordInfo>, isRefresh: Boolean, notMore: Boolean)
        fun onRequestFailed()
    }

    interface RecordPresenter : MvpPresenter<RecordView> {
        fun fetchRecords(isRefresh: Boolean = true)
    }

}
