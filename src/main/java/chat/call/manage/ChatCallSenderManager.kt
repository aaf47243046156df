/*
 * Starts voice and video calls from a chat screen, with every dialog, popup and route built from
 * the context of a weakly held entrance view. updateForUser sets that view's visibility from
 * stored settings and the user's identity, may show a one-time guide popup, and then runs the
 * icon-style callback. In the choice sheet, picking voice or video goes through callUser, which
 * registers a confirm handler on the routed CallActionView service, and from there on to the
 * presenter's permission check. The presenter is created with this manager. guideWindow is the
 * only mutable state; the guide methods share it and destroy clears it.
 */
package chat.call.manage

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import app.binding.IconTextRowBinding
import app.binding.TwoTextImageBinding
import app.chat.call2.CallActionView
import app.chat.call2.CallStateListener
import app.dialog.BaseCustomBottomSheetDialog
import app.dialog.CommonNoticeDialogParams
import app.dialog.CustomDialog
import app.dialog.NoticeDialogUtil
import app.ext.isViewRtl
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import app.image.setDebouncedClick
import app.log.AppLogger
import app.log.ToastHelper
import app.log.getString
import app.util2.ActivityUtils
import app.version.callback.ConversationCallback
import com.solvotec.chat.R
import com.solvotec.chat.room.conv.RoomChatDialog
import com.solvotec.commonbase.dao.resp.ChatCallData
import com.solvotec.commonbase.entity.UserInfo
import java.lang.ref.WeakReference

/**
 * File: ChatCallSenderManager.kt
 * 聊天发起音视频通话管理
 *
 */
