/*
 * Shows followers in a paged list with an invite button per row, driven by FollowersPresenter
 * through the View2 contract. initView seeds the presenter with identities the activity-scoped
 * ConvViewModel already holds, requests page one, then collects flowSource so each new invite is
 * recorded in the presenter and flagged on its row. The adapter is attached when the first page
 * arrives, and later pages come from its load-more listener. Tapping a row's invite view passes
 * that row's identity to the callback set through setCallback.
 */
package com.solvotec.chat.convene.followers

import ui.dialog.launch

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.roominvite.InviteFollowerAdapter
import app.roominvite.InviteFollowerItemState
import app.ui.overlay.FailureStyle
import app.ui.overlay.LoadingStyle
import com.solvotec.chat.R
import com.solvotec.commonbase.base.fragment.BaseFragment
import edge.insets.getNavigationBarHeight
import viewmodel.ConvViewModel
import loader.ConvDataLoadable
import ui.dialog.FraConfig

class CaldeRiaInviteFollowerFragment : BaseFragment<FollowersPresenter>(), FollowersContract.View2, ConvDataLoadable {

    private var callback: ((String) -> Unit)? = null

    /**
     * These lazies skip synchronization, so they must first be read on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { BindingFactory(this).invoke() }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) { createAdapter() }

    private val viewModel: ConvViewModel? by lazy { createViewModel() }

    private fun createViewModel(): ConvViewModel? = activity?.let { ViewModelProvider(it)[ConvViewModel::class.java] }

    private fun createAdapter(): InviteFollowerAdapter {
        return InviteFollowerAdapter().apply {
            addChildClickViewIds(R.id.tv_invite)
            setOnItemChildClickListener { _, view, position ->
                onChildClick(this, view, position)
            }
        }
    }

    /**
     * A missing item, a null identity or no callback set makes the click do nothing.
     */
    private fun onChildClick(adapter: InviteFollowerAdapter, view: View, position: Int) {
        val identity = adapter.getItemOrNull(position)?.identity
        if (identity != null) {
            callback?.invoke(identity)
        }
    }

    private fun loadMore() {
        mPresenter.loadFollowers(false)
    }

    private fun initAdapter() {
        // Empty footer sized to the navigation bar so the last item is not covered
        val ghostHeaderView = View(context)
        val navHeight = binding.root.getNavigationBarHeight()
        ghostHeaderView.layoutParams = ViewGroup.LayoutParams(-1, navHeight)
        adapter.addFooterView(ghostHeaderView)

        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun showFollowers(data: List<InviteFollowerItemState>, isRefresh: Boolean, notMore: Boolean) {
        // Setup runs here rather than in initView, so the footer and the load-more listener are
        // added once, when the first page is delivered.
        if (binding.recyclerView.adapter == null) {
            initAdapter()
        }

        val adapter = adapter
        if (isRefresh) {
            adapter.setList(data)
        } else {
            adapter.addData(data)
        }

        // Completing after each page re-arms load-more for the next scroll; when the presenter
        // reports the last page, the end state stops further requests.
        adapter.loadMoreModule.loadMoreComplete()
        if (notMore) {
            adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    override fun setCallback(callback: (String) -> Unit) {
        this.callback = callback
    }

    override fun createPresenter() = FollowersPresenter()

    /**
     * Called after a failed page, leaving the load-more module in its failed state rather than its
     * end state.
     */
    override fun finishLoadMore() {
        adapter.loadMoreModule.loadMoreComplete()
        adapter.loadMoreModule.loadMoreFail()
    }

    fun markInvited(identity: String) {
        // A linear scan finds the row; identities not in the list are ignored, otherwise the item
        // is changed in place and only that row redraws.
        val index = adapter.data.indexOfFirst { it.identity == identity }
        if (index < 0) {
            return
        }

        adapter.data[index].isInvited = true
        adapter.notifyItemChanged(index)
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        fraConfig.targetView = binding.recyclerView
        val backgroundColor = 2131100598
        fraConfig.loadingStyle = LoadingStyle(backgroundColor = backgroundColor)
        fraConfig.failureStyle = FailureStyle(backgroundColor = backgroundColor)
    }

    override fun initView() {
        // Identities are seeded before the first load so rows already invited come back flagged by
        // the presenter.
        viewModel?.identities?.let(mPresenter::addIdentities)

        mPresenter.loadFollowers(true)

        launch {
            viewModel?.flowSource?.collect { identity ->
                mPresenter.addIdentity(identity)
                markInvited(identity)
            }
        }
    }
}
