/*
 * Runs the native side of a mini-game engine: it sets up a network connection and a reporting
 * channel, logs the user in, fetches game lists and game info from the server, preloads zipped
 * game resources to local storage and shows the game page in a WebView inside a host container.
 * Messages to the page go out through evaluateJavascript. Commands from the page arrive as JSON in
 * handH5Request, are answered by their seq and are passed to the host's IZegoGameEngineHandler on
 * the main thread. Calls must follow the order initEngine, then loadGame, then the setting and
 * function requests; the latter return 7000012 until currentGameInfo is set. Shared fields such as
 * currentGameInfo, webView, loadStartTime and unloadTime tie these flows together, and requests
 * that wait for an answer are parked in seq-keyed maps with 30-second timeouts.
 */
package im.zego.minigameengine.bridge;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonSyntaxException;

import im.zego.connection.ZegoConnection;
import im.zego.connection.ZegoReporter;
import im.zego.connection.entity.ZegoAppInfo;
import im.zego.connection.entity.ZegoLocalStorage;
import im.zego.connection.entity.ZegoReporterOptions;
import im.zego.minigameengine.IZegoCommonCallback;
import im.zego.minigameengine.IZegoGameEngineHandler;
import im.zego.minigameengine.IZegoPreloadGameCallback;
import im.zego.minigameengine.ZegoGameInfo;
import im.zego.minigameengine.ZegoGameInfoDetail;
import im.zego.minigameengine.ZegoGameLanguage;
import im.zego.minigameengine.ZegoGameLoadState;
import im.zego.minigameengine.ZegoGameMode;
import im.zego.minigameengine.ZegoGamePlayerState;
import im.zego.minigameengine.ZegoGameRobotConfig;
import im.zego.minigameengine.ZegoGameState;
import im.zego.minigameengine.ZegoGameUserInfo;
import im.zego.minigameengine.ZegoStartGameConfig;
import im.zego.minigameengine.callback.JSResultCallback;
import im.zego.minigameengine.json.GsonHolder;
import im.zego.minigameengine.protocol.H5Protocol;
import im.zego.minigameengine.protocol.ProtocolHandler;
import im.zego.minigameengine.protocol.ServerProtocol;
import im.zego.minigameengine.protocol.ZegoGameInfoRawData;
import im.zego.minigameengine.protocol.ZegoGameOrientation;
import im.zego.minigameengine.common.CommonUtils;
import im.zego.minigameengine.common.CustomLogger;
import im.zego.minigameengine.common.FileDownloadCallback;
import im.zego.minigameengine.common.GlobalState;
import im.zego.minigameengine.common.ReporterUtil;
import im.zego.minigameengine.d.CloudWebView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * Single engine object whose public fields hold all session state. Network callbacks, download
 * threads and the main thread all read and write these fields, so a change to one flow, such as
 * unloading, can affect another that is still running, such as a login started by loadGame.
 */
public final class ZegoMiniGameEngineImpl {

    /**
     * Static handle to an engine, reachable from other classes without passing a reference around.
     */
    public static ZegoMiniGameEngineImpl instance;
    // 获取主线程的Handler
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly so the engine does not keep the host's layout alive; if the host has released
     * it, loadGameView fails the load with 7000010.
     */
    public WeakReference<ViewGroup> containerRef;
    /**
     * The current game page, or null when no game is shown. loadGameView replaces it, while
     * unloadGame and the zego_game_destroy command pause it, destroy it, detach it from its parent
     * and null the field.
     */
    public CloudWebView webView;
    // 当前房间ID
    public String roomId = "7654";
    // 游戏内容语言
    public ZegoGameLanguage gameLanguage = ZegoGameLanguage.zh_CN;
    // 声音是否由native端播放
    public boolean customPlaySound = false;
    // 游戏模式
    public ZegoGameMode gameMode = ZegoGameMode.ZegoGameModeHostsGame;
    /**
     * Container size in pixels, read in loadGameView and sent in get_config's container object. It
     * stays 0 until a load reaches a container, and it is 0 for a container that has not been laid
     * out yet.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;
    // 消息序列号
    public static int seqCounter = 0;
    /**
     * Host listener. Every use checks it for null, mostly inside a runnable posted to mainHandler,
     * so the check happens when the runnable runs, not when the command arrives.
     */
    public IZegoGameEngineHandler engineHandler;
    /**
     * finishInit sets this before the login answer arrives, and the login callback clears it on
     * failure. The list, info, load and start calls fail with 7000009 while it is false.
     */
    public boolean initialized = false;
    // 存储待回调的H5请求
    public final SparseArray<IZegoCommonCallback> pendingCallbacks = new SparseArray<>(); // seq -> callback
    /**
     * Holds each posted timeout runnable by seq, so code that has the seq can find the exact
     * runnable; the runnable removes its own entry when it fires.
     */
    public final SparseArray<Runnable> timeoutTasks = new SparseArray<>(); // seq -> runnable
    // 登录返回的code
    public String loginCode;
    /**
     * Seconds between heartbeats, taken from the login answer. onPreloadProgress multiplies it by
     * 1000 and uses 300000 ms when the product is not positive.
     */
    public int heartbeatInterval;
    // 心跳定时器
    public Timer gameTimer;
    /**
     * Raw game info keyed by gameID, filled by getGameInfo, preloadGame and onGameInfoLoaded. A
     * hit lets preloadGame and fetchAndLoadGame skip the server request.
     */
    public final HashMap<String, ZegoGameInfoRawData> gameInfoCache = new HashMap<>();
    /**
     * Non-null from the moment a load finds the game info until unload, destroy or a failed load
     * step. While it is set, loadGame refuses another game with 7000015; while it is null, the
     * setting and function calls return 7000012.
     */
    public ZegoGameInfoRawData currentGameInfo;
    /**
     * Set at initEngine and sent as session_id in the reporter's common header.
     */
    public long initTime;
    /**
     * Set at the start of each loadGame call and used as the base of all load timing reports.
     * unloadGame's unloadTime is compared with it to spot an unload that happened while an
     * asynchronous load step was running.
     */
    public long loadStartTime;
    public long unloadTime;
    /**
     * Both are reset in loadGame, so the Loading and Loaded state callbacks and their timing
     * reports fire once per load even when the page sends those commands repeatedly.
     */
    public boolean loadingReported = false;
    public boolean loadedReported = false;
    /**
     * One-shot timer from scheduleUpdateCodeAlarm; each schedule cancels and replaces it.
     */
    public Timer updateCodeTimer;
    /**
     * Registered in finishInit for the UPDATE_CODE_ALARM_ACTION broadcast and unregistered again
     * if the login fails.
     */
    public final UpdateCodeAlarmReceiver updateCodeReceiver = new UpdateCodeAlarmReceiver(this);
    /**
     * One-shot timer from setTokenExpireAlarm; each schedule cancels and replaces it.
     */
    public Timer tokenExpireTimer;
    /**
     * Registered in finishInit for the TOKEN_EXPIRE_ALARM_ACTION broadcast and unregistered again
     * if the login fails.
     */
    public final TokenExpireAlarmReceiver tokenExpireReceiver = new TokenExpireAlarmReceiver(this);
    // 当前游戏配置
    public final HashMap<String, Object> gameConfig = new HashMap<>();
    /**
     * IDs of games whose preload is running. A concurrent set is used because it is changed from
     * network callbacks and download threads; a second preload of an ID already in the set is
     * answered with 7000020.
     */
    public final CopyOnWriteArraySet<String> preloadingGames = new CopyOnWriteArraySet<>();
    /**
     * Each game's running OkHttp download call, keyed by gameID; a new download for the same ID
     * replaces the entry.
     */
    public final HashMap<String, Call> downloadCalls = new HashMap<>();
    // 资源预加载耗时
    public long preloadStartTime;
    /**
     * Time from loadGameView starting the preload until progress 100, sent with the loading and
     * loaded reports.
     */
    public long preloadDuration = 0;
    /**
     * Exposed to the page's JavaScript under the name zegominigame by loadGameView.
     */
    public final GameMessageBridge jsBridge = new GameMessageBridge(ZegoMiniGameEngineImpl.this);

    // H5请求处理
    public final void handH5Request(String command) {
        // Any exception, such as a JSONException or a NullPointerException when a command needs
        // data but none was sent, lands in the catch at the end, which only logs it, so the page
        // gets no answer for that seq.
        try {
            JSONObject jsonObject = new JSONObject(command);
            // optString gives an empty string for a missing command, which matches no case and is
            // ignored. seq is kept as the string it came in as and is echoed back in each
            // H5Response.
            String commandName = jsonObject.optString("command");
            String seq = jsonObject.optString("seq");
            JSONObject param = jsonObject.optJSONObject("data");

            // Each branch that answers sends code 0 through postGameCallbackMessage, which hops to
            // the main thread, and host callbacks are posted to mainHandler as well, so the host
            // sees events in the order they were posted.
            switch (commandName) {
                case "zego_game_common_init": {
                    H5Protocol.InitData initData = GsonHolder.gson.fromJson(param.toString(), H5Protocol.InitData.class);
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_common_init] version:" + initData.version);
                    // Copies the version field of the init data into GlobalState.token; nothing is
                    // sent back for this command.
                    GlobalState.token = initData.version;
                    break;
                }
                case "zego_game_common_player_playing": {
                    H5Protocol.PlayerPlayingData playerPlayingData = GsonHolder.gson.fromJson(param.toString(), H5Protocol.PlayerPlayingData.class);
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][playerPlaying] userID:" + playerPlayingData.userID + ", isPlaying:" + playerPlayingData.isPlaying);
                    ReporterUtil.reportPlayerState(getCurrentGameId(), roomId, playerPlayingData.isPlaying);

                    // The answer is queued before the host callback, so the page is answered even
                    // when no engineHandler is set. isPlaying true maps to StartPlay and false to
                    // StopPlay.
                    postGameCallbackMessage(new H5Protocol.H5Response(seq, 0, new JSONObject()).toString(), new PlayingStatusCallback());
                    mainHandler.post(() -> {
                        if (engineHandler != null) {
                            engineHandler.onPlayerStateUpdate(playerPlayingData.isPlaying ? ZegoGamePlayerState.ZegoGamePlayerStartPlay :
                                    ZegoGamePlayerState.ZegoGamePlayerStopPlay);
                        }
                    });
                    break;
                }
                case "zego_game_common_get_config": {
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_common_get_config] ");
                    // 返回游戏设备配置信息
                    JSONObject jsonData = new JSONObject();
                    // appID is read from GlobalState.sessionStartTime, which finishInit sets to
                    // the appId passed to initEngine.
                    jsonData.put("code", loginCode);
                    jsonData.put("roomID", roomId);
                    jsonData.put("appID", GlobalState.sessionStartTime);
                    jsonData.put("engineVersion", "1.8.5.214");
                    jsonData.put("role", 1);
                    jsonData.put("language", gameLanguage.toString());
                    jsonData.put("userID", GlobalState.userInfo.userID);
                    jsonData.put("soundPlayedByNative", customPlaySound);
                    jsonData.put("customPlaySound", customPlaySound);
                    jsonData.put("gameMode", gameMode.value());

                    // gameConfig goes through Gson first, so its values become plain JSON before
                    // being wrapped in a JSONObject and nested under gameConfig.
                    JSONObject jsonGameConfig = new JSONObject(GsonHolder.gson.toJson(gameConfig));
                    jsonData.put("gameConfig", jsonGameConfig);
                    JSONObject jsonContainer = new JSONObject();
                    jsonContainer.put("width", viewWidth);
                    jsonContainer.put("height", viewHeight);
                    // With no current game info the orientation sent is 1; otherwise it is the
                    // game's own value.
                    int gameOrientation = currentGameInfo == null ? 1 : currentGameInfo.gameOrientation;
                    jsonContainer.put("gameOrientation", gameOrientation);
                    jsonData.put("container", jsonContainer);
                    postGameCallbackMessage(new H5Protocol.H5Response(seq, 0, jsonData).toString(), new ConfigResultCallback());
                    break;
                }
                case "zego_game_common_loading": {
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_common_loading] ");
                    // 游戏加载中
                    if (!loadingReported) {
                        loadingReported = true;
                        mainHandler.post(() -> {
                            if (engineHandler != null) {
                                engineHandler.onGameLoadStateUpdate(ZegoGameLoadState.ZegoGameLoading);
                            }
                        });
                        ReporterUtil.reportLoadingTime(this.getCurrentGameId(), this.roomId,
                                this.loadStartTime, System.currentTimeMillis() - this.loadStartTime);
                    }

