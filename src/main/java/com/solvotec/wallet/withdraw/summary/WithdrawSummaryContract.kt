/*
 * Links the withdrawal summary screen to its presenter, which loads one summary and hands it to
 * showSummary on success.
 */
package com.solvotec.wallet.withdraw.summary

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.WithdrawSummary

interface WithdrawSummaryContract {

    interface SummaryView : BaseView {
        //展示提现界面
        fun showSummary(withdrawSummary: WithdrawSummary)
    }

    interface SummaryPresenter : MvpPresenter<SummaryView> {
        //加载提现概要
        fun loadWithdrawSummary()
    }

}
