/*
 * Sends JSON POST requests for the mini-game service through a ZegoConnection net agent and routes
 * each reply to a ZegoHttpCallback. sendHttpRequestWithHeader builds the request from the caller's
 * url, body and header plus the stored userId, then gives the connection a lambda that calls
 * onHttpResponse. A static counter tags each request so its request and response log lines can be
 * matched. connection and userId must be set before sending.
 */
package im.zego.minigameengine.bridge;

import im.zego.connection.ZegoConnection;
import im.zego.connection.constants.ZegoNetAgentContentType;
import im.zego.connection.constants.ZegoNetAgentHttpMethod;
import im.zego.connection.entity.ZegoNetAgentHttpContext;
import im.zego.connection.entity.ZegoNetAgentHttpRequest;
import im.zego.minigameengine.common.CustomLogger;
import im.zego.minigameengine.common.ReporterUtil;
import im.zego.minigameengine.utils.ZegoHttpCallback;

import java.util.Arrays;
import java.util.Locale;

public final class HttpRequestSender {

    public static HttpRequestSender instance;
    public ZegoConnection connection;
    public static int requestSeq = 0;
    public String userId;
    public boolean initialized = false;

    public final void sendHttpRequestWithHeader(String url, String content, String header, ZegoHttpCallback callback) {
        // Post-increment means the first request gets seq 0 and the next gets 1. The counter is
        // static, so every instance shares it.
        int seq = requestSeq++;
        CustomLogger.logInfo("ZegoConnectionManager", "[sendHttpRequestWithHeader]  request seq: " + seq
                + ", api:" + url + ", requestData:" + content + ", header:" + header);
        ZegoNetAgentHttpRequest request = new ZegoNetAgentHttpRequest();
        request.api = url;
        request.body = content;
        request.contentType = ZegoNetAgentContentType.JSON;
        request.headers = header;
        request.isNeedHeaderInfo = true;
        request.method = ZegoNetAgentHttpMethod.POST;
        request.retryCount = 3;
        request.service = "mini-game";
        request.userID = userId;
        if (connection != null) {
            // seq, callback and the request fields are captured by the lambda, so onHttpResponse
            // can log and report them when the reply arrives.
            connection.netAgentStartHttpRequest(request, context -> onHttpResponse(seq, callback, url, content, header, context));
        } else {
            // With no connection nothing is sent, and the callback is never called, so the caller
            // receives no response at all.
            CustomLogger.logError("ZegoConnectionManager", "sendHttpRequestWithHeader: zegoConnection is null:" + Arrays.toString(Thread.currentThread().getStackTrace()));
        }

    }

    public static void onHttpResponse(int seq, ZegoHttpCallback callback,
                                       String url, String contentData, String header, ZegoNetAgentHttpContext context) {
        String respInfo = String.format(Locale.getDefault(), "context code: %d, %d, %s", context.statusCode, context.errorCode, context.body);
        CustomLogger.logInfo("ZegoConnectionManager", "onHttpResponse - seq:" + seq + ", " + respInfo);
        // The callback gets the net agent's errorCode and body, not the HTTP statusCode;
        // statusCode appears only in the log and the report.
        callback.onResponse(context.errorCode, context.body);
        String requestInfo = "api:" + url + ", request:" + contentData + ", headers:" + header;
        // The report runs after the callback, so an exception thrown inside the callback skips it.
        ReporterUtil.reportEvent("serverResponse", new Object[]{"event", "serverResponse", "request", requestInfo, "response", respInfo});
    }
}
