package com.solvotec.room.core

import coroutine.launchCoroutine
import app.dialog.NoticeDialogUtil
import app.dialog.PopupDialog
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import app.helper.UserVerifyHelper
import panel.PanelHelper
import app.permission.PermissionHelper
import resource.getResString
import room.RoomInterface
import app.room.voice.RoomPageHost
import app.util2.ChannelConfig
import app.util2.ImageHelper
import app.util2.NotificationHelper

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.view.View

import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.core.emoticons.RoomInteractPosEmoticonsDialog
import com.solvotec.room.type.RtcType
import com.solvotec.web.CommonWebView

class RoomCoreFragment : BaseFragment<RoomCorePresenter>(), RoomCoreContract.RoomViewContract, RoomPageHost {
    private var mPanelHelper: PanelHelper? = null
    private var mWebAd: CommonWebView? = null

    private fun refreshRoomTopicInfo(roomInfo: RoomInfo) {
        // The AGORA room type gets a colon separator, others a space, e.g. "ID:123" versus "ID
        // 123"; a mystic owner's identity is masked with seven asterisks.
        val randomNumStr = "ID" + (if (roomInfo.sdkVersion == RtcType.AGORA.type) ":" else " ") + if (roomInfo.isOwnerMystic) "*******" else mRoomInfo.getOwnerDisplayIdentity()
        mContentBinding.tvOwnerId.setText(randomNumStr)

        mContentBinding.tvTopic.setText(if (roomInfo.getTopicText().isNullOrEmpty()) getResString(R.string.set_topic) else roomInfo.getTopicText())
        // A positive dismiss time shows the countdown; otherwise topic and owner id are shown and
        // the countdown is hidden and cleared.
        if (roomInfo.getDismissTime() > 0) {
            mContentBinding.itvRoomDeadline.showCountdown(roomInfo.getDismissTime())
        } else {
            mContentBinding.tvTopic.setVisibility(View.VISIBLE)
            // Focus is taken only while neither the input panel nor the member list is showing, so
            // neither loses focus.
            if (mBinding.llPanelContainer.getVisibility() != View.VISIBLE && memberListDialog?.isShowing() != true) {
                mContentBinding.tvTopic.requestFocus()
            }
            mContentBinding.tvOwnerId.setVisibility(View.VISIBLE)
            mContentBinding.itvRoomDeadline.setVisibility(View.GONE)
            mContentBinding.itvRoomDeadline.clearCountdown()
        }
    }

