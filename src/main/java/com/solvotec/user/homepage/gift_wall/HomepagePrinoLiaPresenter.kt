/*
 * Loads a user's collected gifts on a coroutine and hands them to the view. A failed call reports
 * its exception message and stops. Otherwise success is reported first, then each entry is
 * converted to a Collected state and passed to the view along with the background.
 */
package com.solvotec.user.homepage.gift_wall

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState
import net.NetData
import app.common.flow.ApiResult

class HomepagePrinoLiaPresenter : BasePresenterImp<HomepagePrinoLiaContract.PrinoLiaView>(),
    HomepagePrinoLiaContract.PrinoLiaPresenter {
    override fun getPrinoLiaList(userId: String) {
        runOnCoroutine {
            val prinoLiaResult = NetData.User.getCollectedPrinoLia(userId)
            if (prinoLiaResult is ApiResult.Failure) {
                showLoadFailure(prinoLiaResult.exception.message)
                return@runOnCoroutine
            }
            showLoadSuccess()
            val resultData = prinoLiaResult.data
            // Null id, grade and ranking become 0, and null name, icon and avatar become empty
            // strings. gradeSrPic and awakenStatus pass through unchanged.
            val giftList = resultData.listAlias.map {
                PrinoLiaNormalGiftState.Collected(
                    it.giftId ?: 0, it.giftName ?: "", it.grade ?: 0,
                    it.icon ?: "", it.gradeSrPic, it.user?.avatar ?: "",
                    it.collectRanking ?: 0, it.awakenStatus
                )
            }
            val prinoLiaResource = resultData.backgroundAlias

            mView?.showPrinoLia(prinoLiaResource, giftList.toMutableList())
        }
    }
}
