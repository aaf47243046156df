/*
 * Wraps one shared mini-game engine instance for a room. It initializes the engine for the current
 * user, loads a game into a view container, starts a match with seated players, and unloads or
 * releases the engine. The suspending calls initGame, loadGame and loadAndStartGame each give a
 * callback object a soft reference to their continuation, and that callback resumes it through
 * resumeResult with a plain true or false. Shared module state (roomId, gameId, gameType,
 * gameLoaded, userInfo and the inInit and loading flags) is read and written by these methods, the
 * callbacks and EngineHandler alike. The expected order is initGame until it returns true, then
 * loadGame, then loadAndStartGame; unLoad, resetStatus or unInit2 tear down.
 */
package minigame

import android.view.ViewGroup
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.SizeHelper
import app.log.AppLangHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.model.RoomMiniGameMemberInfo
import app.model.RoomMiniGameSpecialConfigInfo
import com.solvotec.commonbase.utils.UserInfoManager
import im.zego.minigameengine.IZegoCommonCallback
import im.zego.minigameengine.IZegoGameActionCallback
import im.zego.minigameengine.IZegoGameEngineHandler
import im.zego.minigameengine.ZegoGameComponent
import im.zego.minigameengine.ZegoGameLanguage
import im.zego.minigameengine.ZegoGameLoadState
import im.zego.minigameengine.ZegoGameMode
import im.zego.minigameengine.ZegoGamePlayerState
import im.zego.minigameengine.ZegoGameRobotConfig
import im.zego.minigameengine.ZegoGameState
import im.zego.minigameengine.ZegoGameTaxType
import im.zego.minigameengine.ZegoGameUserInfo
import im.zego.minigameengine.ZegoMiniGameEngine
import im.zego.minigameengine.ZegoStartGameConfig
import im.zego.minigameengine.ZegoUserSeatInfo
import java.lang.ref.SoftReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import netdata.NetData

object RoomMiniGameHelper {
    /**
     * The engine is fetched and given its EngineHandler only on first access, so even a read-only
     * call such as isInit2 triggers that setup.
     */
    private val engineLazy = lazy { createEngine() }
    private val engine: ZegoMiniGameEngine
        get() = engineLazy.value
    /**
     * These three are set together only by a successful LoadCallback and cleared together by
     * unLoad and onUnloaded; gameId holds the game room id, not the game type.
     */
    private var roomId: String? = null
    private var gameId: String? = null
    private var gameType: String? = null
    /**
     * Mirrors the last load state reported to EngineHandler, not the result of loadGame;
     * onUnloaded sets it back to false.
     */
    private var gameLoaded = false
    /**
     * Becomes true on the first initGame call and is never reset here, so unInit2 does nothing
     * until initGame has been called at least once.
     */
    private var initStarted = false
    const val TAG_ZEGO = "RoomMiniGameSupportHelperZego"
    const val TAG = "RoomMiniGameSupportHelper"
    /**
     * Set only after a successful init; initGame compares its avatar and name with the new values
     * to decide whether the engine must be reinitialized.
     */
    private var userInfo: ZegoGameUserInfo? = null
    /**
     * True while engine.init is in flight; InitCallback clears it, and loadGame refuses to load
     * while it is set.
     */
    private val inInit = AtomicBoolean(false)//防止重入
    /**
     * True from just before engine.loadGame until LoadCallback runs or unLoad clears it; while
     * true, another loadGame returns true without loading.
     */
    private val loading = AtomicBoolean(false)
    private fun createEngine(): ZegoMiniGameEngine {
        val engine = ZegoMiniGameEngine.getInstance()
        // The handler is attached before the instance is returned, so engine events reach
        // EngineHandler from the first use.
        engine.setGameEngineHandler(EngineHandler())
        return engine
    }

    /**
     * 当前小游戏是否加载
     */
    fun isGameLoaded(): Boolean {
        return gameLoaded
    }

    /**
     * 判断引擎是否初始化
     */
    fun isInit2(): Boolean {
        return engine.isInit
    }

