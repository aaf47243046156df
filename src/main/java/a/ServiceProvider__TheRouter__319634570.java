/*
 * Resolves BundleMapper and Initializable2 to two implementations from the push packages for
 * service lookup. Only an exact interface match with an empty argument list succeeds, and each
 * success builds a new object. Everything else returns null, and the flow-task hook is empty.
 */
package a;

import taskflow.TaskFlow;

import routerservice.RouterServiceProvider;

import android.content.Context;

import androidx.annotation.Keep;

import app.version.callback.Initializable2;

import push.service.MiPushDataFormatterImpl;
import push.service.PushAppInitProvider;

import bundle.BundleMapper;

@Keep
public class ServiceProvider__TheRouter__319634570 implements RouterServiceProvider {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String FLOW_TASK_JSON = "{}";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    @Override
    @SuppressWarnings("unchecked")
    public <T> T interception(Class<T> interfaceClazz, Object... params) {
        if (BundleMapper.class.equals(interfaceClazz) && params.length==0) {
            return (T) new MiPushDataFormatterImpl();
        }
        // Because equals needs the exact class, a request for any other Initializable type skips
        // this branch, even one related to it by inheritance.
        if (Initializable2.class.equals(interfaceClazz) && params.length==0) {
            return (T) new PushAppInitProvider();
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
