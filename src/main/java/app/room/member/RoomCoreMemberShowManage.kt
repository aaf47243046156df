/*
 * Drives the member area at the top of a room screen: a count and apply row, plus a panel inflated
 * from a stub that holds a horizontal strip of newly joined members. The panel replaces the row
 * only when the mystery preference is on and the room has an empty interaction list. bindRoomInfo
 * stores counts and the empty-list flag, then refreshes text and visibility. New-member data
 * arrives through setNewMemberList or updateNewMemberList and is cached so the panel can fill
 * itself when it inflates. setupInflateListener must run before the stub first becomes visible,
 * because the panel binding and its click handlers are only set in that callback.
 */
package app.room.member

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding5.RecyclerPanelBinding
import app.binding5.RoomLayoutBinding
import app.helper.SpHelper
import app.log.LogHelper
import app.model.RoomRemoteNewJoinMemberInfo
import app.room.RoomNewJoinMemberInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.dao.resp.RoomInfo

class RoomCoreMemberShowManage(val binding: RoomLayoutBinding) {

    companion object {
        const val TAG = "RoomCoreMemberShowManage"
        /**
         * Play values for which a room can count as having an empty member list; null is included,
         * so a room with no play value also qualifies.
         */
        val memberTypes = listOf(null, -1, 1, 6, 7)
    }

    /**
     * Created on first use; the inflate callback attaches it to the recycler.
     */
    val adapter: RoomCoreNewMemberAdapter by lazy { createAdapter() }

    /**
     * Null until the stub inflates; panel-only updates are skipped while it is null.
     */
    private var viewBinding: RecyclerPanelBinding? = null
    private var memberCount = 0
    private var applyCount = 0
    private var hasApply = false
    private var isMemberListEmpty = false
    /**
     * Set once the user taps the toggle and never cleared here; after that, updateNewMemberList
     * stops collapsing the list automatically.
     */
    private var isNewMemberExpanded = false
    /**
     * Last list received, kept so a later inflate can show it.
     */
    private var memberList: List<RoomNewJoinMemberInfo>? = null
    /**
     * Read from preferences at construction; refreshMysteryState reads it again.
     */
    private var isMysteryEnabled = SpHelper.isRoomCoreUseMemberShowModeV2()

    fun setupInflateListener(
        showMemberListFunction: () -> Unit,
        showMemberFunction: (String, Boolean) -> Unit
    ) {
        // The stub inflates when updateMemberTopVisibility first makes it visible.
        binding.vsMemberInfoV2.setOnInflateListener { stub, view ->
            initNewMemberView(this, showMemberFunction, showMemberListFunction, stub, view)
        }
    }

    private fun initNewMemberView(
        manager: RoomCoreMemberShowManage,
        showMemberFunction: (String, Boolean) -> Unit,
        showMemberListFunction: () -> Unit,
        stub: ViewStub,
        view: View
    ) {
        RecyclerPanelBinding.bind(view).apply {
            // Orientation 0 is horizontal, with no reversed layout.
            rvNewMember.layoutManager = LinearLayoutManager(manager.binding.root.context, 0, false)
            rvNewMember.adapter = manager.adapter
            manager.adapter.setOnItemClickListener { adapter, itemView, position ->
                onMemberItemClick(manager, showMemberFunction, adapter, itemView, position)
            }
            itvMemberNumV2.setOnClickListener { itemView -> onMemberNumClick(showMemberListFunction, itemView) }
            itvApplyNumV2.setOnClickListener { itemView -> onApplyNumClick(showMemberListFunction, itemView) }
            badgeImage.setOnClickListener { itemView -> onNewMemberToggleClick(manager, this, itemView) }
            manager.viewBinding = this
            // Opens the list expanded, then feeds it the cached members; updateNewMemberList
            // collapses it again if five or fewer arrive.
            manager.setNewMemberListVisible(true)
            manager.updateNewMemberList(manager.memberList)
        }
    }

    private fun onMemberItemClick(
        manager: RoomCoreMemberShowManage,
        showMemberFunction: (String, Boolean) -> Unit,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // A position with no item is ignored.
        val item = manager.adapter.getItemOrNull(position) ?: return
        showMemberFunction(item.identity, item.isMysterious)
    }

    private fun onMemberNumClick(showMemberListFunction: () -> Unit, view: View) {
        showMemberListFunction()
    }

    private fun onApplyNumClick(showMemberListFunction: () -> Unit, view: View) {
        showMemberListFunction()
    }

    private fun onNewMemberToggleClick(
        manager: RoomCoreMemberShowManage,
        panel: RecyclerPanelBinding,
        view: View
    ) {
        // Records the user's choice so automatic collapsing stops, then flips the current state.
        manager.isNewMemberExpanded = true
        val listVisible = panel.rvNewMember.visibility == View.VISIBLE
        manager.setNewMemberListVisible(!listVisible)
    }

