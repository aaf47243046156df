/*
 * Starts vendor push services at app startup and stores whichever device token arrives, together
 * with its platform id, in PushConfig2. init does nothing until the user-agreement flag is set; it
 * then sets up Xiaomi, Vivo, Oppo and Honor when their checks pass, and hands initAllPush to
 * PushConfig2's runOnInit. initAllPush posts an empty PushToken event, stops if push is disabled,
 * turns on Vivo and Oppo, and on the remaining ROMs fetches an HMS token in a launched block. The
 * Oppo, Honor, Vivo and HMS token callbacks each save the token with its platform id, and only
 * Vivo and HMS also post a PushToken event.
 */
package push.service

import com.therouter.inject.ServiceProvider
import app.base.BaseApplication
import app.common.flow.StringUtils
import app.event.PushToken
import app.helper.AppScopeHelper
import app.helper.PushConfig2
import app.helper.SpHelper
import app.log.EventBus
import app.log.LogHelper
import app.push.PushPlatform.HD
import app.push.PushPlatform.HUAWEI
import app.push.PushPlatform.OD
import app.push.PushPlatform.VD
import app.util2.RomInfoProvider
import app.version.callback.Initializable2
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient
import com.huawei.hms.aaid.HmsInstanceId
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.listener.IPushQueryActionListener
import com.xiaomi.channel.commonutils.logger.LoggerInterface
import com.xiaomi.mipush.sdk.Logger
import com.xiaomi.mipush.sdk.MiPushClient
import kotlinx.coroutines.CoroutineScope

/**
 * 推送自动初始化
 */
@ServiceProvider
class PushAppInitProvider : Initializable2 {

    override fun init() {
        if (!SpHelper.getAgreedUseTerm()) { // 没同意用户协议的话，推送不做任何处理
            return
        }
        LogHelper.instance.logInfo(TAG, "DEVICES ROOM INFO = ${RomInfoProvider.getRomInfo()}")
        initXiaomiPush()
        initVivoPush()
        initOppoPush()
        initHonorPush()
        // initAllPush runs through PushConfig2's runOnInit callback, so its timing depends on
        // PushConfig2 rather than on this call.
        PushConfig2.instance.runOnInit { runInit(this) }
    }

    fun runInit(pushAppInitProvider: PushAppInitProvider) {
        pushAppInitProvider.initAllPush()
    }

    fun initXiaomiPush() {
        // Xiaomi registration and SDK log routing are set up only when isRomFeatureB reports true.
        val isMiRom = RomInfoProvider.isRomFeatureB()
        LogHelper.instance.logInfo(TAG, "Push init is XiaoMi Rom = $isMiRom")
        if (isMiRom) {
            MiPushClient.registerPush(
                BaseApplication.instance,
                "YOUR_XIAOMI_APP_ID",
                "YOUR_XIAOMI_APP_KEY"
            )
            // Routes Xiaomi SDK log output into LogHelper at info level; for logged errors, only
            // the throwable's message is kept.
            Logger.setLogger(
                BaseApplication.instance,
                object : LoggerInterface {
                    override fun log(message: String?) {
                        LogHelper.instance.logInfo(TAG, "Mi Push log $message")
                    }

                    override fun setTag(tag: String?) {
                        LogHelper.instance.logInfo(TAG, "Mi Push setTag $tag")
                    }

                    override fun log(message: String?, throwable: Throwable?) {
                        LogHelper.instance.logInfo(
                            TAG,
                            "Mi Push log $message error ${throwable?.message}"
                        )
                    }
                })
        }
    }

