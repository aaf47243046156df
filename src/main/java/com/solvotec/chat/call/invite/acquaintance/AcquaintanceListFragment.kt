/*
 * Shows the user's acquaintances as a checkable list for inviting into a call and keeps its checks
 * in step with a selection state owned by the parent fragment. A tap flips an item's check and
 * reports it to the parent's ChatSessionState. A collector on the parent's flow applies selection
 * changes made elsewhere back onto this list. The presenter builds the rows by asking this view,
 * per user, for selectable and selected state taken from the same parent. initView wires the
 * adapter and the collector before requesting data.
 */
package com.solvotec.chat.call.invite.acquaintance

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import chat.callinvite.CallInviteItemState
import chat.callinvite.CallInviteListAdapter
import chat.callinvite.CallInviteProvider
import com.solvotec.chat.R
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.weight.ListEmptyViewV2
import app.binding.RecyclerViewBinding
import kotlinx.coroutines.flow.collectLatest
import chat.session.ChatSessionState
import ui.dialog.FraConfig
import ui.dialog.launch

class AcquaintanceListFragment : BaseFragment<AcquaintanceListPresenter>(),
    AcquaintanceContract.View2 {
    /**
     * Inflated on first access without locking, so it must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerViewBinding.inflate(layoutInflater)
    }
    private val adapter: CallInviteListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CallInviteListAdapter()
    }

    companion object {
        fun create(): AcquaintanceListFragment {
            return AcquaintanceListFragment()
        }
    }

    /**
     * Null when the parent fragment is not a CallInviteProvider, in which case taps are not
     * reported and the selection queries answer false.
     */
    private fun getParentListener(): ChatSessionState? {
        return (parentFragment as? CallInviteProvider)?.getInviteSource()
    }

    fun initRecyclerView() {
        binding.rv1.layoutManager = LinearLayoutManager(context)
        binding.rv1.adapter = adapter
        adapter.setOnItemClickListener { _, _, i ->
            val item = adapter.getItem(i)
            // Rows built with canInvite false ignore taps entirely.
            if (!item.canInvite) return@setOnItemClickListener
            item.checked = !item.checked
            // The payload lets the adapter refresh just the check state rather than rebinding the
            // whole row.
            adapter.notifyItemChanged(i, "only_update_check_status")
            // Reports the new state to the parent, which owns the selection shared with other
            // lists.
            getParentListener()?.setUserSelected(item.identity, item.checked)
        }
        // The empty view is only set while the fragment has a context.
        context?.let {
            adapter.setEmptyView(
                ListEmptyViewV2(it).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    showPicWithText(
                        R.drawable.empty_search,
                        R.string.no_contacts
                    )
                    setContentColor(R.color.text_normal_hint_color)
                })
        }
    }

    // Applies check-state changes published by the parent to the matching item of this list
    private fun initVM() {
        launch {
            // Without a parent provider there is nothing to collect, so the coroutine ends here.
            val sharedFlow = getParentListener()?.getSourceFlow() ?: return@launch
            sharedFlow.collectLatest { (userId, isChecked) ->
                if (!mIsLoaded) return@collectLatest
                if (userId.isEmpty()) return@collectLatest
                val index = adapter.data.indexOfFirst { it.identity == userId }
                // A user missing from this list gives index -1, getItemOrNull returns null, and
                // the event is ignored.
                val itemAt = adapter.getItemOrNull(index) ?: return@collectLatest
                // Skips events that match the current state, such as the echo of this list's own
                // tap, avoiding a redundant redraw.
                if (itemAt.checked == isChecked) return@collectLatest
                itemAt.checked = isChecked
                adapter.notifyItemChanged(index, "only_update_check_status")
            }
        }
    }

    override fun showAcquaintanceList(acquaintanceList: List<CallInviteItemState>) {
        adapter.setList(acquaintanceList)
    }

    override fun isUserSelected(userId: String): Boolean {
        // False when there is no parent provider.
        return getParentListener()?.isSelected(userId) ?: false
    }

    override fun isUserSelectable(userId: String): Boolean {
        // False when there is no parent provider, which makes the row uninvitable.
        return getParentListener()?.isSelectable(userId) ?: false
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
    }

    override fun initView() {
        initRecyclerView()
        initVM()
        adapter.addChildClickViewIds(R.id.checkbox)
        // Requested last, so rows reach an attached adapter and later selection events find them.
        mPresenter.getAcquaintanceList()
    }

    override fun createPresenter(): AcquaintanceListPresenter {
        return AcquaintanceListPresenter()
    }
}
