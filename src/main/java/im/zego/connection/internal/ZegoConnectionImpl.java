/*
 * Bridges the Java connection API to the native ZegoConnection library. A static block loads the
 * library, and createConnection builds one process-wide instance and registers its callback holder
 * in a shared static map; destroyConnection unhooks native events and clears all of that. The
 * application context, main-looper Handler and event handler are static, so the whole process
 * shares them rather than each instance. zegoConnectionInit needs a non-null Application and
 * stores it until zegoConnectionUnInit. HTTP callbacks are kept in the instance's holder, keyed by
 * the request id the native call returns.
 */
package im.zego.connection.internal;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import im.zego.connection.ZegoConnection;
import im.zego.connection.callback.IZegoConnectionEventHandler;
import im.zego.connection.callback.IZegoNetAgentHttpResponseCallback;
import im.zego.connection.constants.ZegoCustomLogLevel;
import im.zego.connection.entity.ZegoAppInfo;
import im.zego.connection.entity.ZegoCustomLogUploadReq;
import im.zego.connection.entity.ZegoLocalStorage;
import im.zego.connection.entity.ZegoNetAgentHttpRequest;

import java.util.concurrent.ConcurrentHashMap;

/**
 * connection impl.
 * 与 SDK 交互的相关方法
 */
public class ZegoConnectionImpl extends ZegoConnection {
    /**
     * Set by zegoConnectionInit and reset to null by zegoConnectionUnInit, so it is null before
     * init and after uninit.
     */
    public static Context context;

    /**
     * Every read and write of this field in the class happens under the class lock.
     */
    private static volatile ZegoConnectionImpl inst = null;

    /**
     * createConnection puts one entry for the single instance and destroyConnection clears the
     * map, so a destroyed instance no longer finds its holder.
     */
    public static ConcurrentHashMap<ZegoConnectionImpl, CBHandler> connectionCBEventhandler = new ConcurrentHashMap<>();

    /**
     * Set once during class initialization by the static block below; false means the native load
     * threw.
     */
    public static boolean hasSoLoaded;

    /**
     * Created together with the instance and set to null by destroyConnection.
     */
    public static Handler mUIHandler;

    /**
     * Once set, later createConnection calls keep this handler until destroyConnection resets it
     * to null.
     */
    public static IZegoConnectionEventHandler mEventHandler;

    /**
     * Per-instance callback holder; createConnection always gives it index 1 and fills in the HTTP
     * callback map right after construction.
     */
    public static class CBHandler {
        int kConnectionIdx;

        public CBHandler(int idx) {
            kConnectionIdx = idx;
        }

        // NetAgent 回调事件处理相关
        ConcurrentHashMap<Integer, IZegoNetAgentHttpResponseCallback> netAgentHttpResponseHashMap;
    }

    // load ZegoConnection.so
    static {
        try {
            // A missing library raises UnsatisfiedLinkError, which is caught so class loading
            // still succeeds; callers check hasSoLoaded instead.
            System.loadLibrary("ZegoConnection");
            hasSoLoaded = true;
            Log.d("load ZC so", "successful");
        } catch (UnsatisfiedLinkError e) {
            Log.e("ZEGO", "load ZegoConnection native library failed", e);
            hasSoLoaded = false;
        }
    }

    /**
     * 加载 SDK，单例模式，一个进程只能存在一个实例
     *
     * @param eventHandler 回调任务
     * @return 返回 ZegoConnection 实例
     */
    public static ZegoConnection createConnection(IZegoConnectionEventHandler eventHandler) {
        // The class lock makes concurrent first calls agree: only one thread constructs, and every
        // caller gets that same instance.
        synchronized (ZegoConnectionImpl.class) {
            if (inst == null) {
                inst = new ZegoConnectionImpl();
                mUIHandler = new Handler(Looper.getMainLooper());

                // 第一次设置的有效
                if (mEventHandler == null) {
                    Log.d("createInstance", "set event");
                    mEventHandler = eventHandler;
                }

                CBHandler handler = new CBHandler(1);
                // The map must exist before the holder is published, since
                // netAgentStartHttpRequest writes into it as soon as it finds the holder.
                handler.netAgentHttpResponseHashMap = new ConcurrentHashMap<>();
                connectionCBEventhandler.put(inst, handler);
                // Native events are wired only after the instance and its holder are in place.
                ZegoConnectionJniApi.initEvent();
                return inst;
            } else {
                return inst;
            }
        }
    }

