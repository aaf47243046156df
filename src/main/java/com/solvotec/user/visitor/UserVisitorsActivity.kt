/*
 * Shows a paged list of profile visitors with pull-to-refresh and load-more, filled by
 * UserVisitorsPresenter through showVisitors, finishLoadMore, onLoadError and clearVisitors. The
 * list views are set up on the first showVisitors call, detected by the RecyclerView having no
 * adapter, and that call also sends the first-load report. Tapping an item opens the visitor's
 * homepage, plays a reward ad to unlock it, or opens VIP purchase. pageState keeps the latest page
 * so a VIP charge event can skip the reload for a user who is already VIP. A stay-time report is
 * sent on destroy.
 */
package com.solvotec.user.visitor

import androidx.recyclerview.widget.LinearLayoutManager
import app.time.RewardAd
import app.time.TranslateAdServiceProvider
import app.binding4.ToolbarRefreshBinding2
import kotlinx.coroutines.delay
import event.VipChargeEvent
import app.helper.EventReporter
import app.helper.RouterHelper
import log.AppLogger
import log.getResColor
import log.showLongToast
import app.state.LoadConfig
import app.state.StateViewConfig
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.weight.ListEmptyView
import com.solvotec.user.R
import edge.insets.EdgeToEdgeConfig
import kotlin.LazyThreadSafetyMode
import kotlin.time.Duration.Companion.milliseconds
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import visitor.UserVisitorItemState
import visitor.UserVisitorPageState
import visitor.UserVisitorsAdapter

/**
 * The base class is parameterised by UserVisitorsPresenter, which createPresenter supplies.
 */
class UserVisitorsActivity : BaseActivity<UserVisitorsPresenter>(), VisitorContract.View2 {
    companion object {
        /**
         * LOG TAG
         */
        const val TAG = "UserVisitorsActivity"
    }

    /**
     * 页面状态
     */
    private var pageState: UserVisitorPageState? = null

    /**
     * 首页打点页面停留时间打点
     */
    private var startTime = 0L

    /**
     * viewBinding
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarRefreshBinding2.inflate(layoutInflater)
    }

    /**
     * 访客适配器
     */
    val visitorAdapter by lazy(LazyThreadSafetyMode.NONE) {
        UserVisitorsAdapter()
    }

    /**
     * 广告服务
     */
    private val adService by lazy(LazyThreadSafetyMode.NONE) {
        // May be null; every later use goes through a ?. call, so without a provider no reward ad
        // is shown and the unlock counts read 0.
        RouterHelper.getService(TranslateAdServiceProvider::class.java)
    }

    /**
     * 激励广告
     */
    val rewardAd: RewardAd? by lazy(LazyThreadSafetyMode.NONE) {
        adService?.rewardAd()
    }

    /**
     * 创建 Presenter
     * @return UserVisitorsPresenter
     */
    override fun createPresenter(): UserVisitorsPresenter {
        return UserVisitorsPresenter()
    }

    /**
     * 初始化 UI 配置
     * @return LoadConfig
     */
    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            this.rootView = binding.root
            // Load and error state views attach to the refresh layout rather than the whole root.
            this.loadSirTarget = binding.refreshLayout
            this.clickable = true

