/*
 * Fetches the user's gift collection list and keeps only entries that have a gift id and are not
 * collected, mapping each to a NotCollected state. A failed call shows the load failure and stops.
 * On the viewer's own page, gifts created at or after AppMemoryCache's update time take their read
 * flag from the view's tracker. Older gifts are set read and their ids gathered, so the view can
 * mark them all read at once.
 */
package com.solvotec.user.homepage.gift_wall.detail.vp.notcollected

import app.net.ApiService
import app.api.AppMemoryCache
import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState

class PrinoLiaNotCollectPresenter : BasePresenterImp<NotCollectContract.View>(), NotCollectContract.Presenter {
    override fun loadNotCollected(userId: String?) {
        //判断是查看的自己
        val selfPage = userId == UserInfoManager.getIdentity()
        // An empty or null id returns before any request, so no loading state changes.
        if (userId.isNullOrEmpty()) return
        doOnCoroutine {
            val r = ApiService.PrinoLiaApi.getGiftCollectList(false, userId)
            if (r is ApiResult.Failure) {
                showLoadFailure(r.exception.message)
                return@doOnCoroutine
            }
            showLoadSuccess()
            val list = mutableListOf<PrinoLiaNormalGiftState>()
            // This stays null for other users' pages, which makes showGifts skip bulk marking.
            val giftIdSet = if (selfPage) mutableSetOf<Int>() else null
            // Read once per load. It is null if the view is detached or the host gives no tracker,
            // and recent gifts then count as unread.
            val callback = mView?.callback
            r.data.list.forEach { gift ->
                val giftId = gift.giftId ?: return@forEach
                // Gifts already collected are skipped
                if (gift.isCollected == true) return@forEach
                val giftState = PrinoLiaNormalGiftState.NotCollected(
                    giftId,
                    gift.giftName ?: "",
                    gift.grade ?: 0,
                    gift.icon ?: "",
                    gift.gradeSrPic,
                    gift.awakenStatus
                )
                if (selfPage) {
                    // Example: with an update time of 1000, a createTime of 1200 asks the tracker.
                    // A createTime of 800 or null is set read and its id added.
                    if (gift.createTime.isCreatedRecently()) {
                        giftState.setRead(callback?.isRead(giftId) ?: false)
                    } else {
                        giftState.setRead(true)
                        giftIdSet?.add(giftId)
                    }
                }
                list.add(giftState)
            }
            mView?.showGifts(list, giftIdSet)
        }
    }

    private fun Long?.isCreatedRecently(): Boolean {
        return (this != null) && (this >= AppMemoryCache.getUpdateTime())
    }
}
