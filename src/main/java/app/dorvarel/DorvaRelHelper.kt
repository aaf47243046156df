/*
 * Keeps one floating mini-view of the current room alive after the user leaves the room screen,
 * and tears it down again. showFloat builds a DorvaRelView and places it either as a WindowManager
 * overlay, when permission type 4 is granted, or inside an activity's layout through
 * FloatViewHelper. It then starts a DorvaRelPresenter, which reports back through this object's
 * DorvaRelCallback overrides. Shared private fields hold the state: floatShowing gates most entry
 * points, useWindowFloat records the live placement mode, and micSwitchState mirrors the mic flag
 * last sent to DorvaRelFgService. Activity and process lifecycle observers are registered once;
 * they re-place the view, close it when a room screen resumes, and refresh the foreground service
 * on pause.
 */
package app.dorvarel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.base.BaseApplication
import app.binding5.TwoTextImageBinding
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.dialog.PopupDialog
import app.helper.ActivityLifecycleAdapter
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getColor
import app.log.getString
import app.permission.PermissionHelper
import app.room.RoomMosaicMsg
import app.room.video.RoomHelper
import app.rtc.RtcHelper
import app.rtc.RoomCoreListener
import app.state.AppStateHelper
import app.util2.ActivityUtils
import app.util2.AppInfo
import app.util2.ClickHelper
import app.util2.ServiceUtils
import com.solvotec.commonbase.base.activity.BaseKtActivity
import com.solvotec.commonbase.dao.local.RoomBehaviorReportInfo
import com.solvotec.commonbase.dao.resp.RedPacketRainDetail
import com.solvotec.commonbase.dao.resp.RoomData
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.room.R
import com.solvotec.room.core.RoomActivity
import com.solvotec.room.create.CreateRoomActivity
import com.solvotec.room.float_.DorvaRelFgService
import com.solvotec.room.float_.DorvaRelPresenter
import com.solvotec.room.rain.RedPacketRainDialog
import com.solvotec.room.weight.DorvaRelView
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * As an object it is the single owner of all float state in the process, and it passes itself as
 * the callback to each presenter it creates.
 */
object DorvaRelHelper : DorvaRelCallback {

    private const val TAG = "DorvaRelHelper"

    /**
     * 小窗视频类
     */
    private var floatView: DorvaRelView? = null
    /**
     * Built on first overlay use and reused afterwards. Because gravity is BOTTOM|END, x and y are
     * offsets from the bottom-end corner, taken from the view's margins.
     */
    private var floatLayoutParams: WindowManager.LayoutParams? = null

    /**
     * 小窗视频过度抛出类
     */
    private var presenter: DorvaRelPresenter? = null

    /**
     * 麦改变的状态值
     */
    private var micSwitchState: Boolean? = null

    /**
     * 是否将视频互动列表合并到语音互动列表
     */
    private var listMergeEnabled = false

    /**
     * 是否在显示小窗
     */
    private var floatShowing: Boolean = false

    /**
     * True while the view is added to WindowManager as an overlay, false while it lives in an
     * activity layout. removeWindowFloat acts only when this is true.
     */
    private var useWindowFloat: Boolean = false

    /**
     * Saved from showFloat's RoomData so toCurrentRoom can rebuild RoomData. closeFloat clears it,
     * and toCurrentRoom treats null or empty as unusable.
     */
    private var selfRoomToken: String? = null

    /**
     * Lazy, so the system service is fetched on first use only. If it is null, the safe calls in
     * addView and removeViewImmediate skip the overlay work.
     */
    private val windowManager: WindowManager? by lazy { createWindowManager() }

    /**
     * Set only after a successful showFloat; both register methods return early once it is true,
     * so each observer is added at most once.
     */
    private var inited = false

    /**
     * These three fields and startTime are set together in showFloat and cleared together in
     * reportFloatBehavior, so each show produces at most one stay report.
     */
    private var reportSource: String? = null
    private var startTime: Long? = null
    private var behaviorReportInfo: RoomBehaviorReportInfo? = null

