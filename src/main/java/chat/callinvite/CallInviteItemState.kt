/*
 * Holds one invitee row's display data plus the mutable checked and online flags that the invite
 * list adapter reads when binding.
 */
package chat.callinvite

/**
 * 通话邀请项的状态
 */
data class CallInviteItemState(
    val identity: String = "",
    val avatar: String = "",
    val nationalFlag: String = "",
    val nickName: String = "",
    val canInvite: Boolean = true,
    var checked: Boolean = false,
    var online: Boolean = false
) {
    override fun toString(): String {
        // The text names the type ChatCallInviteItemState and labels the checked and online flags
        // isChecked and isOnline.
        return "ChatCallInviteItemState(identity=$identity, avatar=$avatar, nationalFlag=$nationalFlag, nickName=$nickName, canInvite=$canInvite, isChecked=$checked, isOnline=$online)"
    }
}
