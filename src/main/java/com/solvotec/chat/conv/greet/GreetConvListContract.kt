/*
 * Declares the view and presenter pair for the greeting list: the view supplies the greeted users
 * and shows scheduled greeting days and counts.
 */
package com.solvotec.chat.conv.greet

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface GreetConvListContract {
    interface GreetConvListView : BaseView {
        fun getGreetList(): List<String>?
        fun showGreetNum(scheduleDays: Int, scheduleCount: Int)
    }

    interface GreetConvListPresenterApi : MvpPresenter<GreetConvListView> {
        fun refreshGreetNum()

        fun checkGreetUsers()
    }
}