    fun showFloat(roomData: RoomData, source: String?, behaviorReportInfo: RoomBehaviorReportInfo?) {
        LogHelper.logInfo(
            TAG,
            "showFloat roomId ${roomData.roomInfo.roomId} source $source behaviorReportInfo $behaviorReportInfo"
        )
        // Clearing the mic state makes the next startFgServiceCheck start the service whatever
        // flag it computes.
        micSwitchState = null
        AppScopeHelper.launchOnMain {
            // The floatShowing check runs after the 300 ms delay, so it sees any float placed
            // during that time and does not build a second view.
            delay(300.milliseconds)
            if (floatShowing) {
                return@launchOnMain
            }
            // Reset so that updateFloatLayout, called inside initFloatView, can take its overlay
            // branch when permission type 4 is granted.
            useWindowFloat = false
            // Captured once per show; mergeInteractList reads it on every later showRoom.
            listMergeEnabled = RoomHelper.isDefaultChannel
            floatShowing = initFloatView(roomData.roomInfo)
            // Session fields, the presenter and the observers are set up only when initFloatView
            // reports that the view was placed.
            if (floatShowing) {
                selfRoomToken = roomData.roomToken
                reportSource = source
                this@DorvaRelHelper.behaviorReportInfo = behaviorReportInfo
                startTime = TimeFormatHelper.getServerTimeMillis()
                // The fields above are assigned first, so any callback the presenter makes already
                // sees the token, the source and the report info.
                createPresenter(roomData.roomInfo)
                registerActivityObserver()
                registerLifecycleObserver()
                // Set after the two register calls, so on the first show they still run; on later
                // shows they return at once.
                inited = true
            }
        }
    }

    /**
     * With the default arguments, closeFloat also calls RoomHelper.leaveRoom with finishRoom
     * false.
     */
    fun closeFloatByOuter(toCurrentRoom: Boolean = false, finishRoom: Boolean = false) {
        LogHelper.logInfo(TAG, "closeFloatByOuter toCurrentRoom $toCurrentRoom")
        closeFloat(toCurrentRoom, finishRoom)
    }

    /**
     * Room update from the presenter. Lists are merged first so the screen-sharing flags are set
     * on the final lists. Example: with screenSharingUserId "7", a member whose identityValue is
     * "7" gets true and every other member gets false.
     */
    override fun showRoom(roomInfo: RoomInfo) {
        mergeInteractList(roomInfo)
        roomInfo.videoInteractList?.forEach {
            it.isScreenSharing = it.identityValue == roomInfo.screenSharingUserId
        }
        roomInfo.voiceInteractList?.forEach {
            it.isScreenSharing = it.identityValue == roomInfo.screenSharingUserId
        }
        RoomHelper.refreshRoomInfo(roomInfo, true, behaviorReportInfo)
        // An empty or null pkId clears any PK info held by RoomHelper.
        if (roomInfo.pkId.isNullOrEmpty()) {
            RoomHelper.refreshPkInfo(null)
        }
        floatView?.refreshRoomInfo(roomInfo)
        // reportFloatBehavior clears startTime, so only the first update for which isStatusPlaying
        // is true sends a stay report.
        if (roomInfo.isStatusPlaying()) {
            reportFloatBehavior()
        }
        // Runs on every update, so a change in the user's mic eligibility restarts the foreground
        // service with the new flag.
        startFgServiceCheck()
    }

    /**
     * 合并时把视频互动成员放到语音互动列表前面
     */
    private fun mergeInteractList(roomInfo: RoomInfo) {
        if (!listMergeEnabled) {
            return
        }
        val videoList = roomInfo.videoInteractList ?: emptyList()
        val voiceList = roomInfo.voiceInteractList?.toMutableList() ?: ArrayList()
        voiceList.addAll(0, videoList)
        roomInfo.videoInteractList = emptyList()
        roomInfo.voiceInteractList = voiceList
    }

