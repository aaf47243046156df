/*
 * Shows the pending requests to join a group. The group owner can switch the audit setting here.
 * Rows can be removed one at a time or selected and deleted together. Loading starts in init with
 * the group info, and that result starts the first refresh of the list; further pages are appended
 * through load-more. A toolbar button runs a MotionLayout transition, and when it finishes every
 * row's editing flag is switched. selectedPositions maps each selected item id to its adapter
 * position, so deletions can remove the matching rows directly.
 */
package com.solvotec.chat.setting.group.apply

import app.group.apply.GroupApplyAdapter
import android.graphics.Typeface
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.activity.BaseActivity
import app.binding.ProfileScreenBinding
import app.model2.ApplyItem
import app.model.GroupInfo
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import util.ResUtils

class GroupApplyActivity : BaseActivity<GroupApplyPresenter>(),GroupApplyContract.GroupApplyView{

    /**
     * Set by the first successful list load. After that, a load error only marks load-more as
     * failed and no longer replaces the whole screen with the error state.
     */
    private var loaded = false

    /**
     * Flipped on each toolbar confirm click. The transition listener reads it to decide whether
     * rows enter editing mode or leave it with their selection cleared.
     */
    private var selectAll = false

    @JvmField
    var groupId = ""

    val binding by lazy(LazyThreadSafetyMode.NONE){
        ProfileScreenBinding.inflate(layoutInflater)
    }

    /**
     * Keys are item ids and values are adapter positions. Every change reassigns the value so the
     * observer set in init re-checks the delete button.
     */
    private val selectedPositions = MutableLiveData(HashMap<Int,Int>())

    val adapter = GroupApplyAdapter()

    override fun setAuditChecked(open: Boolean) {
        // When open is false, the confirm button keeps whatever visibility updateEmptyState last
        // gave it.
        binding.toggle.isChecked = open
        if (open){
            binding.toolbar.setConfirmVisible(true)
        }
    }

    override fun onApplyDeleted(value: HashMap<Int,Int>) {
        // remove from the highest position down so earlier removals don't shift later ones
        value.values.sortedDescending().forEach {
            adapter.removeAt(it)
        }
        // Clears every selected flag and empties the map, which also disables the delete button.
        clearSelection()
        updateEmptyState()
    }

    override fun onApplyRemoved(position: Int) {
        showToast(R.string.group_apply_removed)
        adapter.removeAt(position)
        // Drops the removed row from the selection and shifts later positions down by one. For
        // example, selections at 2 and 5 become 2 and 4 after row 3 is removed.
        selectedPositions.value?.let { map ->
            map.values.removeAll { it == position }
            map.entries.forEach { e -> if (e.value > position) e.setValue(e.value - 1) }
            selectedPositions.value = map
        }
        updateEmptyState()
    }

    override fun showGroupInfo(groupInfo: GroupInfo) {
        // The audit controls appear only for the owner, and the list load starts only once group
        // info has arrived.
        binding.cgApplyAudit.isVisible = groupInfo.isOwner
        binding.toggle.isChecked = groupInfo.info.isManagerRatified()
        binding.refreshLayout.isRefreshing = true
        mPresenter.loadApplies(groupId,true)
    }

    override fun init() {
        selectedPositions.observe(this){
            // Delete is enabled only while at least one item is selected.
            binding.tvDelete.isEnabled = !(it == null || it.isEmpty())
        }

        binding.refreshLayout.setColorSchemeColors(ResUtils.getColor(R.color.color_primary))
        binding.refreshLayout.setOnRefreshListener {
            mPresenter.loadApplies(groupId,true)
        }

        binding.toolbar.setConfirmClickListener {
            // The click on actionButton starts the motion transition, and selectAll is flipped
            // right after. onTransitionCompleted then uses the flipped value.
            binding.actionButton.performClick()
            selectAll = !selectAll
        }

        binding.motionContainer.setTransitionListener(object : MotionLayout.TransitionListener{
            override fun onTransitionChange(m: MotionLayout, startId: Int, endId: Int, progress: Float) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // Leaving editing mode clears every selection before the editing flag is turned
                // off on all rows.
                if (!selectAll){
                    clearSelection()
                }
                binding.toolbar.getConfirmView().setText(if (selectAll) R.string.common_select_all else R.string.common_cancel_all)
                adapter.data.forEach {
                    it.editing = selectAll
                }
                adapter.notifyDataSetChanged()
            }

            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
            }

            override fun onTransitionTrigger(m: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {
            }
        })

