/*
 * Renders one pair of seats side by side and, when both seats are occupied, a relationship icon or
 * ring between them. The pair index gives two zero-based seat indices (pair 1 gives 2 and 3).
 * updateSeats matches those indices against each member's one-based interactIndexValue, binds the
 * members to the two child seats, and passes the matching connect effect to updateEffect.
 * updateEffect keeps the last effect it drew, so it redraws only when the type, relationship type
 * id or ring id changes.
 */
package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.dao.resp.RoomMemberVoiceConnectEffectInfo
import app.binding5.LoveManorSeatBinding
import image.loadImage
import app.util2.ClickHelper

class RoomLovePairSeatViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LoveManorSeatBinding
    /**
     * Defaults to pair 1, so the seats are 2 and 3 until setPairIndex is called.
     */
    private var pairIndex = 1
    /**
     * Last effect drawn by updateEffect; null means none has been drawn yet or the effect was
     * cleared.
     */
    private var currentEffectInfo: RoomMemberVoiceConnectEffectInfo? = null

    init {
        inflateBinding()
    }

    fun inflateBinding() {
        binding = LoveManorSeatBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Pushes the derived indices into both child seats; pair 0 gives seats 0 and 1.
     */
    fun setPairIndex(pairIndex: Int) {
        this.pairIndex = pairIndex
        binding.seat1.setSeatIndex(leftIndex)
        binding.seat2.setSeatIndex(rightIndex)
    }

    private val leftIndex get() = pairIndex * 2
    private val rightIndex get() = pairIndex * 2 + 1

    /**
     * 更新座位成员
     */
    fun updateSeats(
        memberList: MutableList<RoomMember>?, applyingIndex: Int?, selfInfo: RoomMember?
    ) {
        val leftMember = findMemberAtSeat(memberList, leftIndex)
        val rightMember = findMemberAtSeat(memberList, rightIndex)

        var effectInfo: RoomMemberVoiceConnectEffectInfo? = null
        binding.seat1.bindMember(leftMember, applyingIndex, selfInfo)
        binding.seat2.bindMember(rightMember, applyingIndex, selfInfo)
        // An effect is only shown between two occupied seats. It is searched on the right member's
        // connectEffects, matching effectDetail.identity against the left member's identityValue.
        // If several match, forEach leaves the last one.
        if (leftMember != null && rightMember != null) {
            rightMember.connectEffects?.forEach { item ->
                if (item.effectDetail.identity == leftMember.identityValue) {
                    effectInfo = item
                }
            }
        }
        // When either seat is empty, effectInfo stays null, which hides any effect currently
        // shown.
        updateEffect(effectInfo)
    }

    fun findMemberAtSeat(
        memberList: MutableList<RoomMember>?, index: Int
    ): RoomMember? {
        if (memberList.isNullOrEmpty()) {
            return null
        }
        // A null or empty list yields null, leaving the seat empty; seat index 2 matches
        // interactIndexValue 3.
        return memberList.find { it.interactIndexValue == index + 1 }
    }

    /**
     * 清空座位
     */
    fun clearSeats() {
        binding.seat1.updatePosEmoticons()
        binding.seat2.updatePosEmoticons()
    }

    /**
     * 恋人状态 增加语音状态
     * maxVoiceAbleIndex 表示当前最大可说话的位置索引
     * maxVoiceAbleIndex > 座位索引 → true(可说话)
     */
    fun updateVoiceState(loverUser: Boolean, maxVoiceAbleIndex: Int) {
        // Example: with maxVoiceAbleIndex 3 and pair 1, left seat 2 gets true and right seat 3
        // gets false.
        binding.seat1.setLoverState(loverUser, maxVoiceAbleIndex > leftIndex)
        binding.seat2.setLoverState(loverUser, maxVoiceAbleIndex > rightIndex)
    }

    fun setSeatClickListeners(
        lefClick: (RoomMember?, Int?, Boolean) -> Unit,
        rightClick: (RoomMember?, Int?, Boolean) -> Unit
    ) {
        // The lambdas read member, index and usable flag at click time, so they reflect later
        // updateSeats or setPairIndex calls without re-registering.
        ClickHelper.applySingleDebouncing(binding.seat1, 500L) {
            lefClick.invoke(binding.seat1.memberInfo, leftIndex, binding.seat1.usable)
        }
        ClickHelper.applySingleDebouncing(binding.seat2, 500L) {
            rightClick.invoke(binding.seat2.memberInfo, rightIndex, binding.seat2.usable)
        }
    }

    /**
     * 更新特效
     */
    fun updateEffect(effectInfo: RoomMemberVoiceConnectEffectInfo?) {
        val currentId = currentEffectInfo?.effectDetail?.relationshipTypeId
        val newId = effectInfo?.effectDetail?.relationshipTypeId
        val currentRingId = currentEffectInfo?.effectDetail?.ringId
        val newRingId = effectInfo?.effectDetail?.ringId
        val currentType = currentEffectInfo?.type
        val newType = effectInfo?.type

        // 仅在类型、关系类型ID或戒指ID变化时才更新视图
        if (currentType != newType || currentId != newId || currentRingId != newRingId) {
            if (effectInfo != null && effectInfo.isTypeOne()) {
                // 关系图标
                binding.ivRing.visibility = View.GONE
                binding.ivRingBg.visibility = View.GONE
                binding.ivRelationship.visibility = View.VISIBLE
                // Relationship ids 1 to 4 each have a plain and an advanced drawable. Any other
                // id, including a missing one mapped to 0, passes null to loadImage.
                val relationshipTypeId = effectInfo.effectDetail.relationshipTypeId ?: 0
                val iconRes = when (relationshipTypeId) {
                    1 -> if (effectInfo.isAdvancedEffect()) 2131232651 else 2131232650
                    2 -> if (effectInfo.isAdvancedEffect()) 2131232657 else 2131232656
                    3 -> if (effectInfo.isAdvancedEffect()) 2131232655 else 2131232654
                    4 -> if (effectInfo.isAdvancedEffect()) 2131232653 else 2131232652
                    else -> null
                }
                binding.ivRelationship.loadImage(iconRes, transitionEnable = true)
            } else if (effectInfo != null && effectInfo.isTypeTwo()) {
                // 戒指
                binding.ivRing.visibility = View.VISIBLE
                binding.ivRingBg.visibility = View.VISIBLE
                binding.ivRelationship.visibility = View.GONE
                // The ring background loads before the id and resource checks below, so it is set
                // even when the ring itself is not shown.
                binding.ivRingBg.loadImage(effectInfo.effectDetail.ringBg, transitionEnable = true)
                val ringId = effectInfo.effectDetail.ringId ?: return
                val ringImageUrl = effectInfo.effectDetail.ringRes ?: return
                binding.ivRing.showRing(ringId, ringImageUrl)
            } else {
                // 无特效
                binding.ivRing.visibility = View.GONE
                binding.ivRingBg.visibility = View.GONE
                binding.ivRelationship.visibility = View.GONE
            }
            // Stored only after a redraw, so the next call compares against what the view last
            // drew.
            currentEffectInfo = effectInfo
        }
    }

    /**
     * Forwards the uid to both seats; each seat decides whether it matches its own speaker.
     */
    fun updateRealUid(realUid: Int) {
        binding.seat1.stopSpeakingIfMatch(realUid)
        binding.seat2.stopSpeakingIfMatch(realUid)
    }

}

// Views of the bindings above under the names this file reads them by.
private val LoveManorSeatBinding.ivRing get() = manorRing
private val LoveManorSeatBinding.ivRelationship get() = icon1
private val LoveManorSeatBinding.ivRingBg get() = icon2
