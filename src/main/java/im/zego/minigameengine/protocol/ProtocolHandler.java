/*
 * Wraps each mini-game server call: it builds a request object from ServerProtocol, serializes it
 * to a JSON body, and sends it with HttpRequestHelper.request under a fixed path with the header
 * string from createHeaders. The response callback follows one shared pattern. A transport error
 * code is passed through with a null result. On success the body is parsed with Gson, and the
 * error code becomes the response's own code field. A JSON syntax error yields 7000025 with null.
 * login also records a server/local time pair in the static time bases the first time a usable
 * timestamp arrives.
 */
package im.zego.minigameengine.protocol;

import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import im.zego.minigameengine.IZegoCommonCallback;
import im.zego.minigameengine.ZegoRobotSeatInfo;
import im.zego.minigameengine.ZegoStartGameConfig;
import im.zego.minigameengine.ZegoUserSeatInfo;
import im.zego.minigameengine.bridge.LogUtil;
import im.zego.minigameengine.common.CustomLogger;
import im.zego.minigameengine.common.GlobalState;
import im.zego.minigameengine.common.HttpRequestHelper;
import im.zego.minigameengine.common.ReporterUtil;

import java.util.HashMap;
import java.util.List;

public abstract class ProtocolHandler {

    /**
     * Shared Gson instance used only to parse responses here; request bodies are serialized by
     * each request's own toString instead.
     */
    public static final Gson gson = new Gson();

    // 服务器时间戳基准
    public static long serverTimeBase = 0;

    // 本地时间基准
    public static long localTimeBase = 0;

    /**
     * Shared by getGameInfo. The callback fires exactly once per call: with the transport code and
     * null when errorCode is nonzero, with 7000025 on a syntax error, or with the parsed code and
     * response otherwise.
     */
    public static void parseGameInfoResponse(IZegoCommonCallback callback, int errorCode, String response) {
        ServerProtocol.GetGameInfoResponse gameInfoResponse = null;
        if (errorCode == 0) {
            try {
                gameInfoResponse = gson.fromJson(response, ServerProtocol.GetGameInfoResponse.class);
                // Gson returns null for an empty body, so a transport success with no body keeps
                // errorCode 0 and hands the callback (0, null). Otherwise the server's code field
                // replaces the transport code, so a server-side failure reaches the caller as a
                // nonzero code.
                errorCode = gameInfoResponse != null ? gameInfoResponse.code : errorCode;
                CustomLogger.logInfo("ProtocolHandler", "[getGameInfo] gameInfoResponse:" + gameInfoResponse);
            } catch (JsonSyntaxException e) {
                // If fromJson throws JsonSyntaxException, the raw body is reported and the callback gets 7000025
                // with null. The return keeps it from being called a second time.
                ReporterUtil.reportEvent("jsonException", new Object[]{
                        "event","jsonException", "function", "ProtocolHandler.getGameInfo", "json", response});
                callback.onResult(7000025, null);
                return;
            }
        }
        // Reached both on transport failure (errorCode unchanged, null response) and on a
        // successful parse.
        callback.onResult(errorCode, gameInfoResponse);
    }

    /**
     * Builds a fresh header string on every request, so a change to GlobalState.language affects
     * the next call. With the single entry the result has the form "accept-language=<language>"
     * and no trailing separator.
     */
    public static String createHeaders() {
        ServerProtocol.ServerHeader headers = new ServerProtocol.ServerHeader();
        // The language object is turned into a header value through its toString.
        headers.add("accept-language", GlobalState.language.toString());
        return headers.toString();
    }

