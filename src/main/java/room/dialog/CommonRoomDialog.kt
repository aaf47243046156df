/*
 * Builds and wires a popup dialog from a parameter object. buildDialog packs its arguments into a
 * CommonRoomDialogParam, and createDialog inflates AvatarItemBinding into the binding field, wraps
 * its root in a PopupDialog and hands off to setupDialog. setupDialog fills the title and calls
 * the bind methods for content, avatar, emoji and buttons. Button clicks go through
 * invokeAndDismiss. Dismissing the dialog runs the caller's callback and then release, which
 * clears both the weak context and the binding, so the same instance cannot create another dialog
 * afterwards.
 */
package room.dialog

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import app.binding5.AvatarItemBinding
import app.dialog.PopupDialog
import app.image.loadImageSafe
import app.util2.ClickHelper
import com.solvotec.commonbase.dao.resp.AvatarBox
import com.solvotec.room.R
import java.lang.ref.WeakReference

class CommonRoomDialog(context: Context?) {
    /**
     * Held weakly; createDialog returns null once the context has been collected or cleared by
     * release.
     */
    private val contextRef: WeakReference<Context?> = WeakReference<Context?>(context)

    // ---------- 数据绑定 ----------
    fun bindAvatar(binding: AvatarItemBinding, param: CommonRoomDialogParam) {
        // Both avatar2 and nickname must be non-null for the group to show; if either is missing,
        // the group is hidden and setData is skipped.
        val hasAvatar = param.avatar2 != null && param.nickname != null

        binding.group.visibility = if (hasAvatar) View.VISIBLE else View.GONE

        if (hasAvatar) {
            binding.avatar.setData(
                avatar = param.avatar2,
                national = param.flag,
                avatarBox = param.avatarBox2
            )
            binding.txtName.text = param.nickname
        }
    }


    fun bindEmoji(binding: AvatarItemBinding, param: CommonRoomDialogParam) {
        // When needShowEmoji is false the image view is left untouched; when it is true and emoji
        // is null, the rose drawable is loaded instead.
        if (param.needShowEmoji) {
            val emoji = param.emoji ?: R.drawable.ic_emote_rose
            binding.ivLocation.loadImageSafe(emoji)
        }
    }

    fun bindButtons(dialog: PopupDialog, binding: AvatarItemBinding, param: CommonRoomDialogParam) {
        binding.apply {

            // The close arrow is shown and wired to dismiss the dialog only when showClose is set.
            ivArrow.visibility = if (param.showClose) View.VISIBLE else View.GONE

            if (param.showClose) {
                ClickHelper.applyClickListenerSafe(ivArrow) { dismissDialog(dialog, it) }
            }

            // 取消按钮（negative）
            if (param.showCancelBtn) {
                // This only runs when showCancelBtn is true; otherwise txtAge is neither shown nor
                // wired and keeps the layout's visibility. A null negativeText keeps the layout's
                // text.
                txtAge.visibility = View.VISIBLE
                param.negativeText?.let { txtAge.text = it }
                ClickHelper.applyClickListenerSafe(txtAge) { view ->
                    onCancelClicked(this@CommonRoomDialog, param, dialog, view)
                }
            }

            // 确认按钮（positive）
            param.positiveText?.let { txtContent.text = it }
            // The confirm button is wired whatever the other flags say, and a null positiveText
            // keeps the layout's text.
            ClickHelper.applyClickListenerSafe(txtContent) { view ->
                onConfirmClicked(this@CommonRoomDialog, param, dialog, view)
            }
        }
    }

    private fun dismissDialog(dialog: PopupDialog, view: View) {
        dialog.dismiss()
    }

    private fun onCancelClicked(
        commonRoomDialog: CommonRoomDialog,
        param: CommonRoomDialogParam,
        dialog: PopupDialog,
        view: View
    ) {
        // Hands the cancel callback and its dismiss flag to invokeAndDismiss.
        commonRoomDialog.invokeAndDismiss(
            param.onCancelClick,
            param.dismissOnCancelClick,
            dialog
        )
    }

    private fun onConfirmClicked(
        commonRoomDialog: CommonRoomDialog,
        param: CommonRoomDialogParam,
        dialog: PopupDialog,
        view: View
    ) {
        // Hands the positive callback and its dismiss flag to invokeAndDismiss.
        commonRoomDialog.invokeAndDismiss(
            param.onPositiveClick,
            param.dismissOnPositiveClick,
            dialog
        )
    }


    /**
     * 绑定内容
     */
    fun bindContent(binding: AvatarItemBinding, param: CommonRoomDialogParam) {

        // Content is shown when content2 is non-empty or a contentBuilder exists.
        val hasContent = !param.content2.isNullOrEmpty() || param.contentBuilder != null

        binding.txtDistance.visibility = if (hasContent) View.VISIBLE else View.GONE

        // content2 is used whenever it is non-null, even if empty; otherwise the builder's text is
        // used, and otherwise "".
        binding.txtDistance.text = param.content2 ?: param.contentBuilder?.toString() ?: ""

        // The sub-content follows the same rules as the content, using subContent and
        // subContentBuilder.
        val hasSubContent = !param.subContent.isNullOrEmpty() || param.subContentBuilder != null
        binding.txtSex.visibility = if (hasSubContent) View.VISIBLE else View.GONE

        binding.txtSex.text = param.subContent ?: param.subContentBuilder?.toString() ?: ""

    }

