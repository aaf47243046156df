/*
 * Recycler adapter for the new-member strip that binds each state's avatar and national flag into
 * an avatar view. Identity and the mysterious flag are not drawn here; the item click handler
 * reads them.
 */
package app.room.member

import app.chat.adapter.LifecycleQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView

class RoomCoreNewMemberAdapter : 
    LifecycleQuickAdapter<RoomCoreNewMemberUIState, BaseViewHolder>(R.layout.adapter_common_avatar_view) {
    
    override fun convert(holder: BaseViewHolder, item: RoomCoreNewMemberUIState) {
        holder.getView<CommonAvatarView>(R.id.userHeadView).setData(
            item.avatar,
            item.nationalFlag
        )
    }
}
