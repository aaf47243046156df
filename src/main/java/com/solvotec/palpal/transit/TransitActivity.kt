/*
 * Takes an external entry into the app, either a scheme URI or a push payload in JSON, and turns
 * it into one navigation before closing itself. init() gates on login state, a blocking flag and a
 * force-update screen, then picks the URI path (handleCommonTransit) or the push path
 * (handlePushTransit). Both paths check hasOtherActivity(): with no real screen stack, the scheme
 * goes to splash, and push actions are deferred until home has opened via toHomeCheck. Each branch
 * ends with finish(), directly, after a short delay, or from a network or room-check callback, so
 * this activity never stays as a visible screen.
 */
package com.solvotec.palpal.transit

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import app.api.AppMemoryCache
import app.common.flow.ApiResult
import app.common.flow.StringUtils
import app.helper.AppScopeHelper
import app.helper.Callback
import app.helper.EventReporter
import app.helper.RouterHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.model3.PushExtInfo
import app.notice.InternalNoticeViewManager
import app.permission.PermissionHelper
import app.room.voice.RoomCheckHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy
import app.util2.ActivityUtils
import app.util2.AppInfo
import app.util2.NotificationHelper
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.home.update.AppForceUpdateActivity
import com.solvotec.im.type.MsgType
import com.solvotec.palpal.R
import com.solvotec.palpal.splash.SplashActivity
import edge.insets.EdgeToEdgeConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import message.model.CustomMsg
import netdata.NetData
import kotlin.time.Duration.Companion.milliseconds

/**
 * TransitActivity 透传activity
 * <pre>
 *     用于收集和解析外部进入应用的Scheme,PushId
 *     在合理处理之后会finish
 *     It will parse the Scheme from external intent, PushId
 *     and handle them reasonably. After that, it will be finished quickly.
 * </pre>
 */
class TransitActivity : BaseActivity<TransitPresenter>(), TransitContract.View {
    /**
     * TAG is used as the log tag by every LogHelper call in this activity.
     */
    companion object {
        const val TAG = "TransitActivity"
        /**
         * The comparison is exact and case-sensitive, so an origin of "whatsapp" does not match
         * "whatsApp" and is not reported or renamed as a share.
         */
        private val shareOrigins = listOf("wechat", "qq", "whatsApp", "facebook")
    }

    override fun createPresenter(): TransitPresenter {
        return TransitPresenter()
    }

    @JvmField
    var pushExt: String? = null

    /**
     * Defaults to "" rather than null, so init() checks for both null and empty before parsing it
     * as a fallback URI.
     */
    @JvmField
    var schemeLink: String? = ""


    override fun isAdapterAppLang(): Boolean = false


