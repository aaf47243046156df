/*
 * Hosts a family group chat tab that reads a conversation and source from its arguments, embeds a
 * chat container fragment, and shows above it a horizontal active-room bar and a group notice
 * banner. The presenter pushes room lists and notice info back through the View2 callbacks. Rooms
 * reload on every resume and on each group refresh. Clicks toggle the room bar, dismiss the notice
 * or open a service web page.
 */
package com.solvotec.chat.family.tab

import app.chat.family.FamilyRoomAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.group.callback.GroupCallback
import com.solvotec.chat.family.container.FamilyChatContainerFragment
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.entity.OpenConvInfo
import ui.dialog.FraConfig
import app.binding.ShadowListBinding
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration
import app.helper.EventReporter
import app.helper.RouterHelper
import kotlin.LazyThreadSafetyMode
import conversation.ChatPageView
import app.model.GroupInfo
import app.model.GroupNoticeInfo
import app.model.GroupRoomInfo
import app.log.getColor
import service.RoomHelperService
import app.util2.FragmentHelper

class FamilyChatTabMessageFragment : BaseFragment<FamilyChatTabMessagePresenter>(), FamilyChatTabContract.View2,
    ChatPageView {

    companion object {
        const val CONV_INFO_KEY = "arg_conv_info"
        const val SOURCE_KEY = "arg_source"

        /**
         * Stores both values in the arguments bundle so the lazy convInfo and mSource properties
         * can read them back after the fragment is recreated.
         */
        fun newInstance(convInfo: OpenConvInfo, mSource: String): FamilyChatTabMessageFragment {
            val args = Bundle()
            args.putParcelable(CONV_INFO_KEY, convInfo)
            args.putString(SOURCE_KEY, mSource)
            val fragment = FamilyChatTabMessageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so these lazy properties expect access from
     * one thread only.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ShadowListBinding.inflate(layoutInflater)
    }

    val activeRoomAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FamilyRoomAdapter()
    }
    val mSource by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(SOURCE_KEY) }
    /**
     * Is null when the fragment was built without newInstance; initView then returns early, and
     * the presenter receives null from onResume.
     */
    val convInfo by lazy(LazyThreadSafetyMode.NONE) { arguments?.getParcelable<OpenConvInfo>(CONV_INFO_KEY) }

    private val mRoomHelperService by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(RoomHelperService::class.java)
    }
    private var group: GroupInfo? = null
    /**
     * Null until setRefreshFamilyInfo is called; refreshGroupInfo skips the callback in that case.
     */
    private var refreshFamilyInfo: GroupCallback? = null
    private var activeRoomShown: Boolean = true
    /**
     * Latches after the first room result, so later reloads refill the list without overriding the
     * bar's visibility or the user's toggle.
     */
    private var activeRoomsLoaded = false

    override fun createPresenter(): FamilyChatTabMessagePresenter {
        return FamilyChatTabMessagePresenter()
    }

    /**
     * Returns the same side line for every position, whatever itemPosition is.
     */
    private class Divider(context: Context?) : DividerItemDecoration(context) {
        override fun getDivider(itemPosition: Int): ui.decoration.Divider {
            return DividerBuilder()
                .setSideLine(true, getColor(2131102310), 16f, 0f, 0f)
                .create()
        }
    }

    /**
     * Hides only the list; the itvFamilyRoom header stays visible so it can be tapped again, and
     * its end icon follows the new state.
     */
    fun setActiveRoomVisible(isVisible: Boolean) {
        activeRoomShown = isVisible
        binding.rvActiveRoom.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.itvFamilyRoom.setEndIcon(if (activeRoomShown) 2131232191 else 2131232189)
    }

    /**
     * Falls back to an empty group id when convInfo is null, and hides the banner at once without
     * waiting for the presenter.
     */
    fun dismissNotice() {
        mPresenter.setNoticeRead(convInfo?.convId ?: "")
        binding.cgFamilyNotice.visibility = View.GONE
    }

    fun setupActiveRoomList() {
        binding.rvActiveRoom.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvActiveRoom.adapter = activeRoomAdapter
        binding.rvActiveRoom.addItemDecoration(Divider(context))
        activeRoomAdapter.addChildClickViewIds(R.id.profileView, R.id.memberCountView)
        // The click is reported before any checks. A missing row or an empty roomId opens nothing,
        // and the success event fires only from openRoomFromSource's callback, which is never
        // reached if the service lookup returned null.
        activeRoomAdapter.setOnItemChildClickListener { _, _, position ->
            val convId = convInfo?.convId ?: ""
            EventReporter.reportGroupTopbarEnterRoomClick(convId)
            val roomInfo = activeRoomAdapter.data.getOrNull(position)
            if (roomInfo != null) {
                val roomId = roomInfo.roomId
                if (roomId.isEmpty()) {
                    return@setOnItemChildClickListener
                } else {
                    mRoomHelperService?.openRoomFromSource(roomId, "GroupChatRoomList") {
                        val convId2 = convInfo?.convId ?: ""
                        EventReporter.reportGroupTopbarEnterRoomSuccess(convId2)
                    }
                }
            }
        }
    }

    fun setRefreshFamilyInfo(refreshFamilyInfo: GroupCallback) {
        this.refreshFamilyInfo = refreshFamilyInfo
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
    }

    /**
     * Attaches nothing unless both arguments are present and the router returns a
     * FamilyChatContainerFragment, so the room list, presenter setup and click handlers depend on
     * all three.
     */
    override fun initView() {
        val convInfo = convInfo ?: return
        val source = mSource ?: return
        val fragment = RouterHelper.openFamilyChatContainer(convInfo, source)
        if (fragment is FamilyChatContainerFragment) {
            fragment.setAbility(this)
            FragmentHelper.addFragment(childFragmentManager, fragment, binding.frameContainer.id)
            mPresenter.initConvInfo(convInfo)
            setupActiveRoomList()
            addClick(binding.itvFamilyRoom, binding.ivCloseNotice, binding.itvNotice)
        }
    }

    override fun onResume() {
        super.onResume()
        mPresenter.loadActiveRooms(convInfo)
    }

    /**
     * Each group refresh stores the group, passes it to the presenter, reloads the rooms and
     * forwards it to the registered callback.
     */
    override fun refreshGroupInfo(group: GroupInfo) {
        this.group = group
        mPresenter.setGroupInfo(group)
        mPresenter.loadActiveRooms(convInfo)
        refreshFamilyInfo?.onGroup(group)
    }

    /**
     * Example: if the first call gets an empty list, the list, header and viewFamilyRoom all
     * become GONE and the latch is set; a later call with two rooms fills the adapter but leaves
     * the bar hidden.
     */
    override fun showGroupActiveRoom(data: List<GroupRoomInfo>?) {
        // Only the first result decides whether the active room bar is shown
        if (!activeRoomsLoaded) {
            val hasRooms = !data.isNullOrEmpty()
            activeRoomShown = hasRooms
            binding.rvActiveRoom.visibility = if (hasRooms) View.VISIBLE else View.GONE
            binding.itvFamilyRoom.visibility = if (hasRooms) View.VISIBLE else View.GONE
            binding.viewFamilyRoom.visibility = if (hasRooms) View.VISIBLE else View.GONE
            activeRoomsLoaded = true
            binding.itvFamilyRoom.setEndIcon(if (activeRoomShown) 2131232191 else 2131232189)
        }
        activeRoomAdapter.setList(data)
    }

    override fun showGroupNoticeInfo(groupNoticeInfo: GroupNoticeInfo) {
        // Shows the banner only while the notice is unread; the text is updated either way.
        binding.cgFamilyNotice.visibility = if (groupNoticeInfo.isRead().not()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.itvNotice.text = groupNoticeInfo.noticeContent
    }

    /**
     * Handles the three views registered through addClick in initView.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.itvFamilyRoom -> {
                setActiveRoomVisible(activeRoomShown.not())
            }
            R.id.ivCloseNotice -> {
                dismissNotice()
            }
            R.id.itvNotice -> {
                RouterHelper.openServiceWeb(context)
            }
        }
    }
}
