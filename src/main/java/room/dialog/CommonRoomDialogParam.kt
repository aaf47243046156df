package room.dialog

import callback.CallbackResult
import com.solvotec.commonbase.dao.resp.AvatarBox
import app.function.NullaryFunction

/**
 * Every field has a default, so callers pass only what differs. StringBuilder and callback fields
 * compare by reference, so equals() and copy() share those objects rather than matching their
 * text.
 */
data class CommonRoomDialogParam(
    val title: String? = null,
    val content: String? = null,
    val contentBuilder: StringBuilder? = null,
    val subContent: String? = null,
    val subContentBuilder: StringBuilder? = null,
    val avatar: Any? = null,
    val flag: String? = null,
    val avatarBox: AvatarBox? = null,
    val nickname: String? = null,
    val emoji: Any? = null,
    val needShowEmoji: Boolean = false,
    val showClose: Boolean = false,
    val positiveText: String? = null,
    val negativeText: String? = null,
    val showCancelBtn: Boolean = true,
    val dismissOnPositiveClick: Boolean = true,
    val dismissOnCancelClick: Boolean = true,
    val showImmediately: Boolean = true,
    val onPositiveClick: NullaryFunction<CallbackResult>? = null,
    val onCancelClick: NullaryFunction<CallbackResult>? = null,
    val dismissCallback: NullaryFunction<CallbackResult>? = null
)
