package app.family.invite

import app.chat.adapter.LifecycleQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView

/** The conversation partners that can be invited to a family; the invite button is a child click. */
class FamilyInviteAdapter : LifecycleQuickAdapter<FamilyInviteUiState, BaseViewHolder>(R.layout.item_family_invite) {
    override fun convert(holder: BaseViewHolder, item: FamilyInviteUiState) {
        holder.getView<CommonAvatarView>(R.id.cavAvatar).setData(item.avatar, item.nationFlag)
        holder.setText(R.id.tvNickname, item.nickname)
        holder.setText(R.id.tvContent, item.emojiText)
        holder.setText(2131299123, R.string.invite)
    }
}