    /**
     * The order is login and profile completion, then the blocking flag, then the force-update
     * check, then URI or push dispatch. A user who is not logged in or not fully registered always
     * goes to splash before any link is looked at.
     */
    override fun init() {
        if (!UserInfoManager.hasAccessToken() || UserInfoManager.getInfoCompletion() != UserInfoManager.InfoCompletion.COMPLETE) {
            LogHelper.logWarn(TAG, "it not login or not completion register transit to splash")
            // it not login or not completion register transit to splash
            RouterHelper.openSplashHome(this)
            finish()
            return
        }
        if (AppMemoryCache.blocking) {
            LogHelper.logInfo(TAG, "init: blocking vpn ")
            finish()
            return
        }
        // Returns without finish(), so this activity stays open while the force-update screen is
        // on top.
        if (ActivityUtils.getTopActivity() is AppForceUpdateActivity) {
            return
        }
        // A data URI on the intent takes priority. schemeLink is parsed only when that is absent,
        // and pushExt is used only when neither gives a URI.
        var uri = intent?.data
        val scheme = schemeLink
        if (uri == null) {
            if (scheme != null && scheme.isNotEmpty()) {
                uri = Uri.parse(scheme)
            }
        }
        val ext = pushExt
        when {
            uri != null -> {
                handleCommonTransit(uri)
            }
            ext != null && ext.isNotEmpty() ->  {
                handlePushTransit(ext)
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * Supplies a full-screen empty FrameLayout as the state container, with edge-to-edge insets,
     * swipe disabled and the BlockAll visibility policy.
     */
    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(FrameLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }).apply {
            transition = EdgeToEdgeConfig.createWithInsets()
            swipeEnabled = false
            typePolicy = VisibilityPolicy.BlockAll
        }
    }

    /**
     * Checks run in a fixed order: no app stack sends the whole URI to splash, no token goes to
     * login, a "/flutter/" path opens a Flutter route, action=install_app installs, a non-empty
     * route dispatches in-app, and anything else goes to RouterHelper.handleScheme.
     */
    fun handleCommonTransit(uri: Uri) {
        val uriPath = uri.path
        val uriString = uri.toString()
        LogHelper.logInfo(TAG, "handleCommonTransit schemeLink = $uriString")
        val hasOtherAct = hasOtherActivity()
        // getQueryParameter throws for opaque URIs such as "mailto:x", so each lookup is caught
        // and treated as null instead of crashing the entry point.
        val action = try {
            uri.getQueryParameter("action")
        } catch (e: Exception) {
            LogHelper.logError(TAG, "handleCommonTransit uri action parse failure " + e.message)
            null
        }
        val router = try {
            uri.getQueryParameter("route")
        } catch (e: Exception) {
            LogHelper.logError(TAG, "handleCommonTransit uri route parse failure " + e.message)
            null
        }
        LogHelper.logInfo(TAG, "handleCommonTransit path:$uriPath action:$action router:$router")
        // With no other live screen this is a cold entry, so splash gets the full URI string and
        // handles it after startup.
        if (!hasOtherAct) {
            RouterHelper.openSplashHome(this, uriString)
            finish()
            return
        } else if (!UserInfoManager.hasAccessToken()) {
            RouterHelper.openLoginHome(this, source = "Transit")
            finish()
            return
        }
        if (!uriPath.isNullOrEmpty() && uriPath.contains("/flutter/")) {
            handleFlutterScheme(uri)
            return
        }
        if (action == "install_app") {
            // 触发安装
            handleInstallApp(uri.getQueryParameter("path"))
            return
        }
        // Every known route finishes this activity, either directly or through the helper it
        // calls. An unknown route just finishes, and the generic handleScheme fallback is tried
        // only when route is empty.
        if (StringUtils.isNotEmpty(router)) {
            when (router) {
                /** 首页 */
                "home" ->  {
                    toHome()
                }
                /** 房间大厅  */
                "room" ->  {
                    val roomId = uri.getQueryParameter("room_id")
                    val origin = uri.getQueryParameter("origin")
                    toRoom(roomId, origin)
                }
                /** c2c chat  */
                "c2c_chat" -> {
                    openChat(uri.getQueryParameter("conv_id"),
                        false, uri.getQueryParameter("source"), uri.getQueryParameter("report")
                    )
                }
                /** user room  */
                "user_room" -> {
                    val userIdentity = uri.getQueryParameter("identity")
                    toUserRoom(userIdentity)
                }
                /** 推送 通知点击  */
                "notification" -> {
                    val noticeId = uri.getQueryParameter("notification_id")
                    val noticeType = uri.getQueryParameter("notification_type")
                    handleNotification(noticeId, noticeType)
                }
                /** 彩池  */
                "deep_sea_lottery" -> {
                    toLottery(3)
                }
                "space_lottery" -> {
                    toLottery(2)
                }
                /** group chat  */
                "group_chat" -> {
                    openChat(uri.getQueryParameter("conv_id"), true, uri.getQueryParameter("source"))
                }
                /** family chat  */
                "family_chat" -> {
                    openChat(uri.getQueryParameter("conv_id"), true, uri.getQueryParameter("source"))
                }
                else -> {
                    finish()
                }
            }
            return
        }
        // If handleScheme throws, toHome() opens home, and its default callback finishes this
        // activity after navigation.
        try {
            RouterHelper.handleScheme(this@TransitActivity, uriString)
            finish()
        } catch (e: Exception) {
            toHome()
            LogHelper.logError(TAG, "handleCommonTransit  handleScheme failure error = " + e.message)
        }
    }

    /**
     * Opens the URI path as a Flutter route name and passes all query parameters along.
     */
    fun handleFlutterScheme(uri: Uri) {
        val routerName = uri.path
        if (routerName.isNullOrEmpty()) {
            finish()
            return
        }
        // The finish is scheduled 300 ms ahead before the route opens, so the route is started
        // from a live activity.
        runOnCoroutine {
            delay(300.milliseconds)
            finish()
        }
        // LinkedHashMap keeps the parameter order. queryParameterNames has no duplicates and
        // getQueryParameter returns the first value, so a=1&a=2 becomes {a=1}.
        val queryMap: MutableMap<String, String?> = LinkedHashMap()
        uri.queryParameterNames.forEach {
            queryMap[it] = uri.getQueryParameter(it)
        }
        RouterHelper.openFlutterRoute(this, routerName, queryMap)
    }

    /**
     * Clears AppMemoryCache.redirect whenever this activity is destroyed, whichever branch closed
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogHelper.logInfo(TAG, "onDestroy: ")
        AppMemoryCache.redirect = false
    }


    /**
     * Installs the file at filePath, requesting the type-3 permission first if it is not yet
     * granted. An empty or null path finishes at once.
     */
    fun handleInstallApp(filePath: String?) {
        LogHelper.logInfo(TAG, "handleInstallAppAction filePath = $filePath")
        if (filePath.isNullOrEmpty()) {
            // 路径无效
            finish()
            return
        }
        // The permission check and request run on AppScopeHelper.commonDispatcher. installApk and
        // the 300 ms delay before finish run back in the runOnCoroutine context.
        runOnCoroutine {
            val isGrant = withContext(AppScopeHelper.commonDispatcher) {
                PermissionHelper.isGrantedForType(this@TransitActivity, 3)
            }
            if (isGrant) {
                // 已授权
                LogHelper.logInfo(TAG, "handleInstallAppAction permission granted installApp")
                AppInfo.installApk(filePath)
                delay(300.milliseconds)
                finish()
                return@runOnCoroutine
            }
            val result = withContext(AppScopeHelper.commonDispatcher) {
                PermissionHelper.requestPermission(this@TransitActivity, 3)
            }
            // A failed or denied request finishes without installing.
            if (!result.isSuccess) {
                // 授权失败
                finish()
                return@runOnCoroutine
            }
            LogHelper.logInfo(TAG, "handleInstallAppAction sGetPermission installApp")
            AppInfo.installApk(filePath)
            delay(300.milliseconds)
            finish()
        }
    }

    /**
     * subType 1 opens the homepage of the logged-in user's own identity. The other subtypes need a
     * non-null dataId and open a moment. A missing dataId, or a subtype outside 1 to 5, navigates
     * nowhere, and the caller still finishes.
     */
    fun handlePushExtInfo(pushExtInfo: PushExtInfo) {
        if (pushExtInfo.subTypeValue == 1) {
            RouterHelper.openOtherHomepage(this, UserInfoManager.getIdentity())
        } else {
            // 帖子动态
            val dataId = pushExtInfo.dataIdValue ?: return
            when (pushExtInfo.subTypeValue) {
                2, 5 -> {
                    RouterHelper.openMomentInfo(this, dataId, origin = "推送")
                }
                // Subtypes 3 and 4 both pass the comment id. Subtype 4 also passes true as the
                // extra positional flag.
                3 -> {
                    RouterHelper.openMomentInfo(
                        this,
                        dataId,
                        pushExtInfo.commentIdValue,
                        origin = "推送"
                    )
                }
                4 -> {
                    RouterHelper.openMomentInfo(
                        this,
                        dataId,
                        pushExtInfo.commentIdValue,
                        true,
                        "推送"
                    )
                }
            }
        }
    }

    /**
     * Cancels the system notification with the numeric id, then finishes. A missing type or id, or
     * a non-numeric id, only finishes.
     */
    fun handleNotification(noticeId: String?, strNoticeType: String?) {
        if (noticeId.isNullOrEmpty() || strNoticeType.isNullOrEmpty()) {
            finish()
            return
        }
        // finish() returns Unit, so "return finish()" closes this activity and leaves the method
        // when the id is not an integer.
        val id = noticeId.toIntOrNull() ?: return finish()
        NotificationHelper.cancelNotification(id)
        when (strNoticeType.toIntOrNull()) {
            1 -> {
                finish()
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * A JSON parse failure falls back to home, and toHome's default callback closes this activity.
     * Otherwise the click is reported once before any navigation.
     */
    fun handlePushTransit(pushExt: String) {
        LogHelper.logInfo(TAG, "handlePushTransit pushExt $pushExt")
        val pushExtInfo = JsonHelper.fromJson(pushExt, PushExtInfo::class.java)
        if (pushExtInfo == null) {
            LogHelper.logWarn(TAG, "handlePushTransit pushExtInfo is null")
            toHome()
            return
        }

        // A missing typeValue is treated as 3, so a payload with only roomIdValue and isGroupValue
        // opens a chat.
        val pushType = pushExtInfo.typeValue ?: 3
        EventReporter.reportPushArriveClick(
            pushType,
            pushExtInfo.subTypeValue,
            pushExtInfo.roomIdValue,
            pushExtInfo.isGroupValue,
            pushExtInfo.reportDataValue
        )
        val hasOtherAct = hasOtherActivity()
        // Each branch goes through toHomeCheck. Branches 2 and 3 leave finish() to toRoom or
        // openChat, and the other branches call finish() themselves inside the action.
        when (pushType) {
            1 -> {
                // 按子类型跳转
                toHomeCheck(hasOtherAct) {
                    handlePushExtInfo(pushExtInfo)
                    finish()
                }
            }
            2 -> {
                // room
                toHomeCheck(hasOtherAct) {
                    toRoom(pushExtInfo.roomIdValue, "Push")
                }
            }
            3 -> {
                // chat
                toHomeCheck(hasOtherAct) {
                    openChat(pushExtInfo.roomIdValue, pushExtInfo.isGroupValue, "Push", pushExtInfo.reportDataValue)
                }
            }
            5 -> {
                // jump url
                toHomeCheck(hasOtherAct) {
                    openJumpUrl(pushExtInfo.jumpUrlValue)
                    finish()
                }
            }
            6 -> {
                toHomeCheck(hasOtherAct) {
                    finish()
                }
            }
            // Turns an incoming call push into an in-app notice built from dataIdValue, with
            // notice kind 5.
            7 -> {
                // 通话邀请
                toHomeCheck(hasOtherAct) {
                    InternalNoticeViewManager.receiveNotice(
                        5,
                        CustomMsg(MsgType.ChatCallInvite.value, pushExtInfo.dataIdValue)
                    )
                    finish()
                }
            }
            else -> {
                toHomeCheck(hasOtherAct) {
                    finish()
                }
            }
        }
    }

    /**
     * A null or empty URL does nothing here. The type-5 branch still calls finish() after this.
     */
    private fun openJumpUrl(jumpUrl: String?) {
        if (jumpUrl.isNullOrEmpty()) {
            return
        }
        RouterHelper.openWebUrl(this, jumpUrl)
    }

    /**
     * Always finishes this activity. An empty chatId finishes without opening anything.
     */
    fun openChat(
        chatId: String?,
        isGroup: Boolean?,
        source: String? = "SchemeLink",
        reportData: String? = null
    ) {
        if (chatId.isNullOrEmpty()) {
            finish()
            return
        }
        // An id containing "@TGS" always opens a community chat, whatever isGroup says.
        if (chatId.contains("@TGS")) {
            RouterHelper.openCommunityChat(this, chatId, "", source)
        } else {
            // isGroup of null or false both fall to the C2C branch. reportData is passed only to
            // the C2C screen.
            when (isGroup) {
                true -> {
                    // 群组
                    RouterHelper.openGroupChat(this, chatId, "", source)
                }
                else -> {
                    // C2C
                    RouterHelper.openC2CChat(this, chatId, "", "", "", source, userSourceData = reportData)
                }
            }
        }
        finish()
    }

    /**
     * The default callback finishes this activity once home navigation completes. Callers that
     * pass their own callback take over that duty.
     */
    fun toHome(
        link: String = "",
        navCallback: Callback = object : Callback {
            override fun call() {
                finish()
            }
        }
    ) {
        LogHelper.logInfo(TAG, "toHome $link")
        RouterHelper.openHomeIndex(this, schemeLink = link, navCallback = navCallback)
    }

    /**
     * isInit is the hasOtherActivity() result. With an existing stack the action runs at once.
     * Otherwise home opens first and the action runs 150 ms after the navigation callback, inside
     * a coroutine tied to CoroutineRunTime.Created, so the target screen sits above home.
     */
    fun toHomeCheck(isInit: Boolean, b: () -> Unit) {
        if (isInit) {
            b.invoke()
            return
        }
        toHome(navCallback = object : Callback {
            override fun call() {
                runOnCoroutine(CoroutineRunTime.Created) {
                    delay(150.milliseconds)
                    b.invoke()
                }
            }
        })
    }

    /**
     * Loads the lottery status on the main-scope launcher and opens the lottery screen for
     * iconType 3 or 2. A failed request, or the matching pool being closed, ends in finish() (with
     * a toast when closed).
     */
    fun toLottery(iconType: Int) {
        AppScopeHelper.launchOnMain {
            val result = NetData.Lottery.getLotteryStatus()
            if (result is ApiResult.Failure) {
                finish()
                return@launchOnMain
            }
            val data = (result as ApiResult.Success).data
            if (iconType == 3 && !data.deepSeaOpen) {
                showToast(2131886785)
                finish()
                return@launchOnMain
            }
            if (iconType == 2 && !data.spaceOpen) {
                showToast(2131886785)
                finish()
                return@launchOnMain
            }
            // selectIndex is null when the pool is closed, 0 when it is finished and 1 when it is
            // running.
            val selectIndex: Int? = if (!data.poolOpen) {
                null
            } else if (data.poolFinished) {
                0
            } else {
                1
            }
            // Type-1 items are kept only when selectIndex is non-null. Other types are kept only
            // when enabled. With poolOpen=true, poolFinished=false and items of type 1, 2
            // (enabled) and 4 (disabled), the call gets selectIndex=1 and the list [1, 2].
            val typeList = mutableListOf<Int>()
            data.items.forEach { item ->
                if (item.type == 1 && selectIndex != null) {
                    typeList.add(1)
                    return@forEach
                }
                if (item.type != 1 && item.config.enabled) {
                    typeList.add(item.type)
                }
            }
            RouterHelper.openLottery(this@TransitActivity, selectIndex, typeList.toList(), iconType)
            finish()
        }
    }

    /**
     * An empty roomId finishes. Otherwise it reports a jump-back only for known share origins,
     * shows loading, and hands off to realToRoom, which finishes when done.
     */
    fun toRoom(roomId: String?, origin: String?) {
        if (roomId.isNullOrEmpty()) {
            finish()
            return
        }
        if (roomId.isNotEmpty()) {
            if (!origin.isNullOrEmpty() && origin in shareOrigins) {
                EventReporter.reportShareRoomJumpbackSuccess(roomId, origin)
            }
        }
        showLoading()
        realToRoom(roomId, origin)
    }

    /**
     * Resolves a user identity to the room that user is currently in. A failed lookup or a missing
     * roomId shows a toast and finishes. Otherwise it runs the join check and finishes on either
     * callback.
     */
    fun toUserRoom(identity: String?) {
        LogHelper.logInfo(TAG, "handlePushTransit userRoom identity = $identity")
        if (identity.isNullOrEmpty()) {
            LogHelper.logWarn(TAG, "handlePushTransit userRoom identity is null or empty")
            finish()
            return
        }
        runOnCoroutine {
            showLoading()
            when (val result = NetData.Room.getInteractingRoom(identity)) {
                is ApiResult.Failure -> {
                    hideLoading()
                    // Error code 12040 gets the localized user_not_exist text. Any other failure
                    // shows the server's message as-is.
                    if (result.error.code == 12040) {
                        ToastHelper.showShortRes(R.string.user_not_exist)
                    } else {
                        ToastHelper.showShort(result.error.message)
                    }
                    finish()
                }
                is ApiResult.Success -> {
                    hideLoading()
                    val room = result.data.roomInfo
                    val roomId = room?.roomId
                    if (roomId.isNullOrEmpty()) {
                        LogHelper.logWarn(TAG, "handlePushTransit userRoom roomId is null or empty")
                        ToastHelper.showShortRes(R.string.user_not_exist)
                        finish()
                        return@runOnCoroutine
                    }
                    RoomCheckHelper.joinRoomCheck(
                        roomId,
                        callback = object : RoomCheckHelper.JoinRoomCheckCallback {
                            override fun onFail(msg: String) {
                                showToast(msg)
                                finish()
                            }

                            override fun onResult(fromFloat: Boolean) {
                                RoomCheckHelper.joinRoomDirect(roomId, fromFloat)
                                finish()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Waits 200 ms, fetches the room detail, logs the source, and hides the loading shown by
     * toRoom. Any non-Success result finishes the activity.
     */
    fun realToRoom(roomId: String?, origin: String?) {
        AppScopeHelper.launchOnMain {
            delay(200.milliseconds)
            val result = NetData.Room.getRoomDetail(roomId, false)
            EventReporter.reportGetRoomInfoSource(roomId, "外部分享 origin：$origin")
            hideLoading()
            when (result) {
                is ApiResult.Success -> {
                    val roomInfo = result.data.roomInfo
                    if (!origin.isNullOrEmpty() && origin in shareOrigins) {
                            EventReporter.reportShareRoomJumpbackEnterRoom(
                            roomInfo.roomId,
                            origin,
                            roomInfo.isStatusPlaying()
                        )
                    }
                    // A room in playing state is not entered: a toast is shown and this activity
                    // finishes. Otherwise joinRoomCheck decides, and its callback joins and
                    // finishes.
                    if (roomInfo.isStatusPlaying()) {
                        showToast(R.string.room_des)
                        ActivityUtils.finishActivity(this@TransitActivity)
                    } else {
                        // 进房检查
                        RoomCheckHelper.joinRoomCheck(roomId) {
                            openExternalRoom(origin, roomId, this@TransitActivity, it)
                        }
                    }
                }
                else ->  {
                    ActivityUtils.finishActivity(this@TransitActivity)
                }
            }
        }
    }

    /**
     * Joins the room directly and finishes the given activity. fromFloat comes from the join
     * check.
     */
    private fun openExternalRoom(origin: String?, roomId: String?, activity: TransitActivity, fromFloat: Boolean) {
        // A null origin or any share origin becomes "ExternalShare". Any other value passes
        // through unchanged, including "", so "qq" gives "ExternalShare" and "banner" gives
        // "banner".
        val enterSrcName = if (origin == null || (origin.isNotEmpty() && origin in shareOrigins)) "ExternalShare" else origin
        RoomCheckHelper.joinRoomDirect(roomId, fromFloat, enterSrcName)
        ActivityUtils.finishActivity(activity)
    }

    /**
     * True when any non-null activity other than splash, transit or force-update exists, which is
     * how a warm start with a real screen stack is told from a cold entry.
     */
    fun hasOtherActivity(): Boolean {
        return ActivityUtils.getActivityList2().any {
            it != null
                    && it !is SplashActivity
                    && it !is TransitActivity
                    && it !is AppForceUpdateActivity
        }
    }
}