    /**
     * Sends the user's name and avatar together with the common request fields. The callback
     * receives the whole LoginResponse. As a side effect, a successful login can set the static
     * server/local time bases.
     */
    public static void login(String userName, String userAvatar, IZegoCommonCallback callback) {
        String headers = createHeaders();

        ServerProtocol.LoginRequest loginRequest = new ServerProtocol.LoginRequest(userName, userAvatar);
        // The lambda runs whenever HttpRequestHelper delivers the response, and every outcome ends
        // in exactly one callback.onResult.
        HttpRequestHelper.request("/v1/sdk/login", loginRequest.toString(), headers, (errorCode, response) -> {
            CustomLogger.logInfo("ProtocolHandler","[login][sendHttpRequestWithHeader][onResponse] errorCode:" + errorCode + ", response:" + response);
            ServerProtocol.LoginResponse serverResponse = null;
            if (errorCode == 0) {
                try {
                    serverResponse = gson.fromJson(response, ServerProtocol.LoginResponse.class);
                    errorCode = serverResponse != null ? serverResponse.code : errorCode;
                    CustomLogger.logInfo("ProtocolHandler", "serverResponse:" + serverResponse);
                    // The time bases are set only while serverTimeBase is still 0, so the first
                    // usable login fixes them and later logins leave them alone. If login_time was
                    // absent, its default of 0 keeps serverTimeBase at 0, and the next login tries
                    // again.
                    if (serverTimeBase == 0 && serverResponse != null && serverResponse.data != null) {
                        // Multiplied by 1000 so the value is on the millisecond scale of
                        // elapsedRealtime. For example, a login_time of 5 is stored as 5000.
                        serverTimeBase = serverResponse.data.serverTimeStamp * 1000;
                        // Captured immediately after the server base so both values refer to the
                        // same moment. elapsedRealtime is monotonic, so wall-clock changes on the
                        // device do not disturb the pair.
                        localTimeBase = SystemClock.elapsedRealtime();
                    }

                } catch (JsonSyntaxException e) {
                    // Unlike parseGameInfoResponse, this path reports no jsonException event
                    // before answering with 7000025.
                    callback.onResult(7000025, null);
                    return;
                }
            }
            callback.onResult(errorCode, serverResponse);
        });
    }

    /**
     * Requests the game list filtered by orientation and game mode, and hands the callback the
     * whole GetGameListResponse, with the games under gameListData.
     */
    public static void getGameList(ZegoGameOrientation orientation, int gameMode, IZegoCommonCallback callback) {
        String headers = createHeaders();
        // Asks for page index 0 with a page size of 10000, so a single request covers the whole
        // list up to 10000 entries. orientation must be non-null because its value() is read here.
        ServerProtocol.GetGameListRequest gameListRequest = new ServerProtocol.GetGameListRequest(0, 10000, orientation.value(), gameMode);
        HttpRequestHelper.request("/v1/sdk/mg_list", gameListRequest.toString(), headers, (errorCode, response) -> {
            ServerProtocol.GetGameListResponse gameListResponse = null;
            if (errorCode == 0) {
                try {
                    gameListResponse = gson.fromJson(response, ServerProtocol.GetGameListResponse.class);
                    errorCode = gameListResponse != null ? gameListResponse.code : errorCode;
                    CustomLogger.logInfo("ProtocolHandler", "[getGameList] gameListResponse:" + gameListResponse);
                } catch (JsonSyntaxException e) {
                    callback.onResult(7000025, null);
                    return;
                }
            }
            callback.onResult(errorCode, gameListResponse);
        });
    }

    /**
     * Only builds and sends the request; parsing, error mapping and the jsonException report are
     * all left to parseGameInfoResponse.
     */
    public static void getGameInfo(String gameID, IZegoCommonCallback callback) {
        String headers = createHeaders();
        ServerProtocol.GetGameInfoRequest gameInfoRequest = new ServerProtocol.GetGameInfoRequest(gameID);
        HttpRequestHelper.request("/v1/sdk/mg_info", gameInfoRequest.toString(), headers, (errorCode, response) -> {
            parseGameInfoResponse(callback, errorCode, response);
        });
    }

    /**
     * Fire-and-forget: there is no caller callback, and the response is only logged whatever its
     * error code.
     */
    public static void sendHeartbeat(String gameID, String roomID) {
        String headers = createHeaders();
        ServerProtocol.HeartbeatRequest heartbeatRequest = new ServerProtocol.HeartbeatRequest(gameID, roomID);
        HttpRequestHelper.request("/v1/sdk/heartbeat", heartbeatRequest.toString(), headers, (errorCode, response) -> {
            LogUtil.logMessage("[sendHeartbeat] heartbeatResponse:", response, "ProtocolHandler");
        });
    }

