/*
 * Renders each follower row of a room-invite list: the adapter binds an InviteFollowerItemState's
 * avatar, flag, name and language lists to the row views, and turns isInvited into the invite
 * button's state and label.
 */
package app.roominvite

import app.adapter.AdapterExtension
import app.chat.adapter.LifecycleQuickAdapter
import app.log.getString
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.commonbase.weight.lang.LanguageInfoViewV2

class InviteFollowerAdapter : LifecycleQuickAdapter<InviteFollowerItemState, BaseViewHolder>(
    R.layout.room_self_game_item_item_invite_follower
), AdapterExtension {

    override fun convert(holder: BaseViewHolder, item: InviteFollowerItemState) {
        holder.getViewOrNull<CommonAvatarView>(R.id.iv_avatar)?.setData(item.avatar, item.nationalFlag)
        holder.getViewOrNull<CommonTextView>(R.id.tv_name)?.text = item.name
        holder.getViewOrNull<CommonTextView>(R.id.tv_invite)?.let {
            // Once isInvited is true, the button is disabled and shows room_invited, so an invited
            // row cannot be tapped again; the item has to be redrawn after the flag is flipped for
            // the change to appear.
            it.isEnabled = !item.isInvited
            it.text = getString(if (item.isInvited) R.string.room_invited else R.string.room_invite)
            holder.getView<LanguageInfoViewV2>(R.id.layout_language).apply {
                setLanguages(item.skilledLanguage, item.learnLanguage)
                setLangNameColor(R.color.text_color_86)
            }
        }
    }
}
