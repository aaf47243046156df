/*
 * Fetches a user's gift sets, maps each response item to a GiftSetState and hands the list to the
 * view. For the signed-in user's own list, when a tracker is present, recent sets keep the
 * tracker's pinned state and older ones are forced to read. Those forced IDs are then written back
 * in one batch. A failure shows the error state only until a load succeeds, because loadSuccess is
 * set on success.
 */
package com.solvotec.user.homepage.gift_wall.detail.vp.set

import app.api.AppMemoryCache
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import homepage.prinolia.set.GiftSetGiftState
import homepage.prinolia.set.GiftSetState
import app.model.CollectionGiftSet
import netdata.NetData
import app.common.flow.ApiResult

class PrinoLiaSetPresenter : BasePresenterImp<PrinoLiaSetContract.View2>(), PrinoLiaSetContract.Presenter {

    override fun loadPrinoLiaList(userId: String?) {
        if (userId.isNullOrEmpty()) return
        // Read state is touched only when the ID matches UserInfoManager.getIdentity().
        val isSelf = userId == UserInfoManager.getIdentity()
        doOnCoroutine {
            val response = NetData.User.getGiftCollectByCat(userId)
            if (response is ApiResult.Failure) {
                // After a success, later failures return quietly and leave the shown list as it
                // is.
                if (!loadSuccess) {
                    showLoadFailure(response.exception.message)
                }
                return@doOnCoroutine
            }
            val read = mView?.getCallback()
            // A null set for other users makes the batch write below skip.
            val autoPin = if (isSelf) mutableSetOf<Int>() else null
            val newList = response.data.items.mapNotNull { set ->
                val id = set.id ?: return@mapNotNull null
                val gift = buildGiftItem(id, set)
                if (isSelf && read != null) {
                    // With a cached update time of 1000, a set created at 1200 keeps isPinned. One
                    // created at 900, or with no time, is marked read and queued.
                    if (set.createTime.isRecent()) {
                        // 较新的系列沿用已记录的状态
                        gift.setRead(read.isPinned(id))
                    } else {
                        // 较早的系列统一视为已读，并记录 ID 以便批量写入
                        gift.setRead(true)
                        autoPin?.add(id)
                    }
                }
                gift
            }
            // 批量写入自动标记的 ID
            if (isSelf && !autoPin.isNullOrEmpty()) {
                // One batch call after mapping, not one call per item.
                read?.markAllPinned(autoPin)
            }
            loadSuccess = true
            showLoadSuccess()
            mView?.showList(newList)
        }
    }

    /**
     * Missing fields become empty strings, 0 or an empty list. isCollected is true only for an
     * explicit true, and srGradePic and awakenStatus pass through unchanged.
     */
    private fun buildGiftItem(id: Int, info: CollectionGiftSet) = GiftSetState(
        id = id,
        titlePic = info.name.orEmpty(),
        collectGiftNum = info.collectNum ?: 0,
        totalGiftNum = info.total ?: 0,
        giftList = info.setList?.map { g ->
            GiftSetGiftState(
                id = g.giftId ?: 0,
                name = g.giftName.orEmpty(),
                grade = g.grade ?: 0,
                pic = g.icon.orEmpty(),
                srGradePic = g.gradeSrPic,
                isCollected = g.isCollected == true,
                awakenStatus = g.awakenStatus
            )
        }.orEmpty(),
        illustrationsPic = info.illustrationsPic.orEmpty()
    )

    companion object PresenterCompanion {
        /**
         * 创建时间不早于缓存中的更新时间时视为较新；为 null 时按非较新处理。
         */
        private fun Long?.isRecent(): Boolean {
            // A null creation time is never recent, so such sets are forced to read.
            if (this == null) return false
            return this >= AppMemoryCache.getUpdateTime()
        }
    }
}
