/*
 * Declares the MVP contract for the room gift panel: a presenter interface that takes gift and
 * prop actions, and a view interface that the presenter reports results back to. The presenter
 * extends MvpPresenter with GiftPanelView as its type argument, which binds each presenter to this
 * view, and the view extends BaseView. No behaviour is defined here, so every result path runs
 * through the classes that implement these two interfaces.
 */
package com.solvotec.room.core.gift

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.PropsInfo
import com.solvotec.commonbase.dao.resp.RelationPropDetail
import app.model.PropUseResult

interface RoomGiftContract {
    /**
     * Methods here take user actions from the panel, and their results come back through
     * GiftPanelView, the type this presenter is bound to.
     */
    interface GiftPanelPresenter : MvpPresenter<GiftPanelView> {
        /**
         * 更新礼物状态为隐藏
         */
        fun useProp(id: Int)

        fun useNobleExpBuffProp(count: Int, amount: Double?)

        /**
         * 删除某个礼物
         */
        fun getRelationDecoratePropInfo(propId: Int)

        fun resetBatter()

        /**
         * Addresses a single userId, while the two gift-sending methods below take a receivers
         * list, so one call can cover several receivers with the same count.
         */
        fun sendBackpackProp(giftItem: RoomGiftPanelItemUIState, userId: String, num: Int)

        fun sendPanelGift(
            roomId: String, giftItem: RoomGiftPanelItemUIState, receivers: List<String>, count: Int
        )

        fun sendBackpackGift(
            roomId: String,
            giftItem: RoomGiftPanelItemUIState,
            receivers: List<String>,
            count: Int,
            isBackpack: Boolean
        )
        fun refreshBalance()
    }

    interface GiftPanelView : BaseView {

        /**
         * 显示赠送关系产品执行的动画
         */
        fun showRelationProp(data: RelationPropDetail, id: Int)

        /**
         * 更新礼物点亮状态
         *
         * @param [id] 礼物id
         */
        fun updateGiftStatus(id: Int, data: PropUseResult)

        /**
         * 更新余额
         */
        fun updateYeeCoin(yeeCoinNum: Int)

        fun trackSource(source: String)

        /**
         * 增加礼物数量
         *
         * @param [id] 礼物id
         * @param [increaseCount] 需要加的数字
         */
        fun increaseGiftCount(id: Int, increaseCount: Double?)

        /**
         * 刷新礼物面板
         *
         */
        fun refreshPanel()

        /**
         * 替换礼物的id
         *
         * @param [needReplaceId] 需要替换的id
         * @param [replaceUIState] 替换的ui实例
         * @param [relatedGifts] 相关联的礼物
         */
        fun replaceGift(
            needReplaceId: Int,
            replaceUIState: RoomGiftPanelItemUIState,
            relatedGifts: List<PropsInfo>
        )


        /**
         * count defaults to null, so a caller may pass only start.
         */
        fun comboStatusChange(start: Boolean, count: Int? = null)

        /**
         * 更新礼物拥有数量
         */
        fun updatePropCount(propId: Int, count: Int)
    }
}
