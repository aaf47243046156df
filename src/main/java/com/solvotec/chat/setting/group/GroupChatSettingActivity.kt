/*
 * Shows and edits the settings of one group chat, keyed by groupId. init wires the clicks and asks
 * the presenter for group data. The presenter answers through showGroupInfo, which requests the
 * notice and fills the view from the owner, admin, manager and member flags. Clicks arrive in
 * viewClick, which opens other pages, shows confirm dialogs or asks the presenter to exit the
 * group, share a link or change the create-room permission. Mute and pin switches are read and
 * changed through the conversation and message managers, and each switch flips only after its
 * change succeeds.
 */
package com.solvotec.chat.setting.group

import android.view.Gravity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.StatsBarBinding
import app.binding.ProfileSettingsBinding
import app.common.flow.Result
import app.common.flow.StringUtils
import app.conv.ConvManagerV2
import app.dialog.CustomDialog
import app.dialog.MessageDialog
import app.helper.EmojiManager
import app.helper.RouterHelper
import app.im.ResultCallback
import app.log.ToastHelper
import app.log.getString as getResString
import app.model.GroupInfo
import app.model.GroupNoticeInfo
import app.msglistener.MsgManager
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.ActivityUtils
import com.solvotec.chat.chat.ChatActivity
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.type.ReportType
import kotlin.LazyThreadSafetyMode

class GroupChatSettingActivity : BaseActivity<GroupChatSettingPresenter>(), GroupChatSettingContract.GroupChatSettingViewContract {

    /**
     * Exposed as a plain field so the caller can set it before init. When it is null or empty,
     * init returns early and the screen neither registers clicks nor loads data.
     */
    @JvmField
    var groupId: String? = null

    /**
     * Cached result of the last showGroupInfo. It stays null until the first load, and viewClick
     * ignores every click until then.
     */
    private var groupInfo: GroupInfo? = null

