/*
 * Plays a full-size entrance animation in a FrameLayout once LoveManorDecorateHelper reports a
 * local file path for the requested dress. loadDress registers one shared decorate callback under
 * the dress id, after removing the registration for the previous id. On success, the callback sets
 * up the player and loads the file on a background dispatcher. When playback ends or fails, the
 * player stops and the caller's callback runs. Detaching stops playback, unregisters, and clears
 * mCallback.
 */
package com.solvotec.commonbase.weight.love_manor

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.common.flow.lifecycleScope
import app.helper.AppScopeHelper
import app.log.LoveManorDecorateHelper
import com.solvotec.vap.core.AnimView
import com.solvotec.vap.core.util.ScaleType
import kotlin.LazyThreadSafetyMode
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vap.anim.VapAnimCallback

/**
 * @Description: 主页入场动画控件
 */
class LoveManorHomepageEntranceAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mp4EntranceView by lazy(LazyThreadSafetyMode.NONE) {
        AnimView(context).apply { id = View.generateViewId() }
    }
    /**
     * Last requested dress id, null until the first loadDress call; it is the key used to skip
     * repeat requests and to remove the helper registration.
     */
    private var dressId: Int? = null
    private var callback: (() -> Unit)? = null
    private val decorateCallback: LoveManorDecorateHelper.DecorateCallback = object :
        LoveManorDecorateHelper.DecorateCallback {
        override fun onSuccess(path: String) {
            super.onSuccess(path)
            mp4EntranceView.setScaleType(ScaleType.CENTER_CROP)
            mp4EntranceView.setAnimListener(VapAnimCallback({ onPlayEnd() }) { onPlayError() })
            mp4EntranceView.enableVersion1(true)
            mp4EntranceView.setVideoMode(1)
            // Load the downloaded animation file off the main thread
            lifecycleScope.launch {
                withContext(AppScopeHelper.instance.commonDispatcher){
                    mp4EntranceView.setVapFile(File(path))
                }
            }
        }
    }

    /**
     * The callback currently registered with the helper; it is set to null on detach and restored
     * from decorateCallback by the next loadDress.
     */
    private var mCallback: LoveManorDecorateHelper.DecorateCallback? = decorateCallback

    init {
        initView()
    }

    private fun onPlayEnd() {
        mp4EntranceView.stop()
        callback?.invoke()
    }

    private fun onPlayError() {
        mp4EntranceView.stop()
        callback?.invoke()
    }

    fun initView() {
        addView(mp4EntranceView)
        mp4EntranceView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun loadDress(dressId: Int, resourceUrl: String, callback: () -> Unit) {
        this.callback = callback
        // A repeat request for the same id only swaps the completion callback, so the load or
        // playback already in progress is not restarted.
        if (this.dressId != null && this.dressId == dressId) {
            return
        }
        val oldDressId = this.dressId
        this.dressId = dressId
        val oldCallback = this.mCallback
        if (oldDressId != null && oldCallback != null) {
            LoveManorDecorateHelper.removeCallBack(oldDressId, oldCallback)
        }
        // Dress 0 with an empty URL means there is nothing to play, so the caller is notified at
        // once; the old registration was already removed above.
        if (dressId == 0 && resourceUrl.isEmpty()) {
            this.callback?.invoke()
            return
        }
        val newCallback = mCallback ?: decorateCallback
        mCallback = newCallback
        LoveManorDecorateHelper.requestDecorate(dressId, resourceUrl, 1, newCallback)
    }

    fun stopAnimation() {
        mp4EntranceView.stop()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        val oldDressId = this.dressId
        val oldCallback = this.mCallback
        // Removes the registration so the helper no longer calls back into a view that is off
        // screen.
        if (oldDressId != null && oldCallback != null) {
            LoveManorDecorateHelper.removeCallBack(oldDressId, oldCallback)
        }
        this.mCallback = null
        super.onDetachedFromWindow()
    }
}
