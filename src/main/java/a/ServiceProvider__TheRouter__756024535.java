/*
 * Serves TranslateAdServiceProvider requests with a new AdServiceLocator when called without
 * arguments and returns null for other interfaces or argument lists. No flow tasks are added.
 */
package a;

import taskflow.TaskFlow;

import routerservice.RouterServiceProvider;

import ads.bridge.AdServiceLocator;

import ads.service.TranslateAdServiceProvider;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public class ServiceProvider__TheRouter__756024535 implements RouterServiceProvider {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String FLOW_TASK_JSON = "{}";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    @Override
    @SuppressWarnings("unchecked")
    public <T> T interception(Class<T> interfaceClazz, Object... params) {
        // The ads.service type is the requested interface, and the ads.bridge AdServiceLocator is
        // the object built and cast to T.
        if (TranslateAdServiceProvider.class.equals(interfaceClazz) && params.length==0) {
            return (T) new AdServiceLocator();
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
