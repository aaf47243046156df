/*
 * Routes official IM system messages by their type value to handlers that refresh cached user,
 * balance, relation or noble data, post events, or open dialogs and pages. Every message is first
 * forwarded to the call helper, whatever its type. Types listed in customMsgTypeMap become in-app
 * notices and skip any further routing. initMsgListener registers the listener, replays pending
 * messages through the full routing, and replays stored history through the notice mapping only.
 * The balance, IM and call services come from RouterHelper once, on first use, and may be null, so
 * callers reach them through safe calls.
 */
package app.home.im

import android.app.Activity
import app.api.AppMemoryCache
import app.common.flow.ApiResult
import app.config2.ChatCallHelper
import app.config3.RoomActionListener
import app.dialog.LoginExpireDialogHelper
import app.event.RefreshRoomListEvent
import app.event.ServiceNoticeH5Event
import app.event.VipChargeSuccessEvent
import app.event.YeeCoinBalanceChangeEvent
import app.helper.AppScopeHelper
import app.helper.ClientNetDiagnosisHelper
import app.helper.DownloadCallback
import app.helper.EventReporter
import app.helper.NobleUpgradeHelper
import app.helper.RouterHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.helper.withMainContext
import app.im.NewMessageListener
import app.log.EventBus
import app.log.JsonHelper
import app.log.LogHelper
import app.log.UploadLogHelper
import app.relation.RelationCache
import app.model2.FreeGreetChanceMsgInfo
import app.model3.NetDiagnosisMsgInfo
import app.msglistener.MsgListenerManager
import app.msglistener.MsgManager
import app.msglistener.SendMsgListener
import app.notice.InternalNoticeViewManager
import app.provider.TranslateAdServiceProvider
import app.report.ReportTracker
import app.util2.ActivityUtils
import vpn.VpnBlockHelper
import com.solvotec.commonbase.base.activity.BaseKtActivity
import com.solvotec.commonbase.dao.resp.NobleUpgradePrizeData
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.manager.ImManager
import com.solvotec.im.type.MsgType
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withContext
import message.model.CustomMsg
import net.NetData

object UserImManage {

    private const val TAG = "UserImManage"

    // ---- 内部 delegated 服务定位器 ------------------------------------------------