    /**
     * 上报加载房间游戏
     */
    private fun reportLoadGame(gameType: String, roomId: String) {
        // Fire-and-forget report on the app scope; its outcome does not affect the load.
        AppScopeHelper.launch {
            NetData.Room.loadGame(gameType, roomId)
        }
    }


    /**
     * 重置状态
     */
    fun resetStatus() {
        LogHelper.instance.logInfo(TAG, "restStatus")
        // A forced unload clears the ids and calls unloadGame even when no game id is set and
        // nothing is loading; clearing inInit afterwards lets the next initGame start engine.init
        // instead of returning false.
        unLoad(true)
        inInit.set(false)
    }

    /**
     * Resumes a suspended caller at most once: a cleared reference is logged and dropped, and a
     * continuation that is no longer active, for example cancelled or already resumed, is skipped
     * so resumeWith is not called on it.
     */
    private fun resumeResult(
        softContinuation: SoftReference<CancellableContinuation<Boolean>>,
        result: Result<Boolean>
    ) {
        val cont = softContinuation.get()
        if (cont == null) {
            LogHelper.instance.logWarn(TAG, "resumeResult continuation is null result:$result")
            return
        }
        if (cont.isActive.not()) {
            return
        }
        cont.resumeWith(result)
    }

    /**
     * 加载并开始游戏
     */
    suspend fun loadAndStartGame(
        roomId: String,
        gameRoomId: String,
        gameTypeId: String,
        playerList: List<RoomMiniGameMemberInfo>,
        specialConfigList: List<RoomMiniGameSpecialConfigInfo>?
    ): Boolean {
        // Suspends until StartCallback reports the engine result; the answer is true only for code
        // 0. Each player becomes a seat entry built from its identity and seat number.
        return suspendCancellableCoroutine { cont ->
            val softContinuation = SoftReference(cont)
            val seatUserIdList = ArrayList<ZegoUserSeatInfo>()
            for (info in playerList) {
                val userSeatInfo = ZegoUserSeatInfo(info.member.identity, info.seatNo)
                seatUserIdList.add(userSeatInfo)
            }
            val config = ZegoStartGameConfig()
            // Only entries with a non-empty key and a non-null value are copied into the custom
            // config; a null or empty list leaves it untouched.
            if (specialConfigList.isNullOrEmpty().not()) {
                for (info in specialConfigList!!) {
                    if (!info.key.isNullOrEmpty() && info.value != null) {
                        config.customConfig.put(info.key!!, info.value!!)
                    }
                }
            }
            config.taxType = ZegoGameTaxType.ZegoGameTaxTypeBetCoin
            config.taxRate = 0
            config.minGameCoin = 0
            config.timeOut = 120
            val userIdList = ArrayList<Any>()
            for (info in playerList) {
                userIdList.add(info.member.identity)
            }
            LogHelper.instance.logInfo(
                TAG,
                "loadAndStart real start roomId: $roomId gameRoomId: $gameRoomId gameTypeId: $gameTypeId " +
                    "playerList: $playerList config ${JsonHelper.toJson(config)}"
            )
            // The third list is passed empty; the result arrives later in StartCallback, which
            // holds only a soft reference to the continuation.
            engine.startGame(
                config, seatUserIdList,
                ArrayList(),
                StartCallback(roomId, gameRoomId, gameTypeId, softContinuation)
            )
        }
    }


    /**
     * 释放引擎
     */
    fun unInit2() {
        // Acts only after initGame was ever called. It unloads any recorded or loading game,
        // clears inInit only if it was set, and calls engine.unInit on the app scope only when the
        // engine reports itself initialized; userInfo is left unchanged.
        if (initStarted) {
            unLoad()
            val initialized = engine.isInit
            LogHelper.instance.logInfo(TAG, "unInit initialized: $initialized inInit: $inInit")
            inInit.compareAndSet(true, false)
            if (initialized) {
                AppScopeHelper.launch {
                    engine.unInit()
                }
            }
        }
    }

