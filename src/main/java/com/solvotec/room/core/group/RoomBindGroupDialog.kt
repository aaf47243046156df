/*
 * Bottom dialog that shows the group currently bound to a room and a paged list of other groups
 * that can be bound instead, passing every load and bind action to RoomBindGroupPresenter. The
 * arguments carry the room id and the bound group. initView reads them, wires clicks, load-more
 * and pull-to-refresh, and then requests the first page. The presenter answers through
 * showGroupList, setBoundGroup, onLoadError and closeDialog. Each list or binding change ends in
 * refreshViews, which keeps the bound group out of the list and switches the bound card, list and
 * empty views.
 */
package com.solvotec.room.core.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding5.ProfileBinding
import app.helper.EventReporter
import app.helper.RouterHelper
import app.log.getColor
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.dao.resp.SupportBindGroupInfo
import com.solvotec.commonbase.type.GroupMemberRole
import com.solvotec.room.R
import adapters.BindGroupAdapter
import ui.dialog.DialogFraConfig

class RoomBindGroupDialog : BaseDialogFragment<RoomBindGroupPresenter>(), RoomBindGroupContract.View2 {

    companion object Factory {

        const val ARG_BOUND_GROUP_INFO = "arg_room_bound_group_info"
        const val ARG_ROOM_ID = "arg_room_id"

        /**
         * Puts the room id and the bound group, which may be null, into the arguments bundle so
         * they survive recreation. readRoomId and initView read them back by the same keys.
         */
        fun newInstance(
            roomId: String,
            groupInfo: SupportBindGroupInfo?,
        ): RoomBindGroupDialog {
            val args = Bundle()
            val fragment = RoomBindGroupDialog()
            args.putParcelable(ARG_BOUND_GROUP_INFO, groupInfo)
            args.putString(ARG_ROOM_ID, roomId)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Falls back to an empty string when the argument is missing. LazyThreadSafetyMode.NONE does
     * no locking, so this must be read from a single thread.
     */
    private val roomId: String by lazy(LazyThreadSafetyMode.NONE) { readRoomId() }

    val binding: ProfileBinding by lazy(LazyThreadSafetyMode.NONE) {
        ProfileBinding.inflate(layoutInflater)
    }
    val adapter: BindGroupAdapter by lazy(LazyThreadSafetyMode.NONE) {
        createAdapter()
    }
    /**
     * Null means the room has no bound group. hasLoaded stays false until the first page arrives,
     * which keeps the empty view hidden during the first load.
     */
    private var boundGroup: SupportBindGroupInfo? = null
    private var hasLoaded = false

    override fun createPresenter(): RoomBindGroupPresenter = RoomBindGroupPresenter()

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
        uiConfig.loadSirTarget = binding.recyclerView
        uiConfig.lightNavigationBarIcon = true
    }

    override fun initView() {

        boundGroup = arguments?.getParcelable<SupportBindGroupInfo>(ARG_BOUND_GROUP_INFO)

        binding.run {
            addClick(
                tvDelete,
                itvCreateNewGroup,
                tvCreateGroup,
            )
        }
        // The adapter gets the bound state before any items arrive, and the item click below uses
        // it to choose which event to report.
        adapter.isBoundGroup = boundGroup != null
        refreshViews()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@RoomBindGroupDialog.context)
            this.adapter = this@RoomBindGroupDialog.adapter
        }
        // Load-more sends the groupNumberText of every item already loaded as groupIdList, instead
        // of a page number.
        adapter.loadMoreModule.apply {
            setOnLoadMoreListener {
                requestGroupList()
            }
        }
        adapter.addChildClickViewIds(R.id.actionTextView)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.actionTextView -> adapter.data.getOrNull(position)?.let {
                    if (adapter.isBoundGroup) { //已有群绑定
                        EventReporter.reportRoomGroupBottomsheetReplaceClick(roomId)
                    } else { //无群绑定
                        EventReporter.reportRoomGroupBottomsheetAddClick(roomId)
                    }
                    mPresenter.selectGroup(roomId, it)
                }
            }
        }

        binding.swipeRefresh.apply {
            setColorSchemeColors(getColor(R.color.color_ff49c0ee))
            setOnRefreshListener { refreshGroupList() }
            // Pull-to-refresh stays disabled until showGroupList delivers a page.
            isEnabled = false
        }
        // Passes no id list, unlike requestGroupList.
        mPresenter.getGroupList(roomId)
    }

    private fun refreshGroupList() {
        mPresenter.getGroupList(roomId)
    }

    /**
     * Redraws the dialog from boundGroup and adapter.data. The list section is visible when a
     * group is bound or items exist. The empty view is shown only when neither holds and a load
     * has finished. With refreshRoomList set, the adapter's bound flag is updated and its items
     * are redrawn.
     */
    fun refreshViews(refreshRoomList: Boolean = false) {
        binding.run {
            boundGroup?.let {
                compositionAvatar.setAvatars(it.getMemberAvatarUrls())
                primaryTextView.text = it.displayName
                iconView.text = it.getMemberCountValue().toString()
                tvGroupRole.visibility =
                    if (GroupMemberRole.isManagePower(it.getSelfRoleValue())) View.VISIBLE else View.GONE
                tvGroupRole.text = when (it.getSelfRoleValue()) {
                    GroupMemberRole.Owner.role() -> app.log.getString(R.string.group_profile_tag_root)
                    GroupMemberRole.Manager.role() -> app.log.getString(R.string.room_bind_group_tag_manager)
                    else -> ""
                }
            }
            cgBoundGroup.run {
                visibility = if (boundGroup != null) View.VISIBLE else View.GONE
            }
            groupList.run {
                visibility = if (boundGroup == null && adapter.data.isEmpty()) View.GONE
                else View.VISIBLE
            }
            linearGroupEmpty.run {
                visibility = if (boundGroup == null && adapter.data.isEmpty() && hasLoaded)
                    View.VISIBLE
                else View.GONE
            }

            if (refreshRoomList) {
                adapter.isBoundGroup = boundGroup != null
                adapter.refreshItems()
            }
            // Matches on groupNumberText. If several items match, only the last match is removed.
            boundGroup?.let { group ->
                // the bound group is shown on its own, so drop it from the selectable list
                var sameGroupIndex: Int? = null
                adapter.data.forEachIndexed { index, it ->
                    if (it.groupNumberText == group.groupNumberText) {
                        sameGroupIndex = index
                    }
                }
                sameGroupIndex?.let { adapter.removeAt(it) }
            }
        }
    }

    /**
     * Swaps the bound group. The old group returns to the top of the list, then refreshViews(true)
     * removes the new one from it. Example: with list [A, B] and X bound, choosing B gives [X, A,
     * B], and then [X, A] with B bound. Passing null only returns X to the list.
     */
    override fun setBoundGroup(groupInfo: SupportBindGroupInfo?) {
        boundGroup?.run { adapter.addData(0, this) }
        this.boundGroup = groupInfo
        refreshViews(true)
    }

    override fun onReload() {
        mPresenter.getGroupList(roomId)
    }

    /**
     * Stops the refresh spinner and marks the load-more footer as failed, but keeps load-more
     * enabled so it can be retried.
     */
    override fun onLoadError() {
        binding.swipeRefresh.isRefreshing = false
        adapter.loadMoreModule.run {
            loadMoreComplete()
            loadMoreFail()
            isEnableLoadMore = true
        }
    }

    override fun closeDialog() {
        dismiss()
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            //移除绑定
            binding.tvDelete.id -> {
                EventReporter.reportRoomGroupBottomsheetRemoveClick(roomId)
                mPresenter.unbindGroup(roomId)
            }
            //创建新群
            binding.itvCreateNewGroup.id -> {
                EventReporter.reportRoomGroupBottomsheetCreateNew(roomId)
                mPresenter.cancelBinding()
            }
            //创建群
            binding.tvCreateGroup.id -> {
                // Same action as creating a new group, but no event is reported.
                mPresenter.cancelBinding()

            }
        }
    }

    override fun showGroupList(
        list: List<SupportBindGroupInfo>,
        isRefresh: Boolean,
        isNotMore: Boolean,
    ) {
        // Lets refreshViews show the empty view from now on.
        hasLoaded = true
        adapter.loadMoreModule.run {
            loadMoreComplete()
            isEnableLoadMore = true
        }
        binding.swipeRefresh.run {
            isRefreshing = false
            isEnabled = true
        }
        // A refresh replaces the list, and any other load appends to it. isNotMore then ends
        // load-more.
        if (isRefresh) adapter.setList(list)
        else adapter.addData(list)
        adapter.loadMoreModule.run {
            loadMoreComplete()
            if (isNotMore) loadMoreEnd()
        }
        refreshViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. For request 1002 the returned group_id extra is bound,
        // and it is null if the extra is absent.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            1002 -> {
                data?.let {
                    mPresenter.bindGroup(roomId, it.getStringExtra("group_id"))
                }
            }
        }
    }

    private fun requestGroupList() {
        mPresenter.getGroupList(roomId, adapter.data.map { it.groupNumberText })
    }

    private fun readRoomId(): String {
        return arguments?.getString(ARG_ROOM_ID) ?: ""
    }

    private fun createAdapter(): BindGroupAdapter {
        return BindGroupAdapter()
    }

}
