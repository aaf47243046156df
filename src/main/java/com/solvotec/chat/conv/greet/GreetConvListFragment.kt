/*
 * Shows the greeting conversation list and keeps it in step with
 * ConvDataSource.nonAcquaintanceFlow and with refresh signals on ConvAttachInfoHelper.channel, but
 * only while the fragment is resumed. Each update turns ConvBaseInfo entries into MessageItem UI
 * states on a background dispatcher and diffs them into ConvListAdapterV3. An update that arrives
 * during a scroll is parked in pendingRefresh and replayed, by emitting on the channel, once
 * scrolling goes idle. showGreetNum and showConvList each fill part of the page statistics, and
 * reportStatsOnce sends them as a single event once both have run.
 */
package com.solvotec.chat.conv.greet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListWithInsetBinding
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.FixLinearLayoutManger
import com.solvotec.commonbase.weight.ListEmptyView
import app.api.AppConfig
import app.conv.ConvAttachInfoHelper
import app.conv.ConvDataSource
import app.conv.ConvManagerV2
import app.conv.MessageItem
import app.conversation2.ConvBaseInfo
import conv.list.ConvDiffCallback
import conv.list.ConvListAdapterV3
import app.conv.list.ConvListItemUIStateCreator
import adapter.diff.DiffConfig
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat.call2.C2cActionListener
import app.chat.call2.ListenerRegistry
import app.room.service.RoomHelperService
import ui.dialog.FraConfig
import app.log.LogHelper

/**
 * Implements ListenerRegistry so a host can supply the C2cActionListener that handles row taps.
 */
