/*
 * Pairs the match screen's view and presenter: CallMatchActivity implements View2 and receives
 * state, countdown, reward and call-connected callbacks. CallMatchPresenter serves the Presenter
 * side, an MvpPresenter bound to View2 that exposes loading, starting, exiting and refreshing
 * match info.
 */
package com.solvotec.call.match

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.CallInfo
import app.model.CallMatchInfo
import app.model.CallReceiveCardData

interface CallMatchContract {

    interface View2 : BaseView {

        fun onStopMatch()

        fun showMatchingState()

        fun showStartState()

        fun showMatchInfo(matchInfo: CallMatchInfo)

        fun openUrl(url: String?)

        fun onCallConnected(  callInfo: CallInfo)

        fun onFinishMatch()

        fun updateCountdown(second: Int)

        fun onRewardReceived(data: CallReceiveCardData)

        fun hideLoading3()
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadMatchInfo()

        fun startMatching()

        fun onExitMatch()

        fun init()

        fun leaveRoom(roomId: String)

        fun refreshInfo()
    }
}
