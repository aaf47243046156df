/*
 * List adapter that draws each group room as a RoomSimpleAvatarView. Every convert collects each
 * member's avatar from memberList and passes the avatars with interactNum to that view.
 */
package com.solvotec.chat.chat

import app.chat.adapter.LifecycleQuickAdapter
import app.model.GroupRoomInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.RoomSimpleAvatarView

class GroupRoomAdapter :
    LifecycleQuickAdapter<GroupRoomInfo, BaseViewHolder>(R.layout.chat_item_group_room) {
    override fun convert(holder: BaseViewHolder, item: GroupRoomInfo) {
        val icons = ArrayList<String>()
        for (p in item.memberList) {
            icons.add(p.avatar)
        }
        holder.getView<RoomSimpleAvatarView>(R.id.room)
            .setPics(icons, item.interactNum)
    }
}
