/*
 * Builds the connect-effect views shown between neighbouring voice members and places them in a
 * ConstraintLayout Flow. updateConnectEffects derives one slot per adjacent member pair and checks
 * it against the cached connectEffects list. Only when the list differs does it set the Flow
 * spacing and then rebuild the views, in that order. The cache keeps null entries as empty slots,
 * so positions stay aligned with the members.
 */
package app.room.voice

import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.binding5.FlowLayoutBinding2
import app.helper.SizeHelper
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.dao.resp.RoomMemberVoiceConnectEffectInfo
import com.solvotec.room.weight.RoomMemberConnectEffectView

internal class RoomMemberConnectEffectManage(private val voiceBinding: FlowLayoutBinding2) {

    /**
     * Last list passed to showConnectEffects, nulls included; isEffectListChanged compares against
     * it.
     */
    private val connectEffects: MutableList<RoomMemberVoiceConnectEffectInfo?> = mutableListOf()

    fun clearEffects() {
        connectEffects.clear()
        removeConnectEffectViews()
    }

    /**
     * Returns (width, height). A list of 0 or 1 gives 66x150 dp, exactly 2 gives 52x118 dp, and 3
     * or more gives 46x103 dp.
     */
    private fun getConnectEffectSize(effectListSize: Int): Pair<Int, Int> {
        return if (effectListSize < 2) {
            Pair(SizeHelper.dpToPx(66), SizeHelper.dpToPx(150))
        } else if (effectListSize < 3) {
            Pair(SizeHelper.dpToPx(52), SizeHelper.dpToPx(118))
        } else {
            Pair(SizeHelper.dpToPx(46), SizeHelper.dpToPx(103))
        }
    }

    private fun showConnectEffects(connectEffectList: List<RoomMemberVoiceConnectEffectInfo?>) {
        // Clearing first stops views from piling up across updates. The cache is filled before the
        // early returns, so an all-null list is still remembered for change detection.
        clearEffects()
        connectEffects.addAll(connectEffectList)
        if (connectEffectList.isEmpty()) {
            return
        }
        // Nothing is laid out when every slot is empty
        if (!connectEffectList.any { it != null }) {
            return
        }
        val (width, height) = getConnectEffectSize(connectEffectList.size)
        connectEffectList.forEach {
            // A null slot gets a bare placeholder View of the same size, so the real effects keep
            // their positions in the Flow.
            val view = if (it == null) {
                View(voiceBinding.root.context).apply {
                    id = View.generateViewId()
                    layoutParams = ConstraintLayout.LayoutParams(width, height)
                }
            } else {
                RoomMemberConnectEffectView(voiceBinding.root.context).apply {
                    id = View.generateViewId()
                    layoutParams = ConstraintLayout.LayoutParams(width, height)
                    bind(it, width)
                }
            }
            // The view must be a child of the container and also referenced by the Flow, because
            // the Flow positions only views in its parent layout.
            voiceBinding.leftContainer.addView(view)
            voiceBinding.leftFlow.addView(view)
        }
    }

    /**
     * Any difference in size counts as a change. After that, each slot is compared only by type
     * value, identity, ringId and relationshipTypeId, so edits to other fields do not cause a
     * rebuild. Two null slots count as equal.
     */
    private fun isEffectListChanged(connectEffectList: List<RoomMemberVoiceConnectEffectInfo?>): Boolean {
        if (connectEffects.size != connectEffectList.size) {
            return true
        }
        connectEffects.forEachIndexed { index, oldEffect ->
            val newEffect = connectEffectList.getOrNull(index)
            if (newEffect == null && oldEffect == null) {
                return@forEachIndexed
            }
            if (newEffect?.getTypeValue() != oldEffect?.getTypeValue()
                || newEffect?.effectDetailValue?.identity != oldEffect?.effectDetailValue?.identity
                || newEffect?.effectDetailValue?.ringId != oldEffect?.effectDetailValue?.ringId
                || newEffect?.effectDetailValue?.relationshipTypeId != oldEffect?.effectDetailValue?.relationshipTypeId
            ) {
                return true
            }
        }
        return false
    }

    fun updateConnectEffects(
        voiceInteractList: List<RoomMember>,
        supportShowApply: Boolean,
        openGiftScore: Boolean,
    ) {
        // One member has no neighbour pair, so all effects are cleared. An empty list continues on
        // and produces an empty slot list.
        if (voiceInteractList.size == 1) {
            clearEffects()
            return
        }
        val connectEffectList = mutableListOf<RoomMemberVoiceConnectEffectInfo?>()
        // i runs from 1 to size-1, plus one extra index when supportShowApply is true. At that
        // extra index current is out of range and the slot stays null. Example: 3 members with
        // supportShowApply gives i = 1, 2, 3, which is 3 slots with the last one empty.
        for (i in 1 until voiceInteractList.size + if (supportShowApply) 1 else 0) {
            val prev = voiceInteractList.getOrNull(i - 1)
            val current = voiceInteractList.getOrNull(i)
            var effect: RoomMemberVoiceConnectEffectInfo? = null
            if (prev != null && current != null) {
                // The effect is the one on current whose identity matches prev. If several match,
                // the last one wins, and buildLocalId is called on every match.
                current.connectEffects?.forEach {
                    if (it.effectDetailValue?.identity == prev.identityValue) {
                        it.buildLocalId(current.identityValue)
                        effect = it
                    }
                }
            }
            // Indexes that are multiples of 4 add no slot. Example: 6 members gives i = 1..5, and
            // i = 4 is skipped, which leaves 4 slots.
            if (i % 4 > 0) {
                connectEffectList.add(effect)
            }
        }
        // Nothing is relaid or rebuilt when the slots compare equal.
        if (!isEffectListChanged(connectEffectList)) {
            return
        }
        layoutConnectEffects(connectEffectList.size, openGiftScore)
        showConnectEffects(connectEffectList)
    }

    private fun removeConnectEffectViews() {
        // Children are collected first and removed afterwards, so the container's child list is
        // not changed while it is being walked. Each view leaves the Flow before it leaves the
        // container.
        val effectViews: MutableList<View> = ArrayList()
        voiceBinding.leftContainer.children.forEach { child ->
            if (child !is Flow) {
                voiceBinding.leftFlow.removeView(child)
                effectViews.add(child)
            }
        }
        effectViews.forEach { child ->
            voiceBinding.leftContainer.removeView(child)
        }
        effectViews.clear()
    }

    private fun layoutConnectEffects(effectsSize: Int, openGiftScore: Boolean) {
        // Example: 5 effects give a 40 dp horizontal gap and at most 3 per row (rows of 3 and 2).
        // 2 effects give a 63 dp gap and wrap at 2.
        val itemSpacing = if (effectsSize in 0..2) SizeHelper.dpToPx(63) else SizeHelper.dpToPx(40)
        voiceBinding.leftFlow.setHorizontalGap(itemSpacing)
        voiceBinding.leftFlow.setMaxElementsWrap(effectsSize.coerceAtMost(3))
        // The 15 dp vertical gap applies only when openGiftScore is true; otherwise the rows
        // touch.
        voiceBinding.leftFlow.setVerticalGap(if (openGiftScore) SizeHelper.dpToPx(15) else 0)
    }
}
