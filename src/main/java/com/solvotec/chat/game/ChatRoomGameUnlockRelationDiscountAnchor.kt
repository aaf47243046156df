/*
 * Builds one anchor badge from a State passed at construction. The anchor number is drawn as
 * stroked text, and a non-zero number also gets a lock icon, an optional tag, a background and a
 * prop image. All setup runs once in init, so showing different data means building a new view. An
 * anchorNum of 0 marks an empty slot: decorations are hidden and taps are ignored.
 */
package com.solvotec.chat.game

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StrokeTextBinding
import com.solvotec.chat.R
import app.image.loadUrl
import app.image.setDebouncedClick
import app.helper.FontHelper
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.log.ToastHelper
import app.log.getColor
import kotlin.LazyThreadSafetyMode

class ChatRoomGameUnlockRelationDiscountAnchor(
    context: Context, state: State
) : ConstraintLayout(context) {
    // Desaturates the prop image while the anchor is still locked
    private val grayMatrix by lazy(LazyThreadSafetyMode.NONE) {
        ColorMatrix().apply { setSaturation(0f) }
    }

    /**
     * Inflates into this layout itself; the first access happens in init on the constructing
     * thread, so the unsynchronized lazy is enough.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        StrokeTextBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The number text and the prop image stay visible.
     */
    fun hideDecorations() {
        binding.ivLock.visibility = View.GONE
        binding.ivAnchorPropBg.visibility = View.GONE
        binding.ivTagBg.visibility = View.GONE
        binding.stvTagContent.visibility = View.GONE
    }

    init {
        binding.strokeTextOne.typeface = FontHelper.barlowBlack
        binding.strokeTextOne.setBackgroundResource(state.anchorTextBg)
        binding.strokeTextOne.setTextColor(getColor(state.anchorTextColor))
        binding.strokeTextOne.text = state.anchorNum.toString()
        // Locked badges get a thicker stroke: 3dp instead of 2dp.
        binding.strokeTextOne.setStrokeWidth(SizeHelper.dpToPx(if (state.isUnlocked) 2 else 3).toFloat())

        if (state.anchorNum != 0) {
            setOthersAnchor(state)
        } else {
            hideDecorations()
        }

        // Empty slots ignore taps, locked anchors only show a toast, and unlocked ones open the
        // homepage for state.userId.
        setDebouncedClick {
            if (state.anchorNum == 0) return@setDebouncedClick
            if (!state.isUnlocked) {
                ToastHelper.showShortRes(R.string.game_record_card_group_rank_locked)
            } else {
                RouterHelper.openOtherHomepage(context, state.userId)
            }
        }
    }

    private fun setOthersAnchor(state: State) {
        binding.ivLock.visibility = if (state.isUnlocked) View.GONE else View.VISIBLE

        // An empty tagContent hides both the tag background and its text.
        if (state.tagContent.isNotEmpty()) {
            binding.ivTagBg.setImageResource(state.tagBg)
            binding.stvTagContent.text = state.tagContent
            binding.stvTagContent.typeface = FontHelper.barlowBlack
        } else {
            binding.ivTagBg.visibility = View.GONE
            binding.stvTagContent.visibility = View.GONE
        }
        binding.ivAnchorPropBg.setImageResource(state.anchorPropBg)
        binding.ivAnchorProp.loadUrl(state.propPic, SizeHelper.dpToPx(27), SizeHelper.dpToPx(27))
        // The gray filter is never cleared, which holds only because the state cannot change after
        // construction.
        if (!state.isUnlocked) {
            binding.ivAnchorProp.colorFilter = ColorMatrixColorFilter(grayMatrix)
        }
    }

    companion object {
        /**
         * With every default, anchorNum is 0, so a bare State() renders as an empty slot.
         */
        data class State(
            val anchorNum: Int = 0,
            val isUnlocked: Boolean = true,
            val propPic: String = "",
            val tagContent: String = "",
            val isLast: Boolean = false,
            val relationType: Int = -1,
            val userId: String = "",
            @DrawableRes val anchorTextBg: Int = R.drawable.bg_frame_00bd81_167462,
            @DrawableRes val tagBg: Int = R.drawable.bg_frame_e6ca6f_693f1e,
            @ColorRes val anchorTextColor: Int = R.color.white_00200b,
            @DrawableRes val anchorPropBg: Int = R.drawable.bg_shape_ffffff_white_opacity50
        )
    }
}
