package com.solvotec.chat.chat.gift

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.PropsInfo

/**
 * 礼物发送的
 */
interface ChatGiftContract {

    /**
     * showBalance always receives the full balance to display, never a delta. The dialog also
     * calls it for its local deductions.
     */
    interface View : BaseView {

        /**
         * 展示礼物列表
         * @param data 礼物列表
         */
        fun showGiftData(data: List<PropsInfo>)

        /**
         * 显示余额
         * @param yeeCoinNum 益币数量
         */
        fun showBalance(yeeCoinNum: Int)

        /**
         * 发送礼物失败
         * @param consumeYeeCoin 礼物需要消耗的益币
         */
        fun sendGiftFailure(consumeYeeCoin: Int)

    }


    /**
     * sendGift reports a failed send through View.sendGiftFailure with the gift price, so the view
     * can undo its local deduction.
     */
    interface Presenter : MvpPresenter<View> {

        /**
         * 刷新余额
         */
        fun refreshBalance()

        /**
         * 赠送礼物
         * @param targetUid 用户的id
         * @param propsInfo 礼物信息
         */
        fun sendGift(targetUid: String, propsInfo: PropsInfo)

    }
}
