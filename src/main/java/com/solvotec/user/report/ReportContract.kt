/*
 * Contract between the report screen and its presenter. The presenter fetches reasons per report
 * type and submits a report, optionally blocking the target. The view receives the reasons and is
 * told when the report succeeds.
 */
package com.solvotec.user.report

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model.VoteOptionsResponse.VoteOption

interface ReportContract {

    interface ReportPresenterContract : MvpPresenter<ReportViewContract> {

        fun getReportConfig(reportType: Int)

        fun report(reportTargetId: String, reasonId: Int, remark: String, reportType: Int, isBlock: Boolean)
    }

    interface ReportViewContract : BaseView {

        fun showReportConfigs(configs: java.util.ArrayList<VoteOption>)

        fun onReportSuccess()
    }
}
