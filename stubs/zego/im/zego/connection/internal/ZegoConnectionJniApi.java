// Stand-in for the Zego connection SDK's native layer (not served): logs go to the custom log file; HTTP requests
// to the mini game server, which is not run here, are answered on the main thread as not reachable.
package im.zego.connection.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import im.zego.connection.callback.IZegoNetAgentHttpResponseCallback;
import im.zego.connection.entity.ZegoCustomLogUploadReq;
import im.zego.connection.entity.ZegoNetAgentHttpContext;
import im.zego.connection.entity.ZegoNetAgentHttpRequest;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

final class ZegoConnectionJniApi {
    /** Error code given to a request whose server cannot be reached. */
    static final int ERROR_SERVER_UNREACHABLE = 7000001;

    private static final AtomicInteger requestIds = new AtomicInteger(0);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static File customLogFile;
    private static String customHeadInfo;
    private static boolean netAgentReady;
    private static String userID;

    private ZegoConnectionJniApi() {
    }

    static void initEvent() {
    }

    static void uninitEvent() {
    }

    static boolean setCustomLogFile(String dirPath, String fileName, String headInfo) {
        if (dirPath == null || fileName == null) return false;
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) return false;
        customLogFile = new File(dir, fileName);
        customHeadInfo = headInfo;
        return true;
    }

    static void setLocalStorage(String logStorageFolder, String logFileName, String dataFolder, String dataFileNamePrefix) {
    }

    static void initPlatform(Context context) {
    }

    static void zegoConnectionInit(long appID, String appSign, int businessType, int mode, String user, String deviceID) {
        userID = user;
    }

    static void zegoConnectionUnInit() {
        netAgentReady = false;
    }

    static void zegoConnectionUpdateUserID(String user) {
        userID = user;
    }

    static void netAgentInit() {
        netAgentReady = true;
    }

    static void netAgentUninit() {
        netAgentReady = false;
    }

    static int netAgentStartHttpRequest(ZegoNetAgentHttpRequest request) {
        if (!netAgentReady || request == null) return 0;
        int id = requestIds.incrementAndGet();
        // The callback is registered after the id is returned, so the answer is posted.
        mainHandler.post(() -> {
            for (ZegoConnectionImpl.CBHandler handler : ZegoConnectionImpl.connectionCBEventhandler.values()) {
                if (handler.netAgentHttpResponseHashMap == null) continue;
                IZegoNetAgentHttpResponseCallback callback = handler.netAgentHttpResponseHashMap.remove(id);
                if (callback != null) {
                    ZegoNetAgentHttpContext context = new ZegoNetAgentHttpContext();
                    context.errorCode = ERROR_SERVER_UNREACHABLE;
                    context.body = "";
                    callback.onResponse(context);
                }
            }
        });
        return id;
    }

    static void uploadCustomLog(ZegoCustomLogUploadReq req) {
    }

    static synchronized void writeCustomLog(String msg, int level) {
        File file = customLogFile;
        if (file == null) return;
        boolean fresh = !file.exists();
        try (FileWriter w = new FileWriter(file, true)) {
            if (fresh && customHeadInfo != null) w.write(customHeadInfo + "\n");
            w.write(System.currentTimeMillis() + " [" + level + "] " + msg + "\n");
        } catch (IOException ignored) {
            // Logging must never break the caller.
        }
    }
}