    /**
     * When expanded, the panel fills the parent width, shows the list and turns the badge 180
     * degrees; when collapsed, it wraps its content and hides the list. Counts are refreshed
     * because the member-number label depends on whether the list is visible.
     */
    fun setNewMemberListVisible(visible: Boolean) {
        val panel = viewBinding ?: return
        LogHelper.logInfo(TAG, "changeNewMemberListShowStatus visible: $visible")
        panel.root.apply {
            updateLayoutParams<ViewGroup.LayoutParams> {
                width = if (visible) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        panel.rvNewMember.visibility = if (visible) View.VISIBLE else View.GONE
        panel.badgeImage.setRotation(if (visible) 180.0f else 0.0f)
        refreshCounts()
    }

    fun checkMemberListEmpty(roomInfo: RoomInfo): Boolean {
        // Example: play 6 with no interaction entries in a room that is not a mini-game room gives
        // true; a play value outside the list always gives false.
        if (memberTypes.contains(roomInfo.play)) {
            val interactList = roomInfo.videoInteractList
            return (interactList == null || interactList.isEmpty()) && !roomInfo.isMiniGameRoom()
        }
        return false
    }

    fun updateMemberTopVisibility() {
        // The panel shows and the top row hides only when both the preference and the empty-list
        // condition hold.
        val shouldUseNewMode = isMysteryEnabled && isMemberListEmpty
        binding.llMemberTop.visibility = if (shouldUseNewMode) View.GONE else View.VISIBLE
        binding.vsMemberInfoV2.visibility = if (shouldUseNewMode) View.VISIBLE else View.GONE
    }

    fun bindRoomInfo(roomInfo: RoomInfo) {
        isMemberListEmpty = checkMemberListEmpty(roomInfo)
        memberCount = roomInfo.memberNum
        applyCount = roomInfo.applyInteractNum
        hasApply = roomInfo.hasActiveUser()
        refreshCounts()
    }

    fun refreshCounts() {
        binding.iconTextSecondary.text = memberCount.toString()
        binding.itvApplyNum.text = applyCount.toString()
        // The apply count shows only with an active applicant and a positive number; hasApply true
        // with applyCount 0 keeps it hidden.
        val hasApplyCount = hasApply && applyCount > 0
        binding.itvApplyNum.visibility = if (hasApplyCount) View.VISIBLE else View.GONE
        updateMemberTopVisibility()

        val panel = viewBinding ?: return
        panel.itvMemberNumV2.text = memberCount.toString()
        panel.itvApplyNumV2.text = applyCount.toString()
        // The member number is hidden while the apply number shows and the list is collapsed.
        panel.itvMemberNumV2.visibility =
            if (hasApplyCount && panel.rvNewMember.visibility != View.VISIBLE) View.GONE else View.VISIBLE
        panel.itvApplyNumV2.visibility = if (hasApplyCount) View.VISIBLE else View.GONE
    }

    fun updateNewMemberList(memberList: List<RoomNewJoinMemberInfo>?) {
        LogHelper.logInfo(TAG, "updateNewMemberList memberList: ${memberList?.size}")
        this.memberList = memberList
        // If the panel is not visible and inflated, the list is only cached, and the inflate
        // callback shows it later.
        if (binding.vsMemberInfoV2.visibility == View.VISIBLE && viewBinding != null) {
            val list = ArrayList<RoomCoreNewMemberUIState>()
            memberList?.forEach { item ->
                list.add(
                    RoomCoreNewMemberUIState(
                        item.identity,
                        item.avatar,
                        item.nationFlag,
                        item.isMysterious()
                    )
                )
            }
            adapter.setList(list)

            // A null list clears the adapter but leaves the expanded state unchanged.
            if (memberList == null) {
                return
            }

            // Auto-collapse happens only before the user has toggled and when at most five members
            // are shown. For example, four new members collapse an open list, while six keep it
            // open.
            if (isNewMemberExpanded || adapter.data.size > 5) {
                return
            }

            if (viewBinding?.rvNewMember?.visibility == View.GONE) {
                return
            }

            setNewMemberListVisible(false)
        }
    }

    /**
     * Maps remote entries to local ones, keeping identity, flag, avatar and mysterious count. Null
     * input becomes an empty list, which clears the adapter and can collapse the panel.
     */
    fun setNewMemberList(newMemberList: List<RoomRemoteNewJoinMemberInfo>?) {
        val infoList = ArrayList<RoomNewJoinMemberInfo>()
        newMemberList?.forEach { item ->
            infoList.add(
                RoomNewJoinMemberInfo(
                    item.identity,
                    item.nationFlag,
                    item.avatar,
                    item.mysteriousNum
                )
            )
        }
        updateNewMemberList(infoList)
    }

    /**
     * Call after the preference changes so the top area switches mode without rebinding room data.
     */
    fun refreshMysteryState() {
        isMysteryEnabled = SpHelper.isRoomCoreUseMemberShowModeV2()
        updateMemberTopVisibility()
    }

    private fun createAdapter(): RoomCoreNewMemberAdapter {
        return RoomCoreNewMemberAdapter()
    }
}
