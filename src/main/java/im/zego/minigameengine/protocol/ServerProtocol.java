package im.zego.minigameengine.protocol;

import androidx.annotation.Keep;

import im.zego.minigameengine.ZegoGameInfo;
import im.zego.minigameengine.ZegoGameUserInfo;
import im.zego.minigameengine.ZegoRobotSeatInfo;
import im.zego.minigameengine.ZegoStartGameConfig;
import im.zego.minigameengine.ZegoUserSeatInfo;
import im.zego.minigameengine.common.GlobalState;
import im.zego.minigameengine.json.GsonHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o8.c_2;

/**
 * Request and response bodies for the HTTP calls in ProtocolHandler. Each request is sent as the
 * string its toString() returns.
 */
@Keep
public class ServerProtocol {

    @Keep
    public static class ServerHeader {

        /**
         * HashMap keeps no fixed order, so the joined string may list the pairs in any order.
         */
        HashMap<String, String> map = new HashMap<>();

        public void add(String key, String value) {
            map.put(key, value);
        }

        @Override
        public String toString() {

            // Keys and values go in exactly as given, so neither may contain '&' or '='. Otherwise
            // they would read as extra pairs.
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key).append("=").append(value).append("&");
            }

            // For {a=1, b=2} the loop builds "a=1&b=2&", and this trims it to "a=1&b=2". An empty
            // map gives "", with nothing to trim.
            if (map.size() > 0) {
                sb.deleteCharAt(sb.length() - 1); // 移除最后一个'&'
            }

