/*
 * Binds a relationship ranking banner that has a ring background and two avatars. bind accepts
 * only BannerState.RelationState and returns for anything else. It then sets the background from
 * ringRes and passes each user's avatar, flag and avatarBox to a CommonAvatarView. The three views
 * are found once, when the holder is built.
 */
package app.banner.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerState
import app.image.loadImageSafe
import com.solvotec.commonbase.weight.CommonAvatarView

class RankingRelationShipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The !! makes construction throw if the layout lacks this id, so all three ids must exist.
     */
    val backgroundImage: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.banner_relationship_background)!!
    val leftAvatar: CommonAvatarView = itemView.findViewById<CommonAvatarView>(R.id.banner_relationship_avatar_left)!!
    val rightAvatar: CommonAvatarView = itemView.findViewById<CommonAvatarView>(R.id.banner_relationship_avatar_right)!!

    fun bind(item: BannerState?) {
        val data = item as? BannerState.RelationState?: return
        // Both branches set visibility, so a recycled holder never keeps a ring from an earlier
        // item.
        if (data.ringRes.isEmpty()) {
            backgroundImage.isVisible = false
        } else {
            backgroundImage.isVisible = true
            backgroundImage.loadImageSafe(data.ringRes)
        }
        // leftUser and rightUser map to the left and right view, each by named arguments.
        leftAvatar.setData(
            avatar = data.leftUser.avatar,
            national = data.leftUser.nationFlag,
            avatarBox = data.leftUser.avatarBox,
        )
        rightAvatar.setData(
            avatar = data.rightUser.avatar,
            national = data.rightUser.nationFlag,
            avatarBox = data.rightUser.avatarBox,
        )
    }
}
