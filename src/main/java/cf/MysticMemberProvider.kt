/*
 * Binds a mystic-member row of type MYSTIC_MEMBER from MysticMemberState. The full convert sets
 * the avatar and then calls bindMysticMember, which handles the nickname, interaction index, role
 * image and four action buttons. The payload convert reruns only bindMysticMember when the last
 * payload is UPDATE_MYSTERIOUS_MEMBER and otherwise repeats the full bind. bindNickname shortens a
 * host's nickname during interaction by cutting characters before its last three until the text
 * fits the width limit.
 */
package cf

import app.helper.SizeHelper
import app.roommember.MemberListItem
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.GradientTextView
import com.solvotec.room.core.member.v2.state.RoomMemberListItemType
import util.ListUtils

class MysticMemberProvider : BaseMsgProvider<MemberListItem>() {
   
    override val itemViewType: Int
        get() = RoomMemberListItemType.MYSTIC_MEMBER.type
   
    override val layoutId: Int
        get() = R.layout.list_item_mystic_member
   
    override fun convert(helper: BaseViewHolder, item: MemberListItem) {
        val state = item as? MemberListItem.MysticMemberState ?: return
        
        helper.getView<CommonAvatarView>(R.id.avatarView).setData(
            avatar = state.avatar,
            avatarBox = state.avatarBox,
            sizeType = 1,
        )

        bindMysticMember(helper, state)
    }
   
    override fun convert(helper: BaseViewHolder, item: MemberListItem, payloads: List<Any>) {
        val state = item as? MemberListItem.MysticMemberState ?: return
        if (payloads.isEmpty()) {
            convert(helper, item)
        } else {
            // Only the last payload is compared, so an earlier UPDATE_MYSTERIOUS_MEMBER followed
            // by any other payload leads to a full rebind that also resets the avatar.
            val lastItem = ListUtils.getLast(payloads)
            if (lastItem == "UPDATE_MYSTERIOUS_MEMBER") {
                bindMysticMember(helper, state)
            } else {
                convert(helper, item)
            }
        }
    }
    
    // Host nicknames that are too wide during interaction get "..." in place of some characters near the end
    fun bindNickname(
        gtv: GradientTextView,
        nickname: String,
        inInteract: Boolean,
        isHost: Boolean,
    ) {
        var displayName = nickname
        if (inInteract && isHost) {
            val width = gtv.paint.measureText(displayName)
            val maxWidth = SizeHelper.dpToPx(NICKNAME_MAX_WIDTH_DP)
            // Names of three characters or fewer are never shortened, so last3Index is at least 1
            // and the first headEnd-- cannot drop below zero.
            if (width > maxWidth && displayName.length > LAST_CHARS_COUNT) {
                val last3Index = displayName.length - LAST_CHARS_COUNT
                var headEnd = last3Index
                // Drops characters before the last three, then "...", then the last three,
                // until the result fits the limit or no leading characters remain.
                do {
                    // Example: for a too-wide 10-character name ABCDEFGHIJ, last3Index is 7; the
                    // first pass gives ABCDEF...HIJ, the next ABCDE...HIJ, and so on. If headEnd
                    // reaches 0 the result is ...HIJ, even when that is still wider than the
                    // limit.
                    headEnd--
                    displayName = nickname.substring(0, headEnd) +
                            THREE_DOTS +
                            nickname.substring(last3Index)
                } while (headEnd > 0 && gtv.paint.measureText(displayName) > maxWidth)
            }
        }
        gtv.text = displayName
    }
    
    fun bindMysticMember(helper: BaseViewHolder, state: MemberListItem.MysticMemberState) {
        bindNickname(
            gtv = helper.getView(R.id.gtvNickname),
            nickname = state.nickname,
            inInteract = state.isInteractionStatusThree,
            isHost = state.role == 3
        )
        
        // The index shows only when interactIndex is at least 1 and isInteractionStatusThree
        // holds; its text is written regardless, so it is current whenever the view becomes
        // visible.
        helper.setGone(
            R.id.tvIndex,
            state.interactIndex < 1 || !state.isInteractionStatusThree
        )
        helper.setText(R.id.tvIndex, state.interactIndex.toString())
        
        helper.setGone(
            R.id.idv_contrib_role,
            state.role == 1 || !state.isInteractionStatusThree
        )
        helper.setImageResource(R.id.idv_contrib_role, state.roleImg)
        
        helper.setGone(
            R.id.cancelLink,
            state.goneRemoveInteractBtn
        )
        
        helper.setGone(
            R.id.tvInvite,
            state.goneInviteBtn
        )
        
        helper.setGone(
            R.id.tvApply,
            state.goneApplyingBtn
        )
        
        helper.setGone(
            R.id.lsv_lm_start,
            state.goneLavInteractUnderAccept
        )
    }
   
    companion object {
        private const val NICKNAME_MAX_WIDTH_DP = 90
        private const val LAST_CHARS_COUNT = 3
        private const val THREE_DOTS = "..."
    }
}