    /**
     * Sends the seats for users and robots together with the start configuration, flattened by
     * StartGameRequest. A null config is replaced with a default one there.
     */
    public static void startGame(String gameID, String roomID, ZegoStartGameConfig config, List<ZegoUserSeatInfo> userInfoList, List<ZegoRobotSeatInfo> robotInfoList, IZegoCommonCallback callback) {
        String headers = createHeaders();
        ServerProtocol.StartGameRequest startGameRequest = new ServerProtocol.StartGameRequest(gameID, roomID, config, userInfoList, robotInfoList);
        HttpRequestHelper.request("/v1/sdk/start_game", startGameRequest.toString(), headers, (errorCode, response) -> {
            ServerProtocol.StartGameResponse startGameResponse = null;
            if (errorCode == 0) {
                try {
                    startGameResponse = gson.fromJson(response, ServerProtocol.StartGameResponse.class);
                    errorCode = startGameResponse != null ? startGameResponse.code : errorCode;
                    CustomLogger.logInfo("ProtocolHandler", "[startGame] startGameResponse:" + startGameResponse);
                } catch (JsonSyntaxException e) {
                    callback.onResult(7000025, null);
                    return;
                }
            }
            callback.onResult(errorCode, startGameResponse);
        });
    }

    /**
     * Starts a cloud-hosted game. The request needs initCloudGameResponse for its client session
     * and, for the wlCloud type, its biz data and node. Unlike most calls, the callback gets only
     * the data section of the response rather than the whole response.
     */
    public static void startCloudGame(String gameID, String roomID, String appParameter, int cloudType, HashMap<String, Object> extraArgs, H5Protocol.InitCloudGameResponse initCloudGameResponse, IZegoCommonCallback callback) {
        String headers = createHeaders();
        // Note the argument order: cloudType and initCloudGameResponse come before appParameter
        // and extraArgs here, unlike this method's own parameter order.
        ServerProtocol.StartCloudGameRequest startCloudGameRequest = new ServerProtocol.StartCloudGameRequest(gameID, roomID, cloudType, initCloudGameResponse, appParameter, extraArgs);
        HttpRequestHelper.request("/v1/sdk/cloudgame/start_game", startCloudGameRequest.toString(), headers, (errorCode, response) -> {
            ServerProtocol.StartCloudGameResponse startCloudGameResponse = null;
            if (errorCode == 0) {
                try {
                    startCloudGameResponse = gson.fromJson(response, ServerProtocol.StartCloudGameResponse.class);
                    errorCode = startCloudGameResponse != null ? startCloudGameResponse.code : errorCode;
                    CustomLogger.logInfo("ProtocolHandler", "[startCloudGame] startCloudGameResponse:" + startCloudGameResponse);
                } catch (JsonSyntaxException e) {
                    callback.onResult(7000025, null);
                    return;
                }
            }
            // Passes startCloudGameData, which is null on transport failure, on an empty body, or
            // when the server sent no data key.
            callback.onResult(errorCode, startCloudGameResponse != null ? startCloudGameResponse.startCloudGameData : null);
        });
    }

    /**
     * Starts publishing a cloud game stream. The caller-supplied wlRequest carries the resolution,
     * bitrate and fps for the stream.
     */
    public static void startPublishCloudGame(String gameID, String roomID, String streamID, ServerProtocol.StartPublishCloudGameStreamRequest.WLRequest wlRequest, IZegoCommonCallback callback) {
        String headers = createHeaders();
        ServerProtocol.StartPublishCloudGameStreamRequest startPublishCloudGameRequest = new ServerProtocol.StartPublishCloudGameStreamRequest(gameID, roomID, streamID);
        // Replaces the default WLRequest the constructor created, so a null argument leaves
        // wl_request null on the request.
        startPublishCloudGameRequest.wlRequest = wlRequest;
        HttpRequestHelper.request("/v1/sdk/cloudgame/start_publish_stream", startPublishCloudGameRequest.toString(), headers, (errorCode, response) -> {
            ServerProtocol.StartPublishCloudGameStreamResponse startPublishCloudGameResponse = null;
            if (errorCode == 0) {
                try {
                    startPublishCloudGameResponse = gson.fromJson(response, ServerProtocol.StartPublishCloudGameStreamResponse.class);
                    errorCode = startPublishCloudGameResponse != null ? startPublishCloudGameResponse.code : errorCode;
                    CustomLogger.logInfo("ProtocolHandler", "[startPublishCloudGame] startPublishCloudGameResponse:" + startPublishCloudGameResponse);
                } catch (JsonSyntaxException e) {
                    callback.onResult(7000025, null);
                    return;
                }
            }
            callback.onResult(errorCode, startPublishCloudGameResponse);
        });
    }

