/*
 * Shows the user's blacklist as a paged list with pull-to-refresh and load-more, and leaves
 * fetching and unblocking to BlacklistPresenter. init wires the list, row clicks and the refresh
 * listener, then calls onReload, which requests page one with load-more turned off. showBlacklist
 * and showLoadFail both stop the refresh spinner and turn load-more back on, so a refresh and a
 * load-more do not run side by side. A removal sends the tapped row's identity and position to the
 * presenter, and onUserRemoved uses them to drop the row.
 */
package com.solvotec.user.blacklist

import adapters.BlacklistAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.user.R
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import utils.ResUtils

class BlacklistActivity : BaseActivity<BlacklistPresenter>(), BlacklistContract.View {
    /**
     * Created on first access; LazyThreadSafetyMode.NONE does no locking, so binding must only be
     * touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE, BindingFactory(this))
    private var adapter = BlacklistAdapter()

    override fun onUserRemoved(identity: String, position: Int) {
        showToast(R.string.remove_success)
        // The position was captured when removal was requested; earlier removals or a refresh can
        // shift rows, so the row is looked up by identity to keep a different user's row from being removed.
        val index = if (adapter.data.getOrNull(position)?.identity == identity) position
            else adapter.data.indexOfFirst { it.identity == identity }
        if (index >= 0) {
            adapter.removeAt(index)
        }
    }

    override fun showBlacklist(data: List<UserInfo>, isRefresh: Boolean, notMore: Boolean) {
        // A refresh replaces all rows, while a later page is appended after the rows already
        // shown.
        if (isRefresh) {
            adapter.setList(data)
        } else {
            adapter.addData(data)
        }
        adapter.loadMoreModule.loadMoreComplete()
        binding.swipeRefreshLayout.isRefreshing = false
        adapter.loadMoreModule.isEnableLoadMore = true
        // This runs after load-more is turned back on, so a short last page leaves the footer in
        // the end state.
        if (notMore) {
            adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    override fun showLoadFail() {
        binding.swipeRefreshLayout.isRefreshing = false
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.loadMoreFail()
    }

    override fun createPresenter(): BlacklistPresenter {
        return BlacklistPresenter()
    }

    override fun init() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@BlacklistActivity)
            adapter = this@BlacklistActivity.adapter
        }
        // Without this, a first page too short to fill the screen would trigger load-more on its
        // own.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.setOnLoadMoreListener {
            mPresenter.getBlacklistData(false)
        }
        adapter.setEmptyView(R.layout.layout_empty)
        adapter.setOnItemClickListener { _, _, i ->
            val userInfo = adapter.data.getOrNull(i)
            RouterHelper.openOtherHomepage(this, userInfo?.identity, "黑名单列表")
        }
        adapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                // The position is sent along so that onUserRemoved can skip the search when the
                // row has not moved.
                R.id.btn_remove -> mPresenter.removeFromBlacklist(adapter.data[i].identity, i)
                else -> Unit
            }
        }

        binding.swipeRefreshLayout.run {
            setColorSchemeColors(ResUtils.getColor(R.color.refresh_color))
            setOnRefreshListener {
                // Load-more is turned off during a refresh so that a next-page request can't
                // interleave with the page-one reload.
                adapter.loadMoreModule.isEnableLoadMore = false
                isRefreshing = true
                mPresenter.getBlacklistData(true)
            }
        }
        onReload()
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            rootView = binding.root
            loadSirTarget = binding.recyclerView
            animateLayout = true
        }
    }

    override fun onReload() {
        adapter.loadMoreModule.isEnableLoadMore = false
        binding.swipeRefreshLayout.isRefreshing = true
        mPresenter.getBlacklistData(true)
    }

    override fun supportRTL(): Boolean {
        return true
    }
}
