/*
 * Hosts one conversation screen: it checks the conversation passed in, fills the top bar for a
 * one-to-one chat or a group, and mounts the message fragment returned by the router into the
 * container. The presenter pushes data back through the View callbacks (user, group, active rooms,
 * group notice, the target's current room), and each callback updates the bar. For groups, the
 * room list and the notice are shared fields read by the drop-down popup, its toggle button and a
 * check run once, one second after init. onResume reports the open conversation id to a
 * conversation callback service and asks the presenter to refresh group rooms and the notice;
 * onPause reports null.
 */
package com.solvotec.chat.chat

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.relation.RelationCache
import com.solvotec.chat.R
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.utils.UserInfoManager
import app.api.AppConfig
import conversation.ChatPageView
import app.binding.IconItemBinding
import app.binding.ListHeaderBinding
import app.binding.ProfileCardBinding
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration
import edge.insets.EdgeToEdgeConfig
import app.ext.getAliasOrName
import app.ext.getNationality
import app.ext.getNicknameOrEmpty
import app.util2.FragmentHelper
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.TimeFormatHelper
import app.image.loadAvatar
import app.image.loadImageSafe
import app.image.loadSizedUrl
import kotlinx.coroutines.delay
import app.model.GroupInfo
import app.model.GroupNoticeInfo
import app.model.GroupRoomInfo
import app.version.callback.ConversationCallback
import app.chat.relation.ChatRelationViewManager
import service.RoomHelperService
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy
import app.log.AppLangHelper
import app.log.LogHelper
import util.ResourceUtils
import kotlin.LazyThreadSafetyMode

class ChatActivity : BaseActivity<ChatPresenter>(), ChatContract.View, ChatPageView {

    @JvmField
    var mMatchUserSourceData: String? = null

    /**
     * init reads this first and finishes the screen at once when it is null or its convId is
     * empty, so every later step runs with a usable conversation.
     */
    @JvmField
    var mOpenConvInfo: OpenConvInfo? = null

    /**
     * Forwarded to RouterHelper.openChatContainer in init.
     */
    @JvmField
    var mShowSendGiftDialog: Boolean = false

    /**
     * Logged in init and forwarded as the source to RouterHelper.openChatContainer.
     */
    @JvmField
    var mSource: String = "未定义"

    private var mTargetUserInfo: UserInfo? = null

    private var mGroupExpandInfoRoomTabSelected = true
    /**
     * Copied from GroupInfo.isAdmin in refreshGroupInfo and passed as haveManagerPower when the
     * notice page is opened from the popup.
     */
    private var mHasManagerPower = false
    /**
     * Set from hasManagePermission only on the first initGroupRoom. It keeps the top-bar spacer
     * visible and keeps showGroupActiveRoom from dismissing the popup when the room list turns
     * empty.
     */
    private var mIsCreateRoomAvailable = false

    /**
     * Room the one-to-one target is in, as set by showTargetInteractRoomInfo; toTargetHomepage
     * opens it while the in-room animation is visible.
     */
    private var mCurrentRoomId: String? = null

    /**
     * Null until showGroupNoticeInfo runs; every notice check here treats null as having no recent
     * notice.
     */
    private var mGroupNoticeInfo: GroupNoticeInfo? = null

    /**
     * Built on the first showGroupExpandInfoPop and reused afterwards; while it is null, every
     * isShowing check reads as false.
     */
    private var mGroupExpandInfoPop: PopupWindow? = null

    /**
     * LazyThreadSafetyMode.NONE assumes access from the main thread only; initUiConfig hands its
     * root to the state view as the root view.
     */
    private val mBinding: ProfileCardBinding by lazy(LazyThreadSafetyMode.NONE) { ProfileCardBinding.inflate(layoutInflater) }
    /**
     * Content of the group popup; init registers clicks on its tabs even before the popup itself
     * exists.
     */
    private val mPopBinding: ListHeaderBinding by lazy(LazyThreadSafetyMode.NONE) { ListHeaderBinding.inflate(layoutInflater) }