    /**
     * Stops the stream that was started by startPublishCloudGame with the same game, room and
     * stream IDs. The callback gets the whole response.
     */
    public static void stopPublishCloudGame(String gameID, String roomID, String streamID, IZegoCommonCallback callback) {
        String headers = createHeaders();
        ServerProtocol.StopPublishCloudGameStreamRequest stopPublishCloudGameStreamRequest = new ServerProtocol.StopPublishCloudGameStreamRequest(gameID, roomID, streamID);
        HttpRequestHelper.request("/v1/sdk/cloudgame/stop_publish_stream", stopPublishCloudGameStreamRequest.toString(), headers, (errorCode, response) -> {
            ServerProtocol.StopPublishCloudGameStreamResponse stopPublishCloudGameResponse = null;
            if (errorCode == 0) {
                try {
                    stopPublishCloudGameResponse = gson.fromJson(response, ServerProtocol.StopPublishCloudGameStreamResponse.class);
                    errorCode = stopPublishCloudGameResponse != null ? stopPublishCloudGameResponse.code : errorCode;
                    CustomLogger.logInfo("ProtocolHandler", "[stopPublishCloudGame] stopPublishCloudGameResponse:" + stopPublishCloudGameResponse);
                } catch (JsonSyntaxException e) {
                    callback.onResult(7000025, null);
                    return;
                }
            }
            callback.onResult(errorCode, stopPublishCloudGameResponse);
        });
    }

    /**
     * controlCommand is sent as opt_type and js as opt_value.
     */
    public static void controlCloudGame(String gameID, String roomID, String controlCommand, String js, IZegoCommonCallback callback) {
        String headers = createHeaders();
        ServerProtocol.ControlCloudGameRequest controlCloudGameStreamRequest = new ServerProtocol.ControlCloudGameRequest(gameID, roomID, controlCommand, js);
        HttpRequestHelper.request("/v1/sdk/cloudgame/game_control", controlCloudGameStreamRequest.toString(), headers, (errorCode, response) -> {
            ServerProtocol.ControlCloudGameResponse controlCloudGameResponse = null;
            if (errorCode == 0) {
                try {
                    controlCloudGameResponse = gson.fromJson(response, ServerProtocol.ControlCloudGameResponse.class);
                    errorCode = controlCloudGameResponse != null ? controlCloudGameResponse.code : errorCode;
                    CustomLogger.logInfo("ProtocolHandler", "[controlCloudGame] controlCloudGameResponse:" + controlCloudGameResponse);
                } catch (JsonSyntaxException e) {
                    callback.onResult(7000025, null);
                    return;
                }
            }
            callback.onResult(errorCode, controlCloudGameResponse);
        });
    }

    /**
     * Stops the cloud game for the given game and room. The callback gets the whole response, with
     * any tx_response request ID under stopCloudGameData.
     */
    public static void stopCloudGame(String gameID, String roomID, IZegoCommonCallback callback) {
        String headers = createHeaders();
        ServerProtocol.StopCloudGameRequest stopCloudGameRequest = new ServerProtocol.StopCloudGameRequest(gameID, roomID);
        HttpRequestHelper.request("/v1/sdk/cloudgame/stop_game", stopCloudGameRequest.toString(), headers, (errorCode, response) -> {
            ServerProtocol.StopCloudGameResponse stopCloudGameResponse = null;
            if (errorCode == 0) {
                try {
                    stopCloudGameResponse = gson.fromJson(response, ServerProtocol.StopCloudGameResponse.class);
                    errorCode = stopCloudGameResponse != null ? stopCloudGameResponse.code : errorCode;
                    CustomLogger.logInfo("ProtocolHandler", "[stopCloudGame] stopCloudGameResponse:" + stopCloudGameResponse);
                } catch (JsonSyntaxException e) {
                    callback.onResult(7000025, null);
                    return;
                }
            }
            callback.onResult(errorCode, stopCloudGameResponse);
        });
    }

}
