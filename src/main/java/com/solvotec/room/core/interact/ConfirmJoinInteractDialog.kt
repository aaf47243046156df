/*
 * Dialog that asks the user to join a room's interaction and reports the outcome to a listener.
 * initView reads the arguments written by newInstance. The join button runs startJoinInteract,
 * which checks phone binding, then community rules, then microphone permission, before asking the
 * presenter to join. The presenter answers through the view methods: closeDialog reports success,
 * showFaceIdAuthDialog and toFaceIdAuth handle identity verification, and showMessage forwards
 * text to the listener.
 */
package com.solvotec.room.core.interact

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.R
import app.binding5.AvatarInfoBinding
import app.binding5.FourTextBinding
import app.dialog.NoticeDialogUtil
import app.dialog.PopupDialog
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.UserVerifyHelper
import app.permission.PermissionHelper
import ui.dialog.DialogFraConfig
import app.log.LogHelper

/**
 *@Description 房间确认加入互动对话框
 */
class ConfirmJoinInteractDialog : BaseDialogFragment<ConfirmJoinInteractPresenter>(), JoinInteractContract.JoinInteractView {

    val binding by lazy { AvatarInfoBinding.inflate(layoutInflater) }
    /**
     * closeDialog sends onJoinResult(true); the close button and missing arguments send
     * onJoinResult(false). While this is null, results are dropped.
     */
    var listener: ConfirmJoinInteractDialogListener? = null
    var roomId = ""
    /**
     * Stays 0 when newInstance got no applyIndex, because the key is then absent and getInt falls
     * back to 0.
     */
    private var applyIndex = 0

    override fun createPresenter(): ConfirmJoinInteractPresenter {
        return ConfirmJoinInteractPresenter()
    }