    /**
     * 卸载
     */
    fun unLoad(force: Boolean = false) {
        val log = LogHelper.instance
        log.logInfo(
            TAG,
            "unLoad force:$force loading:${loading.get()} mCurrentGameId:$gameId"
        )
        // Without force it acts only when a game id is recorded or a load is in progress. Example:
        // after a successful load, unLoad() clears gameType, roomId and gameId, drops loading and
        // calls engine.unloadGame(true); a second unLoad() finds gameId null and loading false and
        // only logs.
        if (gameId.isNullOrEmpty().not() || loading.get() || force) {
            loading.set(false)
            gameType = null
            roomId = null
            gameId = null
            log.logInfo(TAG, "unLoad end")
            engine.unloadGame(true)
        }
    }

    /**
     * 初始化引擎
     */
    suspend fun initGame(
        appId: Long,
        gameToken: String,
        nickname: String,
        avatar: String
    ): Boolean {
        // Picks one of four outcomes from engine.isInit and the stored userInfo. Initialized with
        // no stored user, or with the same avatar and nickname, returns true at once. Initialized
        // with a different stored user calls engine.unInit, clears userInfo and inInit and returns
        // false, so the caller must call again to init with the new profile. Not initialized
        // returns false if an init is already running, otherwise starts engine.init and resumes
        // from InitCallback.
        return suspendCancellableCoroutine { cont ->
            initStarted = true
            val initialized = engine.isInit
            LogHelper.instance.logInfo(TAG, "init Initialized: $initialized inInit: $inInit")
            val softContinuation: SoftReference<CancellableContinuation<Boolean>> =
                SoftReference(cont)
            val user = userInfo
            if (initialized && user == null) {
                resumeResult(softContinuation, Result.success(true))
            } else if (initialized && user != null && user.avatar == avatar && user.userName == nickname) {
                //重复设置
                resumeResult(softContinuation, Result.success(true))
            } else if (initialized && user != null) {// 重新初始化
                engine.unInit()
                userInfo = null
                inInit.set(false)
                resumeResult(softContinuation, Result.success(false))
            } else {
                if (inInit.get()) {
                    resumeResult(softContinuation, Result.success(false))
                    return@suspendCancellableCoroutine
                }
                inInit.set(true)
                // The user id comes from UserInfoManager, not from the parameters; the caller
                // supplies only nickname and avatar.
                val gameUser = ZegoGameUserInfo(UserInfoManager.getIdentity(), nickname, avatar)
                engine.init(
                    appId, gameToken, gameUser,
                    InitCallback(gameToken, gameUser, softContinuation, appId)
                )
            }
        }
    }


