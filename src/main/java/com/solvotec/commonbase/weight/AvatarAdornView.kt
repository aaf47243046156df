/*
 * Shows an avatar decoration either as a static image or as an SVGA animation, using an inflated
 * AdornBinding layout. setDecorate records the dress id. For a .svga URL it asks DecorateHelper
 * for a local path through a callback, while any other URL goes straight to showPath. showPath
 * picks the child view by file extension and loads into it, but only while this view is visible.
 * The registered callback and the dress id are dropped on clear and on detach, so a path that
 * arrives later for an old id is ignored.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solvotec.commonbase.type.DecorateResType
import app.ui.binding.AdornBinding
import app.helper.SizeHelper
import image.loadResource
import image.loadUrl
import app.log.DecorateHelper
import app.log.LogHelper

class AvatarAdornView : FrameLayout {
    private var isSvga = false
    var adornDecorateId: Int? = null
        private set
    private var dressCallback: DecorateHelper.Callback? = null
    private lateinit var mBinding: AdornBinding
    /**
     * Millisecond timestamp taken when the layout is inflated. It is passed as the key to the SVGA
     * loader.
     */
    var viewKey: Long = 0
        private set

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    fun clear() {
        setDecorate(0, "")
    }

    fun releaseSvga() {
        mBinding.svgaAdorn.release()
    }

    fun initView() {
        mBinding = AdornBinding.inflate(LayoutInflater.from(context), this, true)
        viewKey = System.currentTimeMillis()
    }

    fun updateVisibility() {
        mBinding.svgaAdorn.visibility = if (isSvga) VISIBLE else GONE
        mBinding.imageAdorn.visibility = if (!isSvga) VISIBLE else GONE
    }

    fun setDecorate(dressId: Int, resourceUrl: String) {
        val cacheDressId = adornDecorateId
        // Setting the dress that is already set does nothing. For example, calling setDecorate(5,
        // url) twice loads only once, until clear or detach resets the id to null.
        if (cacheDressId != null && cacheDressId == dressId) {
            return
        }
        // Hides both views, unregisters any callback and forgets the current dress id.
        if (dressId == 0 && resourceUrl.isEmpty()) {
            dressCallback?.let { if (cacheDressId != null) DecorateHelper.removeCallBack(cacheDressId, it) }
            adornDecorateId = null
            dressCallback = null
            mBinding.imageAdorn.visibility = GONE
            mBinding.svgaAdorn.visibility = GONE
            return
        }

        // The previous dress's callback is unregistered before a new one is created, so it is not
        // left registered with DecorateHelper.
        val cacheCallback = dressCallback
        if (cacheDressId != null && cacheCallback != null) {
            DecorateHelper.removeCallBack(cacheDressId, cacheCallback)
            adornDecorateId = null
            dressCallback = null
        }

        adornDecorateId = dressId
        // Non-SVGA URLs are shown directly, with no DecorateHelper lookup, so dressCallback stays
        // null for them.
        if (!resourceUrl.endsWith(".svga")) {
            showPath(resourceUrl)
            return
        }

        dressCallback = object : DecorateHelper.Callback {
            override fun onSuccess(path: String, dressId: Int) {
                // This dressId parameter shadows the outer one. It is compared with the current
                // adornDecorateId so that a path for a dress replaced in the meantime is dropped.
                if (adornDecorateId == null || dressId != adornDecorateId) {
                    LogHelper.logWarn(
                        TAG,
                        "different dress id dressId:$dressId cacheDressId $adornDecorateId"
                    )
                    return
                }
                showPath(path)
            }
        }

        DecorateHelper.getDecoratePath(
            dressId,
            resourceUrl,
            DecorateResType.AvatarAdorn,
            dressCallback!!
        )
    }

    fun showPath(path: String) {
        if (path.isEmpty()) {
            return
        }

        // Loading is skipped while this view is not VISIBLE. The path is not stored, so nothing
        // appears when the view becomes visible later.
        if (visibility == VISIBLE) {
            LogHelper.logInfo(TAG, "show path:$path")
        } else {
            LogHelper.logWarn(TAG, "show $path not visible")
            return
        }
        // Here the suffix "svga" without the dot is enough to choose the SVGA child, unlike the
        // ".svga" test in setDecorate.
        isSvga = path.endsWith("svga")
        updateVisibility()
        if (isSvga) {
            mBinding.svgaAdorn.loadPath(path, viewKey)
        } else {
            mBinding.imageAdorn.loadUrl(
                path,
                SizeHelper.dpToPx(80),
                SizeHelper.dpToPx(80),
                noModeCache = true
            )
        }
    }

    /**
     * Shows a bundled drawable in the image view. It leaves adornDecorateId and any registered
     * callback untouched.
     */
    fun showResource(res: Int) {
        isSvga = false
        updateVisibility()
        mBinding.imageAdorn.visibility = VISIBLE
        mBinding.svgaAdorn.visibility = GONE
        mBinding.imageAdorn.loadResource(res, isCenterCrop = true)
    }

    /**
     * Turns off clearing on detach in the SVGA child, which also lets that child's loadPath skip
     * repeats of the same path.
     */
    fun keepAfterDetached() {
        mBinding.svgaAdorn.clearsAfterDetached = false
    }

    /**
     * Clearing both the id and the callback here means that, after reattaching, setDecorate with
     * the same dressId loads again instead of returning early.
     */
    override fun onDetachedFromWindow() {
        val cacheDressId = adornDecorateId
        val cacheCallback = dressCallback
        if (cacheDressId != null && cacheCallback != null) {
            DecorateHelper.removeCallBack(cacheDressId, cacheCallback)
        }
        dressCallback = null
        adornDecorateId = null
        super.onDetachedFromWindow()
    }

    companion object {
        const val TAG = "AvatarAdornView"
    }
}
