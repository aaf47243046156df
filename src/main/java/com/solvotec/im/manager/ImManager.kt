package com.solvotec.im.manager

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.api.AppConfig
import app.base.BaseApplication
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.type.ImOnlineEvent
import com.solvotec.im.type.MsgType
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import app.common.flow.Result
import app.dialog.LoginExpireDialogHelper
import app.event.GroupChangeEvent
import app.event.GroupInnerDeliverDataToWebEvent
import app.helper.AppScopeHelper
import app.helper.EventReporter
import iminit.ImInitializer
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.log.EventBusUtils as EventBus
import app.log.JsonHelper
import app.log.LogHelper
import message.model.CustomMsg
import app.msglistener.MsgListenerManager
import app.msglistener.MsgManager
import app.onlinestate.OnlineStatusViewModel

object ImManager {

    const val TAG = "ImManager"

    private val timManager: V2TIMManager = V2TIMManager.getInstance()

    private val offlinePushManager = V2TIMManager.getOfflinePushManager()

    private var unreadMsgNum: Int = 0

    // The total unread count as it changes, for the home screen's message badge.
    private val unreadCount = MutableStateFlow(0)
    val unreadCountFlow: StateFlow<Int> get() = unreadCount

    // Raw login status values reported by the SDK
    fun inLogin(): Boolean =
        timManager.loginStatus == 2

    val isLogged: Boolean
        @JvmName("isLoggedNow") get() = timManager.loginStatus == 1

    /** The function form of [isLogged], as the login page calls it. */
    fun isLogged(): Boolean = isLogged

    private fun initGroupListener() {
        val listener = GroupListener()
        timManager.addGroupListener(listener)
    }

    private fun initImSdkListener() {
        val sdkListener = SdkListener()
        V2TIMManager.getInstance().addIMSDKListener(sdkListener)
    }

    private fun initNotificationChannel(context: Context) {
        try {
            val name = "Message"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // The channel id is "Message". Creating a channel with an existing id updates its name
            // and description and keeps the user's importance setting.
            val mChannel = NotificationChannel(name, "notification channel", importance)
            mChannel.description = "this is opp notification channel"
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannels(
                listOf(
                    mChannel
                )
            )
        } catch (e: Exception) {
            // Failure is only logged; SDK init continues without the channel.
            LogHelper.logError("ImManager", "initNotificationChannel failure ${e.message}")
        }
    }

