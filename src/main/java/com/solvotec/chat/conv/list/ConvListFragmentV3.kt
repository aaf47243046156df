/*
 * Shows the conversation list while the fragment is resumed: each new list from ConvDataSource, or
 * each signal on ConvAttachInfoHelper's channel, is turned into item states off the main thread
 * using cached user and group data, then diffed into the adapter. Conversations whose user or
 * group isn't cached are still shown, and their ids are passed on for an update. Updates that
 * arrive during a scroll are held back and rebuilt from the latest list once scrolling stops. Taps
 * go to the one registered C2cActionListener, and the presenter reads visible and pinned ids back
 * from the list.
 */
package com.solvotec.chat.conv.list

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import adapter.diff.DiffConfig
import app.ad.operate.OperateAdManage
import app.binding.ListWithInsetBinding
import app.chat.call2.C2cActionListener
import app.chat.call2.ListenerRegistry
import app.conv.ConvAttachInfoHelper
import app.conv.ConvDataSource
import app.conv.MessageItem
import app.conv.list.ConvListItemUIStateCreator
import app.conversation2.ConvBaseInfo
import app.helper.AppScopeHelper
import app.log.LogHelper
import app.model.PreventHarassData
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.weight.FixLinearLayoutManger
import conv.list.ConvDiffCallback
import conv.list.ConvListAdapterV3
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.dialog.FraConfig

/**
 * The main conversation list: acquaintances, groups, communities and the greet summary, from
 * ConvDataSource. Taps go to the registered C2cActionListener.
 */
class ConvListFragmentV3 : BaseFragment<ConvListPresenter>(), ConvListContract.View2, ListenerRegistry {

    companion object {
        private const val TAG = "ConvListFragmentV3"

        /** The operation-ad scene of the conversation list. */
        private const val AD_SCENE = 2
    }

    @JvmField
    var mSource: String? = null

    /**
     * Cleared in onDestroyView; with none registered, taps do nothing.
     */
    private var listener: C2cActionListener? = null

