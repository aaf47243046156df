/*
 * Renders a chat message whose custom payload is a LoveManorMomentMsg. convertMsg writes the
 * payload's content text into the tv_desc view. Tapping the view_mc area opens that moment through
 * RouterHelper, with "聊天" given as the origin. Both paths first check the payload type and do
 * nothing for any other payload.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import app.helper.RouterHelper
import app.message.LoveManorMomentMsg
import app.message.MsgInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.weight.CommonTextView

/**
 * 恋爱庄园动态消息，点击打开对应动态
 */
class MsgLoveManorMomentProvider : MsgCommonProvider() {

    init {
        // Registers view_mc for child-click dispatch, so taps on that view reach onChildClick
        // below.
        addChildClickViewIds(R.id.view_mc)
    }

    override fun getGetContentLayoutID(): Int {
        return R.layout.layout_msg_love_manor_moment
    }

    override val itemViewType: Int
        get() = MsgShowType.LoveManorMoment.value

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgInfo,
        position: Int
    ) {
        // The base handling runs first for every registered child tap, before the view_mc branch
        // here.
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            R.id.view_mc -> {
                val customContent = data.custom
                if (customContent is LoveManorMomentMsg) {
                    val gotoMomentId = customContent.momentId
                    RouterHelper.openMomentInfo(context, gotoMomentId, origin = "聊天")
                }
            }
        }
    }
    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        val customContent = item.custom
        if (customContent !is LoveManorMomentMsg) {
            return
        }
        val contentValue = customContent.content
        // A null or empty content ends binding without writing anything to tv_desc.
        if (contentValue.isNullOrEmpty()) {
            return
        }

        helper.getView<CommonTextView>(R.id.tv_desc).text = contentValue
    }
}
