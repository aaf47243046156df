/*
 * Shows conversation partners who can be invited to the group whose id arrives in the fragment
 * arguments. The fragment sets up the list and an empty-state view. It forwards each tap on the
 * invite control to the presenter, together with that group id. It asks the presenter to load
 * conversations on first setup and on every reload, and the presenter answers through showData,
 * which replaces the whole list.
 */
package com.solvotec.chat.family.invite.conv

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerContentBinding
import app.family.invite.FamilyInviteAdapter
import app.family.invite.FamilyInviteUiState
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.weight.ListEmptyViewV2
import ui.dialog.FraConfig

class FamilyChatInviteConvFragment : BaseFragment<FamilyChatInviteConvPresenter>(), FamilyChatInviteConvContract.View2 {

    /**
     * The lazy value is created without synchronization, so it must only be touched from the main
     * thread; initUiConfig and initView both read it.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { RecyclerContentBinding.inflate(layoutInflater) }
    private val adapter = FamilyInviteAdapter()
    /**
     * The id is read from the arguments on first access, which is the first invite tap; a missing
     * argument yields an empty string rather than null.
     */
    private val groupId by lazy { readGroupId() }

    companion object {

        fun newInstance(groupId: String): FamilyChatInviteConvFragment {
            val fra = FamilyChatInviteConvFragment()
            val args = Bundle()
            // The group id is kept in the arguments rather than in a field, so it is restored when
            // the system recreates the fragment.
            args.putString(ARG_GROUP_ID, groupId)
            fra.arguments = args
            return fra
        }

        const val ARG_GROUP_ID = "arg_group_id"
    }

    override fun createPresenter(): FamilyChatInviteConvPresenter {
        return FamilyChatInviteConvPresenter()
    }

    override fun showData(data: List<FamilyInviteUiState>) {
        // The load-state view is cleared before the adapter gets the new list, so an empty result
        // ends up showing the adapter's empty view rather than a loading or error state.
        this.showLoadSirSuccess()
        adapter.setList(data)
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        fraConfig.loadSirTarget = binding.recyclerView
    }

    override fun initView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = this@FamilyChatInviteConvFragment.adapter
        }
        val emptyView = ListEmptyViewV2(binding.root.context)
        emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        emptyView.showPicWithText(2131232512, 2131887658)
        adapter.setEmptyView(emptyView)
        adapter.run {
            // Only taps on this child id are registered, so the when below has a single live
            // branch; the lambda's adapter parameter shadows the field, and its item is cast to
            // FamilyInviteUiState.
            addChildClickViewIds(2131299123)
            setOnItemChildClickListener { adapter, view, position ->
                val uiState = adapter.getItem(position) as FamilyInviteUiState
                when (view.id) {
                    2131299123 -> mPresenter.inviteToCommunity(groupId, uiState)
                    else -> {}
                }
            }
        }
        // Loading starts as soon as the view is built, and onReload repeats the same call.
        loadConv()
    }

    override fun onReload() {
        loadConv()
    }

    private fun loadConv() {
        mPresenter.loadConv()
    }

    private fun readGroupId() = arguments?.getString(ARG_GROUP_ID).orEmpty()
}
