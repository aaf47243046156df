/*
 * Supplies a new BuglyHelperProxy each time the router asks for HtmlViewBridge with no arguments.
 * Every other interface, and any call with arguments, gets null.
 */
package a;

import taskflow.TaskFlow;

import routerservice.RouterServiceProvider;

import android.content.Context;

import androidx.annotation.Keep;

import app.web.HtmlViewBridge;

import app.bugly.BuglyHelperProxy;

@Keep
public class ServiceProvider__TheRouter__1345959155 implements RouterServiceProvider {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String FLOW_TASK_JSON = "{}";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    @Override
    @SuppressWarnings("unchecked")
    public <T> T interception(Class<T> interfaceClazz, Object... params) {
        if (HtmlViewBridge.class.equals(interfaceClazz) && params.length==0) {
            return (T) new BuglyHelperProxy();
        }
        return null;
    }

    public static void addFlowTask(Context context, TaskFlow taskFlow) {
    }

    /**
     * Adds no tasks, because FLOW_TASK_JSON is "{}" and addFlowTask has an empty body, so taskFlow
     * is left unchanged.
     */
    @Override
    public void initFlowTask(Context context,TaskFlow taskFlow){
        addFlowTask(context,taskFlow);
    }
}
