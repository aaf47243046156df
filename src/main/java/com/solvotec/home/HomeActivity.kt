package com.solvotec.home

import app.ad.operate.OperateAdManage
import app.banner2.AdBannerAdapter
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Gravity
import android.view.View
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseApplication
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.base.activity.BaseKtActivity
import com.solvotec.commonbase.base.activity.viewBinding
import com.solvotec.commonbase.constant.KtConstant
import com.solvotec.commonbase.constant.getAppVersionCode
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.manage.ad.AdRefreshType
import com.solvotec.commonbase.net.response.AppVersionInfo
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.commonbase.type.HomeTabType
import com.solvotec.commonbase.weight.banner.RoundIndicator
import com.solvotec.im.manager.ImManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.listener.OnBannerListener
import common.EventBusHelper
import app.log.JsonHelper
import app.log.LogHelper
import common.ResUtils
import app.binding2.BannerLayoutBinding
import app.binding2.GuideOverlayBinding
import app.binding2.HighlightGuideBinding
import app.binding2.MomentDetailBinding
import app.ui.binding.TwoButtonDialogBinding
import app.dialog.CommonNoticeDialogParams
import com.solvotec.home.HomeDialogShower
import app.dialog.NoticeDialogUtil
import app.dialog.PopupDialog
import dispatcher.AppEventCenter
import com.blankj.utilcode.util.ScreenUtils
import edge.insets.EdgeToEdgeConfig
import edge.enableEdgeToEdge
import edge.insets.getNavigationBarHeight
import app.event.ChatBubbleUpdateEvent
import event.MatchTabEnterEvent
import app.event.PushToken
import event.UserInfoRefreshEvent
import app.dorvarel.FloatViewHelper
import app.version.callback.GuideCallback
import app.version.callback.GuideDisplayer
import app.helper.AppScopeHelper
import helper.AppUpdateHelper
import app.helper.EventReporter
import helper.GooglePayHelper
import app.helper.PushConfig2
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import helper.StartupTask
import app.highlight.HighLightListener
import app.highlight.HighLightViewInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.manager.OperateDialogManager
import manager.PageShowReporter
import app.model.HomeDialogInfo
import app.model.OperationAdInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sdk.HomeInitializer
import service.HomeNoticeManager
import service.HomeNoticeProvider
import startup.HomeStartEvent
import app.state.StateViewConfig
import app.state.LoadConfig
import app.state.VisibilityPolicy
import home.active.NotInRoomActiveTimeManager
import app.util2.ActivityUtils
import app.util2.NotificationHelper
import state.counter.CounterViewModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class HomeActivity : BaseActivity<HomePresenter>(), HomeContract.View, GuideCallback {

    companion object {
        const val TAG = "HomeActivity"

        const val LOTTIE_TAB_ROOM = "lav_home_tab_room.json"
        const val LOTTIE_TAB_MATCH = "lav_home_tab_match.json"
        const val LOTTIE_TAB_MOMENT = "lav_home_tab_moment.json"
        const val LOTTIE_TAB_CHAT = "lav_home_tab_chat.json"
        const val LOTTIE_TAB_MINE = "lav_home_tab_mine.json"

        const val LOTTIE_TAB_ROOM_DARK = "lav_home_tab_room_dark.json"
        const val LOTTIE_TAB_MATCH_DARK = "lav_home_tab_match_dark.json"
        const val LOTTIE_TAB_MOMENT_DARK = "lav_home_tab_moment_dark.json"
        const val LOTTIE_TAB_CHAT_DARK = "lav_home_tab_chat_dark.json"
        const val LOTTIE_TAB_MINE_DARK = "lav_home_tab_mine_dark.json"
    }

    /**
     * An explicit tab in homeTab wins: once it holds anything but Undefined, the default passed
     * here is ignored. Passing false keeps this from counting as a re-tap.
     */
    override fun setDefaultTab(tabType: HomeTabType?) {
        LogHelper.i(TAG, "setDefaultTab tabType $tabType mHomeTab:$homeTab")

        val currentHomeTab = homeTab
        if (currentHomeTab != null && currentHomeTab != HomeTabType.Undefined.tab) {
            return
        }

        val tabIndex = getTabIndex(tabType)
        LogHelper.i(TAG, "setDefaultTab tabIndex $tabIndex currentItem:${binding.viewPager.currentItem}")
        if (binding.viewPager.currentItem != tabIndex) {
            selectTabIndex(tabIndex, false)
        }
    }

    /**
     * Emitted on the app-wide scope so the update is not cancelled with this activity.
     */
    override fun refreshUnreadNoticeNum(c: Int) {
        AppScopeHelper.launch {
            homeViewModel.counter.emit(c)
        }
    }

    /**
     * An extra of -1 means no tab was requested. schema_link is replaced on every new intent, so a
     * missing extra clears the previous link. The pending action runs even if reading the extras
     * threw.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogHelper.i(TAG, "onNewIntent")
        try {
            val tabType = intent.getIntExtra("home_tab", -1)
            if (tabType != -1) {
                selectTabIndex(getTabIndex(HomeTabType.getTabType(tabType)), false)
            }
            this.schemaLink = intent.getStringExtra("schema_link")
            handleSchemaLink()
        } catch (e: Exception) {
            LogHelper.e("CatchUtils", "onNewIntent failure error = ${e.message}")
        }
        mPresenter.getPendingActionHandler()?.run()
    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    /**
     * vsBannerAd is inflated lazily. While bannerBinding is null, making it VISIBLE inflates it,
     * and the listener from initBannerAd binds and fills the banner. Nothing shows until banners
     * arrive, and nothing shows once bannerAdClosed is set.
     */
    private fun setBannerVisible(show: Boolean) {
        if (!show) {
            if (bannerBinding != null) {
                binding.stubEmpty.visibility = View.GONE
            }
            return
        }
        if (banners != null && !bannerAdClosed) {
            if (bannerBinding == null) {
                binding.stubEmpty.visibility = View.VISIBLE
            } else {
                showBannerAd()
            }
        }
    }

    private fun showBannerAd() {
        val datas = banners ?: return
        val banner = bannerBinding ?: return

        banner.banner.setDatas(datas)
        binding.stubEmpty.visibility = View.VISIBLE
    }

    /**
     * The update dialog is shown at once; the helper call runs on a coroutine.
     */
    override fun onAppVersionInfo(appVersionInfo: AppVersionInfo) {
        runOnCoroutine {
            AppUpdateHelper.onVersionInfoUpdated()
        }
        RouterHelper.openForceUpdate(this, appVersionInfo)
    }

    override fun supportRTL(): Boolean {
        return true
    }

    /**
     * Returns -1 when the UI mode service is unavailable.
     */
    override fun getUiNightMode(): Int {
        val manager = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return manager?.nightMode ?: -1
    }

    /**
     * Page codes are the tab index plus one. The Chat tab (3) and any other index report null.
     */
    override fun onReportPageShow() {
        val page = when (binding.viewPager.currentItem) {
            0 -> 1
            1 -> 2
            2 -> 3
            4 -> 5
            else -> null
        }
        PageShowReporter.report(page)
    }

    /**
     * The pending flag is cleared right after the retry, whether or not a token was found.
     */
    override fun retryBindPush() {
        initPushEvent(PushToken())
        PushConfig2.clearPending()
    }

    /**
     * Only the Google build checks past orders.
     */
    private fun checkGoogleHistoryOrder() {
        LogHelper.i(TAG, "checkGoogleHistoryOrder")
        if (!isGoogle()) {
            return
        }
        runOnCoroutine {
            GooglePayHelper.checkHistoryOrder()
        }
    }

    /**
     * preItemPosition is read before setCurrentItem so a re-tap can be told apart from a real
     * switch. Tapping the tab already shown (interceptEvent true) posts
     * TAB_CHECKED_TO_RELOAD_DATA; programmatic calls (false) never post it.
     */
    private fun selectTabIndex(checkedPosition: Int, interceptEvent: Boolean) {
        LogHelper.i(TAG, "checkedTab position $checkedPosition clickTab $interceptEvent")

        val preItemPosition = binding.viewPager.currentItem

        showIndicatorStyle(checkedPosition)

        LogHelper.i(TAG, "checkedTab position $checkedPosition  preItemPosition $preItemPosition ")

        if (checkedPosition == preItemPosition && interceptEvent) {
            runOnCoroutine {
                LiveEventBus.get<Int>(KtConstant.MainStrId.TAB_CHECKED_TO_RELOAD_DATA)
                    .postOrderly(checkedPosition)
            }
        }

        val edgeToEdgeConfig = EdgeToEdgeConfig.createWithLightBarIcon()
        // Tab 0 and dark mode both get light bar icons, matching the dark palette that
        // showIndicatorStyle picks for them.
        edgeToEdgeConfig.lightStatusBarIcon =
            this@HomeActivity.isDarkModel() || checkedPosition == 0
        edgeToEdgeConfig.lightNavigationBarIcon =
            this@HomeActivity.isDarkModel() || checkedPosition == 0
        enableEdgeToEdge(edgeToEdgeConfig, this@HomeActivity.isDarkModel())

        binding.viewPager.setCurrentItem(checkedPosition, false)

        // Counts entries only on a real switch to index 1, and only until SpHelper reports the
        // match tab guided.
        if (checkedPosition != preItemPosition && checkedPosition == 1 && !SpHelper.isMatchCallGuideShowed()) {
            SpHelper.setMatchListEnterNum(SpHelper.getMatchListEnterNum() + 1)
            EventBusHelper.post(MatchTabEnterEvent())
        }
    }

    fun isRoomsTabSelected(): Boolean {
        return binding.viewPager.currentItem == getTabIndex(HomeTabType.Rooms)
    }

    private fun buildDebugInfo(): String {
        val hash = System.identityHashCode(this)

        var debugInfo = ""

        debugInfo += "hash=$hash "

        debugInfo += "taskId=$taskId "

        debugInfo += "isFinishing=$isFinishing "

        debugInfo += "isChangingConfigurations=$isChangingConfigurations "

        debugInfo += "lifecycle=${lifecycle.currentState} "

        debugInfo += "intentFlags=${intent?.flags} "

        debugInfo += "action=${intent?.action} "

        debugInfo += "data=${intent?.data} "

        debugInfo += "homeTab=${homeTab} "

        debugInfo += "schema=${schemaLink} "

        return debugInfo
    }

    /**
     * A second press within 2000 ms moves the user to the launcher instead of finishing this
     * activity. If starting the home intent throws, the error is only logged.
     */
    private fun handleBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast(ResUtils.getString(R.string.host_app_click_again_exit))
            lastBackPressTime = System.currentTimeMillis()
        } else {
            try {
                val homeIntent = Intent(Intent.ACTION_MAIN)
                homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                homeIntent.addCategory(Intent.CATEGORY_HOME)
                startActivity(homeIntent)
            } catch (e: Exception) {
                LogHelper.e(TAG, "handleBackPress start phone home error = ${e.message}")
            }
        }
    }

    /**
     * Failures while building or reporting the debug info are caught so eventManager.release and
     * super.onDestroy still run.
     */
    override fun onDestroy() {
        adHelper.detachPresenter()
        try {
            val debugInfo = buildDebugInfo()

            LogHelper.w(TAG, "onDestroy:$debugInfo")

            EventReporter.reportHomeDestroy(debugInfo)
        } catch (e: Exception) {
            LogHelper.e("CatchUtils", "HomeActivity-onDestroy failure error = ${e.message}")
        }

        eventManager.release()
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        LogHelper.i(TAG, "onRestoreInstanceState")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        LogHelper.i(TAG, "onSaveInstanceState")
        super.onSaveInstanceState(outState)
    }

    /**
     * cancelAll clears posted notifications each time Home comes to the front. onTabSelected is
     * run again because onPageSelected does not fire on resume.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.updateReadNoticeNum(false)

        try {
            NotificationHelper.cancelAllNotifications()
        } catch (e: Exception) {
            LogHelper.e("CatchUtils", "NotificationUtils.cancelAll failure error = ${e.message}")
        }

        mPresenter.getHomeDialog()
        mPresenter.getPendingActionHandler()?.run()

        noticeManager?.check()
        OperateDialogManager.getOperateDialog(null)

        onTabSelected(binding.viewPager.currentItem)
    }

    /**
     * Forwards results to fragments attached directly to this activity's FragmentManager; child
     * fragments get them only if their parents pass them on.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A null dialogId marks a general home dialog, which also clears the stored dialog history;
     * otherwise it is a pay-failure dialog. The dialog is shown on whichever activity is on top,
     * once that activity is resumed.
     */
    override fun showHomeDialog(homeDialogInfo: HomeDialogInfo) {
        if (null == homeDialogInfo.payFailureType) {
            EventReporter.reportHomeDialogShow(homeDialogInfo.redirectUrl, homeDialogInfo.picUrl)
            //清除弹窗历史
            SpHelper.clearHomeDialogHistory()
        } else {
            EventReporter.reportPayFailureDialogShow(homeDialogInfo.payFailureType!!)
        }

        val topActivity = ActivityUtils.getTopActivity()
        if (ActivityUtils.isActivityAlive(topActivity) && topActivity is BaseKtActivity) {
            topActivity.runOnCoroutine(CoroutineRunTime.Resumed) {
                HomeDialogShower(topActivity, homeDialogInfo) {
                    handleDialogAction(homeDialogInfo, topActivity)
                }.show()
            }
        }
    }

    /**
     * The first matching link type wins; a link of none of these types does nothing. The browser
     * link is started from this activity, not from topActivity.
     */
    private fun handleDialogAction(homeDialogInfo: HomeDialogInfo, topActivity: Activity) {
        if (homeDialogInfo.isRedirectTypeOne()) {
            RouterHelper.openWebUrl(topActivity, homeDialogInfo.redirectUrl)
            return
        }
        if (homeDialogInfo.isRedirectTypeZero()) {
            RouterHelper.openWebPage(topActivity, homeDialogInfo.redirectUrl)
            return
        }
        if (homeDialogInfo.isRedirectTypeTwo()) {
            val uri = Uri.parse(homeDialogInfo.redirectUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleBubbleChangeEvent(event: ChatBubbleUpdateEvent) {
        LogHelper.i(TAG, "UpdateBubbleEvent")
        mPresenter.refreshSelfUserBubble()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePayFailureTip(event: HomeDialogInfo) {
        LogHelper.e(TAG, "handlePayFailureTip ${JsonHelper.toJson(event)} ${Thread.currentThread()}")
        // Events with an empty title are dropped without a dialog.
        if (event.picUrl.isEmpty()) {
            return
        }
        showHomeDialog(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: UserInfoRefreshEvent) {
        mPresenter.refreshSelfUserInfo()
    }

    /**
     * The shown flag is written at once, not when the dialog appears or closes. Closing the dialog
     * moves on to the presenter's next dialog.
     */
    override fun showOpenTeenModeDialog() {
        runOnCoroutine {
            val title = ResUtils.getString(2131888197)
            val desc = ResUtils.getString(2131887442)
            val btnRight = ResUtils.getString(2131888062)
            val btnLeft = ResUtils.getString(2131888269)
            val isRoomTab = binding.viewPager.currentItem == 0
            NoticeDialogUtil(this@HomeActivity).createDialog(
                CommonNoticeDialogParams(
                    title = title,
                    content = desc,
                    showClose = false,
                    negativeText = btnLeft,
                    cancelAble = true,
                    forceDarkModel = isRoomTab,
                    positiveText = btnRight,
                    onPositiveClick = {
                        RouterHelper.openTeenMode(this@HomeActivity)
                    },
                    dismissCallback = {
                        mPresenter.hideLoading()
                    },
                )
            ).show()
        }

        SpHelper.markShowOpenTeenModeDialogTime()
    }

    /**
     * Both buttons dismiss, and every dismissal moves on to the next dialog, whichever button was
     * used.
     */
    override fun showTeenModeTipDialog() {
        val viewTripleBinding = TwoButtonDialogBinding.inflate(layoutInflater)
        viewTripleBinding.tvContent.text = ResUtils.getString(R.string.host_app_permission_two_title)
        val permissionDialog = PopupDialog.Builder(this, viewTripleBinding.root)
            .setGravity(Gravity.CENTER).create()

        permissionDialog.show()

        viewTripleBinding.tvPositive.setOnClickListener {
            permissionDialog.dismiss()
            RouterHelper.openTeenMode(this@HomeActivity)
        }

        viewTripleBinding.tvNegative.setOnClickListener {
            permissionDialog.dismiss()
        }

        permissionDialog.setOnDismissListener {
            mPresenter.hideLoading()
        }
    }

    override fun initUiConfig(): LoadConfig {
        val config = StateViewConfig()
        config.rootView = binding.root
        config.clickable = true
        config.loadingEnabled = false
        config.swipeEnabled = true
        config.transition = EdgeToEdgeConfig.createWithLightBarIcon()
        config.typePolicy = VisibilityPolicy.AllowAll
        return config
    }

    /**
     * initViewPager must set the adapter before initDefaultTab selects a page. A pending push
     * binding is retried 3000 ms later. The back callback replaces the default back handling.
     */
    override fun init() {
        AppEventCenter.dispatch(HomeStartEvent())
        HomeInitializer.init()
        initViewPager()
        addClick(
            binding.spaceRight,
            binding.spaceBottom,
            binding.spaceLeft,
            binding.overlayView,
            binding.spaceTop
        )
        initDefaultTab()
        mPresenter.init()
        adHelper.fetchAdData(AdRefreshType.FORCE)
        if (PushConfig2.isPending()) {
            runOnCoroutine(delayMillis = 3000L) {
                initPushEvent(PushToken())
            }
        }
        checkGoogleHistoryOrder()
        initNoticeChannel()
        initMsgUnreadNumObserve()
        initNoticeNumObserve()
        StartupTask.run()
        handleSchemaLink()
        onBackPressedDispatcher.addCallback {
            handleBackPress()
        }
        initRoomGuide()
        initMatchGuide()
        initBannerAd()
        // Keeps the spacer at least 1 px tall when there is no navigation bar inset. Insets are
        // returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            binding.insetPlaceView.updateLayoutParams {
                height = binding.root.getNavigationBarHeight().coerceAtLeast(1)
            }
            insets
        }
    }

    /**
     * Unknown ids become Undefined, which getTabIndex maps to tab 0. The banner is hidden on Rooms
     * and Mine.
     */
    override fun viewClick(id: Int) {
        val type = when (id) {
            binding.spaceRight.id -> HomeTabType.Rooms
            binding.spaceBottom.id -> HomeTabType.Find
            binding.spaceLeft.id -> HomeTabType.Moment
            binding.overlayView.id -> HomeTabType.Chat
            binding.spaceTop.id -> HomeTabType.Mine
            else -> HomeTabType.Undefined
        }

        if (type == HomeTabType.Moment) {
            mPresenter.updateReadNoticeNum(true)
        }

        selectTabIndex(getTabIndex(type), true)

        setBannerVisible(type != HomeTabType.Rooms && type != HomeTabType.Mine)
    }

    /**
     * homeTab wins when it holds a real tab; otherwise the tab saved in SpHelper is used.
     */
    private fun initDefaultTab() {
        val currentHomeTab = homeTab
        val tab = if (currentHomeTab != null && currentHomeTab != HomeTabType.Undefined.tab) {
            currentHomeTab
        } else {
            SpHelper.getHomeDefaultTab()
        }
        selectTabIndex(getTabIndex(HomeTabType.getTabType(tab)), false)
    }

    /**
     * The link is read only once the activity is resumed, so the latest value from onNewIntent is
     * used. It then waits 300 ms before opening. Null or empty links do nothing.
     */
    private fun handleSchemaLink() {
        LogHelper.i(TAG, "handleSchemaLink $schemaLink")
        runOnCoroutine(CoroutineRunTime.Resumed) {
            val link = schemaLink
            if (link.isNullOrEmpty()) return@runOnCoroutine

            delay(300.toDuration(DurationUnit.MILLISECONDS))

            // The app's own links (yeetalk://transit/...) are opened by the transit page, as the splash opens them.
            RouterHelper.openSplashTransit(this@HomeActivity, link)
        }
    }

    /**
     * The "Message" channel is created with high importance only if it is missing. Any failure is
     * logged and ignored.
     */
    private fun initNoticeChannel() {
        try {
            val nm = getSystemService(NotificationManager::class.java) ?: return
            val channels = nm.notificationChannels
            var exists = false
            for (channel in channels) {
                if (channel.id == "Message") {
                    LogHelper.i(TAG, "createNotificationChannel Message is created")
                    exists = true
                }
            }

            if (!exists) {
                nm.createNotificationChannel(
                    NotificationChannel(
                        "Message", "Message", NotificationManager.IMPORTANCE_HIGH
                    )
                )
                LogHelper.i(TAG, "createNotificationChannel Message success")
            }
        } catch (e: Exception) {
            LogHelper.e("CatchUtils", "initNoticeChannel failure error = ${e.message}")
        }
    }

    /**
     * Called both as an EventBus event and directly with an empty PushToken. An empty token or a
     * zero pushId falls back to the value stored in PushConfig2. Nothing is saved or sent to
     * ImManager unless both are present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initPushEvent(pushToken: PushToken) {
        val token = if (pushToken.token.isNullOrEmpty()) {
            PushConfig2.getPushToken()
        } else {
            pushToken.token
        }

        var pushId = pushToken.pushId
        if (pushId == 0L) {
            pushId = PushConfig2.getPushId()
        }

        // The token itself is not written to the log
        LogHelper.i(TAG, "initPushEvent pushId $pushId pushToken ${if (token.isNullOrEmpty()) token else "***"}")

        if (pushId != 0L && !token.isNullOrEmpty()) {
            SpHelper.savePushInfo(pushId, token)

            ImManager.updatePushConfig(pushId, token)
        }
    }

    private fun initViewPager() {
        // Swiping is off, so pages change only through selectTabIndex. With five pages, a limit of
        // 5 keeps every page attached once laid out. isSaveEnabled is off so the pager does not
        // restore its own position; the start tab comes from initDefaultTab.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.isSaveEnabled = false

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                this@HomeActivity.onTabSelected(position)
                eventManager.updateCurrentTab(position)
                try {
                    // The Rooms page gets the BlockOnly policy; every other page allows all.
                    val config = if (position == getTabIndex(HomeTabType.Rooms)) {
                        statusBarConfig
                    } else {
                        tabConfig
                    }

                    getAcConfig()?.typePolicy = config
                } catch (e: Exception) {
                    LogHelper.e("CatchUtils", "change internalNoticePolicy failure error = ${e.message}")
                }
            }
        })

        // Positions must match getTabIndex: 0 Rooms, 1 Find, 2 Moment, 3 Chat, 4 Mine. The Rooms,
        // Find and Mine pages get this activity as GuideCallback so they can call onGuideShown. A
        // route that yields null falls back to an empty Fragment.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> (RouterHelper.getFragment("/room/home")?.apply {
                        if (this is GuideDisplayer) {
                            this.setCallback(this@HomeActivity)
                        }
                    })

                    1 -> (RouterHelper.getFragment("/match/home")?.apply {
                        if (this is GuideDisplayer) {
                            this.setCallback(this@HomeActivity)
                        }
                    })

                    2 -> RouterHelper.getFragment("/moment/home")
                    3 -> RouterHelper.getFragment("/chat/conv_list_home")
                    4 -> (RouterHelper.getFragment("/user/homepage")?.apply {
                        if (this is GuideDisplayer) {
                            this.setCallback(this@HomeActivity)
                        }
                    })

                    else -> RouterHelper.getFragment("/room/home")
                } ?: Fragment()
            }

            override fun getItemCount(): Int {
                return 5
            }
        }
    }

    /**
     * Tab 0 always uses the dark palette. All five animations are reset to frame 0 with the
     * palette's file, then only the selected tab's view gets F(). The five text views follow tab
     * order 0 to 4.
     */
    private fun showIndicatorStyle(checkedTab: Int) {
        val darkModel = checkedTab == 0 || this.isDarkModel()

        binding.rootLayout.setBackgroundColor(
            ResUtils.getColor(if (darkModel) 2131101288 else 2131101104)
        )

        binding.insetPlaceView.setBackgroundColor(
            ResUtils.getColor(if (darkModel) 2131101288 else 2131101104)
        )

        binding.lottieTop.cancelAnimation()
        binding.lottieTop.setAnimation(if (darkModel) LOTTIE_TAB_ROOM_DARK else LOTTIE_TAB_ROOM)
        binding.lottieTop.setProgress(0f)

        binding.lottieCenter.cancelAnimation()
        binding.lottieCenter.setAnimation(if (darkModel) LOTTIE_TAB_MATCH_DARK else LOTTIE_TAB_MATCH)
        binding.lottieCenter.setProgress(0f)

        binding.lottieRight.cancelAnimation()
        binding.lottieRight.setAnimation(if (darkModel) LOTTIE_TAB_MOMENT_DARK else LOTTIE_TAB_MOMENT)
        binding.lottieRight.setProgress(0f)

        binding.lottieLeft.cancelAnimation()
        binding.lottieLeft.setAnimation(if (darkModel) LOTTIE_TAB_CHAT_DARK else LOTTIE_TAB_CHAT)
        binding.lottieLeft.setProgress(0f)

        binding.lottieBottom.cancelAnimation()
        binding.lottieBottom.setAnimation(if (darkModel) LOTTIE_TAB_MINE_DARK else LOTTIE_TAB_MINE)
        binding.lottieBottom.setProgress(0f)

        when (checkedTab) {
            0 -> binding.lottieTop
            1 -> binding.lottieCenter
            2 -> binding.lottieRight
            3 -> binding.lottieLeft
            4 -> binding.lottieBottom
            else -> null
        }?.playAnimation()

        binding.actionText.setTextColor(getTabTextColor(darkModel, checkedTab == 0))
        binding.subtitleText.setTextColor(getTabTextColor(darkModel, checkedTab == 1))
        binding.timeText.setTextColor(getTabTextColor(darkModel, checkedTab == 2))
        binding.titleText.setTextColor(getTabTextColor(darkModel, checkedTab == 3))
        binding.countText.setTextColor(getTabTextColor(darkModel, checkedTab == 4))
    }

    private fun getTabTextColor(darkModel: Boolean, isSelect: Boolean): Int {
        return ResUtils.getColor(
            when {
                darkModel && isSelect -> 2131101291
                darkModel && !isSelect -> 2131101290
                !darkModel && isSelect -> 2131101293
                else -> 2131101292
            }
        )
    }

    /**
     * Only ever shows the float view; switching to Rooms or Moment does not hide it here.
     */
    private fun onTabSelected(position: Int) {
        if (position != getTabIndex(HomeTabType.Rooms) && position != getTabIndex(HomeTabType.Moment)) {
            FloatViewHelper.show(this)
        }
    }

    /**
     * Unless the banner was closed, making the stub VISIBLE first forces inflation so
     * bannerBinding exists. Visibility is then
     * set again for the current page, because tabs 0 (Rooms) and 4 (Mine) never show the banner,
     * as in viewClick.
     */
    override fun setBannerAdData(data: List<OperationAdInfo>) {
        banners = data
        if (!bannerAdClosed) {
            binding.stubEmpty.visibility = View.VISIBLE
        }
        val currentItem = binding.viewPager.currentItem
        setBannerVisible(currentItem != 0 && currentItem != 4)
    }

    /**
     * Null, Undefined and any other type map to index 0 (Rooms).
     */
    private fun getTabIndex(tabType: HomeTabType?): Int {
        return when (tabType) {
            HomeTabType.Rooms -> 0
            HomeTabType.Find -> 1
            HomeTabType.Moment -> 2
            HomeTabType.Chat -> 3
            HomeTabType.Mine -> 4
            else -> 0
        }
    }

    /**
     * Only guide types 0 (room) and 3 (match) are handled, and each starts only while its own tab
     * is on screen. If the overlay stub is not yet inflated, making it VISIBLE inflates it and the
     * inflate listener calls showGuide; otherwise showGuide is called here.
     */
    override fun onGuideShown(guideType: Int, highLightInfoList: List<HighLightViewInfo>) {
        LogHelper.i(TAG, "onGuideShown guideType:$guideType")
        when (guideType) {
            0 -> {
                if (binding.viewPager.currentItem != 0) {
                    return
                }

                if (binding.stubHeader.visibility == View.VISIBLE) {
                    return
                }

                highLightInfos = highLightInfoList

                binding.stubHeader.visibility = View.VISIBLE

                roomGuideBinding?.let {
                    showGuide(0)
                }
            }

            3 -> {
                if (binding.viewPager.currentItem != 1) {
                    return
                }

                // Only the first highlight is used. An empty list leaves matchGuideInfo null and
                // showGuide(3) returns early.
                matchGuideInfo = highLightInfoList.firstOrNull()
                binding.stubFooter.visibility = View.VISIBLE

                matchGuideBinding?.let {
                    showGuide(3)
                }
            }
        }
    }

    /**
     * Pending highlight data is consumed once: after showing, it is cleared and the shown state is
     * stored in SpHelper, so a repeated call does nothing. If the user has left the tab, the
     * overlay is hidden and the data is kept.
     */
    private fun showGuide(startGuideType: Int) {
        LogHelper.d(TAG, "showGuide: $startGuideType")

        when (startGuideType) {
            0 -> {
                val window = roomGuideBinding ?: return
                val highLightInfo = highLightInfos
                if (highLightInfo != null && highLightInfo.isNotEmpty()) {
                    if (binding.viewPager.currentItem != 0) {
                        binding.stubHeader.visibility = View.GONE
                        return
                    }

                    // Stops any auto-advance timer still running before a new highlight sequence
                    // starts.
                    window.tvJoinRoomNext.cancelNextTimer()
                    window.tvCreateRoomNext.cancelNextTimer()
                    window.tvUserRankNext.cancelNextTimer()
                    window.tvRoomListTagNext.cancelNextTimer()

                    for (highLightViewInfo in highLightInfo) {
                        window.highlight.addHighLightInfo(highLightViewInfo)
                    }

                    window.highlight.showNextInfo()

                    SpHelper.setRoomHomeGuideShowVersion(getAppVersionCode())
                    highLightInfos = null
                }
            }

            3 -> {
                val window = matchGuideBinding ?: return
                val matchGuideInfo = matchGuideInfo ?: return

                if (binding.viewPager.currentItem != 1) {
                    binding.stubFooter.visibility = View.GONE
                    return
                }

                window.highlight.addHighLightInfo(matchGuideInfo)
                window.highlight.showNextInfo()

                SpHelper.markMatchCallGuideShowed()
                this.matchGuideInfo = null
            }
        }
    }

    /**
     * The close button sets bannerAdClosed, which nothing in this class resets, so the banner
     * stays hidden for this activity's life. Clicks on items without a schemaUrl are ignored and
     * not reported.
     */
    private fun initBannerAd() {
        binding.stubEmpty.setOnInflateListener { _, view ->

            bannerBinding = BannerLayoutBinding.bind(view)

            bannerBinding?.image?.setOnClickListener {
                binding.stubEmpty.visibility = View.GONE
                bannerAdClosed = true
            }

            val bannerAdAdapter = AdBannerAdapter()

            bannerAdAdapter.setOnBannerListener(OnBannerListener<OperationAdInfo> { data, _ ->
                val schemaUrl = data.link.ifEmpty { return@OnBannerListener }

                //广告点击埋点
                EventReporter.reportBannerClickSchema(schemaUrl)
                EventReporter.reportBannerClickId(data.id)
                RouterHelper.openWebPage(this@HomeActivity, schemaUrl)
            })

            bannerBinding?.banner?.setAdapter(bannerAdAdapter)?.addBannerLifecycleObserver(this@HomeActivity)
                ?.setIndicator(RoundIndicator(this@HomeActivity))

            showBannerAd()
        }
    }

    private fun initRoomGuide() {
        binding.stubHeader.setOnInflateListener { _, view ->
            roomGuideBinding = GuideOverlayBinding.bind(view).apply {
                root.setOnClickListener {
                    highlight.showNextInfo()
                }

                // A null target means the sequence has ended, and leaving tab 0 also hides the
                // overlay. Each step cancels all four timers, shows only its own group and starts
                // that group's timer, so the guide also advances on its own.
                highlight.setCallback(object : HighLightListener { override fun onHighLightShown(target: HighLightViewInfo?, isLast: Boolean) {
                    if (target == null || binding.viewPager.currentItem != 0) {
                        binding.stubHeader.visibility = View.GONE
                    } else {
                        tvJoinRoomNext.cancelNextTimer()
                        tvUserRankNext.cancelNextTimer()
                        tvRoomListTagNext.cancelNextTimer()
                        tvCreateRoomNext.cancelNextTimer()

                        when (target.type) {
                            0 -> {
                                // Sizes the spacer to the target rect. For left 100 and right 300
                                // on a 1080 px screen, width is 200 and marginEnd is 780, so it
                                // ends at the highlighted view's right edge.
                                spaceCreateRoom.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                    width = (target.rectF.right - target.rectF.left).toInt()
                                    marginEnd = (ScreenUtils.getScreenWidth() - target.rectF.right).toInt()
                                }

                                ivCreateRoomLine.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                    topMargin = (target.rectF.bottom + target.outsideColorStrokeWidth).toInt()
                                }

                                cgCreateRoom.visibility = View.VISIBLE
                                cgRomListTag.visibility = View.GONE
                                cgJoinRoom.visibility = View.GONE
                                cgUserRank.visibility = View.GONE

                                tvCreateRoomNext.startNextTimer {
                                    highlight.showNextInfo()
                                }
                            }

                            1 -> {
                                cgCreateRoom.visibility = View.GONE
                                cgRomListTag.visibility = View.GONE
                                cgJoinRoom.visibility = View.GONE
                                cgUserRank.visibility = View.VISIBLE

                                ivUserRankLine.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                    topMargin = (target.rectF.bottom + target.outsideColorStrokeWidth).toInt()
                                    leftMargin = target.rectF.centerX().toInt()
                                }

                                tvUserRankNext.startNextTimer {
                                    highlight.showNextInfo()
                                }
                            }

                            2 -> {
                                cgCreateRoom.visibility = View.GONE
                                cgUserRank.visibility = View.GONE
                                cgJoinRoom.visibility = View.GONE
                                cgRomListTag.visibility = View.VISIBLE

                                ivRoomListTagLine.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                    topMargin = (target.rectF.bottom + target.outsideColorStrokeWidth).toInt()
                                }

                                tvRoomListTagNext.startNextTimer {
                                    highlight.showNextInfo()
                                }
                            }

                            3 -> {
                                cgCreateRoom.visibility = View.GONE
                                cgUserRank.visibility = View.GONE
                                cgRomListTag.visibility = View.GONE
                                cgJoinRoom.visibility = View.VISIBLE

                                ivJoinRomLine.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                    topMargin = (target.rectF.bottom + target.outsideColorStrokeWidth).toInt()
                                }

                                tvJoinRoomNext.startNextTimer(true) {
                                    highlight.showNextInfo()
                                }
                            }
                        }
                    }
                } })
            }

            showGuide(0)
        }
    }

    private fun initMatchGuide() {
        binding.stubFooter.setOnInflateListener { _, view ->
            matchGuideBinding = HighlightGuideBinding.bind(view).apply {
                root.setOnClickListener {
                    highlight.showNextInfo()
                }

                // Finger and title are placed at fixed dp offsets from the highlighted rect. A
                // null target or leaving tab 1 hides the overlay.
                highlight.setCallback(object : HighLightListener { override fun onHighLightShown(target: HighLightViewInfo?, isLast: Boolean) {
                    if (target != null && binding.viewPager.currentItem == 1) {
                        image.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topMargin = (target.rectF.top + SizeHelper.dp2px(106f)).toInt()
                            marginStart = (target.rectF.left + SizeHelper.dp2px(275f)).toInt()
                        }

                        text.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topMargin = (target.rectF.bottom + SizeHelper.dp2px(48f)).toInt()
                        }
                    } else {
                        binding.stubFooter.visibility = View.GONE
                    }
                } })
            }

            showGuide(3)
        }
    }

    /**
     * Collects only while resumed and restarts collection on each resume. A count of 0 hides the
     * badge.
     */
    private fun initMsgUnreadNumObserve() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                ImManager.unreadCountFlow.collect { number ->
                    binding.contentText.visibility = if (number > 0) View.VISIBLE else View.GONE
                    binding.contentText.text = number.toString()
                }
            }
        }
    }

    /**
     * Same rule as the chat badge; collectLatest drops an update still being applied when a newer
     * one arrives.
     */
    private fun initNoticeNumObserve() {
        runOnCoroutine(CoroutineRunTime.Resumed) {
            homeViewModel.counter.collectLatest { number ->
                binding.statusText.visibility = if (number > 0) View.VISIBLE else View.GONE
                binding.statusText.text = number.toString()
            }
        }
    }

    private var lastBackPressTime = 0L

    /**
     * Scoped to the application's ViewModelStore, so the counter outlives this activity.
     */
    private val homeViewModel: CounterViewModel by lazy {
        ViewModelProvider(BaseApplication.getInstance()).get(CounterViewModel::class.java)
    }

    private val binding by viewBinding<MomentDetailBinding>()

    private var banners: List<OperationAdInfo>? = null

    private var bannerBinding: BannerLayoutBinding? = null

    private var bannerAdClosed = false

    /**
     * A null result is ignored, so the last banner list stays.
     */
    private val adHelper: OperateAdManage by lazy(LazyThreadSafetyMode.NONE) {
        OperateAdManage(4) { data: List<OperationAdInfo>? ->
            if (data != null) {
                setBannerAdData(data)
            }
        }
    }

    private val noticeManager: HomeNoticeManager? by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(HomeNoticeProvider::class.java)?.getNoticeManager()
    }

    private var highLightInfos: List<HighLightViewInfo>? = null

    private var matchGuideInfo: HighLightViewInfo? = null

    private var roomGuideBinding: GuideOverlayBinding? = null

    private var matchGuideBinding: HighlightGuideBinding? = null

    private val eventManager: NotInRoomActiveTimeManager by lazy(LazyThreadSafetyMode.NONE) {
        NotInRoomActiveTimeManager(lifecycleScope)
    }

    private val tabConfig: VisibilityPolicy.AllowAll by lazy(LazyThreadSafetyMode.NONE) {
        VisibilityPolicy.AllowAll
    }

    private val statusBarConfig: VisibilityPolicy.BlockOnly by lazy(LazyThreadSafetyMode.NONE) {
        VisibilityPolicy.BlockOnly(setOf(11))
    }

    @JvmField
    var schemaLink: String? = ""

    /**
     * Read by initDefaultTab and setDefaultTab. Any value other than null or
     * HomeTabType.Undefined.tab, including the default 0, counts as an explicit tab.
     */
    @JvmField
    var homeTab: Int? = 0
}
