/*
 * Shows a member's voice-connect effect inside a ConstraintLayout. For one effect type it shows a
 * ring background image with a LoveManorRingView on top, and for the other it shows a single
 * relationship image. Each child view is built and added to the layout the first time its lazy
 * property is read, so only the views of branches that have run become children. bind picks the
 * branch, sizes the chosen views as a width×width square, and stores the info in lastEffectInfo so
 * the next bind can skip reloading an unchanged image. clear removes all children.
 */
package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.loadImageSafe
import app.log.LogHelper
import com.solvotec.commonbase.dao.resp.RoomMemberVoiceConnectEffectInfo
import com.solvotec.commonbase.weight.LoveManorRingView
import com.solvotec.room.R

class RoomMemberConnectEffectView: ConstraintLayout {

    /**
     * Info from the last bind that finished. The next bind compares its ringBg and
     * relationshipTypeId with it, so setting it to null makes the next bind reload the image.
     */
    var lastEffectInfo: RoomMemberVoiceConnectEffectInfo? = null

    /**
     * Built and added on first read. LazyThreadSafetyMode.NONE does no locking, so it must only be
     * read from one thread.
     */
    private val ivRingBg: AppCompatImageView by lazy(LazyThreadSafetyMode.NONE) {
        createIvRingBg(this)
    }

    /**
     * Built and added on first read, and only from the ring branch of bind, as with ivRingBg.
     */
    private val loveManorRingView: LoveManorRingView by lazy(LazyThreadSafetyMode.NONE) {
        createLoveManorRingView(this)
    }

    /**
     * Built and added on first read, and only from the relationship branch of bind.
     */
    private val ivRelationship: AppCompatImageView by lazy(LazyThreadSafetyMode.NONE) {
        createIvRelationship(this)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr)

    fun clear() {
        // An empty layout returns here, so it logs nothing.
        if (childCount <= 0) return
        LogHelper.logInfo(TAG, "clear")
        removeAllViews()
    }

    /**
     * The width argument is used as both width and height of each child. Effect info of any other
     * type leaves the views as they are but still becomes lastEffectInfo.
     */
    fun bind(effectInfo: RoomMemberVoiceConnectEffectInfo, width: Int) {
        val detail = effectInfo.effectDetail
        if (effectInfo.isTypeTwo()) {
            val ringId = detail.ringId ?: return
            val ringRes = detail.ringRes ?: return
            val ringBg = detail.ringBg
            val ivRingBgLp = ConstraintLayout.LayoutParams(width, width)
            ivRingBgLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            // Only the top is anchored, so the square sits at the top and is centred horizontally
            // by the start and end constraints.
            ivRingBgLp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            ivRingBgLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            ivRingBgLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            ivRingBg.layoutParams = ivRingBgLp

            val loveManorRingViewLp = ConstraintLayout.LayoutParams(width, width)
            loveManorRingViewLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            loveManorRingViewLp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            loveManorRingViewLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            loveManorRingViewLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            loveManorRingView.layoutParams = loveManorRingViewLp

            // Reloads only when the background changed. On a first bind, last is null, so any
            // non-null ringBg loads. A null ringBg with no previous info loads nothing.
            if (lastEffectInfo?.effectDetail?.ringBg != ringBg) {
                ivRingBg.loadImageSafe(pic = ringBg)
            }

            // Runs on every ring bind, even when the ring values are unchanged.
            loveManorRingView.showRing(ringId,ringRes)
        } else if (effectInfo.isTypeOne()) {
            val ivRelationshipLp = ConstraintLayout.LayoutParams(width, width)
            ivRelationshipLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            ivRelationshipLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            ivRelationshipLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            ivRelationshipLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            // Top and bottom are both anchored here, so the bias applies. With a parent 200 px
            // high and width 100, the 100 px of free space puts the top 30 px down.
            ivRelationshipLp.verticalBias = 0.3f
            ivRelationship.layoutParams = ivRelationshipLp

            val lastEffectInfo = lastEffectInfo
            if (lastEffectInfo?.effectDetail?.relationshipTypeId != detail.relationshipTypeId) {
                // Ids 1 to 4 map to a drawable, using the expensive variant when isAdvancedEffect
                // is true. For example, id 3 with the advanced flag gives
                // ic_room_member_relationship_expensive_3. Any other id gives null.
                @DrawableRes val effectRes: Int? = when (detail.relationshipTypeId) {
                    1 -> if (effectInfo.isAdvancedEffect()) R.drawable.ic_room_member_relationship_expensive_1 else R.drawable.ic_room_member_relationship_1
                    2 -> if (effectInfo.isAdvancedEffect()) R.drawable.ic_room_member_relationship_expensive_2 else R.drawable.ic_room_member_relationship_2
                    3 -> if (effectInfo.isAdvancedEffect()) R.drawable.ic_room_member_relationship_expensive_3 else R.drawable.ic_room_member_relationship_3
                    4 -> if (effectInfo.isAdvancedEffect()) R.drawable.ic_room_member_relationship_expensive_4 else R.drawable.ic_room_member_relationship_4
                    else -> null
                }
                ivRelationship.loadImageSafe(pic = effectRes, dontAnimate = true)
            }
        }
        // Reached after either branch, and also when the info matches neither type.
        this.lastEffectInfo = effectInfo
    }



    companion object {
        private const val TAG = "RoomMemberConnectEffectView"

        /**
         * Gives the new view a generated id, then adds it to the parent unless the parent already
         * lists it as a child.
         */
        private fun createIvRelationship(parent: RoomMemberConnectEffectView): AppCompatImageView {
            val id = View.generateViewId()
            val child: AppCompatImageView = AppCompatImageView(parent.context)
            child.id = id
           if(parent.indexOfChild(child) != -1){
               return child
           }
            parent.addView(child)
            return child
        }

        private fun createIvRingBg(parent: RoomMemberConnectEffectView): AppCompatImageView {
            val id = View.generateViewId()
            val child: AppCompatImageView = AppCompatImageView(parent.context)
            child.id = id
            if(parent.indexOfChild(child) != -1){
                return child
            }
            parent.addView(child)
            return child
        }

        private fun createLoveManorRingView(parent: RoomMemberConnectEffectView): LoveManorRingView {
            val id = View.generateViewId()
            val child: LoveManorRingView = LoveManorRingView(parent.context)
            child.id = id
            if(parent.indexOfChild(child) != -1){
                return child
            }
            parent.addView(child)
            return child
        }

    }

}
