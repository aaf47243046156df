/*
 * Drives a cloud-hosted game from start to stop. It talks to the game server through
 * ProtocolHandler, and to the cloud side either through a TCR SDK session or through a local HTML
 * page in a CloudWebView unpacked from the bundled cloudGame.zip. startCloudGame fetches the game
 * info, then chains initCloudGame, the server start and startCloudGameSession, ending in
 * onCloudSdkStarted, which marks the game running and schedules heartbeats; stopCloudGame and
 * rollbackStopCloudGame undo this. Each page request takes a number from the shared static counter
 * and parks its callback in sentRequests with a 30-second timeout in timeouts. Web view work and
 * timeouts run on the main looper through mainHandler.
 */
package im.zego.minigameengine.bridge;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.tencent.tcr.sdk.api.TcrSdk;
import com.tencent.tcr.sdk.api.TcrSession;
import com.tencent.tcr.sdk.api.view.PcTouchListener;
import com.tencent.tcr.sdk.api.view.TcrRenderView;

import im.zego.minigameengine.IZegoCommonCallback;
import im.zego.minigameengine.callback.JSResultCallback;
import im.zego.minigameengine.cloudgame.IZegoCloudGameEngineHandler;
import im.zego.minigameengine.protocol.H5Protocol;
import im.zego.minigameengine.protocol.ProtocolHandler;
import im.zego.minigameengine.protocol.ServerProtocol;
import im.zego.minigameengine.common.CommonUtils;
import im.zego.minigameengine.common.CustomLogger;
import im.zego.minigameengine.common.GlobalState;
import im.zego.minigameengine.common.ReporterUtil;
import im.zego.minigameengine.d.CloudWebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONObject;

public final class CloudGameEngine {
    /**
     * Shared by every instance and every request kind. Each request takes the current value and
     * post-increments it, so if it holds 5, the next request is tagged "5" and the counter moves
     * to 6.
     */
    public static int sequence;

    public final String cloudGameDir;
    public final File tcrPluginDir;

    /**
     * Bound to the main looper. All JavaScript calls into the web view and all request timeouts
     * run on it.
     */
    public final Handler mainHandler;
    // pending callbacks and their timeout runnables, keyed by request sequence number
    public final SparseArray<IZegoCommonCallback> sentRequests;
    /**
     * When a timeout fires, it clears both entries for its number. It does nothing if the callback
     * was already removed from sentRequests.
     */
    public final SparseArray<Runnable> timeouts;
    public CloudWebView webView;

    // 0 stopped, 1 starting, 2 running, 3 stopping
    public int state;
    /**
     * gameId and roomId are recorded only once a start succeeds, and streamId when a publish
     * starts. The error paths and recoverTask use these to stop the publish and the game.
     */
    public String roomId, streamId, gameId;
    /**
     * Set to false each time resetWebView loads the page. startCloudGame waits on it for the
     * wlCloud path.
     */
    public boolean pageLoaded;

    /**
     * Always true here, so destroyCloudSdk takes the TCR release path and non-wlCloud games use
     * the TCR session.
     */
    public final boolean useTcrSdk;
    public TcrSession tcrSession;
    /**
     * Taken from the game info in startCloudGame. sendKeyboardEvent, setGameVolume and
     * getGameVolume pick their path from it.
     */
    public int cloudType;
    /**
     * Volume for the tencentCloud path. It is kept here because getGameVolume answers from it
     * without asking the cloud. 30 is the start value, and stopCloudGame restores it.
     */
    public int volume;
    public PcTouchListener touchListener;
    public TcrRenderView renderView;

    /**
     * At most one timer runs. onCloudSdkStarted cancels the old one before creating another, and
     * destroyWebView cancels and clears it.
     */
    public Timer heartbeatTimer;
    /**
     * Built during startCloudGameWithInfo for wlCloud games from the session's resolution, bitrate
     * and fps. startPublishStream then passes it to the server.
     */
    public ServerProtocol.StartPublishCloudGameStreamRequest.WLRequest wlRequest;
    public IZegoCloudGameEngineHandler engineHandler;

