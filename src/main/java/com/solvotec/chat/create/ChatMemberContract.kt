/*
 * Defines the chooser's presenter and view pair: the presenter receives chosen users, optionally
 * with a target group id, and the view exposes group selection and page closing.
 */
package com.solvotec.chat.create

import app.chat.chosen.ChatChosenConvUserInfo
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface ChatMemberContract {

    interface Presenter: MvpPresenter<View2> {
        fun showChosenUsers(chosenUsers: List<ChatChosenConvUserInfo>)

        fun showChosenUsersInGroup(groupId: String, chosenUsers: List<ChatChosenConvUserInfo>)
    }

    interface View2 : BaseView {
        fun onGroupSelected(groupNumber: String, name: String)

        fun closePage()
    }

}
