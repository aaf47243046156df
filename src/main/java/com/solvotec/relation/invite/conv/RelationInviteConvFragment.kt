/*
 * Shows the recent-contacts page as a list with an invite button on each row. initView sets up the
 * adapter, its empty view and its button clicks, then asks the presenter for data. onReload
 * requests the data again. When a row's button is tapped, the fragment rebuilds a RelationUser
 * from that row's UI state and hands it to the presenter. The presenter answers through showData
 * or the two navigation callbacks, which open screens via RouterHelper.
 */
package com.solvotec.relation.invite.conv

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.RelationUser
import com.solvotec.commonbase.weight.ListEmptyViewV2
import com.solvotec.relation.invite.R
import com.solvotec.relation.invite.conv.ConvContract.ConvView
import ui.dialog.FraConfig
import app.binding.RecyclerPanelBinding
import app.helper.RouterHelper
import relation.invite.RelationInviteAdapter
import relation.invite.RelationInviteConvUIState

class RelationInviteConvFragment : BaseFragment<RelationInviteConvPresenter>(), ConvView {
    companion object {
        fun newInstance() = RelationInviteConvFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * The root becomes the fragment's root view, and the RecyclerView becomes the target for
     * load-state overlays in initUiConfig.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { RecyclerPanelBinding.inflate(layoutInflater) }

    /**
     * One adapter lives for the fragment's lifetime, so each showData call replaces its rows
     * instead of creating a new adapter.
     */
    private val adapter = RelationInviteAdapter()

    override fun createPresenter(): RelationInviteConvPresenter {
        return RelationInviteConvPresenter()
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        fraConfig.loadSirTarget = binding.recyclerView
    }

    private fun requestData() {
        mPresenter.loadData()
    }

    override fun showData(data: List<RelationInviteConvUIState>) {
        // Clears any loading or error state before the rows are swapped in. An empty list shows
        // the empty view registered in initView.
        showLoadSirSuccess()
        adapter.setList(data)
    }

    override fun initView() {
        adapter.setEmptyView(
            ListEmptyViewV2(binding.root.context).apply {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                layoutParams = ViewGroup.LayoutParams(-1, -2)
                showPicWithText(R.drawable.img_empty_empty, R.string.data_empty)
            })
        adapter.addChildClickViewIds(R.id.btn_invite)
        // The lambda's adapter parameter shadows the field. Only btn_invite is registered, so the
        // when has a single branch.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val relationUserUiState = adapter.getItem(position) as RelationInviteConvUIState
            when (view.id) {
                R.id.btn_invite -> {
                    mPresenter.inviteUser(
                        relationUserUiState.run {
                            // The arguments are positional and must follow the RelationUser
                            // constructor order.
                            RelationUser(id, name, avatar, nationalFlag)
                        })
                }
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualifier is needed because a bare adapter inside apply would refer to the
            // RecyclerView's own property.
            adapter = this@RelationInviteConvFragment.adapter
        }
        requestData()
    }

    override fun onReload() {
        requestData()
    }

    override fun openUserProfile(relationUser: RelationUser) {
        // Navigates by the user's identity, not by id.
        RouterHelper.openOtherHomepage(context, relationUser.identity)
    }

    override fun openInviteDetail(inviteId: Int, targetUserId: String) {
        RouterHelper.openInviteWeb(context, inviteId, targetUserId)
    }
}