    /**
     * Holds the sequence number of the init request on the TCR path, where the result comes back
     * through TcrInitCallback rather than through the page.
     */
    public int initSeq;
    public final Runnable recoverTask;
    /**
     * Weak, so the engine does not keep the host container alive. startCloudGame refuses to run
     * when it is unset or cleared.
     */
    public WeakReference<ViewGroup> containerRef;

    public final SessionObserver sessionObserver;
    public final JavascriptBridge jsInterface;

    /**
     * Sets defaults and builds the observers, then makes sure the cloudgame folder holds the
     * current page bundle.
     */
    public CloudGameEngine() {

        useTcrSdk = true;
        mainHandler = new Handler(Looper.getMainLooper());
        sentRequests = new SparseArray<>();
        timeouts = new SparseArray<>();
        state = 0;
        pageLoaded = false;
        volume = 30;
        tcrPluginDir = new File(CommonUtils.getStorageDir(CommonUtils.getApplication()).getAbsolutePath()
                                + File.separator + "tcr_plugin");

        // Reports an error to the handler, then stops the publish. Once that answers, it stops the
        // game, ignoring both results.
        recoverTask = () -> {
            if (engineHandler != null) {
                engineHandler.onCloudGameError(8210010, "");
            }
            stopPublishStream(gameId, roomId, streamId, (errorCode, extendedData) -> stopCloudGame(gameId, roomId, (errorCode1, extendedData1) -> {
            }));
        };
        new HeartbeatTask(this);
        sessionObserver = new SessionObserver(this);
        jsInterface = new JavascriptBridge(this);
        cloudGameDir = CommonUtils.getStorageDir(CommonUtils.getApplication()).getAbsolutePath() +
                File.separator + "cloudgame";
        // Re-extracts only when the stored zip is missing or its MD5 differs from the bundled
        // asset, so an unchanged bundle is not unpacked on every construction. Any I/O exception
        // leaves the folder as it is.
        try {
            Context context = CommonUtils.getApplication();
            String destZip = cloudGameDir + File.separator + "cloudGame.zip";
            InputStream originIs = context.getAssets().open("cloudGame.zip");
            if(new File(destZip).exists()) {
                InputStream destIs = new FileInputStream(destZip);
                String destMd5 = CommonUtils.computeMd5(destIs);
                destIs.close();
                String originMd5 = CommonUtils.computeMd5(originIs);
                originIs.close();
                if (!destMd5.equals(originMd5)) {
                    extractCloudGameAssets();
                }
            }
            else {
                originIs.close();
                extractCloudGameAssets();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Wipes the cloudgame folder first so no files from an older bundle survive. It then copies
     * the asset zip into the folder in 1024-byte chunks and unzips it beside the copy. The kept
     * zip is what the constructor later hashes.
     */
    public final void extractCloudGameAssets() {
        String cloudGameLoc = cloudGameDir + File.separator + "cloudGame.zip";
        CommonUtils.deleteDirectory(cloudGameDir);
        new File(cloudGameDir).mkdirs();

        // Copy "cloudGame.zip" from "assets" to private folder.
        try {
            Context context = CommonUtils.getApplication();
            try (InputStream is = context.getAssets().open("cloudGame.zip");
                 FileOutputStream fos = new FileOutputStream(cloudGameLoc)) {
                final int bufferSize = 1024;
                byte[] buf = new byte[bufferSize];
                int read = is.read(buf);
                while (read > 0) {
                    fos.write(buf, 0, read);
                    read = is.read(buf);
                }
                fos.flush();
                is.close();
                fos.close();
            }

            // Unzip "cloudGame.zip" into the "cloudgame" private folder
            CommonUtils.unzipFile(new File(cloudGameLoc), cloudGameDir);
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the web view with a fresh one and reloads the page. If no container can be found,
     * webView stays null.
     */
    public final void resetWebView() {
        ViewGroup parent = null;
        if (webView != null) {
            parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.onPause();
            webView.destroy();
            webView = null;
        }
        // fall back to the container when the old web view had no parent
        ViewGroup container = parent;
        if (container == null && containerRef != null) {
            container = (ViewGroup) containerRef.get();
        }
        if(container != null){
            try {
                // Construction throws AndroidRuntimeException when the system WebView is
                // unavailable. The engine then reports 7000024 and leaves webView null.
                webView = new CloudWebView(container.getContext());
            } catch (AndroidRuntimeException e) {
                CustomLogger.logError("ZegoCloudGameEngineImpl", "resetWebView - new ZegoWebView Exception:" + e.getMessage());
                if (engineHandler != null) {
                    engineHandler.onCloudGameError(7000024, "WebView is not installed.");
                }
                ReporterUtil.reportEvent("cloudGameError", "event", "cloudGameError", "msg", "", "error", 7000024);
                return;
            }
            webView.setLoadProgressCallback(new ProgressWebChromeClient(this));
            container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Registered before loadUrl, so the page can reach the interface under the name
            // zegocloudgame from its first script; an interface added after loading only appears
            // on the next load.
            webView.addJavascriptInterface(jsInterface, "zegocloudgame");
            // Cleared so a start that arrives during this load waits for the page again.
            pageLoaded = false;
            webView.loadUrl("file://" + cloudGameDir + File.separator + "cloudGame.html?zego_platform=Android");
        }

    }

    /**
     * Does nothing while stopped. wlCloud games, or any game when the TCR SDK is off, get the key
     * as a page message. tencentCloud games get it through the session keyboard, called with true
     * and then false.
     */
    public final void sendKeyboardEvent(int key) {
        if (state == 0) {
            return;
        }

        if (cloudType == ServerProtocol.CloudType.wlCloud.value() || !useTcrSdk) {
            final H5Protocol.SendKeyboardEventRequest request = new H5Protocol.SendKeyboardEventRequest(key);
            request.seq = sequence++ + "";
            sendMessageToCloudGame(request.toString(), s -> LogUtil.logMessage("[sendKeyboardEvent] sendMessageToCloudGame result:", s, "ZegoCloudGameEngineImpl"));
        } else if (cloudType == ServerProtocol.CloudType.tencentCloud.value()) {
            tcrSession.getKeyboard().onKeyboard(key, true);
            tcrSession.getKeyboard().onKeyboard(key, false);
        }
    }

    // [0, 100]
    public final int setGameVolume(int volume) {
        // Out-of-range values return 7000003 and change nothing.
        if (volume < 0 || volume > 100) {
            return 7000003;
        }

        if (cloudType == ServerProtocol.CloudType.wlCloud.value()) {
            // The page takes a fraction: 30 becomes 0.3.
            H5Protocol.SetPlayVolumeRequest setPlayVolumeRequest = new H5Protocol.SetPlayVolumeRequest(volume / 100.0);
            setPlayVolumeRequest.seq = sequence++ + "";
            sendMessageToCloudGame(setPlayVolumeRequest.toString(), s -> LogUtil.logMessage("[setGameVolume] sendMessageToCloudGame result:", s, "ZegoCloudGameEngineImpl"));
        } else if (cloudType == ServerProtocol.CloudType.tencentCloud.value()) {
            if (tcrSession != null) {
                // The TCR session takes a tenth of the value: 30 becomes 3.0.
                tcrSession.setRemoteAudioPlayProfile(volume / 10.0f);
            }
            // Stored even when no session exists yet, so getGameVolume still reports it.
            this.volume = volume;
        }

        return 0;
    }

    /**
     * Succeeds at once while stopped. Otherwise it forwards the server's error code and drops the
     * response body.
     */
    public final void stopPublishStream(String gameId, String roomId, String taskId, final IZegoCommonCallback rootEngineBaseCallback) {
        if (state == 0) {
            if (rootEngineBaseCallback != null) {
                rootEngineBaseCallback.onResult(0, "");
            }
            return;
        }

        ProtocolHandler.stopPublishCloudGame(gameId, roomId, taskId, (IZegoCommonCallback<ServerProtocol.StopPublishCloudGameStreamResponse>) (errorCode, stopPublishCloudGameStreamResponse) -> {
            if (rootEngineBaseCallback != null) {
                rootEngineBaseCallback.onResult(errorCode, "");
            }
        });
    }

    /**
     * Unlike resetWebView, this leaves no web view behind and also stops the heartbeat timer.
     */
    public final void destroyWebView() {
        if (webView != null) {
            webView.onPause();
            webView.destroy();
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView = null;
        }

        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
    }

    /**
     * For wlCloud, asks the page and answers later, or with 7000007 and 0 after 30 seconds. For
     * tencentCloud, answers at once from the cached volume.
     */
    public final void getGameVolume(final IZegoCommonCallback callback) {
        if (cloudType == ServerProtocol.CloudType.wlCloud.value()) {
            H5Protocol.GetPlayVolumeRequest getPlayVolumeRequest = new H5Protocol.GetPlayVolumeRequest();
            final int seq = sequence++;
            sentRequests.put(seq, callback);

            Runnable timeout = () -> {
                CustomLogger.logWarn("ZegoCloudGameEngineImpl", "[getGameVolume][timeout] seq:" + seq);
                IZegoCommonCallback pending = (IZegoCommonCallback) sentRequests.get(seq);
                if (pending != null) {
                    timeouts.remove(seq);
                    sentRequests.remove(seq);
                    pending.onResult(7000007, 0);
                }
            };
            timeouts.put(seq, timeout);
            mainHandler.postDelayed(timeout, 30000);
            getPlayVolumeRequest.seq = seq + "";
            sendMessageToCloudGame(getPlayVolumeRequest.toString(), s -> LogUtil.logMessage("[getGameVolume] sendMessageToCloudGame result:", s, "ZegoCloudGameEngineImpl"));
        } else if (cloudType == ServerProtocol.CloudType.tencentCloud.value()) {
            if (callback != null) {
                callback.onResult(0, volume);
            }
        }
    }

    /**
     * Moves through stopping (3) to stopped (0). Once teardown ends, the caller always gets 0,
     * whatever the server returned. Empty ids skip the server, force state 0 and return 7000006.
     */
    public final void stopCloudGame(String gameId, String roomId, final IZegoCommonCallback callback) {
        if (state == 0) {
            if (callback != null) {
                callback.onResult(0, "");
            }
            return;
        }

        if (TextUtils.isEmpty(gameId) || TextUtils.isEmpty(roomId)) {
            if (callback != null) {
                callback.onResult(7000006, "");
            }
            state = 0;
            return;
        }

        state = 3;
        ProtocolHandler.stopCloudGame(gameId, roomId, (IZegoCommonCallback<ServerProtocol.StopCloudGameResponse>) (errorCode, response) -> {
            CustomLogger.logInfo("ZegoCloudGameEngineImpl", "[stopCloudGame] errorCode: " + errorCode);
            // Teardown order: release the SDK, then rebuild the web view so a later start finds a
            // fresh page, then mark the game stopped.
            destroyCloudSdk((integer, o) -> {
                CustomLogger.logInfo("ZegoCloudGameEngineImpl", "[destroyCloudSDK] errorCode: " + integer);
                resetWebView();
                state = 0;
                if (callback != null) {
                    callback.onResult(0, "");
                }
            });
        });

        // Runs right after the server request is sent, not when it finishes.
        volume = 30;
    }

    /**
     * Posted to the main thread because WebView methods must run there. When there is no web view,
     * the callback is never called.
     */
    public final void sendMessageToCloudGame(final String msg, final JSResultCallback callback) {
        mainHandler.post(() -> {
            if (webView != null) {
                LogUtil.logMessage("[sendMessageToCloudGame]:", msg, "ZegoCloudGameEngineImpl");
                // Backslashes are doubled before quotes are escaped; the other order would double
                // the backslash added for each quote. For example, it's becomes it\'s inside the
                // single-quoted argument.
                String js = "javascript:sendMessageToCloudGame('" + msg.replace("\\", "\\\\").replace("'", "\\'") + "')";
                webView.evaluateJavascript(js, result -> callback.onResult(result));
            } else {
                CustomLogger.logError("ZegoCloudGameEngineImpl", "[sendMessageToCloudGame] webView == null");
            }
        });
    }

    /**
     * Rejects a second start (7000015), a missing container (7000010) and empty ids (7000006)
     * before touching state. It then marks the game starting (1) and fetches the game info, whose
     * cloudType decides the route.
     */
    public final void startCloudGame(String gameId, String roomId, HashMap session, final IZegoCommonCallback callback) {
        if (state != 0) {
            if (callback != null) {
                callback.onResult(7000015, "");
            }
            return;
        }

        if (containerRef == null || containerRef.get() == null) {
            if (callback != null) {
                callback.onResult(7000010, "");
            }
            return;
        }

        if (TextUtils.isEmpty(gameId) || TextUtils.isEmpty(roomId)) {
            if (callback != null) {
                callback.onResult(7000006, "");
            }
            return;
        }

        state = 1;
        ProtocolHandler.getGameInfo(gameId, (IZegoCommonCallback<ServerProtocol.GetGameInfoResponse>) (errorCode, getGameInfoResponse) -> {
            CustomLogger.logInfo("ZegoCloudGameEngineImpl", "[getGameInfo] errorCode: " + errorCode);
            if (errorCode != 0) {
                state = 0;
                if (callback != null) {
                    callback.onResult(errorCode, "");
                }
                return;
            }
            cloudType = getGameInfoResponse.gameInfo.cloudType;
            if (cloudType == ServerProtocol.CloudType.wlCloud.value()) {
                // wlCloud needs the page loaded before init is sent. The check is repeated on the
                // main thread because the load may have finished in the meantime.
                if (!pageLoaded) {
                    mainHandler.post(() -> {
                        if (pageLoaded) {
                            startCloudGameWithInfo(gameId, roomId, getGameInfoResponse, session, callback);
                            return;
                        }
                        if (webView == null) {
                            state = 0;
                            if (callback != null) {
                                callback.onResult(7000024, "WebView is not installed.");
                            }
                            return;
                        }
                        // Hands the pending start to a GameInfoWebChromeClient, installed as the
                        // load progress callback in place of the one resetWebView set.
                        webView.setLoadProgressCallback(new GameInfoWebChromeClient(this, gameId, roomId, getGameInfoResponse, session, callback));
                    });
                } else {
                    startCloudGameWithInfo(gameId, roomId, getGameInfoResponse, session, callback);
                }

            } else if (cloudType == ServerProtocol.CloudType.tencentCloud.value()) {
                startCloudGameWithInfo(gameId, roomId, getGameInfoResponse, session, callback);
            }
        });
    }

    /**
     * Remembers taskId as streamId so the error paths can stop this publish. wlRequest is null
     * unless a wlCloud start has run.
     */
    public final void startPublishStream(final String gameId, final String roomId, String taskId, final IZegoCommonCallback rootEngineCallback) {
        streamId = taskId;
        ProtocolHandler.startPublishCloudGame(gameId, roomId, taskId, wlRequest, (IZegoCommonCallback<ServerProtocol.StartPublishCloudGameStreamResponse>) (errorCode, startPublishCloudGameStreamResponse) -> {
            if (rootEngineCallback != null) {
                rootEngineCallback.onResult(errorCode, "");
            }
        });
    }

    // gameId, roomId, type, value
    public final void controlCloudGame(String gameId, String roomId, String type, String value) {
        // Ignored while stopped. The result only goes to reporting.
        if (state == 0) {
            return;
        }
        ProtocolHandler.controlCloudGame(gameId, roomId, type, value, (IZegoCommonCallback<ServerProtocol.ControlCloudGameResponse>) (errorCode, response) -> reportControlCloudGame(gameId, roomId, type, value, errorCode, response));
    }

    /**
     * Chains four asynchronous steps: initialise the cloud side, build wlRequest for wlCloud, ask
     * the server to start using the init response, then start the session. A failure at init or at
     * the server start destroys the SDK, rebuilds the web view, sets state 0 and passes the code
     * on.
     */
    public final void startCloudGameWithInfo(String gameId, String roomId, ServerProtocol.GetGameInfoResponse getGameInfoResponse, HashMap session, final IZegoCommonCallback callback) {
        String runningParameters = session == null ? null : (String) session.get("runningParameters");
        initCloudGame(getGameInfoResponse.gameInfo.cloudType, (IZegoCommonCallback<H5Protocol.InitCloudGameResponse>) (initCloudGameErrorCode, initCloudGameResponse) -> {
            CustomLogger.logInfo("ZegoCloudGameEngineImpl", "[initCloudGame] roomID:" + roomId + ", errorCode: " + initCloudGameErrorCode + ", initCloudGameResponse:" + initCloudGameResponse);
            if (initCloudGameErrorCode != 0) {
                destroyCloudSdk((integer, o) -> resetWebView());
                state = 0;
                if (callback != null) {
                    callback.onResult(initCloudGameErrorCode, "");
                }
                return;
            }
            if (getGameInfoResponse.gameInfo.cloudType == ServerProtocol.CloudType.wlCloud.value()) {
                wlRequest = new ServerProtocol.StartPublishCloudGameStreamRequest.WLRequest();
                if (session != null) {
                    // Session values must have these exact types. Missing ones keep the defaults
                    // of WLRequest.
                    String resolution = (String) session.get("resolution");
                    Integer bitrate = (Integer) session.get("bitrate");
                    Integer fps = (Integer) session.get("fps");
                    if (resolution != null) {
                        wlRequest.resolution = resolution;
                    }
                    if (bitrate != null) {
                        wlRequest.bitrate = bitrate;
                    }
                    if (fps != null) {
                        wlRequest.fps = fps;
                    }
                }
            }
            ProtocolHandler.startCloudGame(gameId, roomId, runningParameters, getGameInfoResponse.gameInfo.cloudType, session, initCloudGameResponse, (IZegoCommonCallback<ServerProtocol.StartCloudGameResponse.StartCloudGameData>) (startCode, startCloudGameData) -> {
                CustomLogger.logInfo("ZegoCloudGameEngineImpl", "[startCloudGame] errorCode: " + startCode);
                if (startCode != 0) {
                    destroyCloudSdk((integer, o) -> resetWebView());
                    state = 0;
                    if (callback != null) {
                        callback.onResult(startCode, "");
                    }
                    return;
                }
                startCloudGameSession(getGameInfoResponse.gameInfo.cloudType, startCloudGameData, (IZegoCommonCallback<String>) (errorCode, errorMsg) -> onCloudSdkStarted(gameId, roomId, callback, errorCode, errorMsg));
            });
        });
    }

    /**
     * Final step of a start. Success records the ids, marks the game running (2) and restarts
     * heartbeats; failure rolls back. Either way, the caller gets errorCode.
     */
    public final void onCloudSdkStarted(final String gameId, final String roomId, final IZegoCommonCallback callback, int errorCode, String errorMsg) {
        CustomLogger.logInfo("ZegoCloudGameEngineImpl", "[startCloudGameByCloudSDK] errorCode: " + errorCode);
        if (errorCode == 0) {
            state = 2;
            this.gameId = gameId;
            this.roomId = roomId;
            if (heartbeatTimer != null) {
                heartbeatTimer.cancel();
            }
            heartbeatTimer = new Timer();
            if (ZegoMiniGameEngineImpl.instance == null)
                ZegoMiniGameEngineImpl.instance = new ZegoMiniGameEngineImpl();
            // The configured interval is in seconds, so 20 gives 20000 ms.
            long interval = ZegoMiniGameEngineImpl.instance.heartbeatInterval * 1000;
            // five minutes unless a positive interval is configured
            if (interval <= 0)
                interval = 300000L;
            // A zero delay sends the first heartbeat right away.
            heartbeatTimer.schedule(new CloudHeartbeatTask(this, gameId, roomId), 0, interval);

        } else {
            rollbackStopCloudGame(gameId, roomId);
        }
        if (callback != null) {
            callback.onResult(errorCode, "");
        }
    }

    /**
     * Expects an object with command and data. An error command notifies the handler, stops the
     * publish and then the game, and reports the error. A first-frame command notifies the handler
     * and reports it. Other commands and input that cannot be parsed are ignored.
     */
    public final void handleCloudGameMessage(String jsonObject) {
        try {
            final JSONObject root = new JSONObject(jsonObject);
            final String command = root.optString("command");
            final JSONObject data = root.optJSONObject("data");
            switch (command) {
                case "zego_cloud_game_err":
                    final int code = data.optInt("code");
                    final String msg = data.optString("msg");
                    if (engineHandler != null) {
                        engineHandler.onCloudGameError(code, msg);
                    }

                    stopPublishStream(gameId, roomId, streamId, (integer, extendedData) -> stopCloudGame(gameId, roomId, (integer1, extendedData1) -> {

                    }));

                    ReporterUtil.reportEvent("cloudGameError", "event", "cloudGameError", "msg", msg, "error", code);
                    break;
                case "zego_cloud_game_first_frame":
                    if (engineHandler != null) {
                        engineHandler.onCloudGameFirstFrame();
                    }
                    ReporterUtil.reportEvent("cloudGameFirstFrame", "event", "cloudGameFirstFrame");

                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends the control parameters as a controlCloudGame event.
     */
    public static void reportControlCloudGame(String gameId, String roomId, String type, String value, int errorCode, ServerProtocol.ControlCloudGameResponse response) {
        ReporterUtil.reportEvent("controlCloudGame", "event", "controlCloudGame", "game_id", gameId, "room_id", roomId, "param_type", type, "param_value", value);
    }

    /**
     * tencentCloud with the TCR SDK starts tcrSession directly, logs what start returns, and
     * reports 0 right away. Every other case sends StartCloudGameRequest to the page with the
     * server session and sdkMsg, waiting up to 30 seconds.
     */
    public final void startCloudGameSession(int cloudType, ServerProtocol.StartCloudGameResponse.StartCloudGameData cloudGameData, IZegoCommonCallback callback) {
        String hostSession = "";
        String sdkMsg = "";

        if (cloudType == ServerProtocol.CloudType.tencentCloud.value()) {
            hostSession = cloudGameData.txData.serverSession;
        } else if (cloudType == ServerProtocol.CloudType.wlCloud.value()) {
            hostSession = cloudGameData.wlData.serverSession;
            sdkMsg = cloudGameData.wlData.sdkMsg;
        }

        // tcrSession must already exist here for tencentCloud.
        if (cloudType != ServerProtocol.CloudType.wlCloud.value() && useTcrSdk) {
            if (cloudType == ServerProtocol.CloudType.tencentCloud.value()) {
                CustomLogger.logInfo("ZegoCloudGameEngineImpl", "[startCloudGame] start result:" + tcrSession.start(hostSession));
                callback.onResult(0, "");
            }
        } else {
            H5Protocol.StartCloudGameRequest request = new H5Protocol.StartCloudGameRequest(hostSession, sdkMsg);
            final int seq = sequence++;
            sentRequests.put(seq, callback);
            Runnable timeout = () -> {
                CustomLogger.logWarn("ZegoCloudGameEngineImpl", "[startCloudGame][timeout] seq:" + seq);
                IZegoCommonCallback pending = (IZegoCommonCallback) sentRequests.get(seq);
                if (pending != null) {
                    timeouts.remove(seq);
                    sentRequests.remove(seq);
                    pending.onResult(7000007, null);
                }
            };
            timeouts.put(seq, timeout);
            mainHandler.postDelayed(timeout, 30000);
            request.seq = seq + "";
            sendMessageToCloudGame(request.toString(), s -> LogUtil.logMessage("[startCloudGame] sendMessageToCloudGame result:", s, "ZegoCloudGameEngineImpl"));
        }


    }

    /**
     * Called when the session failed after the server had started the game. It asks the server to
     * stop without waiting, tears down the SDK and web view, and marks the game stopped at once.
     */
    public final void rollbackStopCloudGame(String gameId, String roomId) {
        ProtocolHandler.stopCloudGame(gameId, roomId, (IZegoCommonCallback<ServerProtocol.StopCloudGameResponse>) (errorCode, response) -> CustomLogger.logInfo("ZegoCloudGameEngineImpl", "[stopCloudGame] rollback, stopCloudGame errorCode: " + errorCode));
        destroyCloudSdk((integer, o) -> resetWebView());
        state = 0;
    }

    /**
     * Registers the callback and its 30-second timeout before either branch, so the TCR path times
     * out the same way. The page path sends InitCloudGame with the session start time. The TCR
     * path initialises the SDK, passing the plugin folder only if it exists.
     */
    public final void initCloudGame(int cloudType, final IZegoCommonCallback callback) {
        final int seq = sequence++;
        sentRequests.put(seq, callback);
        Runnable timeout = () -> {
            CustomLogger.logWarn("ZegoCloudGameEngineImpl", "[initCloudGame][timeout] seq:" + seq);
            IZegoCommonCallback pending = (IZegoCommonCallback) sentRequests.get(seq);
            if (pending != null) {
                timeouts.remove(seq);
                sentRequests.remove(seq);
                pending.onResult(7000007, null);
            }
        };
        timeouts.put(seq, timeout);
        mainHandler.postDelayed(timeout, 30000);

        if (cloudType == ServerProtocol.CloudType.wlCloud.value() || !useTcrSdk) {
            H5Protocol.InitCloudGame request = new H5Protocol.InitCloudGame(GlobalState.sessionStartTime, cloudType);
            request.seq = seq + "";
            sendMessageToCloudGame(request.toString(), s -> LogUtil.logMessage("[initCloudGame] sendMessageToCloudGame result:", s, "ZegoCloudGameEngineImpl"));
        } else if (cloudType == ServerProtocol.CloudType.tencentCloud.value()) {
            final Application application = CommonUtils.getApplication();
            // Kept so the TCR init result can be matched to this request's number.
            initSeq = seq;
            String path = tcrPluginDir.exists() ? tcrPluginDir.getAbsolutePath() : null;
            TcrSdk.getInstance().init(application, path, new TcrInitCallback(this, true, application));
        }
    }

    /**
     * With the TCR SDK, releases the session, render view and touch listener, clears the
     * container, and calls back 0 immediately; callback must not be null on this path. Otherwise
     * it sends UnInitCloudGame to the page with the usual 30-second timeout.
     */
    public final void destroyCloudSdk(final IZegoCommonCallback callback) {

        if (useTcrSdk) {
            if (tcrSession != null) {
                tcrSession.release();
                tcrSession = null;
                if (renderView != null) {
                    renderView.release();
                    renderView = null;
                }
                if (touchListener != null) {
                    touchListener.release();
                    touchListener = null;
                }
                ViewGroup parent = containerRef == null ? null : (ViewGroup) containerRef.get();
                if (parent != null) {
                    // Removes every child of the container, including the web view if it sits
                    // there. A later resetWebView then finds no parent and falls back to
                    // containerRef.
                    parent.removeAllViews();
                }
            }
            callback.onResult(0, "");
        } else {

            final int seq = sequence++;
            sentRequests.put(seq, callback);
            Runnable timeout = () -> {
                CustomLogger.logWarn("ZegoCloudGameEngineImpl", "[destroyCloudSDK][timeout] seq:" + seq);
                IZegoCommonCallback pending = (IZegoCommonCallback) sentRequests.get(seq);
                if (pending != null) {
                    timeouts.remove(seq);
                    sentRequests.remove(seq);
                    pending.onResult(7000007, null);
                }
            };
            timeouts.put(seq, timeout);
            mainHandler.postDelayed(timeout, 30000);

            H5Protocol.UnInitCloudGame request = new H5Protocol.UnInitCloudGame();
            request.seq = seq + "";
            sendMessageToCloudGame(request.toString(), s -> LogUtil.logMessage("[destroyCloudSDK] sendMessageToCloudGame result:", s, "ZegoCloudGameEngineImpl"));
        }
    }
}
