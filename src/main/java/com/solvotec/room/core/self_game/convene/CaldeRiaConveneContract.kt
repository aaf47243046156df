/*
 * Declares the convene screen's two roles: the presenter acts on a room id and reports back loaded
 * counts, a finished convene or one invited identity to the view.
 */
package com.solvotec.room.core.self_game.convene

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface CaldeRiaConveneContract {

    interface ConveneView : BaseView {
        fun onConveneDataLoaded(totalConveneCount: Int, remainConveneCount: Int, invitedIds: Set<String>)
        fun onConveneSuccess()
        fun onFriendInvited(identity: String)
    }

    interface ConvePresenter : MvpPresenter<ConveneView> {
        fun loadConveneData(roomId: String)
        fun startConvene(roomId: String)
        fun inviteFriend(roomId: String, identity: String)
    }
}
