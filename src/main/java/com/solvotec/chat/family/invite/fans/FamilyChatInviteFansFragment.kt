/*
 * Shows the current user's fans in a paged list with an invite button on each row, and sends each
 * invite to the group whose id was passed in the arguments. The presenter loads page one when the
 * view is set up and again on reload, and the adapter's load-more listener asks it for the next
 * page. The presenter then calls showFans or showLoadMoreEnd, which replace or append rows and set
 * the load-more footer.
 */
package com.solvotec.chat.family.invite.fans

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.chat.R
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.FansWithContactInfo
import com.solvotec.commonbase.weight.ListEmptyViewV2
import ui.dialog.FraConfig
import app.binding.RecyclerListBinding3
import app.userlist.UserInfoAdapter

class FamilyChatInviteFansFragment : BaseFragment<FamilyChatInviteFansPresenter>(),
    FamilyChatInviteFansContract.View2 {
    companion object {
        private const val ARG_GROUP_ID = "arg_group_id"

        fun newInstance(groupId: String): FamilyChatInviteFansFragment {
            val args = Bundle().apply {
                putString(ARG_GROUP_ID, groupId)
            }
            val fragment = FamilyChatInviteFansFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Falls back to an empty string when the fragment was created without arguments, for example
     * not through newInstance.
     */
    private val groupId: String by lazy { arguments?.getString(ARG_GROUP_ID) ?: "" }

    /**
     * Inflated on first access; NONE skips locking, so it must only be read from one thread.
     */
    val binding: RecyclerListBinding3 by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerListBinding3.inflate(layoutInflater)
    }

    private val adapter: UserInfoAdapter = UserInfoAdapter()

    override fun createPresenter(): FamilyChatInviteFansPresenter {
        return FamilyChatInviteFansPresenter()
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        // The recycler view, not the whole root, is the area that takes the load-state views.
        fraConfig.loadSirTarget = binding.recyclerView
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter

        adapter.setEmptyView(ListEmptyViewV2(binding.recyclerView.context).apply {
            showAnimWithText("lav_fans_empty.json", R.string.follows_not_found_tips)
        })
        // Asks for the next page; the presenter tracks which page that is.
        adapter.loadMoreModule.setOnLoadMoreListener {
            mPresenter.getFans(false)
        }
        adapter.addChildClickViewIds(R.id.btnInviteToGroup)
        adapter.setOnItemChildClickListener(this::onItemChildClick)
        loadFans()
    }

    private fun loadFans() {
        mPresenter.getFans(true)
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItem(position) as FansWithContactInfo
        when (view.id) {
            R.id.btnInviteToGroup -> {
                // Fans with no identity are skipped, so clicking their button does nothing.
                item.userInfo.identity?.let { userId ->
                    mPresenter.inviteToCommunity(groupId, userId)
                }
            }
        }
    }

    /**
     * A refresh replaces all rows and a load-more appends them. Completing first and then ending
     * means the footer's last state is "no more" when notMore is true; passing true hides that end
     * footer.
     */
    override fun showFans(data: List<FansWithContactInfo>, isRefresh: Boolean, notMore: Boolean) {
        if (isRefresh) {
            adapter.setList(data)
        } else {
            adapter.addData(data)
        }
        adapter.loadMoreModule.loadMoreComplete()
        if (notMore) {
            adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * Called on any load failure, even a refresh; marking the load as failed puts the footer into
     * its retry state instead of leaving it loading.
     */
    override fun showLoadMoreEnd() {
        adapter.loadMoreModule.loadMoreComplete()
        adapter.loadMoreModule.loadMoreFail()
    }

    /**
     * Reloads from page one, the same as the first load.
     */
    override fun onReload() {
        loadFans()
    }
}
