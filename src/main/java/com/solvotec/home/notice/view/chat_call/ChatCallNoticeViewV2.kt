/*
 * Shows a multi-person call invite. The full constructor stores the callbacks, inflates the layout
 * and wires the refuse and accept buttons with the action data, binds the caller, tip, accept
 * image and any other members, then stores the expire time. The refuse button reports through
 * onChatCallInviteCallback and the accept button through onChatCallInviteAccepted, both via the
 * stored ability, whose null-safe call skips reporting when it is null.
 */
package com.solvotec.home.notice.view.chat_call

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ui.avatar.AvatarListAdapter
import app.binding2.ProfileHeaderBinding2
import app.chat.call2.ChatCallInviteActionData
import com.solvotec.home.R
import app.image.loadUrl
import app.image.setThrottledClickListener
import app.notice.NoticeCallbacks
import res.getString
import app.room.detail.ChatCallInviteDetailState

/**
 * 多人通话邀请通知
 */
class ChatCallNoticeViewV2 : FrameLayout {

    constructor(context: Context): super(context)

    /**
     * view binding
     */
    private lateinit var binding: ProfileHeaderBinding2

    /**
     * the adapter of the recycler
     */
    private val adapter by lazy { createAdapter() }

    /**
     * the ability to call
     */
    private var ability: NoticeCallbacks? = null

    /**
     * the validation time
     */
    var startTime: Long = 0

    /**
     * create the adapter of the RecyclerView
     */
    fun createAdapter(): AvatarListAdapter {
        return AvatarListAdapter()
    }

    constructor(context: Context, uiState: ChatCallInviteDetailState, ability: NoticeCallbacks): super(context) {
        this.ability = ability
        inflate(uiState.chatCallInviteActionData)
        bindUiState(uiState)
        // startTime holds uiState.expireTime and stays 0 until this line runs.
        startTime = uiState.expireTime
    }

    /**
     * bind the UI state
     */
    private fun bindUiState(uiState: ChatCallInviteDetailState) {
        // the background
        binding.imageSecond.loadUrl(uiState.user.headUrl, uiState.contentWidth, uiState.getBubbleWidth(), R.drawable.fanhui_zuojiantou, R.drawable.fanhui_zuojiantou)
        // the user info part
        binding.avatar.setData(uiState.user.headUrl, national = uiState.user.nationFlag)
        binding.titleText.text = uiState.user.nickname
        binding.footerText.text = uiState.tip
        binding.imageFirst.setImageResource(uiState.agreeBtn)
        // the other members
        if (uiState.hasMembers()) {
            binding.subtitleText.isVisible = true
            // The count comes from memberList's size; for example, three members fill the format
            // string with 3.
            binding.subtitleText.text = String.format(getString(R.string.room_friends_inviting), uiState.memberList?.size)
            binding.recyclerView.isVisible = true
            binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The lazy adapter is first created here, on this member path.
            binding.recyclerView.adapter = adapter
            // A null memberList binds an empty list; when hasMembers is false this whole block is
            // skipped and the subtitle and list keep their layout visibility.
            adapter.setList(uiState.memberList ?: emptyList())
        }
    }

    private fun inflate(callbackData: ChatCallInviteActionData) {
        binding = ProfileHeaderBinding2.inflate(LayoutInflater.from(context), this, true)
        // Both handlers capture callbackData from the constructor, so each click reports the
        // action data this view was built with.
        binding.imageThird.setThrottledClickListener {
            onRefuseClick(this, callbackData, it)
        }
        binding.imageFirst.setThrottledClickListener {
            onAcceptClick(this, callbackData, it)
        }
    }

    /**
     * on refuse
     */
    private fun onRefuseClick(v: ChatCallNoticeViewV2, data: ChatCallInviteActionData, view: View?) {
        v.ability?.onChatCallInviteCallback(data)
    }

    /**
     * on accept
     */
    private fun onAcceptClick(v: ChatCallNoticeViewV2, data: ChatCallInviteActionData, view: View?) {
        v.ability?.onChatCallInviteAccepted(data)
    }
}
