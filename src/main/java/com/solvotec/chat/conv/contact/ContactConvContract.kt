package com.solvotec.chat.conv.contact

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

/**
 * Contract for the contact-list conversation screen (MVP interface).
 */
interface ContactConvContract {

    /**
     * The view only renders lists; the presenter assembles every ContactConvItem.
     */
    interface View2 : BaseView {
        fun showConvData(list: List<ContactConvItem>)
    }

    interface Presenter : MvpPresenter<View2> {
        fun initConvData()
    }
}