    /**
     * ON_START marks the app as foreground for offline push and ON_STOP as background. Results are
     * only logged.
     */
    private val pushAppAProgressObserver: LifecycleEventObserver =
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                offlinePushManager.doForeground(object : V2TIMCallback {
                    override fun onSuccess() {
                        LogHelper.logInfo("ImManager", "offlinePushManager doForeground success ")
                    }

                    override fun onError(code: Int, reason: String?) {
                        LogHelper.logError(
                            "ImManager",
                            "offlinePushManager doForeground error code = $code reason = $reason"
                        )
                    }
                })
            } else if (event == Lifecycle.Event.ON_STOP) {
                // The count is read when ON_STOP fires, so only the latest updateUnreadMsgNum
                // value before backgrounding is sent.
                offlinePushManager.doBackground(unreadMsgNum, object : V2TIMCallback {
                    override fun onSuccess() {
                        LogHelper.logInfo("ImManager", "offlinePushManager doBackground success ")
                    }

                    override fun onError(code: Int, reason: String?) {
                        LogHelper.logError(
                            "ImManager",
                            "offlinePushManager doBackground error code = $code reason = $reason"
                        )
                    }
                })
            }
        }

    internal fun initOfflinePushListener() {
        LogHelper.logInfo("ImManager", "initOfflinePushListener")
        // Removing and re-adding makes the lifecycle replay events up to its current state, so a
        // foreground app gets doForeground again. A second observer is never registered, however
        // often push config succeeds.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(pushAppAProgressObserver)
        ProcessLifecycleOwner.get().lifecycle.addObserver(pushAppAProgressObserver)
    }

    /**
     * Call once per process: each call registers fresh SDK and group listener instances, so
     * repeats would deliver every callback twice.
     */
    fun init(application: Application) {
        V2TIMManager.getInstance().initSDK(
            application,
            AppConfig.getTencentSdkAppId(),
            V2TIMSDKConfig().apply { logLevel = 5 })
        initImSdkListener()
        ImInitializer.initialize()
        initGroupListener()
        initNotificationChannel(application)
        MsgListenerManager.initMsgListener()
    }

    /**
     * Each SDK callback resumes exactly once. Cancelling the caller does not stop the SDK login;
     * its later result is dropped.
     */
    suspend fun sLogin(loginScene: Boolean = true): Result<Nothing?> {
        return suspendCancellableCoroutine<Result<Nothing?>> { continuation ->
            val userId = UserInfoManager.getIdentity()
            val userSig = UserInfoManager.getImId()
            LogHelper.logInfo("ImManager", "sLogin userId:$userId loginScene:$loginScene userSig:*** ")
            // Only a full login scene resets the view model; a re-login keeps its state.
            if (loginScene) {
                appImVm.reset()
            }
            timManager.login(userId, userSig, object : V2TIMCallback {
                override fun onSuccess() {
                    LogHelper.logInfo("ImManager", "sLogin success userId:$userId userSig:***")
                    // Pairs with update(1, 0) in onKickedOffline and onUserSigExpired.
                    appImVm.generation.update(
                        0,
                        1
                    )
                    continuation.resume(Result.Success())
                }

                override fun onError(code: Int, msg: String?) {
                    LogHelper.logError("ImManager", "sLogin error code =$code msg = $msg ")
                    continuation.resume(Result.Failure(code, msg))
                }
            })
        }
    }


    suspend fun sLoginTempIm(
        tempUid: String,
        tempSig: String,
    ): Result<Nothing?> {
        return suspendCancellableCoroutine<Result<Nothing?>> { continuation ->
            LogHelper.logInfo("ImManager", "sLoginTempIm userId:$tempUid userSig:***")
            timManager.login(tempUid, tempSig, object : V2TIMCallback {
                override fun onSuccess() {
                    LogHelper.logInfo("ImManager", "sLoginTempIm success userId:$tempUid userSig:***")
                    appImVm.generation.update(0, 1)
                    continuation.resume(Result.Success())
                }

                override fun onError(code: Int, msg: String?) {
                    LogHelper.logError(
                        "ImManager",
                        "sLoginTempIm error code =$code msg = $msg userId:$tempUid userSig:***"
                    )
                    continuation.resume(Result.Failure(code, msg))
                }
            })
        }
    }

    fun setSelfInfo(nickname: String, avatar: String, isMale: Boolean) {
        val userFullInfo = V2TIMUserFullInfo()
        userFullInfo.nickname = nickname
        // Any non-male value maps to 2, so gender 0 is never sent.
        userFullInfo.gender = if (isMale) 1 else 2
        userFullInfo.faceUrl = avatar
        timManager.setSelfInfo(userFullInfo, object : V2TIMCallback {
            override fun onError(code: Int, msg: String?) {
                LogHelper.logError("ImManager", "setSelfInfo failure code：$code  msg：$msg")
            }

            override fun onSuccess() {
                LogHelper.logInfo("ImManager", "setSelfInfo success")
            }

        })
    }

    fun updatePushConfig(pushId: Long?, pushToken: String?) {
        LogHelper.logInfo("ImManager", "updatePushConfig pushId $pushId pushToken $pushToken")
        // A config is built only with a non-empty token and a non-null, non-zero id. For example,
        // pushId 0 with token "abc" gives null.
        val config = if (!pushToken.isNullOrEmpty() && pushId != null && pushId != 0L) {
            V2TIMOfflinePushConfig(pushId, pushToken)
        } else {
            null
        }
        offlinePushManager.setOfflinePushConfig(config, object : V2TIMCallback {

            override fun onError(code: Int, reason: String?) {
                LogHelper.logError("ImManager", "init push error code = $code reason = $reason")
            }

            override fun onSuccess() {
                // The lifecycle observer is attached only after the SDK accepts the push config.
                initOfflinePushListener()
                LogHelper.logInfo("ImManager", "init push success")
            }
        })
    }


    /**
     * Custom-data types that only signal a group change and are not forwarded as messages.
     */
    private val mGroupNoticeTypeList = listOf(
        MsgType.GroupNameChangeNotice.value,
        MsgType.GroupMemberChangeNotice.value,
        MsgType.GroupMemberRemovedNotice.value,
        MsgType.FamilyGroupApplyNotice.value,
    )


    /**
     * Created on first use from the application's ViewModel store, so every caller shares one
     * instance. BaseApplication must exist before first access.
     */
    internal val appImVm by lazy {
        ViewModelProvider(BaseApplication.getInstance()).get(OnlineStatusViewModel::class.java)
    }
    suspend fun sJoinGroup(
        groupId: String,
    ): Result<*> {
        return suspendCancellableCoroutine<Result<Nothing?>> { continuation ->
            timManager.joinGroup(groupId, "", object : V2TIMCallback {
                override fun onSuccess() {
                    LogHelper.logInfo("ImManager", "sjoin group success groupId：$groupId")
                    continuation.resume(Result.Success())
                }

                override fun onError(code: Int, reason: String?) {
                    LogHelper.logError(
                        "ImManager",
                        "sjoin group failure group id = $groupId code = $code reason  = $reason"
                    )
                    continuation.resume(Result.Failure(code, reason))
                }
            })
        }
    }

    suspend fun sQuitGroup(
        groupId: String
    ): Result<*> {
        return suspendCancellableCoroutine<Result<Nothing?>> { continuation ->
            timManager.quitGroup(groupId, object : V2TIMCallback {
                override fun onSuccess() {
                    LogHelper.logInfo("ImManager", "sQuitGroup success groupId $groupId")
                    continuation.resume(Result.Success())
                }

                override fun onError(code: Int, msg: String?) {
                    LogHelper.logError(
                        "ImManager",
                        "sQuitGroup failure groupId = $groupId code = $code msg = $msg"
                    )
                    continuation.resume(Result.Failure(code, msg))
                }
            })
        }
    }

    suspend fun sLogout(): Result<*> {
        return suspendCancellableCoroutine<Result<Nothing?>> { continuation ->
            LogHelper.logInfo("ImManager", "sLogout")
            // Local state and message listeners are cleared before the SDK logout, whether or not
            // it succeeds.
            appImVm.reset()
            MsgListenerManager.clearListeners()
            timManager.logout(object : V2TIMCallback {
                override fun onSuccess() {
                    LogHelper.logInfo("ImManager", "sLogout success")
                    continuation.resume(Result.Success())
                }

                override fun onError(code: Int, msg: String?) {
                    LogHelper.logError("ImManager", "sLogout error code:$code msg:$msg ")
                    continuation.resume(Result.Failure(code, msg))
                }
            })
        }
    }

    /**
     * Stores the count for the next ON_STOP and hands it to the home screen's badge.
     */
    fun updateUnreadMsgNum(num: Int) {
        unreadMsgNum = num
        unreadCount.value = num
    }

    private class GroupListener : V2TIMGroupListener() {
        override fun onReceiveRESTCustomData(groupID: String?, customData: ByteArray?) {
            super.onReceiveRESTCustomData(groupID, customData)
            // A null payload is ignored.
            customData ?: return
            AppScopeHelper.launch {
                // Decoded with the platform default charset, which is UTF-8 on Android.
                val strCustomData = String(customData)
                LogHelper.logInfo("ImManager", "onReceiveRESTCustomData strCustomData = $strCustomData")
                val customMsg = JsonHelper.fromJson(strCustomData, CustomMsg::class.java)
                //系统通知
                if (mGroupNoticeTypeList.contains(customMsg?.typeValue)) {
                    EventBus.post(GroupChangeEvent(groupId = groupID))
                    return@launch
                }
                //自定义通知
                if (customMsg?.typeValue == MsgType.GroupInnerDeliverDataToWeb.value) {
                    EventBus.post(
                        GroupInnerDeliverDataToWebEvent(
                            JsonHelper.toJson(customMsg.dataValue)
                        )
                    )
                    return@launch
                }
                // The range is inclusive at both ends. The raw bytes are forwarded rather than the
                // parsed message.
                if (customMsg?.typeValue in MsgType.JoinGroupTip.value..MsgType.GroupSystemMsg.value) {
                    withContext(Dispatchers.IO) {
                        MsgManager.sendGroupCustomData(customData, groupID)
                    }
                }
            }
        }

        override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
                LogHelper.logInfo(
                    "ImManager",
                    "onGroupDismissed groupID: $groupID opUserId: ${opUser?.userID}"
                )
        }

        override fun onQuitFromGroup(groupID: String?) {
                LogHelper.logInfo(
                    "ImManager",
                    "onQuitFromGroup groupID: $groupID"
                )
        }

    }

    private class SdkListener : V2TIMSDKListener() {
        override fun onConnecting() {
            LogHelper.logInfo("ImManager", "Tim Connecting")

        }

        override fun onConnectSuccess() {
            LogHelper.logInfo("ImManager", "Tim Connect Success")
        }

        override fun onConnectFailed(code: Int, error: String?) {
            LogHelper.logError("ImManager", "Tim Connect Failure error code = $code error msg = $error")
        }


        override fun onKickedOffline() {
            LogHelper.logInfo("ImManager", "onKickedOffline")
            EventReporter.reportImLogout("onKickedOffline")
            // Any open login-expire dialog is closed before the new online event is handled.
            LoginExpireDialogHelper.dismissDialog()
            appImVm.generation.update(1, 0)
            // When handle returns true the event was consumed; the warning is logged only when it
            // was not.
            if (appImVm.events.handle(ImOnlineEvent.KickOut)) {
                return
            }
            LogHelper.logWarn("ImManager", "onKickedOffline emit onlineEvent")
        }

        override fun onUserSigExpired() {
            LogHelper.logInfo("ImManager", "onUserSigExpired")
            EventReporter.reportImLogout("onUserSigExpired")
            LoginExpireDialogHelper.dismissDialog()
            appImVm.generation.update(1, 0)
            // Same flow as onKickedOffline, with the sig-expired event.
            if (appImVm.events.handle(ImOnlineEvent.UserSigExpired)) {
                return
            }
            LogHelper.logWarn("ImManager", "onUserSigExpired emit onlineEvent")
        }
    }

}

/** Moves the state from [expect] to [value] only when it holds [expect]. */
private fun <T> MutableStateFlow<T>.update(expect: T, value: T) = compareAndSet(expect, value)

/** Offers the event to the collectors; false when it could not be taken. */
private fun <T> MutableSharedFlow<T>.handle(event: T) = tryEmit(event)
