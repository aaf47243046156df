/*
 * Base provider for room messages that share a member header: avatar, nickname, role icon, medal,
 * noble views and family badge. Each view holder inflates the shared layout and then inflates the
 * subclass layout into container_fl. convert binds the member first and then calls the subclass's
 * bindContent. Role lookup, profile display and identity selection go through the adapter, and
 * they happen only when that adapter is a RoomUIMsgAdapter. Clicks on the avatar, name, noble
 * title and noble medal are registered here, so every subclass inherits them.
 */
package room.msg.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.helper.SizeHelper
import app.image.loadImageSafe
import app.log.getColor
import app.room.member2.FamilyBadgeState
import app.room.member2.MsgUIState
import app.room.member2.RoomMemberState
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.FamilyBadgeView
import com.solvotec.commonbase.weight.noble.NobleMedalImageView
import com.solvotec.commonbase.weight.noble.NobleTitleView
import com.solvotec.commonbase.weight.noble.TvNickname
import room.msg.ui.RoomUIMsgAdapter

abstract class RoomMsgCommonProvider : BaseItemProvider<MsgUIState>() {

    init {
        // Only these ids are sent to onChildClick; a subclass must register any extra ids itself.
        addChildClickViewIds(R.id.avatar, R.id.user_tv, R.id.fl_noble_title, R.id.iv_noble_medal)
    }

    override val layoutId: Int
        get() = R.layout.item_room_msg_common

    abstract fun getContentLayoutId(): Int

