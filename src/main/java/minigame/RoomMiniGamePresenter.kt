/*
 * Drives a room's mini game: it calls the Room endpoints to join, exit, start, remove players and
 * fetch game info, passes results to manage.bindGameInfo, and loads the engine through
 * RoomMiniGameHelper. Fetched info is kept in cacheGameInfo. refreshGameInfo either unloads the
 * engine or initializes and loads it, while startGame goes through startMiniGameService, which
 * also starts play. Network and engine work run inside doOnCoroutine blocks, and retries are
 * delayed recursive calls. Refresh throttling compares the tick stamped by updateLastTickTime with
 * the tick of the last successful refresh.
 */
package minigame

import app.api.AppMemoryCache
import app.common.flow.ApiResult
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.helper.AppScopeHelper
import app.helper.LoadingDialogHelper
import app.helper.SpHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.model.RoomMiniGameInfo
import app.util2.ActivityUtils
import com.solvotec.commonbase.base.BasicPresenter
import com.solvotec.commonbase.dao.resp.RoomInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import netdata.NetData.Room

class RoomMiniGamePresenter(val manage: RoomMiniGameManage) : BasicPresenter() {

    /**
     * Tick stamp set by updateLastTickTime; refreshGameInfoIfStale passes it as the refresh id.
     */
    private var lastTickMillis = 0L
    /**
     * Set when a fetch begins, not when it succeeds, so failed fetches also delay the next stale
     * check.
     */
    private var lastLoadMillis = 0L
    /**
     * Tick value of the last successful refresh that carried an id; refreshes with a null id leave
     * it unchanged.
     */
    private var lastRefreshId: Long? = null
    private var cacheGameInfo: RoomMiniGameInfo? = null
    /**
     * Counts failed loadAndStartGame attempts in startMiniGameService; startGame resets it.
     */
    private var retryCount = 0

    /**
     * Two cases. If a newer tick exists and more than 3000 ms have passed since the last fetch, it
     * refreshes and records that tick. Otherwise, once AppMemoryCache.maxItems seconds have
     * passed, it refreshes without an id. Example: tick=5000, lastRefreshId=4000, last fetch 3500
     * ms ago gives refreshGameInfo(5000).
     */
    fun refreshGameInfoIfStale() {
        val refreshId = lastRefreshId
        if ((refreshId == null || refreshId != lastTickMillis) && System.currentTimeMillis() - lastLoadMillis > 3000L) {
            refreshGameInfo(lastTickMillis)
        } else if (System.currentTimeMillis() - lastLoadMillis > AppMemoryCache.maxItems * 1000L) {
            refreshGameInfo(null)
        }
    }

    fun exitGame() {
        // With no room, nothing is sent and no loading dialog is shown.
        val roomId = getRoomId() ?: return
        doOnCoroutine {
            LoadingDialogHelper.show()
            val resp = Room.exitGame(roomId)
            LoadingDialogHelper.dismiss()
            if (resp is ApiResult.Failure) {
                ToastHelper.showShort(resp.exception.message ?: "")
                return@doOnCoroutine
            }
            // Refetches game info so the engine and bound UI follow the exit.
            refreshGameInfo()
            ToastHelper.showShortRes(app.R.string.cm_opt_success)
        }
    }

    private fun getRoomId(): String? {
        return getRoomInfo()?.roomId
    }

    private fun getRoomInfo(): RoomInfo? {
        return manage.roomInfo
    }

    fun updateLastTickTime() {
        lastTickMillis = System.currentTimeMillis()
    }

    /**
     * Makes up to three initGame attempts on the common dispatcher, waiting 200 ms after each
     * failure. The local counter shadows the field, so these attempts never change the start-retry
     * count.
     */
    private suspend fun initGameService(gameInfo: RoomMiniGameInfo, roomInfo: RoomInfo): Boolean {
        var result = false
        var retryCount = 0
        withContext(AppScopeHelper.commonDispatcher) {
            while (!result && retryCount < 3) {
                result = RoomMiniGameHelper.initGame(
                    gameInfo.appIdValue,
                    gameInfo.gameTokenValue,
                    roomInfo.user?.nickName ?: "",
                    roomInfo.user?.headUrl ?: ""
                )
                if (!result) {
                    delay(200L)
                    retryCount++
                }
            }
        }
        return result
    }

