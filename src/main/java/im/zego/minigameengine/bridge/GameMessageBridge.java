/*
 * JavaScript interface that the game page calls into. onMessageFromGame hands each page-initiated
 * request to the engine's handH5Request and reports it. onSendMessageToGameCallback handles the
 * page's replies to requests sent from native code. It parses command, seq and data, takes and
 * removes the pending callback and timeout task registered under seq, and cancels that timeout on
 * the main handler. It then turns the data into the result type expected for the command. Both
 * methods end by reporting the raw data as a fromGameInfo event.
 */
package im.zego.minigameengine.bridge;

import android.webkit.JavascriptInterface;

import im.zego.minigameengine.IZegoCommonCallback;
import im.zego.minigameengine.ZegoGameComponent;
import im.zego.minigameengine.ZegoGameFunction;
import im.zego.minigameengine.common.CustomLogger;
import im.zego.minigameengine.common.ReporterUtil;
import im.zego.minigameengine.json.GsonHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GameMessageBridge {

    public final ZegoMiniGameEngineImpl engine;

    public GameMessageBridge(final ZegoMiniGameEngineImpl engine) {
        this.engine = engine;
    }

    @JavascriptInterface
    public void onMessageFromGame(final String data) {
        LogUtil.logMessage("[onMessageFromGame]:", data, "ZegoMiniGameEngineImpl");
        // WebView calls @JavascriptInterface methods on its own background thread, so this
        // handling and the callbacks below run there rather than on mainHandler.
        engine.handH5Request(data);
        ReporterUtil.reportEvent("fromGameInfo", "event", "fromGameInfo", "game_id", engine.getCurrentGameId(), "data", data);
    }

    @JavascriptInterface
    public void onSendMessageToGameCallback(final String data) {
        LogUtil.logMessage("[onSendMessageToGameCallback]:", data, "ZegoMiniGameEngineImpl");
        try {
            JSONObject json = new JSONObject(data);
            // optString returns an empty string when command or seq is missing; an empty seq makes
            // parseInt throw, which the catch only logs, leaving any pending callback and timeout
            // registered.
            String command = json.optString("command");
            String seq = json.optString("seq");
            JSONObject dataJson = json.optJSONObject("data");
            // A missing or non-object data field becomes an empty object, so each case can read
            // from it without null checks; e.g. a run_custom_function reply with no data yields
            // isSuccess false.
            if (dataJson == null) {
                dataJson = new JSONObject();
            }

            int seqInt = Integer.parseInt(seq);
            // The callback is taken and removed before the switch, so a duplicate reply with the
            // same seq finds null and is only logged and reported.
            final IZegoCommonCallback callback = engine.pendingCallbacks.get(seqInt);
            engine.pendingCallbacks.remove(seqInt);
            Runnable task = engine.timeoutTasks.get(seqInt);
            if (task != null) {
                engine.timeoutTasks.remove(seqInt);
                // Removing the posted timeout task keeps it from firing after the real reply has
                // arrived.
                engine.mainHandler.removeCallbacks(task);
            }
            // A command not listed here still consumes its callback and timeout, but the callback
            // is not invoked.
            switch (command) {
                case "zego_engine_get_game_setting": {
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl",
                            "[handleNativeToH5Response][" + command + "] ");
                    JSONObject settings = dataJson.optJSONObject("settings");
                    if (callback != null) {
                        // settings is null when absent; the callback receives it as is with code
                        // 0, while the report substitutes an empty string.
                        callback.onResult(0, settings);
                    }
                    ReporterUtil.reportEvent("getGameParams", "event", "getGameParams", "game_id", engine.getCurrentGameId(), "room_id", engine.roomId, "settings", settings == null ? "" : settings.toString(), "error", 0);
                    break;
                }
                case "zego_engine_get_custom_webviews": {
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl",
                            "[handleNativeToH5Response][" + command + "] ");
                    JSONArray componentsArray = dataJson.optJSONArray("webviews");
                    ArrayList<ZegoGameComponent> components =
                            new ArrayList<>();
                    // Each element is re-serialized to text and parsed by Gson into a
                    // ZegoGameComponent; an element Gson cannot parse throws, so the callback,
                    // already removed, is not called.
                    if (componentsArray != null && componentsArray.length() > 0) {
                        for (int i = 0; i < componentsArray.length(); i++) {
                            Object o = componentsArray.get(i);
                            components.add(GsonHolder.gson.fromJson(o.toString(), ZegoGameComponent.class));
                        }
                    }
                    if (callback != null) {
                        callback.onResult(0, components);
                    }
                    // The report gets the raw array text: an empty string when webviews is absent,
                    // and [] when the array is empty.
                    String componentList = "";
                    if (componentsArray != null) {
                        componentList = componentsArray.toString();
                    }
                    ReporterUtil.reportEvent("getGameComponentList", "event", "getGameComponentList", "game_id", engine.getCurrentGameId(), "room_id", engine.roomId, "component_list", componentList);
                    break;
                }
                case "zego_engine_get_custom_functions": {
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl",
                            "[handleNativeToH5Response][" + command + "] ");
                    JSONArray functionsArray = dataJson.optJSONArray("functions");
                    ArrayList<ZegoGameFunction> functions =
                            new ArrayList<>();
                    // Same conversion as for webviews, but each element is parsed into a
                    // ZegoGameFunction.
                    if (functionsArray != null && functionsArray.length() > 0) {
                        for (int i = 0; i < functionsArray.length(); i++) {
                            Object o = functionsArray.get(i);
                            functions.add(GsonHolder.gson.fromJson(o.toString(), ZegoGameFunction.class));
                        }
                    }
                    if (callback != null) {
                        callback.onResult(0, functions);
                    }
                    String functionList = "";
                    if (functionsArray != null) {
                        functionList = functionsArray.toString();
                    }
                    ReporterUtil.reportEvent("getGameFunctionList", "event", "getGameFunctionList", "game_id", engine.getCurrentGameId(), "room_id", engine.roomId, "function_list", functionList);
                    break;
                }

                case "zego_engine_run_custom_function": {
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl",
                            "[handleNativeToH5Response][" + command + "] ");
                    // optBoolean yields false when isSuccess is missing or not boolean-like, and
                    // the code passed is 0 either way, so failure is carried only in the boolean.
                    final boolean isSuccess = dataJson.optBoolean("isSuccess");
                    if (callback != null) {
                        callback.onResult(0, isSuccess);
                    }
                    break;
                }
                case "zego_engine_run_custom_webview": {
                    CustomLogger.logInfo("ZegoMiniGameEngineImpl",
                            "[handleNativeToH5Response][" + command + "] ");
                    final boolean isSuccess = dataJson.optBoolean("isSuccess");
                    if (callback != null) {
                        callback.onResult(0, isSuccess);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            CustomLogger.logError("ZegoMiniGameEngineImpl", "[handH5Request] " + e.getMessage());
        }
        // This report sits outside the try, so it runs even when parsing or a callback failed.
        ReporterUtil.reportEvent("fromGameInfo", "event", "fromGameInfo", "game_id", engine.getCurrentGameId(), "data", data);
    }

}
