/*
 * Binds one family member who is currently in a room. The row shows the room topic, an invite line
 * naming the room user, a 48dp avatar and a live icon that is shown only when isClan is true.
 */
package app.family.online

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import app.chat.adapter.LifecycleQuickAdapter
import app.helper.SizeHelper
import app.image.loadImageSafe
import app.log.getString
import app.model.FamilyPlayInfoMemberInRoomInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FamilyOnlineMemberInRoomAdapter : LifecycleQuickAdapter<FamilyPlayInfoMemberInRoomInfo, BaseViewHolder>(
    R.layout.item_family_online_member_in_room
) {
    override fun convert(holder: BaseViewHolder, item: FamilyPlayInfoMemberInRoomInfo) {
        holder.setText(
            R.id.itemFamilyOnlineMemberInRoomTopicTextView,
            item.topic.ifEmpty {
                String.format(getString(R.string.family_online_member_in_room_topic_default), item.roomUser.nickname)
            },
        )
        holder.setText(
            R.id.itemFamilyOnlineMemberInRoomInviteTextView,
            String.format(getString(R.string.family_online_member_in_room_invite), item.roomUser.nickname),
        )
        holder.getView<ImageView>(R.id.itemFamilyOnlineMemberInRoomAvatarImageView)
            .loadImageSafe(
                item.roomUser.headUrl,
                width = SizeHelper.dpToPx(48),
                height = SizeHelper.dpToPx(48),
            )
        // This is set on every bind so a recycled row never keeps a live icon from an earlier
        // item.
        holder.getView<View>(R.id.itemFamilyOnlineMemberInRoomLiveIconView).isVisible = item.isClan
    }
}