    fun joinGame(seatNo: Int? = null) {
        val roomId = getRoomId() ?: return
        doOnCoroutine {
            LoadingDialogHelper.show()
            val resp = Room.joinGame(roomId, seatNo)
            LoadingDialogHelper.dismiss()
            if (resp is ApiResult.Failure) {
                val code: Int = resp.exception.code
                // Code 14010 shows its message in a dialog instead of a toast. The other codes get
                // a toast, and 16000 and 16003 also open a page.
                if (code != 14010) {
                    ToastHelper.showShort(resp.exception.message ?: "")
                }
                when (code) {
                    14010 -> {
                        NoticeDialogUtil(ActivityUtils.getTopActivity())
                            .createDialog(
                                CommonNoticeDialogParams(
                                    content = resp.exception.message ?: ""
                                )
                            ).show()
                    }
                    16000 -> {
                        manage.openHelpPage()
                    }
                    16003 -> {
                        manage.openFeedbackPage()
                    }
                    else -> { /* Ignore */
                    }
                }

                return@doOnCoroutine
            }
            ToastHelper.showShortRes(app.R.string.cm_opt_success)
            refreshGameInfo()
        }
    }

    /**
     * Keeps calling itself every 1000 ms until loadGame returns true. Each attempt re-reads the
     * room id and stops if the room is gone.
     */
    private fun loadMiniGameService(gameInfo: RoomMiniGameInfo) {
        val roomId = getRoomId() ?: return
        LogHelper.logInfo(
            TAG,
            "loadMiniGameService gameType:${gameInfo.configValue.gameNameId} gameRoomId:${gameInfo.gameRoomIdValue} roomId:$roomId"
        )
        doOnCoroutine {
            val result = RoomMiniGameHelper.loadGame(
                manage.gameContainer,
                roomId,
                gameInfo.gameRoomIdValue,
                gameInfo.configValue.gameNameId
            )
            if (result) {
                return@doOnCoroutine
            }
            delay(1000L)
            loadMiniGameService(gameInfo)
        }
    }

    /**
     * An inactive game unloads the engine. An active one must finish initialization before
     * loading, and an init failure is only logged.
     */
    private fun refreshGameEngineConfig(gameInfo: RoomMiniGameInfo) {
        val roomInfo = getRoomInfo() ?: return
        doOnCoroutine {
            if (!gameInfo.isStatusActive) {
                RoomMiniGameHelper.unLoad()
                return@doOnCoroutine
            }

            val config = initGameService(gameInfo, roomInfo)
            if (!config) {
                LogHelper.logWarn(
                    TAG,
                    "initGameService failed"
                )
                return@doOnCoroutine
            }
            loadMiniGameService(gameInfo)
        }
    }

    fun refreshGameInfo(refreshId: Long? = null) {
        doOnCoroutine {
            // The room is read inside the coroutine, so a missing room still skips the fetch
            // without touching lastLoadMillis.
            val roomId = getRoomId() ?: return@doOnCoroutine
            lastLoadMillis = System.currentTimeMillis()
            val resp = Room.getGameInfo(roomId)
            // The cast below assumes every non-Failure result is a Success.
            if (resp is ApiResult.Failure) return@doOnCoroutine
            // The refresh id is recorded only after a successful fetch, so a failed call leaves
            // the staleness check armed.
            if (refreshId != null) lastRefreshId = refreshId
            val data = (resp as ApiResult.Success).data
            cacheGameInfo = data
            // The engine is reconfigured before the UI is bound, using the same fetched data.
            refreshGameEngineConfig(data)
            manage.bindGameInfo(data)
        }
    }

    fun removePlayer(userId: String) {
        val roomId = getRoomId() ?: return
        doOnCoroutine {
            LoadingDialogHelper.show()
            val resp = Room.removeGameUser(roomId, userId)
            LoadingDialogHelper.dismiss()
            if (resp is ApiResult.Failure) {
                ToastHelper.showShort(resp.exception.message ?: "")
                return@doOnCoroutine
            }
            ToastHelper.showShortRes(app.R.string.room_kickout_game_removed)
        }
    }

