/*
 * Shows a popup recommending a room whose owner appears in its voice or video interaction list,
 * and starts a join when the subtitle is tapped. The binding and dialog are created lazily, on
 * first access, from the weakly held context, and the dialog wraps the binding's root view.
 * Tapping the right image or the panel closes the popup. A join that succeeds or fails also closes
 * it through RecommendCallback, and dismiss2 clears the context reference after hiding the dialog.
 */
package room.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding5.LottieProfileBinding
import app.common.flow.StringUtils
import app.dialog.PopupDialog
import app.helper.SizeHelper
import app.helper.SpHelper
import app.image.loadAvatar
import app.image.loadSizedUrl
import app.log.AppLangHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getString
import app.room.voice.RoomCheckHelper
import app.util2.ClickHelper
import app.util2.SpanBuilder
import com.solvotec.commonbase.dao.resp.RoomInfo
import java.lang.ref.WeakReference

/**
 * <pre>
 *    desc   :房间推荐管理器
 * </pre>
 */
class NewUserRoomRecommendManager(val contextRef: WeakReference<Context>) {
    /**
     * Set only by showRecommendRoom and read when the subtitle is tapped; while it is null, that
     * tap does nothing.
     */
    var roomId: String? = null

    private val binding by lazy(LazyThreadSafetyMode.NONE) { createBinding() }

    private val dialog by lazy(LazyThreadSafetyMode.NONE) { createDialog() }

    private fun createBinding(): LottieProfileBinding {
        return LottieProfileBinding.inflate(LayoutInflater.from(contextRef.get())).apply {
            setOnDoubleClickListener(imageRight, subtitleText, panelLayout)
        }
    }

    private fun createDialog(): PopupDialog {
        return PopupDialog(contextRef.get()).apply {
            this.setContentView(binding.root)
        }
    }

    private fun setOnDoubleClickListener(vararg views: View) {
        for (view in views) {
            ClickHelper.applyClickListenerSafe(view) { onClick(it) }
        }
    }

    // 关闭推荐弹窗并释放 Context 引用
    fun dismiss2() {
        // Reading dialog here creates the binding and dialog if they do not exist yet, even when
        // the popup was never shown.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        contextRef.clear()
    }

    private fun getFlagResId(): Int {
        // Picks the flag image from the app language code: "in" maps to the id resource, and any
        // unlisted code falls back to the default image.
        return when(AppLangHelper.getCurrentLang()){
            "zh"->R.mipmap.pk_total_cn
            "vi"->R.mipmap.pk_total_vi
            "th"->R.mipmap.pk_total_th
            "in"->R.mipmap.pk_total_id
            else->R.mipmap.pk_total_bre
        }
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.image_right, R.id.panelLayout -> {
                this.dismiss2()
            }
            R.id.subtitleText -> {
                roomId?.let { id ->
                    RoomCheckHelper.joinRoomCheck(id) {
                        joinRecommendRoom(id)
                    }
                }
            }
        }
    }

    fun isShowing2(): Boolean {
        return dialog.isShowing
    }

    private fun joinRecommendRoom(roomId: String) {
        RoomCheckHelper.joinRoom(roomId, source = "Recommend", callback = RecommendCallback(this))
    }

    fun showRecommendRoom(roomInfo: RoomInfo?) {
        try {
            if (roomInfo == null) {
                dismiss2()
                return
            }
            // The owner is matched by identityValue equal to ownerId. The voice list is searched
            // first, and the video list only when the voice list is null or has no match.
            var roomMember = null ?: roomInfo.voiceInteractList?.firstOrNull {
                it.identityValue == roomInfo.ownerId
            } ?: roomInfo.videoInteractList?.firstOrNull {
                it.identityValue == roomInfo.ownerId
            }

            if (roomMember == null) {
                dismiss2()
                return
            }
            this.roomId = roomInfo.roomId
            binding.imageBottom.setImageResource(getFlagResId())
            binding.avatarImage.loadAvatar(roomMember.avatarOrBlockedId, sizeType = 2)
            roomInfo.countryList?.firstOrNull()?.flag?.let {
                binding.frameImage.loadSizedUrl(it)
            }
            // The topic text is used when it is not empty. Otherwise the title is the join
            // description formatted with the owner's nickname.
            val title =
                roomInfo.topicText
                    ?.takeIf { StringUtils.isNotEmpty(it) }
                    ?: String.format(getString(R.string.join_room_desc), roomMember.nickName)
            // A non-empty interest tag is drawn as a gradient badge, followed by 8dp of space
            // before the title.
            SpanBuilder.create(binding.titleText).apply {
                val interest = roomInfo.interestTag
                if (StringUtils.isNotEmpty(interest)) {
                    appendImage(RoundedGradientTextDrawable(interest.toString()))
                    appendSpace(SizeHelper.dpToPx(8))
                }
                append(title)
            }.build()
            // The count and time are recorded before dialog.show, so they stay stored even if show
            // throws and the exception is only logged.
            SpHelper.setNewUserRoomRecommendCount()
            SpHelper.markLastNewUserRoomRecommendTime()
            dialog.show()
        } catch (e: Exception) {
            LogHelper.instance.logError("CatchUtils", "showRecommendRoom failure error = ${e.message}")
        }
    }

    class RecommendCallback(val manager: NewUserRoomRecommendManager) : RoomCheckHelper.JoinRoomCallback {
        override fun onJoinSuccess() {
            manager.dismiss2()
            super.onJoinSuccess()
        }

        /**
         * On failure the message is shown as a short toast before the popup closes. In both
         * outcomes dismiss2 runs before the parent implementation.
         */
        override fun onJoinFail(isFinished: Boolean, msg: String) {
            ToastHelper.showShort(msg)
            manager.dismiss2()
            super.onJoinFail(isFinished, msg)
        }
    }
}
