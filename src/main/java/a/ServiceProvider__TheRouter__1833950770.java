/*
 * Answers a zero-argument request for ChatCallHelper with a new CallExportServiceImpl and returns
 * null for any other interface or for calls with arguments. initFlowTask calls the static
 * addFlowTask, whose empty body leaves the given TaskFlow untouched.
 */
package a;

import taskflow.TaskFlow;

import routerservice.RouterServiceProvider;

import app.call.export.CallExportServiceImpl;

import android.content.Context;

import androidx.annotation.Keep;

import app.config2.ChatCallHelper;

@Keep
public class ServiceProvider__TheRouter__1833950770 implements RouterServiceProvider {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String FLOW_TASK_JSON = "{}";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    @Override
    @SuppressWarnings("unchecked")
    public <T> T interception(Class<T> interfaceClazz, Object... params) {
        // Any argument makes params.length nonzero, so such a call gets null.
        if (ChatCallHelper.class.equals(interfaceClazz) && params.length==0) {
            return (T) new CallExportServiceImpl();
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