    /**
     * 销毁 SDK
     */
    public static void destroyConnection() {
        synchronized (ZegoConnectionImpl.class) {
            if (inst != null) {
                // Native events are unhooked first, then the Java-side handler, instance and
                // callback map are dropped.
                ZegoConnectionJniApi.uninitEvent();
                mUIHandler = null;
                mEventHandler = null;
                inst = null;
                connectionCBEventhandler.clear();
            }
        }
    }

    public static boolean setCustomLogFile(String dir_path, String file_name, String custom_head_info) {
        return ZegoConnectionJniApi.setCustomLogFile(dir_path, file_name, custom_head_info);
    }

    public static void setLocalStorage(ZegoLocalStorage local_storage) {
        // local_storage must be non-null; its four fields go to the native call as separate
        // strings.
        ZegoConnectionJniApi.setLocalStorage(local_storage.logStorageFolder, local_storage.logFileName, local_storage.dataFolder, local_storage.dataFileNamePrefix);
    }

    public static void zegoConnectionInit(Application application, ZegoAppInfo app_info) {
        synchronized (ZegoConnectionImpl.class) {
            // A null application throws before context or native state is touched.
            if (application == null) {
                String errorText = "[ZEGO] Android application context not set!";
                throw new RuntimeException(errorText);
            }
            context = application;

            // Platform setup with the Application runs before the credential-based init; app_info
            // must be non-null.
            ZegoConnectionJniApi.initPlatform(application);
            ZegoConnectionJniApi.zegoConnectionInit(app_info.appID, app_info.appSign, app_info.businessType, app_info.mode, app_info.userID, app_info.deviceID);
        }
    }

    public static void zegoConnectionUnInit() {
        synchronized (ZegoConnectionImpl.class) {
            context = null;
            ZegoConnectionJniApi.zegoConnectionUnInit();
        }
    }

    public static void zegoConnectionUpdateUserID(String user_id) {
        ZegoConnectionJniApi.zegoConnectionUpdateUserID(user_id);
    }

    @Override
    public void netAgentInit() {
        ZegoConnectionJniApi.netAgentInit();
    }

    @Override
    public void netAgentStartHttpRequest(ZegoNetAgentHttpRequest request, IZegoNetAgentHttpResponseCallback callback) {
        // Without a holder, for example after destroyConnection, the request is never sent.
        CBHandler handler = connectionCBEventhandler.get(this);
        if (handler != null) {
            int request_id = ZegoConnectionJniApi.netAgentStartHttpRequest(request);
            synchronized (ZegoConnectionImpl.class) {
                // A request id of 0 or a null callback leaves the map unchanged.
                if (request_id != 0 && callback != null) {
                    handler.netAgentHttpResponseHashMap.put(request_id, callback);
                }
            }
        }
    }
    
    @Override
    public void netAgentUninit() {
        ZegoConnectionJniApi.netAgentUninit();
    }


    @Override
    public void uploadCustomLog(ZegoCustomLogUploadReq upload_req){
        ZegoConnectionJniApi.uploadCustomLog(upload_req);
    }

    @Override
    public void writeCustomLog(String log_msg, ZegoCustomLogLevel log_level){
        // The enum is reduced to its integer value for the native call.
        ZegoConnectionJniApi.writeCustomLog(log_msg,log_level.value());
    }
}
