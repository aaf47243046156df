/*
 * Lists a room's members in a bottom sheet built from two sources. The room info is passed in at
 * creation or later through refreshRoomInfo, and it gives the title count, the bound group and the
 * seated members. The pages of members come from the presenter through showMember. Every change,
 * whether a new page, a room update or members leaving, goes through showItems, which rebuilds the
 * whole adapter list from scratch. Row taps map an adapter row back to a stored RoomMember by
 * identity before anything is called on the action listener.
 */
package com.solvotec.room.core.member.v2

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.getColor
import app.memberlist.MemberListAdapter
import app.model.RoomStatsResponse
import app.room.member.RoomCoreMemberContract
import app.room.member.RoomMemberListPresenter
import app.roommember.MemberListItem
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R
import com.solvotec.room.core.group.RoomBindGroupDialog
import room.member.callback.RoomMemberActionListener
import ui.dialog.DialogFraConfig

/**
 * The room's member list: a title with the member count, the members on seats, then the other
 * members page by page. A row opens the member's card; owner and hosts can remove a member.
 */
class RoomMemberListFragmentV2 : BaseDialogFragment<RoomMemberListPresenter>(), RoomCoreMemberContract.View2 {

    /**
     * Read from the arguments in initView and replaced by refreshRoomInfo. While it is null, the
     * list shows the title, counted from the loaded members, and those members, with no group row,
     * no seated rows and no management buttons.
     */
    private var roomInfo: RoomInfo? = null
    private var memberActionListener: RoomMemberActionListener? = null
    /**
     * Members received page by page from the presenter. Seated rows come from roomInfo instead, so
     * showItems leaves out any member here whose identity is also seated.
     */
    private val members = mutableListOf<RoomMember>()
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { MemberListAdapter(this) }
    /**
     * Created on first access, which calls requireContext, so it is only reached once the fragment
     * is attached (initUiConfig or initView).
     */
    private val recyclerView by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerView(requireContext()).apply {
            setBackgroundColor(getColor(R.color.bg_main))
            layoutManager = LinearLayoutManager(context)
        }
    }

    fun setMemberActionListener(listener: RoomMemberActionListener) {
        memberActionListener = listener
    }

    override fun createPresenter() = RoomMemberListPresenter()

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = FrameLayout(requireContext()).apply {
            // -1 is MATCH_PARENT width. The list sits at the bottom and takes two thirds of the
            // screen height, e.g. 1600 px on a 2400 px tall display.
            addView(recyclerView, FrameLayout.LayoutParams(-1, resources.displayMetrics.heightPixels * 2 / 3, Gravity.BOTTOM))
        }
    }

    override fun initView() {
        // Read before the first load at the end of this method, so rows built from the first page
        // already have the room's count, group and seated members.
        roomInfo = arguments?.getParcelable(ARG_ROOM_INFO)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val identity = adapter.data.getOrNull(position)?.identity ?: return@setOnItemClickListener
            members.firstOrNull { it.identity == identity }?.let { memberActionListener?.showMemberInfo(it) }
        }
        // Only these child views report to the child click listener below; any other view in a row
        // never reaches it.
        adapter.addChildClickViewIds(R.id.kickOutView, R.id.tvApply, R.id.llGroupRoot, R.id.groupCl)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data.getOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.kickOutView -> mPresenter.kickOut(roomInfo?.roomId, item.identity)
                R.id.tvApply -> memberActionListener?.apply(item.interactIndex)
                // The group row: the room owner binds, replaces or removes the room's group.
                R.id.llGroupRoot, R.id.groupCl -> roomInfo?.takeIf { it.user?.isRoomOwner() == true }?.let {
                    RoomBindGroupDialog.newInstance(it.roomId, it.boundGroupInfo).display(childFragmentManager, RoomBindGroupDialog::class.java)
                }
            }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The next page is asked for once the list cannot scroll further down.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    mPresenter.loadMoreMembers()
                }
            }
        })
        // isRefresh = true makes the first result replace members instead of adding to it.
        mPresenter.loadMemberData(isRefresh = true)
    }

    override fun showMember(result: RoomStatsResponse, isRefreshFirst: Boolean, isLoadMore: Boolean, isRefresh: Boolean) {
        // A refresh, or any result that is not a load-more, replaces the list; a load-more page is
        // appended. For example, a second page of 20 after a first of 20 gives 40 members, and a
        // refresh brings it back to the new first page only.
        if (isRefresh || !isLoadMore) members.clear()
        result.memberList?.let { members.addAll(it) }
        showItems()
    }

    override fun showLoading2() {
        showToast(R.string.app_error_host_net_work)
    }

    override fun hideLoading2() {
        hideLoading()
    }

    override fun refreshMemberData() {
        mPresenter.loadMemberData(isRefresh = true)
    }

    /**
     * Replaces only the room info; the paged members are kept. The seated rows, the group row and
     * the management buttons follow the new info without a reload.
     */
    fun refreshRoomInfo(roomInfo: RoomInfo) {
        this.roomInfo = roomInfo
        showItems()
    }

    /**
     * A join reloads from the first page rather than inserting a row, since this method receives
     * no member data.
     */
    fun refreshMemberJoin() {
        refreshMemberData()
    }

    /**
     * A leave is applied locally by identity, without a reload. Seated rows come from roomInfo, so
     * a leaving seated member still shows until refreshRoomInfo brings new info.
     */
    fun refreshMemberLeave(userIdList: List<String>) {
        members.removeAll { it.identity in userIdList }
        showItems()
    }

    /**
     * Rows come in this order: title, optional group row, seated members, then the other members.
     * The voice and video lists are merged and deduplicated by identity, keeping the first
     * occurrence. Example: voice [A, B], video [B, C] and members [A, D] give title, A, B, C, then
     * D.
     */
    private fun showItems() {
        val info = roomInfo
        val seated = (info?.voiceInteractList.orEmpty() + info?.videoInteractList.orEmpty()).distinctBy { it.identity }
        val self = info?.user
        // Owner or host gets kick and management buttons; any other role, or no user at all, gets
        // plain rows.
        val canManage = self?.isRoomOwner() == true || self?.isRoomHost() == true
        // The title shows the room's memberNum when it is not null, which can differ from how many
        // members are loaded. Only without it does the title count the loaded list.
        val items = mutableListOf<MemberListItem>(MemberListItem.TitleState(numInTitle = info?.memberNum ?: members.size, showNumInTitle = true))
        val group = info?.boundGroupInfo
        // The group row shows the bound group, or the owner's entry to bind one.
        if (group != null || self?.isRoomOwner() == true) items += MemberListItem.GroupState(group != null, self?.isRoomOwner() == true,
            group?.groupNumberText, group?.getMemberCountValue(), group?.displayName, group?.getMembersList(), group?.getInviteIdValue(), group?.getMemberAvatarUrls())
        seated.forEach { items += it.toInteractItem(canManage) }
        members.filter { member -> seated.none { it.identity == member.identity } }.forEach { items += it.toMemberItem(canManage) }
        adapter.setList(items)
    }

    /**
     * goneKickOutBtn hides the kick button for non-managers and on the current user's own row.
     * goneRoleIV hides the role badge when roleLevel is 1. The badge shows the owner tag for the
     * owner and the host tag for anyone else.
     */
    private fun RoomMember.toInteractItem(canManage: Boolean) = MemberListItem.InteractItemState(
        interactIndex = interactIndex,
        identity = identity,
        nickname = displayName,
        isVip = isVip(),
        nobleLevel = nobleLevel,
        avatar = getAvatarOrBlockedId(),
        nationFlag = getCountryCode(),
        gender = gender,
        avatarBox = avatarBox,
        skilledLanguage = skilledLanguage,
        learnLanguage = learnLanguage,
        role = roleLevel,
        medalList = medalsList,
        goneKickOutBtn = !canManage || isSelf(),
        goneRemoveInteractBtn = !canManage,
        goneRoleIV = roleLevel == 1,
        roleImgRes = if (isRoomOwner()) R.drawable.ic_room_owner_tag else R.drawable.ic_host_tag,
        interactionStatus = interactionStatus,
    )

    /**
     * Row state for an unseated member. Its avatar is headUrl, while seated rows use
     * getAvatarOrBlockedId. showApplyingBtn is false, which shows the button, only when a manager
     * views a member for whom isInteractionStatusOne is true.
     */
    private fun RoomMember.toMemberItem(canManage: Boolean) = MemberListItem.MemberItemState(
        identity = identity,
        nickname = displayName,
        isVip = isVip(),
        nobleLevel = nobleLevel,
        avatar = headUrl,
        nationFlag = getCountryCode(),
        gender = gender,
        avatarBox = avatarBox,
        skilledLanguage = skilledLanguage,
        learnLanguage = learnLanguage,
        interactionStatus = interactionStatus,
        medalUrl = null,
        // The providers hide a button when its flag is true.
        showKickOutBtn = !canManage || isSelf(),
        showInviteBtn = true,
        showApplyingBtn = !(canManage && isInteractionStatusOne()),
        showLavInteractUnderAccept = true,
    )

    /**
     * Compares with the logged-in user's identity. This keeps the kick button off the viewer's own
     * row in both kinds of member row.
     */
    private fun RoomMember.isSelf() = identity == UserInfoManager.getIdentity()

    companion object {
        private const val ARG_ROOM_INFO = "arg_room_info"
        private const val ARG_FROM_CREATE = "arg_from_create"

        // The room info goes into the arguments, so it is kept if the fragment is recreated, and
        // initView reads it back from there.
        fun newInstance(roomInfo: RoomInfo, fromCreate: Boolean) = RoomMemberListFragmentV2().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_ROOM_INFO, roomInfo)
                putBoolean(ARG_FROM_CREATE, fromCreate)
            }
        }
    }
}