            transition = EdgeToEdgeConfig.createWithInsets()
            animateLayout = true
        }
    }

    /**
     * 初始化
     */
    override fun init() {
        // Marks the page start for the stay-duration report in onDestroy.
        startTime = System.currentTimeMillis()
        EventReporter.reportHomepageVisitorShow()

        // Pull-to-refresh and onReload both request the first page again with isRefresh true, so
        // showVisitors replaces the list.
        binding.refreshLayout.setOnRefreshListener {
            mPresenter.loadVisitors(true)
        }

        // Starts the initial load; the list views are configured only when its result arrives in
        // showVisitors.
        onReload()
    }

    /**
     * 销毁时清理资源
     */
    override fun onDestroy() {
        // Integer division truncates to whole seconds. For example, 3,999 ms gives 3 and is not
        // reported, while 4,000 ms gives 4 and is.
        val stayDuration = (System.currentTimeMillis() - startTime) / 1_000
        if (stayDuration > 3) {
            EventReporter.reportHomepageVisitorStayDuration(stayDuration)
        }

        super.onDestroy()
    }

    /**
     * 重新加载
     */
    override fun onReload() {
        mPresenter.loadVisitors(true)
    }

    /**
     * 是否支持 RTL 布局
     * @return Boolean
     */
    override fun supportRTL(): Boolean = true

    /**
     * 显示访客列表
     * @param pageState 页面状态
     * @param visitorList 访客列表
     * @param isRefresh 是否刷新
     */
    override fun showVisitors(
        pageState: UserVisitorPageState,
        visitorList: List<UserVisitorItemState>,
        isRefresh: Boolean
    ) {
        // 初始化过程, adapter == null ,初始化列表
        if (binding.recyclerView.adapter == null) {
            // initViews assigns the adapter, so this block runs once and reportStats fires only
            // for the first page delivered.
            initViews()
            reportStats(pageState, visitorList.size)
        }

        // Kept for vipChargeSuccess, which reads isVip from the latest page.
        this.pageState = pageState

        // A refresh replaces the adapter data; otherwise the page is appended to the existing
        // items.
        if (isRefresh) {
            visitorAdapter.setList(visitorList)
        } else {
            visitorAdapter.addData(visitorList)
        }

        binding.refreshLayout.isRefreshing = false
        // Completing load-more before checking isLast lets loadMoreEnd take over on the final
        // page.
        visitorAdapter.loadMoreModule.loadMoreComplete()

        // 最后一页
        if (pageState.isLast) {
            visitorAdapter.loadMoreModule.loadMoreEnd(true)
        }

        binding.toolbar.title = pageState.title
    }

    /**
     * 获取可解锁数
     * @return Int
     */
    override fun getUnlockCount(): Int {
        // Returns 0 when there is no ad service or no reward ad.
        return rewardAd?.unlockCount ?: 0
    }

    /**
     * 获取解锁限制
     * @return Int
     */
    override fun getUnlockLimit(): Int {
        return rewardAd?.unlockLimit ?: 0
    }

    /**
     * 初始化UI视图
     */
    private fun initViews() {
        binding.refreshLayout.setColorSchemeColors(
            getResColor(R.color.color_E60017)
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@UserVisitorsActivity)
            adapter = visitorAdapter
        }

        // Scrolling to the end asks the presenter for the next page. Load-more is not triggered
        // while the first page does not fill the screen.
        visitorAdapter.loadMoreModule.setOnLoadMoreListener { mPresenter.loadNextPage() }
        visitorAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        val emptyView = ListEmptyView(binding.root.context)
        emptyView.showPicWithText(R.drawable.ic_empty, R.string.empty_current_state)
        visitorAdapter.setEmptyView(emptyView)
        // getOrNull ignores a position that is no longer in the data, for example after the list
        // was replaced.
        visitorAdapter.setOnItemClickListener { _, _, position ->
            visitorAdapter.data.getOrNull(position)?.let { item ->
                handleVisitorClick(item)
            }
        }
    }

    /**
     * 处理访客点击事件
     * @param item UserVisitorItemState
     */
    fun handleVisitorClick(item: UserVisitorItemState) {
        EventReporter.reportVisitorPageItemClick()

        // Read once per click and passed to both the report and the ad call.
        val adSdkType = adService?.adConfig?.adSdkType ?: ""
        // Order matters. An unlocked item opens the homepage even if it could also be unlocked by
        // ad, and only locked items without an ad unlock go to VIP purchase.
        when {
            item.unlocked -> {
                EventReporter.reportVisitorPageHomepageClick(identityStr = item.identity)
                // openVipCharge routes to the visitor's homepage for this identity.
                openVipCharge(item.identity)
            }

            item.canUnlockByAd -> {
                EventReporter.reportVisitorFreeUnlockDialogClick(adSdkType = adSdkType)
                showRewardAd(adSdkType = adSdkType, identity = item.identity)
            }

            else -> {
                EventReporter.reportVisitorPageChargeVipClick()
                // Uses the default source declared on the contract's toChargeVip.
                toChargeVip()
            }
        }
    }

    /**
     * vip充值成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipChargeSuccess(event: VipChargeEvent) {
        AppLogger.logInfo(TAG, "vipChargeSuccess: receive vip charge success msg")
        // 如果是当前状态是 vip 状态不再需要此通知
        if (pageState?.isVip == true) {
            AppLogger.logInfo(TAG, "vipChargeSuccess: current is vip")
            return
        }

        showToast(R.string.request_success)
        mPresenter.loadVisitors(true)
    }

    /**
     * 首次加载打点
     * @param data 页面状态数据
     * @param visitorSize 访客数量
     */
    fun reportStats(data: UserVisitorPageState, visitorSize: Int) {
        val isVip = data.isVip

        val adCount = rewardAd?.adCount ?: 0
        // Sends the first page's totals along with the number of items actually delivered; adCount
        // is 0 without a reward ad.
        EventReporter.reportHomepageVisitorFirstLoad(
            isVip, data.totalVisitorSize,
            visitorSize,
            data.freeUnlockSize,
            data.maxAvailableFreeUnlockIndex,
            adCount
        )
    }

    /**
     * 打开充值页面
     */
    fun openVipCharge(identity: String) {
        RouterHelper.openOtherHomepage(this, identity, "访客列表")
    }

    /**
     * 显示激励广告
     * @param adSdkType 广告SDK类型
     */
    fun showRewardAd(adSdkType: String, identity: String) {
        AppLogger.logInfo(TAG, "unlockVisitorByRewardAd: unlock identity = $identity")

        // The callback receives a status code. The branches handle 0, 1 and 2, and any other value
        // only reaches the remaining-count check.
        rewardAd?.showAd(this, adSdkType) { unlockStatus ->
            AppLogger.logInfo(
                TAG,
                "unlockVisitorByRewardAd: unlock identity = [$identity] , unlock result = [$unlockStatus]"
            )

            when (unlockStatus) {
                // On 0, the item is unlocked in the adapter at once and the presenter is given the
                // identity.
                0 -> {
                    EventReporter.reportVisitorRewardAdUnlock(identity, adSdkType)

                    showToast(R.string.unlock_success)
                    visitorAdapter.unlockTargetVisitorInfo(identity)
                    mPresenter.onVisitorUnlocked(identity)
                }

                1 -> {
                    // Waits 200 ms before showing the long toast, then opens VIP purchase with an
                    // explicit source instead of the default.
                    runOnCoroutine {
                        delay(200.milliseconds)
                        showLongToast(R.string.hint_free_unlock_incomplete)

                        toChargeVip("38")
                    }
                }

                2 -> {
                    toChargeVip("38")
                }
            }

            // After every result, ad unlocking is turned off in the adapter once getUnlockCount is
            // 0 or less.
            if (getUnlockCount() > 0) return@showAd
            visitorAdapter.disableUnlockByAd()
        }
    }

    override fun finishLoadMore() {
        // Ends only the load-more indicator; the list data is left as it is.
        visitorAdapter.loadMoreModule.loadMoreComplete()
    }

    override fun onLoadError(msg: String) {
        // Stops both the refresh and load-more indicators; msg is not shown here.
        binding.refreshLayout.isRefreshing = false
        visitorAdapter.loadMoreModule.loadMoreFail()
    }

    override fun clearVisitors() {
        binding.refreshLayout.isRefreshing = false
        visitorAdapter.setList(emptyList())
    }

    override fun toChargeVip(source: String) {
        // Callers pass either the contract default or an explicit source.
        RouterHelper.openBuyVip(this, source)
    }
}