    /**
     * Looked up through the router and may be null, so each call goes through ?. and does nothing
     * when no service is found.
     */
    private val mRoomHelperService: RoomHelperService? by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(RoomHelperService::class.java)
    }

    private val mGroupRoomAdapter: GroupRoomAdapter by lazy(LazyThreadSafetyMode.NONE) {
        GroupRoomAdapter()
    }

    /**
     * Told which conversation is in the foreground: the id in onResume and null in onPause.
     */
    private val mInternalNoticeService: ConversationCallback? by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(ConversationCallback::class.java)
    }

    /**
     * Handles views registered with addClick, both in init and in the risk-tip inflate listener.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.cgUser, R.id.ivUnreadApply, R.id.ivAvatarBorder, R.id.tvNickname -> toTargetHomepage()
            R.id.ivBack -> finish()
            R.id.ivSetting ->toSetting()
            // Hides the risk tip stub, the same as when the presenter asks for it to be hidden.
            R.id.ivCloseRiskBehavior -> updateConvRiskBehaviorTip(false)
            R.id.itvRiskTip -> RouterHelper.openWebPage(this, AppConfig.antiFraudUrl)
            // Toggles the popup: dismisses it when it is showing, otherwise shows it.
            R.id.itvGroupExpand -> handGroupExpandInfoShowBtnClick()
            // Switching tabs only rebuilds the popup content; it does not show or hide the popup.
            R.id.tvGroupRoom -> updateGroupExpandInfoData(true)
            R.id.tvGroupNotice -> updateGroupExpandInfoData(false)
        }
    }

    override fun finishChat() {
        finish()
    }

    /**
     * The loading state is turned on only when the user holds an access token.
     */
    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            rootView = mBinding.root
            loadingEnabled = UserInfoManager.hasAccessToken()
            animateLayout = true
            transition = EdgeToEdgeConfig.createWithInsets()
            typePolicy = VisibilityPolicy.AllowAll
        }
    }

    override fun isResume(): Boolean {
        return lifecycle.currentState == Lifecycle.State.RESUMED
    }

    override fun isVisibleNow(): Boolean {
        return lifecycle.currentState == Lifecycle.State.RESUMED
    }

    /**
     * Hands the result to every attached fragment, so the chat fragment added in init also gets
     * it.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Order matters: the presenter and header are set up before the fragment is added, and the
     * group check and relation view start only after it is added.
     */
    override fun init() {
        val item = mOpenConvInfo
        LogHelper.logInfo("ChatActivity", "source $mSource")
        if (item == null || item.convId.isEmpty()) {
            LogHelper.logWarn("ChatActivity", "open conv info error and close chat ui")
            finish()
            return
        }

        //初始化会话相关信息
        mPresenter.initConvInfo(item)
        //初始化会话信息
        initConvInfo(item)
        // A Group takes no touch: the avatar, its border and the name it lists take the user card's taps.
        addClick(mBinding.ivBack, mBinding.ivSetting, mBinding.cgUser, mBinding.civAvatar, mBinding.civNationFlag, mBinding.tvNickname, mBinding.itvGroupExpand, mPopBinding.tvGroupRoom, mPopBinding.tvGroupNotice)
        initRiskTip()

        mBinding.ivBg.loadImageSafe(R.drawable.default_avatar_frame_mask, AppConfig.screenWidth / 2, AppConfig.screenHeight / 2)

        // A null fragment ends init here, so the group popup check and the relation view are never
        // started.
        val fragment: Fragment? = RouterHelper.openChatContainer(item, mSource, 1, mShowSendGiftDialog ,mMatchUserSourceData)
        if (fragment == null) return

        FragmentHelper.addFragment(supportFragmentManager, fragment, R.id.container)
        //聊天页面初始化后延迟1秒，自动检查群公告和房间信息
        initGroupExpandPopAutoShowCheckJob()
        mChatRelationViewManager.showRelationView()
    }

    /**
     * Built on first use with whatever mOpenConvInfo holds at that moment.
     */
    private val mChatRelationViewManager by lazy(LazyThreadSafetyMode.NONE) {
        ChatRelationViewManager(mBinding.relationView, mOpenConvInfo)
    }

    private fun initRiskTip() {
        // Runs once, when the stub is first made visible by updateConvRiskBehaviorTip(true), and
        // wires the close and anti-fraud link clicks.
        mBinding.vsRiskBehaviorTip.setOnInflateListener { _, inflated ->
            val binding = IconItemBinding.bind(inflated)
            addClick(binding.ivCloseRiskBehavior, binding.itvRiskTip)
        }
    }

    /**
     * Chooses the header from the conversation type. For a type that is neither C2C nor Group,
     * both the user and group rows stay visible and no name is set.
     */
    private fun initConvInfo(convInfo: OpenConvInfo) {
        val chat = convInfo.type == ConvType.C2C
        val group = convInfo.type == ConvType.Group
        mBinding.cgGroup.visibility = if (chat) View.GONE else View.VISIBLE
        mBinding.cgUser.visibility = if (group) View.GONE else View.VISIBLE
        // Reserved or 2000 conversation ids show a display name and hide the settings button.
        // Regular one-to-one chats keep settings and show convName.
        if (chat && (convInfo.isReservedConvId() || convInfo.isConvId2000())) {
            val name = convInfo.getDisplayName()
            mBinding.tvNickname.setText(name)
            mBinding.civAvatar.loadAvatar(convInfo.convAvatar, loadType = 1)
            mBinding.civNationFlag.loadSizedUrl(convInfo.nationFlag)
            mBinding.ivSetting.visibility = View.GONE
            return
        }
        if (chat) {
            mBinding.ivSetting.visibility = View.VISIBLE
            mBinding.tvNickname.setText(convInfo.convName)
            mBinding.civAvatar.loadAvatar(convInfo.convAvatar, loadType = 1)
            mBinding.civNationFlag.loadSizedUrl(convInfo.nationFlag)
            return
        }
        if (group) {
            mBinding.ivSetting.visibility = View.VISIBLE
            mBinding.titleText.setText(convInfo.convName)
        }
    }

    /**
     * 1秒后自动检查有新的未读群公告或有可用的房间时，弹出一次群公告显示框
     * 如果弹框已在显示，不会重复显示
     */
    private fun initGroupExpandPopAutoShowCheckJob() {
        // Only group conversations get the delayed popup check.
        if (mOpenConvInfo?.type != ConvType.Group) {
            return
        }
        runOnCoroutine {
            delay(1000)

            // The fields are read after the delay, so rooms or a notice that arrive within that
            // second still count.
            val noticeInfo = mGroupNoticeInfo
            val window = mGroupExpandInfoPop
            if (window?.isShowing == true) return@runOnCoroutine
            // Example: no rooms and a notice from the last two weeks that is still unread opens
            // the popup. If that notice has already been read and there are no rooms, nothing
            // opens.
            if (mGroupRoomAdapter.data.isNotEmpty() || ((noticeInfo?.isInTwoWeeksWithContent() == true) && !noticeInfo.isRead())) {
                showGroupExpandInfoPop()
            }
        }
    }

    /**
     * 显示群聊扩展信息弹框
     */
    private fun showGroupExpandInfoPop() {
        //初始化弹框
        if (mGroupExpandInfoPop == null) {
            // Focusable and touchable outside, so a tap outside dismisses it; the dismiss listener
            // resets the toggle button to its closed look.
            mGroupExpandInfoPop = PopupWindow(mPopBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                this.isTouchable = true
                this.isOutsideTouchable = true
                this.isFocusable = true
                setOnDismissListener {
                    updateGroupExpandPopShowBtnInfo()
                }
            }
            // Set only once, together with the popup; it reads mGroupNoticeInfo when tapped, so it
            // always opens the latest notice content, marked as read.
            mPopBinding.tvGroupNoticeContent.setOnClickListener {
                val introduce = mGroupNoticeInfo?.getNoticeContent() ?: ""
                RouterHelper.openGroupIntroducePage(this, introduce, isGroupNoticeRead = true, haveManagerPower = mHasManagerPower, mOpenConvInfo?.convId ?: "")
            }
        }
        //刷新最近两周群公告信息数据展示
        updateGroupExpandInfoData(!(mGroupRoomAdapter.data.isEmpty() && mGroupNoticeInfo?.isInTwoWeeksWithContent() == true))

        // The tab chosen just above is the notice tab only when there are no rooms and a recent
        // notice exists. Otherwise it is the room tab.
        mGroupExpandInfoPop?.showAsDropDown(mBinding.divider, 0, 0, Gravity.BOTTOM)
        // Called after showAsDropDown, so isShowing is already true and the button shows the up
        // chevron and the close text.
        updateGroupExpandPopShowBtnInfo()
    }

    /**
     * 刷新顶部栏按钮的展示信息（不影响弹窗的展示）
     */
    private fun updateGroupExpandPopShowBtnInfo() {
        // The icon and text follow whether the popup is showing; visibility follows whether there
        // is any room or recent notice to show.
        val showing = mGroupExpandInfoPop?.isShowing == true
        mBinding.itvGroupExpand.setStartIcon(if (showing) R.drawable.chevron_up_outline_16 else R.drawable.chevron_down_outline_16)
        val isInTwoWeeksWithContent = mGroupNoticeInfo?.isInTwoWeeksWithContent() == true
        mBinding.itvGroupExpand.setVisibility(if (mGroupRoomAdapter.data.isNotEmpty() || isInTwoWeeksWithContent) View.VISIBLE else View.GONE)
        // Priority: while the popup is open the text is close, then rooms, then a recent notice.
        // For example, with two rooms and a recent notice, the room text wins.
        mBinding.itvGroupExpand.text = when {
            showing -> ResourceUtils.getString(R.string.close)
            mGroupRoomAdapter.data.isNotEmpty() -> ResourceUtils.getString(R.string.chat_more_room_group)
            isInTwoWeeksWithContent -> ResourceUtils.getString(R.string.group_with_notice)
            else -> ResourceUtils.getString(R.string.close)
        }
        // The spacer also stays visible when the user may create rooms, even when there are no
        // rooms and no notice.
        mBinding.spaceExpand.visibility = if (mIsCreateRoomAvailable || mGroupRoomAdapter.data.isNotEmpty() || isInTwoWeeksWithContent) View.VISIBLE else View.GONE
    }

    private fun initGroupRoom(groupData: GroupInfo) {
        // Setup runs once: the adapter check makes later refreshGroupInfo calls skip everything
        // below, including the permission update.
        if (mPopBinding.rvGroupRoom.adapter == null && mOpenConvInfo?.type == ConvType.Group) {
            mPopBinding.rvGroupRoom.apply {
                layoutManager = LinearLayoutManager(this@ChatActivity, RecyclerView.HORIZONTAL, false)
                adapter = mGroupRoomAdapter
                addItemDecoration(object : DividerItemDecoration(this@ChatActivity) {
                    override fun getDivider(itemPosition: Int): Divider {
                        return DividerBuilder()
                            .setSideLine(true, ResourceUtils.getColor(R.color.mainBgColor), 16f, 0f, 0f).create()
                    }
                })
            }

            mGroupRoomAdapter.footerWithEmptyEnable = true

            mIsCreateRoomAvailable = groupData.hasManagePermission

            mGroupRoomAdapter.addChildClickViewIds(R.id.convert_btn, R.id.apply_btn)
            // The entry click is reported before the position and room id are checked, so it is
            // also reported when nothing opens; success is reported from the service callback.
            mGroupRoomAdapter.setOnItemChildClickListener { _, _, position ->
                EventReporter.reportGroupTopbarEnterRoomClick(mOpenConvInfo?.convId ?: "")
                val itemData = mGroupRoomAdapter.data.getOrNull(position) ?: return@setOnItemChildClickListener
                val roomId = itemData.roomId
                if (roomId.isEmpty()) return@setOnItemChildClickListener
                    mRoomHelperService?.openRoomFromSource(roomId, "GroupChatRoomList") {
                        EventReporter.reportGroupTopbarEnterRoomSuccess(mOpenConvInfo?.convId ?: "")
                    }
            }
        }
    }

    /**
     * 检测当前群公告是否已读
     */
    private fun checkGroupNoticeReadStatus() {
        // The local copy is marked read before the presenter is told, so later unread-dot checks
        // in the popup see it as read at once.
        val info = mGroupNoticeInfo
        if (info != null && !info.isRead()) {
            mGroupNoticeInfo?.markAsRead()
            mPresenter.setNoticeRead(mOpenConvInfo?.convId ?: "")
        }
    }

    private fun handGroupExpandInfoShowBtnClick() {
        val showing = mGroupExpandInfoPop?.isShowing == true
        if (showing) {
            mGroupExpandInfoPop?.dismiss()
        } else {
            showGroupExpandInfoPop()
        }
    }

    private fun toSetting() {
        when (mOpenConvInfo?.type) {
            ConvType.C2C -> RouterHelper.openChatSetting(this, mOpenConvInfo!!.convId)
            ConvType.Group -> RouterHelper.openGroupChatSetting(this, mOpenConvInfo!!.convId)
            else -> {}
        }
    }

    /**
     * 单聊点击跳转UserHomepage，对方在房间中时进入房间
     */
    private fun toTargetHomepage() {
        // Only one-to-one chats react. When the in-room animation is hidden, the homepage opens;
        // otherwise the target's current room opens.
        val openConvInfo = mOpenConvInfo ?: return
        if (openConvInfo.type != ConvType.C2C) return
        if (mBinding.lavInRoom.visibility != View.VISIBLE) {
            RouterHelper.openOtherHomepage(this, openConvInfo.convId, "单聊消息")
            return
        }
        val roomId = mCurrentRoomId
        if (roomId?.length == 0) return
        mRoomHelperService?.openRoomFromSource(roomId, "C2CChatInRoomAnim", null)
    }

    /**
     * 刷新群聊信息展示数据
     * @param selectRoomTab true选择房间列表，false选择群公告
     */
    private fun updateGroupExpandInfoData(selectRoomTab: Boolean) {
        // The room tab shows the unread dot only while the notice is unread; on the notice tab the
        // dot is always hidden.
        mGroupExpandInfoRoomTabSelected = selectRoomTab
        // ========群公告数据刷新=========
        //群公告未读标记
        mPopBinding.ivUnreadGroupNotice.visibility = if (if (selectRoomTab)
                mGroupNoticeInfo?.isRead() == true
            else
                true) View.GONE else View.VISIBLE

        mPopBinding.tvGroupRoom.isSelected = selectRoomTab
        //房间列表
        mPopBinding.tvGroupRoom.visibility = if (mGroupRoomAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
        // The room list appears only on the room tab and only when there are rooms.
        mPopBinding.rvGroupRoom.visibility = if (selectRoomTab && mGroupRoomAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
        //最近两周群公告
        mPopBinding.tvGroupNotice.visibility = if (mGroupNoticeInfo?.isInTwoWeeksWithContent() == true) View.VISIBLE else View.GONE
        mPopBinding.tvGroupNotice.isSelected = !selectRoomTab

        // Notice content appears only on the notice tab and only when it is not empty.
        mPopBinding.tvGroupNoticeContent.visibility = if (selectRoomTab || mGroupNoticeInfo?.getNoticeContent().isNullOrEmpty()) View.GONE else View.VISIBLE
        mPopBinding.tvGroupNoticeContent.setResizableText(mGroupNoticeInfo?.getNoticeContent() ?: "", 3, mGroupNoticeInfo?.isRead() ?: true)
        //检查群公告已读状态
        if (!selectRoomTab) {
            // Opening the notice tab is what marks the notice as read.
            checkGroupNoticeReadStatus()
        }
    }

    /**
     * Refills the one-to-one header and forces the user row visible and the group row hidden,
     * whatever initConvInfo chose.
     */
    override fun refreshC2cUserInfo(user: UserInfo) {
        mTargetUserInfo = user
        mBinding.tvNickname.text = user.getAliasOrName()
        mBinding.tvNickname.updateUserLevel(user.nobleRanking, user.identity)
        // The VIP colour applies only to an active VIP who is neither a special id nor a regular
        // identity; the VIP label below uses the same rule.
        mBinding.tvNickname.setTextColor(ResourceUtils.getColor(
            if (user.isVipActive() && !user.isSpecialId() && !user.isRegularIdentity) R.color.vipColor else R.color.textPrimaryColor))
        mBinding.civAvatar.loadAvatar(user.getNicknameOrEmpty(), loadType = 1)
        mBinding.civNationFlag.loadSizedUrl(user.getNationality())
        mBinding.ivOfficialLabel.visibility = if (user.isSpecialId()) View.VISIBLE else View.GONE

        // Special ids get a team icon for the current app language; any language not listed falls
        // back to the English icon.
        val flagDrawable = if (user.isSpecialId()) {
            when (AppLangHelper.currentLang) {
                "zh" -> R.drawable.zh_team_icon
                "en" -> R.drawable.en_team_icon
                "vi" -> R.drawable.vi_icon
                "th" -> R.drawable.th_icon
                "in" -> R.drawable.in_team_icon
                else -> R.drawable.en_team_icon
            }
        } else null
        flagDrawable?.also {
            mBinding.ivOfficialLabel.setImageResource(it)
        }

        mBinding.ivVipLabel.visibility = if (!user.isSpecialId() && user.isVipActive() && !user.isRegularIdentity) View.VISIBLE else View.GONE

        // Shows the target's local time, with a moon or sun icon depending on whether it is night
        // in their time zone.
        mBinding.itvTime.text = TimeFormatHelper.formatHourMinute(user.timeZone)
        val isNight = TimeFormatHelper.isNight(user.timeZone)
        mBinding.itvTime.setStartIcon(if (isNight) R.drawable.moonstars_fill_16 else R.drawable.daylight_fill_16_)

        // Special ids and regular identities hide both the local time and the settings button.
        mBinding.itvTime.visibility = if (user.isSpecialId() || user.isRegularIdentity)  View.GONE else View.VISIBLE
        mBinding.cgUser.visibility = View.VISIBLE
        mBinding.cgGroup.visibility = View.GONE
        mBinding.ivSetting.visibility = if (user.isSpecialId() || user.isRegularIdentity)  View.GONE else View.VISIBLE

        // The relation badge is shown only when the cache holds relation info for this user.
        val relationInfo = RelationCache.getRelationInfo(user.identity)
        mBinding.relationViewLevel.visibility = if (relationInfo != null)  View.VISIBLE else View.GONE
        if (relationInfo != null) {
            mBinding.relationViewLevel.bindLevel(relationInfo.titleId, relationInfo.level)
        }
        //请求关系波动状况
        mChatRelationViewManager.requestRelationWaveStatus()
    }

    /**
     * An empty group name falls back to a string resource; the member count goes into the second
     * label, for example 12 members gives " (12)".
     */
    override fun refreshGroupInfo(group: GroupInfo) {
        mBinding.titleText.text = if (!group.info.isGroupNameEmpty()) group.info.name else ResourceUtils.getString(R.string.me)
        val count = " (${group.info.currentMember})"
        mBinding.tvUserName.text = count

        mBinding.itvTime.visibility = View.GONE
        mBinding.cgUser.visibility = View.GONE
        mBinding.cgGroup.visibility = View.VISIBLE

        // The unread dot is shown while group.isRead is false.
        mBinding.ivUnreadApply.visibility = if (group.isRead) View.GONE else View.VISIBLE

        mHasManagerPower = group.isAdmin
        // Runs on every group refresh, but the list is only set up on the first call.
        initGroupRoom(group)
    }

    /**
     * A null or empty roomId hides both in-room views, which makes a tap on the user row open the
     * homepage instead.
     */
    override fun showTargetInteractRoomInfo(roomId: String?) {
        mCurrentRoomId = roomId
        mBinding.lavInRoom.visibility = if(roomId.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.ivInRoom.visibility = if(roomId.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun refreshUserCurrentRoom(roomId: String?) {
        showTargetInteractRoomInfo(roomId)
    }

    /**
     * After the list is replaced, the popup closes if it is open and nothing is left to show: no
     * rooms, no permission to create one and no recent notice.
     */
    override fun showGroupActiveRoom(data: List<GroupRoomInfo>?) {
        mGroupRoomAdapter.setList(data)
        updateGroupExpandPopShowBtnInfo()
        if (mGroupExpandInfoPop?.isShowing == true
            && mGroupRoomAdapter.data.isEmpty()
            && !mIsCreateRoomAvailable
            && !(mGroupNoticeInfo?.isInTwoWeeksWithContent() == true)) {
            mGroupExpandInfoPop?.dismiss()
        }
    }

    /**
     * Only the toggle button is refreshed here; the popup content changes on its next show or tab
     * switch.
     */
    override fun showGroupNoticeInfo(groupNoticeInfo: GroupNoticeInfo) {
        mGroupNoticeInfo = groupNoticeInfo
        updateGroupExpandPopShowBtnInfo()
    }

    override fun updateConvRiskBehaviorTip(show: Boolean) {
        mBinding.vsRiskBehaviorTip.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Clearing the foreground conversation here pairs with the id set in onResume.
        mInternalNoticeService?.onConversationChanged(null)
    }

    override fun onResume() {
        // The id is reported before super.onResume, and group rooms and the notice are reloaded on
        // every resume.
        mInternalNoticeService?.onConversationChanged(mOpenConvInfo?.convId)
        super.onResume()
        mPresenter.refreshGroupExpandInfo(mOpenConvInfo)
    }

    override fun onDestroy() {
        // The relation view manager is released before the activity's own teardown runs.
        mChatRelationViewManager.releaseView()
        super.onDestroy()
    }

    override fun createPresenter(): ChatPresenter {
        return ChatPresenter()
    }
}