class ChatCallSenderManager(
    private val mEntrance: WeakReference<View>,
    private val mIsDark: Boolean,
    private val mUpdateIconStyleCallback: () -> Unit,
) {

    companion object {
        private const val TAG = "ChatCallSenderManager"
    }

    /**
     * The guide methods share this popup, and canShowCallGuide reads whether it is showing so a
     * second guide is not stacked on it; destroy dismisses it and sets it to null.
     */
    private var guideWindow: PopupWindow? = null

    /**
     * The lazy is created with no locking, so it must only be touched from one thread; the service
     * can be null, and every use goes through a safe call.
     */
    private val callService by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(CallActionView::class.java)
    }

    /**
     * destroy reads this property, so a presenter that was never used is created there just to be
     * detached.
     */
    private val callPresenter by lazy(LazyThreadSafetyMode.NONE) {
        ChatCallSenderPresenter(this)
    }

    private val vipService by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(ConversationCallback::class.java)
    }

    /**
     * Sizes are in dp. The negative offsets place the popup above the entrance: the height 89 from
     * showCallGuide lifts it by 89 + 52 = 141 dp, and a positive xOffsetDp moves it left by that
     * many dp. Nothing happens when the view is gone or its parent is not a ViewGroup.
     */
    fun showPopupGuide(@LayoutRes layoutId: Int, height : Int, width : Int, xOffsetDp : Int) {
       mEntrance.get()?.let { view ->
            val parent = view.parent as? ViewGroup ?: return@let
            // 1. 创建并配置 PopupWindow
            guideWindow = PopupWindow(view.context).apply {
                this.width = SizeHelper.dpToPx(width)
                this.height = SizeHelper.dpToPx(height)
                // The parent is passed with attachToRoot false, so the layout's own params resolve
                // against it but the view is not added to the parent.
                contentView = LayoutInflater.from(view.context).inflate(layoutId, parent, false)
                isOutsideTouchable = true // 穿透效果：点击外部立即消失
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            // 定位
            val yOff = SizeHelper.dpToPx(height + 52)
            val xOff = SizeHelper.dpToPx(xOffsetDp)
            guideWindow?.showAsDropDown(view, -xOff, -yOff)
        }
    }

    /**
     * Updates UI state based on the target user.
     */
    fun updateForUser(user: UserInfo, isButler: Boolean) {
        // The entrance is visible only when the stored switch is on and the user is neither
        // isSpecialId nor isRegularIdentity. Otherwise it is GONE. This must run before
        // showGuideIfEligible, which reads this visibility.
        mEntrance.get()?.visibility = if (SpHelper.isShowChatCallEntrance() && !user.isSpecialId() && !user.isRegularIdentity()) View.VISIBLE else View.GONE
        showGuideIfEligible(user, isButler)
        mUpdateIconStyleCallback()
    }

    fun routeToFaceIdAuth(authUrl: String) {
        AppLogger.logInfo(TAG, "will route to face id auth page !")
        RouterHelper.openWebUrl(getContext(), authUrl)
    }

    private fun callUser(isVideoCall: Boolean, targetUserId: String) {
        // Either flag blocks the call. Otherwise nothing is dialed here: the permission check runs
        // only when callService lets the call go on (onCallStop, as for an accepted invite). A null
        // callService drops the request.
        if (vipService?.isSelected() == true || vipService?.isEnabled() == true) {
            ToastHelper.showShortRes(R.string.chat_call_unavailable)
        } else {
            callService?.setConfirmHandler(object : CallStateListener {
                override fun onCallStart() {}
                override fun onCallStop() = callPresenter.checkPermissionBeforeCall(targetUserId, isVideoCall)
            })
        }
    }

    /**
     * With no context it returns before logging or toasting. Otherwise it opens the VIP purchase
     * page with a fixed source argument and toasts failureMsg.
     */
    fun routeToVipCharge(failureMsg: String?) {
        val context = getContext() ?: return
        AppLogger.logInfo(TAG, "will route to vip charge page !")
        RouterHelper.openBuyVip(context, "29")
        ToastHelper.showShort(failureMsg)
    }

    fun showMirroredCallGuide() {
        if (!canShowCallGuide()) return
        // The sign follows layout direction. Because showPopupGuide negates the offset, 130 in LTR
        // moves the guide 130 dp left and -130 in RTL moves it 130 dp right.
        val offsetDp = if (mEntrance.get()?.isViewRtl() == true) -130 else 130
        showPopupGuide(R.layout.layout_chat_call_guide_mirrored, 64, 230, offsetDp)
    }

    /**
     * Returns silently when the entrance view has been collected.
     */
    fun showCallChoiceDialog(targetUserId: String) {
        val context = getContext() ?: return
        val bottomSheetDialogBinding = IconTextRowBinding.inflate(LayoutInflater.from(context))

        // The stored flag picks the dialog kind. Both are typed as AppCompatDialog, so the click handlers
        // below share dismiss and show.
        val bottomSheetDialog: AppCompatDialog = if (SpHelper.isChatCallTypeLegacyDialog()) {
            CustomDialog.Builder(context, bottomSheetDialogBinding.root)
                .lightIcons(false)
                .gravity(Gravity.BOTTOM)
                .fullWidth(true)
                .animation(R.style.BottomDialogAnimationStyle)
                .create()
        } else {
            BaseCustomBottomSheetDialog.Builder(context, bottomSheetDialogBinding.root)
                .setLightNavigationBarIcon(mIsDark)
                .build()
        }
        // Each call row dismisses the sheet before calling callUser, with false for voice and true
        // for video; cancel only dismisses.
        bottomSheetDialogBinding.vVoiceCallClickArea.setDebouncedClick {
            bottomSheetDialog.dismiss()
            callUser(false, targetUserId)
        }
        bottomSheetDialogBinding.vVideoCallClickArea.setDebouncedClick {
            bottomSheetDialog.dismiss()
            callUser(true, targetUserId)
        }
        bottomSheetDialogBinding.tvCancel.setDebouncedClick {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * After opening the call page it finishes only the first RoomChatDialog found in the activity
     * list, if there is one.
     */
    fun onChatCallStarted(chatCallData: ChatCallData) {
        RouterHelper.openChatCall(getContext(), chatCallData)
        // 关闭已打开的聊天弹窗页面
        val chatDialog = ActivityUtils.getActivityList2().firstOrNull { it is RoomChatDialog }
        (chatDialog as? Activity)?.finish()
    }

    fun openCallPage() {
        RouterHelper.openWebWithSource(getContext(), 9)
    }

    /**
     * Returns false when the service could not be resolved.
     */
    fun isCallInProgress(): Boolean {
        return callService?.isActive() ?: false
    }

    /**
     * Setting guideWindow to null keeps no reference to the popup or its content view after
     * teardown.
     */
    fun destroy() {
        AppLogger.logInfo(TAG, "destroy chat private call manage !")
        callPresenter.detachView()
        guideWindow?.dismiss()
        guideWindow = null
    }

    /**
     * Returns null once the entrance view is collected; every context lookup in this class goes
     * through here.
     */
    fun getContext(): Context? {
        return mEntrance.get()?.context
    }

    /**
     * The positive button asks the presenter for face id auth info. The failureMsg toast shows at
     * once, whichever button is later pressed.
     */
    fun showFaceIdConfirmDialog(failureMsg: String?) {
        val util = NoticeDialogUtil(getContext())
        val params = CommonNoticeDialogParams(
            title = getString(R.string.warm_tips),
            content = getString(R.string.face_id_need),
            positiveText = getString(R.string.confirm_single),
            negativeText = getString(R.string.cancel),
            onPositiveClick = { callPresenter.getFaceIdAuthInfo() },
        )
        util.createDialog(params).show()
        ToastHelper.showShort(failureMsg)
    }

    /**
     * The standard guide is 89 dp tall and 275 dp wide and moves 125 dp left in every layout
     * direction, unlike the mirrored one.
     */
    private fun showCallGuide() {
        if (!canShowCallGuide()) return
        showPopupGuide(R.layout.layout_chat_call_guide, 89, 275, 125)
    }

    /**
     * With a live context the message goes into text2 of a dimmed dialog, and tapping text1 closes
     * it; without one it falls back to a toast.
     */
    fun showErrorDialog(failureMsg: String?) {
        val context = getContext()
        if (context != null) {
            val binding = TwoTextImageBinding.inflate(LayoutInflater.from(context))
            val dialog: CustomDialog = CustomDialog.Builder(context, binding.root)
                .dimAble(true)
                .create()
            binding.text1.setOnClickListener { view ->
                dialog.dismiss()
            }
            binding.text2.text = failureMsg
            dialog.show()
        } else {
            ToastHelper.showShort(failureMsg)
        }
    }

    /**
     * A collected entrance (null) does not block the guide; only a live entrance that is not
     * VISIBLE, or a guide that is already showing, returns false.
     */
    private fun canShowCallGuide(): Boolean {
        val entranceView = mEntrance.get()
        if (entranceView != null && entranceView.visibility != View.VISIBLE) {
            AppLogger.logInfo(TAG, "showCommonChatCallGuide: chat call entrance is not visible")
            return false
        }
        if (guideWindow?.isShowing == true) {
            AppLogger.logInfo(TAG, "showCommonChatCallGuide: chat call guide pop window is showing")
            return false
        }
        return true
    }

    /**
     * markChatCallGuideShowed runs after showCallGuide whether or not canShowCallGuide let the
     * popup appear, so this guide is tried at most once while the stored flag stays set.
     */
    private fun showGuideIfEligible(user: UserInfo, isButler: Boolean = false) {
        val spHelper = SpHelper
        if (spHelper.isChatCallGuideShowed() == false &&
            spHelper.isOpenVideoCall() == true &&
            user.isSpecialId() == false &&
            user.isRegularIdentity() == false &&
            !isButler &&
            mEntrance.get()?.visibility == View.VISIBLE) {
            showCallGuide()
            spHelper.markChatCallGuideShowed()
        }
    }

}
