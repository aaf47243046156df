/*
 * Shows a paged list of groups with a share button on each row, which hands currentGroupId and the
 * tapped group's number to the presenter's invite call. Paging state changes only through
 * showGroupList after a successful load and resetLoadMore after a failed one.
 */
package com.solvotec.chat.family.invite.group

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.base.activity.binding
import com.solvotec.commonbase.dao.resp.SupportBindGroupInfo
import com.solvotec.commonbase.weight.ListEmptyViewV2
import app.binding.ToolbarRecyclerBinding2
import app.helper.EventReporter
import app.state.LoadConfig
import app.state.StateViewConfig
import ui.groupbind.GroupBindAdapter

class FamilyChatInviteGroupActivity :
    BaseActivity<FamilyChatInviteGroupPresenter>(), FamilyChatInviteContract.InviteView {
    /**
     * Plain public field with no accessor, so callers can assign it directly; it is read each time
     * share is tapped, not copied during init.
     */
    @JvmField
    var currentGroupId = ""

    private val binding: ToolbarRecyclerBinding2 by binding(ToolbarRecyclerBinding2::inflate)
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { GroupBindAdapter() }

    override fun createPresenter() = FamilyChatInviteGroupPresenter()

    override fun init() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Loading more sends the ids already shown so the server returns the next page
        adapter.loadMoreModule.setOnLoadMoreListener {
            mPresenter.getGroupList(adapter.data.map { it.groupNumberText })
        }
        adapter.addChildClickViewIds(R.id.bt_share_group)
        adapter.setOnItemChildClickListener { adapter1, view, position ->
            val item = adapter1.getItem(position) as SupportBindGroupInfo
            when (view.id) {
                R.id.bt_share_group -> {
                    mPresenter.inviteToCommunity(this.currentGroupId, item.groupNumberText)
                }
            }
        }
        val emptyView = ListEmptyViewV2(adapter.context)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the empty view takes the full width and
        // the height of its content.
        emptyView.layoutParams = ViewGroup.LayoutParams(-1, -2)
        emptyView.showPicWithText(R.drawable.icon_request_empty, R.string.no_need_to_support)
        adapter.setEmptyView(emptyView)
        // Passing null rather than an empty list is what marks the response as a refresh that
        // replaces the adapter data.
        mPresenter.getGroupList(null)
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(rootView = binding.root).apply {
            animateLayout = true
        }
    }

    override fun resetLoadMore() {
        adapter.loadMoreModule.loadMoreComplete()
        adapter.loadMoreModule.isEnableLoadMore = true
    }

    override fun showGroupList(list: List<SupportBindGroupInfo>, isRefresh: Boolean, isNotMore: Boolean) {
        adapter.loadMoreModule.loadMoreComplete()
        adapter.loadMoreModule.isEnableLoadMore = true
        // A refresh replaces all rows; a load-more page is appended after the rows whose ids were
        // just sent.
        if (isRefresh) adapter.setList(list) else adapter.addData(list)
        adapter.loadMoreModule.loadMoreComplete()
        // Runs after loadMoreComplete, so the last page ends paging instead of leaving the footer
        // ready for another request.
        if (isNotMore) adapter.loadMoreModule.loadMoreEnd(false)
    }

    override fun supportRTL(): Boolean = true
}
