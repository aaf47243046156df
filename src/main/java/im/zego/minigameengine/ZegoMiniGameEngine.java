/*
 * Public facade of the mini game engine that forwards almost every call to one shared
 * ZegoMiniGameEngineImpl, which the constructor creates on first use, so all facades share one
 * engine state. Callers init first, then set a container and handler, load and start a game, and
 * finally unInit. unInit unloads any current game, unregisters receivers, cancels timers, reports
 * before releasing the reporter, and tears down the HTTP connection. Sound and vibrate options are
 * sent to impl.setGameSetting as a fixed string code plus a string value. preloadGame and
 * clearGameResources act on per-game files and download calls apart from the running game.
 */
package im.zego.minigameengine;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import im.zego.connection.ZegoConnection;
import im.zego.connection.ZegoReporter;
import im.zego.minigameengine.bridge.ZegoMiniGameEngineImpl;
import im.zego.minigameengine.protocol.ZegoGameInfoRawData;
import im.zego.minigameengine.bridge.HttpRequestSender;
import im.zego.minigameengine.common.GlobalState;
import im.zego.minigameengine.common.CommonUtils;
import im.zego.minigameengine.common.HashUtils;
import im.zego.minigameengine.common.ReporterUtil;
import im.zego.minigameengine.common.CustomLogger;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * 小游戏引擎，单例
 */
public class ZegoMiniGameEngine {
    // 游戏配置项：是否自定义播放声音
    public static final String GAME_CONFIG_CUSTOM_PLAY_SOUND = "customPlaySound";
    // 游戏配置项：向游戏中传递 roomID
    public static final String GAME_CONFIG_ROOM_ID = "roomID";
    // 游戏配置项：金币图标 URL
    public static final String COIN_ICON_URL = "coinIconUrl";
    // 游戏配置项：向游戏中传递 sceneMode
    public static final String SCENE_MODE = "sceneMode";
    // 游戏配置项：向游戏中传递 useRobot
    public static final String USE_ROBOT = "useRobot";
    // 游戏配置项：向游戏中传递 minGameCoin
    public static final String MIN_GAME_COIN = "minGameCoin";

    // 游戏核心类
    public final ZegoMiniGameEngineImpl impl;

    // 单例
    public static ZegoMiniGameEngine instance;

    // 获取当前 SDK 版本号
    public static String getVersion() {
        // Comes from the build-time constant, not from the native layer.
        return BuildConfig.VERSION_NAME;
    }

    /**
     * An existing impl is reused, so even a facade made with new shares the same engine state.
     */
    public ZegoMiniGameEngine() {
        if (ZegoMiniGameEngineImpl.instance == null) {
            ZegoMiniGameEngineImpl.instance = new ZegoMiniGameEngineImpl();
        }
        this.impl = ZegoMiniGameEngineImpl.instance;
    }

    /**
     * Lazy singleton without locking; the first caller creates the facade and, if needed, the
     * impl.
     */
    public static ZegoMiniGameEngine getInstance() {
        if (instance == null) {
            instance = new ZegoMiniGameEngine();
        }
        return instance;
    }

    /**
     * 初始化 SDK 并登录游戏
     *
     * @param appID    appID
     * @param token    登录 token
     * @param userInfo 游戏中用户信息
     * @param callback register回调
     */
    public void init(long appID, String token, ZegoGameUserInfo userInfo, IZegoCommonCallback<String> callback) {
        impl.initEngine(appID, token, userInfo, callback);
    }

    /**
     * 查询 SDK 是否初始化成功
     *
     * @return true：已初始化成功，false：未初始化成功
     */
    public boolean isInit() {
        // Reads the impl flag directly; unInit resets it to false.
        return impl.initialized;
    }

