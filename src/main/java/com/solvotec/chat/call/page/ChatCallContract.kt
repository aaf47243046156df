package com.solvotec.chat.call.page

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface ChatCallContract {

    interface View2:BaseView{

        fun showPromptTip(source:String)
        fun showShareInfo(sharedNickname:String,keepShareOperateId:String)

        fun showCallError(source:Int)

        fun onHangUpSuccess()

        fun onKeepDurationSuccess()

    }

    interface Presenter: MvpPresenter<View2> {

        /**
         * agree is the user's reply to the share offer identified by keepShareOperateId.
         */
        fun confirmKeepDurationShareConfig(roomId:String,keepShareOperateId:String,agree:Boolean)

        /**
         * Sends isClose equal to currentOpening, so a device open now is closed and a closed one
         * opened; a null currentOpening or an empty roomId sends nothing.
         */
        fun changeMediaStatus(roomId:String?,mike:Boolean , currentOpening:Boolean?)

        fun hangUpCall(roomId:String?)
    }

}
