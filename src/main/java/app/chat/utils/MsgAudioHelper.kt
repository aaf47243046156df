/*
 * Keeps one shared voice player and one shared recorder in object-level state. Playback stores the
 * path and callback and plays the file after a synchronous prepare. On completion, error or stop
 * it releases the player and calls finishPlayback, which notifies the callback and posts a
 * TypeEvent. Recording runs on a common dispatcher and writes a timestamped .m4a file. It ends
 * through stopRecord, which can be reached from the caller, from a failed start, or from the
 * recorder's info and error listeners. stopRecord hands the saved path and outcome to the stored
 * callback and then clears them.
 */
package app.chat.utils

import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import androidx.core.content.ContextCompat
import app.base.BaseApplication
import app.event.TypeEvent
import app.helper.AppScopeHelper
import app.helper.PathHelper
import app.log.EventBusUtils as EventBus
import app.log.FileHelper
import app.log.LogHelper.logError
import app.log.LogHelper.logInfo
import app.log.ToastHelper
import app.log.getString
import java.io.File
import java.lang.ref.SoftReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.withContext

/**
 * 依赖[MediaPlayer]播放语音，[MediaRecorder]录制语音
 */
object MsgAudioHelper {
    const val TAG: String = "MsgAudioHelper"

    private fun getRecordPath() = currentRecordPath

    private fun getRecorder() = recorder

    private fun setRecordPath(path: String) {
        currentRecordPath = path
    }

    private fun setRecordCallbackRef(ref: SoftReference<RecordCallback>) {
        recordCallbackRef = ref
    }

    private fun setRecorder(h: MediaRecorder?) {
        recorder = h
    }

    /**
     * Guards notifying and clearing the record callback and path. When stopRecord runs twice, only
     * the first call to take the lock still sees a callback.
     */
    private val recordLock = ReentrantLock()

    private var currentRecordPath: String? = null
    /**
     * This is a soft reference, so if the callback has been collected, stopRecord finishes without
     * notifying anyone.
     */
    private var recordCallbackRef: SoftReference<RecordCallback>? = null
    private var recorder: MediaRecorder? = null
    /**
     * Set while a playback is active and cleared by finishPlayback. hasPlayPath and isPlayingPath
     * read it.
     */
    private var playPath: String? = null
    private var player: MediaPlayer? = null
    private var playbackCallback: PlaybackCallback? = null

    fun hasPlayPath() = !playPath.isNullOrEmpty()

    fun isPlayingPath(path: String) = playPath == path

    /**
     * The callback is invoked before it is cleared, so it runs at most once per playback. The
     * event is posted even when no callback was given.
     */
    fun finishPlayback(isFinish: Boolean) {
        playbackCallback?.onFinished(isFinish)
        playbackCallback = null
        playPath = null
        EventBus.post(TypeEvent(3))
    }

    /**
     * 开始播放
     * 如果播放失败-停止播放
     */
    fun startPlayback(path: String, callback: PlaybackCallback? = null) {
        // The volume check runs in a launched coroutine, so playback starts without waiting for
        // it.
        checkVolume()
        EventBus.post(TypeEvent(2))
        playPath = path
        playbackCallback = callback

        try {
            player = MediaPlayer()
            player?.setDataSource(path)
            player?.setOnCompletionListener {
                onPlaybackCompleted(it)
            }
            // prepare() is synchronous, so a bad path or format fails here and lands in the catch.
            // The catch releases the player and reports false.
            player?.prepare()
            player?.start()
        } catch (e: Exception) {
            logError(TAG, "play failure = ${e.message}")
            ToastHelper.showShort(getString(R.string.toast_play_audio_error))
            releasePlayer()
            finishPlayback(false)
        }
    }

    /**
     * 500 ms, added to durations so that the division by 1000 rounds to the nearest second.
     */
    const val ROUNDING_MS = 1000 / 2

