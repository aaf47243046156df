/*
 * Renders one karaoke room seat: bindSeat shows the apply/invite panel for an empty seat, handing
 * it to updateApplyState, or fills the occupied-seat container with the avatar, noble exhibit,
 * nickname styling, status icon and interaction count. bindSeat stores the member and the singer
 * id, and bindEmoticonsUser and refreshSingingIndicator later read them, so they give useful
 * results only after a bind. The speaking-title checker is created on first use and released when
 * the view leaves the window.
 */
package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding5.RoomSeatBinding
import app.room.ui.RoomAvatarLoader
import checker.SpeakingTitleChecker
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R
import app.image.loadImageSafe
import app.image.loadThumbnail
import app.log.FinishListener
import app.log.getColor
import app.log.getString

class RoomKaraokeSeatView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Singer id from the last bindSeat; it is compared with a member's identityValue to decide the
     * singing badge and whether the speaking animation may start.
     */
    private var singerId: String? = null

    /**
     * Built on first access without synchronization, so it should only be touched from the UI
     * thread; onDetachedFromWindow creates it if no seat was ever bound.
     */
    private val speakingTitleChecker by lazy(LazyThreadSafetyMode.NONE){
        createSpeakingTitleChecker()
    }

    init {
        initView()
    }

    /**
     * Member from the last bindSeat, null for an empty seat; bindEmoticonsUser and
     * refreshSingingIndicator read it.
     */
    var mMemberInfo: RoomMember? = null

    private lateinit var binding: RoomSeatBinding

    private fun initView() {
        // attachToRoot is true, so the layout is added straight into this FrameLayout.
        binding = RoomSeatBinding.inflate(LayoutInflater.from(context), this, true)
        binding.commonAvatarApply.setData(UserInfoManager.getDisplayName(),UserInfoManager.getUserCode())
        // The applying animation is started once here; updateApplyState only toggles its
        // visibility.
        binding.lavPkApplying.playAnimation()
    }

    fun updateApplyState(isApplying: Boolean, notAudience:Boolean,selfInfo: RoomMember?) {
        if (isApplying) {
            // The avatar is refreshed only while applying, using selfInfo field by field and
            // falling back to the logged-in user's values where a field is null.
            binding.commonAvatarApply.setData(selfInfo?.avatarOrBlockedId?:UserInfoManager.getDisplayName(),selfInfo?.countryCode?:UserInfoManager.getUserCode())
        }
        // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE; the apply icon goes INVISIBLE, so it
        // keeps its layout space while the applying avatar shows.
        binding.commonAvatarApply.setVisibility(if (isApplying) 0 else 8)
        binding.ivApply.setVisibility(if (isApplying) 4 else 0)
        binding.lavPkApplying.setVisibility(if (isApplying) 0 else 8)
        val iconRes = if (notAudience) R.drawable.recover else R.drawable.ic_add_user
        binding.ivApply.setImageResource(iconRes)
        // notAudience wins over isApplying: with both true the label is re_talk, not queue.
        val txtRes = if (notAudience) R.string.re_talk else if (isApplying) R.string.queue else R.string.invite_user
        binding.label.setText(getString(txtRes))
    }

    fun bindSeat(
        member: RoomMember?,singerId:String?,isApplying: Boolean,notAudience:Boolean,selfInfo: RoomMember?
    ) {
        // Both fields are assigned before the empty-seat return, so an empty seat also clears the
        // state that later calls read.
        this.singerId = singerId
        this.mMemberInfo = member
        // Exactly one of the apply panel and the seat container is visible.
        binding.llApply.setVisibility(if (member == null) 0 else 8)
        binding.clSeatContainer.setVisibility(if (member != null) 0 else 8)
        if(member==null){
            updateApplyState(isApplying,notAudience,selfInfo)
            return
        }
        // bindEmoticonsUser reads mMemberInfo, which is why the assignment above must come first.
        bindSvgaExhibit(member)
        bindEmoticonsUser()
        speakingTitleChecker.loadAvatar(member, binding.ivNobleTitle)
        binding.ivSinging.setVisibility(if (singerId== member.identityValue) 0 else 8)
        binding.ivGift.loadThumbnail(member.giftHeaderPicValue)
        binding.ivGift.setVisibility(if (member.giftHeaderPicValue.isNullOrEmpty()) 8 else 0)
        binding.commonAvatar.setData(member.avatarOrBlockedId, member.countryCode, avatarBox = member.avatarBox)
        binding.tvNickname.setText(member.displayName)
        // Idle members are drawn at half opacity.
        binding.clSeatContainer.setAlpha(if (member.isInteractionIdle) 0.5f else 1f)
        binding.tvNickname.updateUserLevel(member.nobleLevel,member.identityValue)
        var color = R.color.color_white
        // Noble level 7 and above stays white; below that mysterious access beats VIP, so a
        // level-3 VIP without mysterious access gets color_fff6ba.
        if(member.nobleLevel<7){
            color = if (member.hasMysteriousAccess()) R.color.color_8CE9D9 else if (member.isVip()) R.color.color_fff6ba else R.color.color_white
        }
        binding.tvNickname.setTextColor(getColor(color))
        //神秘人渐变显示
        if (member.hasMysteriousAccess()) {
            // The else branch clears any gradient left from an earlier bind of this view.
            binding.tvNickname.setGradientAsync(getColor(R.color.color_b6ffff),getColor(R.color.color_81fff6),45)
        }
        else { binding.tvNickname.clearGradient() }
        // The tag shows when banned, idle, sharing or hasVoiceCode; the icon below is chosen in
        // the order idle, sharing, banned or no voice code, then mute.
        binding.ivStatusTag.setVisibility(if (member.isMikeBanned() || member.isInteractionIdle || member.isScreenSharing || member.hasVoiceCode()) 0 else 8)
        val iconRes = if (member.isInteractionIdle) R.drawable.micing_animation else if (member.isScreenSharing) R.drawable.sharing_animation else if (member.isMikeBanned()||!member.hasVoiceCode()) R.drawable.svga_micforbid else  R.drawable.micmute
        binding.ivStatusTag.loadImageSafe(iconRes, supportAnim = true)
        binding.commonText.setText(member.interactIndexValue.toString())
        // Privileged members get orange text and the special background.
        binding.commonText.setTextColor(getColor(if (member.isPrivileged()) R.color.color_eb7d15 else R.color.color_white))
        binding.commonText.setBackgroundResource(if (member.isPrivileged()) R.drawable.seat_interaction_special else R.drawable.seat_interaction)
        binding.speakingSaga.updateSpeaking(member.nobleLevel, member.isVip())
    }

    /**
     * 贵族SVGA
     */
    private fun bindSvgaExhibit(roomMember: RoomMember) {
        // The exhibit plays only above noble level 2; the callback swaps the plain avatar back in,
        // so the avatar is hidden only while the exhibit runs.
        if (roomMember.isShowNobleExhibit&&roomMember.nobleLevel> 2) {
            binding.commonAvatar.visibility = View.GONE
            binding.nobleExhibit.visibility = View.VISIBLE
            binding.nobleExhibit.setCallback(FinishListener {
                showCommonAvatar(this)
            })
            binding.nobleExhibit.playNobleExhibit(roomMember.nobleLevel)
        } else {
            showCommonAvatar(this)
        }
    }

    companion object {
        /**
         * Shows exactly one of the exhibit and the plain avatar.
         */
        private fun showCommonAvatar(view: RoomKaraokeSeatView) {
            view.binding.nobleExhibit.visibility = View.GONE
            view.binding.commonAvatar.visibility = View.VISIBLE
        }

        private fun createSpeakingTitleChecker(): RoomAvatarLoader {
            return SpeakingTitleChecker()
        }
    }

    /**
     * 用户表情
     */
    fun bindEmoticonsUser() {
        // Passes null when the seat is empty.
        binding.emoticons.checkEmoticons(mMemberInfo?.identityValue)
    }

    /**
     * Starts the speaking animation only when realUid matches the bound member, that member is not
     * the singer, the view is attached, and both checks on the member return false; a null member
     * fails them.
     */
    fun refreshSingingIndicator(realUid:Int){
        if (mMemberInfo?.uid==realUid&&singerId != mMemberInfo?.identityValue){
            if(isAttachedToWindow&&mMemberInfo?.isMikeBanned()==false&&mMemberInfo?.isInteractionStatusZero()==false){
                binding.speakingSaga.startSpeaking()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Releases the checker before the superclass detaches.
        speakingTitleChecker.releaseResource(true)
        super.onDetachedFromWindow()
    }
}
