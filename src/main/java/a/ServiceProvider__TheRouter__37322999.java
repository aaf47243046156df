/*
 * Hands out a new RelationLevelViewFactory whenever the router requests RelationViewFactory with
 * no arguments. Any other interface or argument list yields null. No flow tasks are contributed,
 * since addFlowTask is empty and FLOW_TASK_JSON is "{}".
 */
package a;

import taskflow.TaskFlow;

import routerservice.RouterServiceProvider;

import com.solvotec.relation_export.RelationLevelViewFactory;

import android.content.Context;

import androidx.annotation.Keep;

import app.version.callback.RelationViewFactory;

@Keep
public class ServiceProvider__TheRouter__37322999 implements RouterServiceProvider {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String FLOW_TASK_JSON = "{}";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    @Override
    @SuppressWarnings("unchecked")
    public <T> T interception(Class<T> interfaceClazz, Object... params) {
        // Callers that pass construction arguments get null here, because params must be empty.
        if (RelationViewFactory.class.equals(interfaceClazz) && params.length==0) {
            return (T) new RelationLevelViewFactory();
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
