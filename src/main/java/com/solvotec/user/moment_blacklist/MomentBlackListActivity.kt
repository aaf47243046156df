/*
 * Shows a paged, pull-to-refresh list of blacklisted users and lets the user remove entries from
 * it. The activity sets up a RecyclerView with a BlackListAdapter and passes refresh, load-more
 * and remove taps to MomentBlackListPresenter. The presenter answers through showMomentBlackList,
 * finishLoading or onRemovedFromBlackList. Before each refresh, load-more is switched off so a
 * page request is not started alongside it, and showMomentBlackList and finishLoading switch it
 * back on.
 */
package com.solvotec.user.moment_blacklist

import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.user.R
import app.binding4.ToolbarRefreshBinding
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import ui.BlackListAdapter

/**
 * 动态黑名单
 */
class MomentBlackListActivity : BaseActivity<MomentBlackListPresenter>(),
    MomentBlackListContract.View2 {
    /**
     * Created on first use without synchronization, so it must only be read from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ToolbarRefreshBinding.inflate(layoutInflater) }
    override fun supportRTL(): Boolean = true

    private val adapter: BlackListAdapter = BlackListAdapter()

    override fun initUiConfig(): LoadConfig = StateViewConfig(binding.root, binding.recyclerView)
        .apply {
            animateLayout = true
        }

    override fun createPresenter(): MomentBlackListPresenter = MomentBlackListPresenter()

    /**
     * When isRefresh is true the list is replaced, otherwise the page is appended. When notMore is
     * true, load-more is ended after the completed load, so no further page is requested.
     */
    override fun showMomentBlackList(data: List<UserInfo>, isRefresh: Boolean, notMore: Boolean) {
        if (isRefresh) {
            adapter.setList(data)
        } else adapter.addData(data)
        adapter.loadMoreModule.loadMoreComplete()
        binding.swipeRefreshLayout.isRefreshing = false
        adapter.loadMoreModule.isEnableLoadMore = true
        if (notMore) {
            adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    override fun onRemovedFromBlackList(userId: String, position: Int) {
        // Rows may shift while the request runs, so the row is looked up by the user when this row no
        // longer holds them.
        val index = if (adapter.data.getOrNull(position)?.identity == userId) position
            else adapter.data.indexOfFirst { it.identity == userId }
        // If a refresh has already dropped the user, the index is -1 and nothing is removed.
        if (index >= 0) {
            adapter.removeAt(index)
        }
    }

    /**
     * Also called at the end of init to start the first load of page 1.
     */
    override fun onReload() {
        adapter.loadMoreModule.isEnableLoadMore = false
        binding.swipeRefreshLayout.isRefreshing = true
        mPresenter.getMomentBlackList(true)
    }

    /**
     * Error path: stops the refresh spinner and marks load-more as failed so the user can retry
     * it.
     */
    override fun finishLoading() {
        binding.swipeRefreshLayout.isRefreshing = false
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.loadMoreFail()
    }

    override fun init() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@MomentBlackListActivity)
            adapter = this@MomentBlackListActivity.adapter
        }
        adapter.run {
            // Load-more does not start on its own when the first page does not fill the screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            loadMoreModule.setOnLoadMoreListener {
                mPresenter.getMomentBlackList(false)
            }
            setEmptyView(R.layout.layout_empty_coment)
            setOnItemClickListener { _, _, position ->
                val info = adapter.data.getOrNull(position)
                RouterHelper.openOtherHomepage(this@MomentBlackListActivity,info?.identity,"动态黑名单列表")
            }
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_status -> {
                        val info = adapter.data[position]
                        // The row stays until the presenter reports success through
                        // onRemovedFromBlackList, which then finds it again by user.
                        mPresenter.removeFromMomentBlackList(info.identity, false,position)
                    }
                }
            }
        }

        // Same steps as onReload: load-more is paused while page 1 is fetched again.
        binding.swipeRefreshLayout.setOnRefreshListener {
            adapter.loadMoreModule.isEnableLoadMore = false
            binding.swipeRefreshLayout.isRefreshing = true
            mPresenter.getMomentBlackList(true)
        }
        onReload()

    }
}
