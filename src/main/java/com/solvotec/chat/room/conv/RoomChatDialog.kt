/*
 * Shows a room conversation as a dialog-style activity: the chat fragment goes into a frame, and a
 * header above it shows either a one-to-one user or a group. init depends on convInfo. If convInfo
 * is null it closes the dialog. Otherwise it schedules the chat fragment, fills the header from
 * convInfo, routes clicks to viewClick and shows the relation view. refreshC2cUserInfo and
 * refreshGroupInfo later replace that initial header with full user or group data, and
 * updateConvRiskBehaviorTip shows or hides the risk tip. The lazily built relation view manager is
 * used from init until it is released in onDestroy.
 */
package com.solvotec.chat.room.conv

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.solvotec.chat.R
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import com.solvotec.commonbase.base.activity.binding
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.type.ConvType
import app.log.AppLangHelper
import common.getResColor
import common.getResString
import app.api.AppConfig
import conversation.ChatPageView
import app.binding.ChatProfileBinding
import app.ext.getAliasOrName
import ext.getAvatarUrl
import app.ext.getNationality
import app.helper.RouterHelper
import app.helper.TimeFormatHelper
import app.image.loadImageSafe
import edge.insets.getNavigationBarHeight
import kotlinx.coroutines.delay
import app.model.GroupInfo
import app.chat.relation.ChatRelationViewManager
import repo.RelationRepository
import app.state.LoadConfig
import app.state.StateViewConfig
import app.storage.TimedRecordStore
import app.util2.FragmentHelper

/**
 * 房间内会话聊天弹窗(非全屏)
 */
class RoomChatDialog : BaseDialogActivity<RoomChatPresenter>(), RoomConvContract.View2, ChatPageView {

    /**
     * Header setup, the invite and homepage actions and the relation view manager all read this.
     * When it is null at init, the dialog closes and nothing else is set up.
     */
    @JvmField
    var convInfo: OpenConvInfo? = null

    @JvmField
    var fromPage: String = ""
    /**
     * Must be non-empty for the invite request to be sent. It is kept apart from convInfo.convId,
     * and the two are not checked against each other.
     */
    @JvmField
    var convId: String = ""
    @JvmField
    var sourceData: String? = null

    /**
     * 是否可以邀请下来
     */
    @JvmField
    var canInviteJoinRoom: Boolean = false

    private val binding: ChatProfileBinding by binding(ChatProfileBinding::inflate)

    override fun createPresenter(): RoomChatPresenter = RoomChatPresenter()

    /**
     * Copies convInfo into a local so the delayed coroutine uses the value seen at init, not a
     * later reassignment.
     */
    private fun initChatContainer() {
        val curConvInfo = convInfo
        if (curConvInfo == null) {
            closeDialog()
            return
        }
        // The chat fragment is added only after a 500 ms delay, so the header appears before the
        // chat content.
        runOnCoroutine {
            delay(500)
            showConvFragment(curConvInfo)
        }
    }

    private fun showConvFragment(convInfo: OpenConvInfo) {
        // If the router returns no fragment, nothing is added and the chat frame stays empty.
        val fragment: Fragment =
            RouterHelper.openChatContainer(convInfo, fromPage, 2, userSourceData = sourceData) ?: return
        FragmentHelper.addFragment(supportFragmentManager, fragment, binding.badgeFrame.id)
    }

    /**
     * 发送邀请请求
     */
    private fun sendInviteRequest() {
        // Both convId and convInfo are required; if either is missing, tapping the invite button
        // does nothing.
        if (convId.isEmpty()) return
        val curConvInfo = convInfo ?: return
        mPresenter.inviteJoinRoom(convId, curConvInfo)
    }

    override fun finishChat() {
        closeDialog()
    }

