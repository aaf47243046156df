/*
 * Shows the room's active lottery entrances as a banner carousel. setupBanner attaches the
 * adapter, lifecycle observer, indicator and click callback. updateLotteryStatus stores the
 * status, rebuilds the banner items from the active icons and hides the view when none remain. The
 * query methods read the last stored status, and clicks are throttled to one per second before
 * reaching the callback.
 */
package com.solvotec.room.weight

import app.banner3.GiftBannerAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import app.model3.RoomLotteryInfo
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.weight.banner.RoundIndicator
import com.youth.banner.Banner
import app.model.LotteryStatusData
import app.helper.EventReporter
import app.log.LogHelper

/**
 * 房间抽奖入口 Banner
 */
class RoomLotteryEntranceView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Banner<RoomLotteryInfo, GiftBannerAdapter>(context, attrs, defStyleAttr) {

    private var clickCallback: LotteryClickCallback? = null
    /**
     * Set on the first exposure report and never cleared, so exposure is reported at most once for
     * each view instance.
     */
    private var statsReported = false

    /**
     * Last status given to updateLotteryStatus; every query method reads it.
     */
    private var lotteryStatusData: LotteryStatusData? = null

    /** 抽奖入口点击回调 */
    interface LotteryClickCallback {
        fun onLotteryClick(lotteryType: Int)
    }

    /**
     * lastClickTime is declared below, but its initializer has already run by the time this lazy
     * block executes.
     */
    private val lotteryBannerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        GiftBannerAdapter().apply {
            setOnBannerListener { data, _ ->
                val now = System.currentTimeMillis()
                val duration = now - lastClickTime
                // Clicks within 1000 ms of the last accepted click are dropped, and dropped clicks
                // don't reset the timer: clicks at 0, 600 and 1100 ms accept the first and third.
                if(duration<1000){
                    LogHelper.logWarn("RoomLotteryEntranceView", "click too fast duration: $duration")
                    return@setOnBannerListener
                }
                lastClickTime = System.currentTimeMillis()
                // 埋点：抽奖入口点击
                EventReporter.reportLotteryClick()
                clickCallback?.onLotteryClick(data.type)
            }
        }
    }

    private var lastClickTime = 0L
    /**
     * 初始化 Banner 配置
     */
    fun setupBanner(owner: LifecycleOwner, clickCallback: LotteryClickCallback) {
        this.clickCallback = clickCallback
        // Each setter returns the banner, so the calls chain.
        setAdapter(lotteryBannerAdapter).addBannerLifecycleObserver(owner).setIndicator(RoundIndicator(context))
    }

    /**
     * 当前抽奖状态是否处于激活状态，无状态数据时返回 false。
     */
    fun isLotteryActive(): Boolean = lotteryStatusData?.isIconType1Active() ?: false

    /**
     * 获取当前活跃抽奖入口的类型列表。
     *
     * @return 活跃的抽奖类型列表，无活跃入口时返回空列表
     */
    fun getLotteryTypes(): List<Int> {
        val types = mutableListOf<Int>()
        // Keeps the order of iconList and skips inactive items; a null status or list gives an
        // empty list.
        lotteryStatusData?.iconList?.forEach { item ->
            if (item.status.isActive()) {
                types.add(item.type)
            }
        }
        return types
    }

    /**
     * 抽奖激活时返回幸运抽奖类型（1 或 0），未激活时返回 null。
     */
    fun getLuckyLotteryType(): Int? {
        return if (isLotteryActive()) {
            // Gives 1 only when the extra check is not true and isGoogle() is true, otherwise 0;
            // an active, non-extra status with isGoogle() false gives 0.
            if (lotteryStatusData?.isIconType1Extra() != true && isGoogle()) 1 else 0
        } else null
    }

    /**
     * 更新抽奖入口状态
     *
     * @param lotteryStatusData 抽奖状态数据，若为 null 则隐藏所有入口
     */
    fun updateLotteryStatus(lotteryStatusData: LotteryStatusData?) {
        this.lotteryStatusData = lotteryStatusData
        // 构建入口列表
        val bannerList = mutableListOf<RoomLotteryInfo>()
        // A null status or no active icon leaves bannerList empty, so the banner is cleared and
        // hidden below; exposure is reported only when entries exist.
        if(lotteryStatusData?.hasAnyActiveIcon() == true){
            lotteryStatusData.iconList.forEach { item ->
                if (item.status.isActive()) {
                    bannerList.add(RoomLotteryInfo(type = item.type, isLottery = true, pic = item.pic))
                }
            }
            // 埋点：抽奖入口曝光
            reportLotteryShown()  // 曝光上报
        }
        setDatas(bannerList)
        // 根据入口数量控制 Banner 可见性
        val visible = lotteryBannerAdapter.realCount > 0
        setVisibility(if (visible) VISIBLE else GONE)
    }

    private fun reportLotteryShown() {
        if (statsReported) return
        statsReported = true
        EventReporter.reportLotteryEntranceExposure()
    }
}
