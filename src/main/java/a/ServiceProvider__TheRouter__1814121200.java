/*
 * Binds four interfaces to implementations for service lookup and returns null for anything else.
 * interception tests the bindings in order, needs an exact interface match and no arguments, and
 * builds a new object on each hit. Two of the interfaces share the simple name Initializable and
 * are told apart only by their packages. initFlowTask registers nothing.
 */
package a;

import taskflow.TaskFlow;

import routerservice.RouterServiceProvider;

import android.content.Context;

import androidx.annotation.Keep;

import app.version.callback.Initializable;

import app.flutter.FlutterContainerAppInitProvider;
import app.flutter.FlutterExportServiceImpl;
import app.flutter.FlutterNativeCallbacks;
import app.flutter.FlutterWarmupStarter;

import app.config3.ActivityFilter;
import app.config3.RoomActionListener;
import app.config3.AppInitializer;

@Keep
public class ServiceProvider__TheRouter__1814121200 implements RouterServiceProvider {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String FLOW_TASK_JSON = "{}";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    @Override
    @SuppressWarnings("unchecked")
    public <T> T interception(Class<T> interfaceClazz, Object... params) {
        // This Initializable is the one imported from app.version.callback. A request for
        // app.startup.Initializable fails this equals test and reaches the check further down.
        if (Initializable.class.equals(interfaceClazz) && params.length==0) {
            return (T) new FlutterContainerAppInitProvider();
        }
        if (RoomActionListener.class.equals(interfaceClazz) && params.length==0) {
            return (T) new FlutterNativeCallbacks();
        }
        if (ActivityFilter.class.equals(interfaceClazz) && params.length==0) {
            return (T) new FlutterExportServiceImpl();
        }
        if (app.startup.Initializable.class.equals(interfaceClazz) && params.length==0) {
            return (T) new FlutterWarmupStarter();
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
