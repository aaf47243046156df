/*
 * Refreshes the engine's login code when its alarm fires. It logs in again with the global user's
 * name and avatar. In onLoginResult it stores the new code, passes it to updateCode, saves the
 * heartbeat interval and schedules the next refresh 30 seconds before expiry. Other failures
 * schedule a retry 10 seconds out, except the region-restricted result 7000014, which schedules
 * nothing. Each attempt reports its elapsed time and the raw error.
 */
package im.zego.minigameengine.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.zego.minigameengine.IZegoCommonCallback;
import im.zego.minigameengine.ZegoGameUserInfo;
import im.zego.minigameengine.common.CommonUtils;
import im.zego.minigameengine.common.CustomLogger;
import im.zego.minigameengine.common.GlobalState;
import im.zego.minigameengine.common.HashUtils;
import im.zego.minigameengine.common.ReporterUtil;
import im.zego.minigameengine.protocol.ProtocolHandler;
import im.zego.minigameengine.protocol.ServerProtocol;

public final class UpdateCodeAlarmReceiver extends BroadcastReceiver {

    public final ZegoMiniGameEngineImpl engine;

    public UpdateCodeAlarmReceiver(final ZegoMiniGameEngineImpl engine) {
        this.engine = engine;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[onReceive][updateCodeAlarmReceiver] updateCode");
        long startTime = System.currentTimeMillis();
        // GlobalState.userInfo is dereferenced without a check, so it must be set before this
        // alarm fires.
        ZegoGameUserInfo user = GlobalState.userInfo;
        ProtocolHandler.login(user.userName, user.avatar,
                (IZegoCommonCallback<ServerProtocol.LoginResponse>) (errorCode, result) -> onLoginResult(startTime, errorCode, result));
    }

    public final void onLoginResult(final long startTime,
                                    final int errorCode,
                                    final ServerProtocol.LoginResponse result) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl",
                "[onReceive][login][onResult] errorCode:" + errorCode + ", result:" + result);
        // resultCode starts as the transport error and is replaced by the server's code only for a
        // non-null response with errorCode 0.
        int resultCode = errorCode;
        if (errorCode == 0 && result != null) {
            resultCode = result.code;
            // region restricted
            if (result.data != null && result.data.regionLimit == 1
                    && (CommonUtils.isInChinaBySim()
                    || CommonUtils.isInChinaByLocation())) {
                resultCode = 7000014;
            }
            // On code 0, result.data must be non-null, since its fields are read directly; e.g.
            // expireDate 1,000,000 schedules the next alarm at 970,000, while a server code of 5
            // retries at now + 10,000 ms.
            if (resultCode == 0) {
                engine.loginCode = result.data.code;
                engine.updateCode(engine.loginCode);
                engine.heartbeatInterval = result.data.heartbeatInterval;
                //30秒Buffer期，提早更新
                engine.scheduleUpdateCodeAlarm(result.data.expireDate - 30 * 1000);
            } else if (resultCode != 7000014) {
                //10秒后重试
                engine.scheduleUpdateCodeAlarm(System.currentTimeMillis() + 10 * 1000);
            }
        } else {
            //10秒后重试
            engine.scheduleUpdateCodeAlarm(System.currentTimeMillis() + 10 * 1000);
        }
        // Cost is clamped to 0 in the report in case the clock moved backward during login.
        long cost = System.currentTimeMillis() - startTime;
        // The report carries errorCode, not resultCode, so server-side and region failures show as
        // 0.
        ReporterUtil.reportEvent("login",
                "event", "login",
                "token_hash", HashUtils.md5(GlobalState.sessionId),
                "elapsed_time", cost < 0 ? 0 : cost,
                "error", errorCode);
    }
}
