/*
 * Loads a user's collected gifts from GiftWallRepository, turns them into Collected states for the
 * view, and saves a new display order. Both calls run in doOnCoroutine and report their results
 * through the view. On the owner's own wall, loading also drops repeated gift ids and passes the
 * kept ids to the view's selectionCallback so they are marked read.
 */
package com.solvotec.user.homepage.gift_wall.detail.vp.collected

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.R
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState
import com.solvotec.user.homepage.gift_wall.detail.vp.collected.PrinoLiaCollectedContract.PrinoLiaCollectedPresenterContract
import com.solvotec.user.homepage.gift_wall.detail.vp.collected.PrinoLiaCollectedContract.PrinoLiaCollectedViewContract
import repository.gift.GiftWallRepository

class PrinoLiaCollectedPresenter :
    BasePresenterImp<PrinoLiaCollectedViewContract>(),
    PrinoLiaCollectedPresenterContract {

    override fun loadData(userId: String?) {
        // Without a user id nothing is requested, so the view gets neither data nor a loading
        // result.
        if (userId == null || userId.isEmpty()) {
            return
        }

        val isSelf = userId == UserInfoManager.getIdentity()

        doOnCoroutine {
            when (val result = GiftWallRepository.getGiftCollectList(isFull = true, userId = userId)) {
                is ApiResult.Failure -> {
                    showLoadFailure(result.exception.message)
                }
                is ApiResult.Success -> {
                    showLoadSuccess()

                    // Only the owner's own wall collects ids to mark as read and drops duplicates
                    val existedGiftIds = if (isSelf) {
                        mutableSetOf<Int>()
                    } else {
                        null
                    }

                    val collectedStates = mutableListOf<PrinoLiaNormalGiftState>()

                    result.data.list.forEach { giftInfo ->
                        val giftId = giftInfo.giftId

                        // Gifts explicitly marked as not collected are skipped
                        if (giftId != null && giftInfo.isCollected != false) {
                            val state = PrinoLiaNormalGiftState.Collected(
                                giftId,
                                giftInfo.giftName.orEmpty(),
                                giftInfo.grade ?: 0,
                                giftInfo.icon.orEmpty(),
                                giftInfo.gradeSrPic,
                                giftInfo.user?.avatar.orEmpty(),
                                giftInfo.collectRanking ?: 0,
                                giftInfo.awakenStatus
                            )

                            // For the owner, the first occurrence of each id wins: ids [5, 5, 7]
                            // give two states, 5 and 7, while a visitor's list keeps all three.
                            if (isSelf) {
                                if (existedGiftIds?.contains(giftId) != true) {
                                    existedGiftIds?.add(giftId)

                                    collectedStates += state
                                }
                            } else {
                                collectedStates += state
                            }
                        }
                    }

                    // The set is non-null only for the owner, so markAllRead runs only when the
                    // owner has at least one kept gift, and it runs before the list is shown.
                    if (!existedGiftIds.isNullOrEmpty()) {
                        mView?.selectionCallback?.markAllRead(existedGiftIds)
                    }

                    mView?.showGiftData(collectedStates)
                }
            }
        }
    }

    override fun changeGiftSort(giftIdList: List<Int>) {
        doOnCoroutine {
            when (val result = GiftWallRepository.saveGiftShow(giftIdList)) {
                is ApiResult.Failure -> {
                    // Loading is hidden on both outcomes, matching the showLoading call the
                    // fragment makes before each save.
                    hidLoading()

                    showToast(result.exception.message)
                }
                is ApiResult.Success -> {
                    hidLoading()

                    showToast(R.string.save_success)
                }
            }
        }
    }

}
