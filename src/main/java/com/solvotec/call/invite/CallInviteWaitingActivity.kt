/*
 * A waiting screen for an outgoing call invite. It shows the target's avatar and nickname plus the
 * user's own avatar, starts a local video preview, and loops a ringtone that the music button
 * turns off and on. Cancel, close and back all go through the presenter's endCall. The presenter
 * then calls back either toCall, which opens the call screen, or cancel/finishWaitingPage, which
 * stop audio and close this page. onPause silences the ringtone and marks the music button as off.
 */
package com.solvotec.call.invite

import androidx.activity.addCallback
import app.audio.AssetAudioPlayUtils
import app.call.CallHelper
import app.call.binding.CallItemBinding
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.image.loadUrl
import app.log.LogHelper
import app.rtc.TrtcHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy
import com.solvotec.call.R
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.CallInfo
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.commonbase.utils.UserInfoManager
import edge.insets.EdgeToEdgeConfig

/**
 * 邀请等待页面
 */
class CallInviteWaitingActivity : BaseActivity<CallInviteWaitingPresenter>(),
    CallInviteContract.InviteView {

    /**
     * NONE is enough because the binding is only touched from UI callbacks on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CallItemBinding.inflate(layoutInflater)
    }

    /**
     * avatarUrl, nickname and roomId are read in init, so they must hold their values before init
     * runs.
     */
    @JvmField
    var avatarUrl: String = ""

    @JvmField
    var nickname: String = ""

    @JvmField
    var roomId: String = ""

    /**
     * Holds the ringtone's on/off state and decides which icon the music button shows.
     */
    private var playMode: Boolean = true

    /**
     * Created on first use, so no player exists until showLoading2 or hideLoading is called.
     */
    private val loading by lazy(LazyThreadSafetyMode.NONE) {
        AssetAudioPlayUtils(this)
    }

    override fun onPause() {
        super.onPause()
        hideLoading()
        // The ringtone stays off after resume until the user taps the music button again.
        setPlayMode(false)
    }

    override fun stopAudio() {
        TrtcHelper.stopLocalPreview()
    }

    override fun toCall(callInfo: CallInfo) {
        LogHelper.info("CallInviteWaitingActivity", "toCall")
        hideLoading()
        // Navigation waits until the activity is resumed, so a result that arrives while paused
        // opens the call only after the user returns.
        runOnCoroutine(CoroutineRunTime.Resumed) {
            LogHelper.info("CallInviteWaitingActivity", "toCall Resumed")
            stopAudio()
            // The presenter callback is unregistered before the call starts, so it cannot call
            // back into this page after the hand-off.
            mPresenter.unregisterCallback()

            CallHelper.initCall(callInfo)
            RouterHelper.openCallCore(this@CallInviteWaitingActivity, callInfo)
            finish()
        }
    }

    override fun cancel() {
        finishWaiting()
    }

    override fun finishWaitingPage() {
        LogHelper.info("CallInviteWaitingActivity", "finishWaitingPage")
        finishWaiting()
    }

    override fun supportRTL(): Boolean = true

    override fun createPresenter(): CallInviteWaitingPresenter = CallInviteWaitingPresenter()

    override fun init() {
        // Clears the previous call state before this page sets up a new one.
        CallHelper.resetCall()
        // 加载头像
        binding.civTarget.loadUrl(avatarUrl, SizeHelper.dp2px(98.0f), SizeHelper.dp2px(98.0f))
        // 加载昵称
        binding.titleText.text = nickname
        addClick(binding.ivCancel, binding.ivClose, binding.ivMusic)
        // 我自己的头像
        binding.bgSelfAvatar.loadUrl(UserInfoManager.getAvatar(), cornSize = 50f)

        // The preview view is created only after TrtcHelper.callInit and mPresenter.init(roomId)
        // have run.
        TrtcHelper.callInit()

        mPresenter.init(roomId)

        binding.contentFrame.addView(TrtcHelper.createVideoView())

        // 循环播放铃声
        showLoading2()

        // This replaces the default back action, so back ends the call through the presenter
        // instead of just closing the page.
        onBackPressedDispatcher.addCallback {
            mPresenter.endCall(roomId)
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.iv_music -> {
                // 切换铃声
                togglePlayMode()
            }

            R.id.iv_cancel -> {
                // 取消
                mPresenter.endCall(roomId)
            }

            R.id.iv_close -> {
                // 结束等待
                mPresenter.endCall(roomId)
            }
        }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            rootView = binding.root
            loadingEnabled = false
            emptyEnabled = false
            typePolicy = VisibilityPolicy.AllowOnly(
                    setOf(5)
                )
            transition = EdgeToEdgeConfig.createWithInsets().apply {
                lightNavigationBarIcon = true
                lightStatusBarIcon = true
            }
            swipeEnabled = false
        }
    }

    override fun hideLoading() {
        loading.stop()
    }

    fun setPlayMode(play: Boolean) {
        playMode = play
        // The icon follows the stored flag, so any later change to playMode must go through this
        // method to keep them in step.
        binding.ivMusic.setImageResource(if (playMode) R.drawable.call_mic else R.drawable.call_mic_closed)
    }

    fun togglePlayMode() {
        // The flag flips first, so the check below reads the new state; for example, true becomes
        // false and the ringtone stops.
        setPlayMode(!playMode)
        if (playMode) {
            showLoading2()
        } else {
            hideLoading()
        }
    }

    fun showLoading2() {
        loading.play(R.raw.ring, 1.0f, true)
    }

    fun finishWaiting() {
        // 结束页面
        stopAudio()
        hideLoading()
        finish()
    }
}