    /**
     * 加载小游戏
     */
    suspend fun loadGame(
        container: ViewGroup,
        roomId: String,
        gameRoomId: String,
        gameTypeId: String
    ): Boolean {

        // Resolves false without loading when the engine is not initialized or an init is in
        // flight, so the caller can retry later. Resolves true without loading when the same game
        // room is already recorded or any load is in progress, whichever room that load is for.
        return suspendCancellableCoroutine { cont ->
            val isInitialized = engine.isInit
            LogHelper.instance.logInfo(
                TAG,
                "load mini game isInitialized: $isInitialized" +
                    " gameRoomId: $gameRoomId gameTypeId: $gameTypeId "
            )
            val softContinuation: SoftReference<CancellableContinuation<Boolean>> =
                SoftReference(cont)
            if (!isInitialized) {
                LogHelper.instance.logWarn(
                    TAG,
                    "load mini game isInitialized: false" +
                        " gameRoomId: $gameRoomId gameTypeId: $gameTypeId wait init"
                )
                resumeResult(softContinuation, Result.success(false))
                return@suspendCancellableCoroutine
            }
            if (inInit.get()) {
                //正在初始化
                LogHelper.instance.logWarn(
                    TAG,
                    "load mini game gameRoomId: $gameRoomId gameTypeId: $gameTypeId inInit try reLoad"
                )
                resumeResult(softContinuation, Result.success(false))
                return@suspendCancellableCoroutine
            }
            if (gameRoomId == this@RoomMiniGameHelper.gameId || loading.get()) {
                LogHelper.instance.logWarn(
                    TAG,
                    "load mini game gameRoomId: $gameRoomId gameTypeId: $gameTypeId " +
                        "mCurrentGameId：${this@RoomMiniGameHelper.gameId} currentGameType: $gameType loading: $loading"
                )
                resumeResult(softContinuation, Result.success(true))
                return@suspendCancellableCoroutine
            }
            // Another game is recorded, so it is unloaded before this load sets the loading flag.
            if (gameId.isNullOrEmpty().not()) {
                unLoad()
            }
            // Set before the asynchronous engine call, so a second loadGame arriving before
            // LoadCallback returns true instead of starting another load.
            loading.set(true)
            updateGameLanguage()
            engine.setGameContainer(container)
            val gameConfig = HashMap<String, Any>()
            gameConfig["roomID"] = gameRoomId
            gameConfig["minGameCoin"] = 0
            val specificConfig = HashMap<String, String>()
            // Both paddings scale the screen width by a fixed ratio to 812. Example: width 1080
            // gives 1080 * 130 / 812, about 172.9 (172 if screenWidth is an integer), and 1080 *
            // 160 / 812, about 212.8 (212 as an integer).
            specificConfig["paddingTop"] = (SizeHelper.screenWidth *130 / 812).toString()
            specificConfig["paddingBottom"] = (SizeHelper.screenWidth * 160 / 812).toString()
            gameConfig["specificConfig"] = specificConfig
            gameConfig["showLogs"] = true
            // The load is reported to the server before the engine call, so the report goes out
            // even if the load later fails.
            reportLoadGame(gameTypeId, roomId)
            LogHelper.instance.logInfo(
                TAG,
                "load mini game start roomId: $roomId gameRoomId: $gameRoomId " +
                    "gameTypeId: $gameTypeId  gameConfig $gameConfig"
            )
            // LoadCallback records the room, game type and game room id only when this call
            // succeeds.
            engine.loadGame(
                gameTypeId,
                ZegoGameMode.ZegoGameModeHostsGame,
                gameConfig,
                LoadCallback(roomId, gameRoomId, gameTypeId, softContinuation)
            )
        }

    }

    /**
     * 更新语言
     */
    private fun updateGameLanguage() {
        val lang = AppLangHelper.getCurrentLang()
        // Codes other than the four listed fall back to English; note the app code "in" maps to
        // the engine's id language.
        val zegoGameLanguage = when (lang) {
            "zh" -> ZegoGameLanguage.zh_CN
            "in" -> ZegoGameLanguage.id
            "vi" -> ZegoGameLanguage.vi
            "th" -> ZegoGameLanguage.th
            else ->ZegoGameLanguage.en
        }
        engine.setGameLanguage(zegoGameLanguage)
    }

    /**
     * Called from EngineHandler once the engine reports the game loaded, using the room and game
     * type that LoadCallback stored.
     */
    private fun reportGameLoaded(roomId: String, gameType: String) {
        AppScopeHelper.launch {
            NetData.Room.notifyLoadSucceed(roomId, gameType)
        }
    }


    /**
     * Carries the ids only for logging and failure reporting; any non-zero code is reported
     * together with the message, and the caller gets false.
     */
    private class StartCallback(
        private val roomId: String,
        private val gameRoomId: String,
        private val gameTypeId: String,
        private val reference: SoftReference<CancellableContinuation<Boolean>>
    ) : IZegoCommonCallback<String> {
        override fun onResult(code: Int, obj: String?) {
            onStartResult(code, obj)
        }

        fun onStartResult(code: Int, obj: String?) {
            val log = "start mini game result roomId: $roomId gameRoomId: $gameRoomId " +
                "gameTypeId: $gameTypeId code: $code obj $obj"
            LogHelper.instance.logInfo(
                TAG, log
            )
            if (code != 0) {
                EventReporter.reportZegoMiniGameStartFailure(
                    code,
                    obj!!,
                    this@StartCallback.roomId, gameRoomId, gameTypeId
                )
            }
            resumeResult(reference, Result.success(code == 0))
        }
    }

