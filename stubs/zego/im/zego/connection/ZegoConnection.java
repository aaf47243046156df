// Stand-in for the Zego connection SDK (native networking/log/report library, not served): the connection the mini game engine sends its requests and logs through.
package im.zego.connection;

import android.app.Application;

import im.zego.connection.callback.IZegoConnectionEventHandler;
import im.zego.connection.callback.IZegoNetAgentHttpResponseCallback;
import im.zego.connection.constants.ZegoCustomLogLevel;
import im.zego.connection.entity.ZegoAppInfo;
import im.zego.connection.entity.ZegoCustomLogUploadReq;
import im.zego.connection.entity.ZegoLocalStorage;
import im.zego.connection.entity.ZegoNetAgentHttpRequest;
import im.zego.connection.internal.ZegoConnectionImpl;

public abstract class ZegoConnection {

    public static ZegoConnection createConnection(IZegoConnectionEventHandler eventHandler) {
        return ZegoConnectionImpl.createConnection(eventHandler);
    }

    public static void destroyConnection() {
        ZegoConnectionImpl.destroyConnection();
    }

    public static boolean setCustomLogFile(String dirPath, String fileName, String customHeadInfo) {
        return ZegoConnectionImpl.setCustomLogFile(dirPath, fileName, customHeadInfo);
    }

    public static void setLocalStorage(ZegoLocalStorage localStorage) {
        ZegoConnectionImpl.setLocalStorage(localStorage);
    }

    public static void zegoConnectionInit(Application application, ZegoAppInfo appInfo) {
        ZegoConnectionImpl.zegoConnectionInit(application, appInfo);
    }

    public static void zegoConnectionUnInit() {
        ZegoConnectionImpl.zegoConnectionUnInit();
    }

    public abstract void netAgentInit();

    public abstract void netAgentStartHttpRequest(ZegoNetAgentHttpRequest request, IZegoNetAgentHttpResponseCallback callback);

    public abstract void netAgentUninit();

    public abstract void uploadCustomLog(ZegoCustomLogUploadReq uploadReq);

    public abstract void writeCustomLog(String logMsg, ZegoCustomLogLevel logLevel);
}