            return sb.toString();
        }
    }

    /**
     * Fields shared by every request. The initializers and the constructor read GlobalState when
     * the object is built, so a request carries the session state from construction time, not send
     * time.
     */
    @Keep
    public static class ServerRequest {

        /**
         * Copied from GlobalState.sessionId. appID below is copied from
         * GlobalState.sessionStartTime.
         */
        @c_2("mg_token")
        public String token = GlobalState.sessionId;
        @c_2("app_id")
        public long appID = GlobalState.sessionStartTime;
        @c_2("user_id")
        public String userID;
        @c_2("sdk_version")
        public String sdkVersion;
        @c_2("h5_version")
        public String h5Version;
        @c_2("device_id")
        public String deviceID;
        @c_2("os_type")
        public String osType;

        public ServerRequest() {
            ZegoGameUserInfo userInfo = GlobalState.userInfo;
            // With no user info, the user ID goes out as an empty string rather than null.
            userID = userInfo != null ? userInfo.userID : "";
            sdkVersion = "1.8.5.214";
            h5Version = GlobalState.token;
            deviceID = GlobalState.extraInfo;
            osType = "android";
        }

        /**
         * toJson(this) serializes the runtime class, so subclass fields are included too.
         */
        @Override
        public String toString() { return GsonHolder.gson.toJson(this); }
    }

    @Keep
    public static class ServerResponse {

        /**
         * The server's result code. ProtocolHandler passes it to callbacks in place of the
         * transport error code whenever a body is parsed.
         */
        @c_2("code")
        public int code;
        @c_2("unique_id")
        public String uniqueID;
        @c_2("message")
        public String message;

        @Override
        public String toString() { return GsonHolder.gson.toJson(this); }
    }

    @Keep
    public static class LoginRequest extends ServerRequest {
        @c_2("user_name")
        public String userName;
        @c_2("user_avatar")
        public String userAvatar;

        public LoginRequest(String userName, String userAvatar) {
            this.userName = userName;
            this.userAvatar = userAvatar;
        }
    }

    @Keep
    public static class LoginResponse extends ServerResponse {

        /**
         * These initial values remain when the reply leaves a key out: 30 for heartbeatInterval,
         * and 0 for regionLimit and the login time.
         */
        @Keep
        public static class LoginData {

            @c_2("code")
            public String code;
            @c_2("expire_date")
            public long expireDate;
            @c_2("heartbeat_interval")
            public int heartbeatInterval = 30;
            @c_2("region_limit")
            public int regionLimit = 0;
            /**
             * ProtocolHandler.login treats this as seconds and multiplies by 1000, so 1,234
             * becomes 1,234,000 ms. A value of 0 leaves the time base unset.
             */
            @c_2("login_time")
            public long serverTimeStamp = 0;
        }

        @c_2("data")
        public LoginData data;
    }

    @Keep
    public static class GetGameListResponse extends ServerResponse {

        @Keep
        public static class GameListData {
            @c_2("total")
            public int total;
            @c_2("list")
            public List<ZegoGameInfo> gameList;
        }

        @c_2("data")
        public GameListData gameListData;
    }

    @Keep
    public static class GetGameListRequest extends ServerRequest {

        @c_2("page_index")
        public int pageIndex;
        @c_2("page_size")
        public int pageSize;
        @c_2("game_orientation")
        public int gameOrientation;
        @c_2("game_mode")
        public int gameMode;

        public GetGameListRequest(int pageIndex, int pageSize, int gameOrientation, int gameMode) {
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
            this.gameOrientation = gameOrientation;
            this.gameMode = gameMode;
        }
    }

    @Keep
    public static class GetGameInfoRequest extends ServerRequest {

        @c_2("mini_game_id")
        public String gameID;

        public GetGameInfoRequest(String gameID) {
            this.gameID = gameID;
        }
    }

    @Keep
    public static class GetGameInfoResponse extends ServerResponse {
        @c_2("data")
        public ZegoGameInfoRawData gameInfo;
    }

    @Keep
    public static class HeartbeatRequest extends ServerRequest {

        @c_2("mini_game_id")
        public String gameID;
        @c_2("room_id")
        public String roomID;

        public HeartbeatRequest(String gameID, String roomID) {
            this.gameID = gameID;
            // A null room ID is sent as an empty string. Every request below that carries a room
            // ID does the same.
            this.roomID = roomID == null ? "" : roomID;
        }
    }

    @Keep
    public static class HeartbeatResponse extends ServerResponse {
    }

    @Keep
    public static class StartGameRequest extends ServerRequest {

        @c_2("mini_game_id")
        public String gameID;
        @c_2("room_id")
        public String roomID;
        @c_2("game_cfg")
        public Map<String, Object> customConfig;
        @c_2("tax_type")
        public int taxType;
        @c_2("tax_rate")
        public int taxRate;
        @c_2("min_game_coin")
        public long minGameCoin;
        @c_2("timeout")
        public int timeOut;
        @c_2("user_list")
        public List<ZegoUserSeatInfo> userList;
        @c_2("robot_list")
        public List<ZegoRobotSeatInfo> robotList;

        public StartGameRequest(String gameID, String roomID, ZegoStartGameConfig config, List<ZegoUserSeatInfo> userList, List<ZegoRobotSeatInfo> robotList) {
            this.gameID = gameID;
            this.roomID = roomID == null ? "" : roomID;
            // A null config is replaced by a fresh ZegoStartGameConfig, so the fields below take
            // its defaults.
            if(config == null){
                config = new ZegoStartGameConfig();
            }
            customConfig = config.customConfig;
            taxType = config.taxType.value();
            taxRate = config.taxRate;
            minGameCoin = config.minGameCoin;
            timeOut = config.timeOut;
            // Both lists are stored as passed and may be null. Nothing here checks them.
            this.userList = userList;
            this.robotList = robotList;
        }
    }

    @Keep
    public static class StartGameResponse extends ServerResponse {}

    @Keep
    public static class StartCloudGameRequest extends ServerRequest {

        @Keep
        public static class WLRequest {
            @c_2("biz_data")
            public String bizData;
            @c_2("node")
            public String node = "";
            @c_2("resolution")
            public String resolution = "";
            @c_2("codec_type")
            public int codecType = 0;
            @c_2("bit_rate")
            public int bitrate = 0;
            @c_2("fps")
            public int fps = 0;
        };

        public static class TxRequest {
            @c_2("client_session")
            public String clientSession;
            public TxRequest(String client) {
                clientSession = client;
            }
        }

        @c_2("mini_game_id")
        public String gameID;
        @c_2("room_id")
        public String roomID;
        @c_2("tx_request")
        public TxRequest txRequest;
        @c_2("wl_request")
        public WLRequest wlRequest;
        @c_2("cloud_type")
        public int cloudType;
        @c_2("app_parameters")
        public String appParameter;
        @c_2("concurrency_type")
        public String concurrencyType;

        /**
         * initCloudGameResponse is read unconditionally and must not be null. extraArguments may
         * be null.
         */
        public StartCloudGameRequest(String gameID, String roomID,
                                     int cloudType, H5Protocol.InitCloudGameResponse initCloudGameResponse,
                                     String  appParameter, HashMap<String, Object> extraArguments) {
            this.gameID = gameID;
            this.roomID = roomID == null ? "" : roomID;
            this.cloudType = cloudType;
            // The Tencent part is always filled, whatever cloudType is.
            this.txRequest = new TxRequest(initCloudGameResponse.clientSession);
            // Only the wl cloud type (4) gets a wlRequest. For any other type it stays null.
            if(cloudType == CloudType.wlCloud.value()) {
                this.wlRequest = new WLRequest();
                this.wlRequest.bizData = initCloudGameResponse.wlBizData;
                this.wlRequest.node = initCloudGameResponse.node;

                if(extraArguments != null){
                    // 检查key是否存在
                    String resolution = (String) extraArguments.get("resolution");
                    Integer bitrate = (Integer) extraArguments.get("bitrate");
                    Integer codecType = (Integer) extraArguments.get("codecType");
                    Integer fps = (Integer) extraArguments.get("fps");
                    if (resolution != null) {
                        wlRequest.resolution = resolution;
                    }
                    if (bitrate != null) {
                        wlRequest.bitrate = bitrate;
                    }
                    if (codecType != null) {
                        wlRequest.codecType = codecType;
                    }
                    if (fps != null) {
                        wlRequest.fps = fps;
                    }
                }
            }
            this.appParameter = appParameter;
            // Read for every cloud type, unlike the wl fields above. It must be a String when
            // present.
            this.concurrencyType = extraArguments != null ? (String) extraArguments.get("concurrencyType") : null;
        }
    }

    @Keep
    public static class StartCloudGameResponse extends ServerResponse {

        @Keep
        public static class TencentData {

            @c_2("request_id")
            public String requestID;
            @c_2("server_session")
            public String serverSession;
        }

        @Keep
        public static class WLData {

            @c_2("sdk_msg")
            public String sdkMsg;
            @c_2("server_session")
            public String serverSession;
            @c_2("trace_id")
            public String traceID;
        }

        @Keep
        public static class StartCloudGameData {
            @c_2("tx_response")
            public TencentData txData;
            @c_2("wl_response")
            public WLData wlData;
        }

        /**
         * ProtocolHandler.startCloudGame passes only this object to its callback, not the whole
         * response.
         */
        @c_2("data")
        public StartCloudGameData startCloudGameData;
    }

    @Keep
    public static class StopCloudGameRequest extends ServerRequest {

        @c_2("mini_game_id")
        public String gameID;
        @c_2("room_id")
        public String roomID;

        public StopCloudGameRequest(String gameID, String roomID) {
            this.gameID = gameID;
            this.roomID = roomID == null ? "" : roomID;
        }
    }

    @Keep
    public static class StopCloudGameResponse extends ServerResponse {

        @Keep
        public static class StopTencentData {
            @c_2("request_id")
            public String requestID;
        }

        @Keep
        public static class StopCloudGameData {
            @c_2("tx_response")
            public StopTencentData txData;
        }

        @c_2("data")
        public StopCloudGameData stopCloudGameData;
    }

    @Keep
    public static class StartPublishCloudGameStreamRequest extends ServerRequest {

        @Keep
        public static class WLRequest {
            @c_2("resolution")
            public String resolution = "";
            @c_2("bit_rate")
            public int bitrate = 0;
            @c_2("fps")
            public int fps = 0;
        };

        @c_2("mini_game_id")
        public String gameID;
        @c_2("room_id")
        public String roomID;
        @c_2("stream_id")
        public String streamID;
        @c_2("wl_request")
        public WLRequest wlRequest;
        public StartPublishCloudGameStreamRequest(String gameID, String roomID, String streamID) {
            this.gameID = gameID;
            this.roomID = roomID == null ? "" : roomID;
            this.streamID = streamID;
            // ProtocolHandler.startPublishCloudGame replaces this default with the caller's
            // object, which may be null.
            this.wlRequest = new WLRequest();
        }
    }

    @Keep
    public static class StartPublishCloudGameStreamResponse extends ServerResponse {
    }

    @Keep
    public static class StopPublishCloudGameStreamRequest extends ServerRequest {

        @c_2("mini_game_id")
        public String gameID;
        @c_2("room_id")
        public String roomID;
        @c_2("stream_id")
        public String streamID;

        public StopPublishCloudGameStreamRequest(String gameID, String roomID, String streamID) {
            this.gameID = gameID;
            this.roomID = roomID == null ? "" : roomID;
            this.streamID = streamID;
        }
    }

    @Keep
    public static class StopPublishCloudGameStreamResponse extends ServerResponse {
    }

    @Keep
    public static class ControlCloudGameRequest extends ServerRequest {

        @c_2("mini_game_id")
        public String gameID;
        @c_2("room_id")
        public String roomID;
        @c_2("opt_type")
        public String operationType;
        @c_2("opt_value")
        public String operationValue;

        public ControlCloudGameRequest(String gameID, String roomID, String operationType, String operationValue) {
            this.gameID = gameID;
            this.roomID = roomID == null ? "" : roomID;
            this.operationType = operationType;
            this.operationValue = operationValue;
        }
    }

    @Keep
    public static class ControlCloudGameResponse extends ServerResponse {
    }

    /**
     * value() is compared against the int cloudType in StartCloudGameRequest. Only wlCloud (4)
     * changes what that request contains.
     */
    public enum CloudType {
        tencentCloud(1),
        wlCloud(4);

        private int value;

        CloudType(int v) {
            this.value = v;
        }

        public int value() {
            return this.value;
        }
    }
}
