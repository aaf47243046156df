/*
 * Binds ad rows of the room-home list to a banner carousel. The banner's adapter and circle
 * indicator are set once per view holder in onViewHolderCreated. After that, convert fills the
 * banner with the row's ads and attaches click and page listeners. Selecting a page reports the
 * shown ad's id, and a click reports the ad and opens its resolved link.
 */
package com.solvotec.room.home

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import listener.SimplePageChangeListener
import app.model.OperationAdInfo
import app.ui.BaseMsgProvider
import app.room.home.RoomBannerAdapter
import app.helper.EventReporter
import app.helper.RouterHelper

class RoomHomeAdProvider : BaseMsgProvider<RoomHomeItem>() {

    /**
     * Equals the type carried by RoomHomeItem.Ad.
     */
    override val itemViewType: Int get() {
        return 2
    }

    override val layoutId: Int get() {
        return R.layout.item_room_home_ad
    }

    override fun convert(helper: BaseViewHolder, item: RoomHomeItem) {
        if (item !is RoomHomeItem.Ad) return

        val banner = helper.getView<Banner<OperationAdInfo, RoomBannerAdapter>>(R.id.banner)
        banner.addOnPageChangeListener(AdPageChangeListener(banner))
        banner.setOnBannerListener(object : OnBannerListener<OperationAdInfo> {
            override fun OnBannerClick(adInfo: OperationAdInfo?, position: Int) {
                if (adInfo == null) return
                // An ad whose link cannot be resolved is neither reported nor opened.
                val link = adInfo.resolveLinkUrl() ?: return

                EventReporter.reportRoomBannerClick(adInfo.id)

                RouterHelper.openSplashTransit(context, link)
            }
        })

        banner.setDatas(item.data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Only view type 2, the ad row, holds the banner that needs an adapter and indicator.
        if (viewType != 2) return

        (viewHolder.getView<Banner<OperationAdInfo, RoomBannerAdapter>>(R.id.banner)).run {
            setAdapter(RoomBannerAdapter(mutableListOf()))
            setIndicator(CircleIndicator(this@RoomHomeAdProvider.context))
        }
    }

    class AdPageChangeListener(private val banner: Banner<OperationAdInfo, RoomBannerAdapter>) : SimplePageChangeListener() {
        override fun onPageSelected(pos: Int) {
            // Looks up the data at the selected page position; anything that is not an
            // OperationAdInfo is skipped without a report.
            val item = banner.adapter.getData(pos)
            if (item !is OperationAdInfo) return

            EventReporter.reportBannerIdNoop(item.id)
        }
    }

    companion object {
        const val TAG = "RoomHomeAdProvider"
    }
}
