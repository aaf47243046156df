/*
 * Binds each group room item to a row whose avatar view shows the members' avatars together with
 * the room's interaction count.
 */
package app.chat.family

import app.chat.adapter.LifecycleQuickAdapter
import app.model.GroupRoomInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.RoomSimpleAvatarView

class FamilyRoomAdapter :
    LifecycleQuickAdapter<GroupRoomInfo, BaseViewHolder>(R.layout.item_family_room) {
    override fun convert(holder: BaseViewHolder, item: GroupRoomInfo) {
        // Avatar URLs keep member order, and an empty member list passes an empty list.
        val imgList = ArrayList<String>()
        item.memberList.forEach {
            imgList.add(it.avatar)
        }
        holder.getView<RoomSimpleAvatarView>(R.id.avatar_view)
            .setPics(imgList, item.interactNum)
    }
}