    override fun showMessage(message: String) {
        // Empty messages are dropped instead of being passed to the listener.
        if (message.isEmpty()) return
        listener?.showMessage(message)
    }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
        // Marked not cancelable. The paths here that dismiss (close button, missing arguments,
        // closeDialog) each call onJoinResult first.
        uiConfig.cancelable = false
        uiConfig.dialogAnim = R.style.DefaultDialogAnim
    }

    override fun initView() {
        roomId = arguments?.getString(ARG_ROOM_ID) ?: ""
        applyIndex = arguments?.getInt(ARG_APPLY_INDEX) ?: 0
        val memberInfo = arguments?.getParcelable<RoomMember>(ARG_MEMBER_INFO)
        val isInvite = arguments?.getBoolean(ARG_IS_INVITE) ?: false
        // Without a room id or a member the dialog cannot act, so it reports a failed join and
        // closes at once. For example, newInstance("", member, false) ends here.
        if (roomId.isEmpty() || memberInfo == null) {
            listener?.onJoinResult(false)
            dismiss()
            return
        }
        binding.apply {
            avatarView.setData(memberInfo.headUrlValue, memberInfo.countryCode)
            textNickname.text = memberInfo.displayName
            // Invited users see the owner-invite text; everyone else sees the generic join tip.
            textDesc.text = utils.getString(if (isInvite) R.string.room_owner_invite_you_to_join_interact else R.string.room_join_interact_tip)

            // textInfo is the join button and vip the close button of this layout.
            addClick(textInfo, vip)
        }
    }

    override fun showFaceIdAuthDialog() {
        // This local binding shadows the dialog's own binding and only builds the verification
        // popup.
        val binding = FourTextBinding.inflate(LayoutInflater.from(context))
        // 设置描述
        binding.firstTextView.text = utils.getString(R.string.type_resp_Unauthorized_message)

        val popup = PopupDialog.Builder(context, binding.root)
            .setWindowAnim(Gravity.CENTER)
            .create()

        binding.secondTextView.setOnClickListener { popup.dismiss() }
        // Confirming closes the popup and asks the presenter for verification info; the second
        // text view only closes the popup.
        binding.thirdTextView.setOnClickListener {
            popup.dismiss()
            mPresenter.getFaceIdAuthInfo()
        }

        popup?.show()
    }

    override fun toFaceIdAuth(authUrl: String) {
        RouterHelper.openWebUrl(context, authUrl)
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.vip -> {
                EventReporter.reportRoomJoinMicWindowClose()
                listener?.onJoinResult(false)
                dismiss()
            }

            R.id.textInfo -> {
                startJoinInteract() // 判断麦克风权限和身份验证
            }

        }
    }

    /**
     * Reached only from the positive button of the microphone notice dialog in startJoinInteract.
     */
    private fun requestMikePermission() {
        runOnCoroutine {
            // 请求麦克风权限
            val result = PermissionHelper.requestPermission(context, 7, true)
            // A grant leads to the same joinInteract call as the path where permission is already
            // granted.
            if (result.isSuccess) {
                // 开始夺麦
                mPresenter.joinInteract(roomId, applyIndex)
            } else if (result.isNever == true) {
                // A permanent denial can no longer be asked for in the app, so the user is sent to
                // the system permission settings instead.
                EventReporter.reportRoomJoinMicWindowVoiceJoin("获取麦克风权限失败永久拒绝")
                // 麦克风权限永久禁止
                NoticeDialogUtil(context)
                    .buildDialog(R.string.permission_microphone_application,
                        R.string.permission_microphone_rationale, showNegativeBtn = true,
                        positiveText = R.string.common_button_authorization,
                        onPositiveClick = {
                            PermissionHelper.openPermissionSettings()
                        })
            } else {
                // A plain denial only shows a toast. The dialog stays open, so the join button can
                // be tried again.
                EventReporter.reportRoomJoinMicWindowVoiceJoin("获取麦克风权限失败")
                // 麦克风权限被禁止
                showToast(utils.getString(R.string.room_voice_no_permission))
            }
        }
    }

    override fun closeDialog() {
        // The only place in this class that reports a successful join.
        listener?.onJoinResult(true)
        dismiss()
    }

    /**
     * 开始加入互动夺麦流程
     */
    fun startJoinInteract() {
        // The checks run in order and each blocking one returns early, so joinInteract is
        // requested only when none of them blocks.
        runOnCoroutine {
            if (UserVerifyHelper.isBoundPhone) {
                LogHelper.logWarn(TAG, "joinInteract 用户未绑定手机号")
                //绑定手机号弹窗
                EventReporter.reportRoomJoinMicWindowVoiceJoin("触发绑定手机号限制")
                UserVerifyHelper.showBindPhoneTip()
                return@runOnCoroutine
            }
            // Once the user confirms the rules, the callback calls startJoinInteract again, which
            // re-runs every check from the start.
            if (UserVerifyHelper.shouldShowCommunityRules()) {
                // 需要确认用户协议
                LogHelper.logWarn(TAG, "joinInteract 用户未阅读使用协议")
                EventReporter.reportRoomJoinMicWindowVoiceJoin("触发社区规则确认限制")
                // 弹出社区通知弹窗
                UserVerifyHelper.tryShowCommunityRules {
                    // 社区规则确认之后，再次调用申请互动
                    startJoinInteract()
                }
                return@runOnCoroutine
            }
            // If permission is already granted, the join goes straight to the presenter. Otherwise
            // a notice dialog explains the need, and its positive button starts
            // requestMikePermission.
            if (PermissionHelper.isGrantedForType(context, 7)) {
                mPresenter.joinInteract(roomId, applyIndex)
                return@runOnCoroutine
            }
            // 提示开启麦克风权限
            LogHelper.logWarn(TAG, "joinInteract 用户未授权音频权限")
            NoticeDialogUtil(context)
                .buildDialog(R.string.room_join_gap_voice, R.string.room_gain_microphone_permission_tips,
                    showNegativeBtn = true, onPositiveClick = {
                        requestMikePermission()
                    })
        }
    }

    interface ConfirmJoinInteractDialogListener {
        fun onJoinResult(joined: Boolean)
        fun showMessage(msg: String)
    }

    companion object {
        const val TAG = "ConfirmJoinInteractDialog"
        const val ARG_ROOM_ID = "arg_room_id"
        const val ARG_APPLY_INDEX = "arg_apply_index"
        const val ARG_MEMBER_INFO = "arg_member_info"
        const val ARG_IS_INVITE = "arg_is_invite"

        /**
         * applyIndex is stored only when non-null. memberInfo may be null, but initView then
         * closes the dialog with a failed result.
         */
        fun newInstance(roomId: String, memberInfo: RoomMember?, isInvite: Boolean, applyIndex: Int? = null): ConfirmJoinInteractDialog {
            val arguments = Bundle().apply {
                putString(ARG_ROOM_ID, roomId)
                putParcelable(ARG_MEMBER_INFO, memberInfo)
                putBoolean(ARG_IS_INVITE, isInvite)
                applyIndex?.let { putInt(ARG_APPLY_INDEX, it) }
            }
            return ConfirmJoinInteractDialog().apply { setArguments(arguments) }
        }
    }

}
