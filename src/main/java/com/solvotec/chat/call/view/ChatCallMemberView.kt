/*
 * Renders one call participant as a card, diffing each incoming RtcMember against the last one so
 * only the parts that changed touch the layout. Callers push state through updateViewState, which
 * compares the previous state group by group (waiting, video mode, avatar, nickname, level, index,
 * mute, sidebar) and stores the new state only at the end. startSpeaking and the attach callback
 * read that stored state, so speaking effects apply only once a state exists and the view is on a
 * window. Detaching clears the speaking view's state, and destroy stops its animation.
 */
package com.solvotec.chat.call.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.MemberCardBinding
import app.chat.call.RtcMember
import app.helper.FontHelper
import app.helper.SizeHelper
import app.image.loadAvatar
import app.image.loadSizedUrl
import app.log.LogHelper
import app.log.getDrawable
import app.rtc.RtcHelper
import com.solvotec.commonbase.utils.UserInfoManager

class ChatCallMemberView : FrameLayout {
    companion object {
        const val TAG = "ChatCallMemberView"
    }

    /**
     * Inflated in initView, which every constructor calls, so it is set before any other method
     * can run.
     */
    private lateinit var mBinding: MemberCardBinding
    /**
     * Last applied state. It stays null until the first updateViewState, and that null makes every
     * diff group in the first call run.
     */
    var viewState: RtcMember? = null
        private set

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * attachToRoot is true, so the inflated layout becomes this view's child directly.
     */
    fun initView() {
        mBinding = MemberCardBinding.inflate(LayoutInflater.from(context), this, true)

        mBinding.tvIndex.typeface = FontHelper.bebas
        mBinding.tvVideoIndex.typeface = FontHelper.bebas
    }

    /**
     * Shows the indicator only when a state exists, the view is attached, and that state is
     * isActiveUnmuted. It never hides the indicator; stopSpeaking in updateViewState or destroy
     * does that.
     */
    fun startSpeaking() {
        if (viewState == null) return
        if (!isAttachedToWindow) return
        viewState!!
            .run { if (this.isActiveUnmuted) mBinding.speakingView.visibility = View.VISIBLE }
    }

    /**
     * Sizes are dp converted to pixels, and the flag is a quarter of the avatar. Big gives a 92 dp
     * avatar and 23 dp flag; small gives 56 dp and 14 dp. The speaking ring is 124 or 76 dp, which
     * is 32 or 20 dp wider than the avatar.
     */
    fun updateAvatarSize(isBig: Boolean) {
        // avatar
        val avatarSize = SizeHelper.dpToPx(if (isBig) 92 else 56)

        (mBinding.ivAvatar.layoutParams as ViewGroup.LayoutParams).let {
            it.width = avatarSize
            it.height = avatarSize
            // Reassigning layoutParams requests a relayout; mutating the object alone would not.
            mBinding.ivAvatar.layoutParams = it
        }

        (mBinding.ivNationalFlag.layoutParams as ViewGroup.LayoutParams).let {
            it.width = avatarSize / 4
            it.height = avatarSize / 4
            mBinding.ivNationalFlag.layoutParams = it
        }

        // speaking animation
        val masterSize = SizeHelper.dpToPx(if (isBig) 124 else 76)

        (mBinding.speakingView.layoutParams as ViewGroup.LayoutParams).let {
            it.width = masterSize
            it.height = masterSize
            mBinding.speakingView.layoutParams = it
        }
    }

