/*
 * Runs the in-call screen. Taps on the bound views go through viewClick to the presenter,
 * CallHelper or RouterHelper. The presenter sends state back through renderUiState, showCallInfo,
 * updateDuration and showDurationText, and these only write to the inflated binding. The binding,
 * view manager, message list manager and title drawable are created lazily and share one binding.
 * init must run first because it registers clicks, builds the panel helper that later sends,
 * pauses and toggles rely on, and hooks the back button. Several exits navigate or hand the call
 * to a floating window and then call finish.
 */
package com.solvotec.call.core

import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import callchat.CallMsgListManage
import app.call2.CallViolationsNoticeInfo
import app.call.CallCoreViewManage
import app.call.CallHelper
import app.call.CallUiState
import com.solvotec.call.finish.CallFinishDialog
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.type.ReportType
import com.solvotec.commonbase.utils.UserInfoManager
import app.log.LogHelper
import common.resColor
import common.resString
import app.api.AppConfig
import app.call.binding.CallVideoBinding
import app.drawable.GradientTextDrawable
import edge.insets.EdgeToEdgeConfig
import app.helper.RouterHelper
import app.helper.TimeFormatHelper
import app.helper.UserVerifyHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy
import panel.PanelHelper
import app.util2.EncodeHelper
import app.util2.SpanBuilder

class CallCoreActivity : BaseActivity<CallCorePresenter>(), CallContract.Presenter {
    /**
     * Inflated on first use, and every other lazy member below reads it, so they all share one
     * view tree. LazyThreadSafetyMode.NONE adds no locking, so access is expected on one thread.
     */
    private val binding: CallVideoBinding by lazy(LazyThreadSafetyMode.NONE) {
        CallVideoBinding.inflate(this.layoutInflater)
    }
    private val controller: CallCoreViewManage by lazy(LazyThreadSafetyMode.NONE) {
        CallCoreViewManage(binding)
    }
    private val panelManager: CallMsgListManage by lazy(LazyThreadSafetyMode.NONE) {
        CallMsgListManage(binding, this)
    }
    private val titleFormatter: GradientTextDrawable by lazy(LazyThreadSafetyMode.NONE) {
        GradientTextDrawable(getString(2131886118))
    }
    /**
     * Built once, from whatever uiState holds on first access. Later renderUiState calls do not
     * change it. The id is Base64-encoded by EncodeHelper before it is added as a query parameter.
     */
    private val reportUrl: String by lazy {
        "${AppConfig.complaintsReportUrl}?type=${ReportType.Call.type}&id=${EncodeHelper.encodeBase64(uiState?.id)}"
    }

    /**
     * Holds the last state passed to renderUiState. It stays null until the presenter first
     * renders, which is why toMatchCallReport checks it.
     */
    private var uiState: CallUiState? = null
    /**
     * Set by initPanelSwitch during init. The null-safe calls let onPause and sendMessage run even
     * when it is unset.
     */
    private var panelSwitchHelper: PanelHelper? = null
    /**
     * Stops joinRoom from showing the finish dialog more than once for this activity instance.
     */
    private var finishDialogShown = false

