/*
 * Drives the settings screen of one family group chat, identified by groupId, which must be set
 * before init runs or the screen registers no click handlers. On init the two switches load their
 * mute and pin state from ConvManagerV2; on every resume the presenter is asked to refresh the
 * group. The presenter answers through showGroupStatus, showCreateRoomPermission and
 * navigateBackToChat. All registered taps arrive in viewClick. The toggles send the inverse of the
 * current switch state and flip the switch only after the request succeeds, so the switch shows
 * the last confirmed state.
 */
package com.solvotec.chat.family.setting

import android.view.Gravity
import androidx.core.view.isVisible
import com.solvotec.chat.R
import com.solvotec.chat.family.FamilyChatActivity
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.type.ReportType
import app.conv.ConvManagerV2
import app.binding.SettingsScreenBinding
import app.binding.StatsBarBinding
import app.dialog.CommonBottomConfirmDialog
import app.dialog.CommonNoticeDialogParams
import app.dialog.CustomDialog
import app.dialog.NoticeDialogUtil
import app.common.flow.Result
import group.GroupStatus
import app.helper.RouterHelper
import app.im.ResultCallback
import log.AppUtil
import app.log.ToastHelper
import app.msglistener.MsgManager
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.ActivityUtils

class FamilyChatSettingActivity : BaseActivity<FamilyChatSettingPresenter>(),
        FamilyChatSettingContract.SettingView {
    @JvmField
    var groupId: String? = null
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SettingsScreenBinding.inflate(layoutInflater) }
    private val permissionBinding by lazy(LazyThreadSafetyMode.NONE) { StatsBarBinding.inflate(layoutInflater) }
    /**
     * Built on first access. Its three option views are routed through addClick to viewClick,
     * which sends the permission codes. showCreateRoomPermission closes the dialog when asked to.
     */
    private val permissionDialog: CustomDialog by lazy(LazyThreadSafetyMode.NONE) {
        addClick(
            permissionBinding.tvCreateRoomPermissionAll,
            permissionBinding.tvCreateRoomPermissionOwner,
            permissionBinding.tvCreateRoomPermissionManager,
            permissionBinding.tvCancel
        )
        permissionBinding.textFive.text = AppUtil.getString(app.R.string.create_room_permission_title)
        permissionBinding.tvCreateRoomPermissionManager.text = AppUtil.getString(app.R.string.common_allow)
        // viewClick has no branch for tvCancel, so this listener is what closes the sheet.
        permissionBinding.tvCancel.setOnClickListener {
            permissionDialog.dismiss()
        }
        CustomDialog.Builder(
            this,
            permissionBinding.root
        )
            .gravity(Gravity.BOTTOM)
            .fullWidth(true)
            .animation(R.style.jfb_dialog_anim)
            .create()
    }

    override fun init() {
        // Returning here leaves every row unclickable and both switches at their layout defaults.
        if (groupId.isNullOrEmpty()) {
            return
        }
        // 添加点击事件
        addClick(
            binding.tvJoinApply, binding.tvCommunityInfo, binding.tvCreateRoomPermissionTitle,
            binding.tvReport, binding.tvPinTop, binding.tvMute,
            binding.tvClearMsg, binding.tvExit
        )
        initConvSetting()
    }

    override fun initUiConfig(): LoadConfig {
        val config = StateViewConfig(binding.root)
        config.animateLayout = true
        return config
    }

    override fun createPresenter(): FamilyChatSettingPresenter {
        return FamilyChatSettingPresenter()
    }

    private fun showExitConfirm() {
        val noticeDialog = NoticeDialogUtil(this).apply {
            // The positive button hands the exit to the presenter, and dismissOnPositiveClick
            // closes the dialog at the same time.
            createDialog(
                CommonNoticeDialogParams(
                    title = AppUtil.getString(app.R.string.leave_group),
                    content = AppUtil.getString(app.R.string.leave_group_alert_content),
                    dismissOnPositiveClick = true,
                    onPositiveClick = {
                        mPresenter.exitGroup(groupId)
                    },
                    supportDarkModel = true
                )
            )
        }
        noticeDialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first, so group status is re-sent
        // each time; groupId is passed even when null.
        mPresenter.refreshGroup(groupId)
    }

    /**
     * 初始化群聊会话的设置
     */
    private fun initConvSetting() {
        val targetId = groupId ?: return

        // 获取群的免打扰设置
        runOnCoroutine {
            val result = ConvManagerV2.isMessageNotDisturb(targetId, true)
            if (result.isFailure()) {
                return@runOnCoroutine
            }

            val isMuteNotification = result.getData()
            // A missing value counts as off.
            binding.switchPrimary.isChecked = isMuteNotification ?: false
        }
        // 获取聊天置顶状态
        runOnCoroutine {
            val result = ConvManagerV2.isPinned(targetId, true)
            if (result.isFailure()) {
                return@runOnCoroutine
            }

            val isPinTop = result.getData()
            binding.switchSecondary.isChecked = isPinTop ?: false
        }
    }

    /**
     * 消息免打扰的开关处理
     */
    private fun toggleMuteNotification() {
        showLoading()
        // Target is the opposite of what is shown. For example, a switch that is off sends true
        // and turns on only in onSuccess.
        val muteNotification = binding.switchPrimary.isChecked.not()

        // groupId!! relies on this path being reachable only after init found a non-empty groupId.
        MsgManager.muteConv(groupId!!, muteNotification, true, object : ResultCallback {
            override fun onSuccess() {
                binding.switchPrimary.isChecked = muteNotification
                hideLoading()
            }

            // On error the switch keeps its old state and only a toast is shown.
            override fun onError(code: Int, msg: String) {
                hideLoading()
                showToast("Mute Notifications change failure error = $msg")
            }
        })
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun navigateBackToChat() {
        // Closes the underlying chat activity as well as this one, so both screens leave the
        // stack.
        ActivityUtils.finishActivityByClass(FamilyChatActivity::class.java)
        finish()
    }

    /**
     * 置顶会话的开关处理
     */
    private fun togglePinTop() {
        val targetId = groupId ?: return

        showLoading()
        val pinTop = binding.switchSecondary.isChecked.not()
        // Same confirm-then-flip pattern as toggleMuteNotification, but suspending instead of
        // callback based.
        runOnCoroutine {
            val result = ConvManagerV2.setPinned(targetId, true, pinTop)
            // Loading is hidden before the result is checked, so it clears on both success and
            // failure.
            hideLoading()
            if (result is Result.Failure) {
                ToastHelper.showShort(AppUtil.getString(app.R.string.pin_setting_fail) +
                        (result.getMessage() ?: ""))
                return@runOnCoroutine
            }
            binding.switchSecondary.isChecked = pinTop
        }
    }

    override fun showCreateRoomPermission(createRoomPermission: Int, dismissDialog: Boolean) {
        // Maps the stored code to a label: 0, 1 and 2 each get a string, and any other code shows
        // blank.
        binding.subtitleText.text = when (createRoomPermission) {
            0 -> AppUtil.getString(app.R.string.room_no_allow)
            1 -> AppUtil.getString(app.R.string.common_allow)
            2 -> AppUtil.getString(app.R.string.room_apply_setting)
            else -> ""
        }

        // Only dismisses when asked. Touching permissionDialog here would otherwise force the lazy
        // dialog to be built.
        if (!dismissDialog) {
            return
        }
        permissionDialog.dismiss()
    }

    override fun showGroupStatus(status: GroupStatus) {
        binding.cgApplyMember.isVisible = status.isApplyVisible
        // A count of 3 shows "3+". At 0 the badge is hidden by the next line.
        binding.titleText.text = "${status.applyMemberCount}+"
        binding.slApplyMemberNum.isVisible = status.applyMemberCount > 0
        binding.cgCreateRoomPermission.isVisible = status.isCreatePermissionVisible
        binding.tvReport.isVisible = status.isReportVisible
        // false keeps a routine status refresh from creating or closing the permission dialog.
        showCreateRoomPermission(createRoomPermission = status.createRoomPermission, false)
    }

    /**
     * 显示清理聊天记录的确认对话框
     */
    private fun showClearMessagesDialog() {
        CommonBottomConfirmDialog.Builder(this).apply {
            setTitleRes(app.R.string.ClearAllChatMessages)
            // The dialog is dismissed before the clear request starts, so only the loading state
            // remains visible.
            setPositiveTextResWithCallback(app.R.string.clear_btn) { dialog ->
                dialog.dismiss()
                clearAllMessages()
            }
            setSupportDarkMode(true)
            setShowDivider(false)
        }.build().show()
    }

    /**
     * 清理聊天记录的请求
     */
    private fun clearAllMessages() {
        showLoading()
        // On success both the chat and this settings screen close. On failure the user stays here
        // with a toast.
        MsgManager.clearHistoryMsg(groupId!!, ConvType.Group, object : ResultCallback {
            override fun onSuccess() {
                hideLoading()
                ActivityUtils.finishActivityByClass(FamilyChatActivity::class.java)
                finish()
            }

            override fun onError(code: Int, msg: String) {
                hideLoading()
                showToast("Clear all message failure $msg")
            }

        })
    }

    /**
     * 处理列表项点击
     */
    override fun viewClick(viewId: Int) {
        when(viewId) {
            // 入群申请
            R.id.tvJoinApply -> {
                RouterHelper.openGroupNumberWeb(this, groupId)
            }
            // 社区信息
            R.id.tvCommunityInfo -> {
                RouterHelper.openServiceWeb(this)
            }
            // 置顶聊天
            R.id.tvPinTop -> {
                togglePinTop()
            }
            // 免打扰
            R.id.tvMute -> {
                toggleMuteNotification()
            }
            // 清理聊天记录
            R.id.tvClearMsg -> {
                showClearMessagesDialog()
            }
            // 退出群聊
            R.id.tvExit -> {
                showExitConfirm()
            }
            // 举报
            R.id.tvReport -> {
                RouterHelper.openReportWeb(this, ReportType.Group.type, groupId)
            }
            // 创建房间权限设置
            R.id.tvCreateRoomPermissionTitle -> {
                permissionDialog.show()
            }
            // The option rows send codes All = 0, Manager = 1, Owner = 2. These are the same
            // numbers showCreateRoomPermission turns into labels.
            R.id.tvCreateRoomPermissionAll -> {
                mPresenter.setCreateRoomPermission(groupId, 0)
            }
            R.id.tvCreateRoomPermissionManager -> {
                mPresenter.setCreateRoomPermission(groupId, 1)
            }
            R.id.tvCreateRoomPermissionOwner -> {
                mPresenter.setCreateRoomPermission(groupId, 2)
            }
        }
    }

}
