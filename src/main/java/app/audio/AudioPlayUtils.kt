/*
 * Plays audio files by path through one reused MediaPlayer that is created lazily on first use.
 * The play method resets the player so a new data source can be set, prepares it asynchronously
 * and starts it from the prepared listener. Completion, or any exception thrown during setup,
 * invokes the optional callback.
 */
package app.audio

import android.media.MediaPlayer
import app.log.LogHelper
import kotlin.LazyThreadSafetyMode

class AudioPlayUtils {
    /**
     * Player for sound effects, created on first use.
     */
    val player: MediaPlayer by lazy(LazyThreadSafetyMode.NONE) {
        MediaPlayer()
    }

    fun play(
        filePath: String,
        volume: Float = 1f,
        onCompleteCallback: (() -> Unit)? = null
    ) {
        try {
            player.stop()
            // Reset returns the player to the idle state, the only state in which setDataSource is
            // accepted.
            player.reset()
            player.setDataSource(filePath)
            player.setOnPreparedListener {
                player.start()
            }
            player.setVolume(volume, volume)
            // Returns at once, and playback begins only when the prepared listener above fires.
            player.prepareAsync()
            player.setOnErrorListener { mediaPlayer, i, i2 ->
                LogHelper.instance.logError("AudioPlayUtils", "MediaPlayer error $i   $i2")
                false
            }
            player.setOnCompletionListener {
                LogHelper.instance.logInfo("AudioPlayUtils", "MediaPlay complete")
                onCompleteCallback?.invoke()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onCompleteCallback?.invoke()
            LogHelper.instance.logError("AudioPlayUtils", "MediaPlay error：${e.message.toString()}")
        }
    }


    fun release2() {
        stop2()
        try {
            player.release()
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.instance.logError("AudioPlayUtils", "release error：${e.message.toString()}")
        }
    }

    fun stop2() {
        try {
            player.stop()
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.instance.logError("AudioPlayUtils", "stop error：${e.message.toString()}")
        }
    }

}
