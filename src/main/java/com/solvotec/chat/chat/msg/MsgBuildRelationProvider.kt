/*
 * Renders a row for either a relation invitation or a relation change, using one layout. It pulls
 * the gift image, relation type and title id from whichever payload type is present. It then sets
 * the gift image, a bubble background per relation type, a title and a tip ending in the title
 * name. A tap on the relation layout checks expiry against the device clock in seconds, then opens
 * an invite web page with either the invite id or the change id.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import android.widget.ImageView
import app.helper.RouterHelper
import app.image.loadImageSafe
import app.log.ToastHelper
import app.log.getString
import app.message.MsgInfo
import app.message.RelationBuildInviteMsg
import app.message.RelationChangeMsg
import app.relation.RelationTitleHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R

class MsgBuildRelationProvider : MsgCommonProvider() {
    init {
        addChildClickViewIds(R.id.layout_relation)
    }

    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        val msg = item.custom ?: return
        // The action label is hidden on the user's own messages.
        helper.setGone(R.id.tv_action, item.isSelfMsg())
        val svgPic: String
        val relationTypeId: Int
        val titleId: Int
        val isBuild = msg is RelationBuildInviteMsg
        if (isBuild) {
            // The isBuild flag does not smart-cast msg, so this explicit cast is needed. It cannot
            // fail, since isBuild came from the same type test.
            msg as RelationBuildInviteMsg
            svgPic = msg.giftPic
            relationTypeId = msg.relationTypeId
            titleId = msg.inviteeTitleId
        } else {
            // Payloads of any other type leave the row unbound.
            if (msg !is RelationChangeMsg) return
            svgPic = msg.giftPic
            relationTypeId = msg.relationTypeId
            // Change messages use relatedTitleId, whereas invites use inviteeTitleId.
            titleId = msg.relatedTitleId
        }
        helper.getView<ImageView>(R.id.iv_gift_icon).loadImageSafe(svgPic, isOriginal = true)
        // Bubble background depends on the relation type
        helper.setBackgroundResource(
            R.id.layout_relation, when (relationTypeId) {
                // For example, 3 selects the bestie bubble. Unknown ids such as 0 or 5 fall back
                // to the same drawable as 1.
                1 -> R.drawable.app_bg_msg_tied_top_no_bubble
                2 -> R.drawable.app_bg_msg_secret_top_no_bubble
                3 -> R.drawable.app_bg_msg_bestie_top_no_bubble
                4 -> R.drawable.app_bg_msg_relation_top_no_bubble
                else -> R.drawable.app_bg_msg_tied_top_no_bubble
            }
        )
        helper.setText(
            R.id.tv_relation_title,
            getString(
                if (isBuild) R.string.app_relation_build_invite
                else R.string.app_relation_build_success
            )
        )
        // The tip string and the title name are joined directly, with no separator added here.
        helper.setText(
            R.id.tv_content, getString(R.string.app_msg_relation_invite_tip) + RelationTitleHelper.getTitleName(titleId)
        )
    }

    override fun getGetContentLayoutID(): Int = R.layout.app_msg_build_relation

    override val itemViewType: Int
        get() = MsgShowType.RelationBuild.value

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MsgInfo, position: Int) {
        super.onChildClick(helper, view, data, position)
        if (view.id != R.id.layout_relation) return
        val msg = data.custom ?: return
        if (msg is RelationBuildInviteMsg) {
            // The comparison is strict, so an invite whose expiredTime equals the current second
            // still opens.
            if (msg.expiredTime < System.currentTimeMillis() / 1000) {
                ToastHelper.showShort(getString(R.string.app_relation_invite_expired))
                return
            }
            // The conversation id is passed as the second argument, and is empty when the adapter
            // or conversation info is missing.
            val myId = msgAdapter?.mConvInfo?.convId ?: ""
            RouterHelper.openInviteWeb(context, msg.inviteId, myId)
        }
        if (msg is RelationChangeMsg) {
            if (msg.expiredTime < System.currentTimeMillis() / 1000) {
                ToastHelper.showShort(getString(R.string.app_relation_invite_expired))
                return
            }
            val myId = msgAdapter?.mConvInfo?.convId ?: ""
            // The trailing true, together with changeId, selects the change page rather than the
            // invite page.
            RouterHelper.openInviteWeb(context, msg.changeId, myId, true)
        }
    }
}
