/*
 * Binds a wealth ranking banner with the same three-slot logic as the charm holder, but it accepts
 * only BannerState.WealthState. The views are read through property getters that run findViewById
 * on each access. These getters use the banner_charm ids, so the wealth layout must declare those
 * same ids. resetAllViews is private and always runs before the slots are filled.
 */
package app.banner.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerState
import app.image.loadAvatar
import app.image.loadSizedUrl
import de.hdodenhof.circleimageview.CircleImageView

class RankingWealthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * bind relies on this to hide slots that no user reaches.
     */
    private fun resetAllViews() {
        firstAvatar?.isVisible = false
        secondAvatar?.isVisible = false
        thirdAvatar?.isVisible = false
        firstBadge?.isVisible = false
        secondBadge?.isVisible = false
        thirdBadge?.isVisible = false
        firstIcon?.isVisible = false
        secondIcon?.isVisible = false
        thirdIcon?.isVisible = false
    }

    /**
     * A getter, not a stored field, so each read searches the view tree again and may return null.
     */
    val firstAvatar: CircleImageView? get() = itemView.findViewById(R.id.banner_charm_first_avatar)
    val secondAvatar: CircleImageView? get() = itemView.findViewById(R.id.banner_charm_second_avatar)
    val thirdAvatar: CircleImageView? get() = itemView.findViewById(R.id.banner_charm_third_avatar)

    val firstBadge: CircleImageView? get() = itemView.findViewById(R.id.banner_charm_first_badge)
    val secondBadge: CircleImageView? get() = itemView.findViewById(R.id.banner_charm_second_badge)
    val thirdBadge: CircleImageView? get() = itemView.findViewById(R.id.banner_charm_third_badge)

    val firstIcon: AppCompatImageView? get() = itemView.findViewById(R.id.banner_charm_first_icon)
    val secondIcon: AppCompatImageView? get() = itemView.findViewById(R.id.banner_charm_second_icon)
    val thirdIcon: AppCompatImageView? get() = itemView.findViewById(R.id.banner_charm_third_icon)

    fun bind(data: BannerState?) {
        // Non-wealth states return before the reset and leave earlier content in place.
        if (data !is BannerState.WealthState) return
        resetAllViews()
        data.users.forEachIndexed { index, user ->
            val (avatarImg, badgeImg, iconImg) = when (index) {
                0 -> Triple(firstAvatar, firstBadge, firstIcon)
                1 -> Triple(secondAvatar, secondBadge, secondIcon)
                // A fourth user or later maps to nulls and is not shown.
                2 -> Triple(thirdAvatar, thirdBadge, thirdIcon)
                else -> Triple(null, null, null)
            }

            avatarImg?.loadAvatar(
                user.avatar,
                sizeType = 1
            )
            // Visibility depends only on whether the URL is empty, not on whether the load
            // succeeds.
            avatarImg?.isVisible = user.avatar.isNotEmpty()

            badgeImg?.loadSizedUrl(user.nationFlag)
            badgeImg?.isVisible = user.nationFlag.isNotEmpty()

            // The icon is shown only when this slot's avatar was just made visible.
            iconImg?.isVisible = (avatarImg?.isVisible == true)
        }
    }
}