    override fun dismissWithReason(reason: String?) {
        // closeFloat(false) also leaves the room, so the dialog below is shown after the room is
        // gone.
        ToastHelper.showShort(reason)
        closeFloat(false)
        val curActivity = ActivityUtils.getTopActivity()
        // With no live top activity, only the toast is shown.
        if (!ActivityUtils.isActivityAlive(curActivity)) {
            return
        }
        val dialogBinding = TwoTextImageBinding.inflate(LayoutInflater.from(BaseApplication.getInstance()))
        // A null or empty reason falls back to the room_have_been_offline string.
        dialogBinding.subtitleView.text = if (reason.isNullOrEmpty()) {
            getString(R.string.room_have_been_offline)
        } else {
            reason
        }
        val dialog = PopupDialog.Builder(curActivity, dialogBinding.root).create()
        dialogBinding.titleView.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun hideFloat() {
        // The float stays in place; this only shows a cancelable network_error_hint dialog over
        // the top activity, and only if that activity is alive.
        val curActivity = ActivityUtils.getTopActivity()
        if (!ActivityUtils.isActivityAlive(curActivity)) {
            return
        }
        val dialogBinding = TwoTextImageBinding.inflate(LayoutInflater.from(BaseApplication.getInstance()))
        dialogBinding.subtitleView.text = getString(R.string.network_error_hint)
        val dialog = PopupDialog.Builder(curActivity, dialogBinding.root)
            .setCancelable(true).create()
        dialogBinding.titleView.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Does nothing when no float is showing, so a repeated call returns early.
     */
    override fun closeFloat(toCurrentRoom: Boolean, finishRoom: Boolean) {
        LogHelper.logInfo(TAG, "closeFloat")
        if (!floatShowing) {
            LogHelper.logInfo(TAG, "closeFloat failure float not showing")
            return
        }
        // The room id is read before teardown because the final leaveRoom call needs it.
        val roomId = RoomHelper.getCurrentRoomInfo()?.roomId
        selfRoomToken = null
        detachPresenter()
        // Detaching from the activity layout and removing the overlay are both attempted, which
        // covers either placement mode; destroyVideo runs after the view is off screen.
        floatView?.let { floatV ->
            FloatViewHelper.detachFloatView(floatV)
            removeWindowFloat()
            floatV.destroyVideo(toCurrentRoom)
        }
        floatView = null
        floatShowing = false
        // The service is stopped and the stay time reported before any leave, and
        // reportFloatBehavior clears the report fields.
        stopFgService()
        reportFloatBehavior()
        if (toCurrentRoom) {
            // When returning to the room, RoomHelper.leaveRoom is skipped because the caller goes
            // on to open that room.
            return
        }
        RoomHelper.leaveRoom(roomId, finishRoom)
    }

    override fun mosaicTargetVideo(mosaicMsg: RoomMosaicMsg) {
        // The end time is stored in RtcHelper before the mosaic is applied to the view.
        RtcHelper.refreshMosaicEndTime(mosaicMsg.uidValue, mosaicMsg.endTimeValue)
        floatView?.applyMosaic(mosaicMsg)
    }

    override fun showReadPacketRainDialog(redPaketRainDetail: RedPacketRainDetail) {
        LogHelper.logInfo(
            TAG,
            "showReadPacketRainDialog float AppPaused ${AppStateHelper.isAppPaused()} mFloatShowing $floatShowing"
        )
        // The red packet rain screen opens only while the app is not paused and a float is
        // showing; otherwise the event is only logged.
        if (!AppStateHelper.isAppPaused() && floatShowing) {
            RouterHelper.openRedPacketRain(ActivityUtils.getTopActivity(), redPaketRainDetail)
        }
    }

    fun onFgServiceDestroy() {
        LogHelper.logInfo(TAG, "onFgServiceDestroy fgServiceMicEnable $micSwitchState")
        // Cleared so the next startFgServiceCheck treats the service state as unknown and starts
        // it again.
        micSwitchState = null
    }

    /**
     * Ignored when no float is showing. Types 0 and 2 call muteAudio(true) and setLocalMute(true).
     * Types 1 and 3 unmute audio, and unmute the local side only when isInteractionStatusThree is
     * true and the user is not mike-banned. Any other value does nothing.
     */
    fun handleMicAction(type: Int) {
        if (!isShowing()) {
            return
        }
        when (type) {
            0, 2 -> {
                RtcHelper.muteAudio(true)
                RtcHelper.setLocalMute(true)
            }

            1, 3 -> {
                RtcHelper.muteAudio(false)
                if (RoomHelper.getCurrentRoomInfo()?.user?.isInteractionStatusThree() == true) {
                    if (RoomHelper.getCurrentRoomInfo()?.user?.isMikeBanned() == true) {
                        return
                    }
                    RtcHelper.setLocalMute(false)
                }
            }
        }
    }

    /**
     * Returns true when the view was placed. Note that floatView is assigned before placement is
     * known.
     */
    private fun initFloatView(roomInfo: RoomInfo): Boolean {
        LogHelper.logInfo(TAG, "initFloatView roomId ${roomInfo.roomId}")
        val context = BaseApplication.getInstance()
        val view = DorvaRelView(context)
        floatView = view

        // The close icon's touch area is enlarged by 20.
        ClickHelper.expandClickArea(view.ivClose, 20)
        view.ivClose.setOnClickListener {
            EventReporter.reportFloatCloseClick()
            LogHelper.logInfo(TAG, "click close room")
            // Closing is refused while the top activity is RedPacketRainDialog.
            if (ActivityUtils.getTopActivity() is RedPacketRainDialog) {
                LogHelper.logInfo(TAG, "is red packet raining can not to close room")
                return@setOnClickListener
            }
            handleCloseFloat()
        }
        view.setOnClickListener {
            LogHelper.logInfo(TAG, "click float to current room")
            EventReporter.reportFloatClick()
            toCurrentRoom()
        }
        updateFloatLayout()

        // useWindowFloat is true here only if updateFloatLayout has just added the overlay, so
        // this branch is the overlay path.
        if (useWindowFloat && PermissionHelper.isGrantedForType(
                BaseApplication.getInstance(),
                4
            )
        ) {
            LogHelper.logInfo(TAG, "initFloatView by float window")
            view.initRoomInfo(roomInfo)
            registerMosaicCallback()
            view.refreshRoomInfo(roomInfo)
            return true
        }

        LogHelper.logInfo(TAG, "initFloatView by activity view")
        // Activity path: the first BaseKtActivity in the list that is either a RoomActivity or
        // alive is used. Attaching waits until the activity reaches Resumed, but true is returned
        // at once.
        for (activity in ActivityUtils.getActivityList()) {
            if (activity is RoomActivity || ActivityUtils.isActivityAlive(activity)) {
                if (activity is BaseKtActivity) {
                    activity.runOnCoroutine(CoroutineRunTime.Resumed) {
                        LogHelper.logInfo(TAG, "initFloatView by activity view " + activity.localClassName)
                        FloatViewHelper.attachFloatView(activity, view)
                        view.initRoomInfo(roomInfo)
                        registerMosaicCallback()
                        view.refreshRoomInfo(roomInfo)
                    }
                    return true
                }
            }
        }

        LogHelper.logInfo(TAG, "initFloatView top activity not alive stop room float service")
        // No suitable activity was found, so showFloat leaves its session state unset.
        return false
    }

    /**
     * Chooses the placement mode. If the view is not yet an overlay and permission type 4 is
     * granted, it becomes one. Otherwise any overlay is removed and bottom-end FrameLayout params
     * with the view's margins are applied. A null attachedLayoutParams marks activity mode, which
     * attachTo and ActivityObserver test.
     */
    private fun updateFloatLayout() {
        val view = floatView ?: return
        if (!useWindowFloat && PermissionHelper.isGrantedForType(
                BaseApplication.getInstance(),
                4
            )
        ) {
            val params = createWindowLayoutParams()
            // Non-null attachedLayoutParams marks overlay mode for attachTo and ActivityObserver.
            view.attachedLayoutParams = params
            useWindowFloat = true
        } else {
            if (useWindowFloat) {
                removeWindowFloat()
            }
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.END or Gravity.BOTTOM
            params.marginEnd = view.floatMarginEnd
            params.bottomMargin = view.floatMarginBottom
            view.layoutParams = params
            useWindowFloat = false
            view.attachedLayoutParams = null
        }
    }

    /**
     * Only acts in overlay mode. WindowManager throws if the view is not attached, so errors are
     * caught and logged instead of propagating.
     */
    private fun removeWindowFloat() {
        LogHelper.logInfo(TAG, "removeWindowFloat  useWindowFloatNow $useWindowFloat")
        if (floatView == null) return
        if (!useWindowFloat) return
        try {
            windowManager?.removeViewImmediate(floatView!!)
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.logError(TAG, "removeWindowFloat error = ${e.message}")
        }
    }

    private fun createWindowLayoutParams(): WindowManager.LayoutParams? {
        val floatV = floatView ?: return null
        // The view is taken out of any activity layout first, because a view can have only one
        // parent before addView.
        FloatViewHelper.detachFloatView(floatV)
        // The params are built only once; later calls reuse them with their original offsets.
        if (floatLayoutParams == null) {
            floatLayoutParams = WindowManager.LayoutParams()
            floatLayoutParams!!.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            // NOT_FOCUSABLE and NOT_TOUCH_MODAL let key input and touches outside the view reach
            // the windows beneath.
            floatLayoutParams!!.flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            floatLayoutParams!!.width = WindowManager.LayoutParams.WRAP_CONTENT
            floatLayoutParams!!.height = WindowManager.LayoutParams.WRAP_CONTENT
            floatLayoutParams!!.format = PixelFormat.TRANSLUCENT
            floatLayoutParams!!.gravity = Gravity.BOTTOM or Gravity.END
            floatLayoutParams!!.x = floatV.floatMarginEnd
            floatLayoutParams!!.y = floatV.floatMarginBottom
        }
        removeWindowFloat()
        windowManager?.addView(floatView, floatLayoutParams)
        return floatLayoutParams
    }

    private fun createWindowManager(): WindowManager? {
        val context = BaseApplication.getInstance()
        val windowService = context.getSystemService(Context.WINDOW_SERVICE)
        // Returns null when the service is not a WindowManager.
        if (windowService is WindowManager) {
            return windowService
        }
        return null
    }

    /**
     * Decides how the close icon ends the session. A null room, a true isStatusPlaying, or no live
     * AppCompatActivity leads to leaving without a dialog. Otherwise the choice depends on the
     * enabled member count and on the user's role and online state, and each branch either leaves
     * at once or shows a confirm dialog.
     */
    private fun handleCloseFloat() {
        val roomInfo = RoomHelper.getCurrentRoomInfo()
        if (roomInfo == null || roomInfo.isStatusPlaying()) {
            leaveRoom()
            LogHelper.logInfo(TAG, "handleCloseFloatAction  roomInfo is null or room is finished")
            return
        }
        val topActivity = ActivityUtils.getTopActivity()
        if (!ActivityUtils.isActivityAlive(topActivity) || topActivity !is AppCompatActivity) {
            LogHelper.logInfo(TAG, "handleCloseFloatAction topActivity not alive")
            leaveRoom()
            return
        }
        // Single enabled member: if containsOwner is true, the user gets an end-living dialog; if
        // the owner is online, a leave confirm; otherwise the user leaves directly.
        if (roomInfo.countEnabledMembers() == 1) {
            LogHelper.logInfo(TAG, "handleCloseFloatAction closeFloat interactNum = 1")
            if (roomInfo.containsOwner()) {
                LogHelper.logInfo(
                    TAG,
                    "handleCloseFloatAction closeFloat interactNum = 1 self in interact list"
                )
                val dialogUtil = NoticeDialogUtil(topActivity)
                val noticeDialog = dialogUtil.createDialog(
                    CommonNoticeDialogParams(
                        title = getString(R.string.live_dialog_close_title),
                        content = getString(R.string.live_dialog_close),
                        cancelAble = true,
                        positiveText = getString(R.string.end_living),
                        negativeText = getString(R.string.keep_live),
                        specificPositiveTextColor = getColor(R.color.button_main_color),
                        onPositiveClick = {
                            finishRoomForInteract(roomInfo)
                        }
                    )
                )
                noticeDialog.show()
                return
            }
            if (roomInfo.isOwnerOnline()) {
                LogHelper.logInfo(
                    TAG,
                    "handleCloseFloatAction closeFloat interactNum = 1 self in interact"
                )
                val dialogUtil = NoticeDialogUtil(topActivity)
                val noticeDialog = dialogUtil.createDialog(
                    CommonNoticeDialogParams(
                        content = getString(R.string.close_room_and_room_will_be_closed_for_you),
                        cancelAble = true,
                        positiveText = getString(R.string.room_interact_leave),
                        negativeText = getString(R.string.keep_interact),
                        specificPositiveTextColor = getColor(R.color.button_main_color),
                        onPositiveClick = {
                            leaveRoomOnConfirm()
                        }
                    )
                )
                noticeDialog.show()
                return
            }
            LogHelper.logInfo(
                TAG,
                "handleCloseFloatAction closeFloat interactNum = 1 self not in interact list and not in interact"
            )
            leaveRoom()
            return
        }

        LogHelper.logInfo(TAG, "handleCloseFloatAction closeFloat interactNum > 1")
        // With several members, a user who is neither in the list nor online leaves without being
        // asked.
        if (!roomInfo.containsOwner() && !roomInfo.isOwnerOnline()) {
            LogHelper.logInfo(
                TAG,
                "handleCloseFloatAction closeFloat interactNum > 1 self not in interact list and not in interact"
            )
            leaveRoom()
            return
        }

        if (roomInfo.isUserRoomOwner()) {
            LogHelper.logInfo(
                TAG,
                "handleCloseFloatAction closeFloat interactNum > 1 self is owner"
            )

            // The room owner chooses between ending the room, through finishRoomForContainer, and
            // finishRoomOrLeave, which may refuse with a toast instead of leaving. The text is
            // formatted with SpHelper.getRoomAliveTimeLackOwner().
            val dialogUtil = NoticeDialogUtil(topActivity)
            val noticeDialog = dialogUtil.createDialog(
                CommonNoticeDialogParams(
                    title = getString(R.string.live_dialog_title),
                    content = String.format(
                        getString(R.string.live_dialog_alive_time_lack_owner),
                        SpHelper.getRoomAliveTimeLackOwner()
                    ),
                    cancelAble = true,
                    positiveText = getString(R.string.end_living),
                    negativeText = getString(R.string.end_living2),
                    specificPositiveTextColor = getColor(R.color.button_main_color),
                    onPositiveClick = {
                        finishRoomForContainer(roomInfo)
                    },
                    onNegativeClick = {
                        finishRoomOrLeave(roomInfo)
                    }
                )
            )
            noticeDialog.show()

        } else if (roomInfo.hasActiveUser() && !roomInfo.hasActiveParticipant()) {
            // Active user with no active participant: positive ends the room; negative leaves
            // unless the user has mysterious access.
            LogHelper.logInfo(
                TAG,
                "handleCloseFloatAction closeFloat self is host and not container other Host"
            )
            val dialogUtil = NoticeDialogUtil(topActivity)
            val noticeDialog = dialogUtil.createDialog(
                CommonNoticeDialogParams(
                    title = getString(R.string.room_exit_windows_alarm_title1),
                    content = getString(R.string.room_exit_windows_alarm_content1),
                    cancelAble = true,
                    positiveText = getString(R.string.end_living),
                    negativeText = getString(R.string.end_living2),
                    specificPositiveTextColor = getColor(R.color.button_main_color),
                    onPositiveClick = {
                        finishRoomForHost(roomInfo)
                    },
                    onNegativeClick = {
                        leaveRoomForHost(roomInfo)
                    }
                )
            )
            noticeDialog.show()
        } else if (roomInfo.hasActiveUser() && roomInfo.hasActiveParticipant()) {
            // Active user with an active participant: the leave confirm calls
            // leaveRoomForContainer; choosing keep_interact does nothing.
            LogHelper.logInfo(
                TAG,
                "handleCloseFloatAction closeFloat self is host and container other Host"
            )
            val dialogUtil = NoticeDialogUtil(topActivity)
            val noticeDialog = dialogUtil.createDialog(
                CommonNoticeDialogParams(
                    content = getString(R.string.close_room_and_room_will_be_closed_for_you),
                    cancelAble = true,
                    positiveText = getString(R.string.room_interact_leave),
                    negativeText = getString(R.string.keep_interact),
                    specificPositiveTextColor = getColor(R.color.button_main_color),
                    onPositiveClick = {
                        leaveRoomForContainer()
                    }
                )
            )
            noticeDialog.show()
        } else if (roomInfo.isOwnerOnline()) {
            // The user is online but none of the earlier cases matched; confirming leaves the
            // room.
            LogHelper.logInfo(TAG, "handleCloseFloatAction closeFloat self in interact")
            val dialogUtil = NoticeDialogUtil(topActivity)
            val noticeDialog = dialogUtil.createDialog(
                CommonNoticeDialogParams(
                    content = getString(R.string.close_room_and_room_will_be_closed_for_you),
                    cancelAble = true,
                    positiveText = getString(R.string.room_interact_leave),
                    negativeText = getString(R.string.keep_interact),
                    specificPositiveTextColor = getColor(R.color.button_main_color),
                    onPositiveClick = {
                        leaveRoomForInteract()
                    }
                )
            )
            noticeDialog.show()
        } else {
            // Fallback: leave without a dialog.
            LogHelper.logInfo(TAG, "handleCloseFloatAction closeFloat container other Host")
            leaveRoom()
        }
    }

    private fun leaveRoom() {
        LogHelper.logInfo(TAG, "leaveRoom")
        // presenter.leave must run before closeFloat, because closeFloat detaches the presenter
        // and sets it to null.
        presenter?.leave()
        closeFloat(false)
    }

    fun toFloatRoom() {
        LogHelper.logInfo(TAG, "toFloatRoom floatShowing $floatShowing")
        if (!isShowing()) {
            return
        }
        toCurrentRoom()
    }

    /**
     * Reopens the full room screen from the float. Missing data closes the float without leaving.
     * A foreground app navigates at once; a background app first brings the top activity forward
     * and then navigates from its coroutine.
     */
    private fun toCurrentRoom() {
        LogHelper.logInfo(TAG, "toCurrentRoom")
        val activity = ActivityUtils.getTopActivity()
        if (activity is RedPacketRainDialog) {
            LogHelper.logInfo(TAG, "is red packet raining can not to current room")
            return
        }
        val roomInfo = RoomHelper.getCurrentRoomInfo()
        // A uid of 0 is treated as no user and ends in the bail-out below.
        val selfUid = roomInfo?.user?.uid ?: 0
        val selfToken = selfRoomToken

        if (selfUid == 0 || roomInfo == null || selfToken.isNullOrEmpty() || activity == null || !ActivityUtils.isActivityAlive(
                activity
            )
        ) {
            LogHelper.logInfo(
                TAG,
                "clearFloat uid $selfUid == 0 || roomInfo == null || selfRoomToken.isNullOrEmpty() || topActivity == null || ! ActivityHelper.isActivityAlive(topActivity)"
            )
            // Passing true skips RoomHelper.leaveRoom, so only the float is removed.
            closeFloat(true)
            return
        }
        val roomData = RoomData(roomInfo, selfToken, selfUid)
        // Copied before closeFloat, because closeFloat calls reportFloatBehavior, which sets
        // reportSource and behaviorReportInfo to null.
        val src = reportSource
        val info = behaviorReportInfo

        if (AppInfo.isAppForeground()) {
            LogHelper.logInfo(TAG, "AppUtils.isAppForeground()")
            closeFloat(true)
            // When isStatusPlaying is true, the finished screen opens instead of the room.
            if (roomData.roomInfo.isStatusPlaying()) {
                RouterHelper.openRoomFinished(activity, roomData.roomInfo.roomId)
                return
            }
            RouterHelper.openRoomCore(activity, roomData, fromFloat = true, source = src, reportInfo = info)
            return
        }

        // SINGLE_TOP with CLEAR_TOP brings the existing top activity back to the front instead of
        // stacking a new copy.
        val intent = Intent(activity, activity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)

        if (activity is BaseKtActivity) {
            // The close and navigation are deferred to the activity's coroutine, after it has been
            // brought forward.
            activity.runOnCoroutine {
                closeFloat(true)
                if (roomData.roomInfo.isStatusPlaying()) {
                    RouterHelper.openRoomFinished(activity, roomData.roomInfo.roomId)
                    return@runOnCoroutine
                }
                RouterHelper.openRoomCore(activity, roomData, fromFloat = true, source = src, reportInfo = info)
            }
        } else {
            // For other activity types the float stays open and no navigation happens.
            LogHelper.logInfo(TAG, "top Activity is not BaseKtActivity")
        }
    }

    private inline fun finishRoomForInteract(roomInfo: RoomInfo) {
        finishRoomById(roomInfo.roomId)
    }

    private inline fun finishRoomForHost(roomInfo: RoomInfo) {
        finishRoomById(roomInfo.roomId)
    }

    private inline fun leaveRoomForContainer() {
        leaveRoom()
    }

    private inline fun leaveRoomForHost(roomInfo: RoomInfo) {
        // Users with mysterious access get the error_202001 toast and stay in the room.
        if (roomInfo.user?.hasMysteriousAccess() == true) {
            ToastHelper.showShort(getString(R.string.error_202001))
        } else {
            leaveRoom()
        }
    }

    private inline fun finishRoomForContainer(roomInfo: RoomInfo) {
        finishRoomById(roomInfo.roomId)
    }

    private inline fun leaveRoomForInteract() {
        leaveRoom()
    }

    private inline fun leaveRoomOnConfirm() {
        leaveRoom()
    }

    private inline fun finishRoomOrLeave(roomInfo: RoomInfo) {
        // play equal to 4 shows the error_200009 toast, mysterious access shows error_202001, and
        // only otherwise does the user leave.
        if (roomInfo.play == 4) {
            ToastHelper.showShort(getString(R.string.error_200009))
        } else if (roomInfo.user?.hasMysteriousAccess() == true) {
            ToastHelper.showShort(getString(R.string.error_202001))
        } else {
            leaveRoom()
        }
    }

    /**
     * Opens the finished screen with true, and maps a null id to an empty string. With no live top
     * activity it leaves instead, so the close action still ends the session.
     */
    private fun finishRoomById(roomId: String?) {
        val topActivity = ActivityUtils.getTopActivity()
        if (!ActivityUtils.isActivityAlive(topActivity)) {
            LogHelper.logInfo(TAG, "toFinish failure topActivity is not alive")
            leaveRoom()
            return
        }
        RouterHelper.openRoomFinished(topActivity, roomId.orEmpty(), true)
    }

    private fun detachPresenter() {
        // onDetach runs before the reference is dropped, so the old presenter stops calling back.
        presenter?.onDetach()
        presenter = null
    }

    /** Puts the floating room view on [activity] when a room floats in activity mode. */
    fun attachTo(activity: Activity) {
        // Only in activity mode; an overlay view must not also be attached to an activity layout.
        if (isShowing() && floatView?.attachedLayoutParams == null) {
            FloatViewHelper.attachFloatView(activity, floatView)
        }
    }

    private fun registerActivityObserver() {
        if (inited) {
            return
        }
        BaseApplication.getInstance().registerActivityLifecycleCallbacks(ActivityObserver())
    }

    /**
     * Process-wide activity callbacks that only act while a float is showing.
     */
    class ActivityObserver : ActivityLifecycleAdapter() {

        override fun onActivityResumed(activity: Activity) {
            if (!isShowing()) {
                return
            }
            // Resuming a create-room or room screen closes the float and leaves the current room
            // through closeFloat(false).
            if (activity is CreateRoomActivity || activity is RoomActivity) {
                closeFloat(false)
                return
            }

            // In activity mode, a BaseKtActivity whose acConfig has emptyEnabled true gets the
            // view attached, deferred to its Resumed run time with a 50L argument.
            if (activity is BaseKtActivity
                && activity.acConfig?.emptyEnabled == true
                && floatView?.attachedLayoutParams == null
            ) {
                activity.runOnCoroutine(CoroutineRunTime.Resumed, 50L) {
                    FloatViewHelper.attachFloatView(activity, floatView)
                }
            }
        }
    }

    private fun registerLifecycleObserver() {
        if (inited) {
            return
        }
        // ProcessLifecycleOwner reports app-wide ON_RESUME and ON_PAUSE rather than events from
        // single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { source, event ->
            onLifecycleEvent(source, event)
        })
    }

