/*
 * Binds each invite row state to the room_item_invite layout. It fills in the avatar with its
 * flag, the name and the message text, and sets an invite button whose enabled state and label
 * follow isInvited.
 */
package app.room.invite

import app.chat.adapter.LifecycleQuickAdapter
import app.log.getString
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.CommonTextView

class RoomInviteAdapter : LifecycleQuickAdapter<CaldeRiaInviteConvItemState, BaseViewHolder>(R.layout.room_item_invite) {

    override fun convert(holder: BaseViewHolder, item: CaldeRiaInviteConvItemState) {
        // getViewOrNull lets the binding skip any view missing from the layout instead of
        // throwing.
        holder.getViewOrNull<CommonAvatarView>(R.id.iv_avatar)?.setData(item.avatar, item.nationalFlag)
        holder.getViewOrNull<CommonTextView>(R.id.tv_name)?.text = item.name
        holder.getViewOrNull<CommonTextView>(R.id.tv_msg)?.text = item.content
        holder.getViewOrNull<CommonTextView>(R.id.ctv_btn)?.apply {
            isEnabled = !item.isInvited
            // When invited, the button is disabled and shows the invited label. Because isInvited
            // is mutable, the row must be rebound, for example with notifyItemChanged, before the
            // change shows.
            text = getString(if (item.isInvited) R.string.room_invited else R.string.room_invite)
        }
    }

}
