/*
 * Binds video moments in a mixed moment list to a CustomJzvdStd player. On each bind,
 * convertMoment first writes display sizes into every MediaInfo of the moment. convertPlayer then
 * reads those sizes to lay out the player, set the video source, and load a picture as a blurred
 * background and poster. The adapter's videoMute flag links the items: the callback set when a
 * holder is created writes it, and every bind applies it to the player.
 */
package com.solvotec.moment.list

import app.image.loadImageSafe
import android.view.View
import android.view.ViewGroup
import app.api.AppConfig
import app.helper.EventReporter
import app.helper.SizeHelper
import app.ulong.range.MathUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.MediaInfo
import com.solvotec.commonbase.entity.MomentInfo
import com.solvotec.commonbase.type.MediaInfoType
import com.solvotec.commonbase.type.MixMomentType
import com.solvotec.media.jz.CustomJzvdStd
import com.solvotec.moment.R
import java.math.BigDecimal
import java.math.RoundingMode
import media.NetData
import ui.timer.CountdownListener

class VideoMomentProvider(isDark: Boolean = false) : CommonMomentProvider(isDark) {

    /**
     * Read once when the provider is built; handleMediaSize passes it with mMaxScreenWidth to
     * MathUtils.limitInt to get each showWidth.
     */
    private val screenWidth = AppConfig.screenWidth

    /**
     * Computed on first use, without locking, as 375 dp in pixels.
     */
    private val mMaxScreenWidth by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy SizeHelper.dpToPx(375)
    }

    private val mMaxScreenHeight by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy SizeHelper.dpToPx(812)
    }

    /**
     * 设置视频播放
     */
    private fun convertPlayer(helper: BaseViewHolder, momentInfo: MomentInfo, adapter: CommonMixMomentAdapter) {
        val mPlayer = helper.getView<CustomJzvdStd>(R.id.player)
        // Applies the mute state that the onViewHolderCreated callback stored on the adapter, so a
        // recycled holder follows the latest choice.
        mPlayer.setVolumeStatus(adapter.videoMute)
        mPlayer.setStatementContent(momentInfo.tagName)
        // Entries of other types are skipped, and a video and a picture in the same moment both
        // act on the one player.
        for (mediaInfo in momentInfo.mediaData) {
            when (mediaInfo.type) {
                MediaInfoType.Video.type -> {
                    val params = mPlayer.layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        // showHeight was set by handleMediaSize just before this runs.
                        height = mediaInfo.showHeight
                    }
                    mPlayer.layoutParams = params
                    mPlayer.setJzVideoPlayStopCallback(object : CountdownListener {
                        override fun onTick(millisUntilFinished: Long) {
                            // Ticks below 3000 ms return early, so only values of 3000 or more are
                            // reported with the exposure origin and URL.
                            if (millisUntilFinished < 3 * 1000) {
                                return
                            }
                            EventReporter.reportUrlVisit(exposureOrigin, mediaInfo.url, millisUntilFinished)
                        }
                    })
                    mPlayer.setUp(NetData(mediaInfo.url), 0)
                }
                MediaInfoType.Pic.type -> {
                    // Both image views get the same width and height pair, passed through
                    // MathUtils.limitInt with 360 and 720.
                    val mWidth = MathUtils.limitInt(mediaInfo.showWidth, 360)
                    val mHeight = MathUtils.limitInt(mediaInfo.showHeight, 720)
                    mPlayer.ivVideoBg.loadImageSafe(
                        mediaInfo.url,
                        width = mWidth,
                        height = mHeight,
                        blurRadius = 40
                    )
                    mPlayer.posterImageView.loadImageSafe(pic = mediaInfo.url, width = mWidth, height = mHeight)
                    // The background is made visible only here, so it shows only when the moment
                    // has a picture entry.
                    mPlayer.ivVideoBg.visibility = View.VISIBLE
                }
            }

        }
    }

    override val itemViewType: Int get() {
        return MixMomentType.Video.type
    }

    override fun getContentLayoutID(): Int {
        return R.layout.provider_video_moment_lst
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        when (viewType) {
            MixMomentType.Video.type -> {
                val mPlayer = viewHolder.getView<CustomJzvdStd>(R.id.player)
                // If no adapter is attached yet, no volume callback is set on this holder's
                // player.
                attachedAdapter?.let { mAdapter ->
                    mPlayer.setVolumeStatusChangeCallBack {
                        mAdapter.videoMute = it
                    }
                }
            }
        }
    }

    private fun getMediaHeight(mediaInfo: MediaInfo): Int {
        // A missing dimension makes the height equal to showWidth, so showWidth must already be
        // set, as handleMediaSize does.
        if (mediaInfo.width == 0 || mediaInfo.height == 0) {
            return mediaInfo.showWidth
        }
        val wideRatio = BigDecimal(mediaInfo.width)
        val highRatio = BigDecimal(mediaInfo.height)
        // Width over height to two decimals: for example, 1920×1080 gives 1.78 and 1080×1920 gives
        // 0.56.
        val currImageRatio = wideRatio.divide(highRatio, 2, RoundingMode.HALF_DOWN).toFloat()
        val maxImageRatio = MathUtils.limitFloat(currImageRatio, 1.8f)
        val minImageRatio = 0.75f
        // The ratio passes through MathUtils.limitFloat with 1.8 and MathUtils.ratioFactor with
        // 0.75; showWidth is then divided by it and truncated to Int.
        val limitRatio = MathUtils.ratioFactor(maxImageRatio, minImageRatio)
        return (mediaInfo.showWidth / limitRatio).toInt()
    }

    private fun getMediaHeightRatio(mediaInfo: MediaInfo): Float {
        if (mediaInfo.width == 0 || mediaInfo.height == 0) {
            // An unknown size yields 1f, the same as a square.
            return 1f
        }
        val wideRatio = BigDecimal(mediaInfo.width)
        val highRatio = BigDecimal(mediaInfo.height)
        return wideRatio.divide(highRatio, 2, RoundingMode.HALF_DOWN).toFloat()
    }

    private fun handleMediaSize(mediaData: List<MediaInfo>) {
        for (mediaInfo in mediaData) {
            // 处理图片尺寸
            mediaInfo.showWidth = MathUtils.limitInt(screenWidth, mMaxScreenWidth)
            mediaInfo.showHeight = MathUtils.limitInt(getMediaHeight(mediaInfo), mMaxScreenHeight)
            mediaInfo.heightRatio = getMediaHeightRatio(mediaInfo)
        }
    }

    override fun convertMoment(helper: BaseViewHolder, momentInfo: MomentInfo, adapter: CommonMixMomentAdapter) {
        // Must run before convertPlayer, which reads showWidth and showHeight; sizes are
        // recomputed on every bind.
        handleMediaSize(momentInfo.getMediaData())
        convertPlayer(helper, momentInfo, adapter)
    }
}
