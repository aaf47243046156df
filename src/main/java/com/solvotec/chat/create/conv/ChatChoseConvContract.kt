/*
 * MVP contract for picking conversations: the presenter loads them for a group id, and the view
 * receives the resulting item states.
 */
package com.solvotec.chat.create.conv

import chat.choose.ChatChooseConvItemUIState
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface ChatChoseConvContract {
    interface Presenter : MvpPresenter<ChatChoseConvView> {
        fun loadConversations(groupId: String)
    }

    interface ChatChoseConvView : BaseView {
        fun showConversations(data: List<ChatChooseConvItemUIState>)
    }
}
