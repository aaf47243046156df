/*
 * Loads one user's gift wall in a coroutine and turns it into a single PrinoLiaDetailState for the
 * view. A failed call, or a reply missing the gift list, wall info or profile, shows the error
 * view and renders nothing. Otherwise the success view is shown, each gift is mapped to a
 * collected or uncollected state, and the header and tab values are built from the wall info. Null
 * gift fields fall back to 0 or an empty string.
 */
package com.solvotec.user.homepage.gift_wall.detail

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.user.R
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState
import app.common.flow.ApiResult
import app.mibelio.PrinoLiaDetailState
import log.getString
import net.NetData
import app.prinolia.tab.PrinoLiaTabState as GiftWallTabState

class PrinoLiaDetailPresenter : BasePresenterImp<PrinoLiaDetailContract.View>(),
    PrinoLiaDetailContract.PresenterApi {

    /**
     * Keeps whole numbers up to 99: "42" gives "42", "100" gives "" and "abc" gives "".
     */
    private fun formatRank(rankStr: String): String {
        val rankInt = rankStr.toIntOrNull()
        return if (rankInt != null && rankInt <= 99) rankInt.toString() else ""
    }

    override fun fetchData(userId: String) {
        runOnCoroutine {
            val result = NetData.User.getAwakenList(userId)
            // The view may already be gone, so each call on mView is skipped when it is null.
            if (result is ApiResult.Failure) {
                mView?.showLoadSirError(result.exception.message)
                return@runOnCoroutine
            }
            val data = result.data
            val gifts = data.giftWalls
            val wallInfo = data.wallInfo
            val userInfo = data.userProfile
            // If any of the three sections is missing, a generic error is shown.
            if (gifts == null || wallInfo == null || userInfo == null) {
                mView?.showLoadSirError(getString(R.string.error))
                return@runOnCoroutine
            }
            // The success view comes before mapping, so the old screen content stays until
            // renderUiState fills it.
            mView?.showLoadSirSuccess()

            val awakenGifts = gifts.map {
                val id = it.giftId ?: 0
                val name = it.giftName.orEmpty()
                val grade = it.grade ?: 0
                val icon = it.icon.orEmpty()
                val url = it.gradeSrPic.orEmpty()
                val awakenStatus = it.awakenStatus

                // Only an explicit true counts as collected; null goes to NotCollected. Collected
                // also carries the collector's avatar and a ranking that defaults to 0.
                if (it.isCollected == true) {
                    PrinoLiaNormalGiftState.Collected(
                        id,
                        name,
                        grade,
                        icon,
                        url,
                        it.user?.avatar.orEmpty(),
                        it.collectRanking ?: 0,
                        awakenStatus
                    )
                } else {
                    PrinoLiaNormalGiftState.NotCollected(
                        id,
                        name,
                        grade,
                        icon,
                        url,
                        awakenStatus
                    )
                }
            }

            // Example: level 3 gives "Lv.3 " followed by the level description.
            val titleValue ="Lv.${wallInfo.prinoLiaLevel} ${wallInfo.prinoLiaLevelDesc}"
            val title1Value = wallInfo.prinoLiaCollectedCount
            val title3Value = wallInfo.prinoLiaTotalCount
            val title5Value = wallInfo.collectScore.toString()
            val titleRankValue = formatRank(wallInfo.rank)
            val setTotalValue = wallInfo.giftSetTotalNum
            val badgeResValue = wallInfo.prinoLiaBadge.orEmpty()
            // setText pairs the collected set count with its total, e.g. 2 and 5 give "2/5".
            val tabState = GiftWallTabState(
                collectedNum = wallInfo.prinoLiaCollectedCount,
                uncollectedNum = wallInfo.uncollectedCount,
                setText = "${wallInfo.collectedGiftSetNum}/${wallInfo.collectedGiftSetTotalNum}"
            )

            val uiState = PrinoLiaDetailState(
                giftCollectLevelTitle = titleValue,
                collectedCount = title1Value,
                totalCount = title3Value,
                collectScore = title5Value,
                collectRank = titleRankValue,
                collectedSetTotalNum = setTotalValue,
                badgeRes = badgeResValue,
                awakenGiftList = awakenGifts,
                tabState = tabState,
                userInfo = userInfo
            )
            mView?.renderUiState(uiState)
        }
    }

}
