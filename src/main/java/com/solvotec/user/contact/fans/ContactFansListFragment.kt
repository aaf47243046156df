/*
 * Shows the current user's fans in a pull-to-refresh list that loads more pages as it scrolls,
 * driven by ContactFansListPresenter. initView wires the refresh, load-more and item-click
 * listeners, then starts the first load. The presenter answers with showFansData on success or
 * stopLoading on failure, and both clear the refresh and load-more indicators. Tapping a fan puts
 * that user's identity into the host activity's result with RESULT_OK and finishes the activity.
 */
package com.solvotec.user.contact.fans

import adapter.FansListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.weight.ListEmptyView
import com.solvotec.user.R
import ui.dialog.FraConfig
import app.binding4.RefreshListBinding2
import kotlin.LazyThreadSafetyMode
import res.getColor
import res.getString

/**
 *   - 我的粉丝列表
 */
class ContactFansListFragment : BaseFragment<ContactFansListPresenter>(), FansContract.View2 {
    companion object {
        fun newInstance(): ContactFansListFragment {
            val bundle = Bundle()
            val fragment = ContactFansListFragment()
            // The arguments bundle is empty, so this fragment takes no parameters.
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { RefreshListBinding2.inflate(layoutInflater) }
    override fun createPresenter(): ContactFansListPresenter {
        return ContactFansListPresenter()
    }

    override fun showFansData(data: List<UserInfo>, isRefresh: Boolean, notMore: Boolean) {
        // A refresh replaces the whole list; any other load appends the new page to the existing
        // rows.
        when (isRefresh) {
            true -> adapter.setList(data)
            else -> adapter.addData(data)
        }
        binding.refreshLayout.isRefreshing = false
        adapter.loadMoreModule.loadMoreComplete()
        // loadMoreComplete runs first so the footer resets; loadMoreEnd then stops any further
        // load-more calls once the presenter reports a short page.
        if (notMore) adapter.loadMoreModule.loadMoreEnd()
    }

    /**
     * The failure path leaves the current rows untouched and only stops both spinners.
     */
    override fun stopLoading() {
        binding.refreshLayout.isRefreshing = false
        adapter.loadMoreModule.loadMoreComplete()
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        fraConfig.loadSirTarget = binding.refreshLayout
    }

    override fun initView() {
        binding.refreshLayout.setColorSchemeColors(getColor(R.color.colorAccent))
        binding.refreshLayout.setOnRefreshListener { mPresenter.getFansData() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(ListEmptyView(binding.recyclerView.context).apply {
            showContent("lav_fans_empty.json", content = R.string.empty_fans.getString())
        })
        adapter.setOnItemClickListener { _, _, position ->
            val userInfo = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            val intent = Intent()
            // The result marks the pick as a single user (is_group false) and not a chat (is_chat
            // false).
            intent.putExtra("id", userInfo.identity)
            intent.putExtra("is_group", false)
            intent.putExtra("is_chat", false)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
        // Passing false makes the presenter request its stored next page instead of page 1.
        adapter.loadMoreModule.setOnLoadMoreListener { mPresenter.getFansData(false) }
        mPresenter.getFansData()
    }

    override fun onReload() = mPresenter.getFansData()

    /**
     * Property initializers run at construction, so the adapter already exists when initView uses
     * it, even though it is declared below.
     */
    private val adapter = FansListAdapter()
}
