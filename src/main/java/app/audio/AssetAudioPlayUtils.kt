/*
 * Plays one bundled raw audio resource at a time through a single MediaPlayer that the instance
 * owns. Each play call stops and releases the current player before creating a new one, so
 * starting a sound cuts off the previous one. The release method frees the player and clears the
 * field, after which isPlaying reports false and a later play builds a fresh player. Errors during
 * setup are logged, and the completion callback still runs.
 */
package app.audio

import android.content.Context
import android.media.MediaPlayer
import app.log.LogHelper

class AssetAudioPlayUtils {
    val context: Context

    constructor(context: Context) {
        this.context = context
    }

    /**
     * Null until the first play and again after release, and MediaPlayer.create also yields null
     * when it cannot load the resource, so every use goes through a safe call.
     */
    private var mediaPlayer: MediaPlayer? = null

    companion object {
        const val TAG = "AssetAudioPlayUtils"
    }

    fun play(
        rawResId: Int,
        volume: Float = 1f,
        isLoop: Boolean = false,
        onCompleteCallback: (() -> Unit)? = null
    ) {
        LogHelper.instance.logInfo(TAG, "play $rawResId")
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()

            // Creates a new MediaPlayer object and starts playback immediately
            mediaPlayer = MediaPlayer.create(context, rawResId)
            mediaPlayer?.start()
            mediaPlayer?.run {
                isLooping = isLoop
                setVolume(volume, volume)
                setOnErrorListener { mp, what, extra ->
                    LogHelper.instance.logError(TAG, "play $rawResId On error $what   $extra")
                    // Return true indicates that the error has been handled, otherwise onCompletion is called.
                    false
                }
                setOnCompletionListener {
                    LogHelper.instance.logInfo(TAG, "play $rawResId complete")
                    onCompleteCallback?.invoke()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Invoked on failure too, so a caller waiting for the sound to end is still notified.
            onCompleteCallback?.invoke()
            LogHelper.instance.logError(TAG, "play $rawResId error: ${e.message}")
        }
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    fun release() {
        LogHelper.instance.logInfo(TAG, "release")
        stop()
        try {
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.instance.logError(TAG, "release error: ${e.message}")
        }
    }

    fun stop() {
        LogHelper.instance.logInfo(TAG, "stop")
        try {
            mediaPlayer?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.instance.logError(TAG, "stop error: ${e.message}")
        }
    }
}
