/*
 * Runs the full-screen page of an ongoing chat call: it hands call data to ChatCallCoreService in
 * init, attaches itself as the inner page, and detaches again in onDestroy. RTC events arrive
 * through onEvent and are rendered by two helpers: floatController draws member views and
 * callController draws the operation panel from a view state built out of the latest ChatCallInfo.
 * Clicks and the back press go through viewClick and toFloatMode. Media, hang-up and
 * share-confirmation requests go to the presenter. Microphone and camera toggles first check the
 * runtime permission and ask for it only when it is missing.
 */
package com.solvotec.chat.call.page

import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import chat.call.core.ChatCallCoreService
import chat.call.core.RtcEvent
import chat.call.core.RtcEventListener
import app.chat.call.CallRole
import app.call3.CallTaskHost
import com.solvotec.chat.call.invite.ChatCallInviteFragment
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.ChatCallData
import com.solvotec.commonbase.dao.resp.ChatCallInfo
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.media.picker.MediaChooseHelper
import app.binding.ChatCallFullScreenBinding
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.dialog.PopupDialog
import app.log.LogHelper
import helper.ResHelper
import app.log.ToastHelper
import edge.insets.EdgeToEdgeConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy
import chat.call.manage.ChatCallMemberViewManage
import chat.call.manage.ChatCallOperatePanelManage
import app.permission.PermissionHelper
import app.helper.RouterHelper

class ChatCallActivity : BaseActivity<ChatCallPresenter>(), ChatCallContract.View2, RtcEventListener, CallTaskHost {

    companion object {
        const val TAG = "ChatCallActivity"
    }

