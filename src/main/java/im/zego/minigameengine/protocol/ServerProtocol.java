/*
 * Defines the wire format for the mini-game server. Each request extends ServerRequest, which
 * fills common identity fields from GlobalState at construction and serializes itself to JSON via
 * GsonHolder through toString. Each response extends ServerResponse, whose int code
 * ProtocolHandler uses as the error code. @SerializedName maps every field to its snake_case JSON
 * key, so renaming a Java field does not change the protocol. Cloud-game requests choose which
 * provider-specific sub-object to fill from the CloudType value, and ServerHeader renders header
 * pairs as a key=value string.
 */
package im.zego.minigameengine.protocol;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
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


@Keep
public class ServerProtocol {

    /**
     * Collects header pairs and renders them as one string, which ProtocolHandler passes to
     * HttpRequestHelper. Adding the same key twice keeps only the last value.
     */
    @Keep
    public static class ServerHeader {

        /**
         * A HashMap, so the rendering order is the map's iteration order, not insertion order.
         */
        HashMap<String, String> map = new HashMap<>();

        public void add(String key, String value) {
            map.put(key, value);
        }

        @Override
        public String toString() {

            StringBuilder sb = new StringBuilder();
            // Each pair is appended with a trailing '&'. For example, {a=1, b=2} becomes
            // "a=1&b=2&" before trimming, in whatever order the map yields.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key).append("=").append(value).append("&");
            }

            // The guard keeps an empty map rendering as an empty string instead of failing on a
            // delete at index -1.
            if (map.size() > 0) {
                sb.deleteCharAt(sb.length() - 1); // 移除最后一个'&'
            }

