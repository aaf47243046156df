/*
 * Shows one tag's rooms as a list that pages on scroll and reloads on pull, with an optional
 * header that can hold an ad banner, an admin visibility filter and a row of random-join games.
 * The presenter pushes data in through showRoomList, updateRoomVersions and setRefreshing. Each of
 * these builds a new list from adapter.data and submits it as a background diff. The diffingState
 * flag lets only one diff run at a time: a page that arrives during a diff waits in
 * pendingRoomUpdate, and version updates that arrive while scrolling wait in pendingRoomMap and
 * pendingRoomVersions. tagId is read from the callback in initView, so setRoomListCallback has to
 * run before initView.
 */
package com.solvotec.room.home

import app.time.RoomAdManager
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.diff.DiffConfig
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.local.RoomBehaviorReportInfo
import com.solvotec.commonbase.manage.ad.AdRefreshType
import com.solvotec.commonbase.type.RoomVisibilityType
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.banner.RtlRectangleIndicator
import com.solvotec.room.R
import com.youth.banner.listener.OnBannerListener
import databinding.FragmentRoomHomeListBinding
import databinding.LayoutRoomHomeListEmptyBinding
import databinding.LayoutRoomHomeListHeaderBinding
import event.ToTopAndRefreshEvent
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.SpHelper
import helper.SplashTransitHelper
import app.helper.TimeFormatHelper
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listener.SimplePageChangeListener
import app.model.OperationAdInfo
import app.model.RoomVersion
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.room.RoomListExposureInfo
import app.room.voice.RoomCheckHelper
import app.room.home.RoomGameListRandomJoinGamesItemState as RandomJoinGame
import app.room.home.RoomGameListRandomJoinGamesAdapter as RandomJoinGameAdapter
import app.room.home.RoomBannerAdapter
import app.room.home.RoomHomeAdapter
import app.room.home.RoomHomeListWaiteUpdateState as RoomHomeListWaitUpdateState
import app.room.home.RoomCoverListener
import serverconfig.GlobalServerConfig
import ui.dialog.FraConfig
import app.log.LogHelper
import util.ResUtils

/**
 * Acts as the presenter's RoomListView. A tagId of 0 marks the default tag, and only that tag gets
 * the banner, ad refreshes and the guide anchor.
 */
class RoomHomeListFragment : BaseFragment<RoomHomeListPresenter>(), RoomListContract.RoomListView {
    private val layoutManager by lazy(LazyThreadSafetyMode.NONE) {
        LinearLayoutManager(context)
    }

    private val adapter by lazy {
        RoomHomeAdapter(this)
    }

    private val adManager by lazy {
        // Delivers loaded ads to showAds, which fills the banner. It is refreshed only when tagId
        // is 0 and released in onDestroy.
        RoomAdManager(0) { showAds(it) }
    }

