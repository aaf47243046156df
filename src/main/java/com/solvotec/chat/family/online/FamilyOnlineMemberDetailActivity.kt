/*
 * Shows a dialog that lists online family members and family members who are in rooms. init
 * attaches both lists to their adapters, registers click targets and calls onReload, which asks
 * the presenter to fetch data. The presenter then calls showOnlineMembers to fill the header text
 * and both adapters. Tapping an online member opens that member's homepage, and tapping a room
 * entry opens that room through the room helper service.
 */
package com.solvotec.chat.family.online

import app.binding.RecyclerPageBinding
import app.family.online.FamilyOnlineMemberAdapter
import app.family.online.FamilyOnlineMemberInRoomAdapter
import app.helper.RouterHelper
import app.model.FamilyPlayInfoMemberInRoomInfo
import app.model.FamilyPlayInfoOnlineUserInfo
import app.service.RoomHelperService
import app.state.LoadConfig
import app.state.StateViewConfig
import app.ui.overlay.ThemedLottieBackgroundView
import app.ui.overlay.ThemedTextBackgroundView
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import edge.insets.EdgeToEdgeConfig

class FamilyOnlineMemberDetailActivity : BaseDialogActivity<FamilyOnlineMemberContract.Presenter>(),
    FamilyOnlineMemberContract.View2 {

    companion object {
        const val TAG = "FamilyOnlineMemberDetail"
    }

    /**
     * Looked up through the router on first use, with no locking; it may be null, and then room
     * taps do nothing.
     */
    private val roomHelperDelegate = lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(RoomHelperService::class.java)
    }

    private val mRoomHelperService: RoomHelperService?
        get() = roomHelperDelegate.value

    /**
     * Inflated once, on first access, and reused by every later read of binding.
     */
    private val bindingDelegate = lazy(LazyThreadSafetyMode.NONE) {
        RecyclerPageBinding.inflate(layoutInflater)
    }

    val binding: RecyclerPageBinding
        get() = bindingDelegate.value

    /**
     * secondList shows online members and firstList shows members in rooms. Both look up the
     * tapped item with getItemOrNull, so a position that no longer holds an item is ignored.
     */
    private fun setupAdapters() {
        binding.secondList.apply {
            val adapter = onlineMemberAdapter
            adapter.setOnItemClickListener { _, _, position ->
                adapter.getItemOrNull(position)?.let { member ->
                    RouterHelper.openOtherHomepage(
                        adapter.context,
                        member.identity,
                        "家族在线成员"
                    )
                }
            }
            this.adapter = adapter
        }

        binding.firstList.apply {
            adapter = memberInRoomAdapter
            // Shown when the in-room list has no items, for example after setList receives an
            // empty list.
            memberInRoomAdapter.setEmptyView(R.layout.layout_empty_room)
            memberInRoomAdapter.setOnItemClickListener { _, _, position ->
                memberInRoomAdapter.getItemOrNull(position)?.let { user ->
                    mRoomHelperService?.openRoomFromSource(user.roomId, "Clan") {}
                }
            }
        }
    }

    private val onlineMemberAdapterDelegate = lazy(LazyThreadSafetyMode.NONE) {
        FamilyOnlineMemberAdapter()
    }
    val onlineMemberAdapter: FamilyOnlineMemberAdapter
        get() = onlineMemberAdapterDelegate.value

    private val memberInRoomAdapterDelegate = lazy(LazyThreadSafetyMode.NONE) {
        FamilyOnlineMemberInRoomAdapter()
    }
    val memberInRoomAdapter: FamilyOnlineMemberInRoomAdapter
        get() = memberInRoomAdapterDelegate.value

    override fun createPresenter(): FamilyOnlineMemberContract.Presenter = FamilyOnlineMemberDetailPresenter()

    override fun showOnlineMembers(
        onlineCountWithMemberCount: String,
        onlineMemberList: List<FamilyPlayInfoOnlineUserInfo>,
        memberInRoomList: List<FamilyPlayInfoMemberInRoomInfo>
    ) {
        binding.fourthText.text = onlineCountWithMemberCount
        // setList replaces the earlier contents, so a reload shows only the latest data.
        memberInRoomAdapter.setList(memberInRoomList)
        onlineMemberAdapter.setList(onlineMemberList)
    }

    override fun init() {
        // The adapters are attached before onReload, so the lists are ready when the presenter
        // delivers data.
        setupAdapters()
        addClick(binding.vBg, binding.bottomLayout, binding.ivCloseButton)
        onReload()
    }

    override fun initUiConfig(): LoadConfig {
        // The loading and error overlays are attached to topLayout. Their message text is white in
        // dark mode and grey otherwise.
        return StateViewConfig(binding.root).apply {
            errorImageRes = R.mipmap.default_error_end_waterfall
            errorEnabled = false
            loadSirTarget = binding.topLayout
            animateLayout = true
            transition = EdgeToEdgeConfig.createWithInsets(null, binding.insetPlace)
            errorCallback = ThemedTextBackgroundView(
                    msgColor = if (isDarkModel()) R.color.white else R.color.color_979797
                )
            loadingCallback = ThemedLottieBackgroundView(
                msgColor = if (isDarkModel()) R.color.white else R.color.color_979797
            )
        }
    }

    override fun onReload() {
        super.onReload()
        // Each reload sends a new request, and the results come back through showOnlineMembers.
        mPresenter.loadFamilyPlayInfo()
    }

    override fun supportRTL(): Boolean = true

    override fun viewClick(viewId: Int) {
        super.viewClick(viewId)
        when (viewId) {
            // Only these two ids close the dialog; any other id gets just the base handling.
            R.id.image_view, R.id.divider -> closeDialog()
        }
    }
}
