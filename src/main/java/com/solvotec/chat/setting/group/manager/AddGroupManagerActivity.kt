/*
 * Lets the user pick up to five group members and submit them to the presenter as new managers.
 * The presenter's paged results come back through showMembers and showSearchResult, which feed the
 * two adapters, while the search box switches which list is visible. selectedIds is the single
 * record of picks, keyed by member identity, and each toggle copies it into the matching rows of
 * both adapters. The confirm button stays enabled only while selectedIds is non-empty. Tapping it
 * hands a copy of the set to addManagers.
 */
package com.solvotec.chat.setting.group.manager

import app.log.color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.chat.R
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.GroupMemberInfo
import app.binding.SearchListBinding
import group.GroupMemberAdapter
import app.log.getColor
import app.state.LoadConfig
import app.state.StateViewConfig
import kotlin.LazyThreadSafetyMode

/**
 * Add Group Administrators Page
 */
class AddGroupManagerActivity : BaseActivity<AddGroupManagerPresenter>(), GroupManagerContract.View2 {

    /**
     * Exposed as a plain field for Java access; every presenter call in this class passes it, so
     * it must be set before init runs.
     */
    @JvmField
    var groupId: String = ""

    /**
     * View binding
     */
    private val binding: SearchListBinding by lazy(LazyThreadSafetyMode.NONE) {
        SearchListBinding.inflate(layoutInflater)
    }

    /**
     * Identities rather than row positions, so a pick survives paging, refreshes and switching
     * between the two lists.
     */
    private val selectedIds = mutableSetOf<String>()

    val memberAdapter: GroupMemberAdapter = GroupMemberAdapter(false, true)

    private val searchAdapter: GroupMemberAdapter = GroupMemberAdapter(false, true)

