/*
 * Contract for the homepage VIP dialog, in which the view calls loadData on the presenter and
 * receives a VipPrivilegeTableInfo back through showHomepage.
 */
package com.solvotec.user.vip.homepage

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model.VipPrivilegeTableInfo

interface HomepageContract {
    interface Presenter : MvpPresenter<View2> {
        fun loadData()
    }

    interface View2 : BaseView {
        fun showHomepage(data: VipPrivilegeTableInfo)
    }
}