    /**
     * Clears loading on every result, success or failure. On code 0 it writes the module state
     * that unLoad and EngineHandler later read; the module-level roomId is qualified because this
     * class's own roomId property shadows it.
     */
    private class LoadCallback(
        private val roomId: String,
        private val gameRoomId: String,
        private val gameTypeId: String,
        private val continuation: SoftReference<CancellableContinuation<Boolean>>
    ) : IZegoCommonCallback<String> {
        override fun onResult(code: Int, obj: String?) {
            onLoadResult(code, obj)
        }

        fun onLoadResult(code: Int, obj: String?) {
            LogHelper.instance.logInfo(
                TAG,
                "load mini game result roomId: $roomId gameRoomId: $gameRoomId " +
                    "gameTypeId: $gameTypeId resultCode $code obj $obj"
            )
            loading.set(false)
            if (code == 0) {
                gameType = gameTypeId
                RoomMiniGameHelper.roomId = roomId
                gameId = gameRoomId
                resumeResult(continuation, Result.success(true))
            } else {
                EventReporter.reportZegoMiniGameLoadFailure(
                    code,
                    obj!!,
                    roomId, gameRoomId, gameTypeId
                )
                // For this one failure code the engine's game is also unloaded with the same
                // argument unLoad uses; other failure codes leave the engine as it is.
                if (7000015 == code) {
                    //小游戏无法加载,销毁SDK逻辑
                    engine.unloadGame(true)
                }
                resumeResult(continuation, Result.success(false))
            }
        }
    }

    /**
     * Clears inInit whatever the result, so a failed init can be retried. Only success stores the
     * user, which later lets initGame treat a repeat call with the same nickname and avatar as
     * already done; appId and gameToken are kept only for the failure report.
     */
    private class InitCallback(
        private val gameToken: String,
        private val user: ZegoGameUserInfo,
        private val reference: SoftReference<CancellableContinuation<Boolean>>,
        private val appId: Long
    ) :
        IZegoCommonCallback<String> {
        override fun onResult(code: Int, obj: String?) {
            onInitResult(code, obj)
        }

        fun onInitResult(code: Int, obj: String?) {
            LogHelper.instance.logInfo(
                TAG,
                "init mini game result code $code obj $obj"
            )
            inInit.set(false)
            if (code == 0) {
                userInfo = user
                resumeResult(reference, Result.success(true))
            } else {
                EventReporter.reportZegoMiniGameInitFailure(
                    code, obj!!, appId, gameToken
                )
                resumeResult(reference, Result.success(false))
            }
        }


    }

    /**
     * Receives engine events, most of which are only logged; the component, load-state and
     * unloaded events are the ones that act on engine or module state.
     */
    private class EngineHandler : IZegoGameEngineHandler {
        override fun onActionEventUpdate(actionID: Int, data: String?) {
            LogHelper.instance.logInfo(
                TAG_ZEGO,
                "onActionEventUpdate actionID: $actionID data: $data"
            )
        }

        override fun onChargeRequire(gameID: String?) {
            LogHelper.instance.logInfo(TAG_ZEGO, "onChargeRequire gameID: $gameID")
        }

        /**
         * Each coin or ante component named below is switched off with setGameComponent(name,
         * false) when the engine announces it; any other component name is left alone, and a null
         * list does nothing.
         */
        override fun onComponentListUpdate(componentList: MutableList<ZegoGameComponent>?) {
            if (componentList != null) {
                for (component in componentList) {
                    if ("match_page_top_coin" == component.name) {
                        engine.setGameComponent("match_page_top_coin", false, null)
                    }
                    if ("game_page_top_coin" == component.name) {
                        engine.setGameComponent("game_page_top_coin", false) { _, _ -> }
                    }
                    if ("settle_page_coin" == component.name) {
                        engine.setGameComponent("settle_page_coin", false) { _, _ -> }
                    }
                    if ("match_page_top_coin" == component.name) {
                        engine.setGameComponent("match_page_top_coin", false) { _, _ -> }
                    }
                    if ("table_ante" == component.name) {
                        engine.setGameComponent("table_ante", false) { _, _ -> }
                    }
                }
            }
        }