    /** Set when new data arrives while the list scrolls; applied once it stops. */
    private var pendingRefresh = false

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ListWithInsetBinding.inflate(layoutInflater) }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) { ConvListAdapterV3(this, "conv") }

    private val layoutManager by lazy { FixLinearLayoutManger(context) }

    private val creator by lazy(LazyThreadSafetyMode.NONE) { ConvListItemUIStateCreator() }

    /**
     * Renamed on the JVM so the property's getter does not clash with the getAdController override
     * below.
     */
    @get:JvmName("adControllerValue")
    private val adController by lazy(LazyThreadSafetyMode.NONE) {
        OperateAdManage(AD_SCENE) { ads -> LogHelper.logInfo(TAG, "conv list ads: ${ads?.size ?: 0}") }
    }

    override fun createPresenter(): ConvListPresenter = ConvListPresenter()

    override fun registerListener(listener: C2cActionListener) {
        this.listener = listener
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        fraConfig.loadSirTarget = binding.listView
    }

    override fun initView() {
        binding.textView.isVisible = false
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = adapter
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The end of a scroll emits on the channel, whose collector rebuilds from the
                // current list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && pendingRefresh) {
                    pendingRefresh = false
                    ConvAttachInfoHelper.channel.tryEmit(Unit)
                }
            }
        })
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.getOrNull(position)?.let { handleItemClick(it) }
        }
        adapter.setFixDiffConfig(
            DiffConfig.Builder(ConvDiffCallback())
                .setBackgroundThreadExecutor(AppScopeHelper.rvDifferExecutor)
                .build()
        )
        // The presenter is told of every lifecycle event of the fragment.
        lifecycle.addObserver(LifecycleEventObserver { source, event ->
            mPresenter.onAttachedViewStatusChange(source, event)
        })
        observeConversations()
        mPresenter.loadPreventHarassAndAd(false)
    }

    private fun observeConversations() {
        lifecycleScope.launch {
            // Collection runs only while resumed and restarts on each resume; collectLatest
            // cancels a build still running when a newer list or signal arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    ConvDataSource.conversationList.collectLatest { list ->
                        list?.let { showConversations(it) }
                    }
                }
                launch {
                    ConvAttachInfoHelper.channel.collectLatest {
                        ConvDataSource.conversationList.value?.let { showConversations(it) }
                    }
                }
            }
        }
    }

    private suspend fun showConversations(convList: List<ConvBaseInfo>) {
        val missingUsers = mutableListOf<String>()
        val missingGroups = mutableListOf<String>()
        // The lookups run on the common dispatcher; both missing lists are filled there and read
        // only after it returns.
        val items = withContext(AppScopeHelper.commonDispatcher) {
            val users = ConvAttachInfoHelper.queryUserByIds(convList.filter { it.isC2C }.map { it.convId })
            val groups = ConvAttachInfoHelper.queryGroupByIds(convList.filter { it.isGroup || it.isCommunity }.map { it.convId })
            convList.mapNotNull { conv ->
                val user = users[conv.convId]
                val group = groups[conv.convId]
                if (conv.isC2C && user == null) missingUsers.add(conv.convId)
                if ((conv.isGroup || conv.isCommunity) && group == null) missingGroups.add(conv.convId)
                creator.createUiState(conv, user, group)
            }
        }
        // A list built during a scroll is dropped and only the flag is kept; the idle callback
        // then triggers a rebuild from the latest list.
        if (binding.listView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            pendingRefresh = true
        } else {
            showLoadSirSuccess()
            // A copy is handed to the differ, and exposure is reported once the diff is applied.
            adapter.setFixDiffNewData(ArrayList(items)) { mPresenter.reportConvListExposure() }
        }
        // Runs even when nothing was shown, so missing users and groups are requested either way.
        ConvAttachInfoHelper.updateConvAttachInfo(missingUsers, missingGroups)
    }

    private fun handleItemClick(item: MessageItem) {
        // Official items replace a missing avatar or flag with an empty string.
        when (item) {
            is MessageItem.C2cItem -> listener?.toC2c(item.id, item.name, item.avatar, item.nationalFlag, item.userSourceData)
            is MessageItem.OfficialItem -> listener?.toC2c(item.id, item.name, item.avatar ?: "", item.nationalFlag ?: "", null)
            is MessageItem.GroupItem -> listener?.onConvNameChanged(item.id, item.name)
            is MessageItem.CommunityItem -> listener?.toCommunity(item.id, item.name)
            is MessageItem.GreetItem -> listener?.onStop()
        }
    }

    override fun isPreventHarassActive(data: PreventHarassData?): Boolean = data?.isEnabled() == true

    override fun getAdController(): OperateAdManage = adController

    /** The ids of the visible conversations: all, and the group and community ones. */
    override fun getConvIdPairs(): Pair<List<String>, List<String>>? {
        // With nothing laid out, the first position is -1 and no ids are returned.
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first < 0 || last < first) return null
        // Positions may predate a change that shortened the list (a diff's commit runs before the next layout).
        val visible = adapter.data.subList(minOf(first, adapter.data.size), minOf(last + 1, adapter.data.size))
        val users = visible.filter { it is MessageItem.C2cItem }.map { it.id }
        // The second list holds the items that isSpecialType accepts.
        val groups = visible.filter { it.isSpecialType() }.map { it.id }
        return users to groups
    }

    override fun getPinnedConvIds(): List<String>? = adapter.data.filter { it.pinToTop }.map { it.id }

    override fun onConvListUpdated() {
        adController.showAdData()
    }

    /**
     * The listener and ad controller are released before the base class tears the view down.
     */
    override fun onDestroyView() {
        listener = null
        adController.detachPresenter()
        super.onDestroyView()
    }
}