    private val randomJoinAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RandomJoinGameAdapter().apply {
            // Joins by the tapped item's code. A null or empty code does nothing.
            setOnItemClickListener { _, _, position ->
                getItemOrNull(position)?.code?.takeIf { it.isNotEmpty() }?.let { gameName ->
                    mPresenter.joinRoomByCode(gameName)
                }
            }
        }
    }

    private val listBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentRoomHomeListBinding.inflate(layoutInflater)
    }

    private val headerBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutRoomHomeListHeaderBinding.inflate(layoutInflater)
    }

    private val emptyBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutRoomHomeListEmptyBinding.inflate(layoutInflater)
    }

    /**
     * 每次实例化一个该 Fragment 标记一个 id
     */
    val fragmentId by lazy {
        // Set lazily, so the value is the time of first read (the log in initView), not the time
        // of construction.
        System.currentTimeMillis().also {
            LogHelper.logInfo(TAG, "create fragmentId $it")
        }
    }

    /**
     * Stays 0 until initView reads it from roomListCallback, and is 0 when no callback was set.
     */
    private var tagId = 0

    private var roomListCallback: RoomCoverListener? = null

    /**
     * A load-more request fired within 300 ms of the previous one is dropped.
     */
    private var lastLoadMoreTime: Long = 0L
    /**
     * A value of 0 makes the difference in onResume at least 180000, so a reload there is blocked
     * only by an active refresh.
     */
    private var lastPauseTime: Long = 0L
    /**
     * Non-null only between onResume and onPause, so each resumed span is reported once.
     */
    private var resumeTime: Long? = null
    private var resumed: Boolean = false

    /**
     * True while a submitted list diff is still running. showRoomList and refreshRoomListView both
     * check it before they submit.
     */
    private var diffingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Holds only the latest page that arrived during a diff. A later page overwrites an earlier
     * one.
     */
    private var pendingRoomUpdate: RoomHomeListWaitUpdateState? = null
    private var diffStartTime: Long = 0L

    // 在列表滚动时，后面接收的房间列表数据
    private var pendingRoomMap: Map<String, RoomHomeItem.Room?>? = null
    /**
     * Set together with pendingRoomMap. The scroll listener applies them only when both are
     * non-null.
     */
    private var pendingRoomVersions: List<RoomVersion>? = null

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = listBinding.root
    }

    override fun initView() {
        tagId = roomListCallback?.getRoomCoverId() ?: 0
        LogHelper.logInfo(TAG, "initView fragmentId $fragmentId tagId $tagId")
        // The collector is started before the first load so that any page parked during a diff is
        // replayed once the flag clears.
        initRoomListDiffingState()
        lastPauseTime = 0L
        initRecyclerView()
        initRoomListData()
    }

    private fun initRecyclerView() {
        adapter.run {
            setItemClickCallback {
                handleRoomItemClick(it)
            }
            // Loading more does not start on its own while the rows do not fill the screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            initRoomHeaderAdapter()
            // With headerWithEmptyEnable set, the header stays visible above the empty view.
            emptyBinding.root.let(::setEmptyView)
            emptyBinding.btnEmptyAction.setOnClickListener { roomListCallback?.onCoverHidden() }
        }

        listBinding.run {
            rvRoomList.layoutManager = layoutManager
            rvRoomList.adapter = adapter
            rvRoomList.itemAnimator = null
            rvRoomList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Version updates parked during scrolling are applied only once the list is
                    // idle.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    val roomMap = pendingRoomMap ?: return
                    val roomVersions = pendingRoomVersions ?: return
                    refreshRoomListView(roomMap, roomVersions)
                }
            })
            srlRoomList.setColorSchemeColors(ResUtils.getColor(R.color.game_main))
            srlRoomList.isEnabled = true
            srlRoomList.setOnRefreshListener {
                LogHelper.logInfo(TAG, "setOnRefreshListener")
                // Passes isAuto false, so the load runs even while refreshing and the ads are
                // force-refreshed.
                initRoomListData(false)
            }
        }

        adapter.setOnItemClickListener { _, _, position ->
            handleRoomItemClick(position)
        }

        adapter.loadMoreModule.run {
            // Loading more starts when the list is two rows from its end.
            preLoadNumber = 2
            setOnLoadMoreListener {
                // Example: triggers at t and at t+200 ms. The second trigger only completes the
                // load-more state and sends no request.
                if (System.currentTimeMillis() - lastLoadMoreTime < 300L) {
                    adapter.loadMoreModule.loadMoreComplete()
                    return@setOnLoadMoreListener
                }
                lastLoadMoreTime = System.currentTimeMillis()
                // Collects the ids of every room already in the list and sends them with the
                // next-page request.
                val closedRoomIds = arrayListOf<String>().apply {
                    adapter.data.forEach {
                        (it as? RoomHomeItem.Room)?.let { data ->
                            add(data.info.roomId)
                        }
                    }
                }
                // Pull-to-refresh stays off during load more and is turned back on in the
                // showRoomList diff callback or in setRefreshing.
                listBinding.srlRoomList.isEnabled = false
                mPresenter.getRoomList(tagId, getRoomVisibilityType(), closedRoomIds)
            }
        }

        val diffCallback = RoomHomeV2DiffItemCallback()

        // List diffs are computed on the shared differ executor, and their results come back
        // through setFixDiffNewData callbacks.
        adapter.setFixDiffConfig(
            DiffConfig.Builder(diffCallback).setBackgroundThreadExecutor(AppScopeHelper.rvDifferExecutor)
                .build()
        )
    }

    /**
     * With isAuto true, the call is skipped while already refreshing and ads use a normal refresh.
     * With false, the call always runs and ads are forced.
     */
    private fun initRoomListData(isAuto: Boolean = true) {
        LogHelper.logInfo(TAG, "initRoomListData isAuto $isAuto")
        if (isAuto && listBinding.srlRoomList.isRefreshing) return
        // Clears the diff flag so that the response to this request is not parked behind an older
        // diff.
        updateDiffStatus(false)
        listBinding.srlRoomList.isRefreshing = true
        mPresenter.getRoomList(tagId, getRoomVisibilityType())
        if (tagId != 0) return
        adManager.refresh(if (isAuto) AdRefreshType.NORMAL else AdRefreshType.FORCE)
    }

    private fun initRoomListDiffingState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest replays the parked page whenever the flag turns false. Because
                // collection restarts each time the lifecycle reaches STARTED and a StateFlow
                // hands over its current value, a page parked while stopped is shown on return if
                // no diff is running.
                diffingState.collectLatest {
                    if (it) return@collectLatest
                    pendingRoomUpdate?.let { update ->
                        LogHelper.logInfo(TAG, "initRoomListDiffingState showRoomList from mRoomHomeListWaiteUpdateState")
                        showRoomList(update.roomList, update.closedRoomIds, update.refresh)
                    }
                }
            }
        }
        diffingState.tryEmit(false)
    }

    /**
     * With refresh true, roomList replaces the list. With false, roomList is appended to the rooms
     * already shown, minus closedRoomIds. Only Room items are carried over from adapter.data.
     */
    override fun showRoomList(roomList: List<RoomHomeItem>, closedRoomIds: List<String>?, refresh: Boolean) {
        if (refresh) {
            roomListCallback?.onCoverClicked()
        }

        // Parks the whole call, refresh flag included, until the running diff ends.
        if (diffingState.value) {
            LogHelper.logWarn(TAG, "showRoomList wait diff complete")
            pendingRoomUpdate = RoomHomeListWaitUpdateState(roomList, closedRoomIds, refresh)
            return
        }
        // Marks a diff as running now. The flag is cleared again in the submit callback.
        updateDiffStatus(true)
        pendingRoomUpdate = null

        val newRoomList = arrayListOf<RoomHomeItem>()
        if (!refresh) {
            // Example: shown rooms [A, B, C], closedRoomIds [B], roomList [D]. The new list is [A,
            // C, D].
            val closedIds = closedRoomIds?.toHashSet() ?: hashSetOf()
            adapter.data.forEach {
                (it as? RoomHomeItem.Room)?.let { data ->
                    if (!closedIds.contains(data.info.roomId)) {
                        newRoomList.add(data)
                    }
                }
            }
        }

        newRoomList.addAll(roomList)

        // An empty page marks the end of the list. A call that only drops closed rooms (a failed
        // join) is no page and keeps the list paging.
        val isLastPage = roomList.isEmpty() && closedRoomIds.isNullOrEmpty()
        // Ends the current load-more and stops automatic paging on the last page. The end footer
        // is set after the diff lands.
        adapter.loadMoreModule.loadMoreComplete()
        adapter.loadMoreModule.isAutoLoadMore = !isLastPage

        // The callback runs once the diffed list has been applied to the adapter.
        adapter.setFixDiffNewData(newRoomList) {
            updateRandomJoinView()
            // 防止提交列表后，refreshing 状态没有被重置
            updateDiffStatus(false)
            // 停止刷新
            listBinding.srlRoomList.isRefreshing = false
            if (isLastPage) {
                adapter.loadMoreModule.loadMoreEnd()
            }
            listBinding.srlRoomList.isEnabled = true
            // The steps below run only for a full refresh.
            if (!refresh) return@setFixDiffNewData
            if (tagId == 0 && SpHelper.shouldShowRoomHomeGuide()) {
                // After 1 s, finds v_anchor in the first row after the header views and reports
                // its on-screen rect to the callback.
                listBinding.rvRoomList.postDelayed({
                    val headerView = adapter.getViewByPosition(adapter.headerLayoutCount, R.id.v_anchor)
                    headerView?.let {
                        val rect = Rect()
                        headerView.getGlobalVisibleRect(rect)
                        roomListCallback?.onCoverRectChanged(rect)
                    }
                }, 1000L)
            }
        }
    }

    /**
     * Ends whichever loading state is active: the pull spinner if it is showing, otherwise the
     * load-more footer. It also clears the diff flag and turns pull-to-refresh back on.
     */
    override fun setRefreshing(refresh: Boolean) {
        if (refresh) {
            roomListCallback?.onCoverClicked()
        }
        updateDiffStatus(false)
        if (listBinding.srlRoomList.isRefreshing) {
            listBinding.srlRoomList.isRefreshing = false
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
        listBinding.srlRoomList.isEnabled = true
    }

    private fun updateDiffStatus(diffNow: Boolean) {
        if (!diffingState.tryEmit(diffNow)) {
            LogHelper.logWarn(TAG, "updateRoomListDiffStatus emitResult false diffNow： $diffNow")
        }
        // Holds the start time of the current diff, or 0 when idle. getOnlineUsers uses it
        // to clear a flag held for 2000 ms or longer.
        diffStartTime = if (diffNow) System.currentTimeMillis() else 0L
    }

    /**
     * Adds the header at most once, and only for admins, the default tag, or when the random-join
     * row should show. Because shouldShowRandomJoin needs rooms in the list, the random-join case
     * can only add the header later, through updateRandomJoinView.
     */
    private fun initRoomHeaderAdapter() {
        adapter.headerWithEmptyEnable = true
        if (adapter.headerLayoutCount > 0) return
        if (
            !UserInfoManager.isAdmin() && !isDefaultTag() && !shouldShowRandomJoin(getRandomJoinGames())
        ) return

        adapter.addHeaderView(headerBinding.root)

        initRoomType()
        initBanner()
    }

    private fun isDefaultTag() = tagId == 0

    private fun initRoomType() {
        // Only admins see the filter group, and getRoomVisibilityType reads it only when it is
        // visible.
        headerBinding.rgRoomType.visibility = if (UserInfoManager.isAdmin()) View.VISIBLE else View.GONE
        headerBinding.rgRoomType.setOnCheckedChangeListener { radioGroup, _ ->
            if (radioGroup.id != R.id.rg) return@setOnCheckedChangeListener
            LogHelper.logInfo(TAG, "initRoomType")
            // Changing the filter reloads the list like a manual pull.
            initRoomListData(false)
        }
    }

    private fun initBanner() {

        // Only the default tag gets the banner, so showAds fills a hidden banner on other tags.
        if (!isDefaultTag()) return

        headerBinding.banner.visibility = View.VISIBLE
        headerBinding.banner.setIndicator(RtlRectangleIndicator(requireContext()))
        headerBinding.banner.setAdapter(RoomBannerAdapter(mutableListOf()))
        headerBinding.banner.addBannerLifecycleObserver(this)
        headerBinding.banner.addOnPageChangeListener(object : SimplePageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Banner exposures are reported only while the fragment is resumed.
                if (!isResumed) return
                val ad = headerBinding.banner.adapter.getData(position) as? OperationAdInfo
                if (ad != null) {
                    EventReporter.reportBannerIdNoop(ad.id)
                }
            }
        })

        headerBinding.banner.setOnBannerListener(OnBannerListener<OperationAdInfo> { ad, _ ->
            ad?.let {
                // A banner item without a resolved link is neither reported nor opened.
                val linkUrl = ad.resolveLinkUrl() ?: return@let
                EventReporter.reportRoomBannerClick(ad.id)
                SplashTransitHelper.openSplashTransit(context, linkUrl)
            }
        })
    }

    override fun showAds(data: MutableList<OperationAdInfo>?) {
        headerBinding.banner.setDatas(data)
    }

    override fun createPresenter() = RoomHomeListPresenter()

    override fun onPause() {
        super.onPause()
        resumed = false
        // Stored so that onResume can tell how long the list was away.
        lastPauseTime = System.currentTimeMillis()
        resumeTime?.let {
            // Reports how many milliseconds the list stayed resumed.
            EventReporter.reportRoomListPause(tagId, System.currentTimeMillis() - it)
            resumeTime = null
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        resumeTime = System.currentTimeMillis()
        EventReporter.reportRoomListShow(tagId)
        // Reloads after at least 180000 ms (3 minutes) away. Example: paused at t and resumed at
        // t+200000 reloads, while a resume at t+60000 does not.
        if (!listBinding.srlRoomList.isRefreshing && System.currentTimeMillis() - lastPauseTime >= 180000L) {
            LogHelper.logInfo(TAG, "reset room list on onResume")
            updateDiffStatus(false)
            listBinding.rvRoomList.scrollToPosition(0)
            // Reloads without the pull spinner and scrolls to the top first, so the fresh first
            // page is in view.
            mPresenter.getRoomList(tagId, getRoomVisibilityType())
            updateRandomJoinView()
            if (tagId == 0) {
                adManager.refresh(AdRefreshType.NORMAL)
            }
        }
    }

    override fun onDestroy() {
        LogHelper.logInfo(TAG, "onDestroy fragmentId $fragmentId tagId $tagId ")
        adManager.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogHelper.logInfo(TAG, "onDestroyView fragmentId $fragmentId tagId $tagId ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.logInfo(TAG, "onViewCreated fragmentId $fragmentId tagId $tagId ")
    }

    fun reloadPresenter() {
        mPresenter.refreshRoomList()
    }

    override fun getPageTitle() = "RoomHomeList_$tagId"

    override fun onRoomClosed(roomId: String) {
        // Runs the join check for the closed room's id and enters it with the check result.
        RoomCheckHelper.joinRoomCheck(roomId) {
            enterParty(roomId, it)
        }
    }

    /**
     * While the list is scrolling, only the latest map and versions are kept, and the scroll
     * listener applies them when scrolling stops.
     */
    override fun updateRoomVersions(roomMap: Map<String, RoomHomeItem.Room?>, roomVersions: List<RoomVersion>) {
        if (listBinding.rvRoomList.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            pendingRoomMap = roomMap
            pendingRoomVersions = roomVersions
            return
        }
        refreshRoomListView(roomMap, roomVersions)
    }

    /**
     * Merges server version reports into the rows shown. It runs only when no diff is running, and
     * it sets the diff flag for its own submit.
     */
    private fun refreshRoomListView(roomMap: Map<String, RoomHomeItem.Room?>, roomVersions: List<RoomVersion>) {
        if (diffingState.value) {
            LogHelper.logWarn(TAG, "refreshRoomListView wait diff complete")
            return
        }
        updateDiffStatus(true)
        pendingRoomMap = null
        pendingRoomVersions = null

        val closeRoomSet = hashSetOf<String>()
        val validRoomMap = mutableMapOf<String, RoomHomeItem.Room>()
        // A version whose room maps to null marks the room as closed. A room whose data version is
        // at least the reported one becomes a valid update. Any other room is left unchanged.
        roomVersions.forEach { roomVersion ->
            val roomItem = roomMap[roomVersion.roomId]
            if (roomItem == null) {
                closeRoomSet.add(roomVersion.roomId)
                return@forEach
            }
            if (roomItem.info.ver >= roomVersion.ver) {
                validRoomMap[roomItem.info.roomId] = roomItem
            }
        }

        try {
            val newList = arrayListOf<RoomHomeItem>()
            // Keeps only Room rows from the current data. Closed rooms are dropped, and rooms
            // without a valid update keep their data. Example: shown ver 3 with update ver 5 takes
            // the update, and equal versions are merged.
            adapter.data.forEach { data ->
                (data as? RoomHomeItem.Room)?.let { item ->
                    if (!closeRoomSet.contains(item.info.roomId)) {
                        val roomItem = validRoomMap[item.info.roomId]
                        if (roomItem == null) {
                            newList.add(item)
                        } else if (item.info.ver < roomItem.info.ver) {
                            // 由服务器下发更新数据
                            newList.add(roomItem)
                        } else if (item.info.ver == roomItem.info.ver) {
                            // 版本相同时合并房间数据
                            newList.add(RoomHomeItem.Room(item.info.mergeFrom(roomItem.info)))
                        } else {
                            // 保持原数据，数据版本大于服务器
                            newList.add(item)
                        }
                    }
                }
            }
            adapter.setFixDiffNewData(newList) {
                updateRandomJoinView()
                updateDiffStatus(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.logError(TAG, "refreshRoomList error：${e.message}")
            updateDiffStatus(false)
        }
    }

    /**
     * Returns an empty list when not resumed, null while scrolling or during a diff younger than
     * 2000 ms, and otherwise the visible rooms. With refreshInfo, a diff running for 2000 ms or
     * longer is cleared and the report goes ahead.
     */
    override fun getOnlineUsers(refreshInfo: Boolean): List<RoomListExposureInfo>? {
        // 只取 onResume 后的可视信息
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return emptyList()
        if (listBinding.rvRoomList.scrollState != RecyclerView.SCROLL_STATE_IDLE) return null
        if (refreshInfo && diffingState.value) {
            if (System.currentTimeMillis() - diffStartTime < 2000L) {
                return null
            }
            LogHelper.logInfo(TAG, "getVisibleRoomVersions  diff too long reset diff status")
            updateDiffStatus(false)
        }
        val versionList = arrayListOf<RoomListExposureInfo>()
        // Converts layout positions to data indexes. Example: with one header, a first visible
        // position of 0 gives -1, which getOrNull skips.
        val fp = layoutManager.findFirstVisibleItemPosition() - adapter.headerLayoutCount
        val lp = layoutManager.findLastVisibleItemPosition() - adapter.headerLayoutCount
        // When nothing is visible both positions are -1, so the range may still hold -1 minus the
        // header count, which getOrNull skips.
        for (pos in fp..lp) {
            val itemInfo = adapter.data.getOrNull(pos)
            if (itemInfo is RoomHomeItem.Room) {
                versionList.add(
                    RoomListExposureInfo(
                        exposureId = "${itemInfo.info.roomId}-${getPageTitle()}-${TimeFormatHelper.getServerTimeMillis()}",
                        roomId = itemInfo.info.roomId,
                        ver = if (refreshInfo) itemInfo.info.ver else null,
                        pos = pos,
                        info = itemInfo.info.reportInfo
                    )
                )
            }
        }
        return versionList
    }

    companion object {
        const val TAG = "RoomHomeListFragment"

        fun newInstance() = RoomHomeListFragment()
    }

    /**
     * Hides the random-join row when it should not show, but only once a header exists. Otherwise
     * it makes sure the header exists, attaches the horizontal adapter once and replaces its data
     * only when the game list changed.
     */
    private fun updateRandomJoinView() {
        val rv = headerBinding.rvRandomJoinGameRoom
        val newList = getRandomJoinGames()
        if (!shouldShowRandomJoin(newList)) {
            if (adapter.headerLayoutCount <= 0) return
            rv.visibility = View.GONE
            return
        }
        initRoomHeaderAdapter()
        if (rv.adapter == null) {
            rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rv.adapter = randomJoinAdapter
        }
        if (randomJoinAdapter.data != newList) {
            randomJoinAdapter.setList(newList)
        }
        rv.visibility = View.VISIBLE
    }

    /**
     * Shows only when tagId is in the configured id set, the room list is not empty and there is
     * at least one game.
     */
    fun shouldShowRandomJoin(newList: List<RandomJoinGame> = getRandomJoinGames()): Boolean {
        // 当前房间列表标识是否需要支持随机加入
        if (!SpHelper.getSupportRandomJoinRoomTagIds().contains(tagId.toString())) return false
        // 列表无房间时不显示随机加入
        if (adapter.data.isEmpty()) return false
        return newList.isNotEmpty()
    }

    fun setRoomListCallback(roomListCallback: RoomCoverListener) {
        this.roomListCallback = roomListCallback
    }

    /**
     * Skips entries that are null or lack a name or cover. A missing config gives an empty list.
     */
    fun getRandomJoinGames() = GlobalServerConfig.getGameList()?.mapNotNull { item ->
        if (item == null || item.gameName.isNullOrEmpty() || item.coverUrl.isNullOrEmpty()) {
            return@mapNotNull null
        }
        RandomJoinGame(
            item.gameName,
            item.coverUrl,
        )
    } ?: emptyList()

    fun getRoomVisibilityType(): Int {
        // Non-admins, or admins with a hidden filter, always get Public. An unmatched checked id
        // also maps to Public.
        return if (UserInfoManager.isAdmin() && View.GONE != headerBinding.rgRoomType.visibility) {
            if (headerBinding.rgRoomType.checkedRadioButtonId == R.id.rb_all) {
                RoomVisibilityType.Public.type
            } else if (headerBinding.rgRoomType.checkedRadioButtonId == R.id.rb_audience) {
                RoomVisibilityType.Fans.type
            } else if (headerBinding.rgRoomType.checkedRadioButtonId == R.id.rb_private) {
                RoomVisibilityType.Private.type
            } else if (headerBinding.rgRoomType.checkedRadioButtonId == R.id.rb_invite_grabs) {
                RoomVisibilityType.OnlyInvite.type
            } else {
                RoomVisibilityType.Public.type
            }
        } else {
            RoomVisibilityType.Public.type
        }
    }

    /**
     * The position is an index into adapter.data, the list without header views.
     */
    private fun handleRoomItemClick(position: Int) {
        val itemInfo = adapter.data.getOrNull(position)
        if (itemInfo !is RoomHomeItem.Room) {
            // 点击时取到的数据不是预期数据是需要提醒的
            LogHelper.logWarn(TAG, "handleRoomListItemClick pos $position itemInfo is null or not RoomHomeItem.Room")
            return
        }
        EventReporter.reportRoomCoverClick(tagId)
        // Reports the click, then joins after the check and passes the check's result on to
        // joinRoom.
        RoomCheckHelper.joinRoomCheck(itemInfo.info.roomId) { bedouin ->
            // 进入房间前在埋点中记录房间信息
            val pageKey = getPageTitle()
            // The presenter's event id is used when it has one. Otherwise one is built in the same
            // format as in getOnlineUsers.
            val analyticsMapWithKey = mPresenter.getRoomTag(itemInfo.info.roomId)
                ?: "${itemInfo.info.roomId}-${pageKey}-${TimeFormatHelper.getServerTimeMillis()}"
            RoomBehaviorReportInfo(
                analyticsMapWithKey,
                itemInfo.info.reportInfo,
                pageKey,
                position
            ).let {
                RoomCheckHelper.joinRoom(
                    itemInfo.info.roomId,
                    bedouin,
                    pageKey,
                    it,
                    object : RoomCheckHelper.JoinRoomCallback {
                        // Only a finished failure removes the room. showRoomList gets an empty
                        // page with the room id as closed, which drops the row and keeps paging
                        // on.
                        override fun onJoinFail(isFinished: Boolean, msg: String) {
                            if (!isFinished) return
                            showRoomList(
                                arrayListOf(),
                                listOf(itemInfo.info.roomId),
                                false
                            )
                        }
                    }
                )
            }
        }
    }

    private fun enterParty(roomId: String, bedouin: Boolean) {
        // Always enters with the random-join source name.
        RoomCheckHelper.enterRoom(roomId, source = "GameRoomListRandomlyJoin")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toTopAndRefresh(event: ToTopAndRefreshEvent) {
        if (event.tab == 0 && lifecycle.currentState == Lifecycle.State.RESUMED && !adapter.loadMoreModule.isLoading) {
            listBinding.rvRoomList.scrollToPosition(0)
            LogHelper.logInfo(TAG, "toTopAndRefresh")
            initRoomListData(false)
        }
    }

}
