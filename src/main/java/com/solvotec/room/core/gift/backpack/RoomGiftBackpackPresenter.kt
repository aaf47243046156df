/*
 * Turns the user's backpack props, fetched from the network, into gift panel item states and hands
 * them to the view. loadData fetches the props, maps each record through buildUiState, preselects
 * the first item and reports a failure, empty or success load state. buildUiState fills its nested
 * prop info and extend states from two helpers. sortItems clears every selection, reorders by
 * expiry time or price, then selects the new first item. Both paths reach the view only through
 * mView, so nothing is shown while it is null.
 */
package com.solvotec.room.core.gift.backpack

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.PropInfo
import com.solvotec.commonbase.dao.resp.PropsInfo
import com.solvotec.room.core.gift.RoomGiftPanelItemExtendUIState
import com.solvotec.room.core.gift.RoomGiftPanelItemPropInfo
import com.solvotec.room.core.gift.RoomGiftPanelItemUIState
import com.solvotec.room.core.gift.RoomGiftPanelItemUIType
import netdata.NetData
import app.log.getString
import app.common.flow.ApiResult

class RoomGiftBackpackPresenter : BasePresenterImp<BackpackContract.View2>(),
    BackpackContract.Presenter {
    /**
     * supportChooseNum uses the prop's give flag and falls back to isMultiSend() only when
     * propInfo is null. time and count are set after construction, and a null count becomes 0.
     */
    private fun buildUiState(info: PropsInfo) = RoomGiftPanelItemUIState(
        id = info.id,
        uiType = RoomGiftPanelItemUIType.Backpack,
        name = info.name,
        pic = info.picUrl,
        price = info.price,
        tag = info.tag,
        supportChooseNum = info.propInfo?.isGiveEnabled ?: info.isMultiSend(),
        propInfo = buildPropInfoState(info.propInfo),
        extendState = buildExtendUiState(info),
        propJumUrl = info.jumpUrl,
        bindBoxGift = info.isBlindBox == true,
        useBtnText = info.giftExtraInfo?.useBtnText ?: getString(R.string.gift_use),
        useBtnActionUrl = info.giftExtraInfo?.useBtnActionUrl,
        upgradeProps = info.upgradeProps
    ).apply {
        time = info.propInfo?.expireTimeValue
        count = info.count ?: 0
    }

    /**
     * With no giftExtraInfo the item gets no extend state, while missing extra strings become
     * empty.
     */
    private fun buildExtendUiState(info: PropsInfo): RoomGiftPanelItemExtendUIState? {
        val extend = info.giftExtraInfo ?: return null
        return RoomGiftPanelItemExtendUIState(
            desc = extend.desc.orEmpty(),
            bgPic = extend.bgExtraInfo.orEmpty(),
            picUrl = info.picUrl,
            jumpUrl = extend.descUrl.orEmpty()
        )
    }

    /**
     * The selection flags are cleared on the caller's item objects before sorting. sortedWith is
     * stable, so equal keys keep their input order.
     */
    override fun sortItems(data: List<RoomGiftPanelItemUIState>, sortType: Int) {
        data.forEach {
            it.selected = false
        }
        val nextData = when (sortType) {
            // Times [5, null, 0, 2] sort as 2, 5, null, 0: missing and non-positive times count as
            // null, go last and keep their order.
            1 -> data.sortedWith(NullIfNonPositiveComparator(nullsLast(naturalOrder<Int>())))
            2 -> data.sortedWith(DescendingComparator())
            else -> data
        }
        nextData.firstOrNull()?.selected = true
        mView?.showItems(nextData)
    }

    private fun buildPropInfoState(info: PropInfo?): RoomGiftPanelItemPropInfo? {
        return if (info == null) null else RoomGiftPanelItemPropInfo(
            type = info.funcTypeValue,
            enableGive = info.isGiveEnabled,
            increaseCount = info.increaseCountValue,
            jumpUrl = info.exchangeUrlValue
        )
    }

    /**
     * A failure shows the exception message both as a toast and in the failure state.
     */
    override fun loadData() {
        doOnCoroutine {
            when (val backpackResult = NetData.User.getProps(1)) {
                is ApiResult.Failure -> {
                    showToast(backpackResult.exception.message)
                    showLoadFailure(backpackResult.exception.message)
                }
                is ApiResult.Success -> {
                    kotlin.run {
                        loadSuccess = true
                        val response = backpackResult.data
                        // A null props list is treated as empty and shows the empty state.
                        val items = response.props?.map(::buildUiState) ?: emptyList()
                        // Preselects the first item. On an empty list this does nothing, and the
                        // empty list is still passed to the view.
                        items.getOrNull(0)?.selected = true
                        if (items.isEmpty()) {
                            showLoadEmpty()
                        } else {
                            showLoadSuccess()
                        }
                        mView?.showItems(items)
                    }
                }
            }
        }
    }

    // Compares by time, treating a missing or non-positive time as null.
    private class NullIfNonPositiveComparator(
        private val comparator: Comparator<Int?>
    ) : Comparator<RoomGiftPanelItemUIState> {
        override fun compare(a: RoomGiftPanelItemUIState, b: RoomGiftPanelItemUIState): Int {
            return comparator.compare(a.time?.takeIf { it > 0 }, b.time?.takeIf { it > 0 })
        }
    }

    // Orders by price, highest first.
    private class DescendingComparator : Comparator<RoomGiftPanelItemUIState> {
        override fun compare(a: RoomGiftPanelItemUIState, b: RoomGiftPanelItemUIState): Int {
            // compareValues ranks null below any price, so with the arguments swapped, items
            // without a price end up last.
            return compareValues(b.price, a.price)
        }
    }
}