    private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        LogHelper.logInfo(TAG, "LifecycleEventObserver source: $source, event: $event")
        if (!isShowing()) {
            return
        }
        // When the app pauses, the foreground service is checked and started if needed while the
        // float is showing.
        if (event == Lifecycle.Event.ON_PAUSE) {
            startFgServiceCheck()
        }
        // When the app resumes in activity mode, updateFloatLayout runs and can switch to overlay
        // mode if permission type 4 has since been granted.
        if (event == Lifecycle.Event.ON_RESUME && !useWindowFloat) {
            updateFloatLayout()
        }
    }

    /**
     * Any previous presenter is detached before the new one is attached to this callback and
     * initialised.
     */
    private fun createPresenter(roomInfo: RoomInfo) {
        presenter?.onDetach()
        presenter = DorvaRelPresenter(roomInfo)
        presenter?.onAttach(this)
        presenter?.init()
    }

    private fun registerMosaicCallback() {
        // Replaces RtcHelper's listener; it is called once each time initFloatView places the
        // view.
        RtcHelper.setListener(MosaicCallback())
    }

    class MosaicCallback : RoomCoreListener {
        override fun onUidUpdate(uid: Int) {
            var initUid = uid
            // A uid of 0 is replaced by the current user's uid, or stays 0 if there is none.
            if (initUid == 0) {
                initUid = RoomHelper.getCurrentRoomInfo()?.user?.uid ?: 0
            }
            RtcHelper.noticeVideoFrameCompleted(initUid)
            floatView?.postFirstVideoFrame(initUid)
        }

        override fun onSpeakingChanged(uid: Int, speaking: Boolean) {
            // Only speaking starts are forwarded to the presenter; stops are ignored.
            if (speaking) {
                presenter?.onSpeaking(uid)
            }
        }
    }

    private fun startFgServiceCheck() {
        // Does nothing below API 28 or when there is no current room.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        val roomInfo = RoomHelper.getCurrentRoomInfo() ?: return
        // Example: isInteractionStatusThree true and not mike-banned gives true; a ban gives
        // false.
        val newMicSwitch = (roomInfo.user?.isInteractionStatusThree() == true
                && roomInfo.user?.isMikeBanned() != true)
        val oldMicSwitch = micSwitchState
        LogHelper.logInfo(
            TAG,
            "startFgServiceCheck  oldMicSwitch: $oldMicSwitch newMicSwitch $newMicSwitch"
        )
        val dorvaRelFgServiceRunning =
            ServiceUtils.isServiceRunning(DorvaRelFgService::class.java)

        // The service restarts when the state is unknown, when the flag changed, or when the
        // service is not running. Example: old true, new false gives a restart with arg_mic false;
        // old false, new false with the service running does nothing.
        if (oldMicSwitch == null || oldMicSwitch != newMicSwitch || !dorvaRelFgServiceRunning) {
            LogHelper.logInfo(
                TAG,
                "startFgServiceCheck serviceRunning: $dorvaRelFgServiceRunning oldMicSwitch: $oldMicSwitch newMicSwitch $newMicSwitch"
            )
            val serviceIntent = Intent(BaseApplication.getInstance(), DorvaRelFgService::class.java)
            serviceIntent.putExtra("arg_mic", newMicSwitch)
            ServiceUtils.startService(serviceIntent)
            micSwitchState = newMicSwitch
        }
    }

    /**
     * Three cases: with no recorded state, nothing happens; with a state but no running service,
     * the state is only cleared; with both, the service is stopped and the state cleared.
     */
    private fun stopFgService() {
        val dorvaRelFgServiceRunning =
            ServiceUtils.isServiceRunning(DorvaRelFgService::class.java)
        LogHelper.logInfo(
            TAG,
            "stopFgService fgServiceMicEnable $micSwitchState dorvaRelFgServiceRunning $dorvaRelFgServiceRunning"
        )
        if (micSwitchState != null && !dorvaRelFgServiceRunning) {
            micSwitchState = null
            return
        }
        if (micSwitchState == null) return
        ServiceUtils.stopServiceByClass(DorvaRelFgService::class.java)
        micSwitchState = null
    }

    fun isShowing(): Boolean {
        return floatShowing
    }

    /**
     * True from a service start in startFgServiceCheck until stopFgService or onFgServiceDestroy
     * clears the state.
     */
    fun hasMicSwitchState(): Boolean {
        return micSwitchState != null
    }

    /**
     * Sends one stay event per show. The stay time is the difference between two
     * getServerTimeMillis readings: a start of 1,000,000 and a now of 1,045,000 give 45,000.
     * Nothing is sent without a start time or a current room, but the fields are cleared whenever
     * a start time existed.
     */
    private fun reportFloatBehavior() {
        val staySec = startTime ?: return
        val roomInfo = RoomHelper.getCurrentRoomInfo()
        if (roomInfo != null) {
            val stayTime =
                (TimeFormatHelper.getServerTimeMillis() - staySec)
            EventReporter.reportDorvaRelStay(
                source = behaviorReportInfo?.exposureId,
                roomId = roomInfo.roomId,
                src = reportSource,
                stayTime = stayTime,
                info = behaviorReportInfo?.reportInfo,
                position = behaviorReportInfo?.pos
            )
        }
        startTime = null
        reportSource = null
        behaviorReportInfo = null
    }
}
