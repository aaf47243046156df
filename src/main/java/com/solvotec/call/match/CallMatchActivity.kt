/*
 * Runs the call-matching screen as the View2 side of CallMatchContract, with CallMatchPresenter
 * driving matching, exit and info refresh. init prepares TRTC and the local video view, starts the
 * looping asset audio, routes clicks and back presses, and loads match info. If autoStart is set,
 * it also starts matching right away. The presenter switches the layout between start and matching
 * states, and those calls also set CallHelper's in-matching flag, which onDestroy clears. When a
 * call connects, the screen stops the preview, detaches the call callback, hands CallInfo to
 * CallHelper, opens the call screen and finishes.
 */
package com.solvotec.call.match

import adapter.NoticeBannerAdapter
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import app.audio.AssetAudioPlayUtils
import app.call.CallHelper
import app.util2.ClickHelper
import com.solvotec.call.R
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.CallInfo
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.commonbase.utils.UserInfoManager
import app.api.AppConfig
import app.call.binding.CallMatchBinding
import app.call.binding.ItemTextBinding
import app.dialog.CommonNoticeDialogParams
import app.dialog.CustomDialog
import app.dialog.NoticeDialogUtil
import app.helper.EventReporter
import app.helper.RouterHelper
import app.image.loadImageSafe
import edge.insets.EdgeToEdgeConfig
import app.model.CallMatchInfo
import app.model.CallReceiveCardData
import app.version.callback.ConversationCallback
import app.rtc.TrtcHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy
import app.log.LogHelper
import app.log.ToastHelper
import util.getStringRes
import kotlin.random.Random

class CallMatchActivity : BaseActivity<CallMatchPresenter>(), CallMatchContract.View2 {

    companion object {
        const val TAG = "CallMatchActivity"
    }

    /**
     * Exposed as a plain field for Java callers; it is read only once, at the end of init.
     */
    @JvmField
    var autoStart = false

    val binding: CallMatchBinding by lazy(LazyThreadSafetyMode.NONE) {
        CallMatchBinding.inflate(layoutInflater)
    }

    /**
     * Despite its name, this holds the audio player: showLoading4 starts the looping asset and
     * hideLoading3 stops it.
     */
    private val loadingDialog: AssetAudioPlayUtils by lazy(LazyThreadSafetyMode.NONE) {
        AssetAudioPlayUtils(this)
    }

    /**
     * Starts as true because init begins playback; updateMusicIcon keeps this flag and the icon in
     * step.
     */
    private var playing: Boolean = true

    private fun updateMusicIcon(isPlaying: Boolean) {
        playing = isPlaying
        binding.ivMusic.setImageResource(
            if (playing) {
                2131231990
            } else {
                2131231989
            },
        )
    }

    private fun toggleMusic() {
        // The flag flips first, so playback follows the new value: after a pause it is false, and
        // one tap sets it to true and plays.
        updateMusicIcon(!playing)
        if (playing) {
            showLoading4()
        } else {
            hideLoading3()
        }
    }

    /**
     * Shared by the close button and back press. When not matching, the screen leaves directly
     * after detaching the callback and stopping preview and audio; during matching, the user is
     * asked first.
     */
    private fun onExitRequested() {
        if (!mPresenter.isMatching()) {
            mPresenter.removeCallCallback()
            resetAndHide()
            finish()
        } else {
            showExitDialog()
        }
    }

