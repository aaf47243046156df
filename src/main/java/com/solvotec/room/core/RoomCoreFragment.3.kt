package com.solvotec.room.core

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import barrage.ChatMessageListener
import app.room.manage.GiftActionListener
import app.chat.call2.ChatPresenter
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R
import com.solvotec.room.record.CaptureScreenService
import com.solvotec.room.record.RoomRecordDialog
import com.solvotec.room.record.RoomRecordHelper
import com.solvotec.room.weight.RoomInputView
import app.log.LogHelper
import app.log.ToastHelper
import coroutine.launchDelayed
import app.dialog.NoticeDialogUtil
import app.room.voice.RoomActionCallback
import app.room.voice.RoomPageHost
import app.helper.BlackListHelper
import app.helper.RouterHelper
import app.room.member2.RoomMemberState
import app.member.MemberHomepageCallback
import room.love.RoomLoveListener
import room.msg.ui.OperateCallback
import app.room.broadcast.NoticeState
import panel.PanelHelper
import room.member.callback.RoomMemberActionListener
import app.util2.ServiceUtils

/**
 * Room page fragment that connects the room's sub-managers (input, chat, broadcast, karaoke, love,
 * game, PK, message list, recording) to the presenter, member dialogs and routing.
 */
class RoomCoreFragment : BaseFragment<RoomCorePresenter>(), RoomContract.RoomViewContract, RoomPageHost {

    private var mPanelHelper: PanelHelper? = null

