/*
 * Shows the moment interaction notice list with pull-to-refresh and paged load-more. It forwards
 * fetch and follow requests to MomentNoticePresenter and renders what the presenter calls back. A
 * refresh or reload asks for page 1, while the adapter's load-more module asks for the stored next
 * page. showNotice replaces or appends rows and then zeroes the app-wide unread counter. Taps on
 * avatars, follow buttons and rows open profile or moment screens, and a successful follow updates
 * the tapped row in place.
 */
package com.solvotec.moment.notice

import app.chat.ui.ChatMessageAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseApplication
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.weight.ListEmptyViewV2
import com.solvotec.moment.R
import state.counter.CounterViewModel
import ui.binding.ToolbarSwipeRefreshListBinding
import app.helper.AppScopeHelper
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.model2.InteractItem
import app.notification.NotificationTurnOnDialogHelper
import app.log.LogHelper
import utils.getResColor
import utils.getResString

class MomentNoticeActivity :
    BaseActivity<MomentNoticePresenter>(),
    MomentNoticeContract.View2 {

    /**
     * Inflated once on first access; the unsynchronized lazy relies on main-thread use only.
     */
    private val binding: ToolbarSwipeRefreshListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarSwipeRefreshListBinding.inflate(layoutInflater)
    }
    private val adapter = ChatMessageAdapter()

    override fun showNotice(data: List<InteractItem>, isRefresh: Boolean, notMore: Boolean) {
        // A pull-to-refresh switches load-more off, so it is turned back on here before the footer
        // state is set.
        adapter.loadMoreModule.isEnableLoadMore = true
        binding.swipeRefresh.isRefreshing = false
       // A refresh replaces the whole list; a load-more page is appended after the existing rows.
       if (isRefresh) adapter.setList(data) else adapter.addData(data)
        adapter.loadMoreModule.loadMoreComplete()
        // notMore is true when the presenter built fewer than 20 rows; loadMoreEnd(false) then
        // ends paging, so no further next-page request is made.
        if (notMore) adapter.loadMoreModule.loadMoreEnd(false)
        // Every successful page, refresh or load-more, resets the unread counter.
        clearUnreadNotice()
    }

    fun clearUnreadNotice() {
        // Emits 0 into the CounterViewModel held by the application, so any screen observing that
        // counter sees the reset; the emit runs in the app-wide scope rather than this activity's.
        AppScopeHelper.launch {
            ViewModelProvider(BaseApplication.getInstance()).get(CounterViewModel::class.java).counter.emit(0)
        }
    }

    override fun finishLoading() {
        binding.swipeRefresh.isRefreshing = false
        adapter.loadMoreModule.loadMoreComplete()
        // Runs after a failed fetch: the refresh spinner stops and the footer goes to its failed
        // state; load-more is re-enabled in case a refresh had turned it off.
        adapter.loadMoreModule.loadMoreFail()
        adapter.loadMoreModule.isEnableLoadMore = true
    }

    override fun followSuccess(position: Int) {
        // Marks the first related user of the tapped row as followed and redraws that row. An
        // out-of-range position, a row of another type or a null related-user list throws, and the
        // exception is only logged.
        try {
            (adapter.data[position] as InteractItem).relatedUsers!![0].isFollow = true
            adapter.notifyItemChanged(position)
            NotificationTurnOnDialogHelper.checkAfterFollow(this)
        } catch (e: Exception) {
           LogHelper.e("CatchUtils", "error failure error = ${e.message}")
        }
    }

    override fun supportRTL() = true

    override fun createPresenter() = MomentNoticePresenter()

    override fun init() {
        with(binding.swipeRefresh) {
            setColorSchemeColors(getResColor(R.color.Colorffb5ac2c))
            setOnRefreshListener {
                // Load-more is paused during the refresh so a next-page request cannot append to a
                // list that is about to be replaced; showNotice or finishLoading turns it back on.
                adapter.loadMoreModule.isEnableLoadMore = false
                binding.swipeRefresh.isRefreshing = true
                fetchNotice()
            }
        }
        binding.listView.apply {
            layoutManager = LinearLayoutManager(this@MomentNoticeActivity)
            adapter = this@MomentNoticeActivity.adapter
        }
        adapter.setEmptyView(ListEmptyViewV2(adapter.context).also { view ->
            view.showAnimWithMessage("lav_fans_empty.json", getResString(R.string.empty_item_noti))
        })
        // With no argument, getNotice requests the presenter's stored next page rather than page
        // 1.
        adapter.loadMoreModule.setOnLoadMoreListener { mPresenter.getNotice() }
        // Child clicks act on the first related user of the row; rows without one are ignored.
        adapter.setOnItemChildClickListener { _, view, position ->
            val relatedUserInfo = adapter.data.getOrNull(position)?.getRelatedUsers()?.getOrNull(0)
            when {
                relatedUserInfo == null -> {}
                view.id == R.id.avatar ->
                    RouterHelper.openOtherHomepage(this, relatedUserInfo.identity, "通知列表")
                // A user not yet followed is followed through the presenter, which passes the
                // position back to followSuccess; once followed, the same button opens the
                // profile.
                view.id == R.id.followBack -> {
                   if (relatedUserInfo.isFollow) RouterHelper.openOtherHomepage(this, relatedUserInfo.identity, "通知列表")
                    else mPresenter.follow(relatedUserInfo.identity, position)
                }
                else -> {}
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val interactItem = adapter.data.getOrNull(position)
            // Special-type rows do nothing on tap.
            if (interactItem != null && !interactItem.isSpecialType()) {
                val moment = interactItem.moment
                when {
                    // This branch takes any moment row whose moment is missing or not approved, so
                    // the next branch only opens approved moments.
                    interactItem.isMomentType() && (moment == null || !moment.isApproved())-> showToast(R.string.tip_moment_waiting_approved)
                    interactItem.isMomentType() && moment != null -> RouterHelper.openMomentInfo(this, moment.id, origin = "动态通知")
                    interactItem.isCommentType() -> {
                       interactItem.relatedUsers?.let {
                            it.getOrNull(0)?.identity?.let { identity ->
                                RouterHelper.openOtherHomepage(this, identity, "通知列表")
                            }
                        }
                    }
                }
            }
        }
        // The first page is requested as soon as the screen is set up.
        fetchNotice()
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root, binding.swipeRefresh).apply { clickable = true }
    }

    /**
     * Reloading from the state view starts again at page 1.
     */
    override fun onReload() { fetchNotice() }

    private fun fetchNotice() { mPresenter.getNotice(true) }
}