    override fun init() {
        LogHelper.logInfo(TAG, "init")
        // Keeps the display on while this window is shown.
        this.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        addClick(
            binding.ivClose,
            binding.ivReport,
            binding.ivFollow,
            binding.ivMessage,
            binding.tvCallVipOpenGuide,
            binding.ivMicStatus,
            binding.ivCameraStatus,
            binding.ivReverseCamera,
            binding.ivMicSpeakerStatus,
            binding.ivSendContent,
            binding.tvUnreadNum,
            binding.tvMatchNext,
            binding.ivToFloat,
            binding.ivCallBg
        )
        // Must run before any panel use, because togglePanel and sendMessage reach the helper only
        // through the field set here.
        initPanelSwitch()
        // Back is always turned into the floating-window flow instead of a plain close.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                toFloatWindow()
            }
        })
        panelManager.setupRecyclerView()
        mPresenter.dismissView()
    }

    override fun getUiState(): CallCoreViewManage {
        return controller
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            this.rootView = binding.root
            // Only state type 5 may show, and the error, loading and swipe states are turned off.
            typePolicy = VisibilityPolicy.AllowOnly(setOf(5))
            errorEnabled = false
            loadingEnabled = false
            swipeEnabled = false
            transition = EdgeToEdgeConfig.createWithInsets().apply {
                lightStatusBarIcon = true
                lightNavigationBarIcon = true
            }
        }
    }

    override fun createPresenter(): CallCorePresenter {
        return CallCorePresenter()
    }

    override fun onDestroy() {
        // Releases the view manager before the base class tears the activity down.
        controller.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Hides any open input panel when the screen leaves the foreground.
        panelSwitchHelper?.hidePanel()
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun getTimer(): CallMsgListManage {
        return panelManager
    }

    /**
     * Outside match mode the page just closes. In match mode it shows the finish dialog for roomId
     * once, guarded by finishDialogShown.
     */
    override fun joinRoom(roomId: String, matchMode: Boolean) {
        if (!matchMode) {
            finish()
            return
        }
        if (!finishDialogShown) {
            CallFinishDialog.newInstance(roomId).show(supportFragmentManager, "CallFinishDialog")
            finishDialogShown = true
        }
    }

    override fun onCallStarted() {
        LogHelper.logInfo(TAG, "finishCallPage")
        finish()
    }

    override fun showCallInfo(info: CallViolationsNoticeInfo?) {
        // Gives the seconds left until the notice's end time on the server clock. A missing info
        // or end time counts as 0, so the result is zero or negative. For example, endTime 1000
        // with server time 940 gives 60.
        val duration = (info?.endTime?.toLong() ?: 0L) - TimeFormatHelper.serverTimeSeconds
        binding.slViolationsNotice.isVisible = duration > 0
        if (duration < 0L || info == null) {
            return
        }
        SpanBuilder.FACTORY.create(binding.tvViolationsNotice).apply {
            // The wording depends on whether the violator's identity matches the current user's
            // identity.
            val tipText = if (info.violateIdentity == UserInfoManager.getIdentity()) {
                String.format(resString(2131886405), duration)
            } else {
                String.format(resString(2131886409), duration)
            }
            val durationText = duration.toString() + "s"
            // Wrap the remaining seconds in markers so that part can be colored separately
            tipText.replace(durationText, "##$durationText##").split("##")
                .forEach {
                    // With duration 60, a text "wait 60s" splits into "wait " and "60s", and only
                    // the "60s" piece gets the extra color. If the text never contains the number
                    // followed by s, it is appended whole and uncolored.
                    append(it)
                    if (it == durationText) {
                        setForegroundColor(resColor(2131100835))
                    }
                }
            create()
        }
    }

    override fun showDurationText(duration: String) {
        binding.titleText.text = duration
    }

    override fun updateDuration(duration: Int?) {
        // Null hides the guide. Otherwise the guide shows the formatted text with the duration,
        // followed by the gradient drawable as an inline image.
        binding.tvCallVipOpenGuide.isVisible = duration != null
        if (duration == null) {
            return
        }
        SpanBuilder.FACTORY.create(binding.tvCallVipOpenGuide).apply {
            append(String.format(resString(2131886414), duration))
            appendImage(titleFormatter, 0)
            create()
        }
    }

    override fun renderUiState(uiState: CallUiState) {
        LogHelper.logInfo(TAG, "refreshCallState ${uiState.isMicSpeakerOn}")
        // Saved for toMatchCallReport and the lazy reportUrl.
        this.uiState = uiState
        // Clean mode hides the whole content area at once.
        binding.clContent.isVisible = !uiState.isCleanModeEnabled
        binding.tvCallLoadingContent.isVisible = uiState.isShowAnsweringTip
        // isInvisible keeps the target info's space in the layout, unlike the isVisible toggles
        // around it.
        binding.clTargetInfo.isInvisible = !uiState.isShowTargetInfo
        binding.ivReport.isVisible = uiState.isShowReportBtn
        binding.ivToFloat.isVisible = uiState.isShowToFloatBtn
        binding.ivMessage.isVisible = uiState.isShowSendMsgBtn
        // The selected flags set here are read back by viewClick to compute the toggled value it
        // sends.
        binding.ivMicStatus.isSelected = uiState.isMicBtnActive
        binding.ivCameraStatus.isSelected = uiState.isCameraBtnSelected
        binding.ivReverseCamera.isVisible = uiState.isShowReverseCameraBtn
        binding.ivMicSpeakerStatus.isVisible = uiState.isShowMisSpeakerBtn
        binding.ivMicSpeakerStatus.isSelected = uiState.isMicSpeakerOn
        binding.tvMatchNext.isVisible = uiState.isShowMatchNextBtn
        // When targetUserInfo is null, the avatar, name and follow button keep their previous
        // values.
        uiState.targetUserInfo?.let { targetUserInfo ->
            binding.commonAvatarTarget.setData(targetUserInfo.avatarUrl, targetUserInfo.nationFlagCode)
            binding.nicknameText.text = targetUserInfo.nicknameText
            binding.ivFollow.isVisible = targetUserInfo.isFollowVisible
        }
    }

    fun initPanelSwitch() {
        panelSwitchHelper = PanelHelper.Builder(this)
            .addPanelChangeListener {
                onHidden {
                    binding.panelSwitchLayout.isGone = true
                }
            }
            .build()
    }

    /**
     * Compares the id against each bound view's id in turn. An id with no matching branch is
     * ignored.
     */
    override fun viewClick(viewId: Int) {
        if (viewId == binding.ivClose.id) {
            this.mPresenter.showSuccess()
        } else if (viewId == binding.ivToFloat.id) {
            this.toFloatWindow()
        } else if (viewId == binding.ivReport.id) {
            this.toMatchCallReport()
        } else if (viewId == binding.ivFollow.id) {
            this.mPresenter.showCallEnd()
        } else if (viewId == binding.ivMessage.id) {
            this.togglePanel()
        } else if (viewId == binding.ivSendContent.id) {
            this.sendMessage()
        } else if (viewId == binding.ivMicStatus.id) {
            // Mic and camera both go through updateCameraState and are told apart by the first
            // flag. The requested state is the inverse of the button's current selection.
            this.mPresenter.updateCameraState(false, !this.binding.ivMicStatus.isSelected)
        } else if (viewId == binding.ivCameraStatus.id) {
            this.mPresenter.updateCameraState(true, !this.binding.ivCameraStatus.isSelected)
        } else if (viewId == binding.ivMicSpeakerStatus.id) {
            CallHelper.changeSpeakerStatus()
        } else if (viewId == binding.tvUnreadNum.id) {
            this.panelManager.refreshAutoAddMsgStatus(false, true)
        } else if (viewId == binding.ivReverseCamera.id) {
            this.switchCamera()
        } else if (viewId == binding.tvCallVipOpenGuide.id) {
            RouterHelper.openWebCategory(this, 4, 4)
        } else if (viewId == binding.tvMatchNext.id) {
            this.mPresenter.closeView()
        } else if (viewId == binding.ivCallBg.id) {
            this.mPresenter.showMatchFailed()
        }
    }

    override fun onMatchStart() {
        RouterHelper.openWebCategory(this, 0, 5)
    }

    override fun leaveRoom() {
        LogHelper.logInfo(TAG, "toMatchNext")
        // Opens the match screen before closing this one.
        RouterHelper.openMatch(this, true)
        finish()
    }

    fun toFloatWindow() {
        LogHelper.logInfo(TAG, "toFloat")
        // Messages are cached in CallHelper before switching to the floating window and closing
        // this page.
        CallHelper.cacheCallMsgItems(panelManager.messages)
        CallHelper.toFloat()
        this.finish()
    }

    fun toMatchCallReport() {
        // Reads the last rendered state. Without a non-empty id, nothing opens and only a warning
        // is logged.
        val id = uiState?.id

        if (!id.isNullOrEmpty()) {
            RouterHelper.openCallReport(this, id)
            return
        }

        LogHelper.logWarn(TAG, "toMatchCallReport: call id is null or empty")
    }

    fun switchCamera() {
        // Starts the button's rotation animation, then asks CallHelper to swap cameras.
        this.binding.ivReverseCamera.startRotation()
        CallHelper.reverseCamera()
    }

    fun sendMessage() {
        val content = binding.inputField.text?.toString()

        // Null or empty input is dropped without clearing the field or hiding the panel.
        if (content.isNullOrEmpty()) {
            return
        }

        this.mPresenter.showContent(content)
        // The field is cleared and the panel hidden only after the content has gone to the
        // presenter.
        binding.inputField.setText("")
        panelSwitchHelper?.hidePanel()
    }

    fun togglePanel() {
        // When the isBoundPhone check is true, the phone tip is shown and the panel stays closed.
        if (UserVerifyHelper.isBoundPhone) {
            UserVerifyHelper.showBindPhoneTip()
            return
        }

        if (UserVerifyHelper.shouldShowCommunityRules()) {
            // Passes itself as the callback, so once the rules are handled both checks run again
            // from the top.
            UserVerifyHelper.tryShowCommunityRules(false) { togglePanel() }
            return
        }

        // The layout is made visible before the helper switches to keyboard state.
        binding.panelSwitchLayout.isVisible = true
        panelSwitchHelper?.toKeyboardState()
    }

    companion object {
        /**
         * Log tag shared by every LogHelper call in this class.
         */
        const val TAG = "CallCoreActivity"
    }
}