        addClick(binding.tvAudit,binding.tvDelete)

        with(binding.toolbar.getConfirmView()){
            setTextColor(ResUtils.getColor(R.color.color_white))
            typeface = Typeface.DEFAULT_BOLD
            textSize = 16f
        }

        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter

        adapter.addChildClickViewIds(R.id.send,R.id.remove)
        // Child buttons work outside editing mode too. Send opens a chat with the applicant, and
        // remove passes the position on so onApplyRemoved can drop that row.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            if (view.id == R.id.send){
                RouterHelper.openUserChat(this, item.invitee?.identity, "群聊消息")
            } else if (view.id == R.id.remove){
                mPresenter.removeApply(item.id,position)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Taps outside editing mode are ignored. Otherwise the item's selected flag and its id
            // and position entry are toggled together.
            if (!item.editing)return@setOnItemClickListener
            item.selected = !item.selected
            val values = selectedPositions.value
            values?.let {
                if (item.selected){
                    it[item.id] = position
                } else {
                    it.remove(item.id)
                }
                selectedPositions.value = it
                adapter.notifyDataSetChanged()
            }
        }
        adapter.loadMoreModule.setOnLoadMoreListener{
            mPresenter.loadApplies(groupId,false)
        }
        // Starts the loading chain; the list itself is loaded from showGroupInfo.
        mPresenter.loadGroupInfo(groupId)
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root,binding.refreshLayout)
    }

    override fun showApplyList(applyData: List<ApplyItem>, refresh: Boolean, notMore: Boolean) {
        loaded = true
        showLoadSirSuccess()
        // A refresh replaces the list and clears the selection, because stored positions would
        // point at new rows. An appended page leaves existing positions valid.
        if (refresh){
            clearSelection()
            adapter.setList(applyData)
        } else {
            adapter.addData(applyData)
        }
        binding.refreshLayout.isRefreshing = false
        adapter.loadMoreModule.loadMoreComplete()
        if (notMore){
            adapter.loadMoreModule.loadMoreEnd(true)
        }
        updateEmptyState()
    }

    private fun clearSelection(){
        adapter.data.forEach {
            it.selected = false
        }
        selectedPositions.value = HashMap()
    }

    override fun createPresenter(): GroupApplyPresenter {
        return GroupApplyPresenter()
    }

    override fun showLoadError(message: String?) {
        binding.refreshLayout.isRefreshing = false
        adapter.loadMoreModule.loadMoreFail()
        // Once a page has shown, an error keeps the list on screen.
        if (!loaded){
            showLoadSirError(message)
        }
    }

    override fun onReload() {
        mPresenter.loadApplies(groupId,true)
    }

    override fun supportRTL()= true

    /**
     * When no applications remain, this hides the confirm button and calls e1 on the motion
     * container.
     */
    private fun updateEmptyState(){
        val size = adapter.data.size
        binding.toolbar.setConfirmVisible(size > 0)
        if (size == 0){
            binding.motionContainer.e1()
        }
    }

    override fun viewClick(viewId: Int) {
        if (viewId == R.id.tv_audit){
            // Requests the opposite of the toggle's current state. This code changes the toggle
            // only in setAuditChecked and showGroupInfo.
            mPresenter.setAuditEnabled(groupId,!binding.toggle.isChecked)
        } else if (viewId == R.id.tv_delete){
            // Sends the id to position map; onApplyDeleted takes a map of the same shape and
            // removes those positions.
            mPresenter.deleteApplies(groupId,selectedPositions.value)
        }
    }
}
