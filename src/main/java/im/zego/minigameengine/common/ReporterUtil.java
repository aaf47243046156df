/*
 * Builds analytics events and hands them to the static ZegoReporter on the main thread. Each
 * report* method fixes an event name and a list of alternating tag keys and values, in most cases
 * clamping a negative elapsed time to 0, and passes them to reportEvent. reportEvent turns the
 * pairs into a tag map, stamps it with time and thread data, and queues sendReport on the main
 * looper. sendReport wraps the tags in a JSON envelope and discards the event if no reporter is
 * set at the moment it runs.
 */
package im.zego.minigameengine.common;

import android.os.Looper;

import im.zego.connection.ZegoReporter;
import im.zego.minigameengine.json.GsonHolder;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;

public abstract class ReporterUtil {

    /**
     * Checked in sendReport when the queued event runs, not when it is reported; while null,
     * events are discarded.
     */
    public static ZegoReporter reporter;
    /**
     * Created on the first reportEvent call and reused for every later one.
     */
    public static DateTimeFormatter timeFormatter;

    public static void releaseReporter() {
        Runnable r = () -> {
            ZegoReporter.destroyReporter();
            reporter = null;
        };
        // Both branches queue on the main looper instead of destroying inline, so reports queued
        // before this call are still sent before the reporter is cleared.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            MainHandler.mainHandler.post(r);
        } else {
            MainHandler.mainHandler.postDelayed(r, 0);
        }
    }

    public static void reportInit(int error, long elapsed, String token) {
        // The token is passed through HashUtils.md5 instead of being sent as is; a negative
        // elapsed time is sent as 0.
        reportEvent("init", "event", "init", "token_hash", HashUtils.md5(token), "elapsed_time", elapsed < 0 ? 0 : elapsed, "error", error);
    }

    public static void reportGameInfo(int error, long elapsed, String gameId) {
        reportEvent("getGameInfo", "event", "getGameInfo", "game_id", gameId, "elapsed_time", elapsed < 0 ? 0 : elapsed, "error", error);
    }

    public static void reportGameList(int gameMode, int gameNum, long elapsed, int error) {
        reportEvent("getGameList", "event", "getGameList", "game_mode", gameMode, "result_num", gameNum,"elapsed_time", elapsed < 0 ? 0 : elapsed, "error", error);
    }

    public static void reportLoadGame(String gameId, String roomId, String gameUrl, int gameMode, String gameConfig, boolean isCustomSoundMode, int width, int height, String language, long time, long elapsed, int error, String version) {
        // is_custom_play_sound is sent as a boolean, whereas flags such as is_playing are sent as
        // 1 or 0.
        reportEvent("loadGame", "event", "loadGame", "game_id", gameId, "room_id", roomId, "game_url", gameUrl, "game_mode", gameMode, "game_config", gameConfig, "is_custom_play_sound", isCustomSoundMode, "web_view_width", width, "web_view_height", height, "language", language, "timestamp", time, "elapsed_time", elapsed >= 0 ? elapsed : 0, "error", error, "preload_version", version);
    }

    public static void reportLoadingTime(String gameId, String roomId, long time, long elapsed) {
        reportEvent("loadingTime", "event", "loadingTime", "game_id", gameId, "room_id", roomId, "timestamp", time, "elapsed_time", elapsed >= 0 ? elapsed : 0, "error", 0);
    }

    public static void reportLoadedTime(String gameId, String roomId, long time, long elapsed, long preloadTime) {
        // preload_time is passed through without clamping, and error is always 0 for this event.
        reportEvent("loadedTime", "event", "loadedTime", "game_id", gameId, "room_id", roomId, "timestamp", time, "preload_time", preloadTime, "elapsed_time", elapsed >= 0 ? elapsed : 0, "error", 0);
    }

    public static void reportGameError(String gameId, String roomId, String msg, int error) {
        reportEvent("gameError", "event", "gameError", "game_id", gameId, "room_id", roomId, "msg", msg, "error", error);
    }

    public static void reportGameState(String gameId, String roomId, int state, int error) {
        reportEvent("gameState", "event", "gameState", "game_id", gameId, "room_id", roomId, "state", state, "error", error);
    }

    public static void reportPlayerState(String gameId, String roomId, boolean isPlaying) {
        reportEvent("playerState", "event", "playerState", "game_id", gameId, "room_id", roomId, "is_playing", isPlaying ? 1 : 0);
    }

    public static void reportStartGame(String gameId, String roomId, String config, String seat, String result, long elapsed, String msg, int error) {
        // The result argument is sent under the robot_seat key.
        reportEvent("startGame", "event", "startGame", "game_id", gameId, "room_id", roomId, "game_config", config, "user_seat", seat, "robot_seat", result, "elapsed_time", elapsed >= 0 ? elapsed : 0, "msg", msg, "error", error);
    }

    public static void reportGameResult(String gameResult) {
        reportEvent("gameResult", "event", "gameResult", "game_result", gameResult);
    }

    public static void reportWebViewLoad(String subEvent, String url, String dataJson, int flag, int error, String msg, String gameId) {
        reportEvent("webViewLoadEvent", "event", "webViewLoadEvent", "sub_event", subEvent, "game_url", url, "event_url", dataJson, "webview_tag", flag, "msg", msg, "error", error, "game_id", gameId);
    }

    /**
     * Sends exactly the same event and tags as reportMicStateChangeEvent.
     */
    public static void reportMicStateChange(String msg) {
        reportEvent("rtcMicStateChangeEvent", "event", "rtcMicStateChangeEvent", "data", msg);
    }

    public static void reportMicStateChangeEvent(String msg) {
        reportEvent("rtcMicStateChangeEvent", "event", "rtcMicStateChangeEvent", "data", msg);
    }

    public static void reportPreloadGame(String gameId, boolean result, long elapsed, String zipUrl, long size, String fileCrc, float costSpeed, int error) {
        // A null gameId or zipUrl becomes an empty string, while fileCrc is passed as is and
        // elapsed is sent as preload_time without clamping.
        reportEvent("preloadGame", "event", "preloadGame", "game_id", gameId == null ? "" : gameId, "is_update", result ? 1 : 0, "zip_url", zipUrl == null ? "" : zipUrl, "file_size", size, "file_crc", fileCrc, "download_speed", costSpeed, "preload_time", elapsed, "error", error);
    }

    /**
     * Builds the report tags from alternating key/value pairs and sends them on the main thread.
     */
    public static void reportEvent(String msg, Object... objects) {
        // Taken once so client_time and local_time describe the same instant.
        long time = System.currentTimeMillis();
        HashMap<String, Object> hashMap = new HashMap<>();
        // With an odd count the loop below drops the trailing key, e.g. ("game_id", "g1", "error")
        // has length 3, logs this warning and yields only {game_id=g1}.
        if (objects.length % 2 == 1) {
            CustomLogger.logWarn("ReporterUtil", "[generateReportString] objects length " + objects.length + " is not valid.");
        }
        for (int i = 0; i < objects.length; i += 2) {
            if (i + 1 >= objects.length) {
                break;
            }
            // Each key must be a String or the cast throws; a repeated key keeps its last value.
            hashMap.put((String) objects[i], objects[i + 1]);
        }
        // These three are added after the caller's pairs, so they overwrite any caller key of the
        // same name.
        hashMap.put("client_time", time);
        if (timeFormatter == null) {
            timeFormatter = DateTimeFormatter.ofPattern("MMdd HH:mm:ss.SSS");
        }
        // Month and day, a space, then the time to milliseconds, in the device's default time
        // zone.
        hashMap.put("local_time", LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault()).format(timeFormatter));
        // Records the caller's thread, because the send itself always runs on the main thread.
        hashMap.put("is_main_thread", Looper.myLooper() == Looper.getMainLooper());
        Runnable runnable = () -> sendReport(msg, hashMap);
        // Even on the main thread the send is queued instead of run inline, so it happens after
        // the current main-thread work finishes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            MainHandler.mainHandler.post(runnable);
        } else {
            MainHandler.mainHandler.postDelayed(runnable, 0);
        }
    }

    public static void sendReport(String msg, HashMap<String, Object> objects) {
        if (reporter == null) return;

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name", msg);
        // span_id, trace_id, parent_span_id and both times are the same literals for every event;
        // the event's real time travels in the tags as client_time.
        hashMap.put("span_id", "ff01c522305c67cd");
        hashMap.put("trace_id", "0176303f17436764876b70405a667020");
        hashMap.put("parent_span_id", "");
        hashMap.put("end_time", new Long(1662520658411L));
        hashMap.put("start_time", new Long(1662520658411L));
        hashMap.put("tags", objects);
        String json = GsonHolder.gson.toJson(hashMap);
        // The event name goes both into the JSON envelope as name and to the reporter as its own
        // argument.
        reporter.report(msg, json, 1, true);
    }
}