    override fun init() {
        // Runs first so that a missing convInfo closes the dialog; the null return below then also
        // skips all header setup.
        initChatContainer()
        val curConvInfo = convInfo ?: return

        if (isDarkModel()) {
            binding.ivContainerBg.setBackgroundColor(getResColor(R.color.appCommonA01))
        }else{
            // In light mode the background image is loaded at half the screen width and half the
            // screen height.
            binding.ivContainerBg.loadImageSafe(R.drawable.chat_profile_cour_image,AppConfig.screenWidth/2,AppConfig.screenHeight/2)
        }
        // Bottom padding equals the navigation bar height, so the dialog content sits above it.
        binding.clDialogBg.setPadding(0, 0, 0, binding.clDialogBg.getNavigationBarHeight())

        initConvInfo(curConvInfo)

        // 点击事件
        addClick(
            binding.ivBack,
            binding.cgUser,
            binding.ivCloseRiskBehavior,
            binding.slRiskBehaviorTip,
            binding.tvInviteJoinRoom,
            binding.bgSpace
        )
        // This is the first access to the lazy manager, so it is built here with the convInfo
        // current at this moment.
        mChatRelationViewManager.showRelationView()
    }

    fun initConvInfo(convInfo: OpenConvInfo) {
        // The button shows only when canInviteJoinRoom is true and none of isReservedConvId,
        // isConvId1000 or isConvId2000 holds.
        binding.tvInviteJoinRoom.visibility =
            if (!convInfo.isReservedConvId() && !convInfo.isConvId1000() && !convInfo.isConvId2000() && canInviteJoinRoom) View.VISIBLE else View.GONE
        val isC2cConv = convInfo.type == ConvType.C2C
        val isGroupConv = convInfo.type == ConvType.Group

        // Each view is hidden only for the other type, so a type that is neither C2C nor Group
        // leaves both cgGroup and cgUser visible.
        binding.cgGroup.visibility = if (isC2cConv) View.GONE else View.VISIBLE
        binding.cgUser.visibility = if (isGroupConv) View.GONE else View.VISIBLE

        // A reserved C2C conversation uses getDisplayName while other C2C conversations use
        // convName. A group sets only its name, and any other type sets no text here.
        if (isC2cConv && convInfo.isReservedConvId()) {
            binding.nicknameView.setText(convInfo.getDisplayName())
            binding.commonAvatar.setData(convInfo.convAvatar, convInfo.nationFlag)
        } else if (isC2cConv) {
            binding.nicknameView.setText(convInfo.convName)
            binding.commonAvatar.setData(convInfo.convAvatar, convInfo.nationFlag)
        } else if (isGroupConv) {
            binding.tvGroupName.setText(convInfo.convName)
        }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply { animateLayout = true }
    }

