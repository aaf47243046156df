/*
 * Binds a charm ranking banner by filling up to three slots, each made of an avatar, a flag badge
 * and an icon. bind ignores every state except BannerState.CharmState, hides all nine views, then
 * walks users in order and fills the slot at the same index. Each view is looked up by id through
 * a getter on every access rather than being cached. Calling resetAllViews before filling is what
 * keeps unused slots hidden when the list has fewer than three users.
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

class RankingCharmViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(data: BannerState?) {
        // Any other state returns before the reset, so the views keep whatever an earlier bind
        // showed.
        if (data !is BannerState.CharmState) return
        // Hiding everything first means that with two users the third avatar, badge and icon stay
        // hidden.
        resetAllViews()
        data.users.forEachIndexed { index, user ->
            val (avatarImg, badgeImg, iconImg) = when (index) {
                // The index picks the slot, so slot order follows list order.
                0 -> Triple(getFirstAvatar(), getFirstBadge(), getFirstIcon())
                1 -> Triple(getSecondAvatar(), getSecondBadge(), getSecondIcon())
                // Users past index 2 get an all-null triple, so every ?. call below skips them.
                2 -> Triple(getThirdAvatar(), getThirdBadge(), getThirdIcon())
                else -> Triple(null, null, null)
            }

            // The avatar is loaded even when its URL is empty; the next line hides it in that
            // case.
            avatarImg?.let {
                it.loadAvatar(
                    user.avatar,
                    sizeType = 1
                )
            }
            // For example, an empty avatar string leaves the avatar hidden even though load was
            // called.
            avatarImg?.isVisible = user.avatar.isNotEmpty()

            badgeImg?.loadSizedUrl(user.nationFlag)
            badgeImg?.isVisible = user.nationFlag.isNotEmpty()

            // The icon follows the avatar, not the badge, so a user with a flag but no avatar
            // shows the badge alone.
            iconImg?.isVisible = avatarImg?.isVisible == true
        }
    }

    /**
     * This is public, so other code can hide all slots without binding.
     */
    fun resetAllViews() {
        getFirstAvatar()?.isVisible = false
        getSecondAvatar()?.isVisible = false
        getThirdAvatar()?.isVisible = false
        getFirstBadge()?.isVisible = false
        getSecondBadge()?.isVisible = false
        getThirdBadge()?.isVisible = false
        getFirstIcon()?.isVisible = false
        getSecondIcon()?.isVisible = false
        getThirdIcon()?.isVisible = false
    }

    /**
     * This returns null when the inflated layout lacks the id, and each ?. use then does nothing.
     */
    fun getFirstAvatar(): CircleImageView? = itemView.findViewById(R.id.banner_charm_first_avatar)
    fun getSecondAvatar(): CircleImageView? = itemView.findViewById(R.id.banner_charm_second_avatar)
    fun getThirdAvatar(): CircleImageView? = itemView.findViewById(R.id.banner_charm_third_avatar)

    fun getFirstBadge(): CircleImageView? = itemView.findViewById(R.id.banner_charm_first_badge)
    fun getSecondBadge(): CircleImageView? = itemView.findViewById(R.id.banner_charm_second_badge)
    fun getThirdBadge(): CircleImageView? = itemView.findViewById(R.id.banner_charm_third_badge)


    fun getFirstIcon(): AppCompatImageView? = itemView.findViewById(R.id.banner_charm_first_icon)
    fun getSecondIcon(): AppCompatImageView? = itemView.findViewById(R.id.banner_charm_second_icon)
    fun getThirdIcon(): AppCompatImageView? = itemView.findViewById(R.id.banner_charm_third_icon)
}
