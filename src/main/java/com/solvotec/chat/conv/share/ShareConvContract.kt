/*
 * Declares the share-list contract, in which the presenter loads conversations and passes them to
 * the view to display.
 */
package com.solvotec.chat.conv.share

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface ShareConvContract {
    interface View2 : BaseView {
        fun showConvList(data: List<ConversationItem>)
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadConvList()
    }
}