    private val balanceProvider by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved on the first call to getBalanceManager, and a null result is cached like any
        // other. LazyThreadSafetyMode.NONE adds no locking, so a first access racing from two
        // threads may resolve the service twice.
        resolveBalanceService()
    }

    private val imServiceProvider by lazy(LazyThreadSafetyMode.NONE) {
        resolveImService()
    }

    private val callMatchProvider by lazy(LazyThreadSafetyMode.NONE) {
        resolveCallMatchService()
    }

    // ---- 内部消息监听器类 --------------------------------------------------

    private class MsgListener : NewMessageListener {
        /**
         * Hands every incoming official message to the same routing that initMsgListener uses for
         * pending messages.
         */
        override fun onNewMsg(msg: CustomMsg) {
            handleOfficialMsg(msg)
        }
    }

    /**
     * Holds the activity captured before the download starts, so the dialog opens on that activity
     * even if another one is on top when onSuccess runs.
     */
    private class UpgradeResCallback(
        private val activity: Activity?,
        private val data: NobleUpgradePrizeData
    ) : DownloadCallback {
        override fun onSuccess(path: String) {
            // An empty path means there is no usable resource, so no dialog is shown.
            if (path.isEmpty()) return
            LogHelper.logInfo(TAG, "getUpgradeResSuccess: will show noble upgrade dialog activity")
            RouterHelper.openNobleUpgradeDialog(activity, path, data)
        }
    }

    // ---- 全局实例 -----------------------------------------------------------------

    private val msgListener = MsgListener()
    /**
     * Kept as a single instance so initMsgListener can remove it and add it again without
     * registering it twice.
     */
    private val sendFailListener = object : SendMsgListener {
        override fun onSendError(code: Int, reason: String?, targetId: String, msgID: String, elemType: Int) {
            EventReporter.reportSendMsgFailure(code, reason, targetId, msgID, elemType)
        }
    }

    /**
     * Maps a message type value to the notice code that InternalNoticeViewManager receives. For
     * example, a ChatCallInvite message becomes notice 5. Lookup is by key, so the codes need not
     * follow the entry order.
     */
    private val customMsgTypeMap = mapOf(
        MsgType.RoomCreateNotice.value to 1,
        MsgType.LoveRoomOpenNotice.value to 2,
        MsgType.CommonActivityNotice.value to 3,
        MsgType.H5TopNotice.value to 4,
        MsgType.ChatCallInvite.value to 5,
        MsgType.NotAnswerCausedByCallEnded.value to 8,
        MsgType.CallReceive.value to 6,
        MsgType.CallTargetCancel.value to 9,
        MsgType.InternalMsgNotice.value to 7,
        MsgType.InviteJoinGameNotice.value to 10,
        MsgType.RoomRecommendNotice.value to 11
    )

    /** 触发 YeeCoin 余额刷新 */
    fun refreshYeeCoinBalance() {
        EventBus.post(YeeCoinBalanceChangeEvent())
        // The event is posted even when no balance service resolves. The refresh call is skipped
        // in that case.
        getBalanceManager()?.refreshBalance()
    }

    /** 刷新贵族荣耀信息 */
    fun refreshNobleHonorIncreaseInfo() {
        AppScopeHelper.launchOnMain {
            // Only a success result changes the cache. Any other result is dropped silently.
            when (val info = NetData.WalletApi.getPropGiftUseStatus(UserInfoManager.getIdentity())) {
                is ApiResult.Success -> {
                    AppMemoryCache.setLoading(true)
                    AppMemoryCache.setNobleHonorIncrease(info.data)
                }

                else -> {}
            }
        }
    }

    /** 刷新当前用户信息 */
    fun refreshUserInfo() {
        AppScopeHelper.launchOnMain {
            doRefreshUserInfo()
        }
    }

    /** 处理 LoginExpired 类型消息 */
    fun handleLoginExpired(customMsg: CustomMsg) {
        // dataValue is serialized to JSON and its "message" field is read. An empty value stops
        // here, with no report, dialog or notice clearing.
        val message = JsonHelper.getString2(JsonHelper.toJson(customMsg.dataValue), "message")
        if (message.isEmpty()) return
        EventReporter.reportImLogout("forceKickOut")
        LoginExpireDialogHelper.show(message)
        // Pending in-app notices are cleared after the expiry dialog is requested.
        InternalNoticeViewManager.clearAndDismissNotice()
    }

    /** 显示贵族升级弹窗 */
    fun showNobleUpgradeDialog(nobleUpgradePrizeData: NobleUpgradePrizeData, currentLevel: Int) {
        // The top activity is captured now and may be null. UpgradeResCallback uses it later, once
        // the resource download finishes.
        val activity = ActivityUtils.getTopActivity()
        LogHelper.logInfo(TAG, "showNobleUpgradeDialog: will get noble upgrade res")
        NobleUpgradeHelper.getNobleUpgradeRes(currentLevel, UpgradeResCallback(activity, nobleUpgradePrizeData))
    }

    /** 显示实名认证弹窗 */
    fun showRealNameAuthDialog() {
        // Only the first BaseKtActivity in the list gets the request, and the break prevents a
        // second dialog.
        for (activity in ActivityUtils.getActivityList2()) {
            if (activity is BaseKtActivity) {
                activity.runOnCoroutine(CoroutineRunTime.Resumed) {
                    RouterHelper.openRealNameAuth(activity)
                }
                break
            }
        }
    }

    /** 更新关系数据 */
    fun updateRelationData() {
        AppScopeHelper.launchOnMain {
            // A success result replaces the relation cache with the new list. Failures leave the
            // cache unchanged.
            when (val result = NetData.Relationship.getSimpleList()) {
                is ApiResult.Success -> RelationCache.updateRelations(result.data.relations)
                else -> {}
            }
        }
    }

    /** 拉取当前用户信息并同步到 IM */
    private suspend fun doRefreshUserInfo() {
        // Suspends on the network call. refreshUserInfo and handleNobleLevelChange share it, and
        // the latter awaits it before comparing levels.
        when (val result = NetData.User.getUserInfo(UserInfoManager.getIdentity())) {
            is ApiResult.Success -> {
                val userInfo = result.data.user
                UserInfoManager.putUserInfo(userInfo)
                // Copies the nickname, avatar URL and gender into the IM layer's own profile so it
                // matches the stored user info.
                ImManager.setSelfInfo(userInfo.nickName, userInfo.headUrl, userInfo.isMale)

                // onPrepare runs only after a successful fetch, and only when a balance service
                // resolved.
                getBalanceManager()?.onPrepare()
            }

            else -> {}
        }
    }

    /** 转发官方消息到语音匹配管理器 */
    fun forwardOfficialMsgToCallMatch(customMsg: CustomMsg) {
        // Exceptions are caught here, so a failure in the call helper cannot stop
        // handleOfficialMsg from routing the message.
        try {
            app.call.CallHelper.handleOfficialMsg(customMsg.typeValue, customMsg.dataValue)
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "forwardOfficialMsgToCallMatch failure error = " + e.message)
        }
    }

    /** 定位余额服务 */
    fun getBalanceManager() = balanceProvider

    /** 定位语音匹配服务 */
    fun getCallMatchManager() = callMatchProvider

    /** 定位 IM 翻译广告服务 */
    fun getImService() = imServiceProvider

    /** 免费打招呼次数变更弹窗处理 */
    fun handleFreeGreetChangeDialog(customMsg: CustomMsg) {
        // 消息时间距服务器时间超过 10 秒不再处理
        val duration = TimeFormatHelper.getServerTimeSeconds() - customMsg.timestamp
        // The timestamp is treated as seconds. Example: server time 1000 and timestamp 985 give 15
        // s, which is over 10 s, so the message is dropped. A timestamp of 995 gives 5 s and is
        // processed. A timestamp ahead of server time gives a negative age and is also processed.
        if (duration.toDuration(DurationUnit.SECONDS) > 10.seconds) {
            LogHelper.logWarn(TAG, "handleFreeGreetChangeDialog: skip this msg cause duration [$duration] > 10.seconds")
            return
        }
        // Parsing runs in a background launch. Only the notifier update switches to the main
        // context.
        AppScopeHelper.launch {
            val data = customMsg.dataValue
            val freeGreetChanceMsgInfo = JsonHelper.fromJson(JsonHelper.toJson(data), FreeGreetChanceMsgInfo::class.java)
            if (freeGreetChanceMsgInfo == null) {
                LogHelper.logWarn(TAG, "handleFreeGreetChangeDialog: data [$data] convert failure")
                return@launch
            }
            withMainContext {
                // If either the service or its notifier is null, the count is not updated.
                getImService()?.getAdNotifier()?.update(freeGreetChanceMsgInfo.basicRemaining)
            }
        }
    }

    /** 映射自定义消息到最新通知 */
    fun dispatchMappedMsg(customMsg: CustomMsg): Boolean {
        // Returns true when the type produced a notice, which tells handleOfficialMsg to stop
        // routing.
        val noticeType = customMsgTypeMap[customMsg.typeValue]
        return if (noticeType != null) {
            InternalNoticeViewManager.receiveNotice(noticeType, customMsg)
            true
        } else {
            false
        }
    }

    /** 处理 MsgType.GreetLimitChargeVipGuide 消息 */
    fun handleGreetLimitChargeVipGuide(customMsg: CustomMsg) {
        // Stores the raw JSON, replacing whatever value was saved before.
        SpHelper.setGreetLimitChargeVipGuide(JsonHelper.toJson(customMsg.dataValue))
    }

    /** 处理 MsgType.NetDiagnosis 消息 */
    fun handleNetDiagnosis(customMsg: CustomMsg) {
        AppScopeHelper.launchOnMain {
            val netDiagnosisMsgInfo =
                withContext(AppScopeHelper.commonDispatcher) {
                    JsonHelper.fromJson(
                        JsonHelper.toJson(customMsg.dataValue),
                        NetDiagnosisMsgInfo::class.java
                    )
                }
            val urlList = netDiagnosisMsgInfo?.urls
            // Covers both a failed parse and a missing or empty url list.
            if (urlList.isNullOrEmpty()) {
                LogHelper.logWarn(TAG, "handleNetDiagnosis url is null")
                return@launchOnMain
            }
            // URLs are diagnosed one after another, in list order.
            urlList.forEach { url ->
                ClientNetDiagnosisHelper.diagnoseUrl(url)
            }
        }
    }

    /** 贵族等级变动 */
    fun handleNobleLevelChange(customMsg: CustomMsg) {
        AppScopeHelper.launchOnMain {
            val nobleUpgradePrizeData =
                withContext(AppScopeHelper.commonDispatcher) {
                    JsonHelper.fromJson(JsonHelper.toJson(customMsg.dataValue), NobleUpgradePrizeData::class.java)
                }

            // A parse failure ends the handler without logging.
            if (nobleUpgradePrizeData == null) return@launchOnMain

            val currentLevel = nobleUpgradePrizeData.presentRanking
            val lastLevel = nobleUpgradePrizeData.lastRanking
            // Both rankings are needed for the comparison, so a missing one stops the handler
            // before user info is refreshed.
            if (currentLevel == null || lastLevel == null) {
                LogHelper.logError(TAG, "handleNobleLevelUp error currentLevel = $currentLevel, lastLevel = $lastLevel")
                return@launchOnMain
            }

            // User info is refreshed for every valid level change, including a downgrade, before
            // the levels are compared.
            doRefreshUserInfo()

            // currentLevel <= lastLevel, 降级或者无变动不处理
            if (currentLevel <= lastLevel) {
                LogHelper.logInfo(TAG, "currentLevel <= lastLevel currentLevel = $currentLevel, lastLevel = $lastLevel")
                return@launchOnMain
            }

            // currentLevel selects which upgrade resource is fetched.
            showNobleUpgradeDialog(nobleUpgradePrizeData, currentLevel)
        }
    }

    /** 处理官方系统消息 */
    fun handleOfficialMsg(customMsg: CustomMsg) {
        LogHelper.logInfo(TAG, "handleOfficialMsg type:${customMsg.typeValue} time:${customMsg.timestamp} data:${customMsg.dataValue}")
        // Runs before and outside the try block, for every message, including those that
        // dispatchMappedMsg consumes.
        forwardOfficialMsgToCallMatch(customMsg)
        try {
            if (dispatchMappedMsg(customMsg)) {
                return
            }
            val type = customMsg.typeValue
            // Types that match no branch are ignored.
            when (type) {
                MsgType.UploadLog.value -> {
                    UploadLogHelper.uploadLog()
                }

                MsgType.RefreshV2RoomList.value -> {
                    EventBus.post(RefreshRoomListEvent())
                }

                MsgType.LoginExpired.value -> {
                    handleLoginExpired(customMsg)
                }

                MsgType.UpdateSelfUserInfo.value -> {
                    refreshUserInfo()
                }

                MsgType.NobleLevelChange.value -> {
                    handleNobleLevelChange(customMsg)
                }

                MsgType.RelationChange.value -> {
                    updateRelationData()
                }

                MsgType.YeeCoinBalanceChange.value -> {
                    refreshYeeCoinBalance()
                }

                MsgType.RealNameAuth.value -> {
                    showRealNameAuthDialog()
                }

                MsgType.NobleHonorIncreaseUseless.value -> {
                    refreshNobleHonorIncreaseInfo()
                }

                MsgType.NetDiagnosis.value -> {
                  handleNetDiagnosis(customMsg)
                }

                MsgType.NoticeToH5.value -> {
                    EventBus.post(ServiceNoticeH5Event(JsonHelper.toJson(customMsg.dataValue)))
                }

                MsgType.VpnBlocked.value -> {
                    VpnBlockHelper.showBlockPage()
                }

                MsgType.GreetLimitChargeVipGuide.value -> {
                    handleGreetLimitChargeVipGuide(customMsg)
                }

                MsgType.VipChargeSuccess.value -> {
                    handleVipChargeSuccess()
                }

                MsgType.FreeGreetChanceDialog.value -> {
                    handleFreeGreetChangeDialog(customMsg)
                }
            }
        } catch (e: Exception) {
            LogHelper.logError(TAG, "handleOfficialMsg msg error = ${e.message}")
        }
    }

    /** VIP 充值成功回调 */
    fun handleVipChargeSuccess() {
        EventBus.post(VipChargeSuccessEvent())
        // The event is posted first. The ad refresh is skipped if the service or its holder is
        // null.
        getImService()?.getAdHolder()?.refresh()
    }

    /** 初始化消息监听器 */
    fun initMsgListener() {
        LogHelper.logInfo(TAG, "initMsgListener")
        // Captured once, so the pending and history loads below use the same user even if the
        // identity changes while the coroutine runs.
        val userIdentity = UserInfoManager.getIdentity()

        AppScopeHelper.launchOnMain {
            MsgListenerManager.addOfficialMsgListener(msgListener)

            // 官方通知与即时消息
            val msgArrayList =
                withContext(AppScopeHelper.commonDispatcher) {
                    MsgListenerManager.getPendingMsgsByUser(userIdentity)
                }

            // Removing first keeps a single registration when initMsgListener runs more than once.
            MsgListenerManager.removeSendListener(sendFailListener)
            MsgListenerManager.addSendListener(sendFailListener)

            LogHelper.logInfo(TAG, "initMsgListener cacheNewTimMsgList size = ${msgArrayList.size}")
            // Pending messages get the full routing on the main thread, so their side effects run.
            msgArrayList.forEach { msg:CustomMsg ->
                handleOfficialMsg(msg)
            }

            val historyMessageArrayList = withContext(AppScopeHelper.commonDispatcher) {
                MsgManager.loadOfficialNoticeHistory(userIdentity)
            }

            // History messages only rebuild notices, and the Boolean result is ignored. Actions
            // such as log upload or dialogs are not replayed.
            historyMessageArrayList.forEach { msg:CustomMsg ->
                dispatchMappedMsg(msg)
            }
            // Reported once both the pending and history loads have finished.
            ReportTracker.report("7777", false)
        }
    }

    // =============================================================================
    // 内部函数区
    // =============================================================================

    private fun resolveBalanceService(): RoomActionListener? {
        // The nullable return type reaches callers through getBalanceManager.
        return RouterHelper.getService(RoomActionListener::class.java)
    }

    private fun resolveImService(): TranslateAdServiceProvider? {
        return RouterHelper.getService(TranslateAdServiceProvider::class.java)
    }

    private fun resolveCallMatchService(): ChatCallHelper? {
        return RouterHelper.getService(ChatCallHelper::class.java)
    }
}
