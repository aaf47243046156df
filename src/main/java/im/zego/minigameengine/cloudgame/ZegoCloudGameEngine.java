/*
 * Keeps one lazily created engine that forwards cloud game operations (start, stop, control,
 * stream publishing, keyboard input and volume) to a CloudGameEngine bridge and reports each
 * operation through ReporterUtil. Asynchronous operations wrap the caller's callback in a lambda
 * that routes the bridge result into one of the static *Callback methods. Those methods hand the
 * result to the caller on the main thread through runCallbackOnUIThread and then send a report
 * with the ids, error code and, for start and stop, the elapsed time. The container view and
 * engine handler are written straight onto the bridge object, and destroyInstance tears down its
 * web view and drops the singleton.
 */
package im.zego.minigameengine.cloudgame;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import im.zego.minigameengine.IZegoCommonCallback;
import im.zego.minigameengine.bridge.CloudGameEngine;
import im.zego.minigameengine.common.CustomLogger;
import im.zego.minigameengine.common.ReporterUtil;
import im.zego.minigameengine.json.GsonHolder;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * @brief Entry point for starting, controlling and publishing cloud games.
 */
@Keep
public class ZegoCloudGameEngine {
    /**
     * Created lazily by getInstance and cleared by destroyInstance.
     */
    private static ZegoCloudGameEngine instance;
    private CloudGameEngine cloudGameEngineImpl;
    /**
     * Bound to the main looper; runCallbackOnUIThread posts through it when a result arrives on
     * another thread.
     */
    private Handler handler;
    /**
     * Suggested keys for the config map of startCloudGame, which passes the map to the bridge and
     * also serializes it into the start report.
     */
    public static final String KEY_WL_FPS = "fps";
    public static final String KEY_WL_BIT_RATE = "bitrate";
    public static final String KEY_WL_RESOLUTION = "resolution";
    public static final String KEY_WL_CODEC_TYPE = "codecType";

    /**
     * @return The instance of the CloudGameEngine
     */
    public static ZegoCloudGameEngine getInstance() {
        if (instance == null) {
            instance = new ZegoCloudGameEngine();
        }
        return instance;
    }

    private ZegoCloudGameEngine() {
        handler = new Handler(Looper.getMainLooper());
        cloudGameEngineImpl = new CloudGameEngine();
    }

    /**
     * @brief Set the cloud game view container
     *
     * @param view The container view of the cloud game
     */
    public void setCloudGameContainer(ViewGroup view) {
        CustomLogger.logInfo("ZegoCloudGameEngineImpl", "[setCloudGameContainer] viewGroup:" + view);
        // The container is held weakly so the engine does not keep the view alive. resetWebView
        // applies the new container.
        cloudGameEngineImpl.containerRef = new WeakReference<>(view);
        cloudGameEngineImpl.resetWebView();
    }

    /**
     * @brief Start a cloud game
     *
     * @param gameId The game id
     * @param roomId The room id
     * @param config The extra data of the cloud game, the key would be {@link #KEY_WL_FPS, #KEY_WL_BIT_RATE, #KEY_WL_RESOLUTION, #KEY_WL_CODEC_TYPE}
     * @param callback The callback, the error would contains the reason to start the game fialed
     */
    public void startCloudGame(String gameId, String roomId, HashMap<String, Object> config, IZegoCommonCallback<String> callback) {
        // The config is serialized here, before the call, so the report built later in the
        // callback carries it as JSON; the timestamp taken next is the base for elapsed_time.
        String jsonConfig = GsonHolder.gson.toJson(config);
        long time = System.currentTimeMillis();
        // The lambda captures this engine, the caller's callback and the start data, and routes
        // the bridge result through startCloudGameCallback.
        cloudGameEngineImpl.startCloudGame(gameId, roomId, config, (IZegoCommonCallback<String>) (error, result) -> startCloudGameCallback(this, callback, time, gameId, roomId, jsonConfig, error, result));
    }

    /**
     * @brief Stop the cloud game
     */
    public void stopCloudGame(String gameId, String roomId, IZegoCommonCallback<String> callback) {
        long time = System.currentTimeMillis();
        cloudGameEngineImpl.stopCloudGame(gameId, roomId, (IZegoCommonCallback<String>) (error, result) -> stopCloudGameCallback(this, callback, time, gameId, roomId, error, result));
    }

    /**
     * @brief Control the cloud game
     */
    public void controlCloudGame(String gameId, String roomId, String paramType, String paramValue) {
        cloudGameEngineImpl.controlCloudGame(gameId, roomId, paramType, paramValue);
        // Reported right after the bridge call returns; with no callback here, the report carries
        // no error code.
        ReporterUtil.reportEvent("cloudGameControl", "event", "cloudGameControl", "game_id", gameId, "room_id", roomId, "param_type", paramType, "param_value", paramValue);
    }

    public void setCloudGameEngineHandler(IZegoCloudGameEngineHandler handler) {
        // Stored on the bridge object directly, so a later call replaces the earlier handler.
        cloudGameEngineImpl.engineHandler = handler;
    }