    /**
     * Created on first access without synchronization; the same inflated binding is used as the
     * content view and returned by getCallState.
     */
    val binding: ChatCallFullScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        ChatCallFullScreenBinding.inflate(layoutInflater)
    }

    val floatController: ChatCallMemberViewManage by lazy(LazyThreadSafetyMode.NONE) {
        ChatCallMemberViewManage(this)
    }

    val callController: ChatCallOperatePanelManage by lazy(LazyThreadSafetyMode.NONE) {
        ChatCallOperatePanelManage(this)
    }

    /**
     * Latest call snapshot, replaced only by updateCallInfo; it stays null until the first
     * CallInfoChange event, and the handlers that read it skip their work or pass a null roomId
     * until then.
     */
    var chatCallInfo: ChatCallInfo? = null

    /**
     * Read once in init; when null the core service is not initialized here, but the rest of the
     * page setup still runs.
     */
    @JvmField
    var chatCallData: ChatCallData? = null

    /**
     * Only reference to the open share-confirmation dialog, cleared by onKeepDurationSuccess.
     */
    var dialog: PopupDialog? = null

    /**
     * The core call is initialized before the page registers with initInnerPage, so the service
     * already holds the call when the page attaches.
     */
    override fun init() {
        LogHelper.logInfo(TAG, "init chatCallData: $chatCallData")
        chatCallData?.let {
            ChatCallCoreService.initCall(it.info, it.rtcToken)
        }
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        MediaChooseHelper.setDisplayCameraEnabled(false)
        addClick(
            binding.ivBack,
            binding.ivVideoShowMode,
            binding.ivVideoDuration,
            binding.ivMsg,
            binding.ivInviteMoreUser,
            binding.ivMike,
            binding.ivSpeaker,
            binding.ivHangUp,
            binding.ivCamera,
            binding.ivSwitchCamera,
            binding.ivAddVideoDuration,
        )
        // Back press moves the call to the float window and closes this page instead of leaving
        // the call.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                toFloatMode()
            }
        })
        ChatCallCoreService.initInnerPage(this)
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            contentView = binding.root
            visibilityPolicy = VisibilityPolicy.AllowOnly(setOf(5))
            errorEnabled = false
            emptyEnabled = false
            transition = EdgeToEdgeConfig.createWithInsets().apply {
                lightStatusBarIcon = true
                lightNavigationBarIcon = true
            }
            swipeEnabled = false
        }
    }

    /**
     * Exceptions from any branch are caught and logged, so a failing render does not propagate out
     * of the event callback.
     */
    override fun onEvent(msg: RtcEvent) {
        try {
            when (msg) {
                is RtcEvent.CallInfoChange -> {
                    updateCallInfo(msg.callInfo)
                }

                is RtcEvent.VideoRenderCompleted -> {
                    floatController.videoRenderCompleted(msg.realRtcUid)
                }

                is RtcEvent.Speaking -> {
                    floatController.refreshMemberView(msg.rtcUid)
                }

                is RtcEvent.UnreadDiscussChange -> {
                    // Re-renders only when the unread flag differs from the rendered one; with no
                    // view state yet the comparison is null against a Boolean, which always
                    // differs, so it renders whenever call info exists.
                    if (callController.viewState?.unReadMsgTip != msg.hasUnreadMsg) {
                        chatCallInfo?.let {
                            callController.renderViewState(callController.buildViewState(it))
                        }
                    }
                }

                is RtcEvent.CallConnected -> {
                    // A connected event closes this page; the call itself is not hung up here.
                    finish()
                }

                is RtcEvent.CallDisconnected -> {
                    chatCallInfo?.let {
                        callController.renderViewState(callController.buildViewState(it))
                    }
                }

                is RtcEvent.CallRinging -> {
                    callController.updateVideoDurationText(chatCallInfo?.selfInfo?.joinTime)
                }

                is RtcEvent.CallTimeout -> {
                    callController.showVideoShareTip()
                }
            }
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "${TAG}-onChange failure error = ${e.message}")
        }
    }

    override fun createPresenter(): ChatCallPresenter {
        return ChatCallPresenter()
    }

    /**
     * Collects identities in a fixed order: open camera, then banned camera, then waiting.
     * Duplicates are kept. A null list contributes nothing, so an existing info with all lists
     * null yields an empty list without the warning below.
     */
    override fun getInCallingMemberIds(): List<String> {
        // The return inside run leaves the whole function, so the warning is logged only when
        // chatCallInfo is null.
        chatCallInfo?.run {
            return mutableListOf<String>().apply {
                openCameraList?.forEach {
                    add(it.identity)
                }
                bannedCameraList?.forEach {
                    add(it.identity)
                }
                waitingList?.forEach {
                    add(it.identity)
                }
            }
        }
        LogHelper.logWarn(TAG, "getInCallingMemberIds : chat call info is null")
        return emptyList()
    }

    fun showInviteFragment() {
        ChatCallInviteFragment.instance().display(supportFragmentManager, ChatCallInviteFragment::class.java)
    }

    // permission type 13: camera
    suspend fun requestCameraPermission() {
        // On success the camera is switched on through the presenter (second argument false, third
        // false). A permanent denial (isNever) shows a dialog whose confirm opens the permission
        // settings page, and any other denial only shows a toast.
        val result = PermissionHelper.requestPermission(this, 13)
        if (result.isSuccess) {
            mPresenter.changeMediaStatus(chatCallInfo?.roomId, false, false)
        } else {
            if (result.isNever == true) {
                NoticeDialogUtil(this).showNotice(title = R.string.open_permission_title, hint = R.string.open_permission_content_camera, needClose = true, rightText = R.string.to_set, onConfirm = { PermissionHelper.openPermissionActivity(this, 13) })
            } else {
                ToastHelper.showShort(ResHelper.getString(R.string.open_permission_content_camera))
            }
        }
    }

    // permission type 12: microphone
    suspend fun requestAudioPermission() {
        // Same flow as the camera request, but a grant turns the microphone on with the second
        // argument true.
        val result = PermissionHelper.requestPermission(this, 12)
        if (result.isSuccess) {
            mPresenter.changeMediaStatus(chatCallInfo?.roomId, true, false)
        } else {
            if (result.isNever == true) {
                NoticeDialogUtil(this).showNotice(title = R.string.open_permission_title, hint = R.string.open_permission_content_microphone, needClose = true, rightText = R.string.to_set, onConfirm = { PermissionHelper.openPermissionActivity(this, 12) })
            } else {
                ToastHelper.showShort(ResHelper.getString(R.string.open_permission_content_microphone))
            }
        }
    }

    /**
     * Non-VIP users are sent to the buy-VIP page; VIP users reach showCallError, which opens a web
     * page for the given source.
     */
    fun onVideoModeClick() {
        if (UserInfoManager.isVip) {
            showCallError(8)
        } else {
            RouterHelper.openBuyVip(this, "31")
        }
    }

    override fun showCallError(source: Int) {
        RouterHelper.openWebWithSource(this, source)
    }

    /**
     * Stopping does not end the call here; it branches on VIP status exactly like
     * onVideoModeClick, only with a different source for VIP users.
     */
    override fun stopCall() {
        if (UserInfoManager.isVip) {
            showCallError(14)
        } else {
            RouterHelper.openBuyVip(this, "31")
        }
    }

    fun openCallDetail() {
        RouterHelper.openChatCallDiscuss(this, chatCallInfo)
    }

    /**
     * The float window is requested before finish(), so the call keeps running outside this page.
     */
    fun toFloatMode() {
        LogHelper.logInfo(TAG, "toFloatMode")
        ChatCallCoreService.toFloatWindow()
        finish()
    }

    /**
     * Does nothing when no view state has been rendered yet. The flag is read before the coroutine
     * starts, so the toggle follows the state at click time. An open microphone is closed (third
     * argument true). A closed one is opened directly when permission 12 is already granted, and
     * otherwise only after requestAudioPermission succeeds.
     */
    fun changeMikeStatus() {
        callController.viewState?.let { state ->
            val isClose = state.mikeOpening
            runOnCoroutine {
                if (isClose) {
                    mPresenter.changeMediaStatus(chatCallInfo?.roomId, true, true)
                } else {
                    if (PermissionHelper.isGrantedForType(this@ChatCallActivity, 12)) {
                        mPresenter.changeMediaStatus(chatCallInfo?.roomId, true, false)
                    } else {
                        requestAudioPermission()
                    }
                }
            }
        }
    }

    /**
     * Mirrors changeMikeStatus for the camera: the second argument is false, and permission 13 is
     * checked before opening.
     */
    fun changeCameraStatus() {
        callController.viewState?.let { state ->
            val isClose = state.cameraOpening
            runOnCoroutine {
                if (isClose) {
                    mPresenter.changeMediaStatus(chatCallInfo?.roomId, false, true)
                } else {
                    if (PermissionHelper.isGrantedForType(this@ChatCallActivity, 13)) {
                        mPresenter.changeMediaStatus(chatCallInfo?.roomId, false, false)
                    } else {
                        requestCameraPermission()
                    }
                }
            }
        }
    }

    override fun onHangUpSuccess() {
        finish()
    }

    override fun showPromptTip(source: String) {
        RouterHelper.openBuyVip(this, source)
    }

    /**
     * Nothing is shown when there is no call info or it has no roomId. The dialog cannot be
     * cancelled and does not close on agree, so it stays on screen until onKeepDurationSuccess
     * dismisses it.
     */
    override fun showShareInfo(sharedNickname: String, keepShareOperateId: String) {
        chatCallInfo?.run {
            roomId?.let {
                // The dialog is kept in a field so onKeepDurationSuccess can dismiss it; a second
                // call dismisses the earlier one before replacing the reference.
                dialog?.dismiss()
                dialog = NoticeDialogUtil(this@ChatCallActivity).createDialog(
                    CommonNoticeDialogParams(
                        content = String.format(ResHelper.getString(R.string.video_keep_duration_share_tip), sharedNickname),
                        showClose = false,
                        negativeText = ResHelper.getString(R.string.refuse),
                        positiveText = ResHelper.getString(R.string.agree),
                        cancelAble = false,
                        dismissOnPositiveClick = false,
                        onPositiveClick = {
                            mPresenter.confirmKeepDurationShareConfig(it, keepShareOperateId, true)
                        },
                        onNegativeClick = {
                            mPresenter.confirmKeepDurationShareConfig(it, keepShareOperateId, false)
                        }
                    )
                )
                dialog?.show()
            }
        }
    }

    override fun onKeepDurationSuccess() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * The new info is stored first, so later events and clicks read it; then member views are
     * rebuilt, and the panel is rebuilt last.
     */
    fun updateCallInfo(newInfo: ChatCallInfo) {
        chatCallInfo = newInfo
        floatController.updateMemberViews(floatController.buildMemberViewStateConfig(newInfo))
        callController.renderViewState(callController.buildViewState(newInfo))
    }

    override fun setCallMode(mode: CallRole) {
        ChatCallCoreService.setFullVideoMemberUserIdShowMode(mode)
    }

    override fun getCallInfo(): ChatCallInfo? {
        return chatCallInfo
    }

    override fun getCallState(): ChatCallFullScreenBinding {
        return binding
    }

    override fun getLifecycle2(): Lifecycle {
        return lifecycle
    }

    /**
     * Delegates to the activity's own runOnCoroutine, so the jobs follow whatever lifecycle
     * handling BaseActivity gives that helper.
     */
    override fun runTaskOnCoroutine(
        runTime: CoroutineRunTime,
        delayMillis: Long,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return runOnCoroutine(runTime, delayMillis, block)
    }

    override fun viewClick(viewId: Int) {
        // Every click first restarts the panel's auto-dismiss timer, including ids not handled
        // below.
        callController.restartDismissTimer()
        when (viewId) {
            R.id.imageTwo -> {
                toFloatMode()
            }

            R.id.imageSixteen -> {
                callController.toggleOperateMode()
            }

            R.id.imageFourteen -> {
                callController.showVideoDurationTip()
            }

            R.id.imageTen -> {
                openCallDetail()
            }

            R.id.imageEight -> {
                showInviteFragment()
            }

            R.id.imageNine -> {
                changeMikeStatus()
            }

            R.id.imageEleven -> {
                // The speaker is set to the opposite of the rendered mikeSpeaker flag; nothing
                // happens before a view state exists.
                callController.viewState?.run {
                    ChatCallCoreService.changeSpeakerStatus(!mikeSpeaker)
                }
            }

            R.id.imageSeven -> {
                // The page closes in onHangUpSuccess, not here, so a failed hang-up leaves it
                // open.
                mPresenter.hangUpCall(chatCallInfo?.roomId)
            }

            R.id.imageFour -> {
                changeCameraStatus()
            }

            R.id.imageTwelve -> {
                callController.rotateArrow()
            }

            R.id.imageOne -> {
                onVideoModeClick()
            }
        }
    }

    override fun onDestroy() {
        // Detaching pairs with initInnerPage in init; it also runs after toFloatMode's finish, so
        // the service no longer references this page.
        super.onDestroy()
        ChatCallCoreService.detachInnerPage(this)
    }
}
