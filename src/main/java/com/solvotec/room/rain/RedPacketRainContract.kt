/*
 * Declares the contract for a red packet rain screen: the presenter receives rain ids and packet
 * codes, and answers through the view's two result callbacks.
 */
package com.solvotec.room.rain

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.RedPacketStuff

interface RedPacketRainContract {

    interface Presenter : MvpPresenter<View2> {
        fun reportJoin(rainId: String?)
        fun getRainResult(rainId: String?)
        fun openRedPacket(rainId: String, code: String)
    }

    interface View2 : BaseView {
        fun showRainResult(data: List<RedPacketStuff>?)
        /**
         * The code is echoed back so the view can match the reply to the tapped packet.
         */
        fun showOpenResult(code: String, isHit: Boolean)
    }
}