    /**
     * 和fragment通信
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every fragment in the manager receives the same result, whichever one started the
        // request.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        // The relation view is released before the activity's own teardown in super.onDestroy.
        mChatRelationViewManager.releaseView()
        super.onDestroy()
    }


    //region C2C聊天
    val mChatRelationViewManager: ChatRelationViewManager by lazy {
        ChatRelationViewManager(
            binding.relationView,
            convInfo
        )
    }

    override fun refreshC2cUserInfo(user: UserInfo) {
        binding.nicknameView.text = user.getAliasOrName()
        binding.nicknameView.updateUserLevel(user.nobleRanking, user.identity)

        binding.commonAvatar.setData(user.avatarUrl, user.getNationality())

        // The VIP label needs an active VIP that is neither a special ID nor a regular identity.
        binding.ivVipLabel.visibility = if (!user.isSpecialId() && !user.isRegularIdentity() && user.isVipActive()) View.VISIBLE else View.GONE
        binding.ivOfficialLabel.visibility = if (user.isSpecialId()) View.VISIBLE else View.GONE

        //按当前语言选择官方标识图片
        val iconId: Int? = when {
            user.isSpecialId()&&AppLangHelper.currentLang=="zh"->R.drawable.cp_ic_fullscreen_gptone_zh2
            user.isSpecialId()&&AppLangHelper.currentLang=="en"->R.drawable.cp_ic_fullscreen_gptone_en2
            user.isSpecialId()&&AppLangHelper.currentLang=="vi"->R.drawable.cp_ic_fullscreen_gptone_vi2
            user.isSpecialId()&&AppLangHelper.currentLang=="th"->R.drawable.cp_ic_fullscreen_gptone_th2
            user.isSpecialId()&&AppLangHelper.currentLang=="in"->R.drawable.cp_ic_fullscreen_gptone_in2
            user.isSpecialId()->R.drawable.cp_ic_fullscreen_gptone_en2
            else -> null
        }
        iconId?.let { binding.ivOfficialLabel.setImageResource(it) }


        // Shows the hour and minute in the user's time zone, with a night or day icon chosen for
        // that same zone.
        binding.itvTime.text = TimeFormatHelper.formatHourMinute(user.getTimeZone())
        val isNight = TimeFormatHelper.isNight(user.getTimeZone())
        binding.itvTime.setStartIcon(if (isNight) R.drawable.night else R.drawable.day)
        // The time chip is hidden for regular identities and special IDs.
        binding.itvTime.visibility = if (user.isRegularIdentity() || user.isSpecialId()) View.GONE else View.VISIBLE
        // Forces the user header on, overriding whatever initConvInfo chose from the conversation
        // type.
        binding.cgUser.visibility = View.VISIBLE
        binding.cgGroup.visibility = View.GONE

        val relationInfo = RelationRepository.getRelation(user.identity)
        // The level badge shows only when the repository holds a relation for user.identity.
        binding.relationLevelView.isVisible = relationInfo != null
        relationInfo?.let {
            binding.relationLevelView.bindLevel(it.titleId, it.level)
        }
        mChatRelationViewManager.requestRelationWaveStatus()
    }

    override fun refreshGroupInfo(group: GroupInfo) {
        val groupInfo = group.info
        // An empty group name falls back to the default string. The group number is appended in
        // parentheses with a leading space, e.g. 12345 becomes " (12345)".
        binding.tvGroupName.text = if (groupInfo.isGroupNameEmpty()) getResString(R.string.call_group_name_default) else groupInfo.name
        binding.tvGroupId.text = " (${groupInfo.groupNumber})"
        binding.itvTime.visibility = View.GONE
        binding.cgUser.visibility = View.GONE
        binding.cgGroup.visibility = View.VISIBLE
    }

    /**
     * 到目标主页
     */
    fun toTargetHomepage() {
        val curConvInfo = convInfo ?: return
        // Only C2C conversations open a homepage, and convId is used as the target user.
        if (curConvInfo.type != ConvType.C2C) return
        RouterHelper.openOtherHomepage(this, curConvInfo.convId, "会话列表")
    }
    //endregion

    //region ChatPageView
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.iv_back -> closeDialog()
            R.id.bg_space -> closeDialog()
            R.id.tv_invite_join_room -> sendInviteRequest()
            R.id.cg_user -> toTargetHomepage()
            R.id.iv_close_risk_behavior -> updateConvRiskBehaviorTip(false)
            R.id.sl_risk_behavior_tip -> RouterHelper.openWebPage(this, AppConfig.antiFraudUrl)
        }
    }

    override fun updateConvRiskBehaviorTip(show: Boolean) {
        binding.ivCloseRiskBehavior.visibility = if (show) View.VISIBLE else View.GONE
        binding.slRiskBehaviorTip.visibility = if (show) View.VISIBLE else View.GONE
        val convId = convInfo?.convId
        // Hiding the tip while a non-empty convId exists stores that id in TimedRecordStore
        // asynchronously. Showing the tip, or having no id, stores nothing.
        if (!show && !convId.isNullOrEmpty()) {
            TimedRecordStore.insertRecordAsync(convId!!)
        }
    }
    //endregion

    override fun supportRTL(): Boolean {
        return true
    }


    companion object {
        const val TAG = "RoomChatDialog"
    }
}
