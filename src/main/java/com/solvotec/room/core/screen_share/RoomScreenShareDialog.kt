/*
 * Runs a room dialog that either lets the user start a video-and-audio or an audio-only share, or
 * tells them someone else is already sharing. All inputs come from the arguments bundle that
 * newInstance writes, and each is read lazily once. A button click goes through viewClick and then
 * startScreenShareApply. That method first requires a one-time acceptance of the community rules,
 * then requests a permission, and only then asks the presenter to apply. The other View2 methods
 * act on the results: startScreenShare publishes or stops the share and reports the outcome back
 * through the presenter.
 */
package com.solvotec.room.core.screen_share

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.api.AppConfig
import app.binding5.FlowButtonsBinding
import app.binding5.ScrollableDetailBinding
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.dao.resp.RoomScreenSharingUser
import com.solvotec.room.R
import app.dialog.NoticeDialogUtil
import app.dialog.PopupDialog
import app.helper.RouterHelper
import app.helper.SpHelper
import app.permission.PermissionHelper
import app.log.getColor
import res.getResString
import app.room.video.RoomHelper
import app.rtc.RtcHelper
import app.util2.SpanBuilder
import ui.dialog.DialogFraConfig

class RoomScreenShareDialog : BaseDialogFragment<RoomScreenSharePresenter>(),
    RoomScreenShareContract.View2 {
    override fun createPresenter(): RoomScreenSharePresenter {
        return RoomScreenSharePresenter()
    }

    companion object {
        const val KEY_SHARING_USER = "arg_sharing_user"
        const val KEY_ROOM_ID = "arg_room_id"
        const val KEY_VIDEO_SIZE = "arg_video_size"
        const val KEY_CORE_TYPE = "arg_core_type"

        /**
         * A null sharingUser means nobody is sharing, and initView and viewClick both branch on
         * that.
         */
        fun newInstance(
            roomId: String, coreType: Int, videoSize: Int, sharingUser: RoomScreenSharingUser?
        ): RoomScreenShareDialog {
            return RoomScreenShareDialog().apply {
                arguments = Bundle().also {
                    it.putParcelable(KEY_SHARING_USER, sharingUser)
                    it.putString(KEY_ROOM_ID, roomId)
                    it.putInt(KEY_VIDEO_SIZE, videoSize)
                    it.putInt(KEY_CORE_TYPE, coreType)
                }
            }
        }
    }

    /**
     * NONE mode skips locking, so this should be touched only on the main thread. initUiConfig
     * reads it first to supply the dialog's root view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FlowButtonsBinding.inflate(layoutInflater)
    }
    /**
     * From API 33 the typed getParcelable overload is used and the untyped one is deprecated. The
     * result is null when the argument is absent or there are no arguments.
     */
    private val sharingUser by lazy(LazyThreadSafetyMode.NONE) {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(KEY_SHARING_USER, RoomScreenSharingUser::class.java)
        } else {
            @Suppress("DEPRECATION") arguments?.getParcelable(KEY_SHARING_USER)
        }
    }
    private val roomId by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to an empty room id when no argument was set, and that value is still passed
        // on to the presenter.
        arguments?.getString(KEY_ROOM_ID) ?: ""
    }
    private val videoSize by lazy(LazyThreadSafetyMode.NONE) {
        // Defaults to 0 when arguments are missing, and is passed to RtcHelper.canPublish.
        arguments?.getInt(KEY_VIDEO_SIZE) ?: 0
    }
    private val coreType by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(KEY_CORE_TYPE)
    }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
        uiConfig.lightNavigationBarIcon = true
    }

    override fun initView() {
        // The sharing-user group and the nobody-sharing text are mutually exclusive: exactly one
        // is visible, depending on sharingUser.
        binding.cgShareUsing.isGone = sharingUser == null
        binding.tvNobodyShare.isVisible = sharingUser == null
        if (sharingUser == null) {
            // Below API 29 (Q), for example on API 28, the text is screen_share_not_enable. From
            // 29 upward it is screen_share_not_support.
            binding.tvNobodyShare.text = if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                getResString(R.string.screen_share_not_enable)
            } else {
                getResString(R.string.screen_share_not_support)
            }
        } else {
            // For an index of 3 this shows "NO.3". The !! is sound here because this branch runs
            // only when sharingUser is non-null.
            binding.textB.text = "NO.${sharingUser!!.indexValue}"
            binding.labelA.text = sharingUser!!.nicknameValue
        }
        // In the default channel the screen-share button is hidden and the tip is shown instead.
        // Otherwise the reverse holds.
        binding.rbtvScreenShare.isGone = RoomHelper.isDefaultChannel
        binding.tvScreenShareTip.isGone = !RoomHelper.isDefaultChannel
        // Clicks on these two views are delivered to viewClick with the view's id.
        addClick(binding.rbtvScreenShare, binding.rbtvSoundShare)
    }

    /**
     * Used only when the permission was refused permanently. The positive button sends the user to
     * the system permission settings.
     */
    private fun showTipDialog() {
        NoticeDialogUtil(context).buildDialog(
            R.string.permission_dialog_title,
            R.string.permission_microphone_tip,
            showNegativeBtn = true,
            positiveText = 2131886843,
            onPositiveClick = {
                PermissionHelper.openPermissionSettings()
            }
        )
    }

    override fun close() {
        dismiss()
    }

    /**
     * canPublish decides the outcome. On success the token is stored as the active share token. On
     * failure any running share is stopped. Either way the presenter is told, with close set to
     * the inverse of canPublish.
     */
    override fun startScreenShare(token: String, isVideoAndAudio: Boolean) {
        runOnCoroutine {
            // 仅声音共享不受系统版本限制，画面共享需要 android 10 及以上
            val canPublish = RtcHelper.canPublish(
                isVideoAndAudio, !isVideoAndAudio || Build.VERSION.SDK_INT >= 29, videoSize
            )
            // Inside the canPublish branch below this always equals token, so the stored token is
            // never null here.
            val shareToken = if (canPublish) token else null
            if (canPublish) {
                RoomHelper.updateScreenShareToken(shareToken)
            } else {
                RoomHelper.stopScreenShare()
            }
            // The original token is reported even on failure, so the presenter can close that
            // exact share.
            mPresenter.reportScreenShareStatus(roomId, token, !canPublish)
        }
    }

    /**
     * There are two stages. Until the rules are accepted, only the rules popup is shown. After
     * acceptance, the permission request runs and only a granted result reaches the presenter.
     */
    private fun startScreenShareApply(isVideoAndAudio: Boolean) {
        // 获取是否同意过社区公约，如果没有则弹窗提示
        if (!SpHelper.isRoomScreenShareUseCommunityRules()) {
            val scrollBinding = ScrollableDetailBinding.inflate(layoutInflater)
            val popDialog = PopupDialog.Builder(context, scrollBinding.root)
                .setGravity(Gravity.CENTER)
                .create()

            scrollBinding.run {
                // 公约标题
                textFour.text = getResString(R.string.dialog_my_voice_rule)
                // 同意提示，公约部分可点击打开公约页面
                SpanBuilder.FACTORY.forView(textThree)
                    .append(getResString(R.string.dialog_i_have_read)).setForegroundColor(
                        getColor(R.color.color_8F8A9F)
                    ).append(getResString(R.string.dialog_my_community_rule)).setClickListener(
                        getColor(R.color.color_6182FF), false
                    ) {
                        RouterHelper.openWebPage(context, AppConfig.actionStandardUrl)
                    }.create4()

                // 取消
                shadowFirst.setOnClickListener {
                    popDialog.dismiss()
                }
                // 同意并继续
                shadowSecond.setOnClickListener {
                    popDialog.dismiss()
                    SpHelper.setRoomScreenShareUseCommunityRulesAccepted()
                    // Re-enters with the acceptance just stored, so the top check is evaluated
                    // again and normally proceeds to the permission branch.
                    startScreenShareApply(isVideoAndAudio)
                }
                // 关闭
                image.setOnClickListener {
                    popDialog.dismiss()
                }
            }
            popDialog.show()
        } else {
            // 申请共享所需权限
            runOnCoroutine {
                // The result has three outcomes: granted leads to the apply request, permanently
                // refused leads to the settings tip, and any other refusal only shows a toast.
                val result =
                    PermissionHelper.requestPermission(context, 10, true)
                if (result.isSuccess) {
                    mPresenter.applyScreenShare(roomId, isVideoAndAudio)
                } else if (result.isNever == true) {
                    showTipDialog()
                } else {
                    showToast(getResString(R.string.permission_auth_hint))
                }
            }
        }
    }

    /**
     * The source code passed differs between a video-and-audio share and an audio-only share.
     */
    override fun openSharePage(isVideoAndAudio: Boolean) {
        RouterHelper.openBuyVip(
            context, if (isVideoAndAudio) "35"
            else "34"
        )
    }

    override fun openPermissionSettings() {
        RouterHelper.openWebWithSource(context, 15)
    }

    /**
     * While someone is sharing, both buttons only show a toast. Otherwise the screen button
     * requests video with audio and the sound button requests audio only.
     */
    override fun viewClick(viewId: Int) {
        if (sharingUser != null) {
            showToast(R.string.screen_share_using)
            return
        }
        if (viewId == R.id.rbtv_screen_share) {
            startScreenShareApply(true)
        } else if (viewId == R.id.rbtv_sound_share) {
            startScreenShareApply(false)
        }
    }

}

// Views of the bindings above under the names this file reads them by.
private val FlowButtonsBinding.cgShareUsing get() = group
/**
 * initView writes the nobody-sharing message into this view and toggles its visibility.
 */
private val FlowButtonsBinding.tvNobodyShare get() = buttonLeft
private val FlowButtonsBinding.tvScreenShareTip get() = buttonRight
