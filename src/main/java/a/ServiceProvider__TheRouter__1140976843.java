/*
 * Resolves six service interfaces to implementations for the router's service lookup. interception
 * compares the requested interface with each binding in turn and answers only exact matches with
 * no arguments. Five bindings return a new object on every call, and one returns the object held
 * in DorvaRelHelper.INSTANCE. Any other request gets null. No flow tasks are added, because
 * initFlowTask only calls the empty addFlowTask.
 */
package a;

import taskflow.TaskFlow;

import routerservice.RouterServiceProvider;

import roomimpl.RoomDataServiceImpl;
import roomimpl.RoomMessageServiceImpl;

import roomapi.RoomDataService;
import roomapi.RoomMessageService;

import android.content.Context;

import androidx.annotation.Keep;

import com.solvotec.room.RoomHelperServiceImpl;

import app.init.AppInit;
import app.init.QueryUserDeviceScore;
import app.room.service.RoomHelperService;

import room.RoomAppInitializer;
import room.RoomQueryUserDeviceScoreImpl;

@Keep
public class ServiceProvider__TheRouter__1140976843 implements RouterServiceProvider {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String FLOW_TASK_JSON = "{}";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    @Override
    @SuppressWarnings("unchecked")
    public <T> T interception(Class<T> interfaceClazz, Object... params) {
        // This uses equals rather than isAssignableFrom, so a subinterface of AppInit does
        // not match. A null params array would throw NullPointerException at the length check.
        if (AppInit.class.equals(interfaceClazz) && params.length==0) {
            // Each call builds a fresh initializer, so callers do not share state through it.
            return (T) new RoomAppInitializer();
        }
        if (RoomHelperService.class.equals(interfaceClazz) && params.length==0) {
            return (T) new RoomHelperServiceImpl();
        }
        if (QueryUserDeviceScore.class.equals(interfaceClazz) && params.length==0) {
            return (T) new RoomQueryUserDeviceScoreImpl();
        }
        if (RoomDataService.class.equals(interfaceClazz) && params.length==0) {
            return (T) new RoomDataServiceImpl();
        }
        if (RoomMessageService.class.equals(interfaceClazz) && params.length==0) {
            return (T) new RoomMessageServiceImpl();
        }
        if (app.dorvarel.DorvaRelCallback.class.equals(interfaceClazz) && params.length==0) {
            // Returns the object already held in the INSTANCE field instead of constructing one,
            // so every caller receives whatever that field holds.
            return (T) app.dorvarel.DorvaRelHelper.INSTANCE;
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