    private fun initBarrage() {
        mBinding.roomInputView.setupInput(mRoomInfo.roomIdText, object : RoomInputView.OnInputListener {
            override fun onDescDismissed() {
                showInput()
            }

            override fun onSendAdvanced(content: String) {
                // Advanced barrage content goes to the translate tool and is not sent from here.
                RouterHelper.openTranslateTool(activity, 10001, UserInfoManager.videoRoomTranslateConfig, content, 5)
            }

            override fun onSend(content: String, isAdvancedBarrage: Boolean?) {
                mPresenter.sendMsg(content, isAdvancedBarrage)
                // The input panel is hidden after each send.
                mPanelHelper?.hidePanel()
            }
        })
        mBinding.chatMessageView.setChatMessageListener(object : ChatMessageListener {
            override fun onIdentityClick(identity: String) {
                RouterHelper.openUserHomepage(context, identity, "房间")
            }

            override fun onMemberClick(member: RoomMember, roomId: String) {
                showMemberDialog(member.effectiveIdentity, member.hasMysteriousAccess, roomId)
            }

            override fun onLinkClick(link: String) {
                // An empty link is ignored so no transit page opens.
                if (link.isEmpty()) return
                RouterHelper.openSplashTransit(context, link)
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initCleanScreen() {
        // Every touch on touchLayout goes to the clean-screen manager. performClick is never
        // called, hence the lint suppression.
        mBinding.touchLayout.setTouchEventReceiver { event ->
            mCleanScreenManage.handleTouchEvent(event)
        }

        // The new state is read from mCleanScreenManage.isCleaned, not passed by the callback.
        mCleanScreenManage.setCleanStatusChangeCallback {
            refreshCleanScreenConfig(mCleanScreenManage.isCleaned)
        }
    }

    private fun initGlobalBroadcast() {
        mTopBroadcastManage.setActionListener(object : GiftActionListener {
            override fun onGiftClick(gift: NoticeState.GiftState) {
                val targetRoomId = gift.roomIdValue
                // A broadcast with no room id, or one for the room already open, does nothing.
                if (targetRoomId == null || targetRoomId == mRoomInfo.roomIdText) {
                    return
                }

                // The jump is blocked if the sender or any recipient is blacklisted. The loop
                // keeps running after a match, but the flag only ever turns true.
                var hasBlock = BlackListHelper.isBlocked(gift.senderIdentityValue)
                if (!hasBlock) {
                    gift.recipientIdentitiesValue.forEach { identity ->
                        if (BlackListHelper.isBlocked(identity)) hasBlock = true
                    }
                }
                if (hasBlock) {
                    ToastHelper.showShortRes(R.string.warn_blackList_block)
                    return
                }

                // A null userInfo counts as not interacting, so the jump happens at once. An
                // interacting user must confirm first.
                val interacting = mRoomInfo.userInfo?.isInteractionStatusThree ?: false
                if (!interacting) {
                    mPresenter.toTargetRoom(targetRoomId, "RoomGlobalBroadcast")
                    return
                }

                // Navigation runs only on confirm. Cancel leaves the user in this room.
                NoticeDialogUtil(context).buildDialog(
                    message = R.string.dialog_msg_interact_to_schedule,
                    showCancel = true,
                    onConfirm = {
                        mPresenter.toTargetRoom(targetRoomId, "RoomGlobalBroadcast")
                    }
                )
            }

            override fun onSchemeClick(scheme: String) {
                LogHelper.logInfo("RoomCoreFragment", "clicked room common broadcast will route to :$scheme")
                RouterHelper.openSplashTransit(context, scheme)
            }

        })
    }

    /**
     * 小唱桌
     */
    private fun initKaraokeContainer() {
        mKaraokeManage.setCallback(object : MemberHomepageCallback {
            override fun showMemberHomepage(userId: String?, isMysterious: Boolean) {
                if (userId.isNullOrEmpty()) return
                showMemberDialog(userId, isMysterious)
            }

            override fun onMemberInfo(memberInfo: RoomMember?) {
                if (memberInfo == null) return
                showMemberDialog(memberInfo.identityValue, memberInfo.hasMysteriousAccess)
            }

            override fun apply(index: Int) {
                // Applying is refused while the user is already interacting. A null userInfo lets
                // the apply go through.
                val isInteracting = mRoomInfo.userInfo?.isInteractionStatusThree ?: false
                if (isInteracting) {
                    ToastHelper.showShortRes(R.string.room_msg_in_interaction)
                    return
                }
                interactApplyCheck(index)
            }
        })
    }

    /**
     * 心动空间
     */
    private fun initLoveContainer() {
        mLoveManageV2.setCallback(object : RoomLoveListener {
            override fun onMemberClick(memberInfo: RoomMember?) {
                if (memberInfo == null) return
                showMemberDialog(memberInfo.identityValue, memberInfo.hasMysteriousAccess)
            }

            override fun apply(index: Int) {
                val isInteracting = mRoomInfo.userInfo?.isInteractionStatusThree ?: false
                if (isInteracting) {
                    ToastHelper.showShortRes(R.string.room_msg_in_interaction)
                    return
                }
                interactApplyCheck(index)
            }
        })
    }

    private fun initMiniGameContainer() {
        mGameMange.setActionCallback(object : RoomActionCallback {
            override fun onApplyEnabled(able: Boolean) {
                // Game apply availability also turns the clean-screen gesture on or off.
                mCleanScreenManage.setCleanEnabled(able)
            }

            override fun handleApplyAction() {
                interactApplyCheck()
            }

            override fun onMemberClick(userId: String, member: RoomMember?) {
                // With no member, nothing opens, even when a userId is given.
                if (member == null) return
                showMemberDialog(userId, member.hasMysteriousAccess, mRoomInfo.roomIdText)
            }
        })

    }

    private fun initMsgUnReadTip() {
        val presenter = RouterHelper.getService(ChatPresenter::class.java)
        // repeatOnLifecycle(STARTED) restarts the collection each time the view reaches STARTED
        // and cancels it when it drops below.
        launchDelayed {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.collectMsgUnReadTip()
            }
        }
    }

    private fun initMsgView() {
        LogHelper.logInfo("RoomCoreFragment", "initMsgView")
        mUIMsgListManage.setOperateCallback(object : OperateCallback {
            // Touches on the message list are forwarded so the clean-screen gesture also works
            // over the list.
            override fun dispatchTouch(motionEvent: MotionEvent) {
                mCleanScreenManage.handleTouchEvent(motionEvent)
            }

            override fun getRoomInfo(): RoomInfo? {
                return mRoomInfo
            }

            override fun reset() {
                // When applying is closed, a toast is shown and no apply check runs.
                if (mRoomInfo.isApplyClosed) {
                    ToastHelper.showShortRes(2131886273)
                    return
                }
                interactApplyCheck()
            }

            override fun setIdentity(identity: String) {
                val myIdentity = UserInfoManager.getIdentity()
                // The user's own identity opens their own noble page. Any other identity opens
                // that identity's page.
                if (identity == myIdentity) {
                    RouterHelper.openMyNoble(context, 6)
                } else {
                    RouterHelper.openNobleIdentity(context, identity)
                }
            }

            override fun getIdentityIndex(identity: String?): Int? = getMemberRole(identity)

            override fun showMember(member: RoomMemberState?) {
                if (member == null) {
                    return
                }
                inviteInteract(member)
            }

            override fun showProfile(identity: String?, roomId: String?, isMysterious: Boolean) {
                if (identity.isNullOrEmpty()) {
                    return
                }
                showMemberDialog(identity, isMysterious, roomId)
            }

            override fun openRoom(roomId: String) {
                val isInteracting = mRoomInfo.userInfo?.isInteractionStatusThree ?: false
                if (!isInteracting) {
                    mPresenter.toTargetRoom(roomId, "GameRoomConveneRoomMsg")
                    return
                }

                NoticeDialogUtil(context).buildDialog(
                    message = R.string.dialog_msg_interact_to_schedule,
                    showCancel = true,
                    onConfirm = {
                        mPresenter.toTargetRoom(roomId, "GameRoomConveneRoomMsg")
                    }
                )
            }

            override fun clearPanel() {
                mPresenter.followOwner(mRoomInfo.ownerIdentity)
            }
        })
    }

    /**
     * PK
     */
    private fun initPkContainer() {
        mPkManage.setOperateCallback(object : RoomMemberActionListener {
            override fun apply(index: Int) {
                interactApplyCheck(index)
            }

            override fun showMemberInfo(memberInfo: RoomMember) {
                showMemberDialog(memberInfo.identityValue, memberInfo.hasMysteriousAccess, mRoomInfo.roomIdText)
            }

            override fun showOtherRoomMember(
                identity: String,
                roomId: String,
                isMysterious: Boolean,
            ) {
                showMemberDialog(identity, isMysterious, roomId)
            }

        })
    }

    /**
     * Cancel, error and success all stop CaptureScreenService and hide both the watermark and the
     * recording sign. Keep these three paths in step so no overlay outlives the capture.
     */
    private fun initRecordScreen() {
        LogHelper.logInfo("RoomCoreFragment","initRecordScreen")
        RoomRecordHelper.prepare(object : RoomRecordHelper.RecordListener {
            override fun onRecordCancel() {
                ServiceUtils.stopServiceByClass(CaptureScreenService::class.java)
                mContentBinding.ivWatermark.visibility = View.GONE
                mContentBinding.screenRecordSign.visibility = View.GONE
                // takeUnless { !it.isShowing } passes the dialog only while it is showing, so
                // progress is reset to 0 only on a visible dialog.
                toolDialog?.takeUnless { !it.isShowing }?.updateRecordProgress(0)
            }

            override fun onRecordError(message: String?) {
                hideLoading()
                ServiceUtils.stopServiceByClass(CaptureScreenService::class.java)
                mContentBinding.ivWatermark.visibility = View.GONE
                mContentBinding.screenRecordSign.visibility = View.GONE
                toolDialog?.takeUnless { !it.isShowing }?.updateRecordProgress(0)
                // A null or empty error message ends the recording quietly, with no toast.
                if (!message.isNullOrEmpty()) {
                    showToast(message)
                }
            }

            override fun startHandleVideo() {
                // The tool dialog closes and loading shows while the video is handled.
                // onRecordSuccess and onRecordError both call hideLoading to end it.
                toolDialog?.dismiss()
                showLoading()
            }

            override fun onRecordBefore() {
                // Only the watermark appears at this stage. The recording sign waits for
                // onRecordStart.
                mContentBinding.ivWatermark.visibility = View.VISIBLE
            }

            override fun onRecordStart() {
                mContentBinding.ivWatermark.visibility = View.VISIBLE
                mContentBinding.screenRecordSign.visibility = View.VISIBLE
                showInRoomNotification()
            }

            override fun onRecordProgress(progress: Int) {
                toolDialog?.takeUnless { !it.isShowing }?.updateRecordProgress(progress)
            }

            override fun onRecordSuccess(filePath: String, progress: Int) {
                hideLoading()
                ServiceUtils.stopServiceByClass(CaptureScreenService::class.java)
                mContentBinding.ivWatermark.visibility = View.GONE
                mContentBinding.screenRecordSign.visibility = View.GONE
                toolDialog?.dismiss()
                // The result dialog gets the file path and final progress and is shown through the
                // child fragment manager.
                RoomRecordDialog.newInstance(filePath, progress).display(
                    this@RoomCoreFragment.safeChildFragmentManager, RoomRecordDialog::class.java
                )
            }
        })
    }

}
