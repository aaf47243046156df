/*
 * Shows a floating entrance to a recommended room by inflating a ViewStub, then fetches, shows,
 * throttles and hides it depending on timing. Callers drive it through checkView. That method
 * picks one of three throttle windows, based on whether the entrance is visible, was hidden after
 * inflation, or was never inflated. fetchRecommendData launches a single request in a scope tied
 * to the stub or the inflated root. It stores the result and reveals the view, and any invalid
 * result hides it. Timestamps and the binding are shared mutable state between these paths.
 */
package app.room.guide

import android.view.ViewStub
import androidx.core.view.isVisible
import app.binding5.LottieAvatarBinding
import app.common.flow.ApiResult
import app.common.flow.viewScope
import app.helper.EventReporter
import app.helper.SpHelper
import app.image.loadImageSafe
import app.image.setSingleClickListener
import app.log.JsonHelper
import app.log.LogHelper
import app.model.InteractRoomRecommendInfo
import app.model2.RoomInteractRecommendConfig
import app.room.video.RoomHelper
import app.room.voice.RoomCheckHelper
import kotlinx.coroutines.CoroutineScope
import netdata.NetData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

class EnterRoomGuideManager(private val mViewStub: ViewStub) {
    /**
     * The stored JSON is parsed once on first access, without synchronization, and the result may
     * be null.
     */
    private val configLazy = lazy(LazyThreadSafetyMode.NONE) {
        JsonHelper.fromJson(SpHelper.interactRoomRecommendConfig, RoomInteractRecommendConfig::class.java)
    }

    /**
     * A missing config or field falls back to the default, so a configured 10 gives 10 minutes and
     * null gives 20.
     */
    private val fetchInterval = getConfig()?.listRefreshIntervalMinutes.let { if (it != null) it.minutes else 20.minutes }
    private val reshowInterval = getConfig()?.listIntervalMinutes.let { if (it != null) it.minutes else 5.minutes }
    private val noShowFetchInterval = getConfig()?.listIntervalMinutes.let { if (it != null) it.minutes else 5.minutes }

    init {
        // Runs once, when the stub is first inflated, and creates the binding that later code
        // checks with isInitialized.
        mViewStub.setOnInflateListener { stub, inflated ->
            mViewBinding = LottieAvatarBinding.bind(inflated)

            mViewBinding.root.setSingleClickListener {
                val roomId = recommendData?.roomId
                // A click with no usable room id only hides the entrance.
                if (roomId.isNullOrEmpty()) {
                    hideEntrance()
                } else {
                    // The entrance is hidden only inside the check callback, after entering the
                    // room.
                    RoomCheckHelper.joinRoomCheck(roomId) { confirmed ->
                        RoomCheckHelper.enterRoom(roomId, false, "RoomHomeRecommendEntrance", null)
                        hideEntrance()
                    }
                }
            }

            // If inflation happens before any data is stored, no images are loaded here;
            // fetchRecommendData loads them after setting the data.
            val recommendData = recommendData ?: return@setOnInflateListener
            mViewBinding.firstCircleImage.loadImageSafe(recommendData.user?.headUrl)
            mViewBinding.secondCircleImage.loadImageSafe(recommendData.user?.nationFlag)
        }
    }

    /**
     * Both timestamps start at 0, so the first interval comparison is always past its threshold.
     */
    private var lastFetchTime = 0L
    private var lastHiddenTime = 0L

    private lateinit var mViewBinding: LottieAvatarBinding
    private var recommendData: InteractRoomRecommendInfo? = null
    private var fetchJob: Job? = null

