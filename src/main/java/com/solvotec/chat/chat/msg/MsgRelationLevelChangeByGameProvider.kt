/*
 * Shows a game-triggered relationship level change notice and sends button taps back to the
 * adapter. The layout is supplied directly through layoutId on top of MsgBaseProvider rather than
 * through a content layout. Views are looked up with getViewOrNull, so a layout missing either
 * text view still binds the other one. Any registered tap on a message of this type is handled by
 * the adapter's clickRelationLevelChangeByGameMsg.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import app.message.MsgInfo
import app.message.MsgRelationLevelChangeByGameState
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.commonbase.weight.StrokeTextView

class MsgRelationLevelChangeByGameProvider : MsgBaseProvider() {
    init {
        // tvBtn is the only child id registered here, so it is the only view whose taps reach
        // onChildClick.
        addChildClickViewIds(R.id.tvBtn)
    }

    override val itemViewType: Int
        get() = MsgShowType.RelationLevelChangeByGame.value

    override val layoutId: Int
        get() = R.layout.item_msg_relation_level_change_by_game

    override fun convert(helper: BaseViewHolder, item: MsgInfo) {
        val message = item.custom
        if (message !is MsgRelationLevelChangeByGameState) {
            return
        }

        val contentView = helper.getViewOrNull<CommonTextView>(R.id.tvGameContent)
        // If the view is missing, the safe call skips the assignment instead of failing.
        contentView?.text = message.content

        val btnView = helper.getViewOrNull<StrokeTextView>(R.id.tvBtnText)
        btnView?.text = message.btnText
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MsgInfo, position: Int) {
        super.onChildClick(helper, view, data, position)
        // The view id is not checked; only the payload type decides whether the adapter is
        // notified.
        if (data.custom is MsgRelationLevelChangeByGameState) {
            msgAdapter?.clickRelationLevelChangeByGameMsg()
        }
    }
}
