/*
 * Plays an animated SVGA noble medal for a level. When medal dimensions were given through the
 * svgaMedalWidth and svgaMedalHeight attributes, the view is resized once per level change.
 * showNobleLevel records the level, picks an asset file name and loads it through SvgaUtils, and
 * the callback hands the parsed entity to setVideoItem. onAttachedToWindow replays the recorded
 * level, so a reattached view shows its medal again.
 */
package com.solvotec.commonbase.weight.noble

import android.content.Context
import android.util.AttributeSet
import com.solvotec.palpal.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import app.log.SvgaUtils

class NobleMedalSvgaView : SVGAImageView {
    /**
     * Base size in pixels, set from XML only. With the one-argument constructor both stay 0 and no
     * resizing happens.
     */
    private var medalWidth = 0f
    private var medalHeight = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NobleMedalSvgaView)
        medalWidth = a.getDimension(R.styleable.NobleMedalSvgaView_svgaMedalWidth, 0f)
        medalHeight = a.getDimension(R.styleable.NobleMedalSvgaView_svgaMedalHeight, 0f)
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NobleMedalSvgaView)
        medalWidth = a.getDimension(R.styleable.NobleMedalSvgaView_svgaMedalWidth, 0f)
        medalHeight = a.getDimension(R.styleable.NobleMedalSvgaView_svgaMedalHeight, 0f)
        a.recycle()
    }

    /**
     * Null until the first showNobleLevel call; onAttachedToWindow does nothing while it is null.
     */
    private var currentLevel: Int? = null

    fun showNobleLevel(nobleLevel: Int) {
        // Resize only when the level changes
        if (currentLevel == null || nobleLevel != currentLevel) {
            if (medalHeight != 0f && medalWidth != 0f) {
                val layoutParams = layoutParams
                // Levels 8 and up widen by 1.68, levels 6 and 7 by 1.4, and the rest keep the base
                // width. For example, a 50 px base at level 8 gives 84 px. Height stays at the
                // base.
                val scale = when {
                    nobleLevel > 7 -> 1.68f
                    nobleLevel > 5 -> 1.4f
                    else -> 1f
                }
                layoutParams.apply {
                    width = (medalWidth * scale).toInt()
                    height = (medalHeight * 1f).toInt()
                }
                setLayoutParams(layoutParams)
            }
        }
        currentLevel = nobleLevel
        // Unlike the resize, the file is loaded on every call, even when the level is unchanged.
        val fileName = when {
            nobleLevel == 1 -> "svga_noble_medal_knight.svga"
            nobleLevel == 2 -> "svga_noble_medal_baron.svga"
            nobleLevel == 3 -> "svga_noble_medal_viscount.svga"
            nobleLevel == 4 -> "svga_noble_medal_count.svga"
            nobleLevel == 5 -> "svga_noble_medal_marquis.svga"
            nobleLevel == 6 -> "svga_noble_medal_duke.svga"
            nobleLevel == 7 -> "svga_noble_medal_emperor.svga"
            nobleLevel == 8 -> "svga_noble_medal_monarch.svga"
            nobleLevel >= 9 -> "svga_noble_medal_god_king.svga"
            else -> "svga_noble_medal_not_noble.svga"
        }
        SvgaUtils.instance.loadFromPath(fileName, object : SvgaUtils.ParseCallback {
            override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
                setVideoItem(videoItem)
                x()
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        currentLevel?.let { level ->
            if (clearsAfterDetached) {
                showNobleLevel(level)
            } else {
                x()
            }
        }
    }

}
