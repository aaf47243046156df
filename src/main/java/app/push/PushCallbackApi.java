/*
 * Declares the operations a push-service wrapper offers. These cover registering and unregistering
 * with an app key and secret, pausing, resuming, restarting or stopping delivery, and setting
 * aliases and notification callbacks. They also cover reporting message events and setting quiet
 * periods. Results come back through the callback objects passed in or through the methods that
 * take a JSON object, and setCallback installs the app's own listener.
 */
package app.push;

import android.app.Activity;
import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.IGetAppNotificationCallBackService;
import com.heytap.msp.push.callback.ILiquidTaskQueryCallback;
import com.heytap.msp.push.callback.INotificationPermissionCallback;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;

import java.util.List;

import org.json.JSONObject;

import app.callback.PushCallback;

public interface PushCallbackApi {

    void clearAliasLegacy();

    void clearNotifications();

    void enablePush();

    void getNotificationStatus(IGetAppNotificationCallBackService appNotificationCallBackService);

    String getRegistrationId();

    void handleAliasResult(JSONObject json);

    void handleCommandResult(JSONObject json);

    void handleLegacyMessage(JSONObject json);

    void handleRegisterResult(JSONObject json);

    void handleTagResult(JSONObject json);

    boolean isPushSupported(Context context);

    void pausePush();

    void queryLiquidTasks(Context context, ILiquidTaskQueryCallback queryCallback);

    /**
     * Takes the credentials and a result callback; the variant below also passes an extra JSON
     * object.
     */
    void registerPush(Context context, String appKey, String appSecret, ICallBackResultService pushCallBack);

    void registerPushWithExtras(Context context, String appKey, String appSecret, JSONObject extras, ICallBackResultService pushCallBack);

    void reconnectPush();

    @Deprecated
    void reportMessageArrived(JSONObject json);

    void reportMessageClicked(JSONObject json);

    void reportPushResult(JSONObject json);

    @Deprecated
    void reportSetPushStatusLegacy(int statusCode, JSONObject json);

    void reportTransmitResult(JSONObject json);

    /**
     * The activity, callback and request code are supplied together, and the outcome reaches the
     * caller through permissionCallback.
     */
    void requestNotificationPermission(Activity activity, INotificationPermissionCallback permissionCallback, int requestCode);

    @Deprecated
    void requestPushStatus();

    void restartPush();

    void resumePush();

    void setAlias(String alias);

    void setAppNotificationCallback(ISetAppNotificationCallBackService appNotificationCallBackService);

    void setCallback(PushCallback callback);

    /**
     * The quiet period is given as a list of day numbers plus a start and an end time, each split
     * into an hour and a minute.
     */
    void setNotDisturbPeriod(List<Integer> days, int startHour, int startMinute, int endHour, int endMinute);

    void setNotDisturbPeriodWithExtras(List<Integer> days, int startHour, int startMinute, int endHour, int endMinute, JSONObject extra);

    void setNotificationCallback(ISetAppNotificationCallBackService appNotificationCallBackService);

    @Deprecated
    void setPushStatusLegacy(int status);

    void stopPush();

    void unregisterPush();
}
