/*
 * User display data for notices; the avatar box is optional and reassignable.
 */
package app.room.detail

import com.solvotec.commonbase.dao.resp.AvatarBox

data class InternalNoticeUserState (
    val identity:String,
    val headUrl:String,
    val nickname:String,
    val nationFlag:String,
    var avatarBox:AvatarBox?
)