            return sb.toString();
        }
    }

    /**
     * Base for every request body. Field initializers and the constructor run whenever any
     * subclass is built, because subclass constructors call super() implicitly. Each request
     * therefore snapshots GlobalState at that moment.
     */
    @Keep
    public static class ServerRequest {

        /**
         * Read from GlobalState.sessionId when the request is constructed, not when it is sent.
         */
        @SerializedName("mg_token")
        public String token = GlobalState.sessionId;
        /**
         * The app_id key is filled from GlobalState.sessionStartTime as written.
         */
        @SerializedName("app_id")
        public long appID = GlobalState.sessionStartTime;
        @SerializedName("user_id")
        public String userID;
        @SerializedName("sdk_version")
        public String sdkVersion;
        @SerializedName("h5_version")
        public String h5Version;
        @SerializedName("device_id")
        public String deviceID;
        @SerializedName("os_type")
        public String osType;

        /**
         * A null GlobalState.userInfo gives an empty user_id rather than a null one. h5_version
         * and device_id are copied from GlobalState.token and GlobalState.extraInfo.
         */
        public ServerRequest() {
            ZegoGameUserInfo userInfo = GlobalState.userInfo;
            userID = userInfo != null ? userInfo.userID : "";
            sdkVersion = "1.8.5.214";
            h5Version = GlobalState.token;
            deviceID = GlobalState.extraInfo;
            osType = "android";
        }

        @Override
        public String toString() { return GsonHolder.gson.toJson(this); }
    }

    /**
     * Common response envelope. When the code key is missing from the body, code stays 0, and
     * ProtocolHandler then treats the call as successful.
     */
    @Keep
    public static class ServerResponse {

        @SerializedName("code")
        public int code;
        @SerializedName("unique_id")
        public String uniqueID;
        @SerializedName("message")
        public String message;

        @Override
        public String toString() { return GsonHolder.gson.toJson(this); }
    }

    /**
     * Adds user_name and user_avatar to the common request fields.
     */
    @Keep
    public static class LoginRequest extends ServerRequest {
        @SerializedName("user_name")
        public String userName;
        @SerializedName("user_avatar")
        public String userAvatar;

        public LoginRequest(String userName, String userAvatar) {
            this.userName = userName;
            this.userAvatar = userAvatar;
        }
    }

    @Keep
    public static class LoginResponse extends ServerResponse {

        /**
         * Gson builds this class through its implicit no-arg constructor, so the field
         * initializers act as defaults for keys the server omits.
         */
        @Keep
        public static class LoginData {

            /**
             * A String code inside data, separate from the int code on the envelope.
             */
            @SerializedName("code")
            public String code;
            @SerializedName("expire_date")
            public long expireDate;
            /**
             * Defaults to 30 when heartbeat_interval is absent.
             */
            @SerializedName("heartbeat_interval")
            public int heartbeatInterval = 30;
            @SerializedName("region_limit")
            public int regionLimit = 0;
            /**
             * Stays 0 when login_time is absent, and ProtocolHandler.login then leaves its time
             * bases unset.
             */
            @SerializedName("login_time")
            public long serverTimeStamp = 0;
        }

        @SerializedName("data")
        public LoginData data;
    }

    /**
     * The game list sits under the data key, with total and list.
     */
    @Keep
    public static class GetGameListResponse extends ServerResponse {

        @Keep
        public static class GameListData {
            @SerializedName("total")
            public int total;
            @SerializedName("list")
            public List<ZegoGameInfo> gameList;
        }

        @SerializedName("data")
        public GameListData gameListData;
    }

    /**
     * All four values come from ProtocolHandler.getGameList, which always asks for page 0 with
     * size 10000.
     */
    @Keep
    public static class GetGameListRequest extends ServerRequest {

        @SerializedName("page_index")
        public int pageIndex;
        @SerializedName("page_size")
        public int pageSize;
        @SerializedName("game_orientation")
        public int gameOrientation;
        @SerializedName("game_mode")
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

        @SerializedName("mini_game_id")
        public String gameID;

        public GetGameInfoRequest(String gameID) {
            this.gameID = gameID;
        }
    }

    /**
     * The data key is parsed into ZegoGameInfoRawData, which holds the raw server fields beyond
     * ZegoGameInfo.
     */
    @Keep
    public static class GetGameInfoResponse extends ServerResponse {
        @SerializedName("data")
        public ZegoGameInfoRawData gameInfo;
    }

    @Keep
    public static class HeartbeatRequest extends ServerRequest {

        @SerializedName("mini_game_id")
        public String gameID;
        @SerializedName("room_id")
        public String roomID;

        /**
         * A null roomID is sent as an empty string. The other room-bearing requests below follow
         * the same rule.
         */
        public HeartbeatRequest(String gameID, String roomID) {
            this.gameID = gameID;
            this.roomID = roomID == null ? "" : roomID;
        }
    }

    @Keep
    public static class HeartbeatResponse extends ServerResponse {
    }

    @Keep
    public static class StartGameRequest extends ServerRequest {

        @SerializedName("mini_game_id")
        public String gameID;
        @SerializedName("room_id")
        public String roomID;
        @SerializedName("game_cfg")
        public Map<String, Object> customConfig;
        @SerializedName("tax_type")
        public int taxType;
        @SerializedName("tax_rate")
        public int taxRate;
        @SerializedName("min_game_coin")
        public long minGameCoin;
        @SerializedName("timeout")
        public int timeOut;
        @SerializedName("user_list")
        public List<ZegoUserSeatInfo> userList;
        @SerializedName("robot_list")
        public List<ZegoRobotSeatInfo> robotList;

        /**
         * Flattens ZegoStartGameConfig into top-level JSON keys. A null config is replaced by a
         * freshly constructed default before its fields are read.
         */
        public StartGameRequest(String gameID, String roomID, ZegoStartGameConfig config, List<ZegoUserSeatInfo> userList, List<ZegoRobotSeatInfo> robotList) {
            this.gameID = gameID;
            this.roomID = roomID == null ? "" : roomID;
            if(config == null){
                config = new ZegoStartGameConfig();
            }
            customConfig = config.customConfig;
            // The tax type enum is sent as its integer value(), so taxType on the config must be
            // non-null.
            taxType = config.taxType.value();
            taxRate = config.taxRate;
            minGameCoin = config.minGameCoin;
            timeOut = config.timeOut;
            // Both seat lists are stored as given, not copied, and are serialized as they are at
            // toString time.
            this.userList = userList;
            this.robotList = robotList;
        }
    }

    @Keep
    public static class StartGameResponse extends ServerResponse {}

    /**
     * Carries a tx_request for every cloud type, and a wl_request only when cloud_type is wlCloud
     * (4). For any other type wl_request stays null.
     */
    @Keep
    public static class StartCloudGameRequest extends ServerRequest {

        /**
         * The initializers are the values sent for any setting that extraArguments does not
         * supply.
         */
        @Keep
        public static class WLRequest {
            @SerializedName("biz_data")
            public String bizData;
            @SerializedName("node")
            public String node = "";
            @SerializedName("resolution")
            public String resolution = "";
            @SerializedName("codec_type")
            public int codecType = 0;
            @SerializedName("bit_rate")
            public int bitrate = 0;
            @SerializedName("fps")
            public int fps = 0;
        };

        /**
         * Wraps the client session taken from the H5 init response.
         */
        public static class TxRequest {
            @SerializedName("client_session")
            public String clientSession;
            public TxRequest(String client) {
                clientSession = client;
            }
        }

        @SerializedName("mini_game_id")
        public String gameID;
        @SerializedName("room_id")
        public String roomID;
        @SerializedName("tx_request")
        public TxRequest txRequest;
        @SerializedName("wl_request")
        public WLRequest wlRequest;
        @SerializedName("cloud_type")
        public int cloudType;
        @SerializedName("app_parameters")
        public String appParameter;
        @SerializedName("concurrency_type")
        public String concurrencyType;

        /**
         * initCloudGameResponse must be non-null, because its clientSession is read
         * unconditionally.
         */
        public StartCloudGameRequest(String gameID, String roomID,
                                     int cloudType, H5Protocol.InitCloudGameResponse initCloudGameResponse,
                                     String  appParameter, HashMap<String, Object> extraArguments) {
            this.gameID = gameID;
            this.roomID = roomID == null ? "" : roomID;
            this.cloudType = cloudType;
            this.txRequest = new TxRequest(initCloudGameResponse.clientSession);
            // Only the wlCloud value (4) builds a WLRequest. For example, tencentCloud (1) sends
            // tx_request alone, and extraArguments is then used only for concurrencyType.
            if(cloudType == CloudType.wlCloud.value()) {
                this.wlRequest = new WLRequest();
                this.wlRequest.bizData = initCloudGameResponse.wlBizData;
                this.wlRequest.node = initCloudGameResponse.node;

                // The null check matters because extraArguments may be absent. Each key left out
                // keeps its default.
                if(extraArguments != null){
                    // 检查key是否存在
                    String resolution = (String) extraArguments.get("resolution");
                    // resolution must be a String, and bitrate, codecType and fps must be Integer,
                    // or the cast throws ClassCastException. For example, {"fps": 30} yields fps
                    // 30 while bit_rate and codec_type stay 0.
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
            // Read for every cloud type, unlike the wl settings, and stays null when the key or
            // the map is missing.
            this.concurrencyType = extraArguments != null ? (String) extraArguments.get("concurrencyType") : null;
        }
    }

    /**
     * The response holds provider-specific results under data: tx_response and wl_response, each
     * with a server session.
     */
    @Keep
    public static class StartCloudGameResponse extends ServerResponse {

        @Keep
        public static class TencentData {

            @SerializedName("request_id")
            public String requestID;
            @SerializedName("server_session")
            public String serverSession;
        }

        @Keep
        public static class WLData {

            @SerializedName("sdk_msg")
            public String sdkMsg;
            @SerializedName("server_session")
            public String serverSession;
            @SerializedName("trace_id")
            public String traceID;
        }

        @Keep
        public static class StartCloudGameData {
            @SerializedName("tx_response")
            public TencentData txData;
            @SerializedName("wl_response")
            public WLData wlData;
        }

        /**
         * ProtocolHandler.startCloudGame hands only this object to its callback.
         */
        @SerializedName("data")
        public StartCloudGameData startCloudGameData;
    }

    @Keep
    public static class StopCloudGameRequest extends ServerRequest {

        @SerializedName("mini_game_id")
        public String gameID;
        @SerializedName("room_id")
        public String roomID;

        public StopCloudGameRequest(String gameID, String roomID) {
            this.gameID = gameID;
            this.roomID = roomID == null ? "" : roomID;
        }
    }

    /**
     * A stop response carries only a tx_response request ID under data.
     */
    @Keep
    public static class StopCloudGameResponse extends ServerResponse {

        @Keep
        public static class StopTencentData {
            @SerializedName("request_id")
            public String requestID;
        }

        @Keep
        public static class StopCloudGameData {
            @SerializedName("tx_response")
            public StopTencentData txData;
        }

        @SerializedName("data")
        public StopCloudGameData stopCloudGameData;
    }

    /**
     * Always sends a wl_request: the constructor fills in a default one, which
     * ProtocolHandler.startPublishCloudGame then replaces with the caller's.
     */
    @Keep
    public static class StartPublishCloudGameStreamRequest extends ServerRequest {

        /**
         * Separate from StartCloudGameRequest.WLRequest and carries only resolution, bit_rate and
         * fps, with empty and zero defaults.
         */
        @Keep
        public static class WLRequest {
            @SerializedName("resolution")
            public String resolution = "";
            @SerializedName("bit_rate")
            public int bitrate = 0;
            @SerializedName("fps")
            public int fps = 0;
        };

        @SerializedName("mini_game_id")
        public String gameID;
        @SerializedName("room_id")
        public String roomID;
        @SerializedName("stream_id")
        public String streamID;
        @SerializedName("wl_request")
        public WLRequest wlRequest;
        public StartPublishCloudGameStreamRequest(String gameID, String roomID, String streamID) {
            this.gameID = gameID;
            this.roomID = roomID == null ? "" : roomID;
            this.streamID = streamID;
            this.wlRequest = new WLRequest();
        }
    }

    @Keep
    public static class StartPublishCloudGameStreamResponse extends ServerResponse {
    }

    @Keep
    public static class StopPublishCloudGameStreamRequest extends ServerRequest {

        @SerializedName("mini_game_id")
        public String gameID;
        @SerializedName("room_id")
        public String roomID;
        @SerializedName("stream_id")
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

        @SerializedName("mini_game_id")
        public String gameID;
        @SerializedName("room_id")
        public String roomID;
        @SerializedName("opt_type")
        public String operationType;
        @SerializedName("opt_value")
        public String operationValue;

        /**
         * opt_type and opt_value are sent as given strings, with no validation here.
         */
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
     * Maps cloud providers to the integer sent as cloud_type. StartCloudGameRequest compares
     * against wlCloud.value() to decide whether to build a wl_request.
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
