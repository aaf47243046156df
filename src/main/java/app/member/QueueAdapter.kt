package app.member

import android.widget.ImageView
import app.image.loadAvatar
import app.room.RoomKaraokeQueueMemberInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R

/**
 * The karaoke queue: each row shows the user's place, avatar and name. Remove shows for the
 * viewer's own row and in manage mode; pin to top only in manage mode, below the first row.
 */
class QueueAdapter : BaseQuickAdapter<RoomKaraokeQueueMemberInfo, BaseViewHolder>(R.layout.item_room_karaoke_queue) {

    override fun convert(holder: BaseViewHolder, item: RoomKaraokeQueueMemberInfo) {
        val user = item.getUserValue()
        holder.setText(R.id.tv_index, (item.index + 1).toString())
        holder.setText(R.id.tv_nickname, user.nickname)
        holder.getView<ImageView>(R.id.iv_avatar).loadAvatar(user.avatar, user.gender)
        val isSelf = user.identity == UserInfoManager.getIdentity()
        holder.setGone(R.id.iv_cancel, !(item.canManageQueue || isSelf))
        holder.setGone(R.id.top_toe, !(item.canManageQueue && item.index > 0))
    }
}
