/*
 * Hosts one incoming call invite and routes its buttons to NoticeCallbacks. bindData reads
 * isVideoCall to show either the match invite view or the chat invite view, fills the visible one
 * with the caller, and attaches throttled click handlers to its buttons. Each handler forwards the
 * room id to acceptCallInvite or refuseCallInvite, with isMatch true for the match view and false
 * for the chat view. The four-argument constructor inflates and binds in one step.
 */
package com.solvotec.home.notice.view.call_invite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding2.CallInviteBinding
import app.model.CallReceiveData
import app.notice.NoticeCallbacks
import app.util2.ClickHelper

/**
 * Call invite container
 */
class CallInviteContainerV2 : FrameLayout {

    constructor(context: Context) : super(context) {
        inflate()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate()
    }

    /**
     * view binding
     */
    private lateinit var binding: CallInviteBinding

    private fun inflate() {
        binding = CallInviteBinding.inflate(LayoutInflater.from(context), this, true)
        // Giving the root a click listener makes it clickable, so taps on empty parts of the
        // invite are consumed here instead of reaching views behind it.
        binding.root.setOnClickListener { this.noOp(it) }
    }

    /**
     * bind the data
     */
    constructor(
        context: Context,
        receiveData: CallReceiveData,
        ability: NoticeCallbacks
    ) : super(context) {
        inflate()
        // Binding must follow inflate, since bindData reads the binding set there.
        bindData(receiveData, ability)
    }

    /**
     * bind the data
     */
    fun bindData(receiveData: CallReceiveData, ability: NoticeCallbacks) {
        // Example: a video call gives bubbleLeft true, so only callMatchInvite is shown; any other
        // call shows only callChatInvite.
        val bubbleLeft = receiveData.isVideoCall
        binding.callChatInvite.isVisible = !bubbleLeft
        binding.callMatchInvite.isVisible = bubbleLeft
        if (bubbleLeft) {
            // match invite
            binding.callMatchInvite.bindUser(receiveData.user)
            // click events of invite match
            ClickHelper.throttleClick(binding.callMatchInvite.getIvAnswer(), 500L) {
                onAnswerClick(ability, receiveData, it)
            }
            // click events of invite match
            ClickHelper.throttleClick(binding.callMatchInvite.getItvAnswer(), 500L) {
                onItvAnswerClick(ability, receiveData, it)
            }
            // click events of invite match
            ClickHelper.throttleClick(binding.callMatchInvite.getIvRefuse(), 500L) {
                onRefuseClick(ability, receiveData, it)
            }
        } else {
            // chat invite
            binding.callChatInvite.bindUser(receiveData.user)
            // click events
            ClickHelper.throttleClick(binding.callChatInvite.getIvAccept(), 500L) {
                onAcceptInviteClick(ability, receiveData, it)
            }
            // click events
            ClickHelper.throttleClick(binding.callChatInvite.getIvRefuse(), 500L) {
                onRefuseInviteClick(ability, receiveData, it)
            }
        }
    }

    /**
     * no operation for anything
     */
    fun noOp(view: View) { }

    /**
     * on accept click
     */
    private fun onAnswerClick(ability: NoticeCallbacks, data: CallReceiveData, view: View? = null) {
        ability.acceptCallInvite(roomId = data.roomId, isMatch = true)
    }

    /**
     * on accept click
     */
    private fun onItvAnswerClick(ability: NoticeCallbacks, data: CallReceiveData, view: View? = null) {
        ability.acceptCallInvite(roomId = data.roomId, isMatch = true)
    }

    /**
     * on refuse click
     */
    private fun onRefuseClick(ability: NoticeCallbacks, data: CallReceiveData, view: View? = null) {
        // Refusing from the match view reports isMatch true, mirroring the two accept handlers
        // above.
        ability.refuseCallInvite(roomId = data.roomId, isMatch = true)
    }

    /**
     * on accept invite
     */
    private fun onAcceptInviteClick(ability: NoticeCallbacks, data: CallReceiveData, view: View? = null) {
        // The chat view passes isMatch false for both accept and refuse, so the two invite kinds
        // reach NoticeCallbacks with different isMatch values.
        ability.acceptCallInvite(roomId = data.roomId, isMatch = false)
    }

    /**
     * on refuse invite
     */
    private fun onRefuseInviteClick(ability: NoticeCallbacks, data: CallReceiveData, view: View? = null) {
        ability.refuseCallInvite(roomId = data.roomId, isMatch = false)
    }
}