    private fun invokeAndDismiss(
        onClick: (() -> Unit)?, dismissOnClick: Boolean,
        dialog: PopupDialog
    ) {
        // The callback always runs first. The dialog then stays open only when a callback exists
        // and dismissOnClick is false, so with no callback it dismisses even when dismissOnClick
        // is false.
        onClick?.invoke()

        if (onClick != null && !dismissOnClick) return

        dialog.dismiss()
    }

    private fun setupDialog(dialog: PopupDialog, param: CommonRoomDialogParam) {
        // This reads the binding field, so it does nothing unless createDialog has assigned the
        // field first.
        binding?.let { binding ->

            try {
                // 标题
                binding.txtTime.visibility =
                    if (param.headline.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.txtTime.text = param.headline ?: ""
                bindContent(binding, param)
                // 头像和昵称
                bindAvatar(binding, param)
                // 表情
                bindEmoji(binding, param)
                // 按钮

                bindButtons(dialog, binding, param)

                // The caller's callback runs before release, because release clears the binding
                // and the context this dialog was built from.
                dialog.setOnDismissListener {

                    param.dismissCallback?.invoke()
                    release()
                }
            } catch (e: Exception) {
                // Any failure while binding is logged and the dialog is dismissed; if the dismiss
                // listener was already set, that also runs the callback and release.
                Log.e(TAG, "配置对话框失败", e)
                dialog.dismiss()
            }
        }

    }

    fun createDialog(param: CommonRoomDialogParam): PopupDialog? {
        // Returns null when the weak context is gone, including after release has cleared it.
        val context = contextRef.get() ?: return null

        try {
            // Stored in the field because setupDialog and release read it from there.
            binding = AvatarItemBinding.inflate(LayoutInflater.from(context))

            val builder = binding?.root?.let { PopupDialog.Builder(context, it) } ?: return null

            val dialog = builder.create()
            setupDialog(dialog, param)
            // By default the caller gets the dialog unshown and must show it.
            if (param.showImmediately) {
                dialog.show()
            }

            return dialog
        } catch (e: Exception) {
            // On failure, release also clears the context, so later calls on this instance return
            // null.
            Log.e(TAG, "创建对话框失败", e)
            release()
            return null
        }


    }


    /**
     * Defaults: cancel button shown, both buttons dismiss the dialog, close arrow and emoji off,
     * and the dialog not shown. title maps to headline, content to content2, avatar to avatar2 and
     * avatarBox to avatarBox2.
     */
    fun buildDialog(
        title: String? = null,
        content: String? = null,
        contentBuilder: StringBuilder? = null,
        subContent: String? = null,
        subContentBuilder: StringBuilder? = null,
        avatar: Any? = null,
        flag: String? = null,
        avatarBox: AvatarBox? = null,
        nickname: String? = null,
        emoji: Any? = null,
        needShowEmoji: Boolean = false,
        showClose: Boolean = false,
        positiveText: String? = null,
        negativeText: String? = null,
        showCancelBtn: Boolean = true,
        dismissOnPositiveClick: Boolean = true,
        dismissOnCancelClick: Boolean = true,
        showImmediately: Boolean = false,
        onPositiveClick: (() -> Unit)? = null,
        onCancelClick: (() -> Unit)? = null,
        dismissCallback: (() -> Unit)? = null
    ): PopupDialog? {
        val param: CommonRoomDialogParam = CommonRoomDialogParam(
            headline = title,
            content2 = content,
            contentBuilder = contentBuilder,
            subContent = subContent,
            subContentBuilder = subContentBuilder,
            avatar2 = avatar,
            flag = flag,
            avatarBox2 = avatarBox,
            nickname = nickname,
            emoji = emoji,
            needShowEmoji = needShowEmoji,
            showClose = showClose,
            positiveText = positiveText,
            negativeText = negativeText,
            showCancelBtn = showCancelBtn,
            dismissOnPositiveClick = dismissOnPositiveClick,
            dismissOnCancelClick = dismissOnCancelClick,
            showImmediately = showImmediately,
            onPositiveClick = onPositiveClick,
            onCancelClick = onCancelClick,
            dismissCallback = dismissCallback
        )
        return createDialog(param)
    }

    /**
     * Holds the inflated view between createDialog, setupDialog and release; it is null before
     * creation and after release.
     */
    var binding: AvatarItemBinding?= null

    /**
     * Clears the context first, so createDialog returns null from then on; then it empties the
     * root and drops the binding, logging any error instead of throwing.
     */
    fun release() {
        try {
            contextRef.clear()
            binding?.root?.removeAllViews()
            binding = null
        } catch (e: Exception) {
            Log.e(TAG, "释放资源失败", e)
        }
    }

    companion object {
        /**
         * Tag for the error logs in setupDialog, createDialog and release.
         */
        const val TAG = "CommonRoomDialog"


    }
}