    /**
     * The local binding shadows the activity binding and belongs to the bottom reward dialog,
     * which is filled with the card count and day values.
     */
    fun showReward(data: CallReceiveCardData) {
        val binding = ItemTextBinding.inflate(
            layoutInflater
        )

        val dialog = CustomDialog.Builder(this, binding.root)
            .gravity(Gravity.BOTTOM)
            .fullWidth(true)
            .adaptNavigationBar(false)
            .animation(2131951913)
            .create()
        dialog.show()
        binding.textFour.text = String.format(
            getStringRes(2131886369),
            data.getNum(),
        )
        binding.textTwo.text = String.format(
            getStringRes(2131886367),
            data.getDay(),
        )
        binding.textThree.setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun hideLoading3() {
        loadingDialog.stop()
    }

    /**
     * The value gets an "s" suffix, so 12 is shown as "12s" inside the formatted resource string.
     */
    override fun updateCountdown(second: Int) {
        binding.text4.text =
            String.format(getStringRes(2131886392), "${second}s")
    }

    override fun onFinishMatch() {
        LogHelper.logInfo(TAG, "finishMatch")
        finish()
    }

    /**
     * The click is reported even when matching is refused. Matching is blocked while the
     * conversation service reports selected or enabled; a null service lets it proceed.
     */
    fun onStartMatch() {
        EventReporter.reportCallMatchStartClick()
        // 通话类内部通知正在显示时，不开启匹配
        if (mInternalNoticeService?.isSelected() == true ||
            mInternalNoticeService?.isEnabled() == true
        ) {
            LogHelper.logInfo(TAG, "startMatch: calling type internal notice is showing")
            showToast(2131886453)
            return
        }
        mPresenter.startMatching()
    }

    override fun onStopMatch() {
        TrtcHelper.stopLocalPreview()
    }

    override fun showMatchingState() {
        binding.llMatching.visibility = View.VISIBLE
        binding.llStartMatch.visibility = View.GONE
        CallHelper.setInMatching(true)
    }

    override fun onCallConnected(  callInfo: CallInfo) {
        LogHelper.logInfo(TAG, "toCall")
        // Runs once the activity is resumed. Preview and callback are torn down before
        // CallHelper.initCall and the call route, and finish comes last.
        runOnCoroutine(CoroutineRunTime.Resumed) {
            onStopMatch()
            mPresenter.removeCallCallback()
            CallHelper.initCall(callInfo)
            RouterHelper.openCallCore(this@CallMatchActivity, callInfo)
            finish()
        }
    }

    override fun showStartState() {
        binding.llMatching.visibility = View.GONE
        binding.llStartMatch.visibility = View.VISIBLE
        CallHelper.setInMatching(false)
    }

    override fun createPresenter(): CallMatchPresenter = CallMatchPresenter()

    /**
     * Loading, empty and swipe are off. The two inset placeholders take the edge-to-edge padding,
     * with light status and navigation icons.
     */
    override fun initUiConfig(): LoadConfig = StateViewConfig().apply {
        rootView = binding.root
        loadingEnabled = false
        emptyEnabled = false
        transition = EdgeToEdgeConfig.create(binding.insetPlace1, binding.insetPlace2).apply {
                lightNavigationBarIcon = true
                lightStatusBarIcon = true
            }
        typePolicy = VisibilityPolicy.BlockOnly(
                setOf(11, 7),
            )
        swipeEnabled = false
    }

    /**
     * Resolved lazily through RouterHelper and may be null; onStartMatch uses safe calls on it.
     */
    val mInternalNoticeService: ConversationCallback? by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(ConversationCallback::class.java)
    }

    override fun init() {
        // Keeps the screen on while this activity is shown. The call state is reset before TRTC
        // and the presenter are set up.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventReporter.reportCallMatchPageShow()
        CallHelper.resetCall()
        // These views dispatch to viewClick; the start row uses its own handler instead.
        addClick(
            binding.ivClose,
            binding.slCancelMatch,
            binding.tvBuyMatchTimes,
            binding.ivMusic,
            binding.ivExplain,
            binding.tvBeautySetting,
        )
        // Taps within 1000 ms of a handled one are ignored, so a double tap cannot start matching
        // twice.
        ClickHelper.singleClick(binding.row3, 1000L) {
            onStartMatch()
        }
        binding.ivAvatar.loadImageSafe(
            UserInfoManager.getAvatar(),
            cornSize = 50f,
        )
        // TRTC is initialised before the presenter and before the video view is created and added
        // to contentFrame.
        TrtcHelper.callInit()
        mPresenter.init()
        binding.contentFrame.addView(TrtcHelper.createVideoView())
        showLoading4()
        // Back presses go through the same exit path as the close button.
        onBackPressedDispatcher.addCallback {
            onExitRequested()
        }
        mPresenter.loadMatchInfo()
        ToastHelper.showShort(getStringRes(2131886416))
        binding.ivEarth.loadImageSafe(2131231987)
        // Runs after loadMatchInfo has been requested, so auto-start does not wait for the info to
        // load.
        if (autoStart) {
            mPresenter.startMatching()
        }
    }