    fun checkView() {
        if (RoomHelper.isInRoomActivity()) {
            LogHelper.logInfo(TAG, "checkView: in room")
            hideEntrance()
            return
        }

        // For example, if the entrance is visible and the last fetch was 3 minutes ago with a
        // 20-minute interval, the code only reports a show event and does not fetch.
        val current = System.currentTimeMillis()
        val diff = current - lastFetchTime
        if (isEntranceVisible()) {
            if (diff.milliseconds < fetchInterval) {
                LogHelper.logInfo(TAG, "checkView: fetch data interval is smaller than ${fetchInterval.inWholeMinutes} minutes")
                EventReporter.reportRoomHomeRecommendEntranceShow(recommendData?.report ?: "")
            } else {
                fetchRecommendData()
            }
        } else {
            // The stub was inflated before, so the entrance has been hidden
            if (::mViewBinding.isInitialized) {
                // This path is reached only after inflation when the view is hidden; it measures
                // time since the entrance was hidden, not since the last fetch.
                if ((current - lastHiddenTime).milliseconds < reshowInterval) {
                    LogHelper.logInfo(TAG, "checkView: reshow entrance interval is smaller than ${reshowInterval.inWholeMinutes} minutes")
                } else {
                    fetchRecommendData()
                }
                return
            }

            // This branch is for a stub that was never inflated.
            if (diff.milliseconds < noShowFetchInterval) {
                LogHelper.logInfo(TAG, "checkView: no showed and fetch data interval is smaller than ${noShowFetchInterval.inWholeMinutes} minutes")
            } else {
                fetchRecommendData()
            }
        }
    }

    fun hideEntrance() {
        // Does nothing before inflation, or when the view is already hidden, so lastHiddenTime
        // keeps its earlier value.
        if (!isEntranceVisible()) {
            return
        }

        mViewBinding.root.isVisible = false
        lastHiddenTime = System.currentTimeMillis()
    }

    fun getConfig(): RoomInteractRecommendConfig? {
        return configLazy.value
    }

    fun fetchRecommendData() {
        // Prevents overlapping requests while one is still running.
        if (fetchJob?.isActive == true) {
            LogHelper.logInfo(TAG, "fetchRecommendData: already fetching data")
            return
        }

        fetchJob = getScope().launch {
            try {
                val data = NetData.Room.getInteractRoomRecommend()
                // Set for both failure and success, so a failed request also starts a throttle
                // window; an exception before this line leaves it unchanged.
                lastFetchTime = System.currentTimeMillis()
                if (data is ApiResult.Failure) {
                    LogHelper.logWarn(TAG, "checkData: room recommend data failure [${data.error.message}]")
                    hideEntrance()
                } else {
                    // Any result that is not a Failure is treated as a Success.
                    val userData = (data as ApiResult.Success).data
                    if (userData == null) {
                        LogHelper.logWarn(TAG, "checkData: room recommend data is null")
                        hideEntrance()
                    } else {
                        val roomId = userData.roomId
                        if (userData.user == null || roomId == null || roomId.isEmpty()) {
                            LogHelper.logWarn(TAG, "fetchRecommendData: no recommend data")
                            hideEntrance()
                        } else {
                            this@EnterRoomGuideManager.recommendData = userData

                            if (::mViewBinding.isInitialized) {
                                mViewBinding.root.isVisible = true
                            } else {
                                // Making the stub visible inflates it, which runs the inflate
                                // listener with the data just stored.
                                mViewStub.isVisible = true
                            }

                            EventReporter.reportRoomHomeRecommendEntranceShow(userData.report)
                            // Also reached right after the stub inflates, so images may load twice
                            // on the first show.
                            if (::mViewBinding.isInitialized) {
                                mViewBinding.firstCircleImage.loadImageSafe(userData.user?.headUrl)
                                mViewBinding.secondCircleImage.loadImageSafe(userData.user?.nationFlag)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions are only logged, and the entrance's visibility is left as it was.
                LogHelper.logWarn(TAG, "checkData: fetch recommend data catch exception [${e.message}]")
            } finally {
                // Clears the job so the next call can launch again.
                fetchJob = null
            }
        }
    }

    fun isEntranceVisible(): Boolean {
        return ::mViewBinding.isInitialized && mViewBinding.root.isVisible
    }

    fun getScope(): CoroutineScope {
        // The scope follows the inflated root once it exists, and the stub before that.
        return if (::mViewBinding.isInitialized) {
            mViewBinding.root.viewScope
        } else {
            mViewStub.viewScope
        }
    }

    companion object {
        const val TAG = "EnterRoomGuideManager"
    }
}