class GreetConvListFragment : BaseFragment<GreetConvListPresenter>(), GreetConvListContract.GreetConvListView,
    ListenerRegistry {

    companion object {
        private const val TAG = "GreetConvListFragment"
    }

    /**
     * Set by registerListener and cleared in onDestroyView; while it is null, C2C row taps do
     * nothing.
     */
    private var listener: C2cActionListener? = null

    /**
     * Set when handleConvChange skips a render because the list is scrolling. The scroll listener
     * clears it on the next idle state.
     */
    private var pendingRefresh = false

    // greet 列表 CH 统计：待 presenter 回调 + 列表数据就绪后一次性上报
    private var pendingCount: Int? = null
    private var pendingDays: Int? = null
    private var unreadTotal: Int? = null
    private var convListSize: Int? = null
    /**
     * Once true it is never reset here, so later list updates do not report again.
     */
    private var statsReported = false

    @JvmField
    var entryId: String? = null

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ListWithInsetBinding.inflate(
            layoutInflater
        )
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ConvListAdapterV3(this, "greet")
    }

    /**
     * Shared by initRv, showConvList and getGreetList for visible-position queries.
     */
    private val layoutManager by lazy {
        FixLinearLayoutManger(context)
    }

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ConvListItemUIStateCreator()
    }

    private val mRoomHelperService by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(RoomHelperService::class.java)
    }

    /**
     * Presenter callback. It shows the count text, then stores days and num for the once-only
     * report.
     */
    override fun showGreetNum(days: Int, num: Int) {
        binding.textView.text = String.format(util.getString(R.string.begs_moods_num), days, num)
        pendingDays = days
        pendingCount = num
        reportStatsOnce()
    }

    /**
     * Sends only when all four values are non-null. For example, if days=3 and num=5 arrive first,
     * convListSize is still null and the call returns. The later call from showConvList finds all
     * four set and reports.
     */
    private fun reportStatsOnce() {
        if (statsReported) return
        val count = pendingCount ?: return
        val days = pendingDays ?: return
        val unread = unreadTotal ?: return
        val size = convListSize ?: return
        statsReported = true
        EventReporter.reportGreetConvPageShow(unread, size, count, days, entryId)
    }

    override fun createPresenter(): GreetConvListPresenter {
        return GreetConvListPresenter()
    }

    private fun initAdapter() {
        // Shown by the adapter when the list has no rows.
        adapter.setEmptyView(ListEmptyView(adapter.context).also {
            it.showAnimWithMessage(
                "lav_contacts_empty.json",
                util.getString(
                    R.string.chat_room_contacts_list_is_empty
                )
            )
        })
        // Only iv_rightimg is registered for child clicks, which matches the single branch in
        // handleChildClick.
        adapter.addChildClickViewIds(R.id.iv_rightimg)
        adapter.setOnItemChildClickListener { _, view, position ->
            val itemUIState = adapter.data[position]
            handleChildClick(view.id, itemUIState)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val itemUIState = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            handleItemClick(itemUIState)
        }
        // Diffs are computed with ConvDiffCallback on AppScopeHelper.rvDifferExecutor, so large
        // lists are not compared on the main thread.
        adapter.setFixDiffConfig(
            DiffConfig.Builder(ConvDiffCallback())
                .setBackgroundThreadExecutor(AppScopeHelper.rvDifferExecutor)
                .build()
        )
    }

    private fun initRv() {
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = adapter
        // When the list goes idle, a deferred update is replayed through the channel; the second
        // collector in initConv then rebuilds from the current flow value. With nothing pending,
        // the presenter is asked to check the greet users instead.
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                if (!pendingRefresh) {
                    mPresenter.checkGreetUsers()
                } else {
                    LogHelper.logInfo(TAG, "onScrollStateChanged: refresh")
                    pendingRefresh = false
                    ConvAttachInfoHelper.channel.tryEmit(Unit)
                }
            }
        })
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        fraConfig.loadSirTarget = binding.listView
    }

    /**
     * initRv and initAdapter prepare the list before initConv starts feeding data. refreshGreetNum
     * requests the count that comes back through showGreetNum.
     */
    override fun initView() {
        initRv()
        initAdapter()
        initConv()
        mPresenter.refreshGreetNum()
    }

    /**
     * Taps on your own row are ignored. A user with no current room opens C2C chat; otherwise the
     * room opens through the routed service, and nothing happens if that service is null.
     */
    private fun handleChildClick(viewId: Int, itemUIState: MessageItem) {
        when (viewId) {
            R.id.iv_rightimg -> {
                if (itemUIState !is MessageItem.C2cItem) {
                    return
                }

                if (itemUIState.id == UserInfoManager.getIdentity()) {
                    return
                }

                if (itemUIState.currentRoomId.isNullOrEmpty()) {
                    RouterHelper.openC2CChat(
                        context,
                        itemUIState.id,
                        itemUIState.name,
                        itemUIState.avatar,
                        itemUIState.nationalFlag,
                        "打招呼会话列表",
                        userSourceData = itemUIState.userSourceData
                    )
                } else {
                    mRoomHelperService?.openRoomFromSource(
                        itemUIState.currentRoomId,
                        "C2CChatInRoomAnim",
                        null
                    )
                }
            }
        }
    }

    /**
     * C2C rows go to the registered listener. Official item "1001" opens callHistoryUrl and
     * force-clears its unread count without using the listener. Other official rows go to the
     * listener with null avatar or flag replaced by empty strings. All other item types are
     * ignored.
     */
    private fun handleItemClick(itemUIState: MessageItem) {
        when (itemUIState) {
            is MessageItem.C2cItem -> {
                listener?.toC2c(
                    itemUIState.id,
                    itemUIState.name,
                    itemUIState.avatar,
                    itemUIState.nationalFlag,
                    itemUIState.userSourceData,
                )
            }

            is MessageItem.OfficialItem -> {
                if (itemUIState.id == "1001") {
                    RouterHelper.openWebPage(context, AppConfig.callHistoryUrl)
                    ConvManagerV2.clearUnreadNumForce(itemUIState.id, false)
                    return
                }
                listener?.toC2c(
                    itemUIState.id,
                    itemUIState.name,
                    itemUIState.avatar ?: "",
                    itemUIState.nationalFlag ?: "",
                    null
                )
            }

            else -> {}
        }
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    /**
     * Tells ConvDataSource the page is hidden; onResume reports it visible again.
     */
    override fun onPause() {
        super.onPause()
        ConvDataSource.onVisibilityPageChange(false)
    }

    override fun onResume() {
        super.onResume()
        ConvDataSource.onVisibilityPageChange(true)
    }

    private fun initConv() {
        LogHelper.logInfo(TAG, "initConv")
        // In teen mode no flow is collected. The empty list still sets size and unread to 0, so
        // stats can be reported.
        if (SpHelper.isTeenMode()) {
            showConvList(emptyList())
            return
        }

        lifecycleScope.launch {
            // Both child collectors are cancelled on pause and restarted on each resume.
            this@GreetConvListFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                LogHelper.logInfo(TAG, "initConv repeatOnLifecycle")
                launch {
                    // collectLatest cancels an unfinished handleConvChange when a newer list
                    // arrives. Null emissions are skipped.
                    ConvDataSource.nonAcquaintanceFlow
                        .stateIn(this@GreetConvListFragment.lifecycleScope)
                        .collectLatest { convBaseInfoList ->
                            LogHelper.logInfo(
                                TAG,
                                "initConv collect from data: ${convBaseInfoList?.size}"
                            )
                            if (convBaseInfoList == null) {
                                return@collectLatest
                            }
                            handleConvChange(convBaseInfoList)
                        }
                }

                launch {
                    // A refresh signal carries no data, so the latest snapshot from
                    // nonAcquaintanceFlow is rebuilt.
                    ConvAttachInfoHelper.channel.collectLatest {
                        LogHelper.logInfo(TAG, "initConv collect from refresh")
                        val convList = ConvDataSource.nonAcquaintanceFlow.value ?: return@collectLatest
                        handleConvChange(convList)
                    }
                }
            }
        }
    }

    private suspend fun handleConvChange(
        convBaseInfoList: List<ConvBaseInfo>?
    ) {
        LogHelper.logInfo(TAG, "initConv ${convBaseInfoList?.size}")
        // Resumed state and scroll idleness are checked before and after createConvList, because
        // that call suspends and either condition can change meanwhile.
        if (lifecycle.currentState != Lifecycle.State.RESUMED || convBaseInfoList == null) {
            return
        }

        if (binding.listView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            pendingRefresh = true
            return
        }

        val refreshUserIdList = mutableListOf<String>()
        val refreshGroupIdList = mutableListOf<String>()

        val convList = createConvList(convBaseInfoList, refreshUserIdList, refreshGroupIdList)

        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }

        // A list built while a scroll started is discarded and pendingRefresh is set. Missing user
        // info is still requested so that the replay can find it.
        if (binding.listView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            pendingRefresh = true
            ConvAttachInfoHelper.updateConvAttachInfo(refreshUserIdList)
            return
        }

        showConvList(convList)

        // Only users without cached info are refreshed; the collected group ids are not passed on
        // here.
        ConvAttachInfoHelper.updateConvAttachInfo(refreshUserIdList)
    }

    /**
     * Returns null while scrolling or not resumed. Otherwise it returns the ids of C2C rows whose
     * index falls inside the visible range, bounds included. For example, first=2 and last=5 check
     * rows 2 to 5. With no visible rows both positions are -1, so the list is empty.
     */
    override fun getGreetList(): kotlin.collections.List<kotlin.String>? {
        if (binding.listView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return null
        }

        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return null
        }

        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()

        val list = mutableListOf<String>()
        adapter.data.forEachIndexed { index, messageItem ->
            if (start <= index && index <= end) {
                if (messageItem is MessageItem.C2cItem) {
                    list.add(messageItem.id)
                }
            }
        }
        return list
    }

    /**
     * Looks up users and groups in two batch queries, then walks the entries in their original
     * order. C2C entries without user info and group or community entries without group info are
     * appended to the caller's refresh lists. Entries for which createUiState returns null are
     * left out.
     */
    private suspend fun createConvList(
        convBaseInfoList: List<ConvBaseInfo>,
        refreshUserIdList: MutableList<String>,
        refreshGroupIdList: MutableList<String>
    ): List<MessageItem> = withContext(AppScopeHelper.commonDispatcher) {
        val c2cList = convBaseInfoList.filter { it.isC2C }.map { it.convId }
        val groupList = convBaseInfoList.filter { it.isGroup || it.isCommunity }.map { it.convId }
        val userInfoMap = ConvAttachInfoHelper.queryUserByIds(c2cList)
        val convGroupInfoMap = ConvAttachInfoHelper.queryGroupByIds(groupList)
        val source = mutableListOf<MessageItem>()
        convBaseInfoList.forEach {
            val userInfo = userInfoMap[it.convId]
            val groupInfo = convGroupInfoMap[it.convId]

            if (it.isC2C && userInfo == null) {
                refreshUserIdList.add(it.convId)
            }

            if ((it.isGroup || it.isCommunity) && groupInfo == null) {
                refreshGroupIdList.add(it.convId)
            }
            viewModel.createUiState(it, userInfo, groupInfo)?.let { messageItem ->
                source.add(messageItem)
            }
        }
        return@withContext source
    }

    private fun showConvList(
        convList: List<MessageItem>
    ) {
        showLoadSirSuccess()
        try {
            // Captured before the diff so that a list already at the top stays pinned there when
            // new rows are inserted above.
            val oldPosition = layoutManager.findFirstVisibleItemPosition()
            // The list is copied into a new ArrayList before the diff. checkGreetUsers runs after
            // the diff has been applied.
            adapter.setFixDiffNewData(ArrayList(convList)) {
                mPresenter.checkGreetUsers()
            }
            if (oldPosition == 0) {
                binding.listView.post {
                    binding.listView.scrollToPosition(0)
                }
            }
        } catch (e: Exception) {
            LogHelper.logError(
                "CatchUtils",
                "GreetConvListFragment showConvLis setDiffNewData failure error = ${e.message}"
            )
        }
        convListSize = convList.size
        // For example, unread counts 2, 0 and 4 give unreadTotal 6 with convListSize 3.
        unreadTotal = convList.sumOf { it.unreadNum }
        reportStatsOnce()
    }

    override fun registerListener(listener: C2cActionListener) {
        this.listener = listener
    }
}