    abstract fun bindContent(helper: BaseViewHolder, item: MsgUIState)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The content layout is inflated once per holder, not once per bind, so recycled rows
        // reuse it.
        val holder = super.onCreateViewHolder(parent, viewType)
        // Inflate the subclass content layout into the shared container
        val container = holder.getView<FrameLayout>(R.id.container_fl)
        // Inflating with attachToRoot false and then calling addView attaches the content exactly
        // once, using the container's layout params.
        container.addView(
            LayoutInflater.from(context).inflate(getContentLayoutId(), container, false)
        )
        return holder
    }

    override fun convert(helper: BaseViewHolder, item: MsgUIState) {
        // The header is bound before the content, so a subclass can override header views inside
        // bindContent.
        bindMember(helper, item.member)
        bindContent(helper, item)
    }

    fun bindRoleIcon(helper: BaseViewHolder, member: RoomMemberState) {
        val roleIv = helper.getView<AppCompatImageView>(R.id.iv_role)
        // role stays null if the adapter is not a RoomUIMsgAdapter; in that case the icon is shown
        // with whatever image it held before.
        val role = (getAdapter() as? RoomUIMsgAdapter)?.getIdentityIndex(member.identity)
        // Role 1 hides the icon; any other value, or null, shows it.
        roleIv.isVisible = role != 1
        when (role) {
            2 -> {
                roleIv.setImageResource(R.drawable.icon_room_msg_role_owner)
            }

            3 -> {
                roleIv.setImageResource(R.drawable.icon_room_msg_role_auth)
            }
        }
    }

    fun bindMedal(helper: BaseViewHolder, medalUrl: String?) {
        val medalIv = helper.getView<AppCompatImageView>(R.id.iv_role_medal)
        // Null and empty URLs both hide the medal and skip loading.
        medalIv.isGone = !(medalUrl?.isNotEmpty() == true)
        if (medalUrl?.isNotEmpty() == true) {
            medalIv.loadImageSafe(
                medalUrl,
                SizeHelper.dpToPx(16),
                SizeHelper.dpToPx(16)
            )
        }
    }

    fun bindMember(helper: BaseViewHolder, member: RoomMemberState?) {
        // These tags are hidden before the null check, so they are hidden even for rows without a
        // member.
        helper.setGone(R.id.tv_static_tag, true)
        helper.setGone(R.id.avatar_tag, true)

        // With no member, the avatar, name, role, medal, noble views and badge keep the values
        // from the holder's previous item.
        if (member == null) return

        helper.getView<CommonAvatarView>(R.id.avatar).setData(
            member.avatar,
            member.nationalFlag,
            null,
            member.avatarBox,
            1
        )

        helper.getView<TvNickname>(R.id.user_tv).apply {
            text = member.name
            updateUserLevel(member.nobleLevel, member.identity)
            // Conditions are checked in order, so a noble level of 7 or more wins: a mysterious
            // member at level 8 gets the 666666 colour, yet still gets the gradient below, which
            // depends only on isMysterious.
            val textColor = when {
                member.nobleLevel >= 7 -> R.color.common_text_color_666666
                member.isMysterious -> R.color.common_text_color_111C41
                member.vip -> R.color.common_text_color_vip
                else -> R.color.common_text_color_666666
            }
            setTextColor(textColor.getColor())
            if (member.isMysterious) {
                setGradientAsync(R.color.common_text_color_CCFFFFFF.getColor(), R.color.common_text_color_CC8AE9FE.getColor(), 45)
            } else {
                // The gradient is cleared on every non-mysterious bind, so a recycled view does
                // not keep a gradient from a previous item.
                clearGradient()
            }
        }

        // Role Icon
        bindRoleIcon(helper, member)

        // Medal
        bindMedal(helper, member.medalUrl)

        // Noble
        bindNobleInfo(helper, member)

        // Family Badge
        bindFamilyBadge(helper, member.familyBadgeState)
    }

    fun bindFamilyBadge(helper: BaseViewHolder, familyBadgeState: FamilyBadgeState?) {
        val familyBadgeView = helper.getView<FamilyBadgeView>(R.id.fam_badge_view)
        val familyLevelBadge = helper.getView<AppCompatImageView>(R.id.iv_family_level_badge)
        // Both badge views depend only on whether the state is null, so they are shown or hidden
        // together.
        familyBadgeView.isVisible = familyBadgeState != null
        familyLevelBadge.isVisible = familyBadgeState != null

        if (familyBadgeState == null) {
            return
        }

        familyLevelBadge.adjustViewBounds = true
        familyLevelBadge.loadImageSafe(familyBadgeState.medal)
        familyBadgeView.setBadge(
            familyBadgeState.badgeBg,
            familyBadgeState.badgeText,
            familyBadgeState.badgeTextColor
        )
    }

    fun bindNobleInfo(helper: BaseViewHolder, item: RoomMemberState) {
        // All three noble views share one visibility condition, hasNobleLevel.
        helper.setGone(R.id.iv_noble_crown, !item.hasNobleLevel())
        helper.setGone(R.id.iv_noble_medal, !item.hasNobleLevel())
        helper.setGone(R.id.fl_noble_title, !item.hasNobleLevel())
        // The sweet badge needs both a noble level and nobleLevel of at least 4; at level 3 it
        // stays hidden.
        helper.setGone(R.id.svga4_sweet_badge, !item.hasNobleLevel() || item.nobleLevel < 4)

        val nobleTitleView = helper.getView<NobleTitleView>(R.id.fl_noble_title)
        // The title and medal get the level even when they are hidden.
        nobleTitleView.setNoble(item.nobleLevel)

        val nobleMedalView = helper.getView<NobleMedalImageView>(R.id.iv_noble_medal)
        nobleMedalView.setNobleLevel(item.nobleLevel)
        nobleMedalView.isGone = !item.hasNobleLevel()

        helper.getView<ImageView>(R.id.svga4_sweet_badge).loadImageSafe(
            R.drawable.ic_roomQuick_img_relationshipSweetness_normal
        )
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgUIState,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        // The profile opens with a null identity when the member is null, and isMysterious falls
        // back to false.
        if (view.id == R.id.user_tv || view.id == R.id.avatar) {
            (getAdapter() as? RoomUIMsgAdapter)?.showProfile(
                data.member?.identity,
                data.roomId,
                data.member?.isMysterious ?: false
            )
        }
        if (view.id == R.id.fl_noble_title || view.id == R.id.iv_noble_medal) {
            // Noble taps select the identity only for members with a noble level.
            if (data.member?.hasNobleLevel() == true) {
                (getAdapter() as? RoomUIMsgAdapter)?.setIdentity(data.member?.identity)
            }
        }
    }
}
