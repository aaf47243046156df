/*
 * Works out how a video frame is placed on a canvas for each ImageView.ScaleType. The result is
 * stored in the public fields as offsets in canvas units and as scale factors. layoutVideo first
 * resets the fields and then fills them, so callers read translateX/Y and scaleX/Y after the call.
 * scale is the single uniform factor, and scaledByWidth tells whether that factor came from the
 * width ratio.
 */
package svga.util

import android.widget.ImageView

class ScaleLayout {
    var translateX = 0f
    var translateY = 0f
    var scaledByWidth = false
    var scaleX = 1f
    var scaleY = 1f
    var scale = 1f
    fun layoutVideo(canvasWidth: Float, canvasHeight: Float, videoWidth: Float, videoHeight: Float, scaleType: ImageView.ScaleType) {
        // A zero size returns before reset, so the fields keep the previous layout; it also keeps
        // the divisions below from dividing by zero.
        if (canvasWidth == 0f || canvasHeight == 0f || videoWidth == 0f || videoHeight == 0f) {
            return
        }
        reset()
        val widthDiff = canvasWidth - videoWidth
        val heightDiff = canvasHeight - videoHeight
        // The two aspect ratios decide the limiting side: when the video is relatively wider, the
        // width ratio fits it and the height ratio fills the canvas.
        val videoWidthHeightRev: Float = videoWidth / videoHeight
        val widthHeightRev: Float = canvasWidth / canvasHeight
        val heightScale = canvasHeight / videoHeight
        val widthScale = canvasWidth / videoWidth
        when (scaleType) {
            // There is no scaling, and offsets turn negative for a larger video: a 1200-wide video
            // on a 1000-wide canvas gives translateX -100.
            ImageView.ScaleType.CENTER -> {
                //原视频居中显示, 不进行拉伸或缩放
                translateX = widthDiff / 2
                translateY = heightDiff / 2
            }
            // Fill takes the larger ratio: canvas 1000x1000 with video 2000x1000 gives ratios 2 >
            // 1, so scale = 1 and translateX = (1000 - 2000) / 2 = -500, cropping 500 on each
            // side.
            ImageView.ScaleType.CENTER_CROP -> {
                //按比例缩放原视频以填满 View，超出的部分居中裁剪
                if (videoWidthHeightRev > widthHeightRev) {
                    //宽
                    scale = heightScale
                    scaledByWidth = false
                    scaleX = heightScale
                    scaleY = heightScale
                    translateX = (canvasWidth - videoWidth * scale) / 2
                } else {
                    //高
                    scale = widthScale
                    scaledByWidth = true
                    scaleX = widthScale
                    scaleY = widthScale
                    translateY = (canvasHeight - videoHeight * scale) / 2
                }
            }
            // The video stays unscaled only when it is strictly smaller on both sides, as 500x250
            // in 1000x1000 gives offsets 250 and 375; a side that matches exactly goes to the fit
            // branch.
            ImageView.ScaleType.CENTER_INSIDE -> {
                //保持原视频大小，显示在 ImageView 的中心。当原视频的尺寸超过 View 的大小，是按比例压缩至 View 的大小显示
                if (videoWidth < canvasWidth && videoHeight < canvasHeight) {
                    translateX = widthDiff / 2
                    translateY = heightDiff / 2
                } else {
                    if (videoWidthHeightRev > widthHeightRev) {
                        //宽
                        scale = widthScale
                        scaledByWidth = true
                        scaleX = widthScale
                        scaleY = widthScale
                        translateY = (canvasHeight - videoHeight * scale) / 2
                    } else {
                        //高
                        scale = heightScale
                        scaledByWidth = false
                        scaleX = heightScale
                        scaleY = heightScale
                        translateX = (canvasWidth - videoWidth * scale) / 2
                    }
                }
            }
            // Fit takes the smaller ratio so the whole frame shows: the 2000x1000 video in
            // 1000x1000 gets scale 0.5 and translateY = (1000 - 500) / 2 = 250.
            ImageView.ScaleType.FIT_CENTER -> {
                //保持原视频的大小比例，显示在 ImageView 中心
                if (videoWidthHeightRev > widthHeightRev) {
                    //宽
                    scale = widthScale
                    scaledByWidth = true
                    scaleX = widthScale
                    scaleY = widthScale
                    translateY = (canvasHeight - videoHeight * scale) / 2
                } else {
                    //高
                    scale = heightScale
                    scaledByWidth = false
                    scaleX = heightScale
                    scaleY = heightScale
                    translateX = (canvasWidth - videoWidth * scale) / 2
                }
            }
            // This uses the same scale as FIT_CENTER, but the offsets stay 0 from reset, so the
            // frame sits at the top left.
            ImageView.ScaleType.FIT_START -> {
                //保持原视频的大小比例，显示在 ImageView 的上方
                if (videoWidthHeightRev > widthHeightRev) {
                    //宽
                    scale = widthScale
                    scaledByWidth = true
                    scaleX = widthScale
                    scaleY = widthScale
                } else {
                    //高
                    scale = heightScale
                    scaledByWidth = false
                    scaleX = heightScale
                    scaleY = heightScale
                }
            }
            // All the leftover space goes before the frame, so in the same example translateY =
            // 1000 - 500 = 500.
            ImageView.ScaleType.FIT_END -> {
                //保持原视频的大小比例，显示在 ImageView 的下方
                if (videoWidthHeightRev > widthHeightRev) {
                    //宽
                    scale = widthScale
                    scaledByWidth = true
                    scaleX = widthScale
                    scaleY = widthScale
                    translateY = canvasHeight - videoHeight * scale
                } else {
                    //高
                    scale = heightScale
                    scaledByWidth = false
                    scaleX = heightScale
                    scaleY = heightScale
                    translateX = canvasWidth - videoWidth * scale
                }
            }
            // The axes scale independently and scale keeps the larger factor: with widthScale 0.5
            // and heightScale 1, scale is 1 and scaledByWidth is false.
            ImageView.ScaleType.FIT_XY -> {
                //图片不按原比例拉伸，填满整个 ImageView
                scale = widthScale.coerceAtLeast(heightScale)
                //scale可能是scaleX或者scaleY
                scaledByWidth = widthScale > heightScale
                scaleX = widthScale
                scaleY = heightScale
            }
            else -> {
                //其他类型按宽度等比缩放
                scale = widthScale
                // Any other type scales evenly by width alone and keeps zero offsets.
                scaledByWidth = true
                scaleX = widthScale
                scaleY = widthScale
            }
        }
    }

    /**
     * Restores the identity layout, with no offset and unit scale; this lets each branch set only
     * the fields it changes.
     */
    fun reset() {
        translateX = 0f
        translateY = 0f
        scaleX = 1f
        scaleY = 1f
        scale = 1f
        scaledByWidth = false
    }

}
