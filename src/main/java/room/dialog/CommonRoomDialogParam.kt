/*
 * Holds the settings for a room dialog in one immutable value, and every field has a default, so
 * callers name only what they change.
 */
package room.dialog

import com.solvotec.commonbase.dao.resp.AvatarBox

/**
 * Every nullable field defaults to null and each Boolean to a fixed value, so the generated copy()
 * can derive a variant by changing only the chosen fields.
 */
data class CommonRoomDialogParam(
    val headline: String? = null,
    val content2: String? = null,
    val contentBuilder: StringBuilder? = null,
    val subContent: String? = null,
    val subContentBuilder: StringBuilder? = null,
    val avatar2: Any? = null,
    val flag: String? = null,
    val avatarBox2: AvatarBox? = null,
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
    val onPositiveClick: (() -> Unit)? = null,
    val onCancelClick: (() -> Unit)? = null,
    val dismissCallback: (() -> Unit)? = null
)
