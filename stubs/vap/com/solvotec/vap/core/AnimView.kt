// Stand-in for the VAP (alpha-video animation) player (video decoding/rendering, not served): nothing is
// decoded or drawn; a started file plays "instantly": the listener hears start and completion on the main thread.
package com.solvotec.vap.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import app.vap.player.VapResourceFetcher
import app.vap.player.VapVideoListener
import com.solvotec.vap.core.util.ScaleType
import java.io.File

class AnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: VapVideoListener? = null
    private var fetcher: VapResourceFetcher? = null
    private var scaleTypeValue = ScaleType.FIT_XY
    private var loopCount = 1
    private var cache = false
    private var mute = false
    private var versionOne = false
    private var videoMode = 0
    private var playing = false

    var scaleType: ScaleType
        get() = scaleTypeValue
        @JvmName("assignScaleType") set(value) { scaleTypeValue = value }

    fun setScaleType(type: ScaleType) {
        scaleTypeValue = type
    }

    fun setIsCache(isCache: Boolean) {
        cache = isCache
    }

    fun setLoop(count: Int) {
        loopCount = count
    }

    /** Plays the file at once, as startPlay does. */
    fun setVapFile(file: File) = startPlay(file.path)

    fun stop() = stopPlay()

    fun setAnimListener(listener: VapVideoListener?) {
        this.listener = listener
    }

    fun setFetchResource(fetcher: VapResourceFetcher?) {
        this.fetcher = fetcher
    }

    fun setMute(mute: Boolean) {
        this.mute = mute
    }

    fun enableVersion1(enable: Boolean) {
        versionOne = enable
    }

    fun setVideoMode(mode: Int) {
        videoMode = mode
    }

    fun startPlay(path: String) {
        val file = File(path)
        val l = listener
        if (!file.exists()) {
            mainHandler.post { l?.onError(-1, "file not found: $path") }
            return
        }
        val config = AnimConfig()
        if (l != null && !l.shouldPlay(config)) return
        playing = true
        mainHandler.post {
            l?.onVideoStart()
            if (playing) {
                playing = false
                l?.onVideoComplete()
            }
        }
    }

    fun startPlay(file: File) = startPlay(file.path)

    fun isRunning(): Boolean = playing

    /** Plays an animation from the app's assets. */
    fun init(assets: android.content.res.AssetManager, assetPath: String) = startPlay(assetPath)

    /** Stops the animation when its chat-room page goes away. */
    fun releaseAnimForChatRoom() = stopPlay()

    fun stopPlay() {
        if (!playing) return
        playing = false
        val l = listener
        mainHandler.post { l?.onStop() }
    }
}
