/*
 * Resolves five service interfaces to implementations for the router's service lookup, covering
 * version checking, room message listening, social sign-in, sharing and a login manager. The
 * checks in interception run top to bottom, and the first exact match wins. initFlowTask forwards
 * to the static addFlowTask, which adds nothing, in line with the empty FLOW_TASK_JSON.
 */
package a;

import taskflow.TaskFlow;

import routerservice.RouterServiceProvider;

import android.content.Context;

import androidx.annotation.Keep;

import app.version.callback.AppVersionChecker;


import roommsg.RoomMsgListenerImpl;

import app.login.QqLoginServiceImpl;

import app.share.ShareServiceImpl;

import app.room.message.RoomMsgListener;

import app.social2.SocialAuthHandler;
import app.social2.SocialShareService;

@Keep
public class ServiceProvider__TheRouter__1984478700 implements RouterServiceProvider {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String FLOW_TASK_JSON = "{}";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * There are five independent bindings, and each returns a new object per call. Only the exact
     * interface with zero arguments matches; subtypes and calls with arguments get null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T interception(Class<T> interfaceClazz, Object... params) {
        // The imported AppVersionChecker is the requested interface. The object returned is the
        // class with the same simple name in app.update, written fully qualified so the two names
        // do not clash.
        if (AppVersionChecker.class.equals(interfaceClazz) && params.length==0) {
            return (T) new app.update.AppVersionChecker();
        }
        if (RoomMsgListener.class.equals(interfaceClazz) && params.length==0) {
            return (T) new RoomMsgListenerImpl();
        }
        if (SocialAuthHandler.class.equals(interfaceClazz) && params.length==0) {
            return (T) new QqLoginServiceImpl();
        }
        if (SocialShareService.class.equals(interfaceClazz) && params.length==0) {
            return (T) new ShareServiceImpl();
        }
        // Both the interface and its implementation are written with full package paths, because
        // neither is imported.
        if (googlelogin.GoogleLoginManager.class.equals(interfaceClazz) && params.length==0) {
            return (T) new googlelogin.GoogleLoginManagerImpl();
        }
        return null;
    }

    public static void addFlowTask(Context context, TaskFlow taskFlow) {
    }

    @Override
    public void initFlowTask(Context context,TaskFlow taskFlow){
        addFlowTask(context,taskFlow);
    }
}
