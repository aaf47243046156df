/*
 * Binds each contribution member row: with no avatar the avatar view is gone and a rank badge
 * shows instead, otherwise the avatar and national flag are drawn and the badge view is only made
 * invisible, keeping its space.
 */
package room.member.callback

import androidx.appcompat.widget.AppCompatImageView
import app.chat.adapter.LifecycleQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.resp.ContributionRoomMember
import com.solvotec.commonbase.weight.CommonAvatarView

class ContributionMemberAdapter :
    LifecycleQuickAdapter<ContributionRoomMember, BaseViewHolder>(R.layout.item_contribution_member) {

    override fun convert(holder: BaseViewHolder, item: ContributionRoomMember) {

        // An empty string counts like null here, so a blank avatar URL also gets the badge instead
        // of the avatar.
        holder.setGone(R.id.header, item.avatar.isNullOrEmpty())
        holder.setVisible(R.id.tv_index, item.avatar.isNullOrEmpty())

        // Only indices 0 and 1 get their own badges; every other index, including negative ones,
        // falls back to the third-place badge.
        val iconRes = when (item.index) {
            0 -> R.drawable.icon_contribution_head_one
            1 -> R.drawable.icon_contribution_head_second
            else -> R.drawable.icon_contribution_head_third
        }

        holder.getView<AppCompatImageView>(R.id.tv_index).setBackgroundResource(iconRes)
        if (!item.avatar.isNullOrEmpty()) {
            val headerView = holder.getView<CommonAvatarView>(R.id.header)
            headerView.setAvatarUrl(avatarUrl = item.avatar, nationalFlag = item.nationFlag)
        }
    }

}