    fun updateViewState(viewState: RtcMember) {
        LogHelper.logDebug(TAG, "updateMemberViewState old: ${this.viewState} new: $viewState ")
        // Captured before the assignment at the end, so each block below compares against the
        // previous state.
        val old = this.viewState

        // Runs on the first state or when isStatusZero flips. While it is set, the index labels
        // are removed and a drawable overlays the avatar and flag.
        if (old == null || old.isStatusZero != viewState.isStatusZero) {
            mBinding.lavWaiting.setVisibility(if (viewState.isStatusZero) View.VISIBLE else View.INVISIBLE)
            mBinding.tvIndex.setVisibility(if (viewState.isStatusZero) View.GONE else View.VISIBLE)
            mBinding.tvVideoIndex.setVisibility(if (viewState.isStatusZero) View.GONE else View.VISIBLE)
            mBinding.ivAvatar.foreground =
                if (viewState.isStatusZero) getDrawable(2131231396) else null
            mBinding.ivNationalFlag.foreground =
                if (viewState.isStatusZero) getDrawable(2131231396) else null
        }

        // Also re-runs when inSidebar changes, which rebuilds the video container even if
        // isStatusOne is unchanged.
        if (old == null || old.isStatusOne != viewState.isStatusOne || old.inSidebar != viewState.inSidebar) {
            mBinding.llVideoMemberInfo.setVisibility(if (viewState.isStatusOne) View.VISIBLE else View.GONE)
            mBinding.llMemberInfo.setVisibility(if (viewState.isStatusOne) View.GONE else View.VISIBLE)
            mBinding.ivAvatar.setVisibility(if (viewState.isStatusOne) View.GONE else View.VISIBLE)
            mBinding.ivNationalFlag.setVisibility(if (viewState.isStatusOne) View.GONE else View.VISIBLE)
            mBinding.flVideoContainer.setVisibility(if (viewState.isStatusOne) View.VISIBLE else View.GONE)

            // Clear View
            mBinding.flVideoContainer.removeAllViews()

            if (viewState.isStatusOne) {
                val isSelf = viewState.userId.equals(UserInfoManager.getIdentity())

                // Cleared before fetching, so the view returned next is bound afresh for this
                // rtcUid.
                RtcHelper.clearVideo(viewState.rtcUid, isSelf)
                RtcHelper.getVideoView(
                    viewState.rtcUid,
                    isSelf,
                    true
                )?.also {
                    mBinding.flVideoContainer.addView(
                        it.videoView, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    // For remote users, stopVideoOfUid is called right after the view is attached;
                    // the user's own video is left running.
                    if (!isSelf)
                        RtcHelper.stopVideoOfUid(viewState.rtcUid)
                    // The foreground avatar covers the video until rendering completes, and
                    // onVideoRenderComplete hides it later. If getVideoView returns null, nothing
                    // is added and ivFgAvatar keeps its previous visibility.
                    mBinding.ivFgAvatar.setVisibility(if (it.renderComplete) View.GONE else View.VISIBLE)
                }
            } else {
                mBinding.ivFgAvatar.setVisibility(View.VISIBLE)
            }
        }

        // On the first call old?.avatar is null, so a non-null avatar loads while a null one skips
        // loading.
        if (old?.avatar != viewState.avatar) {
            mBinding.ivAvatar.loadAvatar(viewState.avatar, placeholderType = 3)
            mBinding.ivNationalFlag.loadSizedUrl(viewState.nationalFlag)
            mBinding.ivBgAvatar.loadAvatar(viewState.avatar, imageWidth = 50, imageHeight = 50, placeholderType = 3)
            mBinding.ivFgAvatar.loadAvatar(viewState.avatar, imageWidth = 50, imageHeight = 50, placeholderType = 3)
        }

        // Same null-safe comparison as the avatar; both nickname views always hold the same text.
        if (old?.nickName != viewState.nickName) {
            mBinding.nicknameOne.text = viewState.nickName
            mBinding.nicknameTwo.text = viewState.nickName
        }

        if (old == null || old.nobleLevel != viewState.nobleLevel) {
            mBinding.nicknameOne.updateUserLevel(
                viewState.nobleLevel,
                viewState.userId
            )
            mBinding.nicknameTwo.updateUserLevel(
                viewState.nobleLevel,
                viewState.userId
            )
        }

        // Re-applied when inSidebar changes too, even if nobleLevel and vip stay the same.
        if (old == null || old.nobleLevel != viewState.nobleLevel || old.vip != viewState.vip || old.inSidebar != viewState.inSidebar) {
            mBinding.speakingView.updateSpeaking(
                viewState.nobleLevel,
                viewState.vip
            )
        }

        if (old == null || old.index != viewState.index) {
            mBinding.tvIndex.text = viewState.index.toString()
            mBinding.tvVideoIndex.text = viewState.index.toString()
        }

        // Only the change to false acts here; turning the indicator on is left to startSpeaking.
        if (old == null || old.isActiveUnmuted != viewState.isActiveUnmuted) {
            // No sound,terminate the voice wave prompt immediately
            if (!viewState.isActiveUnmuted) {
                mBinding.speakingView.stopSpeaking()
            }
        }

        // mute visible
        if (old == null || old.isMutedAndNotIdle != viewState.isMutedAndNotIdle) {
            mBinding.ivMute.visibility = if (viewState.isMutedAndNotIdle) View.VISIBLE else View.GONE
            mBinding.ivVideoMute.visibility = if (viewState.isMutedAndNotIdle) View.VISIBLE else View.GONE
        }

        if (old == null || old.inSidebar != viewState.inSidebar) {
            // Sidebar cards get 8 dp corners; other cards have square corners.
            mBinding.cardView.radius =
                SizeHelper.dpToPxFloat(if (viewState.inSidebar) 8f else 0f).toFloat()
            (mBinding.llVideoMemberInfo.layoutParams as ConstraintLayout.LayoutParams).let {
                // In ConstraintLayout, 0 is the parent id and -1 is unset. In the sidebar the info
                // row is pinned to the parent's bottom; otherwise that constraint is removed.
                it.bottomToBottom =
                    if (viewState.inSidebar) 0 else -1
                mBinding.llVideoMemberInfo.layoutParams = it
            }
        }

        // Stored last so every comparison above saw the old state.
        this.viewState = viewState
    }

    /**
     * Hides the avatar cover that updateViewState leaves over the video; it does not check that
     * video mode is still on.
     */
    fun onVideoRenderComplete() {
        LogHelper.logInfo(TAG, "videoRenderComplete ${viewState?.rtcUid}")
        mBinding.ivFgAvatar.visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-applies the speaking style that onDetachedFromWindow cleared. Before the first state
        // arrives, it does nothing.
        val viewState = viewState ?: return
        mBinding.speakingView.updateSpeaking(
            viewState.nobleLevel,
            viewState.vip
        )
    }

    override fun onDetachedFromWindow() {
        // Cleared before super, and paired with the re-apply in onAttachedToWindow.
        mBinding.speakingView.clearState()
        super.onDetachedFromWindow()
    }

    /**
     * Stops only the speaking animation; the binding and the video container are left as they are.
     */
    fun destroy() {
        LogHelper.logInfo("ChatCallMemberView", "destroy ${viewState?.userId}")
        mBinding.speakingView.stopSpeaking()
    }
}