    fun showBanner(list: List<String>) {
        // The banner is set up only once: later match-info refreshes keep the first list.
        if (binding.banner.adapter != null) return
        binding.banner
            .addBannerLifecycleObserver(this)
            .setAdapter(NoticeBannerAdapter(list))
    }

    override fun showMatchInfo(matchInfo: CallMatchInfo) {
        binding.text5.text =
            String.format(getStringRes(2131886391), matchInfo.userNum)
        binding.text7.text =
            String.format(getStringRes(2131886389), matchInfo.cardNum)
        showBanner(matchInfo.noticeBanners)
        // The avatar animation is hidden when the user list is empty but still receives the data.
        binding.containerAvatarAnim.visibility =
            if (matchInfo.userList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.containerAvatarAnim.setAvatarData(matchInfo.userList)
    }

    override fun supportRTL(): Boolean = true

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.sl_cancel_match -> {
                // Cancel skips the confirmation dialog; it only reports the end and tells the
                // presenter to exit.
                onExitConfirmed()
            }

            R.id.iv_close -> {
                onExitRequested()
            }

            R.id.tv_buy_match_times -> {
                RouterHelper.openWebCategory(this, 0, 1)
            }

            R.id.iv_music -> {
                toggleMusic()
            }

            // This branch matches on the binding's view id; the others use R.id constants.
            binding.ivExplain.id -> {
                RouterHelper.openWebPage(this, AppConfig.getQuickMatchStandardUrl())
            }

            R.id.tv_beauty_setting -> BeautySettingDialog.newInstance().show(supportFragmentManager, "BeautySettingDialog")
        }
    }

    private fun showLoading4() {
        loadingDialog.play(2131820544, 1f, true)
    }

    private fun resetAndHide() {
        onStopMatch()
        hideLoading3()
    }

    fun showExitDialog() {
        val noticeDialogUtil = NoticeDialogUtil(this)

        // The shown wait is a random whole number from 15 to 25 seconds, since the upper bound of
        // nextInt is exclusive.
        val contentText = String.format(
            getStringRes(2131886393),
            "${Random.nextInt(15, 26)}s",
        )
        val positiveText = getStringRes(2131886602)
        val negativeText = getStringRes(2131886731)

        noticeDialogUtil.createDialog(
            CommonNoticeDialogParams(
                content = contentText,
                positiveText = positiveText,
                negativeText = negativeText,
                onPositiveClick = {
                    noticeDialogUtil.dismiss()
                },
                onNegativeClick = {
                    LogHelper.logInfo("showExitMatchConfirmDialog", "exitMatch")
                    EventReporter.reportCallMatchEnd(false, mPresenter.getElapsedSeconds())
                    mPresenter.onExitMatch()
                    mPresenter.removeCallCallback()
                    resetAndHide()
                    finish()
                },
            ),
        )
        noticeDialogUtil.show()
    }

    /**
     * Unlike the dialog's exit path, this neither removes the call callback nor finishes the
     * activity itself.
     */
    fun onExitConfirmed() {
        EventReporter.reportCallMatchEnd(false, mPresenter.getElapsedSeconds())
        mPresenter.onExitMatch()
    }

    override fun onDestroy() {
        // The flag is cleared even if the presenter never called showStartState.
        CallHelper.setInMatching(false)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops the audio and shows the off icon; onResume does not restart it, so the
        // user must toggle it back on.
        updateMusicIcon(false)
        hideLoading3()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.refreshInfo()
    }

    override fun onRewardReceived(data: CallReceiveCardData) {
        showReward(data)
        // Refreshing after the reward dialog lets the shown counts reflect the new card.
        mPresenter.refreshInfo()
    }

    override fun openUrl(url: String?) {
        // A null URL is ignored.
        if (url == null) return
        RouterHelper.openWebUrl(this, url)
    }
}