    fun initVivoPush() {
        // Any exception from the Vivo setup is caught and logged here, so init still goes on to
        // the Oppo and Honor steps.
        try {
            // Privacy agreement is passed as true, which matches init having already returned when
            // the user had not agreed.
            val pushOnConfig: PushConfig = PushConfig.Builder()
                .agreePrivacyStatement(true).build()
            //初始化接口
            val pushClient = PushClient.getInstance(BaseApplication.instance)
            pushClient.initialize(pushOnConfig)
            LogHelper.instance.logInfo(TAG, "Push init is Vivo checkManifest ${pushClient.checkManifest()}")
            val supportVivoPush = pushClient.isSupport()
            LogHelper.instance.logInfo(TAG, "Push init is Vivo support = $supportVivoPush")
            if (supportVivoPush) {
                // Supported Vivo clients are turned off at this point. turnOnVivoPush turns them
                // back on when initAllPush runs, and that is where the regId is fetched.
                pushClient.turnOffPush {
                    onVivoTurnOffState(it)
                }
            }
        } catch (e: Exception) {
            LogHelper.instance.logError("CatchUtils", "initVivoPush failure error = ${e.message}")
        }
    }

    fun initOppoPush() {
        val supportPush = HeytapPushManager.isSupportPush(BaseApplication.instance)
        LogHelper.instance.logInfo(TAG, "Push init is Oppo support = $supportPush")
        // Unsupported devices skip both the Oppo init and the registration.
        if (!supportPush) {
            return
        }
        HeytapPushManager.init(
            BaseApplication.instance,
            true
        )
        // Only onRegister acts on its result; every other callback here just logs.
        HeytapPushManager.register(BaseApplication.instance, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", object : ICallBackResultService {
            override fun onGetPushStatus(code: Int, status: Int) {
                LogHelper.instance.logInfo(TAG, "initOppoPush onGetPushStatus code = $code msg = $status")
            }

            override fun onGetNotificationStatus(code: Int, status: Int) {
                LogHelper.instance.logInfo(TAG, "initOppoPush onGetNotificationStatus code = $code msg = $status")
            }

            override fun onRegister(responseCode: Int, registerID: String?, packageName: String?, miniPackageName: String?) {
                LogHelper.instance.logInfo(TAG, "initOppoPush onRegister code = $responseCode regId = $registerID")
                // Any non-zero code is a failure, and the stored token is left as it was; so is a
                // null id.
                if (responseCode != 0 || registerID == null) {
                    return
                }
                val pushConfig = PushConfig2.instance
                pushConfig.saveToken(registerID)
                // The token and its platform id are saved as a pair.
                pushConfig.savePushId(OD)
            }

            override fun onUnRegister(p0: Int, p1: String?, p2: String?) {
                LogHelper.instance.logInfo(TAG, "initOppoPush onUnRegister code = $p0")
            }

            override fun onSetPushTime(code: Int, msg: String?) {
                LogHelper.instance.logInfo(TAG, "initOppoPush onSetPushTime code = $code msg = $msg")
            }

            override fun onError(code: Int, msg: String?, arg2: String?, arg3: String?) {
                LogHelper.instance.logInfo(TAG, "initOppoPush onError code = $code msg = $msg")
            }
        })
    }

    fun initHonorPush() {
        LogHelper.instance.logInfo(TAG, "initHonorPush")
        val supportHonorPush = HonorPushClient.getInstance().checkSupportHonorPush(BaseApplication.instance)
        LogHelper.instance.logInfo(TAG, "initHonorPush supportHonorPush $supportHonorPush")
        if (!supportHonorPush) {
            return
        }
        // The Honor SDK init and token fetch are handed to AppScopeHelper's launch, so the token
        // is delivered later through the callback.
        AppScopeHelper.instance.launch {
            HonorPushClient.getInstance().init(BaseApplication.instance, true)
            HonorPushClient.getInstance().getPushToken(object : HonorPushCallback<String?> {
                override fun onSuccess(token: String?) {
                    LogHelper.instance.logInfo(TAG, "honor get token success token $token ")
                    // A null or empty Honor token is only logged, and nothing is stored.
                    if (!token.isNullOrEmpty()) {
                        val pushConfig = PushConfig2.instance
                        pushConfig.saveToken(token)
                        pushConfig.savePushId(HD)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    LogHelper.instance.logError(TAG, "honor get token failure code $code msg $msg")
                }
            })
        }
    }

    fun onOppoNotificationSwitch(code: Int) {
        // Code 0 is logged as success; the method takes no other action.
        LogHelper.instance.logInfo(TAG, "enableAppNotificationSwitch openSuccess ${code == 0}")
    }

    fun onVivoTurnOffState(code: Int) {
        LogHelper.instance.logInfo(TAG, "initVivoPush turnOffPush onStateChanged $code")
    }

    fun onVivoTurnOnState(code: Int) {
        // A non-zero state means turning on failed, so no regId is requested.
        if (code != 0) {
            LogHelper.instance.logError(TAG, "turnOnVivoPush open vivo push fail state = $code")
            return
        }
        val pushClient = PushClient.getInstance(BaseApplication.instance)
        pushClient.getRegId(object : IPushQueryActionListener {
            override fun onFail(code: Int?) {
                LogHelper.instance.logError(TAG, "get vivo regid failure code :$code")
            }

            override fun onSuccess(token: String?) {
                LogHelper.instance.logInfo(TAG, "Vivo push open vivo push success regId = $token")
                // A null regId is only logged, so the stored token is not overwritten.
                if (token == null) return
                val pushConfig = PushConfig2.instance
                pushConfig.saveToken(token)
                pushConfig.savePushId(VD)
                // Vivo also posts the token on the event bus, which the Oppo and Honor paths do
                // not do.
                EventBus.post(PushToken(VD, token))
            }
        })
    }

    fun initAllPush() {
        // An empty PushToken is posted first, before any check, so it goes out even when push is
        // disabled.
        EventBus.post(PushToken())
        if (PushConfig2.instance.isPushDisabled()) {
            return
        }
        // turnOnVivoPush and turnOnOppoPush each check their own support before acting.
        turnOnVivoPush()
        turnOnOppoPush()
        // If any of these five ROM checks is true the HMS token is not requested; only other ROMs
        // reach the HMS step.
        if (RomInfoProvider.isRomFeatureB() || RomInfoProvider.isRomFeatureV() || RomInfoProvider.isRomFeatureU() || RomInfoProvider.isRomFeatureA() || RomInfoProvider.isRomFeatureR()) {
            return
        }
        AppScopeHelper.instance.launch(createHmsPushTask())
    }

    /**
     * Returns the block instead of running it, so initAllPush can pass it to launch.
     */
    fun createHmsPushTask(): suspend CoroutineScope.() -> Unit = {
        try {
            val appId = "YOUR_HMS_APP_ID"
            // Exceptions from getToken are caught below and only logged, with the stack trace
            // printed.
            val serverToken =
                HmsInstanceId.getInstance(BaseApplication.instance).getToken(appId, "HCM")
            LogHelper.instance.logInfo(TAG, "getHmsPushToken = $serverToken")
            // An empty HMS token is skipped, leaving the stored token unchanged.
            if (StringUtils.isNotEmpty(serverToken)) {
                val pushConfig = PushConfig2.instance
                pushConfig.saveToken(serverToken)
                pushConfig.savePushId(HUAWEI)
                EventBus.post(PushToken(HUAWEI, serverToken))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.instance.logError(TAG, "initHmsPush getHmsPushToken failed, ${e.message}")
        }
    }

    fun turnOnVivoPush() {
        // On unsupported devices nothing is turned on, so onVivoTurnOnState never runs and no Vivo
        // regId is fetched.
        if (!PushClient.getInstance(BaseApplication.instance).isSupport()) {
            return
        }
        LogHelper.instance.logInfo(TAG, "turnOnVivoPush")
        PushClient.getInstance(BaseApplication.instance).turnOnPush {
            onVivoTurnOnState(it)
        }
    }

    fun turnOnOppoPush() {
        LogHelper.instance.logInfo(TAG, "turnOnOppoPush")
        if (!HeytapPushManager.isSupportPush(BaseApplication.instance)) {
            return
        }
        // The switch result code goes to onOppoNotificationSwitch, which only logs it.
        HeytapPushManager.enableAppNotificationSwitch {
            onOppoNotificationSwitch(it)
        }
    }

    companion object {
        const val TAG = "PushAppInitProvider"
    }
}