    override fun init() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Only afterTextChanged reacts, toggling which list is shown; it never starts a search
            // by itself.
            override fun afterTextChanged(s: Editable?) = updateSearchVisibility(s)
        })
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                // IME_ACTION_UNSPECIFIED is accepted too, so keyboards that send no explicit
                // search action still trigger the search.
                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH -> {
                    performSearch()
                    true
                }
                else -> false
            }
        }

        binding.swipeRefresh.setColorSchemeColors(2131100403.color)
        binding.swipeRefresh.setOnRefreshListener {
            mPresenter.loadMembers(groupId, true)
        }

        binding.rvMembers.layoutManager = LinearLayoutManager(this)
        binding.rvMembers.adapter = memberAdapter
        binding.rvSearchResult.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResult.adapter = searchAdapter
        memberAdapter.loadMoreModule.setOnLoadMoreListener {
            mPresenter.loadMembers(groupId, false)
        }
        memberAdapter.setOnItemClickListener { _, _, position ->
            toggleSelection(position, isSearchList = false)
        }
        searchAdapter.setOnItemClickListener { _, _, position ->
            toggleSelection(position, isSearchList = true)
        }
        // If the field text is null, the elvis return skips the request rather than paging with an
        // empty query.
        searchAdapter.loadMoreModule.setOnLoadMoreListener {
            mPresenter.searchMembers(
                groupId,
                binding.etSearch.text?.toString()?.trim() ?: return@setOnLoadMoreListener,
                false
            )
        }

        binding.toolbar.setConfirmClickListener {
            // Guards the confirm tap even though the button is disabled while nothing is picked.
            if (selectedIds.isEmpty()) return@setConfirmClickListener
            mPresenter.addManagers(groupId, selectedIds.toList())
        }
        addClick(binding.ivClearInput)
        mPresenter.loadMembers(groupId, true)
    }

    override fun supportRTL(): Boolean = true

    override fun initUiConfig(): LoadConfig = StateViewConfig(binding.root)

    override fun createPresenter() = AddGroupManagerPresenter()

    override fun showMembers(memberList: List<GroupMemberInfo>, refresh: Boolean) {
        //选中处理
        memberList.forEach {
            if (selectedIds.contains(it.userInfo.identity)) {
                it.selected = true
            }
        }
        if (refresh) {
            searchAdapter.setList(memberList)
        } else {
            searchAdapter.addData(memberList)
        }
        searchAdapter.loadMoreModule.loadMoreComplete()
        // A page shorter than 20 rows is taken as the last one, which stops further load-more
        // calls.
        if (memberList.size < 20) {
            searchAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    override fun finishPage() {
        hideLoading()
        finish()
    }

    override fun onLoadFailed(msg: String?) {
        memberAdapter.loadMoreModule.loadMoreComplete()
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showSearchResult(memberList: List<GroupMemberInfo>, refresh: Boolean) {
        // The size is taken before filtering, so the end of paging depends on the raw page. For
        // example, 20 rows with 3 non-members show 17 rows but still allow another page.
        val size = memberList.size
        val members = memberList.filter { it.isMember }
        if (refresh) {
            // A refresh drops all picks, and the confirm button is disabled again to match.
            selectedIds.clear()
            binding.toolbar.setConfirmEnabled(selectedIds.isNotEmpty())
            memberAdapter.setList(members)
        } else {
            memberAdapter.addData(members)
        }
        binding.swipeRefresh.isRefreshing = false
        memberAdapter.loadMoreModule.loadMoreComplete()
        if (size < 20) {
            memberAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    private fun toggleSelection(position: Int, isSearchList: Boolean) {
        val memberInfo = (if (isSearchList) searchAdapter else memberAdapter).data
            .getOrNull(position) ?: return
        val identity = memberInfo.userInfo.identity
        // Refuses a new pick once five are held; un-picking an already chosen member is always
        // allowed. With 4 picked a fifth is accepted; with 5 picked a sixth shows the toast.
        if (selectedIds.size > 4 && !selectedIds.contains(identity)) {
            showToast(2131888059)
            return
        }
        // The new state is the opposite of the tapped row's flag; the set and both adapters are
        // then brought in line with it.
        val selected = !memberInfo.selected
        if (selected) {
            selectedIds.add(identity)
        } else {
            selectedIds.remove(identity)
        }
        var notifyIndex = -1
        // The same person can appear in both lists, so matching rows in each adapter are flagged;
        // notifyIndex ends up holding the last match per adapter.
        memberAdapter.data.forEachIndexed { index, it ->
            if (it.userInfo.identity == identity) {
                it.selected = selected
                notifyIndex = index
            }
        }
        if (notifyIndex != -1) {
            memberAdapter.notifyItemChanged(notifyIndex)
        }
        notifyIndex = -1
        searchAdapter.data.forEachIndexed { index, it ->
            if (it.userInfo.identity == identity) {
                it.selected = selected
                notifyIndex = index
            }
        }
        if (notifyIndex != -1) {
            searchAdapter.notifyItemChanged(notifyIndex)
        }
        binding.toolbar.setConfirmEnabled(selectedIds.isNotEmpty())
    }

    private fun updateSearchVisibility(input: Editable?) {
        val empty = input.isNullOrEmpty()
        binding.rvMembers.visibility = if (empty) View.VISIBLE else View.GONE
        binding.rvSearchResult.visibility = if (empty) View.GONE else View.VISIBLE
        binding.ivClearInput.visibility = if (empty) View.GONE else View.VISIBLE
        if (empty) {
            // Clearing the text also empties the search results, so stale hits don't reappear with
            // the next query.
            searchAdapter.setList(null)
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            //Clear the search
            R.id.iv_clear_input -> {
                // Setting empty text fires afterTextChanged, which restores the full member list.
                binding.etSearch.setText("")
            }
        }
    }

    /**
     * Search group members
     */
    private fun performSearch() {
        val trimmed = binding.etSearch.text?.toString()?.trim()
        // For blank input only the result list is made visible, and no search request is sent.
        if (trimmed.isNullOrEmpty()) {
            binding.rvSearchResult.visibility = View.VISIBLE
            return
        }
        binding.rvMembers.visibility = View.GONE
        binding.rvSearchResult.visibility = View.VISIBLE
        // The refresh flag tells the presenter to start from the first page for this query.
        mPresenter.searchMembers(groupId, trimmed, true)
    }

}