    private fun refreshRoomVisibleRange(roomInfo: RoomInfo) {
        val roomVisibleRangeRes = if (roomInfo.isPermissionThree
                || roomInfo.isPermissionPrivate || roomInfo.isPermissionInviteOnly
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        mContentBinding.ivRoomVisibilityType.setVisibility(roomVisibleRangeRes)
        if (roomVisibleRangeRes == View.VISIBLE) {
            // Checks run in a fixed priority: Three, then Private, then InviteOnly.
            val realRoomVisibleRangeRes = if (roomInfo.isPermissionThree) {
                R.drawable.room_self_visible
            } else if (roomInfo.isPermissionPrivate) {
                R.drawable.room_friend_visible
            } else if (roomInfo.isPermissionInviteOnly) {
                R.drawable.room_invite_visible
            } else {
                null
            }
            if (realRoomVisibleRangeRes != null) {
                mContentBinding.ivRoomVisibilityType.setImageResource(realRoomVisibleRangeRes)
            }
        }
    }

    private fun refreshWebAd() {
        val adUrl = mRoomInfo.h5AdUrl
        // With no URL, the web view keeps whatever it last loaded.
        if (adUrl.isNullOrEmpty()) {
            return
        }
        mWebAd?.loadWebUrl(adUrl)
        mWebAd?.setTransparentBackground()
    }

    private fun refreshWebAdUrl(adUrl: String?) {
        // isBlank also covers empty, so null, empty and whitespace-only URLs all hide both views.
        if (adUrl.isNullOrEmpty() || adUrl.isBlank()){
            mContentBinding.viewWebAdPlaceholder.setVisibility(View.GONE)
            mContentBinding.vsWebAd.setVisibility(View.GONE)
        }else {
            mContentBinding.viewWebAdPlaceholder.setVisibility(View.VISIBLE)
            mContentBinding.vsWebAd.setVisibility(View.VISIBLE)
            // refreshWebAd loads mRoomInfo.h5AdUrl rather than this parameter; the reload happens
            // only when the web view exists and its current URL differs.
            if (mWebAd != null && mWebAd?.getUrl() != adUrl) {
                refreshWebAd()
            }
        }

    }

    private fun requestMikePermission() {
        launchCoroutine {
            val result = PermissionHelper.requestPermission(context, 7, true)
            // isNever routes to the settings dialog; any other failure reports the same message
            // and shows a toast.
            if (result.isSuccess) {
                mPresenter.mikeStatusChange(mRoomInfo.roomIdText, true)
            } else if (result.isNever == true) {
                /**
                 * 引导用户去打开权限
                 */
                requestMikePermissionToSystem()
            } else {
                val msg = "麦克风权限获取失败"
                EventReporter.reportRoomMicSettingsMute(false, msg)
                showToast(getResString(R.string.error_record_audio_permission))
            }
        }
    }

    /**
     * This path reports the failure as well before offering the system settings dialog.
     */
    private fun requestMikePermissionToSystem() {
        val msg = "麦克风权限获取失败"
        EventReporter.reportRoomMicSettingsMute(false, msg)
        val notice = NoticeDialogUtil(context)
        notice.buildDialog(R.string.permission_note,
                R.string.mike_permission_to_system, cancelable = true,
                confirmCallback = {
                    PermissionHelper.openPermissionSettings()
                })
    }

    /**
     * Lazy caches its first result, including null, so a first read before the activity is
     * attached or from a non-RoomInterface activity stays null for this fragment's lifetime.
     */
    private val roomInterface: RoomInterface? by lazy { activity as? RoomInterface }

    private fun showAdminToolDialog() {
        // Non-admins return without any feedback.
        if (!UserInfoManager.isAdmin()) {
            return
        }
        RouterHelper.openAdminTool(context, 1, currentRoomId)
    }

    private fun PopupDialog.onBecomeConsumerClick(fragment: RoomCoreFragment, v: View) {
        dismiss()
        RouterHelper.openConsumerPage(fragment.context, "26")
    }

    private fun PopupDialog.onYeeCoinChargeClick(fragment: RoomCoreFragment, v: View) {
        dismiss()
        RouterHelper.openYeeCoinCharge(fragment.context, "28")
    }

    private fun PopupDialog.onRemindLaterClick(v: View) {
        // Stores the click time in epoch milliseconds.
        SpHelper.setShowNeedVipOrNobleToLoadMiniGameDialogTime(System.currentTimeMillis())
        dismiss()
    }

    private fun PopupDialog.onConsumerCancelClick(v: View) {
        dismiss()
    }

    private fun showConvList() {
        // A null userInfo counts as not privileged.
        val isSuper = mRoomInfo.isPermissionOne || (mRoomInfo.isPermissionOne || (mRoomInfo.userInfo?.isPrivileged ?: false))
        RouterHelper.openRoomConvList(context, mRoomInfo.roomIdText, isSuper)
    }

    private fun PopupDialog.onErrorDismissClick(v: View) {
        dismiss()
    }

    private fun PopupDialog.onFaceIdAuthCancelClick(v: View) {
        dismiss()
    }

    private fun PopupDialog.onFaceIdAuthConfirmClick(fragment: RoomCoreFragment , v:View) {
        dismiss()
        fragment.mPresenter.getFaceIdAuthInfo()
    }

    private fun PopupDialog.onFinishInteractTipClick(v: View) {
        dismiss()
    }

    private fun showInRoomNotification() {
        launchCoroutine {
            // From API 33 on, nothing is posted unless the check passes and the request then
            // succeeds; older versions skip both gates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val isGranted = PermissionHelper.checkGranted(
                    context,
                    1
                )
                if (!isGranted) return@launchCoroutine

                val toAppNotifySettingResult = PermissionHelper.requestPermission(
                    context,
                    1,
                    true
                )
                if (toAppNotifySettingResult.isSuccess.not()) {
                    return@launchCoroutine
                }
            }
            val channelConfig = ChannelConfig(
                "RoomShareService", "Room Share Service", 1
            )
            val intent = Intent(context, RoomActivity::class.java)
            // FLAG_IMMUTABLE is required when targeting API 31+; FLAG_UPDATE_CURRENT refreshes any
            // pending intent already held under request code 10001.
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                context, 10001, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Reusing id 10001 replaces an already posted notification instead of stacking a new
            // one.
            NotificationHelper.showNotification(
                10001,
                channelConfig,
            ) { notificationBuilder ->
                notificationBuilder?.setContentTitle(getResString(R.string.app_name))
                    ?.setContentText(getResString(R.string.in_room_service_hint))
                    ?.setSmallIcon(R.mipmap.ic_notification)
                    ?.setLargeIcon(
                        ImageHelper.resourceToBitmap(
                            R.mipmap.ic_notification
                        )
                    )
                    ?.setAutoCancel(true)
                    ?.setContentIntent(pendingIntent)
            }
        }

    }

    private fun showInput() {
        // The gates run in order: phone tip, community rules, then chat ban; the panel opens only
        // after all pass.
        if (UserVerifyHelper.isBoundPhone) {
            UserVerifyHelper.showBindPhoneTip()
            return
        }
        if (UserVerifyHelper.shouldShowCommunityRules) {
            UserVerifyHelper.tryShowCommunityRules(
                closeableCheck = true
            ) {
                // Re-entering showInput rechecks every gate after the rules flow finishes.
                showInput()
            }
            return
        }

        if (mRoomInfo.userInfo?.isChatBanned == true) {
            showToast(getResString(R.string.send_message_forbidden))
            return
        }
        mBinding.llPanelContainer.setVisibility(View.VISIBLE)
        mPanelHelper?.setPanelKeyboardVisible(false)

    }

    private fun showInteractPosEmoticons() {
        if (mRoomInfo.screenSharingIdentity == UserInfoManager.identity || mRoomInfo.userInfo?.isCameraBanned != true) {
            showToast(getString(R.string.room_set_camera_opened_toast))
            return
        }

        val dialog = RoomInteractPosEmoticonsDialog.newInstance(mRoomInfo.getRoomIdText())
        // The lambda reads mRoomInfo whenever the dialog calls it, and a null userInfo passes
        // because only an explicit false fails.
        dialog.setUsableCheck {
            mRoomInfo.screenSharingIdentity != UserInfoManager.identity && mRoomInfo.userInfo?.isCameraBanned != false
        }
        dialog.display(
            safeChildFragmentManager, RoomInteractPosEmoticonsDialog::class.java
        )
    }
}