        override fun onGameActionRequest(
            actionID: Int,
            data: String?,
            callback: IZegoGameActionCallback?
        ) {
            LogHelper.instance.logInfo(
                TAG_ZEGO,
                "onGameActionRequest actionID: $actionID data: $data"
            )
        }

        override fun onGameError(errorCode: Int, errorMessage: String?) {
            LogHelper.instance.logError(
                TAG_ZEGO,
                "onGameError errorCode: $errorCode errorMessage: $errorMessage"
            )
        }

        override fun onGameLoadStateUpdate(gameLoadState: ZegoGameLoadState?) {
            LogHelper.instance.logInfo(
                TAG_ZEGO,
                "onGameLoadStateUpdate gameLoadState: $gameLoadState"
            )
            // Any state other than loaded, including null, makes gameLoaded false. The load report
            // goes out only if LoadCallback has already stored both roomId and gameType; if the
            // loaded state arrives before that success callback, no report is sent for that load.
            gameLoaded = gameLoadState == ZegoGameLoadState.ZegoGameLoaded
            if (gameLoadState == ZegoGameLoadState.ZegoGameLoaded) {
                if (gameType != null && (roomId != null)) {
                    reportGameLoaded(roomId!!, gameType!!)
                }
            }
        }

        override fun onGameResult(result: String?) {
            LogHelper.instance.logInfo(TAG_ZEGO, "onGameResult result: $result")
        }

        override fun onGameSoundPlay(
            name: String?,
            isPlay: Boolean,
            url: String?,
            isLoop: Boolean,
            volume: Int
        ) {
            LogHelper.instance.logInfo(
                TAG_ZEGO,
                "onGameSoundPlay name: $name isPlay: $isPlay isLoop: $isLoop volume: $volume"
            )
        }

        override fun onGameSoundVolumeChange(name: String?, volume: Int) {
            LogHelper.instance.logInfo(
                TAG,
                "onGameSoundVolumeChange name: $name volume: $volume"
            )
        }

        override fun onGameStateUpdate(
            gameState: ZegoGameState?,
            reasonCode: Int
        ) {
            LogHelper.instance.logInfo(
                TAG_ZEGO,
                "onGameStateUpdate gameState: $gameState reasonCode: $reasonCode"
            )

        }

        /**
         * Only the overload with a reason code logs; this one is left empty.
         */
        @Deprecated("Deprecated in Java")
        override fun onGameStateUpdate(gameState: ZegoGameState?) {
            // deprecated method
        }

        override fun onMicStateChange(isMute: Boolean) {
            LogHelper.instance.logInfo(TAG_ZEGO, "onMicStateChange isMute: $isMute")
        }

        override fun onPlayerStateUpdate(playerState: ZegoGamePlayerState?) {
            LogHelper.instance.logInfo(TAG_ZEGO, "onPlayerStateUpdate playerState: $playerState")
        }

        /**
         * Returns a default-constructed robot config for every game id.
         */
        override fun onRobotConfigRequire(gameID: String?): ZegoGameRobotConfig {
            LogHelper.instance.logInfo(TAG_ZEGO, "onRobotConfigRequire gameID: $gameID")
            return ZegoGameRobotConfig()
        }

        override fun onSpeakerStateChange(userIDList: List<String>?, isMute: Boolean) {
            LogHelper.instance.logInfo(
                TAG_ZEGO,
                "onSpeakerStateChange userIDList: $userIDList isMute: $isMute"
            )
        }

        override fun onTokenWillExpire() {
            LogHelper.instance.logWarn(TAG_ZEGO, "onTokenWillExpire")
        }

        /**
         * Clears the same ids as unLoad but leaves loading untouched, so after an unload from the
         * engine side the next loadGame for that room is not skipped as already recorded.
         */
        override fun onUnloaded(gameID: String?) {
            gameLoaded = false
            gameType = null
            roomId = null
            gameId = null
            LogHelper.instance.logInfo(TAG_ZEGO, "onUnloaded gameID: $gameID")
        }
    }
}
