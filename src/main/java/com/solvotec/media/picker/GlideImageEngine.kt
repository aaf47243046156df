/*
 * A Glide-backed ImageEngine, used as one lazily created instance because the constructor is
 * private. Each load method checks the context first and then builds one Glide request. Pause and
 * resume act on that context's requests without the check.
 */
package com.solvotec.media.picker

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * Loads the picture selector's images with Glide. Requests for a context whose activity is gone
 * are skipped.
 */
class GlideImageEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // Album covers load as bitmaps cropped to 180 by 180 pixels; grid cells below use 200 by
        // 200 without the bitmap step.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    companion object {
        /**
         * by lazy uses the default synchronized mode, so concurrent first calls still create a
         * single engine.
         */
        val instance: GlideImageEngine by lazy { GlideImageEngine() }
    }
}
