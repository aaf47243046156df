/*
 * Loads the wallet balance and sends gifts through NetData in coroutines, then reports results to
 * the view. refreshBalance updates the view only on success, and a failed load changes nothing.
 * sendGift drops rapid repeats and shows a loading state while the request runs. On failure it
 * shows the error and calls sendGiftFailure with the gift price; otherwise it shows a success
 * message. View callbacks are skipped when mView is null.
 */
package com.solvotec.chat.chat.gift

import com.solvotec.chat.R
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.PropsInfo
import com.solvotec.commonbase.utils.UserInfoManager
import netdata.NetData
import app.common.flow.ApiResult

/**
 * 礼物发送的Presenter
 */
class ChatGiftPresenter : BasePresenterImp<ChatGiftContract.View>(), ChatGiftContract.Presenter {


    /**
     * Time of the last accepted send. It starts at 0, so the first call always passes the check.
     */
    private var lastSendTime = 0L
    override fun refreshBalance() {
        doOnCoroutine {
            val rsp = NetData.getWalletBalance()
            if (rsp is ApiResult.Success) {
                mView?.showBalance(rsp.data.coinNum)
            }
        }

    }

    override fun sendGift(targetUid: String, propsInfo: PropsInfo) {
        // 100毫秒内的重复发送直接忽略
        if (System.currentTimeMillis() - lastSendTime < 100) {
            return
        }
        // The time is stamped before the request starts, so the window counts from the send and
        // not from the response. For example, calls at 1000 and 1050 ms drop the second, while one
        // at 1120 ms is sent.
        lastSendTime = System.currentTimeMillis()
        doOnCoroutine {
            showLoading()
            val backgroundUrl = UserInfoManager.getBackgroundUrl()
            val locale = UserInfoManager.getLocale()
            val propsId = propsInfo.id
            val rsp = NetData.sendGift(backgroundUrl, locale, propsId, targetUid)
            hidLoading()
            if (rsp is ApiResult.Failure) {
                // A failure with no message shows an empty toast.
                showToast(rsp.exception.message?:"")
                mView?.sendGiftFailure(propsInfo.price)
            } else {
                showToast(R.string.send_success)
            }
        }

    }
}
