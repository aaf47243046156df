/*
 * Binds WebViewFactory to WebViewFactoryImpl for service lookup, creating a new factory on each
 * zero-argument request and returning null otherwise. initFlowTask leaves the TaskFlow unchanged.
 */
package a;

import taskflow.TaskFlow;

import routerservice.RouterServiceProvider;

import webviewimpl.WebViewFactoryImpl;

import android.content.Context;

import androidx.annotation.Keep;

import app.version.callback.WebViewFactory;

@Keep
public class ServiceProvider__TheRouter__673590534 implements RouterServiceProvider {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String FLOW_TASK_JSON = "{}";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    @Override
    @SuppressWarnings("unchecked")
    public <T> T interception(Class<T> interfaceClazz, Object... params) {
        // A new WebViewFactoryImpl is built on every call, so callers that want one shared factory
        // must keep their own reference.
        if (WebViewFactory.class.equals(interfaceClazz) && params.length==0) {
            return (T) new WebViewFactoryImpl();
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
