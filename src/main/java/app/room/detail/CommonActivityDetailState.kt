/*
 * Display state for an activity notice: two optional users, colors, content, and an optional link
 * and report data.
 */
package app.room.detail

data class CommonActivityDetailState(
    val leftUser: InternalNoticeUserState?,
    val rightUser:InternalNoticeUserState?,
    val nicknameColor:String,
    val background:String,
    val content:String,
    val textColor:String,
    val schemeLink: String?,
    val reportData: String?
)
