/*
 * Renders the seat grid. View types 0 and 1 pick the empty and occupied layouts, matching
 * RoomMiniGameSeatInfo.itemType. An empty seat shows a "Player N" label. An occupied seat shows
 * the nickname, a leader icon, the avatar and a close button whose visibility depends on role.
 * Taps on the close button reach the owner as child clicks.
 */
package minigame

import androidx.lifecycle.LifecycleOwner
import app.chat.adapter.LifecycleBaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.IconTextView

class RoomSeatAdapter(lifecycleOwner: LifecycleOwner) :
    LifecycleBaseAdapter<RoomMiniGameSeatInfo, BaseViewHolder>(lifecycleOwner) {
    /**
     * The owner sets this from the viewer's roleLevel. A null value counts as neither 1 nor 3.
     */
    var role: Int? = null

    init {
        addItemType(0, R.layout.room_item_minigame_seat_empty)
        addItemType(1, R.layout.room_item_minigame_seat)
        addChildClickViewIds(R.id.icon_close)
    }

    override fun convert(holder: BaseViewHolder, item: RoomMiniGameSeatInfo) {
        when (holder.itemViewType) {
            0 -> {
                holder.setText(R.id.tv_seat, "Player${item.seat}")
            }

            1 -> {
                item.player?.let { player ->
                    val label = holder.getView<IconTextView>(R.id.label)
                    val memberInfo = player.member
                    label.text = memberInfo.nickName
                    // Never shown on the viewer's own seat or when role is 1. Role 3 may remove
                    // only members with roleLevel 1, so role 3 against roleLevel 2 hides it. Any
                    // other role, null included, shows it for other players.
                    val showClose =
                        memberInfo.identityValue != UserInfoManager.getIdentity() && role != 1 && (role != 3 || memberInfo.roleLevel == 1)
                    holder.setVisible(R.id.icon_close, showClose)
                    // Passing 0 clears the icon, so a recycled row does not keep a previous
                    // leader's badge.
                    label.setStartIcon(if (player.isLeader()) R.drawable.ic_room_mini_game_leader else 0)
                    holder.getView<CommonAvatarView>(R.id.img_avatar).setData(
                        memberInfo.headUrl,
                        memberInfo.countryCode,
                        avatarBox = memberInfo.avatarBox,
                        sizeType = 1
                    )
                }
            }
        }
    }
}