    fun startGame() {
        val roomInfo = getRoomInfo() ?: return
        doOnCoroutine {
            LoadingDialogHelper.show()
            val resp = Room.startGame(roomInfo.roomId)
            // The dialog is dismissed on both paths, so every early return must close it first.
            if (resp is ApiResult.Failure) {
                LoadingDialogHelper.dismiss()
                ToastHelper.showShort(resp.exception.message ?: "")
                return@doOnCoroutine
            }
            val gameInfo = (resp as ApiResult.Success).data
            // startMiniGameService checks this cache against gameInfo, so it has to be stored
            // before that call.
            this@RoomMiniGamePresenter.cacheGameInfo = gameInfo
            manage.bindGameInfo(gameInfo)
            LoadingDialogHelper.dismiss()
            ToastHelper.showShortRes(app.R.string.cm_opt_success)
            // Gives each started game a fresh budget of start attempts.
            retryCount = 0
            startMiniGameService(gameInfo, roomInfo)
        }
    }

    private fun startMiniGameService(
        gameInfo: RoomMiniGameInfo,
        roomInfo: RoomInfo
    ) {
        LogHelper.logInfo(
            TAG,
            "startMiniGameService gameType:${gameInfo.configValue.gameNameId} gameRoomId:${gameInfo.gameRoomIdValue} roomId:${roomInfo.roomId}"
        )
        // These guards run again on every recursive retry. If a refresh in the meantime caches
        // another game room or an inactive game, the retry loop stops.
        val cacheInfo = cacheGameInfo
        if (cacheInfo == null) {
            LogHelper.logWarn(TAG, "startMiniGameService cacheGameInfo is null")
            return
        }
        if (cacheInfo.gameRoomIdValue != gameInfo.gameRoomIdValue) {
            LogHelper.logWarn(TAG, "startMiniGameService cacheGameInfo.gameRoomId != gameInfo.gameRoomId")
            return
        }
        if (!cacheInfo.isStatusActive) {
            LogHelper.logWarn(TAG, "startMiniGameService cacheGameInfo.isPlaying()")
            return
        }
        doOnCoroutine {
            if (!initGameService(gameInfo, roomInfo)) {
                LogHelper.logWarn(TAG, "startMiniGameService initGameService failure")
                return@doOnCoroutine
            }
            val result = RoomMiniGameHelper.loadGame(
                manage.gameContainer,
                roomInfo.roomId,
                gameInfo.gameRoomIdValue,
                gameInfo.configValue.gameNameId
            )
            // Load failures and the not-loaded case below retry without touching retryCount.
            if (!result) { // 加载失败 重新加载
                LogHelper.logWarn(TAG, "startMiniGameService load failed reload delay 1000ms")
                delay(1000L)
                startMiniGameService(gameInfo, roomInfo)
                return@doOnCoroutine
            }
            // Waits for a stored duration so the engine can come up before isGameLoaded is
            // checked.
            delay(SpHelper.getRoomMiniGameDelayStartDuration().toLong())
            if (!RoomMiniGameHelper.isGameLoaded()) { // 加载完成但是没有启动
                LogHelper.logWarn(TAG, "startMiniGameService load completed but start failed reload delay 1000ms")
                delay(1000L)
                startMiniGameService(gameInfo, roomInfo)
                return@doOnCoroutine
            }
            // Players go to the engine in seat order.
            val players = gameInfo.playerListValue.sortedBy { it.seatNo }
            val isStarted: Boolean = RoomMiniGameHelper.loadAndStartGame(
                roomInfo.roomId,
                gameInfo.gameRoomIdValue,
                gameInfo.configValue.gameNameId,
                players,
                gameInfo.configValue.getGameItems()
            )
            // Give up without resetting once the retry limit is exceeded
            if (!isStarted && retryCount > 3) {
                return@doOnCoroutine
            }
            if (isStarted) {
                retryCount = 0
                return@doOnCoroutine
            }
            retryCount++
            LogHelper.logWarn(TAG, "startMiniGameService start failed, retry $retryCount")
            delay(2000L)
            startMiniGameService(gameInfo, roomInfo)
        }
    }

    companion object {
        /**
         * Log tag used by every message in this presenter.
         */
        const val TAG = "RoomMiniGamePresenter"
    }

}
