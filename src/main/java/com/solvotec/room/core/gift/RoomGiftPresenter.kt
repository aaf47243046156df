/*
 * Runs the room gift panel: it sends paid panel gifts and backpack items, uses and gives prop
 * cards, and loads prop details, pushing each network result to the attached view. It keeps a
 * local coin balance: refreshBalance loads it, and sendPanelGift takes the cost off before the
 * request and adds it back if the request fails. Both gift-sending paths share the batter fields,
 * which decide whether a send continues the current combo or starts a new one. After a successful
 * combo send, createBatterReportJob opens a 5-second window, and resetBatter clears all of that
 * state when the window ends.
 */
package com.solvotec.room.core.gift

import app.api.AppMemoryCache
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import app.room.video.RoomHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.model.ReplaceProp
import netdata.NetData
import app.helper.EventReporter
import app.common.flow.ApiResult
import app.log.LogHelper
import app.log.getString

class RoomGiftPresenter:BasePresenterImp<RoomGiftContract.GiftPanelView>(),
    RoomGiftContract.GiftPanelPresenter {

    companion object{
        const val TAG = "RoomGiftPresenter"
    }

    /**
     * Set only by refreshBalance, so until that succeeds any panel gift costing more than zero is
     * rejected as unaffordable.
     */
    private var balance:Int = 0

    /**
     * An empty batterId means no combo is in progress; the other fields record the last gift,
     * count and receivers that a new send must match to extend the combo.
     */
    private var batterId = ""
    private var batterCount = 0
    private var lastPropsId = 0
    private var lastCount = 0
    private var receivers:List<String>? = null

    /**
     * The pending 5-second combo timeout; a new successful send replaces it, and resetBatter
     * cancels it.
     */
    private var batterJob: Job? = null


    /**
     * Swaps the first prop with id needReplaceId in the RoomHelper store for the new prop, and
     * does nothing when replaceProp is null or no such id is found. The view also gets the new
     * item, with its level taken from the upgradeProps entry whose id equals the new prop's own
     * id, or null if there is none.
     */
    fun replaceGiftPropInStore(needReplaceId:Int,replaceProp:ReplaceProp?){
        if(replaceProp == null)return
        val propsList = RoomHelper.getPropsList().toMutableList()
        val index = propsList.indexOfFirst { it.propId==needReplaceId }
        if(index<0)return
        propsList[index] = replaceProp.propValue
        RoomHelper.setPropsList(propsList.toMutableList())
        var levelValue:Int? = null
        replaceProp.propValue.upgradeProps?.let {
            levelValue = it.items?.firstOrNull {
                it.id==replaceProp.propValue.propId }?.level
        }
        mView?.replaceGift(needReplaceId,
            RoomGiftPanelItemUIState.createFromPropsInfo(replaceProp.propValue).apply {
                this.giftLevel = levelValue
            },
            replaceProp.relatedValue)
    }

    /**
     * Concatenates the identity with the current milliseconds; for example, identity "u1" at time
     * 123 gives "u1123".
     */
    private fun generateBatterId():String = "${UserInfoManager.getIdentity()}${System.currentTimeMillis()}"

    /**
     * Records this gift, count and receivers as the key the next send is compared against. It then
     * cancels any earlier timer so the 5-second window restarts; if no further success arrives in
     * that window, the combo UI is hidden and the state is reset.
     */
    private fun createBatterReportJob(giftItem: RoomGiftPanelItemUIState, count:Int,receivers: List<String>){
        lastPropsId = giftItem.id
        this.receivers = receivers
        lastCount = count
        batterJob?.cancel()
        mView?.comboStatusChange(true,count)
        batterJob = doOnCoroutine {
            delay(5 * 1000L)
            mView?.comboStatusChange(false)
            resetBatter()
        }
    }

    /**
     * Makes the same status request as useNobleExpBuffProp but does not notify the view; it runs
     * in its own coroutine.
     */
    private fun refreshNobleExpBuffInfo() {
        doOnCoroutine {
            when(val result = NetData.WalletApi.getPropGiftUseStatus(UserInfoManager.getIdentity())){
                is ApiResult.Failure -> showToast(result.error.message ?: "")
                is ApiResult.Success -> {
                    AppMemoryCache.setNobleHonorData(result.data)
                    AppMemoryCache.loading = true
                }
            }
        }
    }

    /**
     * Gives one prop to one user directly, without touching the balance or combo state.
     */
    override fun sendBackpackProp(giftItem: RoomGiftPanelItemUIState, userId: String, num: Int) {
        doOnCoroutine {
            when(val result = NetData.Room.givePropGift(userId,giftItem.id,num)){
                is ApiResult.Failure -> showToast(result.error.message ?: "")
                is ApiResult.Success -> {
                    mView?.updateGiftStatus(giftItem.id,result.data)
                    showToast(result.data.messageValue)
                }
            }
        }
    }

    override fun sendPanelGift(
        roomId: String,
        giftItem: RoomGiftPanelItemUIState,
        receivers: List<String>,
        count: Int
    ) {
        LogHelper.logInfo(TAG,"sendPanelGift roomId:$roomId giftItem:${giftItem.id}-${giftItem.name}-${giftItem.price} $receivers count:$count")
        // Total cost is the price for each receiver for each unit: price 10, 3 receivers and count
        // 5 give 150.
        val consumeYeeCoin = giftItem.price*receivers.size*count
        if(balance < consumeYeeCoin){
            LogHelper.logWarn(TAG,"sendPanelGift sendGift consumeYeeCoin(${consumeYeeCoin}) <"
                    + " mBalance(${balance})")
            showToast(getString(R.string.not_enough_money))
            mView?.trackSource("2")
            return
        }
        doOnCoroutine {
            showLoading()
            // Deducted before the request so the view shows the new balance at once; the Failure
            // branch adds the same amount back.
            balance -= consumeYeeCoin
            mView?.updateYeeCoin(balance)
            LogHelper.logInfo(TAG, "sendPanelGift batterId = $batterId lastPropsId = $lastPropsId giftItem.id = ${giftItem.id}")
            // 赠送数量超过66个不支持连击
            val supportBatter = count <= 66
            // A combo continues only for the same gift id, an equal receivers list (order
            // matters), the same count and a count of at most 66. For example, sending gift 7 ×1
            // to ["a"] twice inside the window moves batterCount from 0 to 1. On the first send
            // lastPropsId is 0, so the reset branch runs and the count starts at 0.
            if(lastPropsId == giftItem.id && receivers == this@RoomGiftPresenter.receivers && count == lastCount && supportBatter){
                EventReporter.reportRoomCombo()
                batterCount++
            }else{
                resetBatter()
            }
            // The id is assigned only while empty, and resetBatter clears it, so each new
            // combo gets a freshly generated id.
            if(batterId.isEmpty() && supportBatter){
                batterId = generateBatterId()
            }
            // When the count is over 66, batterId stays empty after the reset and is sent empty.
            when(val result = NetData.sendBatterGift(roomId,
                batterId,batterCount,UserInfoManager.getDisplayName(),UserInfoManager.getNickname(),
                giftItem.id, receivers,count,
                false)){
                is ApiResult.Failure -> {
                    // Undoes the increment, clamped so that a failed first send stays at 0.
                    batterCount = (batterCount - 1).coerceAtLeast(0)
                    hidLoading()
                    showToast(result.error.message ?: "")
                    balance += consumeYeeCoin
                    mView?.updateYeeCoin(balance)
                }
                is ApiResult.Success -> {
                    showToast(R.string.room_send_gift_with_success)
                    hidLoading()
                    // For these prices the view refreshes its panel and the method returns before
                    // any combo timer starts or any prop is replaced.
                    if(RoomHelper.isPriceAllowed(giftItem.price)){
                        LogHelper.logInfo(TAG,"sendPanelGift close gift dialog price："+giftItem.price)
                        mView?.refreshPanel()
                        return@doOnCoroutine
                    }
                    val replaceProp = result.data.replaceProp
                    // A replacement prop in the response ends the combo and swaps the gift in the
                    // store.
                    if (supportBatter && replaceProp==null) createBatterReportJob(giftItem, count,receivers)
                    else{
                        resetBatter()
                        replaceGiftPropInStore(giftItem.id,replaceProp)
                    }
                }
            }
        }
    }

    /**
     * Clears every combo field and cancels the timer, so the next send is treated as the start of
     * a new combo.
     */
    override fun resetBatter() {
        LogHelper.logInfo(TAG, "resetBatter")
        mView?.comboStatusChange(false)
        batterJob?.cancel()
        batterJob = null
        batterCount = 0
        batterId = ""
        lastPropsId = 0
        lastCount = 0
        receivers = null
    }

    /**
     * Reloads the status data into AppMemoryCache, and only on success tells the view to raise the
     * gift count by the given values.
     */
    override fun useNobleExpBuffProp(count: Int, amount: Double?) {
        doOnCoroutine{
            when(val result = NetData.WalletApi.getPropGiftUseStatus(UserInfoManager.getIdentity())){
                is ApiResult.Failure -> showToast(result.error.message ?: "")
                is ApiResult.Success -> {
                    AppMemoryCache.setNobleHonorData(result.data)
                    AppMemoryCache.loading = true
                    mView?.increaseGiftCount(count, amount)
                }
            }
        }
    }

    /**
     * The loading indicator is hidden on both outcomes before the error or the prop info is shown.
     */
    override fun getRelationDecoratePropInfo(propId: Int) {
        doOnCoroutine {
            showLoading()
            when(val result = NetData.Room.getRelationPropInfo(propId)){
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(result.error.message?:"")
                }
                is ApiResult.Success -> {
                    hidLoading()
                    mView?.showRelationProp(result.data,propId)
                }
            }

        }
    }

    /**
     * Uses the same combo matching as sendPanelGift but does no balance check or deduction. Items
     * sent with isBackpack true never take part in a combo.
     */
    override fun sendBackpackGift(
        roomId: String,
        giftItem: RoomGiftPanelItemUIState,
        receivers: List<String>,
        count: Int,
        isBackpack: Boolean
    ) {
        doOnCoroutine {
            showLoading()
            LogHelper.logInfo(TAG, "sendBackpackGift batterId = $batterId lastPropsId = $lastPropsId giftItem.id = ${giftItem.id} count = $count lastCount = $lastCount")
            // 赠送数量超过66个不支持连击
            val supportBatter = count <= 66 && !isBackpack
            if(lastPropsId == giftItem.id && receivers == this@RoomGiftPresenter.receivers && count == lastCount && supportBatter){
                EventReporter.reportRoomCombo()
                batterCount++
            }else{
                resetBatter()
            }
            if(batterId.isEmpty() && supportBatter){
                batterId = generateBatterId()
            }
            when(val result = NetData.sendBatterGift(roomId,
                batterId,batterCount,
                UserInfoManager.getDisplayName(),UserInfoManager.getNickname(),
                giftItem.id, receivers,count,
                isBackpack)){
                is ApiResult.Failure -> {
                    hidLoading()
                    batterCount = (batterCount - 1).coerceAtLeast(0)
                    showToast(result.error.message ?: "")
                }
                is ApiResult.Success -> {
                    hidLoading()
                    showToast(R.string.room_send_gift_with_success)
                    // The prop count shown is updated from the giftId and num returned by the
                    // server, not from local arithmetic.
                    mView?.updatePropCount(result.data.giftId, result.data.num)
                    if (supportBatter) createBatterReportJob(giftItem, count,receivers)
                    else resetBatter()
                }
            }
        }
    }

    /**
     * Uses a prop card for the current user; when the response has isFuncTypeTwo set, the status
     * data is refreshed in a separate request.
     */
    override fun useProp(id: Int) {
        doOnCoroutine{
            when(val result = NetData.Room.usePropCard(UserInfoManager.getIdentity(), id)){
                is ApiResult.Failure -> showToast(result.error.message ?: "")
                is ApiResult.Success -> {
                    showToast(result.data.messageValue)
                    mView?.updateGiftStatus(id,result.data)
                    if(result.data.isFuncTypeTwo) {
                        refreshNobleExpBuffInfo()
                    }
                }
            }
        }
    }

    override fun refreshBalance() {
        doOnCoroutine{
            // A failure is ignored, so the previous balance stays in place.
            when(val result = NetData.getWalletBalance()){
                is ApiResult.Failure -> null
                is ApiResult.Success -> {
                    balance = result.data.coinNum
                    mView?.updateYeeCoin(balance)
                }
            }
        }
    }
}
