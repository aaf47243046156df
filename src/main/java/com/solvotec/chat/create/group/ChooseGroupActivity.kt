/*
 * Shows a paged list of groups for the user to pick one, then opens that group's chat and closes
 * itself. init wires the adapter and asks the presenter for the first page with a null id list.
 * Each load-more request sends the group numbers already listed. The presenter answers through
 * showGroupList or showLoadError, and a null request list means the reply replaces the list while
 * a non-null one means it is appended.
 */
package com.solvotec.chat.create.group

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ToolbarRecyclerBinding
import app.group.adapter.GroupInfoAdapter
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.chat.R
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.SupportBindGroupInfo
import com.solvotec.commonbase.weight.ListEmptyViewV2
import kotlin.LazyThreadSafetyMode

/**
 * 选择群组
 */
class ChooseGroupActivity : BaseActivity<ChooseGroupPresenter>() , ChooseGroupContract.View2{
    /**
     * Built on first use from the main thread only, so the lazy skips locking; both initUiConfig
     * and init read it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarRecyclerBinding.inflate(layoutInflater)
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        createGroupAdapter()
    }


    override fun createPresenter(): ChooseGroupPresenter {
        return ChooseGroupPresenter()
    }

    private fun loadMoreGroups() {
        // Every group number already in the list is sent, and a non-null list, even an empty one,
        // makes the presenter treat the reply as an appended page rather than a refresh.
        val mutableListOf = adapter.data.map { it.groupNumberText }.toMutableList()
        mPresenter.getGroupList(mutableListOf)
    }

    /**
     * Reads the item from this activity's adapter field rather than the parameter, opens that
     * group's chat with its number, display name and a fixed source label, then finishes so the
     * picker leaves the back stack.
     */
    private fun onGroupItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        RouterHelper.openGroupChat(this,
            this.adapter.data[position].groupNumberText,
            this.adapter.data[position].displayName,
            "群聊列表")
        finish()
    }

    private fun createGroupAdapter() = GroupInfoAdapter()

    override fun init() {
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreGroups()
        }
        adapter.setOnItemClickListener { adapter, v, position ->
            onGroupItemClick(adapter, v, position)
        }
        // Shown by the adapter whenever it holds no items.
        adapter.setEmptyView(ListEmptyViewV2(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            showPicWithText(R.mipmap.ic_empty_family, R.string.test_hint_no_family)
        })
        // Null asks for the first page; the presenter sends an empty id list and flags the reply
        // as a refresh.
        mPresenter.getGroupList(null)
    }


    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            animateLayout = true
        }
    }

    override fun supportRTL(): Boolean {
        return true
    }

    /**
     * Reached only after at least one successful load: the load-more footer is marked failed and
     * load-more stays enabled so the user can retry.
     */
    override fun showLoadError() {
        adapter.loadMoreModule.loadMoreComplete()
        adapter.loadMoreModule.loadMoreFail()
        adapter.loadMoreModule.isEnableLoadMore = true
    }

    override fun showGroupList(
        list: List<SupportBindGroupInfo>,
        isRefresh: Boolean,
        isNotMore: Boolean
    ) {
        adapter.loadMoreModule.loadMoreComplete()
        adapter.loadMoreModule.isEnableLoadMore = true
        // A refresh replaces the whole list; otherwise the page is appended after the items
        // already shown.
        if (isRefresh){
            adapter.setList(list)
        }else{
            adapter.addData(list)
        }
        adapter.loadMoreModule.loadMoreComplete()
        // loadMoreEnd stops further load-more requests once the presenter reports the last page.
        if (isNotMore){
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

}