    private var groupNoticeInfo: GroupNoticeInfo? = null

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ProfileSettingsBinding.inflate(layoutInflater)
    }

    /**
     * Layout of the bottom sheet for choosing who may create rooms. Its views feed the same
     * viewClick as the main layout.
     */
    private val permissionBinding by lazy(LazyThreadSafetyMode.NONE) {
        StatsBarBinding.inflate(layoutInflater)
    }

    override fun init() {
        if (groupId.isNullOrEmpty()) return
        initConvSetting()
        binding.run { addClick(itvGroupIntroduce, itvSetManager, itvJoinApply, itvAddMember, tvCopyLink, tvSeeMember, tvPinned, tvMute, tvClearMsg, itvReport, tvExit, tvGroupName, bgMemberAvatars, itvCreateRoomPermission, tvGroupNotice, tvGroupNoticeContent) }
        // The toolbar confirm view is shown only to admins in showGroupInfo, and
        // editGroupIntroduce checks isAdmin again.
        binding.toolbar.confirmView.setOnClickListener { editGroupIntroduce() }
        mPresenter.getGroupInfo(groupId)
    }

    /**
     * Built on first show. addClick routes the four sheet buttons into viewClick, where they are
     * matched by their binding ids.
     */
    private val permissionDialog: CustomDialog by lazy(LazyThreadSafetyMode.NONE) {
        CustomDialog.Builder(this, permissionBinding.apply {
            addClick(tvCreateRoomPermissionAll, tvCreateRoomPermissionOwner, tvCreateRoomPermissionManager, tvCancel)
        }.root).gravity(Gravity.BOTTOM).fullWidth(true).animation(2131951913).create()
    }

    /**
     * Two independent coroutines read the mute and pinned flags. Only a Success result updates a
     * switch, and null data counts as false, so on failure the switch keeps its layout default.
     */
    private fun initConvSetting() {
        val convId = groupId ?: return
        runOnCoroutine {
            val r = ConvManagerV2.isMessageNotDisturb(convId, true)
            if (r is Result.Success) {
                binding.switchOne.isChecked = r.getDataOrNull() ?: false
            }
        }
        runOnCoroutine {
            val r = ConvManagerV2.isPinned(convId, true)
            if (r is Result.Success) {
                binding.switchTwo.isChecked = r.getDataOrNull() ?: false
            }
        }
    }

    /**
     * Opens the name editor for admins, passing an empty string when the group reports an empty
     * name. Non-admins get a toast instead.
     */
    public fun editGroupIntroduce() {
        val info = groupInfo ?: return
        if (info.isAdmin) {
            RouterHelper.openUpdateGroupName(this, info.info.groupNumber, if (info.info.isGroupNameEmpty()) "" else info.info.name)
        } else {
            showToast(getResString(2131887423))
        }
    }

    /**
     * Admin with an empty notice goes to the notice editor. Anyone, admin or not, with a non-empty
     * notice goes to the read page with its read state. A non-admin with an empty notice gets no
     * action.
     */
    private fun editGroupNotice() {
        groupInfo?.run {
            if (isAdmin && groupNoticeInfo?.noticeContent.isNullOrEmpty()) {
                RouterHelper.openUpdateGroupNotice(this@GroupChatSettingActivity, info.groupNumber, groupNoticeInfo?.noticeContent)
            } else if (isAdmin && StringUtils.isNotEmpty(groupNoticeInfo?.noticeContent)) {
                RouterHelper.openGroupIntroducePage(this@GroupChatSettingActivity, groupNoticeInfo?.noticeContent,
                    groupNoticeInfo?.isRead() ?: false, groupInfo?.isAdmin ?: false, groupId ?: "")
            } else if (StringUtils.isNotEmpty(groupNoticeInfo?.noticeContent)) {
                RouterHelper.openGroupIntroducePage(this@GroupChatSettingActivity, groupNoticeInfo?.noticeContent,
                    groupNoticeInfo?.isRead() ?: false, groupInfo?.isAdmin ?: false, groupId ?: "")
            }
        }
    }

    /**
     * Admins always go to the introduction editor. Others only see the read page when an
     * introduction exists, otherwise the click does nothing.
     */
    private fun showGroupIntroduce() {
        val info = groupInfo ?: return
        if (info.isAdmin) {
            RouterHelper.openUpdateGroupIntroduce(this, info.info.groupNumber, info.info.introduction)
        } else if (!info.info.introduction.isNullOrEmpty()) {
            RouterHelper.openGroupIntroducePage(this, info.info.introduction)
        }
    }

    private fun showClearMsgDialog() {
        MessageDialog.Builder(this)
            .titleRes(2131886531)
            .positiveButtonRes(2131886532) { dialog ->
                dialog.dismiss()
                clearAllMessages()
            }
            .create()
            .show()
    }

    private fun showExitDialog() {
        MessageDialog.Builder(this).title(getResString(2131886591))
            .positiveButton(getResString(2131886734)) { dialog ->
                dialog.dismiss()
                mPresenter.exitGroup(groupId)
            }
            .create().show()
    }

    /**
     * The target state is the inverse of the switch as currently shown. The switch is set only in
     * onSuccess, so a failed call leaves it unchanged.
     */
    private fun toggleMuteNotification() {
        showLoading()
        val checked = !binding.switchOne.isChecked
        MsgManager.muteConv(groupId!!, checked, true, object : ResultCallback {
            override fun onError(code: Int, msg: String) {
                hideLoading()
                showToast("Mute Notifications change failure error = $msg")
            }

            override fun onSuccess() {
                binding.switchOne.isChecked = checked
                hideLoading()
            }
        })
    }

    /**
     * Same pattern as mute, but through a coroutine. Loading is hidden before the result check, so
     * both outcomes clear it.
     */
    private fun togglePin() {
        val convId = groupId ?: return
        showLoading()
        val target = !binding.switchTwo.isChecked
        runOnCoroutine {
            val result = ConvManagerV2.setPinned(convId, true, target)
            hideLoading()
            if (result.isFailure()) {
                ToastHelper.showShort(getResString(2131886557) + result.getMessage())
                return@runOnCoroutine
            }
            binding.switchTwo.isChecked = target
        }
    }

    /**
     * On success every open ChatActivity is closed along with this screen, rather than leaving a
     * chat showing the cleared history.
     */
    private fun clearAllMessages() {
        showLoading()
        MsgManager.clearHistoryMsg(groupId!!, ConvType.Group, object : ResultCallback {
            override fun onError(code: Int, msg: String) {
                hideLoading()
                showToast("Clear all message failure")
            }

            override fun onSuccess() {
                ActivityUtils.finishActivityByClass(ChatActivity::class.java)
                finish()
            }
        })
    }

    /**
     * Reloads the group each time the screen resumes, so changes made on pages opened from here
     * show up on return.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getGroupInfo(groupId, false)
    }

    /**
     * The notice request is sent before groupInfo is stored. showGroupNoticeInfo skips its view
     * updates while groupInfo is still null.
     */
    override fun showGroupInfo(groupInfo: GroupInfo) {
        mPresenter.getGroupNoticeInfo(groupId)
        this.groupInfo = groupInfo
        binding.itvSetManager.isVisible = groupInfo.isOwner
        binding.spaceSetManager.isVisible = groupInfo.isOwner
        binding.itvJoinApply.isVisible = groupInfo.isAdmin
        binding.spaceJoinApply.isVisible = groupInfo.isAdmin
        binding.toolbar.confirmView.isVisible = groupInfo.isAdmin
        binding.chatAvatar.bindMembers(groupInfo.info.memberList
            ?: emptyList(), groupInfo.info.currentMember)
        binding.tvGroupName.text = groupInfo.info.name
        binding.textFive.text = if ((groupInfo.info.introduction).isNullOrEmpty()) getResString(2131887323) else EmojiManager.toEmojiText(groupInfo.info.introduction, 20)
        binding.itvCreateRoomPermission.isVisible = groupInfo.isOwner
        binding.tvCreateRoomPermission.isVisible = groupInfo.isOwner
        // Overrides the isAdmin visibility set above, since this assignment runs later. Visible
        // only when isMember is false and either isManager is false or the join type is one.
        // Example: isMember false, isManager true, join type not one gives gone.
        binding.itvJoinApply.isGone = !(!groupInfo.isMember && (!groupInfo.isManager || groupInfo.info.isJoinTypeOne()))
        // Same condition as the join-apply row, plus applyJoinCount must be non-zero. A count of 0
        // hides it even when the row is visible.
        binding.itvApplyCount.isGone = !(!groupInfo.isMember && (!groupInfo.isManager || groupInfo.info.isJoinTypeOne()) && groupInfo.info.applyJoinCount != 0)
        binding.itvApplyCount.text = "${groupInfo.info.applyJoinCount} ${getResString(2131886864)}"
        binding.itvApplyCount.setEndIcon(if (groupInfo.isRead) 0 else 2131232973)
        // The introduction block shows for owners and managers even when empty, and for others
        // only when an introduction exists.
        binding.groupIntroduce.isGone = !(groupInfo.isOwner || groupInfo.isManager || !groupInfo.info.introduction.isNullOrEmpty())
        // Called with only the permission value, so it updates the label text from the loaded
        // data.
        refreshCreateRoomPermission(groupInfo.info.createRoomPermission)
        showLoadSirSuccess()
    }

    override fun showGroupNoticeInfo(model: GroupNoticeInfo) {
        groupNoticeInfo = model
        if (groupInfo == null) return
        // Hidden only when the user is not an admin and the notice content is empty. Admins always
        // see it so they can add a notice.
        binding.groupGroupNotice.isVisible = !((groupInfo?.isAdmin == false || groupInfo == null) && !StringUtils.isNotEmpty(model.noticeContent))
        binding.tvGroupNoticeContent.text = if (model.noticeContent.isNullOrEmpty()) getResString(2131887324) else EmojiManager.toEmojiText(model.noticeContent, 20)
    }

    /**
     * Both the cached group and the id must be present. Before the first load, every click,
     * including the sheet's cancel button, is ignored.
     */
    override fun viewClick(viewId: Int) {
        val info = groupInfo ?: return
        val gid = groupId ?: return
        if (viewId == 2131299072) {
            editGroupIntroduce()
        } else if (viewId == 2131297180) {
            showGroupIntroduce()
        } else if (viewId == 2131299073 || viewId == 2131299074) {
            editGroupNotice()
        } else if (viewId == 2131297224) {
            RouterHelper.setGroupManager(this, gid)
        } else if (viewId == 2131297183) {
            RouterHelper.openGroupApply(this, gid)
        } else if (viewId == 2131297122) {
            RouterHelper.openGroupMemberChoose(this, gid)
        } else if (viewId == 2131298928) {
            mPresenter.getShareLink(info.info)
        } else if (viewId == 2131296436 || viewId == 2131299441) {
            RouterHelper.openGroupMember(this, gid, info.memberRole)
        } else if (viewId == 2131297217) {
            RouterHelper.openReportWeb(this, ReportType.Group.type, gid)
        } else if (viewId == 2131298877) {
            showClearMsgDialog()
        } else if (viewId == 2131298988) {
            showExitDialog()
        } else if (viewId == 2131299315) {
            togglePin()
        } else if (viewId == 2131299225) {
            toggleMuteNotification()
        } else if (viewId == 2131297156) {
            permissionDialog.show()
        } else if (viewId == permissionBinding.tvCancel.id) {
            permissionDialog.dismiss()
        } else if (viewId == permissionBinding.tvCreateRoomPermissionAll.id) {
            // 0, 1 and 2 are the same codes that refreshCreateRoomPermission maps back to label
            // strings.
            mPresenter.changeCreateRoomPermission(gid, 0)
        } else if (viewId == permissionBinding.tvCreateRoomPermissionOwner.id) {
            mPresenter.changeCreateRoomPermission(gid, 1)
        } else if (viewId == permissionBinding.tvCreateRoomPermissionManager.id) {
            mPresenter.changeCreateRoomPermission(gid, 2)
        }
    }

    override fun supportRTL(): Boolean = true

    override fun onExitGroupSuccess() {
        ActivityUtils.finishActivityByClass(ChatActivity::class.java)
        finish()
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root, binding.container)
    }

    /**
     * Codes outside 0 to 2 give an empty label. When change is true, the new value is written into
     * the cached groupInfo and the sheet is dismissed, so the next showGroupInfo call is not
     * needed to reflect it.
     */
    override fun refreshCreateRoomPermission(createRoomPermission: Int, change: Boolean) {
        binding.tvCreateRoomPermission.text = when (createRoomPermission) {
            0 -> getResString(2131886873)
            1 -> getResString(2131886874)
            2 -> getResString(2131886875)
            else -> ""
        }
        if (change) {
            groupInfo?.info?.createRoomPermission = createRoomPermission
            permissionDialog.dismiss()
        }
    }

    override fun createPresenter(): GroupChatSettingPresenter = GroupChatSettingPresenter()

    /**
     * Retries the full group load, which uses the same call as init.
     */
    override fun onReload() {
        mPresenter.getGroupInfo(groupId)
    }
}
