// Stand-in for the Zego mini game engine SDK (not served): messages exchanged with a game page. Requests
// serialize as {"command", "seq", "data"}; the page's own messages are read from JSON by Gson.
package im.zego.minigameengine.protocol;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class H5Protocol {
    private static final Gson GSON = new Gson();

    private H5Protocol() {
    }

    /** A message sent to the page; the subclass's fields form its data. */
    public abstract static class Request {
        public transient String seq = "";
        private final transient String command;

        protected Request(String command) {
            this.command = command;
        }

        @Override
        public String toString() {
            JSONObject json = new JSONObject();
            try {
                json.put("command", command);
                json.put("seq", seq);
                json.put("data", new JSONObject(GSON.toJson(this)));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return json.toString();
        }
    }

    /** The answer to a request the page made. */
    public static class H5Response {
        public final String seq;
        public final int code;
        public final JSONObject data;

        public H5Response(String seq, int code, JSONObject data) {
            this.seq = seq;
            this.code = code;
            this.data = data;
        }

        @Override
        public String toString() {
            JSONObject json = new JSONObject();
            try {
                json.put("seq", seq);
                json.put("code", code);
                json.put("data", data == null ? new JSONObject() : data);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return json.toString();
        }
    }

    // Messages from the page.
    public static class InitData {
        public String version;
    }

    public static class PlayerPlayingData {
        public String userID;
        public boolean isPlaying;
    }

    public static class PlayerEventData {
        public String userID;
        public boolean isEnterGame;
        public int teamID;
        public int reason;
        public String kickUserID;
    }

    public static class PlayerReadyEvent {
        public String userID;
        public boolean isReady;
    }

    public static class VideoStyle {
        public int type;
    }

    public static class GameInstruction {
        public boolean isHtml;
        public String title;
        public String content;
    }

    public static class GameButtonEvent {
        public int buttonID;
        public String data;
    }

    public static class GameLanguage {
        public String language;
    }

    public static class GameUserStatus {
        public String userID;
        public int status;
    }

    public static class GameRecharge {
        public String userID;
    }

    public static class SoundPlayData {
        public String name;
        public boolean isPlay;
        public String url;
        public int playType;
        public int volume;
    }

    public static class SoundVolumeChangeData {
        public String name;
        public int volume;
    }

    public static class GameStatusData {
        public int status;
        public int reasonCode;
    }

    public static class H5ErrorData {
        public int errorCode;
        public String message;
    }

    public static class RtcMicStateEvent {
        public int isMute;
    }

    public static class RtcSpeakerStateEvent {
        public List<String> userIDList;
        public int isMute;
    }

    public static class GameActionRequestData {
        public int actionID;
        public String data;
    }

    public static class InitCloudGameResponse {
        public String clientSession;
        public String wlBizData;
        public String node;
    }

    // Data the app answers with.
    public static class GameActionResponseData {
        public final int result;

        public GameActionResponseData(int result) {
            this.result = result;
        }
    }

    public static class RobotConfig {
        public final int robotLevel;
        public final String robotName;
        public final String robotAvatar;
        public final int useRobotAfterSeconds;
        public final long minCoin;
        public final long maxCoin;

        public RobotConfig(int robotLevel, String robotName, String robotAvatar, int useRobotAfterSeconds, long minCoin, long maxCoin) {
            this.robotLevel = robotLevel;
            this.robotName = robotName;
            this.robotAvatar = robotAvatar;
            this.useRobotAfterSeconds = useRobotAfterSeconds;
            this.minCoin = minCoin;
            this.maxCoin = maxCoin;
        }
    }

    // Requests to the game page.
    public static class RefreshSpin extends Request {
        public final String gameID;

        public RefreshSpin(String gameID) {
            super("zego_game_refresh_spin");
            this.gameID = gameID;
        }
    }

    public static class RefreshMicAndSpeakerStateRequest extends Request {
        public RefreshMicAndSpeakerStateRequest() {
            super("zego_game_refresh_mic_speaker_state");
        }
    }

    public static class UpdateCode extends Request {
        public final String code;

        public UpdateCode(String code) {
            super("zego_game_update_code");
            this.code = code;
        }
    }

    public static class LeaveGame extends Request {
        public final String gameID;

        public LeaveGame(String gameID) {
            super("zego_game_leave");
            this.gameID = gameID;
        }
    }

    public static class GetGameSetting extends Request {
        public GetGameSetting() {
            super("zego_game_get_setting");
        }
    }

    public static class SetGameSetting extends Request {
        public final String settingType;
        public final String settingValue;

        public SetGameSetting(String settingType, String settingValue) {
            super("zego_game_set_setting");
            this.settingType = settingType;
            this.settingValue = settingValue;
        }
    }

    public static class GetGameFunctionList extends Request {
        public GetGameFunctionList() {
            super("zego_game_get_function_list");
        }
    }

    public static class RunGameFunction extends Request {
        public final String functionName;

        public RunGameFunction(String functionName) {
            super("zego_game_run_function");
            this.functionName = functionName;
        }
    }

    public static class GetGameComponent extends Request {
        public GetGameComponent() {
            super("zego_game_get_component");
        }
    }

    public static class SetGameComponent extends Request {
        public final String componentName;
        public final boolean show;

        public SetGameComponent(String componentName, boolean show) {
            super("zego_game_set_component");
            this.componentName = componentName;
            this.show = show;
        }
    }

    // Requests to the cloud game page.
    public static class SendKeyboardEventRequest extends Request {
        public final int key;

        public SendKeyboardEventRequest(int key) {
            super("zego_cloud_game_keyboard_event");
            this.key = key;
        }
    }

    public static class SetPlayVolumeRequest extends Request {
        public final double volume;

        public SetPlayVolumeRequest(double volume) {
            super("zego_cloud_game_set_volume");
            this.volume = volume;
        }
    }

    public static class GetPlayVolumeRequest extends Request {
        public GetPlayVolumeRequest() {
            super("zego_cloud_game_video_volume");
        }
    }

    public static class StartCloudGameRequest extends Request {
        public final String serverSession;
        public final String sdkMsg;

        public StartCloudGameRequest(String serverSession, String sdkMsg) {
            super("zego_cloud_game_start");
            this.serverSession = serverSession;
            this.sdkMsg = sdkMsg;
        }
    }

    public static class InitCloudGame extends Request {
        public final long appID;
        public final int cloudType;

        public InitCloudGame(long appID, int cloudType) {
            super("zego_cloud_game_init");
            this.appID = appID;
            this.cloudType = cloudType;
        }
    }

    public static class UnInitCloudGame extends Request {
        public UnInitCloudGame() {
            super("zego_cloud_game_destroy");
        }
    }
}