    /**
     * 检查媒体音量 如果太小 请提示
     */
    fun checkVolume() {
        AppScopeHelper.launch {
            try {
                val audioManager = ContextCompat.getSystemService(BaseApplication.getInstance(), AudioManager::class.java) as AudioManager
                val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                val aimVolume = volume.toFloat() / maxVolume
                logInfo(TAG, "volume $volume maxVolume $maxVolume  $aimVolume")
                // This is the ratio of current to maximum music-stream volume. For example, 2 of
                // 15 gives 0.13 and shows the toast, while 3 of 15 gives 0.2 and does not.
                if (aimVolume < 0.15) {
                    ToastHelper.showShort(getString(R.string.toast_play_audio_volume_check))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logError(TAG, "checkVolume error $e")
            }
        }
    }

    private fun onPlaybackCompleted(mPlayer: MediaPlayer) {
        releasePlayer()
        finishPlayback(true)
    }

    /**
     * 停止播放
     */
    fun stopPlayback() {
        releasePlayer()
        finishPlayback(false)
    }

    fun releasePlayer() {
        player?.release()
        player = null
    }

    /**
     * 开始录制  出错停止
     */
    suspend fun startRecord(callback: SoftReference<RecordCallback>): Boolean = withContext(AppScopeHelper.commonDispatcher) {
        try {
            setRecordCallbackRef(callback)
            // The timestamp makes each recording's file name distinct. Any existing entry at that
            // path is deleted first, and the result is only logged.
            val recordPath = PathHelper.voiceRecordDir + File.separator + "auto_" + System.currentTimeMillis() + ".m4a"
            val existsFile = FileHelper.deleteDir(recordPath)
            logInfo(TAG, "startRecord path $recordPath existsFile $existsFile")
            setRecordPath(recordPath)

            setRecorder(MediaRecorder())
            //设置Aac音频
            getRecorder()?.setAudioSource(MediaRecorder.AudioSource.MIC)
            getRecorder()?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            getRecorder()?.setOutputFile(recordPath)
            getRecorder()?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // After 60 seconds the recorder reports through the info listener, which ends the
            // recording as a success.
            getRecorder()?.setMaxDuration(60 * 1000)

            getRecorder()?.setOnErrorListener(::onRecordError)
            getRecorder()?.setOnInfoListener(::onRecordInfo)
            logInfo(TAG, "startRecord path ${getRecordPath()}")
            getRecorder()?.prepare()
            getRecorder()?.start()
            return@withContext true
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.showShort(getString(R.string.toast_play_audio_error))
            logError(TAG, "record error = ${e.message}")
            // A failed start still goes through stopRecord, so the callback receives false along
            // with the path that was set.
            stopRecord(false)
        }
        return@withContext false
    }

    /**
     * 返回时长(秒)，不足1秒为0，其余按半秒取整
     */
    fun getRecordDuration(path: String?): Int {
        logInfo(TAG, "getRecordDuration path $path")
        if (path.isNullOrEmpty()) {
            return 0
        }
        var tempPlayer: MediaPlayer? = null
        var result: Int = 0
        try {
            tempPlayer = MediaPlayer()
            tempPlayer.setDataSource(path)
            tempPlayer.prepare()
            result = tempPlayer.duration
            // For example, 999 ms gives 0, 1400 ms becomes 1900 and gives 1, and 1600 ms becomes
            // 2100 and gives 2.
            if (result < 1000) {
                result = 0
            } else {
                result += ROUNDING_MS
            }
        } catch (e: Exception) {
            logError(TAG, "getRecordDuration path $path error ${e.message}")
            result = 0
        } finally {
            tempPlayer?.stop()
            tempPlayer?.release()
        }
        return (if (result >= 0) result else 0) / 1000
    }


    /**
     * Any info callback, not only the duration limit, stops the recording and reports it as
     * successful.
     */
    private fun onRecordInfo(mr: MediaRecorder, what: Int, extra: Int) {
        logInfo(TAG, "MediaRecorder onInfo what $what extra $extra")
        //请停止录制内容
        AppScopeHelper.launch {
            MsgAudioHelper.stopRecord(true)
        }
    }


    /**
     * Recorder errors stop the recording and report failure. A coroutine is launched because
     * stopRecord suspends.
     */
    private fun onRecordError(mr: MediaRecorder, what: Int, extra: Int) {
        logError(TAG, "MediaRecorder onError what $what extra $extra")
        AppScopeHelper.launch {
            stopRecord(false)
        }
    }

    /**
     * 停止录制并回调录制结果
     */
    suspend fun stopRecord(isSuccess: Boolean) {
        logInfo(TAG, "stopRecord success $isSuccess currentRecordPath $currentRecordPath")
        try {
            // stop() throws if nothing valid was recorded, e.g. when stopped right after start.
            // The recorder is released either way, the error is logged and the callback is still
            // notified below.
            try {
                getRecorder()?.stop()
            } finally {
                getRecorder()?.release()
            }
        } catch (e: Exception) {
            logError("CatchUtils", "MsgAudioHelper stopRecord failure error = ${e.message}")
        }
        // Cleared after release, so a later stopRecord finds no recorder to stop.
        setRecorder(null)
        recordLock.withLock {
            recordCallbackRef?.get()?.onRecordCompleted(isSuccess, currentRecordPath)
            recordCallbackRef = null
            currentRecordPath = null
        }
    }


    fun interface PlaybackCallback {
        fun onFinished(success: Boolean?)
    }

    /**
     * path 是输出路径
     */
    interface RecordCallback {
        /**
         * stopRecord passes the current record path, which is null when no recording path was set.
         */
        fun onRecordCompleted(success: Boolean, path: String? = null)
    }


}
