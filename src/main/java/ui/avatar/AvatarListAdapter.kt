/*
 * Binds each InternalNoticeUserState to an item_avatar row by passing its head URL and nation flag
 * to the CommonAvatarView.
 */
package ui.avatar

import app.chat.adapter.LifecycleQuickAdapter
import app.room.detail.InternalNoticeUserState
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView

class AvatarListAdapter : LifecycleQuickAdapter<InternalNoticeUserState, BaseViewHolder>(R.layout.item_avatar) {
    override fun convert(holder: BaseViewHolder, item: InternalNoticeUserState) {
        holder.getView<CommonAvatarView>(R.id.member_head).setData(item.headUrl, item.nationFlag)
    }
}
