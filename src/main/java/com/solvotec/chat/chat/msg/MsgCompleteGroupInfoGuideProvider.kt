/*
 * Shows a fixed guide card with three actions for completing a group. convert binds nothing
 * because the card has no per-message data. Taps on the three registered views open, in turn,
 * rename, group chat settings (for the avatar action) and the member chooser, each given the
 * conversation id as the group id.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import app.helper.RouterHelper
import app.message.MsgInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R

class MsgCompleteGroupInfoGuideProvider : MsgBaseProvider() {

    override val itemViewType: Int
        get() = MsgShowType.CompleteGroupInfoGuide.value

    override val layoutId: Int
        get() = R.layout.msg_complete_group_guide

    init {
        addChildClickViewIds(R.id.tv_edit_group_avatar, R.id.tv_add_group_member, R.id.tv_edit_group_name)
    }

    override fun convert(helper: BaseViewHolder, item: MsgInfo) {}

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgInfo,
        position: Int
    ) {
        // Without an adapter or conversation info every tap is ignored; super is not called here.
        val groupId = msgAdapter?.mConvInfo?.convId ?: return
        when (view.id) {
            R.id.tv_edit_group_name -> {
                RouterHelper.openUpdateGroupName(context, groupId)
            }

            R.id.tv_edit_group_avatar -> {
                RouterHelper.openGroupChatSetting(context, groupId)
            }

            R.id.tv_add_group_member -> {
                RouterHelper.openGroupMemberChoose(context, groupId)
            }
        }
    }
}
