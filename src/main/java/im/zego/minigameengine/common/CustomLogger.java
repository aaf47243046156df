/*
 * Writes a log line at error, warn or info level through the ZegoConnection held by the shared
 * HttpRequestSender, creating that sender on first use. While the sender's connection is null, the
 * line is silently dropped.
 */
package im.zego.minigameengine.common;

import im.zego.connection.ZegoConnection;
import im.zego.connection.constants.ZegoCustomLogLevel;
import im.zego.minigameengine.bridge.HttpRequestSender;

public abstract class CustomLogger {

    public static void logError(String TAG, String msg) {
        if (HttpRequestSender.instance == null) {
            HttpRequestSender.instance = new HttpRequestSender();
        }
        // The tag is joined to the message with no separator, e.g. tag "ZegoCloudGameEngineImpl"
        // and message "[setCloudGameContainer]..." give
        // "ZegoCloudGameEngineImpl[setCloudGameContainer]...".
        ZegoConnection connection = HttpRequestSender.instance.connection;
        if (connection != null) {
            connection.writeCustomLog(TAG + msg, ZegoCustomLogLevel.ERR);
        }
    }

    public static void logWarn(String TAG, String msg) {
        if (HttpRequestSender.instance == null) {
            HttpRequestSender.instance = new HttpRequestSender();
        }
        ZegoConnection connection = HttpRequestSender.instance.connection;
        if (connection != null) {
            connection.writeCustomLog(TAG + msg, ZegoCustomLogLevel.WARN);
        }
    }

    public static void logInfo(String TAG, String msg) {
        if (HttpRequestSender.instance == null) {
            HttpRequestSender.instance = new HttpRequestSender();
        }
        ZegoConnection connection = HttpRequestSender.instance.connection;
        if (connection != null) {
            connection.writeCustomLog(TAG + msg, ZegoCustomLogLevel.INFO);
        }
    }
}
