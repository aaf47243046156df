/*
 * Builds the gift panel's item list from the props list cached in RoomHelper and the latest
 * operation ad infos, then passes it to the view. loadPanel shows the cache when it has entries
 * and otherwise fetches the props, stores them in RoomHelper and checks the cache again.
 * checkCacheGift calls rebuildItems, which maps props to items, selects the first one and inserts
 * ad items. adInfos is the only state held here: showAdInfos writes it and rebuildItems reads it.
 */
package com.solvotec.room.core.gift.panel

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.PropsInfo
import com.solvotec.commonbase.type.PropsCat
import com.solvotec.room.core.gift.RoomGiftPanelItemExtendUIState
import com.solvotec.room.core.gift.RoomGiftPanelItemUIState
import com.solvotec.room.core.gift.RoomGiftPanelItemUIType
import app.room.video.RoomHelper
import kotlinx.coroutines.delay
import app.model.OperationAdInfo
import netdata.NetData
import app.common.flow.ApiResult

class RoomGiftPanelPresenter : BasePresenterImp<RoomGiftPanelContract.View>(), RoomGiftPanelContract.Presenter {

    // Data

    private var adInfos: List<OperationAdInfo>? = null

    // Functions

    /**
     * 构建数据模型.
     */
    private fun buildGiftItem(info: PropsInfo) = RoomGiftPanelItemUIState(
        id = info.id,
        uiType = RoomGiftPanelItemUIType.Panel,
        name = info.name,
        pic = info.picUrl,
        price = info.price,
        tag = info.tag,
        supportChooseNum = info.isMultiSend(),
        extendState = buildExtendState(info),
        bindBoxGift = info.isBlindBox == true,
        upgradeProps = info.upgradeProps,
    )

    /**
     * 构建扩展状态.
     */
    private fun buildExtendState(info: PropsInfo): RoomGiftPanelItemExtendUIState? {
        // Props without extra info get a null extend state.
        val extra = info.giftExtraInfo ?: return null
        return RoomGiftPanelItemExtendUIState(
            desc = extra.desc.orEmpty(),
            bgPic = extra.bgExtraInfo.orEmpty(),
            picUrl = info.picUrl,
            jumpUrl = extra.descUrl.orEmpty(),
        )
    }

    /**
     * 重新构建面板.
     */
    fun rebuildItems() {
        // currentCount grows after each insertion, so later ad positions are clamped against a
        // list that already holds earlier ads. Example: with 3 props and ad positions 1 and 10,
        // the first ad goes to index 0, the count becomes 4, and the second ad is clamped to index
        // 4, the end.
        val items = mutableListOf<RoomGiftPanelItemUIState>()
        val original = RoomHelper.getPropsList()
        items.addAll(elements = original.map(transform = ::buildGiftItem))
        val firstGiftItem = items.getOrNull(0)
        // Selection is set before ads are inserted, so an ad placed at index 0 can sit ahead of
        // the selected prop.
        firstGiftItem?.selected = true
        var currentCount = items.count()
        adInfos?.forEach { info ->
            val position = info.insertPositionValue
            val adjustedPosition = clampAdPosition(adPos = position, maxSize = currentCount)
            items.add(index = adjustedPosition, element = buildAdItem(info))
            currentCount += 1
        }
        // When the props list is empty nothing is shown, even if ads exist.
        if (original.isNotEmpty()) mView?.showItems(data = items)
    }

    /**
     * 构建广告点位.
     */
    fun buildAdItem(info: OperationAdInfo): RoomGiftPanelItemUIState {
        val id = info.adIdValue
        val name = info.adNameValue.orEmpty()
        val pic = info.picValue.orEmpty()
        val desc = info.titleValue
        val linkUrl = info.resolveLinkUrl()
        val position = info.insertPositionValue
        return RoomGiftPanelItemUIState(
            id = id,
            uiType = RoomGiftPanelItemUIType.OperateAD,
            name = name,
            pic = pic,
            price = 0,
            adDesc = desc,
            propJumUrl = linkUrl,
            adInsertPosition = position,
        )
    }

    /**
     * 用于修复广告位据接口超出数据项下标
     */
    fun clampAdPosition(adPos: Int, maxSize: Int): Int {
        // Converts the 1-based position to an index and keeps it in 0..maxSize, where maxSize
        // means append. For example, adPos 0 gives 0, and adPos 5 with maxSize 3 gives 3.
        val position = adPos - 1
        val midPos = if (position <= 0) 0 else position
        val posValue = if (midPos >= maxSize) maxSize else midPos
        return posValue
    }

    // RoomGiftPanelContract.Presenter

    override fun showAdInfos(adInfos: List<OperationAdInfo>?) {
        // A null or empty list is stored and rebuilds the panel, which removes every ad item.
        if (adInfos.isNullOrEmpty()) {
            this.adInfos = adInfos
            rebuildItems()
            return
        }
        val currentAds = this.adInfos
        if (currentAds == null || adInfos.count() != currentAds.count()) {
            this.adInfos = adInfos
            rebuildItems()
            return
        }
        // Same-length lists are compared by adIdValue in order, with a rebuild at the first
        // mismatch. If every id matches, the new list is not stored, so changes to other fields
        // are not shown.
        for (index in adInfos.indices) {
            val currentAd = this.adInfos
            if (currentAd == null) {
                this.adInfos = adInfos
                rebuildItems()
                return
            }
            val currentItem = currentAd[index]
            val updateItem = adInfos[index]
            if (currentItem == null || updateItem.adIdValue != currentItem.adIdValue) {
                this.adInfos = adInfos
                rebuildItems()
                return
            }
        }
    }

    override fun loadPanel(roomId: String, type: Int) {
        doOnCoroutine {
        // A cache hit shows the cached items and skips the network request.
        if (checkCacheGift(firstCheck = true)) return@doOnCoroutine
        val data = NetData.getWalletProps(PropsCat.RoomGift, roomId, type)
        // On failure the cached list is left unchanged.
        if (data is ApiResult.Failure) {
            showToast(data.exception.message)
            showLoadFailure(data.exception.message)
            return@doOnCoroutine
        }
        val props = data.data.props
        // A null list is stored as empty. checkCacheGift then returns false, and the empty
        // result is shown as a completed load.
        RoomHelper.setPropsList(props = props ?: emptyList())
        if (!checkCacheGift(firstCheck = false)) showLoadSuccess()
    }
    }

    /**
     * Returns true only when cached props exist and have been rebuilt and reported as loaded. With
     * firstCheck set, it waits 100 ms before rebuilding.
     */
    suspend fun checkCacheGift(firstCheck: Boolean = false): Boolean {
        val cachedProps = RoomHelper.getPropsList()
        if (cachedProps.isEmpty()) return false
        if (firstCheck) delay(100L)
        rebuildItems()
        showLoadSuccess()
        return true
    }

}
