/*
 * Shows a placeholder image until relation data first arrives, then swaps in a heart-shaped wave
 * view whose fill tracks the current value over the upgrade value. Each constructor adds the
 * placeholder, and both children are built lazily without locking, so they are meant to be touched
 * from one thread. After the first swap, later setRelationData calls only update the fill level
 * and restart the wave.
 */
package com.solvotec.chat.relation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.log.LogHelper
import app.log.getColor
import app.model.RelationShipRankingInfo
import com.solvotec.chat.R
import com.solvotec.chat.weight.YPWaveView
import app.helper.SizeHelper
import kotlin.LazyThreadSafetyMode

class ChatRelationView : FrameLayout {
    /**
     * The lazy delegates declared below are set up before any constructor body runs, so reading
     * mPlaceView here is valid.
     */
    constructor(context: Context) : super(context) {
        mPlaceView.setImageResource(R.mipmap.img_chat_friend_place)
        mPlaceView.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        addView(mPlaceView)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        mPlaceView.setImageResource(R.mipmap.img_chat_friend_place)
        mPlaceView.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        addView(mPlaceView)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        mPlaceView.setImageResource(R.mipmap.img_chat_friend_place)
        mPlaceView.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        addView(mPlaceView)
    }

    fun setRelationData(relationData: RelationShipRankingInfo) {
        // If either alias is null nothing changes, so the placeholder stays when this happens
        // before any valid data has arrived.
        val currentValue = relationData.currentRankingValueAlias ?: return
        val targetValue = relationData.upgradeValueAlias ?: return
        // The wave view has no parent only before the first call that passes the null checks, so
        // the swap and its 300 ms animated transition happen once.
        if (mWaveView.parent == null) {
            val autoTransition =
                AutoTransition().apply {
                    duration = 300
                }
            TransitionManager.beginDelayedTransition(this, autoTransition)
            removeView(mPlaceView)
            addView(mWaveView)
        }
        // For example, 30 of 120 gives 0.25 and a progress of 250, while 150 of 120 is clamped to
        // 1 and gives 1000; any exception while computing the ratio falls back to 0.
        val progress =
            try {
                (currentValue.toFloat() / targetValue).coerceIn(
                    0f,
                    1f,
                )
            } catch (e: Exception) {
                LogHelper.e("CatchUtils", "error failure error = " + e.message)
                null
            } ?: 0f
        mWaveView.progress = (progress * 1000).toInt()
        mWaveView.startWave()
    }

    /**
     * Built on first use with fixed colours, a 1 dp border and hidden text, and sized to fill the
     * parent like the placeholder it replaces.
     */
    private val mWaveView: YPWaveView by lazy(LazyThreadSafetyMode.NONE) {
        YPWaveView(context).apply {
            this.shape = YPWaveView.Shape.HEART
            this.waveStrong = 100
            this.waveOffset = 100
            this.progress = 0
            setBackgroundColor(getColor(context, R.color.black_95))
            this.behindWaveColor = getColor(R.color.color_EEEEEE)
            this.borderColor = getColor(R.color.color_EEEEEE)
            this.borderWidth = SizeHelper.dpToPx(1)
            this.frontWaveColor = getColor(R.color.color_npc_rank)
            this.hideText = true
            this.waveViewBackgroundColor = getColor(context, R.color.black_95)
            layoutParams =
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
        }
    }

    private val mPlaceView: AppCompatImageView by lazy(LazyThreadSafetyMode.NONE) {
        AppCompatImageView(context)
    }
}
