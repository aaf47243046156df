/*
 * Shows a paged, pull-to-refresh list of users for `identity` and hands all loading and follow
 * toggling to FollowPresenter. init sets the title, builds the list and then calls onReload, which
 * asks for page one. The presenter answers through showUsers or onLoadFailed. A follow-button tap
 * goes to updateFollowStatus, and its result returns through onFollowChanged, which edits the row,
 * adjusts the counter and retitles. The public fields must be assigned before init runs, because
 * the adapter, the title and the empty text all read them there.
 */
package com.solvotec.user.follow

import adapters.FollowAdapter
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.ListEmptyViewV2
import com.solvotec.user.R
import app.binding4.ToolbarRefreshRecyclerBinding
import kotlin.LazyThreadSafetyMode
import app.notification.NotificationTurnOnDialogHelper
import resource.ResourceUtils
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig

class FollowActivity : BaseActivity<FollowPresenter>(), FollowContract.View2 {
    /**
     * Count shown in the title; it is moved by one on each confirmed follow or unfollow, but only
     * appears in the title when the list belongs to the current user.
     */
    @JvmField
    var followType: Int = 0

    /**
     * Only picks the empty-state wording for another user's list: 1 selects follow_tip_online, and
     * any other value selects follow_tip.
     */
    @JvmField
    var pageCount: Int = 0

    @JvmField
    var identity: String = ""

    val binding: ToolbarRefreshRecyclerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarRefreshRecyclerBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Built on first access with the current `identity`, so a later change to `identity` does not
     * reach an adapter that already exists.
     */
    val adapter: FollowAdapter by lazy(LazyThreadSafetyMode.NONE) { createAdapter() }

    private fun initList() {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Decides which empty message is used: the own-list tip, or a formatted tip about another
        // user.
        val isMy = identity == UserInfoManager.getIdentity()
        adapter.loadMoreModule.setOnLoadMoreListener { this.onLoadMore() }
        val emptyView = ListEmptyViewV2(this)
        val text = if (isMy) ResourceUtils.getString(R.string.follow_empty_tip) else String.format(
            ResourceUtils.getString(R.string.follow_other_empty_tip), ResourceUtils.getString(
                if (pageCount == 1) R.string.follow_tip_online else R.string.follow_tip
            )
        )
        emptyView.showAnimWithMessage("lav_follow_empty.json", text)
        adapter.setEmptyView(emptyView)
        // With this false, a first page too short to fill the screen does not trigger load-more on
        // its own.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            this.onItemClick(quickAdapter, view, position)
        }
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            this.onItemChildClick(
                quickAdapter,
                view,
                position
            )
        }
    }

    /**
     * The result is applied only if the row at `position` still holds the same identity, for
     * example when a refresh did not reorder the list; getOrNull covers a position that is now out
     * of range.
     */
    override fun onFollowChanged(identity: String, position: Int, isFollow: Boolean) {
        if (adapter.data.getOrNull(position)?.identity == identity) {
            showToast(
                getString(if (isFollow) R.string.follow_tip_done else R.string.follow_prompt_cancel)
            )
            adapter.data[position].isFollow = isFollow
            if (isFollow) {
                followType++
            } else {
                followType--
            }
            updateTitle()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * A refresh replaces the whole list and a page appends to it; in both cases the spinner and
     * the pending load-more are cleared first, and an empty page then ends load-more.
     */
    override fun showUsers(users: List<UserInfo>, isRefresh: Boolean, notMore: Boolean) {
        if (isRefresh) {
            adapter.setList(users)
        } else {
            adapter.addData(users)
        }
        binding.refreshLayout.isRefreshing = false
        adapter.loadMoreModule.loadMoreComplete()
        if (notMore) {
            adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * The presenter calls this only after a successful follow, and all it does is run the
     * post-follow notification check.
     */
    override fun gotoLogin() {
        NotificationTurnOnDialogHelper.checkAfterFollow(this)
    }

    /**
     * Load-more is re-enabled and marked failed so the footer lets the user retry the same page.
     */
    override fun onLoadFailed() {
        binding.refreshLayout.isRefreshing = false
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.loadMoreFail()
    }

    /**
     * No refresh flag, so the presenter requests its stored next page.
     */
    private fun onLoadMore() {
        mPresenter.getFollow(identity)
    }

    /**
     * Forces page 1; the presenter resets its page counter from this result.
     */
    private fun onRefresh() {
        mPresenter.getFollow(identity, true)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val userInfo = this.adapter.data.getOrNull(position)
        RouterHelper.openOtherHomepage(this, userInfo?.identity, "关注列表")
    }

    /**
     * Requests the inverse of the row's current state; the row itself only changes when
     * onFollowChanged confirms it.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.btn_follow) {
            val item = this.adapter.data[position]
            mPresenter.updateFollowStatus(item.identity, position, !item.isFollow)
        }
    }

    override fun createPresenter(): FollowPresenter {
        return FollowPresenter()
    }

    /**
     * The order matters: initList creates the adapter and its empty view before onReload starts
     * the first request that fills them.
     */
    override fun init() {
        updateTitle()
        initList()
        binding.refreshLayout.setColorSchemeColors(
            ResourceUtils.getColor(R.color.colorPrimary)
        )
        binding.refreshLayout.setOnRefreshListener { this.onRefresh() }
        onReload()
    }

    override fun initUiConfig(): LoadConfig {
        val config: LoadConfig = StateViewConfig(binding.getRoot(), binding.refreshLayout)
        config.animateLayout = true
        return config
    }

    override fun onReload() {
        mPresenter.getFollow(identity, true)
    }

    /**
     * For someone else's list the title is left as it is, so followType changes there have no
     * visible effect.
     */
    fun updateTitle() {
        if (TextUtils.equals(identity, UserInfoManager.getIdentity())) {
            binding.titleView.setTitle(
                String.format(
                    ResourceUtils.getString(R.string.follow_title),
                    followType
                )
            )
        }
    }

    override fun supportRTL(): Boolean {
        return true
    }

    private fun createAdapter(): FollowAdapter {
        return FollowAdapter(identity)
    }
}
