/*
 * Shows a paged list of mutual follows that the user can pick for a call invite, and keeps each
 * row's check state in step with the parent fragment. initView sets up pull-to-refresh, the list
 * and its load-more hook, starts collecting the parent's selection flow, then asks the presenter
 * for the first page. The presenter answers through showUiStates, and while building rows it asks
 * isUserFriend and isUserChecked about each user. A row tap flips the check locally and reports it
 * to the parent, while the flow pushes outside changes back into matching rows.
 */
package com.solvotec.chat.call.invite.followed

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListRefreshBinding
import app.log.getColor
import app.ui.overlay.ThemedLottieBackgroundView
import app.ui.overlay.ThemedTextBackgroundView
import chat.callinvite.CallInviteItemState
import chat.callinvite.CallInviteListAdapter
import chat.callinvite.CallInviteProvider
import chat.session.ChatSessionState
import com.solvotec.chat.R
import com.solvotec.commonbase.base.fragment.BaseFragment
import kotlinx.coroutines.flow.collectLatest
import ui.dialog.FraConfig
import ui.dialog.launch

class MutualFollowsFriendsFragment : BaseFragment<MutualFollowsFriendsPresenter>(),
    MutualFollowsContract.FollowsView {
    companion object {
        fun newInstance(): MutualFollowsFriendsFragment {
            return MutualFollowsFriendsFragment()
        }
    }

    val binding by lazy(LazyThreadSafetyMode.NONE) { ListRefreshBinding.inflate(layoutInflater) }

    private val adapter: CallInviteListAdapter by lazy { createAdapter() }

    /**
     * Looked up on every access, so it is null whenever the parent fragment is not a
     * CallInviteProvider; each use then falls back to doing nothing or to false.
     */
    private val parentListener: ChatSessionState?
        get() = (parentFragment as? CallInviteProvider)?.getInviteSource()

    override fun createPresenter(): MutualFollowsFriendsPresenter {
        return MutualFollowsFriendsPresenter()
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        fraConfig.loadSirTarget = binding.root
        fraConfig.loadingCallback = ThemedLottieBackgroundView(false, 2131100598)
        fraConfig.loadErrorCallback = ThemedTextBackgroundView(false, 2131100598)
    }

    override fun initView() {
        setupRefresh()
        setupRecyclerView()
        observeUiStates()
        // Runs after the adapter is attached, so the first page has a list to land in.
        mPresenter.fetchData(true)
    }

    override fun onReload() {
        super.onReload()
        mPresenter.fetchData(true)
    }

    fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = true
            mPresenter.fetchData(true)
        }
        binding.refreshLayout.setColorSchemeColors(getColor(R.color.color_3))
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener {
            mPresenter.fetchData(false)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val itemState = adapter.getItem(position)
            // Taps on rows that cannot be invited are ignored. For other rows the check flips in
            // place, and the string is passed as a RecyclerView partial-update payload instead of
            // rebinding the row fully.
            if (itemState.canInvite) {
                itemState.checked = !itemState.checked
                adapter.notifyItemChanged(position, "only_update_check_status")
                parentListener?.setUserSelected(itemState.identity, itemState.checked)
            }
        }
    }

    // 同步外部选中状态变化到列表
    private fun observeUiStates() {
        launch {
            // If the provider or its flow is missing at this moment, nothing is collected and the
            // check is not retried.
            val listener = parentListener ?: return@launch
            val uiStates = listener.getSourceFlow() ?: return@launch
            // Events with an empty uuid, or those arriving before the fragment is loaded, are
            // dropped.
            uiStates.collectLatest { (uuid, isChecked) ->

                if (mIsLoaded && uuid.isNotEmpty()) {
                    val index = adapter.data.indexOfFirst { it.identity == uuid }
                    // indexOfFirst gives -1 for a user not on the loaded pages, and
                    // getItemOrNull(-1) is null, so such events are skipped.
                    val tempData = adapter.getItemOrNull(index) ?: return@collectLatest
                    // An event that matches the row's current state causes no rebind, for example
                    // one that echoes a tap already applied here.
                    if (tempData.checked != isChecked) {
                        tempData.checked = isChecked
                        adapter.notifyItemChanged(index, "only_update_check_status")
                    }
                }
            }
        }
    }

    private fun createAdapter(): CallInviteListAdapter {
        return CallInviteListAdapter()
    }

    /**
     * A refresh replaces the list and a page load appends to it. noMore closes load-more;
     * otherwise load-more is marked complete so the next page can be requested.
     */
    override fun showUiStates(uiStates: List<CallInviteItemState>, refresh: Boolean, noMore: Boolean) {
        binding.refreshLayout.isRefreshing = false
        if (refresh) {
            adapter.setList(uiStates)
        } else {
            adapter.addData(uiStates)
        }
        if (noMore) {
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun isUserFriend(userId: String): Boolean {
        // With no provider, every user is reported as not invitable and unchecked.
        return parentListener?.isSelectable(userId) ?: false
    }

    override fun isUserChecked(userId: String): Boolean {
        return parentListener?.isSelected(userId) ?: false
    }

}
