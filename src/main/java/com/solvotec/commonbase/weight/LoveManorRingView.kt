/*
 * Shows a looping MP4 ring animation that fills this frame, with the video fetched by dress id and
 * resource URL through LoveManorDecorateHelper. showRing records the requested pair and then does
 * one of three things: it replays, it unregisters the previous callback, or it calls
 * loadRingResource. The callback registered by loadRingResource stores the downloaded path and
 * calls startAnim. If an animation is already running, showRing stops it and sets restartPending
 * so that the player callback reloads afterwards. Detaching stops playback and unregisters the
 * outstanding callback.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import vap.anim.VapAnimCallback
import com.solvotec.vap.core.AnimView
import com.solvotec.vap.core.util.ScaleType
import flow.ViewScope
import app.helper.AppScopeHelper
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.LogHelper
import app.log.LoveManorDecorateHelper

class LoveManorRingView : FrameLayout {
    /**
     * Created lazily on first access, which happens in initRingView from every constructor, and
     * given a generated view id.
     */
    private val mp4RingView: AnimView by lazy(LazyThreadSafetyMode.NONE) {
        AnimView(context).also {
            it.id = View.generateViewId()
        }
    }
    private var videoPath: String? = null
    private var dressId: Int? = null
    private var resourceUrl: String? = null
    /**
     * Kept so the same instance can be removed from LoveManorDecorateHelper when the dress changes
     * or the view detaches.
     */
    private var loadListener: LoveManorDecorateHelper.DecorateCallback? = null
    /**
     * Set by showRing when it has to stop a running animation first; the first player callback
     * consumes it by reloading.
     */
    private var restartPending: Boolean = false

    constructor(context: Context) : super(context) {
        initRingView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initRingView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initRingView()
    }

    fun initRingView() {
        addView(mp4RingView)
        mp4RingView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mp4RingView.setAnimListener(
            VapAnimCallback(
                {
                    // The flag is cleared right after the reload, so one request triggers only one
                    // reload.
                    if (restartPending) {
                        loadRingResource()
                        restartPending = false
                    }
                },
                { mp4RingView.stopPlay() }
            )
        )
        mp4RingView.setScaleType(ScaleType.CENTER_CROP)
        mp4RingView.setLoop(Int.MAX_VALUE)
        mp4RingView.enableVersion1(true)
        mp4RingView.setVideoMode(1)
    }

    fun loadRingResource() {
        // Both dressId and resourceUrl must be set, otherwise nothing is requested.
        val currentDressId = dressId ?: return
        val currentResourceUrl = resourceUrl ?: return
        // Each call replaces the stored listener, so only the most recent one can be unregistered
        // later.
        loadListener = object : LoveManorDecorateHelper.DecorateCallback {
            override fun onSuccess(path: String) {
                super.onSuccess(path)
                videoPath = path
                startAnim()
            }
        }
        LoveManorDecorateHelper.requestDecorate(
            currentDressId,
            currentResourceUrl,
            2,
            loadListener!!
        )
    }

    fun showRing(
        dressId: Int,
        resourceUrl: String
    ) {
        LogHelper.logDebug(
            "LoveManorRingView",
            "show"
        )
        // Same dress and URL means no new request; playback just resumes from the stored path
        // unless it is already running.
        if (this.dressId == dressId && this.resourceUrl == resourceUrl) {
            startAnim()
            return
        }
        val previousDressId = this.dressId
        this.dressId = dressId
        this.resourceUrl = resourceUrl
        previousDressId?.let { id ->
            loadListener?.let { listener ->
                LoveManorDecorateHelper.removeCallBack(id, listener)
            }
        }
        // Dress id 0 with an empty URL loads nothing, after the previous callback has already been
        // removed above.
        if (dressId == 0 && resourceUrl.isEmpty()) {
            return
        }
        if (mp4RingView.isRunning()) {
            restartPending = true
            mp4RingView.stopPlay()
            return
        } else {
            loadRingResource()
        }
    }

    fun startAnim() {
        LogHelper.logDebug(
            "LoveManorRingView",
            "startAnim"
        )
        // Nothing plays until a download has succeeded and set videoPath.
        val path = videoPath ?: return
        if (mp4RingView.isRunning()) {
            return
        }
        // Playback starts inside a coroutine tied to this view and is switched onto
        // AppScopeHelper.commonDispatcher.
        ViewScope.scopeOf(this)
            .launch {
                withContext(AppScopeHelper.commonDispatcher) {
                    mp4RingView.startPlay(File(path))
                }
            }
    }

    fun stopAnim() {
        mp4RingView.stopPlay()
    }

    override fun onDetachedFromWindow() {
        LogHelper.logDebug(
            "LoveManorRingView",
            "onDetachedFromWindow"
        )
        mp4RingView.stopPlay()
        dressId?.let { id ->
            loadListener?.let { listener ->
                LoveManorDecorateHelper.removeCallBack(id, listener)
            }
        }
        // Cleared so that a later load creates and registers a fresh listener.
        loadListener = null
        super.onDetachedFromWindow()
    }
}
