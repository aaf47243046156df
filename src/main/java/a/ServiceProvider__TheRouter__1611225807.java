/*
 * Maps ConversationCallback to NoticeStateProvider and VpnBlockPolicy to ActivityBlockChecker for
 * service lookup. Each match needs the exact interface and an empty argument list, and it yields a
 * new object. Unmatched requests return null, and no flow tasks are registered.
 */
package a;

import taskflow.TaskFlow;

import routerservice.RouterServiceProvider;

import app.notice.NoticeStateProvider;

import vpn.VpnBlockPolicy;

import app.vpn.ActivityBlockChecker;

import android.content.Context;

import androidx.annotation.Keep;

import app.version.callback.ConversationCallback;

@Keep
public class ServiceProvider__TheRouter__1611225807 implements RouterServiceProvider {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String FLOW_TASK_JSON = "{}";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    @Override
    @SuppressWarnings("unchecked")
    public <T> T interception(Class<T> interfaceClazz, Object... params) {
        // Matching uses Class.equals, so a request for a subinterface or an implementing class of
        // ConversationCallback falls through to the next check.
        if (ConversationCallback.class.equals(interfaceClazz) && params.length==0) {
            return (T) new NoticeStateProvider();
        }
        if (VpnBlockPolicy.class.equals(interfaceClazz) && params.length==0) {
            return (T) new ActivityBlockChecker();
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