                    // type and value are empty strings when the page leaves them out, so the event
                    // always carries both keys.
                    String type = param.has("type") ? param.getString("type") : "";
                    String value = param.has("value") ? param.getString("value") : "";

                    long elapsedTime = System.currentTimeMillis() - this.loadStartTime;
                    // Clamped at 0 in case the wall clock moved backwards since loadStartTime, for
                    // example after a change of the device time.
                    if (elapsedTime < 0) {
                        elapsedTime = 0;
                    }

                    ReporterUtil.reportEvent("gameLoading",
                            "event", "gameLoading",
                            "type", type,
                            "value", value,
                            "game_id", this.getCurrentGameId(),
                            "room_id", this.roomId,
                            "timestamp", this.loadStartTime,
                            "preload_time", this.preloadDuration,
                            "elapsed_time", elapsedTime,
                            "error", 0);
                    break;
                }
                case "zego_game_common_loaded": {
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_common_loaded] ");
                    // 游戏加载完毕
                    if (!loadedReported) {
                        loadedReported = true;
                        mainHandler.post(() -> {
                            if (engineHandler != null) {
                                engineHandler.onGameLoadStateUpdate(ZegoGameLoadState.ZegoGameLoaded);
                            }
                        });
                        ReporterUtil.reportLoadedTime(this.getCurrentGameId(), this.roomId,
                                this.loadStartTime, System.currentTimeMillis() - this.loadStartTime, preloadDuration);
                    }
                    break;
                }
                case "zego_game_common_player_in": {
                    // Only logged and acknowledged. player_in, player_ready, orientation,
                    // introduction, language and gamer status raise no host callback.
                    H5Protocol.PlayerEventData playerEventData = GsonHolder.gson.fromJson(param.toString(), H5Protocol.PlayerEventData.class);
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_common_player_in] userID:" + playerEventData.userID + ", isEnterGame:" + playerEventData.isEnterGame +
                            ", teamID:" + playerEventData.teamID + ", reason:" + playerEventData.reason + ", kickUserID:" + playerEventData.kickUserID);
                    postGameCallbackMessage(new H5Protocol.H5Response(seq, 0, new JSONObject()).toString(), new PlayerInCallback());
                    break;
                }
                case "zego_game_common_player_ready": {
                    H5Protocol.PlayerReadyEvent playerReadyEvent = GsonHolder.gson.fromJson(param.toString(), H5Protocol.PlayerReadyEvent.class);
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_common_player_ready] userID:" + playerReadyEvent.userID + ", isReady:" + playerReadyEvent.isReady);
                    postGameCallbackMessage(new H5Protocol.H5Response(seq, 0, new JSONObject()).toString(), new PlayerReadyCallback());
                    break;
                }
                case "zego_game_common_game_orientation": {
                    H5Protocol.VideoStyle videoStyle = GsonHolder.gson.fromJson(param.toString(), H5Protocol.VideoStyle.class);
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_common_video_style] type:" + videoStyle.type);
                    postGameCallbackMessage(new H5Protocol.H5Response(seq, 0, new JSONObject()).toString(), new VideoOrientationCallback());
                    break;
                }
                case "zego_engine_game_introduction": {
                    H5Protocol.GameInstruction gameInstruction = GsonHolder.gson.fromJson(param.toString(), H5Protocol.GameInstruction.class);
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_engine_game_introduction] isHtml:" + gameInstruction.isHtml + ", title:" + gameInstruction.title + ", content:" + gameInstruction.content);
                    postGameCallbackMessage(new H5Protocol.H5Response(seq, 0, new JSONObject()).toString(), new GameIntroductionCallback());
                    break;
                }
                case "zego_game_destroy": {
                    // 游戏自己销毁
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_destroy] ");
                    // The ID is read now because currentGameInfo is cleared further down, before
                    // the posted runnable runs; the report event below also reads the ID before
                    // that clearing.
                    String destroyedGameId = getCurrentGameId();
                    // WebView teardown must happen on the main thread, so it is posted. The view
                    // is paused, destroyed, removed from its parent and the field nulled;
                    // onLeaveGameResult later takes a null view as the sign that the game is gone.
                    mainHandler.post(() -> {
                        if (this.webView != null) {
                            this.webView.onPause();
                            this.webView.destroy();

                            ViewGroup webParent = (ViewGroup) webView.getParent();
                            if (webParent != null) {
                                webParent.removeView(this.webView);
                            }
                            this.webView = null;
                        }
                        if (engineHandler != null) {
                            engineHandler.onUnloaded(destroyedGameId);
                        }
                    });

                    ReporterUtil.reportEvent("gameDestroy",
                            "event", "gameDestroy",
                            "game_id", this.getCurrentGameId(),
                            "room_id", this.roomId,
                            "from", "game");

                    this.currentGameInfo = null;
                    // Cancelling stops the heartbeat timer that onPreloadProgress started for this
                    // game.
                    if (this.gameTimer != null) {
                        this.gameTimer.cancel();
                    }
                    postGameCallbackMessage(new H5Protocol.H5Response(seq, 0, new JSONObject()).toString(), new GameDestroyCallback());
                    break;
                }
                case "zego_game_common_button_events": {
                    H5Protocol.GameButtonEvent gameButtonEvent = GsonHolder.gson.fromJson(param.toString(), H5Protocol.GameButtonEvent.class);
                    // The button event is handed to handleButtonEvent on the main thread only when
                    // Gson produced an object.
                    if (gameButtonEvent != null) {
                        mainHandler.post(() -> handleButtonEvent(gameButtonEvent));
                    }
                    break;
                }
                case "zego_game_language": {
                    H5Protocol.GameLanguage gameLanguage = GsonHolder.gson.fromJson(param.toString(), H5Protocol.GameLanguage.class);
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_language] language:" + gameLanguage.language);
                    postGameCallbackMessage(new H5Protocol.H5Response(seq, 0, new JSONObject()).toString(), new GameLanguageCallback());
                    break;
                }
                case "zego_gamer_status": {
                    H5Protocol.GameUserStatus gameUserStatus = GsonHolder.gson.fromJson(param.toString(), H5Protocol.GameUserStatus.class);
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_gamer_status] userID:" + gameUserStatus.userID + ", status:" + gameUserStatus.status);
                    postGameCallbackMessage(new H5Protocol.H5Response(seq, 0, new JSONObject()).toString(), new GamerStatusCallback());
                    break;
                }
                case "zego_game_recharge": {
                    H5Protocol.GameRecharge gameRecharge = GsonHolder.gson.fromJson(param.toString(), H5Protocol.GameRecharge.class);
                    CustomLogger.logError("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_recharge] userID:" + gameRecharge.userID);
                    postGameCallbackMessage(new H5Protocol.H5Response(seq, 0, new JSONObject()).toString(), new GameRechargeCallback());
                    // The request is acknowledged first, then the host is told which game asked
                    // for a recharge.
                    mainHandler.post(() -> {
                        if (engineHandler != null) {
                            engineHandler.onChargeRequire(getCurrentGameId());
                        }
                    });
                    break;
                }
                case "zego_game_common_play_game_sound": {
                    H5Protocol.SoundPlayData zegoSoundPlay = GsonHolder.gson.fromJson(param.toString(), H5Protocol.SoundPlayData.class);
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_common_play_game_sound] isPlay:" + zegoSoundPlay.isPlay);
                    postGameCallbackMessage(new H5Protocol.H5Response(seq, 0, new JSONObject()).toString(), new PlaySoundCallback());
                    mainHandler.post(() -> {
                        if (this.engineHandler != null) {
                            // playType equal to 1 becomes true for the host's boolean flag, and
                            // every other value becomes false; name, isPlay, url and volume pass
                            // through unchanged.
                            this.engineHandler.onGameSoundPlay(zegoSoundPlay.name, zegoSoundPlay.isPlay, zegoSoundPlay.url,
                                    zegoSoundPlay.playType == 1, zegoSoundPlay.volume);
                        }
                    });
                    break;
                }
                case "zego_game_common_change_game_sound_volume": {
                    H5Protocol.SoundVolumeChangeData soundVolumeChangeData = GsonHolder.gson.fromJson(param.toString(), H5Protocol.SoundVolumeChangeData.class);
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_common_change_game_sound_volume] " + GsonHolder.gson.toJson(soundVolumeChangeData));
                    postGameCallbackMessage(new H5Protocol.H5Response(seq, 0, new JSONObject()).toString(), new ChangeSoundVolumeCallback());
                    mainHandler.post(() -> {
                        if (this.engineHandler != null) {
                            this.engineHandler.onGameSoundVolumeChange(soundVolumeChangeData.name, soundVolumeChangeData.volume);
                        }
                    });
                    break;
                }
                case "zego_game_common_game_state": {
                    H5Protocol.GameStatusData gameStatusData = GsonHolder.gson.fromJson(param.toString(), H5Protocol.GameStatusData.class);
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_common_game_state] " + GsonHolder.gson.toJson(gameStatusData));
                    postGameCallbackMessage(new H5Protocol.H5Response(seq, 0, new JSONObject()).toString(), new GameStateCallback());
                    if (this.engineHandler != null && gameStatusData != null) {
                        ZegoGameState state;
                        // Status codes 0 to 3 map to Idle, Preparing, Playing and Stopping; any
                        // other value, for example 4 or -1, becomes GameOver. The mapping, the
                        // report and the callback happen only if a handler is set when the command
                        // arrives.
                        switch (gameStatusData.status) {
                            case 0:
                                state = ZegoGameState.ZegoGameIdle;
                                break;
                            case 1:
                                state = ZegoGameState.ZegoGamePreparing;
                                break;
                            case 2:
                                state = ZegoGameState.ZegoGamePlaying;
                                break;
                            case 3:
                                state = ZegoGameState.ZegoGameStopping;
                                break;
                            default:
                                state = ZegoGameState.ZegoGameOver;
                        }

                        ReporterUtil.reportGameState(this.getCurrentGameId(), this.roomId, gameStatusData.status, gameStatusData.reasonCode);

                        ZegoGameState finalState = state;
                        mainHandler.post(() -> {
                            if (engineHandler != null) {
                                engineHandler.onGameStateUpdate(finalState);
                                // Both the single-argument and the reason-code overloads are
                                // called for each update.
                                engineHandler.onGameStateUpdate(finalState, gameStatusData.reasonCode);
                            }
                        });
                    }
                    break;
                }
                case "zego_game_common_upload_error": {
                    H5Protocol.H5ErrorData h5ErrorData = GsonHolder.gson.fromJson(param.toString(), H5Protocol.H5ErrorData.class);
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_common_upload_error]: " + h5ErrorData.errorCode + ", " + h5ErrorData.message);

                    mainHandler.post(() -> {
                        if (engineHandler != null) {
                            engineHandler.onGameError(h5ErrorData.errorCode, h5ErrorData.message);
                        }
                    });
                    ReporterUtil.reportGameError(this.getCurrentGameId(), this.roomId, h5ErrorData.message, h5ErrorData.errorCode);
                    break;
                }
                case "zego_game_common_game_over_detail": {
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_common_game_over_detail]: ");
                    // 游戏结果
                    String overview = param != null ? param.toString() : "";
                    mainHandler.post(() -> {
                        if (engineHandler != null) {
                            engineHandler.onGameResult(overview);
                        }
                    });
                    ReporterUtil.reportGameResult(overview);
                    break;
                }
                case "zego_engine_robot_setting": {
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_engine_robot_setting]: ");
                    ZegoGameRobotConfig zegoGameRobotConfig = null;
                    // The host is asked directly on the thread running handH5Request, not through
                    // mainHandler, because its answer is needed to build the reply.
                    if (this.engineHandler != null) {
                        zegoGameRobotConfig = this.engineHandler.onRobotConfigRequire(getCurrentGameId());
                    }
                    // With no handler or a null answer, a default ZegoGameRobotConfig is used, so
                    // the reply always carries a robot config built from its six fields.
                    if (zegoGameRobotConfig == null) {
                        zegoGameRobotConfig = new ZegoGameRobotConfig();
                    }
                    H5Protocol.RobotConfig rc = new H5Protocol.RobotConfig(zegoGameRobotConfig.robotLevel, zegoGameRobotConfig.robotName, zegoGameRobotConfig.robotAvatar,
                            zegoGameRobotConfig.useRobotAfterSeconds, zegoGameRobotConfig.minCoin, zegoGameRobotConfig.maxCoin);
                    JSONObject robotConfig = new JSONObject(GsonHolder.gson.toJson(rc));
                    postGameCallbackMessage(new H5Protocol.H5Response(seq, 0, robotConfig).toString(), new RobotSettingCallback());
                    break;
                }
                case "zego_game_user_mic_change": {
                    H5Protocol.RtcMicStateEvent rtcMicStateEvent = GsonHolder.gson.fromJson(param.toString(), H5Protocol.RtcMicStateEvent.class);
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_user_mic_change]: ");
                    // 游戏里麦克风状态改变
                    mainHandler.post(() -> {
                        if (engineHandler != null) {
                            // isMute equal to 1 is passed as true and any other value as false;
                            // the raw data is reported unchanged.
                            engineHandler.onMicStateChange(rtcMicStateEvent.isMute == 1);
                        }
                    });
                    ReporterUtil.reportMicStateChangeEvent(param.toString());
                    break;
                }
                case "zego_game_user_speaker_change": {
                    H5Protocol.RtcSpeakerStateEvent rtcSpeakerStateEvent = GsonHolder.gson.fromJson(param.toString(), H5Protocol.RtcSpeakerStateEvent.class);
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_user_speaker_change]: ");
                    // 游戏里扬声器状态改变
                    mainHandler.post(() -> {
                        if (engineHandler != null) {
                            // The speaker callback also gets the affected user IDs from the event.
                            engineHandler.onSpeakerStateChange(rtcSpeakerStateEvent.userIDList, rtcSpeakerStateEvent.isMute == 1);
                        }
                    });
                    ReporterUtil.reportMicStateChange(param.toString());
                    break;
                }
                case "zego_game_common_action_request": {
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_common_action_request]: ");
                    H5Protocol.GameActionRequestData gameActionRequestData = GsonHolder.gson.fromJson(param.toString(), H5Protocol.GameActionRequestData.class);
                    mainHandler.post(() -> {
                        if (engineHandler != null) {
                            // GameActionCallback is built with this engine and the request's seq,
                            // so the host's later answer can be tied back to this request.
                            engineHandler.onGameActionRequest(gameActionRequestData.actionID, gameActionRequestData.data,
                                    new GameActionCallback(ZegoMiniGameEngineImpl.this, seq));
                        }
                    });
                    break;
                }
                case "zego_game_set_custom_component": {
                    // Parsing is moved to the main thread. Malformed JSON or a missing components
                    // key is logged and dropped; otherwise the components value is passed to the
                    // host as the list Gson produced.
                    if (param != null && !param.toString().isEmpty()) {
                        mainHandler.post(() -> {
                            if (this.engineHandler == null) {
                                return;
                            }
                            HashMap map;
                            try {
                                map = GsonHolder.gson.fromJson(param.toString(), new ComponentMapTypeToken().getType());
                            } catch (JsonSyntaxException e) {
                                CustomLogger.logError("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_set_custom_component] data invalid");
                                return;
                            }

                            if (map == null || !map.containsKey("components")) {
                                CustomLogger.logError("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_set_custom_component] data invalid");
                                return;
                            }

                            CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_set_custom_component]");

                            ArrayList intList = (ArrayList) map.get("components");
                            this.engineHandler.onComponentListUpdate(intList);
                        });
                    } else {
                        CustomLogger.logError("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_set_custom_component] data invalid");
                    }
                    break;
                }

                default:
                    break;
            }
        } catch (Exception e) {
            CustomLogger.logError("ZegoMiniGameEngineImpl", "[handH5Request] " + e.getMessage());
        }
    }

    /**
     * Runs on the main thread through the runnable posted by handH5Request. It notifies the host,
     * then reports a buttonEvent with the button ID and data.
     */
    public final void handleButtonEvent(H5Protocol.GameButtonEvent gameButtonEvent) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[handH5Request][zego_game_common_button_events] actionType:" + gameButtonEvent.buttonID + ", data:" + gameButtonEvent.data);
        if (engineHandler != null) {
            engineHandler.onActionEventUpdate(gameButtonEvent.buttonID, gameButtonEvent.data);
        }
        ReporterUtil.reportEvent("buttonEvent",
                "event", "buttonEvent",
                "game_id", this.getCurrentGameId(),
                "room_id", this.roomId,
                "button_id", gameButtonEvent.buttonID,
                "data", gameButtonEvent.data);
    }

    /**
     * Gives an empty string when no game is current, so reports and messages built during teardown
     * or before a load carry an empty game_id instead of failing.
     */
    public final String getCurrentGameId() {
        ZegoGameInfo gameInfo = this.currentGameInfo;
        if (gameInfo == null) {
            return "";
        }
        return gameInfo.gameID;
    }

    // 回复游戏发来的请求
    public final void sendMessageFromGameCallback2(String message, JSResultCallback callback) {
        // Only sent while the view exists and is not destroyed. Otherwise nothing is evaluated and
        // the callback is not called, unlike evaluateSendMessage, which answers with an empty
        // string.
        if (webView != null && !webView.destroyed) {
            // 执行JS方法
            LogUtil.logMessage("[sendMessageFromGameCallback]:", message, "ZegoMiniGameEngineImpl");
            // Backslashes are doubled before single quotes are escaped, so the backslashes added
            // for quotes are not doubled again: a'b\c becomes a\'b\\c, which stays intact inside
            // the single-quoted JavaScript string.
            String escapedMessage = message.replace("\\", "\\\\").replace("'", "\\'");
            webView.evaluateJavascript("javascript:sendMessageFromGameCallback('" + escapedMessage + "')", res -> {
                callback.onResult(res);
            });
            ReporterUtil.reportEvent("toGameInfo",
                    "event", "toGameInfo",
                    "game_id", this.getCurrentGameId(),
                    "data", message);
        }
    }

    // native向H5发消息
    public final void sendMessageToGame2(String message, JSResultCallback callback) {
        // Always posts, even when called on the main thread, so the message is evaluated after
        // anything already queued, such as a pending view replacement.
        mainHandler.post(() -> evaluateSendMessage(message, callback));
    }

    /**
     * Must run on the main thread. With no view the callback gets an empty string right away,
     * which lets leaveGame finish an unload even when no page is left.
     */
    public final void evaluateSendMessage(String message, JSResultCallback callback) {
        if (webView != null) {
            LogUtil.logMessage("[sendMessageToGame]:", message, "ZegoMiniGameEngineImpl");
            String escapedMessage = message.replace("\\", "\\\\").replace("'", "\\'");
            String jsCode = "javascript:sendMessageToGame('" + escapedMessage + "')";
            webView.evaluateJavascript(jsCode, res -> callback.onResult(res));
            ReporterUtil.reportEvent("toGameInfo",
                    "event", "toGameInfo",
                    "game_id", this.getCurrentGameId(),
                    "data", message);
        } else {
            CustomLogger.logError("ZegoMiniGameEngineImpl", "[sendMessageToGame] webView == null");
            callback.onResult("");
        }
    }

    /**
     * Delivers on the main thread: it runs inline when already there and posts otherwise, so
     * callers on network threads still reach the host on the UI thread. A null callback is
     * ignored.
     */
    public final void notifyCallback(IZegoCommonCallback callback, int errorCode, Object result) {
        if (callback != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callback.onResult(errorCode, result);
                return;
            }
            mainHandler.post(() -> callback.onResult(errorCode, result));
        }
    }

    /**
     * Starts initialization. A repeated call after success gets 7000008. Otherwise it picks a
     * device ID, sets up the shared connection once and continues in finishInit.
     */
    public final void initEngine(long appId, String token, ZegoGameUserInfo user,
                                 IZegoCommonCallback callback) {
        if (initialized) {
            CustomLogger.logWarn("ZegoMiniGameEngineImpl", "[init] already init");
            this.notifyCallback(callback, 7000008, "");
            ReporterUtil.reportInit(7000008, -1L, token);
            return;
        }
        // ANDROID_ID can come back null; a random UUID is used then, so the device ID changes with
        // each such call.
        String extra = Settings.System.getString(CommonUtils.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (extra == null) {
            extra = UUID.randomUUID().toString();
        }
        GlobalState.extraInfo = extra;
        this.initTime = System.currentTimeMillis();
        // 初始化网络连接
        if (HttpRequestSender.instance == null) {
            HttpRequestSender.instance = new HttpRequestSender();
        }
        HttpRequestSender connectionManager = HttpRequestSender.instance;
        String userID = user.userID;
        IZegoCommonCallback connectCallback = (IZegoCommonCallback<String>) (errorCode, result) -> finishInit(
                appId, token, user, callback, errorCode, result);
        if (connectionManager.initialized) {
            connectCallback.onResult(0, "");
            return;
        }
        // Setup order is log storage and the custom log file first, then the global init with the
        // app info, then the connection object and its net agent. The initialized flag is set
        // last, so a throw before it leaves setup to be done again on the next call.
        String logFolder = CommonUtils.getStorageDir(CommonUtils.getApplication()).getAbsolutePath();
        ZegoLocalStorage localStorage = new ZegoLocalStorage();
        localStorage.logStorageFolder = logFolder;
        localStorage.logFileName = "zconnectionlog.txt";
        ZegoConnection.setLocalStorage(localStorage);
        CustomLogger.logInfo("ZegoConnectionManager", "get log path: " + logFolder + "/" + localStorage.logFileName);
        ZegoConnection.setCustomLogFile(logFolder, "zegominigamelog", "MiniGameSDK Android Log");
        ZegoAppInfo zegoAppInfo = new ZegoAppInfo();
        zegoAppInfo.appID = appId;
        zegoAppInfo.mode = 1;
        zegoAppInfo.userID = userID;
        zegoAppInfo.deviceID = GlobalState.extraInfo;
        ZegoConnection.zegoConnectionInit(CommonUtils.getApplication(), zegoAppInfo);
        ZegoConnection connection = connectionManager.connection = ZegoConnection.createConnection(new NetTypeChangeHandler());
        connectionManager.userId = userID;
        connection.netAgentInit();
        connectionManager.initialized = true;
        // Runs finishInit synchronously on the calling thread.
        connectCallback.onResult(0, "");
    }

    /**
     * Finishes initialization after the connection step: it rebuilds the reporter, checks the user
     * and token, sets the global session state, registers both alarm receivers and logs in, then
     * sends the final code through notifyCallback.
     */
    public final void finishInit(long appId, String token, ZegoGameUserInfo user,
                                 IZegoCommonCallback callback, int errorCode, String result) {
        Context context = CommonUtils.getApplication();
        String userID = user.userID;
        long sessionId = this.initTime;
        // 初始化上报通道
        ZegoReporterOptions zegoReporterOptions = new ZegoReporterOptions();
        zegoReporterOptions.dbPath = CommonUtils.getStorageDir(CommonUtils.getApplication()).getAbsolutePath();
        // A reporter left from an earlier init is released before a new one is created, so only
        // one is active at a time.
        if (ReporterUtil.reporter != null) {
            ReporterUtil.releaseReporter();
        }
        ReporterUtil.reporter = ZegoReporter.createReporter("zegominigame", zegoReporterOptions);
        // 每分钟上报一次日志
        ReporterUtil.reporter.setReportInterval(6000 * 10);
        //设置事件包item个数
        ReporterUtil.reporter.setPackageItemCount(10);
        //设置数据包大小, 单位为byte
        ReporterUtil.reporter.setPackageSizeByte(1024);
        //设置token
        ReporterUtil.reporter.setToken(token);
        // 日志上报地址
        ReporterUtil.reporter.setUrl("https://logreport.example/log/tlog");
        // Common header sent with every report: SDK version, app package and label, device brand
        // and model, SDK level, platform A, the app ID under both app_id and appid, initTime as
        // session_id, the user ID and the device ID.
        HashMap<String, Object> commonHeaderParam = new HashMap<>();
        commonHeaderParam.put("version", "1.8.5.214");
        String packageName = context.getPackageName();
        commonHeaderParam.put("app_package", packageName);
        String sName = "";
        // Looking up the app label can throw for an unknown package; the error is logged and the
        // label stays empty.
        try {
            PackageManager pManager = context.getPackageManager();
            ApplicationInfo appInfo = pManager.getApplicationInfo(context.getPackageName(), 0);
            sName = pManager.getApplicationLabel(appInfo).toString();
        } catch (Exception ex) {
            CustomLogger.logWarn("CommonUtils", Log.getStackTraceString(ex));
        }
        commonHeaderParam.put("app_name", sName);
        commonHeaderParam.put("device_brand", Build.BRAND);
        commonHeaderParam.put("device_model", Build.MODEL);
        commonHeaderParam.put("os_version", Build.VERSION.SDK_INT + "");
        commonHeaderParam.put("platform", "A");
        commonHeaderParam.put("app_id", appId);
        commonHeaderParam.put("session_id", sessionId + "");
        commonHeaderParam.put("user_id", userID);
        commonHeaderParam.put("appid", appId);
        commonHeaderParam.put("product", "zegominigame");
        commonHeaderParam.put("device_id", GlobalState.extraInfo);
        ReporterUtil.reporter.startReport(GsonHolder.gson.toJson(commonHeaderParam));
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", String.format(Locale.getDefault(),
                "[init] device -- Android SDK: %d, Release: %s, Brand: %s, Device: %s, Id: %s, Hardware: %s, Manufacturer: %s, Model: %s, Product: %s",
                Build.VERSION.SDK_INT, Build.VERSION.RELEASE, Build.BRAND, Build.DEVICE,
                Build.ID, Build.HARDWARE, Build.MANUFACTURER, Build.MODEL, Build.PRODUCT));
        CustomLogger.logInfo("ZegoMiniGameEngineImpl",
                "[init] sdk -- VERSION_NAME: 1.8.5.214, BUILD_TYPE:release, Debug:" + Boolean.FALSE);

        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[init] zegoConnection errorCode: " + errorCode + ", appID:" + appId + ", userInfo:" + user);
        // Checks run in the order connection code, user ID, token; each failure reports and
        // returns before initialized is set. For example, an empty token with a valid user gives
        // 7000004. A connection failure reaches the host as 7000003 while the report keeps the
        // original code.
        if (errorCode != 0) {
            CustomLogger.logWarn("ZegoMiniGameEngineImpl", "[init] zegoConnection failed:" + errorCode);
            this.notifyCallback(callback, 7000003, "");
            ReporterUtil.reportInit(errorCode, -1L, token);
            return;
        }

        // 检查userInfo
        if (TextUtils.isEmpty(user.userID)) {
            CustomLogger.logWarn("ZegoMiniGameEngineImpl", "[init] invalid userInfo:" + user);
            this.notifyCallback(callback, 7000002, "");
            ReporterUtil.reportInit(7000002, -1L, token);
            return;
        }

        // 检查token
        if (TextUtils.isEmpty(token)) {
            CustomLogger.logWarn("ZegoMiniGameEngineImpl", "[init] invalid token:" + token);
            this.notifyCallback(callback, 7000004, "");
            ReporterUtil.reportInit(7000004, -1L, token);
            return;
        }

        // initialized is set before the login completes, so a second initEngine during the login
        // gets 7000008; the login callback clears it again on failure.
        // GlobalState.sessionStartTime receives the appId and GlobalState.sessionId the token.
        this.initialized = true;
        GlobalState.sessionStartTime = appId;
        GlobalState.sessionId = token;
        GlobalState.userInfo = user;

        IntentFilter updateCodeAlarmIntentFilter = new IntentFilter("im.zego.UPDATE_CODE_ALARM_ACTION");
        Context app = CommonUtils.getApplication();
        IntentFilter tokenExpireAlarmIntentFilter = new IntentFilter("im.zego.TOKEN_EXPIRE_ALARM_ACTION");

        // Both receivers are registered before the login starts, and the login callback
        // unregisters them if the login fails.
        app.registerReceiver(updateCodeReceiver, updateCodeAlarmIntentFilter, Context.RECEIVER_EXPORTED);
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[init] registerReceiver updateCodeAlarmReceiver");
        app.registerReceiver(tokenExpireReceiver, tokenExpireAlarmIntentFilter, Context.RECEIVER_EXPORTED);
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[init] registerReceiver tokenExpireAlarmReceiver");
        long loginTime = System.currentTimeMillis();
        ProtocolHandler.login(user.userName, user.avatar,
                (IZegoCommonCallback<ServerProtocol.LoginResponse>) (errCode, result1) -> {
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[init][login][onResult] errorCode:" + errCode + ", result:" + result1);
                    int err = errCode;
                    if (errCode == 0 && result1 != null) {
                        // The server's result code replaces the transport code. A regionLimit of 1
                        // turns success into 7000014 when CommonUtils.isInChinaBySim or
                        // isInChinaByLocation returns true.
                        err = result1.code; //直接采用用户信息校验的结果
                        ServerProtocol.LoginResponse.LoginData loginData = result1.data;
                        loginCode = loginData.code;
                        if (loginData.regionLimit == 1 && (CommonUtils.isInChinaBySim() || CommonUtils.isInChinaByLocation())) {
                            err = 7000014;
                        }
                        if (err != 0) {
                            this.initialized = false;
                        } else {
                            ServerProtocol.LoginResponse.LoginData data = result1.data;
                            this.heartbeatInterval = data.heartbeatInterval;
                            // The update-code alarm aims 30 s before expireDate, and
                            // scheduleUpdateCodeAlarm moves it 3 more minutes earlier, so it fires
                            // at expireDate minus 210000 ms in server time.
                            long duration = data.expireDate - 30000L;
                            scheduleUpdateCodeAlarm(duration);
                        }
                    } else {
                        this.initialized = false;
                    }
                    // The token alarm is set whatever the outcome, and after the update-code
                    // alarm, so it also overwrites lastTimer in SharedPreferences with the time
                    // taken from the token.
                    setTokenExpireAlarm(token);

                    this.notifyCallback(callback, err, "");
                    ReporterUtil.reportInit(err, System.currentTimeMillis() - loginTime, token);
                    // On failure the reporter is released and both receivers registered above are
                    // unregistered, so initEngine can be called again.
                    if (!this.initialized) {
                        ReporterUtil.releaseReporter();
                        app.unregisterReceiver(updateCodeReceiver);
                        app.unregisterReceiver(tokenExpireReceiver);
                    }
                });
    }

    /**
     * Records unloadTime, so any load step still running sees unloadTime > loadStartTime and stops
     * with 7000028. With no current game nothing else happens.
     */
    public final void unloadGame(boolean forceQuit) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[unloadGame] forceQuit: " + forceQuit + ", currentGameInfo: " + currentGameInfo);
        unloadTime = System.currentTimeMillis();
        if (currentGameInfo != null) {
            ReporterUtil.reportEvent("unloadGame",
                    "event", "unloadGame",
                    "game_id", this.getCurrentGameId(),
                    "room_id", this.roomId,
                    "force_quit", forceQuit ? 1 : 0,
                    "error", 0);
            // forceQuit tears the view down right here on the calling thread, which must be the
            // main thread for the WebView calls. Without it, the page is asked to leave and
            // onLeaveGameResult decides what to clear.
            if (forceQuit) {
                if (webView != null) {
                    webView.onPause();// WebView在Android中的停止

                    webView.destroy();

                    ViewGroup webParent = (ViewGroup) webView.getParent();
                    if (webParent != null) {
                        webParent.removeView(webView);
                    }
                    webView = null;
                }

                // Read before currentGameInfo is cleared below, because the posted runnable runs
                // later.
                String unloadedGameId = getCurrentGameId();
                mainHandler.post(() -> {
                    if (engineHandler != null) {
                        engineHandler.onUnloaded(unloadedGameId);
                    }
                });

                ReporterUtil.reportEvent("gameDestroy",
                        "event", "gameDestroy",
                        "game_id", this.getCurrentGameId(),
                        "room_id", this.roomId,
                        "from", "unload");
                currentGameInfo = null;
                if (gameTimer != null) {
                    gameTimer.cancel();
                }
            } else {
                leaveGame((IZegoCommonCallback<String>) this::onLeaveGameResult);
            }
        }
    }

    /**
     * Runs when the JavaScript call carrying the leave message returns. State is cleared only when
     * no view is left, for example after the page's zego_game_destroy command removed it; while
     * the view remains, the game state is kept.
     */
    public final void onLeaveGameResult(int errorCode, String result) {
        if (webView == null) {
            String unloadedGameId = getCurrentGameId();
            mainHandler.post(() -> {
                if (engineHandler != null) {
                    engineHandler.onUnloaded(unloadedGameId);
                }
            });

            ReporterUtil.reportEvent("gameDestroy",
                    "event", "gameDestroy",
                    "game_id", this.getCurrentGameId(),
                    "room_id", this.roomId,
                    "from", "unload");
            currentGameInfo = null;
            if (gameTimer != null) {
                gameTimer.cancel();
            }
        }
    }

    /**
     * Tells the page to refresh the coin display for the current game. No answer is awaited and
     * the JavaScript result is only logged.
     */
    public final void refreshGameCoin() {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[refreshGameCoin]:" + getCurrentGameId());
        H5Protocol.RefreshSpin refreshSpin = new H5Protocol.RefreshSpin(getCurrentGameId());
        refreshSpin.seq = "" + seqCounter++;

        sendMessageToGame2(refreshSpin.toString(), result ->
                LogUtil.logMessage("[refreshGameCoin] result:", result, "ZegoMiniGameEngineImpl"));
        ReporterUtil.reportEvent("refreshCoin",
                "event", "refreshCoin",
                "game_id", getCurrentGameId());
    }

    /**
     * Asks the page to refresh its mic and speaker state; no answer is awaited and the result is
     * only logged.
     */
    public final void refreshMicAndSpeakerState() {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[refreshMicAndSpeakerState]:" + getCurrentGameId());
        H5Protocol.RefreshMicAndSpeakerStateRequest refreshMicAndSpeakerStateRequest = new H5Protocol.RefreshMicAndSpeakerStateRequest();
        refreshMicAndSpeakerStateRequest.seq = "" + seqCounter++;

        sendMessageToGame2(refreshMicAndSpeakerStateRequest.toString(), result ->
                LogUtil.logMessage("[refreshMicAndSpeakerState] result:", result, "ZegoMiniGameEngineImpl"));
        ReporterUtil.reportEvent("refreshMicAndSpeakerState",
                "event", "refreshMicAndSpeakerState");
    }

    /**
     * Answers to page requests go through the main thread because evaluateJavascript must be
     * called there.
     */
    public final void postGameCallbackMessage(String message, JSResultCallback callback) {
        mainHandler.post(() -> sendMessageFromGameCallback2(message, callback));
    }

    /**
     * Saves the target time as lastTimer, which loadGame compares with the wall clock to decide
     * whether to log in again, then starts a one-shot timer that runs ReceiverTimerTask2.
     */
    public final void scheduleUpdateCodeAlarm(long timestamp) {
        SharedPreferences settings = CommonUtils.getApplication().getSharedPreferences("zego_mini_game_sp", 0);
        settings.edit().putLong("lastTimer", timestamp).commit();

        try {
            // 计算下次定时器触发的毫秒数，提前3分钟
            long serverTimestamp = ProtocolHandler.serverTimeBase;
            // When a server time base is known, the current time is the time elapsed since
            // localTimeBase added to serverTimeBase, which does not follow changes of the device
            // clock; with serverTimeBase 0 the device clock is used.
            long now = serverTimestamp != 0L
                    ? SystemClock.elapsedRealtime() - ProtocolHandler.localTimeBase + serverTimestamp
                    : System.currentTimeMillis();
            // Example: timestamp 1,000,000 and now 700,000 give 1,000,000 - 700,000 - 180,000 =
            // 120,000 ms. If the target is less than 3 minutes away, for example now 900,000
            // giving -80,000, the delay becomes 5 minutes instead.
            long delay = timestamp - now - 180000L;

            if (delay <= 0) {
                delay = 5 * 60 * 1000; // 已过期时5分钟后触发
            }

            if (updateCodeTimer != null) {
                updateCodeTimer.cancel();  // 取消之前的定时器
            }

            updateCodeTimer = new Timer();
            updateCodeTimer.schedule(new ReceiverTimerTask2(this), delay);
        } catch (Exception e) {
            CustomLogger.logError("ZegoMiniGameEngineImpl", "setUpdateCodeAlarm exception:" + e.getMessage());
        }
    }

    /**
     * Passes a new login code to the page; the JavaScript result is only logged and the code goes
     * into the updateCode report.
     */
    public final void updateCode(String code) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[updateCode]:" + code);
        H5Protocol.UpdateCode updateCode = new H5Protocol.UpdateCode(code);
        updateCode.seq = "" + seqCounter++;

        sendMessageToGame2(updateCode.toString(), result ->
                LogUtil.logMessage("[updateCode] result:", result, "ZegoMiniGameEngineImpl"));
        ReporterUtil.reportEvent("updateCode",
                "event", "updateCode",
                "code", code);
    }

    /**
     * Derives an expiry time from the token and schedules ReceiverTimerTask for it. If decoding or
     * scheduling throws, the error is logged and the previous timer is left as it was.
     */
    public final void setTokenExpireAlarm(String code) {
        LogUtil.logMessage("[setTokenExpireAlarm] token:", "***", "ZegoMiniGameEngineImpl");
        try {
            // 计算下次定时器触发的毫秒数
            String jwtToken = code;
            // The decoded value is treated as seconds by the two steps below: 2,000,000 becomes
            // (2,000,000 - 30) * 1000 = 1,999,970,000 ms.
            long timestamp = CommonUtils.decodeBase64Long(jwtToken);

            timestamp = timestamp - 30L; // 提前半分钟
            timestamp = timestamp * 1000;

            SharedPreferences settings = CommonUtils.getApplication().getSharedPreferences("zego_mini_game_sp", 0);
            // Uses the same lastTimer key as scheduleUpdateCodeAlarm, so whichever ran last
            // decides when loadGame logs in again.
            settings.edit().putLong("lastTimer", timestamp).commit();

            long serverTimestamp = ProtocolHandler.serverTimeBase;
            long diff = serverTimestamp != 0L
                    ? SystemClock.elapsedRealtime() - ProtocolHandler.localTimeBase + serverTimestamp
                    : System.currentTimeMillis();
            // Unlike the update-code alarm, a past expiry is not pushed back: a negative delay
            // becomes 0 and the task runs at once.
            long delay = timestamp - diff;

            if (delay < 0) {
                delay = 0;
            }

            if (tokenExpireTimer != null) {
                tokenExpireTimer.cancel();  // 取消之前的定时器
            }
            tokenExpireTimer = new Timer();
            tokenExpireTimer.schedule(new ReceiverTimerTask(this), delay);
        } catch (Exception e) {
            CustomLogger.logError("ZegoMiniGameEngineImpl", "setTokenExpireAlarm exception:" + e.getMessage());
        }

    }

    /**
     * Fetches games for every mode, using 0 as the mode filter. When not initialized, the callback
     * runs directly on the calling thread rather than through notifyCallback.
     */
    public final void getAllGameList(IZegoCommonCallback callback) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[getAllGameList]");
        if (!initialized) {
            if (callback != null) {
                callback.onResult(7000009, null);
            }
            ReporterUtil.reportGameList(0, -1, -1L, 7000009);
            return;
        }

        long beginTime = System.currentTimeMillis();

        ProtocolHandler.getGameList(ZegoGameOrientation.ZegoShowOrientationBoth, 0,
                (IZegoCommonCallback<ServerProtocol.GetGameListResponse>) (err, result) -> {
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[getAllGameList][onResult] errorCode:" + err + ", result:" + result);
                    // The list is passed only when err is 0 and a response exists. gameCount is
                    // worked out null-safely for the report and stays 0 when the list is missing.
                    this.notifyCallback(callback, err, err == 0 && result != null ? result.gameListData.gameList : null);
                    long duration = System.currentTimeMillis() - beginTime;
                    int gameCount = 0;
                    if (result != null) {
                        if (result.gameListData != null) {
                            if (result.gameListData.gameList != null) {
                                gameCount = result.gameListData.gameList.size();
                            }
                        }
                    }
                    ReporterUtil.reportGameList(0, gameCount, duration, err);
                });
    }

    /**
     * Same flow as getAllGameList, except the mode's value is used as the filter and in the
     * reports.
     */
    public final void getGameList(ZegoGameMode mode, IZegoCommonCallback callback) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[getGameList] gameMode:" + mode);
        if (!initialized) {
            if (callback != null) {
                callback.onResult(7000009, null);
            }
            ReporterUtil.reportGameList(mode.value(), -1, -1L, 7000009);
            return;
        }

        long beginTime = System.currentTimeMillis();

        ProtocolHandler.getGameList(ZegoGameOrientation.ZegoShowOrientationBoth, mode.value(),
                (IZegoCommonCallback<ServerProtocol.GetGameListResponse>) (err, result) -> {
            CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[getGameList][onResult] errorCode:" + err + ", result:" + result);
            this.notifyCallback(callback, err, err == 0 && result != null ? result.gameListData.gameList : null);
            long duration = System.currentTimeMillis() - beginTime;
            int gameCount = 0;
            if (result != null) {
                if (result.gameListData != null) {
                    if (result.gameListData.gameList != null) {
                        gameCount = result.gameListData.gameList.size();
                    }
                }
            }
            ReporterUtil.reportGameList(mode.value(), gameCount, duration, err);
        });
    }

    /**
     * Checks initialization, then that the ID is not empty (7000006), then fetches the info. The
     * raw form is cached for later preload and load, and the host receives a ZegoGameInfoDetail
     * built from it.
     */
    public final void getGameInfo(String gameID, IZegoCommonCallback callback) {
        LogUtil.logMessage("[getGameInfo] gameID:", gameID, "ZegoMiniGameEngineImpl");
        if (!initialized) {
            if (callback != null) {
                callback.onResult(7000009, null);
            }
            ReporterUtil.reportGameInfo(7000009, -1L, gameID);
            return;
        }

        if (TextUtils.isEmpty(gameID)) {
            if (callback != null) {
                callback.onResult(7000006, null);
            }
            ReporterUtil.reportGameInfo(7000006, -1L, gameID);
            return;
        }
        long beginTime = System.currentTimeMillis();

        ProtocolHandler.getGameInfo(gameID, (IZegoCommonCallback<ServerProtocol.GetGameInfoResponse>) (err, result) -> {
            CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[getGameInfo][onResult] errorCode:" + err + ", result:" + result);
            ZegoGameInfoDetail data = null;
            if (err == 0 && result != null && result.gameInfo != null) {
                gameInfoCache.put(gameID, result.gameInfo);
                data = result.gameInfo.toZegoMiniGameInfoDetail();
            }
            this.notifyCallback(callback, err, data);
            ReporterUtil.reportGameInfo(err, System.currentTimeMillis() - beginTime, gameID);
        });
    }

    /**
     * Deduplicates by gameID: while a preload of the ID is running, another request is answered
     * with 7000020 at progress 100 and nothing restarts. Otherwise the ID is marked, cached or
     * fetched info is used, and work continues in preloadGameResources.
     */
    public final void preloadGame(String gameID, IZegoPreloadGameCallback callback) {
        LogUtil.logMessage("[preloadGameInternal]:", gameID, "ZegoMiniGameEngineImpl");
        if (preloadingGames.contains(gameID)) {
            if (callback != null) {
                callback.onProgress(7000020, 100);
            }
            ReporterUtil.reportPreloadGame(gameID, false, 0L, "", 0L, "", 0.0F, 7000020);
            return;
        }
        preloadingGames.add(gameID);
        preloadStartTime = System.currentTimeMillis();
        if (gameInfoCache.get(gameID) == null) {
            ProtocolHandler.getGameInfo(gameID, (IZegoCommonCallback<ServerProtocol.GetGameInfoResponse>) (err, result) -> {
                if (err == 0 && result != null && result.gameInfo != null) {
                    gameInfoCache.put(gameID, result.gameInfo);
                    preloadGameResources(result.gameInfo, callback);
                    return;
                }
                // On a fetch failure the error code is delivered at progress 100 and the ID is
                // released, so a later preload can try again.
                if (callback != null) {
                    mainHandler.post(() -> callback.onProgress(err, 100));
                }
                preloadingGames.remove(gameID);
                ReporterUtil.reportPreloadGame(gameID, false,
                        System.currentTimeMillis() - preloadStartTime, "", 0L, "", 0.0F, err);
            });
        } else {
            preloadGameResources(gameInfoCache.get(gameID), callback);
        }
    }

    /**
     * Accepts a gameID only if both the folder path and the zip path, once canonicalized, lie
     * strictly inside resourceDir. For base /s/minigameresources, the ID ../x resolves to /s/x and
     * is rejected; an empty ID resolves to the base itself, which lacks the trailing separator,
     * and is rejected too. An IOException also rejects.
     */
    private static boolean isInResourceDir(String resourceDir, String gameID) {
        try {
            String base = new File(resourceDir).getCanonicalPath();
            String target = new File(resourceDir + gameID).getCanonicalPath();
            String zipTarget = new File(resourceDir + gameID + ".zip").getCanonicalPath();
            return target.startsWith(base + File.separator) && zipTarget.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Decides whether a download is needed. A game without a zip URL or version, or with an ID
     * that fails isInResourceDir, finishes at once with code 0 and progress 100, so loading falls
     * back to the network URL.
     */
    public final void preloadGameResources(ZegoGameInfoRawData gameInfo, IZegoPreloadGameCallback callback) {
        String resourceBaseDir = CommonUtils.getStorageDir(CommonUtils.getApplication()).getAbsolutePath()
                + File.separator + "minigameresources/";
        if (!TextUtils.isEmpty(gameInfo.zipFileUrl) && !TextUtils.isEmpty(gameInfo.zipFileVersion)
                && isInResourceDir(resourceBaseDir, gameInfo.gameID)) {
            String indexPath = CommonUtils.getStorageDir(CommonUtils.getApplication()).getAbsolutePath()
                    + File.separator + "minigameresources/" + gameInfo.gameID + "/index.html";
            File indexFile = new File(indexPath);
            String gameID = gameInfo.gameID;
            // 本地资源已是最新版本
            if (CommonUtils.getApplication().getSharedPreferences("zego_mini_game_sp", 0)
                    .getString(gameID + "_version", "").equals(gameInfo.zipFileVersion) && indexFile.exists()) {
                CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[updateGameInternal]: already latest.");
                if (callback != null) {
                    mainHandler.post(() -> callback.onProgress(0, 100));
                }
                preloadingGames.remove(gameInfo.gameID);
                ReporterUtil.reportPreloadGame(gameInfo.gameID, false,
                        System.currentTimeMillis() - preloadStartTime, "", 0L, "", 0.0F, 0);
                return;
            }
            // The download is started on a new thread so the caller, which may be the main thread,
            // is not blocked.
            new Thread(() -> downloadGameResources(gameInfo, callback)).start();
            return;
        }
        CustomLogger.logWarn("ZegoMiniGameEngineImpl",
                "[updateGameInternal] this game:" + gameInfo.gameID + " don't support preload currently.");
        if (callback != null) {
            mainHandler.post(() -> callback.onProgress(0, 100));
        }
        preloadingGames.remove(gameInfo.gameID);
        ReporterUtil.reportPreloadGame(gameInfo.gameID, false,
                System.currentTimeMillis() - preloadStartTime, "", 0L, "", 0.0F, 0);
    }

    /**
     * Repeats the path check, then queues an OkHttp download of the zip to <gameID>.zip.
     * PreloadDownloadCallback is given the zip path, the unzip folder, the game info and the host
     * callback for the rest of the work.
     */
    public final void downloadGameResources(ZegoGameInfoRawData gameInfo, IZegoPreloadGameCallback callback) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl",
                "[updateGameInternal] start download: " + gameInfo.zipFileUrl + ", version: " + gameInfo.zipFileVersion);
        String resourceDir = CommonUtils.getStorageDir(CommonUtils.getApplication()).getAbsolutePath() + File.separator
                + "minigameresources/";
        if (!isInResourceDir(resourceDir, gameInfo.gameID)) {
            CustomLogger.logWarn("ZegoMiniGameEngineImpl",
                    "[updateGameInternal] invalid gameID for local resources: " + gameInfo.gameID);
            if (callback != null) {
                mainHandler.post(() -> callback.onProgress(0, 100));
            }
            preloadingGames.remove(gameInfo.gameID);
            ReporterUtil.reportPreloadGame(gameInfo.gameID, false,
                    System.currentTimeMillis() - preloadStartTime, "", 0L, "", 0.0F, 0);
            return;
        }
        String zipPath = resourceDir + gameInfo.gameID + ".zip";
        String unzipPath = resourceDir + gameInfo.gameID;
        String zipFileUrl = gameInfo.zipFileUrl;
        PreloadDownloadCallback downloadListener = new PreloadDownloadCallback(this, zipPath, unzipPath, gameInfo, callback);
        Call downloadCall = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(zipFileUrl).build());
        downloadCall.enqueue(new FileDownloadCallback(downloadListener, zipPath));
        // The call is kept by gameID so it can be reached through downloadCalls later.
        downloadCalls.put(gameInfo.gameID, downloadCall);
    }

    /**
     * Sends a leave message for the current game and reports 0 once the JavaScript call returns,
     * whatever its result. With no view evaluateSendMessage still answers, so the callback runs in
     * that case too.
     */
    public final void leaveGame(IZegoCommonCallback callback) {
        H5Protocol.LeaveGame leaveGame = new H5Protocol.LeaveGame(getCurrentGameId());
        leaveGame.seq = "" + seqCounter++;

        sendMessageToGame2(leaveGame.toString(), result -> {
            LogUtil.logMessage("[unloadGame] sendMessageToGame result:", result, "ZegoMiniGameEngineImpl");
            callback.onResult(0, "");
        });
    }

    /**
     * Reads one key from the page's settings object: the string "1" means true, and any other or
     * missing value false. Errors such as the 7000007 timeout pass through with false; the int
     * returned is getGameSetting's.
     */
    public final int isSoundEnabled(IZegoCommonCallback callback) {
        return getGameSetting((errorCode, result) -> {
            if (errorCode == 0) {
                JSONObject jsonData = (JSONObject) result;
                String value = jsonData.optString("000100");
                if (callback != null) {
                    callback.onResult(0, "1".equals(value));
                }
            } else {
                if (callback != null) {
                    callback.onResult(errorCode, false);
                }
            }
        });
    }

    /**
     * Same pattern as isSoundEnabled, reading a different key.
     */
    public final int isGameSettingOn(IZegoCommonCallback callback) {
        return getGameSetting((errorCode, result) -> {
            if (errorCode == 0) {
                JSONObject jsonData = (JSONObject) result;
                String value = jsonData.optString("000200");
                if (callback != null) {
                    callback.onResult(0, "1".equals(value));
                }
            } else {
                if (callback != null) {
                    callback.onResult(errorCode, false);
                }
            }
        });
    }

    /**
     * Same pattern as isSoundEnabled, reading a third key.
     */
    public final int isGameSettingEnabled(IZegoCommonCallback callback) {
        return getGameSetting((errorCode, result) -> {
            if (errorCode == 0) {
                JSONObject jsonData = (JSONObject) result;
                String value = jsonData.optString("000300");
                if (callback != null) {
                    callback.onResult(0, "1".equals(value));
                }
            } else {
                if (callback != null) {
                    callback.onResult(errorCode, false);
                }
            }
        });
    }

    /**
     * Parses the setting as an int, with an empty or missing value giving 0; a non-numeric string
     * makes Integer.parseInt throw inside the callback.
     */
    public final int getGameIntSetting(IZegoCommonCallback callback) {
        return getGameSetting((errorCode, result) -> {
            if (errorCode == 0) {
                JSONObject jsonData = (JSONObject) result;
                String value = jsonData.optString("000101");
                if (callback != null) {
                    callback.onResult(0, value.isEmpty() ? 0 : Integer.parseInt(value));
                }
            } else {
                if (callback != null) {
                    callback.onResult(errorCode, 0);
                }
            }
        });
    }

    /**
     * Same parsing as getGameIntSetting, with another key.
     */
    public final int getGameCoin(IZegoCommonCallback callback) {
        return getGameSetting((errorCode, result) -> {
            if (errorCode == 0) {
                JSONObject jsonData = (JSONObject) result;
                String value = jsonData.optString("000201");
                if (callback != null) {
                    callback.onResult(0, value.isEmpty() ? 0 : Integer.parseInt(value));
                }
            } else {
                if (callback != null) {
                    callback.onResult(errorCode, 0);
                }
            }
        });
    }

    /**
     * Sends a settings request and parks the callback under a new seq; the wrappers above cast the
     * result they get to JSONObject. With no current game it returns 7000012 without sending, and
     * the callback is not called.
     */
    public final int getGameSetting(IZegoCommonCallback callback) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[getGameSetting] currentGameInfo: " + currentGameInfo);
        if (currentGameInfo != null) {
            H5Protocol.GetGameSetting getGameSetting = new H5Protocol.GetGameSetting();
            int seq = seqCounter++;

            // 保存回调，等待游戏返回结果
            pendingCallbacks.put(seq, callback);
            // Runs on the main thread after 30 s and fires 7000007 only if the entry is still
            // pending, so an answer that already removed the entry wins.
            Runnable timeoutRunnable = () -> {
                CustomLogger.logWarn("ZegoMiniGameEngineImpl", "[getGameSetting][timeout] seq:" + seq);
                // Call the original callback with timeout error
                IZegoCommonCallback result = pendingCallbacks.get(seq);
                if (result != null) {
                    timeoutTasks.remove(seq);
                    pendingCallbacks.remove(seq);
                    result.onResult(7000007, null);
                }
            };
            timeoutTasks.put(seq, timeoutRunnable);
            mainHandler.postDelayed(timeoutRunnable, 30000L);

            getGameSetting.seq = "" + seq;

            sendMessageToGame2(getGameSetting.toString(), result ->
                    LogUtil.logMessage("[getGameSetting] sendMessageToGame result:", result, "ZegoMiniGameEngineImpl"));
            return 0;
        } else {
            return 7000012;
        }
    }

    public final int setGameSetting(String settingType, String settingValue) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[setGameSetting] settingType:" + settingType + ", settingValue:" + settingValue);
        if (currentGameInfo != null) {
            H5Protocol.SetGameSetting setGameSetting = new H5Protocol.SetGameSetting(settingType, settingValue);
            setGameSetting.seq = "" + seqCounter++;

            sendMessageToGame2(setGameSetting.toString(), result ->
                    LogUtil.logMessage("[setGameSetting] result:", result, "ZegoMiniGameEngineImpl"));
            // 上报
            ReporterUtil.reportEvent("setGameParams",
                    "event", "setGameParams",
                    "game_id", this.getCurrentGameId(),
                    "room_id", this.roomId,
                    "param_type", settingType,
                    "param_value", settingValue,
                    "error", 0);
            return 0;
        } else {
            return 7000012;
        }
    }

    /**
     * Unlike getGameSetting, a null callback returns 0 without sending anything, since nobody
     * would receive the list.
     */
    public final int getGameFunctionList(IZegoCommonCallback callback) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[getGameFunctionList] currentGameInfo: " + currentGameInfo);
        if (callback == null) {
            return 0;
        }
        if (currentGameInfo != null) {
            H5Protocol.GetGameFunctionList getGameFunctionList = new H5Protocol.GetGameFunctionList();
            int seq = seqCounter++;

            // 保存回调，等待游戏返回结果
            pendingCallbacks.put(seq, callback);
            Runnable timeoutRunnable = () -> {
                CustomLogger.logWarn("ZegoMiniGameEngineImpl", "[getGameFunctionList][timeout] seq:" + seq);
                // Call the original callback with timeout error
                IZegoCommonCallback result = pendingCallbacks.get(seq);
                if (result != null) {
                    timeoutTasks.remove(seq);
                    pendingCallbacks.remove(seq);
                    result.onResult(7000007, null);
                }
            };
            timeoutTasks.put(seq, timeoutRunnable);
            mainHandler.postDelayed(timeoutRunnable, 30000L);

            getGameFunctionList.seq = "" + seq;

            sendMessageToGame2(getGameFunctionList.toString(), result ->
                    LogUtil.logMessage("[getGameFunctionList] sendMessageToGame result:", result, "ZegoMiniGameEngineImpl"));
            return 0;
        } else {
            return 7000012;
        }
    }

    /**
     * Same request and timeout pattern as getGameFunctionList, asking for the component list.
     */
    public final int getGameComponents(IZegoCommonCallback callback) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[getGameComponents] currentGameInfo: " + currentGameInfo);
        if (callback == null) {
            return 0;
        }
        if (currentGameInfo != null) {
            H5Protocol.GetGameComponent getGameComponent = new H5Protocol.GetGameComponent();
            int seq = seqCounter++;

            // 保存回调，等待游戏返回结果
            pendingCallbacks.put(seq, callback);
            Runnable timeoutRunnable = () -> {
                CustomLogger.logWarn("ZegoMiniGameEngineImpl", "[getGameComponents][timeout] seq:" + seq);
                // Call the original callback with timeout error
                IZegoCommonCallback result = pendingCallbacks.get(seq);
                if (result != null) {
                    timeoutTasks.remove(seq);
                    pendingCallbacks.remove(seq);
                    result.onResult(7000007, null);
                }
            };
            timeoutTasks.put(seq, timeoutRunnable);
            mainHandler.postDelayed(timeoutRunnable, 30000L);

            getGameComponent.seq = "" + seq;

            sendMessageToGame2(getGameComponent.toString(), result ->
                    LogUtil.logMessage("[getGameComponents] sendMessageToGame result:", result, "ZegoMiniGameEngineImpl"));
            return 0;
        } else {
            return 7000012;
        }
    }

    /**
     * Runs the function, then reports the outcome through onRunGameFunctionResult.
     */
    public final int callGameFunction(String functionName, IZegoCommonCallback callback) {
        return runGameFunction(functionName, (IZegoCommonCallback<Boolean>) (errorCode, result) ->
                onRunGameFunctionResult(callback, functionName, errorCode, result));
    }

    /**
     * Passes the result on first, then reports error -1 unless the result is Boolean true; a
     * timeout gives null and so also -1.
     */
    public final void onRunGameFunctionResult(IZegoCommonCallback callback, String functionName, int errorCode, Boolean result) {
        if (callback != null) {
            callback.onResult(errorCode, result);
        }
        // 执行失败时上报-1
        int error = result == null || !result ? -1 : 0;
        ReporterUtil.reportEvent("runGameFunction",
                "event", "runGameFunction",
                "game_id", this.getCurrentGameId(),
                "room_id", this.roomId,
                "function", functionName,
                "error", error);
    }

    /**
     * The seq is written into the message before the callback is parked. The callback gets the
     * game's Boolean answer, or 7000007 with null after 30 s.
     */
    public final int runGameFunction(String functionName, IZegoCommonCallback callback) {
        LogUtil.logMessage("[runGameFunction] functionName:", functionName, "ZegoMiniGameEngineImpl");
        if (currentGameInfo != null) {
            H5Protocol.RunGameFunction runGameFunction = new H5Protocol.RunGameFunction(functionName);
            int seq = seqCounter++;
            runGameFunction.seq = "" + seq;

            pendingCallbacks.put(seq, callback);

            Runnable timeoutRunnable = () -> {
                CustomLogger.logWarn("ZegoMiniGameEngineImpl", "[getGameComponents][timeout] seq:" + seq);
                // Call the original callback with timeout error
                IZegoCommonCallback result = pendingCallbacks.get(seq);
                if (result != null) {
                    timeoutTasks.remove(seq);
                    pendingCallbacks.remove(seq);
                    result.onResult(7000007, null);
                }
            };
            timeoutTasks.put(seq, timeoutRunnable);
            mainHandler.postDelayed(timeoutRunnable, 30000L);

            sendMessageToGame2(runGameFunction.toString(), result ->
                    LogUtil.logMessage("[runGameFunction] result:", result, "ZegoMiniGameEngineImpl"));
            return 0;
        } else {
            return 7000012;
        }
    }

    /**
     * Sets the component's visibility, then reports the outcome through onSetGameComponentResult.
     */
    public final int setComponentVisible(String compname, boolean show, IZegoCommonCallback callback) {
        return setGameComponent(compname, show, (IZegoCommonCallback<Boolean>) (errorCode, result) ->
                onSetGameComponentResult(callback, compname, show, errorCode, result));
    }

    /**
     * 0xFFFFFFFF is the int -1, so this reports the same way as onRunGameFunctionResult. visible
     * carries the requested state, not the outcome.
     */
    public final void onSetGameComponentResult(IZegoCommonCallback callback, String compname, boolean show,
                                               int errorCode, Boolean result) {
        if (callback != null) {
            callback.onResult(errorCode, result);
        }
        // 设置失败时上报-1
        int error = result == null || !result ? 0xFFFFFFFF : 0;
        // 上报
        ReporterUtil.reportEvent("setGameComponent",
                "event", "setGameComponent",
                "game_id", this.getCurrentGameId(),
                "room_id", this.roomId,
                "component", compname,
                "visible", show,
                "error", error);
    }

    /**
     * Same parked-callback and 30-second timeout pattern as runGameFunction, sending the component
     * name and the requested visibility.
     */
    public final int setGameComponent(String compname, boolean show, IZegoCommonCallback callback) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[setGameComponent] componentName:" + compname + ", isVisible:" + show);
        if (currentGameInfo != null) {
            H5Protocol.SetGameComponent setGameComponent = new H5Protocol.SetGameComponent(compname, show);
            int seq = seqCounter++;
            setGameComponent.seq = "" + seq;

            pendingCallbacks.put(seq, callback);

            Runnable timeoutRunnable = () -> {
                CustomLogger.logWarn("ZegoMiniGameEngineImpl", "[getGameComponents][timeout] seq:" + seq);
                // Call the original callback with timeout error
                IZegoCommonCallback result = pendingCallbacks.get(seq);
                if (result != null) {
                    timeoutTasks.remove(seq);
                    pendingCallbacks.remove(seq);
                    result.onResult(7000007, null);
                }
            };
            timeoutTasks.put(seq, timeoutRunnable);
            mainHandler.postDelayed(timeoutRunnable, 30000L);

            sendMessageToGame2(setGameComponent.toString(), result ->
                    LogUtil.logMessage("[setGameComponent] result:", result, "ZegoMiniGameEngineImpl"));
            return 0;
        } else {
            return 7000012;
        }
    }

    /**
     * Starts loading a game into the container. It adjusts the config, checks initialization and
     * that no game is current, logs in again if the stored lastTimer has passed, then continues in
     * fetchAndLoadGame. Every failure goes to the callback and to a load report.
     */
    public final void loadGame(String gameID, ZegoGameMode gameMode, HashMap gameConfig,
                               IZegoCommonCallback callback) {
        // A null config becomes an empty map; a non-null one is changed in place when minGameCoin
        // is adjusted below.
        gameConfig = gameConfig == null ? new HashMap<>() : gameConfig;
        CustomLogger.logInfo("ZegoMiniGameEngineImpl",
                String.format("[loadGame] gameID:%s, gameMode:%s, gameConfig:%s",
                        gameID, gameMode, gameConfig));
        loadStartTime = System.currentTimeMillis();
        // roomID is read before the checks, so even a rejected call replaces roomId; a missing key
        // makes it null.
        this.roomId = (String) gameConfig.get("roomID");
        this.gameMode = gameMode;
        Boolean enablePlaySound = (Boolean) gameConfig.get("customPlaySound");
        this.customPlaySound = enablePlaySound == null ? false : enablePlaySound;

        Object minGameCoin = gameConfig.get("minGameCoin");
        // minGameCoin becomes 0 when it is missing or a negative Integer or Long; for example -5
        // becomes 0, while 10 or a Double value stays as given.
        if (minGameCoin == null ||
                (minGameCoin instanceof Integer && (int) minGameCoin < 0) ||
                (minGameCoin instanceof Long && (long) minGameCoin < 0)) {
            gameConfig.put("minGameCoin", 0);
        }

        if (!initialized) {
            CustomLogger.logError("ZegoMiniGameEngineImpl", String.format(Locale.getDefault(), "[loadGame] report error:%d", 7000009));
            this.notifyCallback(callback, 7000009, "");
            ReporterUtil.reportLoadGame(gameID, this.roomId, "", this.gameMode.value(),
                    gameConfig.toString(), this.customPlaySound, -1, -1, this.gameLanguage.toString(),
                    this.loadStartTime, -1L, 7000009, "");
            return;
        }
        if (currentGameInfo != null) {
            CustomLogger.logError("ZegoMiniGameEngineImpl", String.format(Locale.getDefault(), "[loadGame] report error:%d", 7000015));
            this.notifyCallback(callback, 7000015, "");
            ReporterUtil.reportLoadGame(gameID, this.roomId, "", this.gameMode.value(),
                    gameConfig.toString(), this.customPlaySound, -1, -1, this.gameLanguage.toString(),
                    this.loadStartTime, -1L, 7000015, "");
            return;
        }

        // Reset before any asynchronous step, so the once-per-load Loading and Loaded
        // notifications fire for this load.
        this.loadingReported = false;
        this.loadedReported = false;

        this.gameConfig.clear();
        this.gameConfig.putAll(gameConfig);

        SharedPreferences sharedPreferences = CommonUtils.getApplication().getSharedPreferences("zego_mini_game_sp",
                Context.MODE_PRIVATE);
        long lastTimerStamp = sharedPreferences.getLong("lastTimer", 0L);

        // lastTimer is 0 when it was never stored, which forces a login. Once an alarm has stored
        // a future time, the login is skipped and the existing login code stays in use.
        if (lastTimerStamp < System.currentTimeMillis()) {
            ZegoGameUserInfo userInfo = GlobalState.userInfo;
            HashMap finalGameConfig = gameConfig;
            ProtocolHandler.login(userInfo.userName, userInfo.avatar,
                    (IZegoCommonCallback<ServerProtocol.LoginResponse>) (errorCode, result) -> {
                        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[onReceive][login][onResult] errorCode:" + errorCode + ", result:" + result);
                        int res = 0;
                        if (errorCode == 0) {
                            // The server code becomes the result, and a region-limited login gives
                            // 7000014. For any other result the code and heartbeat are stored and
                            // a new update alarm is set.
                            res = result.code;
                            ServerProtocol.LoginResponse.LoginData data = result.data;
                            if (data.regionLimit == 1 && (CommonUtils.isInChinaBySim() || CommonUtils.isInChinaByLocation())) {
                                res = 7000014;
                            }
                            if (res != 7000014) {
                                ServerProtocol.LoginResponse.LoginData loginData = result.data;
                                this.loginCode = loginData.code;
                                this.heartbeatInterval = loginData.heartbeatInterval;
                                long timestamp = loginData.expireDate - 30000L;
                                scheduleUpdateCodeAlarm(timestamp);
                            }
                        }
                        // A non-zero result ends the load. Otherwise, an unload that happened
                        // during the login ends it with 7000028.
                        if (res != 0) {
                            CustomLogger.logError("ZegoMiniGameEngineImpl", String.format(Locale.getDefault(), "[loadGame][login][onResult] report error:%d", res));
                            this.notifyCallback(callback, res, "");
                            ReporterUtil.reportLoadGame("", this.roomId, "", gameMode.value(),
                                    finalGameConfig.toString(), this.customPlaySound, this.viewWidth, this.viewHeight,
                                    this.gameLanguage.toString(), this.loadStartTime, -1L, res, "");
                            return;
                        } else if (unloadTime > loadStartTime) { // force quit
                            CustomLogger.logError("ZegoMiniGameEngineImpl", String.format(Locale.getDefault(), "[loadGame][login][onResult] report error:%d", 7000028));
                            this.notifyCallback(callback, 7000028, "");
                            ReporterUtil.reportLoadGame("", this.roomId, "", gameMode.value(),
                                    finalGameConfig.toString(), this.customPlaySound, this.viewWidth, this.viewHeight,
                                    this.gameLanguage.toString(), this.loadStartTime, -1L, 7000028, "");
                            return;
                        }
                        fetchAndLoadGame(gameID, callback);
                    });
        } else {
            fetchAndLoadGame(gameID, callback);
        }
    }

    /**
     * Takes the game info from the cache or the server and sets currentGameInfo before
     * loadGameView, which is always run on the main thread because it creates views.
     */
    public final void fetchAndLoadGame(String gameID, IZegoCommonCallback callback) {
        ZegoGameInfoRawData zegoGameInfoRawData = gameInfoCache.get(gameID);
        if (zegoGameInfoRawData == null) {
            long beginTime = System.currentTimeMillis();
            ProtocolHandler.getGameInfo(gameID, (IZegoCommonCallback<ServerProtocol.GetGameInfoResponse>) (err, result) -> {
                this.onGameInfoLoaded(callback, gameID, beginTime, err, result);
            });
        } else {
            this.currentGameInfo = zegoGameInfoRawData;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                loadGameView(gameID, callback);
            } else {
                mainHandler.post(() -> loadGameView(gameID, callback));
            }
        }
    }

    /**
     * Handles the server answer during loadGame. An unload since loadStartTime beats any result
     * with 7000028; a valid answer is cached and shown; otherwise currentGameInfo is cleared so a
     * new load can start. The fetch time is reported in every case.
     */
    public final void onGameInfoLoaded(IZegoCommonCallback callback, String gameID,
                                       long beginTime, int errorCode, ServerProtocol.GetGameInfoResponse result) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[getGameInfo][onResult] errorCode:" + errorCode + ", result:" + result);
        // force quit
        if (unloadTime > loadStartTime) {
            CustomLogger.logError("ZegoMiniGameEngineImpl", String.format(Locale.getDefault(),
                    "[loadGameInternal][getGameInfo][onResult] report error:%d",
                    7000028));
            this.notifyCallback(callback, 7000028, "");
            ReporterUtil.reportLoadGame(gameID, this.roomId, "", this.gameMode.value(),
                    this.gameConfig.toString(), this.customPlaySound, this.viewWidth, this.viewHeight,
                    this.gameLanguage.toString(), this.loadStartTime, -1L, 7000028, "");
        } else {
            if (errorCode == 0 && result != null && result.gameInfo != null) {
                this.currentGameInfo = result.gameInfo;
                this.gameInfoCache.put(gameID, result.gameInfo);
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    loadGameView(gameID, callback);
                } else {
                    mainHandler.post(() -> loadGameView(gameID, callback));
                }
            } else {
                this.currentGameInfo = null;
                CustomLogger.logError("ZegoMiniGameEngineImpl", String.format(Locale.getDefault(),
                        "[loadGameInternal][getGameInfo][onResult] report error:%d", errorCode));
                this.notifyCallback(callback, errorCode, "");
                ReporterUtil.reportLoadGame(gameID, this.roomId, "", this.gameMode.value(),
                        this.gameConfig.toString(), this.customPlaySound, this.viewWidth, this.viewHeight,
                        this.gameLanguage.toString(), this.loadStartTime, -1L, errorCode, "");
            }
        }
        long elapsedTime = System.currentTimeMillis() - beginTime;
        // Clamped at 0 in case the wall clock moved backwards during the request.
        if (elapsedTime < 0) {
            elapsedTime = 0;
        }
        ReporterUtil.reportEvent("getGameInfoAtLoadGame",
                "event", "getGameInfoAtLoadGame",
                "game_id", gameID,
                "elapsed_time", elapsedTime,
                "error", errorCode);
    }

    /**
     * Runs on the main thread and builds the game view. Each failure leaves currentGameInfo null,
     * so loadGame accepts a new call afterwards.
     */
    public final void loadGameView(String gameID, IZegoCommonCallback callback) {
        ViewGroup container = this.containerRef == null ? null : this.containerRef.get();
        if (container == null) {
            this.currentGameInfo = null;
            CustomLogger.logError("ZegoMiniGameEngineImpl", String.format(Locale.getDefault(),
                    "[loadGameInternal2] report error:%d", 7000010));
            if (callback != null) {
                callback.onResult(7000010, "");
            }
            ReporterUtil.reportLoadGame(gameID, this.roomId, "", this.gameMode.value(),
                    this.gameConfig.toString(), this.customPlaySound, -1,
                    -1, this.gameLanguage.toString(), this.loadStartTime, -1L,
                    7000010, "");
            return;
        }

        // The size is read at this moment; a container that has not been laid out gives 0 × 0.
        this.viewWidth = container.getWidth();
        this.viewHeight = container.getHeight();

        if (this.currentGameInfo == null) {
            CustomLogger.logError("ZegoMiniGameEngineImpl", String.format(Locale.getDefault(),
                    "[loadGameInternal2] report error:%d", 7000028));
            if (callback != null) {
                callback.onResult(7000028, "");
            }
            ReporterUtil.reportLoadGame(gameID, this.roomId, "", this.gameMode.value(),
                    this.gameConfig.toString(), this.customPlaySound, this.viewWidth,
                    this.viewHeight, this.gameLanguage.toString(), this.loadStartTime, -1L,
                    7000028, "");
            return;
        } else if (!this.currentGameInfo.gameMode.contains(this.gameMode.value())) {
            CustomLogger.logError("ZegoMiniGameEngineImpl", String.format(Locale.getDefault(),
                    "[loadGameInternal2] report error:%d", 7000013));
            if (callback != null) {
                callback.onResult(7000013, "");
            }
            ReporterUtil.reportLoadGame(this.getCurrentGameId(), this.roomId, "",
                    this.gameMode.value(), this.gameConfig.toString(),
                    this.customPlaySound, this.viewWidth, this.viewHeight, this.gameLanguage.toString(),
                    this.loadStartTime, -1L, 7000013, "");
            this.currentGameInfo = null;
            return;
        }
        // A game without a URL stops here, with no callback and no report.
        if (this.currentGameInfo.gameUrl != null) {
            // The old view is paused, destroyed and detached before a new one is made, so only one
            // game page sits in the container.
            if (this.webView != null) {
                this.webView.onPause();
                this.webView.destroy();

                ViewGroup parent = (ViewGroup) this.webView.getParent();
                if (parent != null) {
                    parent.removeView(this.webView);
                }

                this.webView = null;
            }
            try {
                // Creating the WebView can throw AndroidRuntimeException; that ends the load with
                // 7000024 and clears the current game.
                this.webView = new CloudWebView(container.getContext());
                this.webView.tag = gameID;
            } catch (AndroidRuntimeException e) {
                CustomLogger.logError("ZegoMiniGameEngineImpl", "new ZegoWebView Exception:" + e.getMessage());
                CustomLogger.logError("ZegoMiniGameEngineImpl", String.format(Locale.getDefault(),
                        "[loadGameInternal2] report error:%d", 7000024));
                if (callback != null) {
                    callback.onResult(7000024, "");
                }
                ReporterUtil.reportLoadGame(gameID, this.roomId, "", this.gameMode.value(),
                        this.gameConfig.toString(), this.customPlaySound, this.viewWidth,
                        this.viewHeight, this.gameLanguage.toString(), this.loadStartTime, -1L,
                        7000024, "");
                this.currentGameInfo = null;
                return;
            }

            Object inspectable = this.gameConfig.get("inspectable");
            // WebView.setWebContentsDebuggingEnabled applies to the whole process, so this
            // switches debugging for every WebView in the app; only a Boolean true turns it on.
            if (inspectable instanceof Boolean && Boolean.TRUE.equals(inspectable)) {
                WebView.setWebContentsDebuggingEnabled(true); // 启用 Web 开发者调试工具
            } else {
                WebView.setWebContentsDebuggingEnabled(false); // 禁用 Web 开发者调试工具
            }

            container.addView(this.webView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // The bridge is added before onPreloadProgress loads the page URL.
            // addJavascriptInterface takes effect only from the next page load, so this order
            // makes zegominigame visible to the game.
            this.webView.addJavascriptInterface(jsBridge, "zegominigame");

            long beginTime = System.currentTimeMillis();
            // Resources are preloaded first. If a preload of the same game is already running, its
            // 7000020 answer makes onPreloadProgress fail the load.
            preloadGame(this.currentGameInfo.gameID, (IZegoPreloadGameCallback) (errorCode, progress) ->
                    onPreloadProgress(callback, beginTime, gameID, errorCode, progress));
        }
    }

    /**
     * Reacts to preload progress: 7000020 ends the load, progress 100 loads the page and starts
     * the heartbeat, and other progress values are ignored. Any other error code that arrives with
     * progress 100 still goes on to load the page.
     */
    public final void onPreloadProgress(IZegoCommonCallback callback, long beginTime, String gameID,
                                        int errorCode, int progress) {
        if (errorCode == 7000020) {
            CustomLogger.logError("ZegoMiniGameEngineImpl", String.format(Locale.getDefault(),
                    "[loadGameInternal2][preloadGameInternal][onProgress] report error:%d",
                    7000020));
            if (callback != null) {
                callback.onResult(7000020, "");
            }
            String gameUrl = this.currentGameInfo != null ? this.currentGameInfo.gameUrl : "";
            String zipFileVersion = this.currentGameInfo != null ? this.currentGameInfo.zipFileVersion : "";
            ReporterUtil.reportLoadGame(this.getCurrentGameId(), this.roomId, gameUrl, this.gameMode.value(),
                    this.gameConfig.toString(), this.customPlaySound, this.viewWidth,
                    this.viewHeight, this.gameLanguage.toString(), this.loadStartTime, -1L,
                    7000020, zipFileVersion);
            this.currentGameInfo = null;
            return;
        }
        // preloadDuration counts from loadGameView's call to preloadGame until this point.
        if (progress == 100) {
            this.preloadDuration = System.currentTimeMillis() - beginTime;
            // 加载游戏页面
            if (this.currentGameInfo != null && this.webView != null) {
                File minigameresources = CommonUtils.getStorageDir(this.webView.getContext());
                String gameIdDir = minigameresources.getAbsolutePath() + File.separator + "minigameresources/";
                String showPath = gameIdDir + this.getCurrentGameId();
                String gameUrl = this.currentGameInfo.gameUrl;
                String zipVersion = "";
                String requestUrlType = "net";
                Object ignorePreload = this.gameConfig.get("ignorePreload");
                // Local files are used only when ignorePreload is not true, the game has a zip
                // URL, the ID passes isInResourceDir and index.html exists; otherwise the network
                // URL is kept and requestUrlType stays net.
                if (!Boolean.TRUE.equals(ignorePreload)) {
                    String indexPath = showPath + "/index.html";
                    if (!TextUtils.isEmpty(this.currentGameInfo.zipFileUrl)) {
                        zipVersion = this.currentGameInfo.zipFileVersion;
                        if (isInResourceDir(gameIdDir, this.getCurrentGameId()) && new File(indexPath).exists()) {
                            int index = gameUrl.indexOf("?");
                            if (index >= 0) {
                                gameUrl = "file://" + indexPath + gameUrl.substring(index);
                            } else {
                                gameUrl = "file://" + indexPath;
                            }
                            requestUrlType = "local";
                        }
                    }
                }
                // After this step the URL always contains a ?, so showLogs can be added with &;
                // for example ...index.html?room=1 becomes
                // ...index.html?room=1&zego_platform=Android.
                if (gameUrl.contains("?")) {
                    gameUrl = gameUrl + "&zego_platform=Android";
                } else {
                    gameUrl = gameUrl + "?zego_platform=Android";
                }
                Object showLogs = this.gameConfig.get("showLogs");
                // Any non-null value other than Boolean false turns logs on, including the string
                // "false".
                if (showLogs != null && !Boolean.FALSE.equals(showLogs)) {
                    gameUrl = gameUrl + "&showLogs=1";
                }
                final String finalGameUrl = gameUrl;
                final String finalZipVersion = zipVersion;
                this.webView.loadUrl(gameUrl);

                long elapsedTime = System.currentTimeMillis() - this.loadStartTime;
                ReporterUtil.reportEvent("gameLoading",
                        "event", "gameLoading",
                        "type", "requestUrl",
                        "value", requestUrlType,
                        "game_id", this.getCurrentGameId(),
                        "room_id", this.roomId,
                        "timestamp", this.loadStartTime,
                        "preload_time", this.preloadDuration,
                        "elapsed_time", elapsedTime < 0L ? 0L : elapsedTime,
                        "error", 0);

                // The old heartbeat timer is replaced. The new one runs HeartbeatTimerTask at once
                // (delay 0) and then every interval; heartbeatInterval 30 gives 30000 ms.
                if (this.gameTimer != null) {
                    this.gameTimer.cancel();
                }

                this.gameTimer = new Timer();
                long interval =
                        this.heartbeatInterval * 1000 > 0 ? this.heartbeatInterval * 1000 :
                                300000L;
                this.gameTimer.schedule(new HeartbeatTimerTask(this), 0L, interval);
                CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[loadGameInternal3] report SUCCESS");
                // Success is reported as soon as the URL is handed to the WebView, not when the
                // page has finished loading; later progress arrives through the loading and loaded
                // commands.
                if (callback != null) {
                    callback.onResult(0, "");
                }
                ReporterUtil.reportLoadGame(this.getCurrentGameId(), this.roomId, finalGameUrl, this.gameMode.value(),
                        this.gameConfig.toString(), this.customPlaySound, this.viewWidth,
                        this.viewHeight, this.gameLanguage.toString(), this.loadStartTime,
                        System.currentTimeMillis() - this.loadStartTime, 0, finalZipVersion);
                CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[loadGameInternal3] gameID:" + gameID + ", url:" + finalGameUrl);
                return;
            }
            // Reached when the game info or the view was cleared during the preload, for example
            // by a forced unload, and reported as 7000028.
            CustomLogger.logError("ZegoMiniGameEngineImpl", String.format(Locale.getDefault(),
                    "[loadGameInternal3] report error:%d", 7000028));
            if (callback != null) {
                callback.onResult(7000028, "");
            }
            ReporterUtil.reportLoadGame(gameID, this.roomId, "", this.gameMode.value(),
                    this.gameConfig.toString(), this.customPlaySound, this.viewWidth,
                    this.viewHeight, this.gameLanguage.toString(), this.loadStartTime,
                    -1L, 7000028, "");
        }
    }

    /**
     * Asks the server to start a game in a room. Checks run in the order initialized (7000009),
     * game ID (7000006), room ID (7000005), non-empty user seats (7000027); the robot list may be
     * empty or null. The callback gets only the server code with an empty string, and the server's
     * message goes to the report.
     */
    public final void startGame(String gameID, String roomID, ZegoStartGameConfig gameConfig,
                                List userSeatInfoList, List robotSeatInfoList,
                                IZegoCommonCallback callback) {
        String gameConfigStr = GsonHolder.gson.toJson(gameConfig);
        // The inputs are serialized before the checks, so every report, including early failures,
        // carries them.
        String userSeatInfoStr = GsonHolder.gson.toJson(userSeatInfoList);
        String robotSeatInfoStr = GsonHolder.gson.toJson(robotSeatInfoList);
        String params = "gameID:" + gameID + ", roomID:" + roomID +
                ", gameConfig:" + gameConfigStr + ", userSeatInfoStr:" + userSeatInfoStr + ", robotSeatInfo:" + robotSeatInfoStr;
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[startGame] " + params);
        if (!initialized) {
            this.notifyCallback(callback, 7000009, "");
            ReporterUtil.reportStartGame(gameID, roomID, gameConfigStr, userSeatInfoStr, robotSeatInfoStr, -1L, "", 7000009);
            return;
        } else if (TextUtils.isEmpty(gameID)) {
            this.notifyCallback(callback, 7000006, "");
            ReporterUtil.reportStartGame(gameID, roomID, gameConfigStr, userSeatInfoStr, robotSeatInfoStr, -1L, "", 7000006);
            return;
        } else if (TextUtils.isEmpty(roomID)) {
            this.notifyCallback(callback, 7000005, "");
            ReporterUtil.reportStartGame(gameID, roomID, gameConfigStr, userSeatInfoStr, robotSeatInfoStr, -1L, "", 7000005);
            return;
        } else if (userSeatInfoList == null || userSeatInfoList.isEmpty()) {
            this.notifyCallback(callback, 7000027, "userSeatInfoList isEmpty");
            ReporterUtil.reportStartGame(gameID, roomID, gameConfigStr, userSeatInfoStr, robotSeatInfoStr, -1L, "userSeatInfoList isEmpty", 7000027);
            return;
        }

        long beginTime = System.currentTimeMillis();
        ProtocolHandler.startGame(gameID, roomID, gameConfig,
                userSeatInfoList, robotSeatInfoList,
                (IZegoCommonCallback<ServerProtocol.StartGameResponse>) (errorCode, result) -> {
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[startGame][onResult] errorCode:" + errorCode + ", result:" + result);
                    this.notifyCallback(callback, errorCode, "");
                    long duration = System.currentTimeMillis() - beginTime;
                    String message = "";
                    if (result != null) {
                        message = result.message;
                    }
                    ReporterUtil.reportStartGame(gameID, roomID, gameConfigStr,
                            GsonHolder.gson.toJson(userSeatInfoList),
                            GsonHolder.gson.toJson(robotSeatInfoList),
                            duration, message, errorCode);
                });
    }
}
