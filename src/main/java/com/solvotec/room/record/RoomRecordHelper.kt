/*
 * Runs one screen recording session of at most 30 seconds and saves it to the album. The caller
 * launches recordIntent and passes the returned ActivityResult to startRecord. startRecord builds
 * a MediaProjection, a virtual display at AppConfig screen size and a ScreenRecorder that writes
 * an mp4 into the record directory. Once the recorder starts, a main-thread job counts progress
 * once per second and calls recordComplete at 30. A projection stop or a recorder error also calls
 * recordComplete, which tears the session down and then discards, saves or fails the file. Session
 * state lives in this singleton, and listener events need prepare before startRecord.
 */
package com.solvotec.room.record

import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import androidx.activity.result.ActivityResult
import app.api.AppConfig
import app.base.BaseApplication
import app.helper.AppScopeHelper
import app.helper.PathHelper
import app.log.FileHelper
import app.log.LogHelper
import app.util2.ServiceUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import media.save.SaveToAlbumHelper
import kotlin.time.Duration.Companion.milliseconds

object RoomRecordHelper {
    private const val TAG: String = "RoomRecordHelper"
    private var mMediaProjectionManager: MediaProjectionManager? = null
    /**
     * Seconds counted by the progress job, from 0 to 30; recordComplete uses it as the recording
     * length.
     */
    var mProgress = 0
    private var mListener: RecordListener? = null
    private var mRecordProgressJob: Job? = null
    /**
     * Set true by the recorder's onStart, and false on recorder stop, recordComplete or release.
     */
    var isRecording = false
    private var mScreenRecorder: ScreenRecorder? = null
    private val mPath = PathHelper.recordDir()
    /**
     * Output file of the current session; recordCancel and recordFail delete it and then clear it.
     */
    private var mFilePath: String? = null
    private var mMediaProjection: MediaProjection? = null
    private var mMediaProjectionCallback: MediaProjection.Callback? = null

    private const val VIDEO_AVC = "video/avc"

    // 指定音频编码的类型
    private const val AUDIO_AAC = "audio/mp4a-latm" //AAC

    /**
     * Takes the first AAC encoder that Utils.findEncodersByType returns, so indexing throws if it
     * finds none; records mono at 44100 Hz.
     */
    private fun createAudioConfig(): AudioEncodeConfig {
        val codecName = Utils.findEncodersByType(AUDIO_AAC)[0].name
        val bitrate = 510
        val samplerate = 44100
        val channelCount = 1
        val profile = 1
        return AudioEncodeConfig(
            codecName,
            AUDIO_AAC,
            bitrate,
            samplerate,
            channelCount,
            profile
        )
    }

    /**
     * Takes the first AVC encoder at full screen size, 8 * 1024 * 1024 = 8,388,608 bits per second
     * and 30 frames per second.
     */
    private fun createVideoConfig(): VideoEncodeConfig {
        val codecName = Utils.findEncodersByType(VIDEO_AVC)[0].name
        val width = AppConfig.screenWidth
        val height = AppConfig.screenHeight
        val bitrate = 8 * 1024 * 1024
        val framerate = 30
        val iframe = 1
        return VideoEncodeConfig(
            width,
            height,
            bitrate,
            framerate,
            iframe,
            codecName,
            VIDEO_AVC,
            null
        )
    }

    /**
     * Fetches the manager once from the application context and reuses it afterwards.
     */
    private fun getMediaProjectionManager(): MediaProjectionManager {
        if (mMediaProjectionManager == null) {
            mMediaProjectionManager = BaseApplication.getInstance().getSystemService(
                Context.MEDIA_PROJECTION_SERVICE
            ) as MediaProjectionManager
        }
        return mMediaProjectionManager!!
    }

    private fun recordCancel() {
        LogHelper.logInfo(TAG, "recordCancel")
        mProgress = 0
        mFilePath?.let { FileHelper.deleteFile(it) }
        mFilePath = ""
        if (mListener != null) {
            mListener!!.onRecordCancel()
        }
    }

    /**
     * Same reset as recordCancel, but it reports onRecordError instead.
     */
    private fun recordFail(errorMsg: String) {
        mProgress = 0
        mFilePath?.let { FileHelper.deleteFile(it) }
        mFilePath = ""
        mListener?.onRecordError(errorMsg)
    }

    /**
     * 清理
     */
    fun clear() {
        // Only detaches the listener; any running recording, recorder or projection keeps going.
        mListener = null
    }

    /**
     * Builds a new capture intent on each access.
     */
    val recordIntent: Intent
        /**
         * 获取录屏的Intent
         */
        get() = getMediaProjectionManager().createScreenCaptureIntent()

    /**
     * 初始化
     */
    fun prepare(listener: RecordListener) {
        mListener = listener
    }

