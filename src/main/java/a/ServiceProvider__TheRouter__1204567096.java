/*
 * Binds ChatPresenter to ChatServiceAdapter and CallActionView to NoticeActionHandler for service
 * lookup. interception checks the two bindings in order and matches only the exact interface with
 * zero arguments. Each match creates a new object, and anything else returns null. initFlowTask
 * adds nothing.
 */
package a;

import taskflow.TaskFlow;

import routerservice.RouterServiceProvider;

import android.content.Context;

import androidx.annotation.Keep;

import chat.ChatServiceAdapter;

import app.chat.call2.CallActionView;
import app.chat.call2.ChatPresenter;

import app.notice.action.NoticeActionHandler;

@Keep
public class ServiceProvider__TheRouter__1204567096 implements RouterServiceProvider {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String FLOW_TASK_JSON = "{}";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    @Override
    @SuppressWarnings("unchecked")
    public <T> T interception(Class<T> interfaceClazz, Object... params) {
        if (ChatPresenter.class.equals(interfaceClazz) && params.length==0) {
            return (T) new ChatServiceAdapter();
        }
        if (CallActionView.class.equals(interfaceClazz) && params.length==0) {
            return (T) new NoticeActionHandler();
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
