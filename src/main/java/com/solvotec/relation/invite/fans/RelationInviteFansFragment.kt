/*
 * Shows the current user's fans in a paged list, and each row's button starts an invite check.
 * initView wires the adapter, empty view, load-more and click listeners, then triggers the first
 * refresh. The presenter answers through showFans or finishLoadMore for paging, and through
 * openInvite or openUserProfile after a button tap.
 */
package com.solvotec.relation.invite.fans

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.FansWithContactInfo
import com.solvotec.commonbase.dao.resp.RelationUser
import com.solvotec.commonbase.weight.ListEmptyViewV2
import com.solvotec.relation.R
import app.helper.RouterHelper
import user.avatar.UserAvatarAdapter
import app.binding.RecyclerPanelBinding
import ui.dialog.FraConfig
import kotlin.LazyThreadSafetyMode

class RelationInviteFansFragment : BaseFragment<RelationInviteFansPresenter>(), RelationInviteFansContract.View2 {
    /**
     * Inflated on first access, which initUiConfig relies on when it hands the root to the base
     * fragment; NONE skips locking, so only touch it from one thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { RecyclerPanelBinding.inflate(layoutInflater) }
    private val adapter = UserAvatarAdapter()

    private fun refreshFans() {
        // A refresh makes the presenter request page 1 and reset its page counter.
        mPresenter.getFans("", true)
    }

    companion object {
        fun newInstance(): RelationInviteFansFragment {
            val args = Bundle()
            val fragment = RelationInviteFansFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createPresenter(): RelationInviteFansPresenter {
        return RelationInviteFansPresenter()
    }

    override fun showFans(data: List<FansWithContactInfo>, isRefresh: Boolean, notMore: Boolean) {
        // A refresh replaces the adapter contents, and a load-more appends after the rows already
        // shown.
        if (isRefresh) {
            adapter.setList(data)
        } else {
            adapter.addData(data)
        }
        // Completing first re-arms load-more; when the page was short, loadMoreEnd then stops
        // further load-more requests.
        adapter.loadMoreModule.loadMoreComplete()
        if (notMore) {
            adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    override fun finishLoadMore() {
        // Called after any failed fans or strangers request, so the load-more footer ends in its
        // failed state.
        adapter.loadMoreModule.loadMoreComplete()
        adapter.loadMoreModule.loadMoreFail()
    }

    override fun openUserProfile(relationUser: RelationUser) {
        RouterHelper.openOtherHomepage(context, relationUser.identity)
    }

    override fun openInvite(inviteId: Int, targetUserId: String) {
        RouterHelper.openInviteWeb(context, inviteId, targetUserId)
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        fraConfig.loadSirTarget = binding.recyclerView
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = this.adapter
        val emptyView = ListEmptyViewV2(binding.recyclerView.context)
        emptyView.showAnimWithText("lav_fans_empty.json", R.string.relation_invite_fans_empty)
        adapter.setEmptyView(emptyView)
        // Reaching the end asks for the next page; the presenter alone tracks which page number
        // that is.
        adapter.loadMoreModule.setOnLoadMoreListener { mPresenter.getFans("", false) }
        adapter.addChildClickViewIds(R.id.button)
        // Only taps on the row button are handled, and the row's info is rebuilt into a
        // RelationUser for the presenter's invite check.
        adapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = adapter.getItem(position) as FansWithContactInfo
            when (view.id) {
                R.id.button -> {
                    val info = item.info
                    mPresenter.checkInviteEnable(
                        RelationUser(
                            info.identity,
                            info.nickName,
                            info.headUrl, info.inCountry?.flag ?: ""
                        )
                    )
                }
            }
        }
        // Runs last, after the adapter and listeners are attached, so the first result has a list
        // to land in.
        refreshFans()
    }
}
