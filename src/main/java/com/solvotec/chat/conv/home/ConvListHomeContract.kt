/*
 * Declares the pair where the presenter checks group-creation permission and notifies the view
 * only when it is granted.
 */
package com.solvotec.chat.conv.home

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface ConvListHomeContract {
    interface ConvListHomeView : BaseView {
        fun onCreateGroupAllowed()
    }

    interface ConvListHomePresenterApi : MvpPresenter<ConvListHomeView> {
        fun checkCreateGroupPower()
    }
}