    /**
     * 销毁 SDK
     */
    public void unInit() {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[unInit]:");
        // Calling unInit before init, or a second time, returns here without touching any state.
        if (!impl.initialized) {
            CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[unInit] not init");
            return;
        }
        // A loaded game is unloaded with unInit=true before the container, receivers and timers
        // are released.
        if (impl.currentGameInfo != null) {
            impl.unloadGame(true);
        }
        // Only the weak reference is cleared; the ViewGroup itself stays with its owner.
        Reference<?> gameContainer = impl.containerRef;
        if (gameContainer != null) {
            gameContainer.clear();
        }
        // The flag drops before the teardown below, so isInit already reports false while it runs.
        impl.initialized = false;
        Context context = CommonUtils.getApplication();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that case is logged and teardown continues.
        try {
            context.unregisterReceiver(impl.updateCodeReceiver);
            CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[unInit] unregisterReceiver updateCodeAlarmReceiver");
        } catch (IllegalArgumentException e) {
            CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[unInit] unregisterReceiver updateCodeAlarmReceiver fail");
        }
        try {
            context.unregisterReceiver(impl.tokenExpireReceiver);
            CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[unInit] unregisterReceiver tokenExpireAlarmReceiver");
        } catch (IllegalArgumentException e) {
            CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[unInit] unregisterReceiver tokenExpireAlarmReceiver fail");
        }
        // Each timer is cancelled and its field nulled, so no further scheduled task starts and a
        // later check sees no timer.
        Timer scheduleTimer = impl.updateCodeTimer;
        if (scheduleTimer != null) {
            scheduleTimer.cancel();
            impl.updateCodeTimer = null;
        }
        Timer pollTimer = impl.gameTimer;
        if (pollTimer != null) {
            pollTimer.cancel();
            impl.gameTimer = null;
        }
        Timer timeoutTimer = impl.tokenExpireTimer;
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            impl.tokenExpireTimer = null;
        }
        // Error 0 equals ZegoGameEngineError.SUCCESS. This report must stay ahead of
        // ReporterUtil.releaseReporter().
        ReporterUtil.reportEvent("unInit", new Object[]{"event", "unInit", "error", Integer.valueOf(0)});
        ReporterUtil.releaseReporter();
        // 释放网络连接
        HttpRequestSender sender = HttpRequestSender.instance;
        // The sender's connection is uninitialized and destroyed while still referenced, then
        // nulled; the static sender is dropped last, and without a sender this step is skipped.
        if (sender != null) {
            sender.initialized = false;
            sender.connection.netAgentUninit();
            ZegoConnection.destroyConnection();
            sender.connection = null;
            ZegoConnection.zegoConnectionUnInit();
            HttpRequestSender.instance = null;
        }
    }

    /**
     * 设置游戏容器，游戏会被加在这个 ViewGroup 上
     *
     * @param container 游戏容器
     */
    public void setGameContainer(ViewGroup container) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[setGameContainer] viewGroup:" + container);
        // Held weakly so the engine does not keep the view hierarchy alive; once the view is
        // collected the reference reads null.
        impl.containerRef = new WeakReference<>(container);
    }

    /**
     * 设置 SDK 回调
     *
     * @param handler 回调
     */
    public void setGameEngineHandler(IZegoGameEngineHandler handler) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[setGameEngineHandler]:" + handler);
        // Replaces any earlier handler; null is stored as given.
        impl.engineHandler = handler;
    }

    /**
     * 清除游戏资源
     *
     * @param gameID 游戏 ID
     */
    public void clearGameResources(String gameID) {
        // For gameID "g1", this removes the preference key "g1_version" with a synchronous commit,
        // then deletes storageDir/minigameresources/g1 and storageDir/minigameresources/g1.zip.
        CommonUtils.getApplication().getSharedPreferences("zego_mini_game_sp", 0).edit().remove(gameID + "_version").commit();
        String absolutePath = CommonUtils.getStorageDir(CommonUtils.getApplication()).getAbsolutePath();
        String separator = File.separator;
        CommonUtils.deleteDirectory(absolutePath + separator + "minigameresources/" + gameID);
        String zipPath = CommonUtils.getStorageDir(CommonUtils.getApplication()).getAbsolutePath() + separator + "minigameresources/" + gameID + ".zip";
        File file = new File(zipPath);
        // The zip is deleted only when it exists as a regular file; the delete result is ignored.
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    /**
     * 加载游戏，在调 init() 接口成功之后调用
     *
     * @param gameID     游戏ID
     * @param gameMode   游戏模式
     * @param gameConfig 当前游戏需要传递的独有参数，比如 GAME_CONFIG_ROOM_ID，COIN_ICON_URL
     * @param callback   加载回调
     */
    public void loadGame(String gameID, ZegoGameMode gameMode, HashMap<String, Object> gameConfig, IZegoCommonCallback<String> callback) {
        impl.loadGame(gameID, gameMode, gameConfig, callback);
    }

    /**
     * 开始游戏，在 loadGame() 接口成功之后调用
     *
     * @param gameID         游戏ID
     * @param roomID         房间ID
     * @param gameConfig     开始游戏的配置
     * @param userList       游戏中用户列表
     * @param gameRobotsList 游戏中机器人列表
     * @param callback       开始回调
     */
    public void startGame(String gameID, String roomID, ZegoStartGameConfig gameConfig, List<ZegoUserSeatInfo> userList, List<ZegoRobotSeatInfo> gameRobotsList, IZegoCommonCallback<String> callback) {
        impl.startGame(gameID, roomID, gameConfig, userList, gameRobotsList, callback);
    }

    /**
     * 开始游戏，在 loadGame() 接口成功之后调用，使用当前游戏和房间
     *
     * @param gameConfig     开始游戏的配置
     * @param userList       游戏中用户列表
     * @param gameRobotsList 游戏中机器人列表
     * @param callback       开始回调
     */
    public void startGame(ZegoStartGameConfig gameConfig, List<ZegoUserSeatInfo> userList, List<ZegoRobotSeatInfo> gameRobotsList, IZegoCommonCallback<String> callback) {
        // Takes the game id and room id the impl currently holds, so it depends on an earlier
        // loadGame having set them.
        impl.startGame(impl.getCurrentGameId(), impl.roomId, gameConfig, userList, gameRobotsList, callback);
    }

    /**
     * 预加载游戏，可以在 init() 接口调用后调用
     *
     * @param gameID   游戏ID
     * @param callback 状态回调，进度信息
     */
    public void preloadGame(String gameID, IZegoPreloadGameCallback callback) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[preloadGame]:" + gameID);
        // A null or empty id fails at once: the callback gets the error with progress 100, and a
        // failed preload is reported with zeroed sizes and times.
        if (TextUtils.isEmpty(gameID)) {
            if (callback != null) {
                callback.onProgress(ZegoGameEngineError.ERROR_INVALID_GAME_ID, 100);
            }
            ReporterUtil.reportPreloadGame(gameID, false, 0L, "", 0L, "", 0.0F, ZegoGameEngineError.ERROR_INVALID_GAME_ID);
            return;
        }
        // 正在进行的游戏不能预加载
        ZegoGameInfoRawData currentGame = impl.currentGameInfo;
        // Preloading the game that is currently loaded is refused the same way; any other id goes
        // on to the impl.
        if (currentGame != null && currentGame.gameID.equals(gameID)) {
            if (callback != null) {
                callback.onProgress(ZegoGameEngineError.ERROR_CAN_NOT_DOWNLOAD_WHEN_GAME_IS_PLAYING, 100);
            }
            ReporterUtil.reportPreloadGame(gameID, false, 0L, "", 0L, "", 0.0F, ZegoGameEngineError.ERROR_CAN_NOT_DOWNLOAD_WHEN_GAME_IS_PLAYING);
            return;
        }
        impl.preloadGame(gameID, callback);
    }

    /**
     * 停止预加载
     *
     * @param gameID 游戏ID
     */
    public void unPreloadGame(String gameID) {
        // Removing the entry both forgets and cancels the download; an id with no active download
        // does nothing.
        okhttp3.Call task = (okhttp3.Call) impl.downloadCalls.remove(gameID);
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * 卸载游戏，如果 SDK 已初始化则会在 unInit() 时自动调用
     *
     * @param unInit 是否由于反初始化卸载
     */
    public void unloadGame(boolean unInit) {
        impl.unloadGame(unInit);
    }

    /**
     * 设置游戏语言
     *
     * @param language 游戏语言，为空时使用 zh_CN
     */
    public void setGameLanguage(ZegoGameLanguage language) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[setGameLanguage]:" + language);
        // Null falls back to zh_CN, and the effective value is copied to GlobalState before the
        // report, so the report names the language actually used.
        if (language == null) {
            impl.gameLanguage = ZegoGameLanguage.zh_CN;
        } else {
            impl.gameLanguage = language;
        }
        GlobalState.language = impl.gameLanguage;
        ReporterUtil.reportEvent("setGameLanguage", new Object[]{"event", "setGameLanguage", "language", GlobalState.language.name()});
    }

    /**
     * 获取游戏列表
     *
     * @param gameMode 游戏模式
     * @param callback 获得游戏列表的回调
     */
    public void getGameList(ZegoGameMode gameMode, IZegoCommonCallback<List<ZegoGameInfo>> callback) {
        impl.getGameList(gameMode, callback);
    }

    /**
     * 获取某个游戏的详细信息
     *
     * @param gameID   游戏ID
     * @param callback 获得某个游戏详细信息的回调
     */
    public void getGameInfo(String gameID, IZegoCommonCallback<ZegoGameInfoDetail> callback) {
        impl.getGameInfo(gameID, callback);
    }

    /**
     * 获取全部游戏列表，不对游戏模式做限制
     *
     * @param callback 获得所有游戏列表的回调
     */
    public void getAllGameList(IZegoCommonCallback<List<ZegoGameInfo>> callback) {
        impl.getAllGameList(callback);
    }

    /**
     * 静音或取消静音游戏音乐
     *
     * @param mute true：静音，false：取消静音
     * @return Error Code
     */
    public int muteGameMusic(boolean mute) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[muteGameMusic]:" + mute);
        // Switches are sent as "1" for on and "0" for off, so mute=true sends "0".
        return impl.setGameSetting("000100", mute ? "0" : "1");
    }

    /**
     * 调节游戏背景音乐音量
     *
     * @param volume 设置的音量大小
     * @return Error Code
     */
    public int setGameMusicVolume(int volume) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[setGameMusicVolume]:" + volume);
        // The volume goes as its decimal string, e.g. 50 becomes "50", with no range check here.
        return impl.setGameSetting("000101", "" + volume);
    }

    /**
     * 获取游戏音乐开启的状态
     *
     * @param callback 返回游戏背景音乐是否开启
     * @return Error Code
     */
    public int getGameMusicSwitch(IZegoCommonCallback<Boolean> callback) {
        return impl.isSoundEnabled(callback);
    }

    /**
     * 获取游戏音乐音量的大小
     *
     * @param callback 返回游戏音乐音量的回调
     * @return Error Code
     */
    public int getGameMusicVolume(IZegoCommonCallback<Integer> callback) {
        return impl.getGameIntSetting(callback);
    }

    /**
     * 开启/关闭游戏音效
     *
     * @param mute true：关闭，false：开启
     * @return Error Code
     */
    public int muteGameSoundEffect(boolean mute) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[muteGameSoundEffect]:" + mute);
        // Same inverted mapping as music: mute=true sends "0".
        return impl.setGameSetting("000200", mute ? "0" : "1");
    }

    /**
     * 设置游戏音效音量大小
     *
     * @param volume 音量大小
     * @return Error Code
     */
    public int setGameSoundEffectVolume(int volume) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[setGameSoundEffectVolume]:" + volume);
        return impl.setGameSetting("000201", "" + volume);
    }

    /**
     * 获取游戏音效开启的状态
     *
     * @param callback 返回游戏音效是否开启
     * @return Error Code
     */
    public int getGameSoundEffectSwitch(IZegoCommonCallback<Boolean> callback) {
        return impl.isGameSettingOn(callback);
    }

    /**
     * 获取游戏音效的大小
     *
     * @param callback 返回游戏音效音量的回调
     * @return Error Code
     */
    public int getGameSoundEffectVolume(IZegoCommonCallback<Integer> callback) {
        return impl.getGameCoin(callback);
    }

    /**
     * 开启/关闭游戏振动
     *
     * @param isEnabled true：开启，false：关闭
     * @return Error Code
     */
    public int enableGameVibrate(boolean isEnabled) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[enableGameVibrate]:" + isEnabled);
        // Unlike the mute calls, true maps directly to "1".
        return impl.setGameSetting("000300", isEnabled ? "1" : "0");
    }

    /**
     * 获取游戏振动开启的状态
     *
     * @param callback 结果回调
     * @return Error Code
     */
    public int getGameVibrateSwitch(IZegoCommonCallback<Boolean> callback) {
        return impl.isGameSettingEnabled(callback);
    }

    /**
     * 游戏组件是否显示/隐藏控制
     *
     * @param componentName 游戏组件名称
     * @param isShow        控制游戏组件显示/隐藏的标志（true：显示，false：隐藏）
     * @param callback      改变显示/隐藏状态的回调
     * @return Error Code
     */
    public int setGameComponent(String componentName, boolean isShow, IZegoCommonCallback<Boolean> callback) {
        return impl.setComponentVisible(componentName, isShow, callback);
    }

    /**
     * 运行游戏功能
     *
     * @param functionName 功能名称
     * @param callback     功能执行成功与否
     * @return Error Code;
     */
    public int runGameFunction(String functionName, IZegoCommonCallback<Boolean> callback) {
        return impl.callGameFunction(functionName, callback);
    }


    /**
     * 获取游戏组件的信息
     *
     * @param callback 所有游戏组件信息回调
     * @return Error code，（取值详见ZegoGameEngineError）
     */
    public int getGameComponentList(IZegoCommonCallback<List<ZegoGameComponent>> callback) {
        return impl.getGameComponents(callback);
    }

    /**
     * 获取游戏功能列表
     *
     * @param callback 游戏功能列表回调
     * @return Error code，（取值详见ZegoGameEngineError）
     */
    public int getGameFunctionList(IZegoCommonCallback<List<ZegoGameFunction>> callback) {
        return impl.getGameFunctionList(callback);
    }


    /**
     * 刷新游戏金币
     */
    public void refreshGameCoin() {
        impl.refreshGameCoin();
    }

    /**
     * 刷新麦克风和扬声器状态
     */
    public void refreshMicAndSpeakerState() {
        impl.refreshMicAndSpeakerState();
    }

    /**
     * 更新身份认证token
     *
     * @param token 新的身份认证token
     */
    public void updateToken(String token) {
        // The new token is stored globally and re-arms the expiry alarm before the reporter, if
        // one exists, gets it too.
        GlobalState.token = token;
        impl.setTokenExpireAlarm(token);
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[updateToken]");
        ZegoReporter reporter = ReporterUtil.reporter;
        if (reporter != null) {
            reporter.setToken(token);
        }
        // Only the MD5 hash of the token goes into the report, never the token itself.
        ReporterUtil.reportEvent("updateToken", new Object[]{"event", "updateToken", "code", HashUtils.md5(token)});
    }
}