    @Suppress("DEPRECATION")
    fun recordComplete() {
        LogHelper.logInfo(TAG, "recordComplete")
        // Unregisters the projection callback before stop, so that stopping the projection here
        // does not call recordComplete again.
        mScreenRecorder?.quit()
        ServiceUtils.stopServiceByClass(CaptureScreenService::class.java)
        isRecording = false
        mRecordProgressJob?.cancel()
        mRecordProgressJob = null
        if (mMediaProjectionCallback != null) {
            mMediaProjection?.unregisterCallback(mMediaProjectionCallback!!)
        }
        mMediaProjection?.stop()
        // For example, progress 4 cancels and deletes the file, while progress 5 or more goes on
        // to save.
        if (mProgress < 5) {
            // 小于5秒，取消录屏
            recordCancel()
            return
        }
        // 开始处理视频
        mListener?.startHandleVideo()
        // Copied into a local so the delayed save uses this session's path, even if a new
        // startRecord replaces mFilePath.
        val saveFilePath = mFilePath
        if (saveFilePath == null) {
            recordFail("record file path is null")
            return
        }
        AppScopeHelper.launchOnMain {
            delay(1000.milliseconds)
            // 保存到相册
            val result =
                SaveToAlbumHelper.saveVideo(
                    BaseApplication.getInstance(),
                    saveFilePath,
                    true
                )
            LogHelper.logInfo(TAG, "recordComplete saveVideo to gallery result = $result")
            if (result) {
                // 保存视频成功
                mListener?.onRecordSuccess(saveFilePath, mProgress)
                return@launchOnMain
            }
            // 保存失败
            recordFail("save to gallery failure")
        }
    }

    /**
     * 释放
     */
    @Suppress("DEPRECATION")
    fun release() {
        // Same teardown as recordComplete, but the listener is dropped first and the file is
        // neither saved nor deleted.
        mListener = null
        mScreenRecorder?.quit()
        ServiceUtils.stopServiceByClass(CaptureScreenService::class.java)
        isRecording = false
        mRecordProgressJob?.cancel()
        mRecordProgressJob = null
        if (mMediaProjectionCallback != null) {
            mMediaProjection?.unregisterCallback(mMediaProjectionCallback!!)
        }
        mMediaProjection?.stop()
    }

    @Suppress("DEPRECATION")
    fun startRecord(result: ActivityResult) {
        // Expects a result that carries data, because the !! throws on a null intent; a null
        // projection ends the call with no listener event.
        val mediaProjection = getMediaProjectionManager().getMediaProjection(
            result.resultCode,
            result.data!!
        )
        if (mediaProjection == null) {
            return
        }
        mMediaProjection = mediaProjection
        // Lets an outside stop of the projection end the session through recordComplete.
        mMediaProjectionCallback = object : MediaProjection.Callback() {
            override fun onStop() {
                LogHelper.logInfo(TAG, "MediaProjection callback stop")
                recordComplete()
            }
        }
        mMediaProjection?.registerCallback(
            mMediaProjectionCallback!!,
            Handler()
        )
        val virtualDisplay = mMediaProjection?.createVirtualDisplay(
            "ScreenRecorder-display0",
            AppConfig.screenWidth, AppConfig.screenHeight,
            1,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
            null,
            null,
            null
        )
        val videoConfig = createVideoConfig()
        val audioConfig = createAudioConfig()

        mProgress = 0
        FileHelper.deleteFile(mPath)
        // The name uses the current epoch milliseconds, so each session gets a new file.
        mFilePath =
            mPath + "/Screenshots_" + System.currentTimeMillis() + ".mp4"
        FileHelper.deleteDir(mFilePath!!)
        mScreenRecorder = ScreenRecorder(
            videoConfig,
            audioConfig,
            virtualDisplay,
            mFilePath!!
        )
        mScreenRecorder?.setCallback(object : ScreenRecorder.Callback {
            override fun onStart() {
                LogHelper.logInfo(TAG, "ScreenRecorder.Callback onStart")
                isRecording = true
                // Listener calls from recorder callbacks are posted to the main thread.
                AppScopeHelper.launchOnMain {
                    mListener?.onRecordStart()
                }
                // Cancels any earlier ticker so that two loops never update the progress.
                mRecordProgressJob?.cancel()
                mRecordProgressJob = AppScopeHelper.launchOnMain {
                    // 每秒更新一次进度，到30秒自动结束录屏
                    for (i in 1..30) {
                        // At i = 30, recordComplete cancels this same job, so the delay below
                        // throws cancellation and the loop ends.
                        mProgress = i
                        mListener?.onRecordProgress(mProgress)
                        if (mProgress == 30) {
                            recordComplete()
                        }
                        delay(1000L)
                    }
                }
            }

            override fun onRecording(presentationTimeUs: Long) {
            }

            // Only an error triggers recordComplete here; a plain stop that follows quit does
            // nothing, so the teardown does not run twice.
            override fun onStop(error: Throwable?) {
                isRecording = false
                LogHelper.logWarn(
                    TAG,
                    "ScreenRecorder Callback error = " + (error?.message ?: "error is null")
                )
                AppScopeHelper.launchOnMain {
                    if (error != null) {
                        recordComplete()
                    }
                }
            }
        })
        mListener?.onRecordBefore()
        mScreenRecorder?.start()
    }

    /**
     * Events arrive in this order: onRecordBefore, onRecordStart, then onRecordProgress once per
     * second. The session ends with onRecordCancel if it ran under 5 seconds. Otherwise
     * startHandleVideo comes first, then onRecordSuccess or onRecordError.
     */
    interface RecordListener {
        fun onRecordBefore()
        fun onRecordStart()
        fun onRecordProgress(progress: Int)
        fun startHandleVideo()
        fun onRecordCancel()
        fun onRecordSuccess(filePath: String, progress: Int)
        fun onRecordError(message: String?)
    }
}