    public void startPublishCloudGameStream(String gameId, String roomId, String streamId, IZegoCommonCallback<String> callback) {
        cloudGameEngineImpl.startPublishStream(gameId, roomId, streamId, (IZegoCommonCallback<String>) (error, result) -> startPublishCallback(this, callback, gameId, roomId, streamId, error, result));
    }

    public void stopPublishCloudGameStream(String gameId, String roomId, String streamId, IZegoCommonCallback<String> callback) {
        cloudGameEngineImpl.stopPublishStream(gameId, roomId, streamId, (IZegoCommonCallback<String>) (error, result) -> stopPublishCallback(this, callback, gameId, roomId, streamId, error, result));
    }

    public void sendKeyboardEvent(int msg) {
        cloudGameEngineImpl.sendKeyboardEvent(msg);
        // The key code is reported as a string by concatenating it with an empty string.
        ReporterUtil.reportEvent("cloudGameSendKeyEvent", "event", "cloudGameSendKeyEvent", "param_value", "" + msg);
    }

    public int setPlayVolume(int volume) {
        // Unlike getPlayVolume this is synchronous: the bridge's return code is both reported as
        // error and returned to the caller.
        int ret = cloudGameEngineImpl.setGameVolume(volume);
        ReporterUtil.reportEvent("setCloudGameVolume", "event", "setCloudGameVolume", "param_value", "" + volume, "error", ret);
        return ret;
    }

    public void getPlayVolume(IZegoCommonCallback<Integer> callback) {
        cloudGameEngineImpl.getGameVolume((IZegoCommonCallback<Integer>) (error, volume) -> getPlayVolumeCallback(this, callback, error, volume));
    }

    private void destroy() {
        if (cloudGameEngineImpl != null) {
            cloudGameEngineImpl.destroyWebView();
        }
    }

    /**
     * After this, getInstance builds a fresh engine with a new bridge object and a new main-thread
     * handler.
     */
    public static void destroyInstance() {
        if (instance != null) {
            instance.destroy();
            instance = null;
        }
    }

    /**
     * Runs the callback inline when already on the main thread and otherwise posts it to the
     * main-looper handler, so the caller always receives results on the main thread; a null
     * callback is skipped, but the callers below still send their report.
     */
    private void runCallbackOnUIThread(IZegoCommonCallback callback, int error, Object obj) {
        if (callback != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callback.onResult(error, obj);
            } else {
                handler.post(() -> callback.onResult(error, obj));
            }
        }
    }

    /**
     * Delivers the result first and then reports; elapsed is measured at callback time from the
     * timestamp taken in startCloudGame and clamped at zero, e.g. a start at 1000 ms and a
     * callback at 1250 ms gives 250, while a clock set back between the two gives a negative value
     * that is sent as 0.
     */
    public static void startCloudGameCallback(ZegoCloudGameEngine engine, IZegoCommonCallback callback, long time, String gameId, String roomId, String config, int error, String result) {
        engine.runCallbackOnUIThread(callback, error, result);
        long elapsed = System.currentTimeMillis() - time;
        ReporterUtil.reportEvent("startCloudGame", "event", "startCloudGame", "game_id", gameId, "room_id", roomId, "game_config", config, "elapsed_time", elapsed >= 0 ? elapsed : 0, "error", error);
    }

    /**
     * Same flow as startCloudGameCallback, without the config in the report.
     */
    public static void stopCloudGameCallback(ZegoCloudGameEngine engine, IZegoCommonCallback callback, long time, String gameId, String roomId, int error, String result) {
        engine.runCallbackOnUIThread(callback, error, result);
        long elapsed = System.currentTimeMillis() - time;
        ReporterUtil.reportEvent("stopCloudGame", "event", "stopCloudGame", "game_id", gameId, "room_id", roomId, "elapsed_time", elapsed >= 0 ? elapsed : 0, "error", error);
    }

    /**
     * The publish callbacks report only the ids and error code; no start time is captured for
     * them, so they carry no elapsed_time.
     */
    public static void startPublishCallback(ZegoCloudGameEngine engine, IZegoCommonCallback callback, String gameId, String roomId, String streamId, int error, String result) {
        engine.runCallbackOnUIThread(callback, error, result);
        ReporterUtil.reportEvent("startPublishCloudGameStream", "event", "startPublishCloudGameStream", "game_id", gameId, "room_id", roomId, "stream_id", streamId, "error", error);
    }

    public static void stopPublishCallback(ZegoCloudGameEngine engine, IZegoCommonCallback callback, String gameId, String roomId, String streamId, int error, String result) {
        engine.runCallbackOnUIThread(callback, error, result);
        ReporterUtil.reportEvent("stopPublishCloudGameStream", "event", "stopPublishCloudGameStream", "game_id", gameId, "room_id", roomId, "stream_id", streamId, "error", error);
    }

    /**
     * Passes the bridge's error and volume to the caller, then reports the volume as a string; the
     * error code is not part of this report.
     */
    public static void getPlayVolumeCallback(ZegoCloudGameEngine engine, IZegoCommonCallback callback, int error, Integer result) {
        engine.runCallbackOnUIThread(callback, error, result);
        ReporterUtil.reportEvent("getCloudGameVolume", "event", "getCloudGameVolume", "param_value", result.toString());
    }
}
