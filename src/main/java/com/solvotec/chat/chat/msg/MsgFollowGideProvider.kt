/*
 * Shows a follow-guide message with a follow button for one-to-one conversations. Both convert
 * overloads paint the button from the follow status and mirror that status into the message's
 * local custom data as JSON. A payload-only refresh repaints just the button. Tapping follow in a
 * C2C conversation that is not yet followed calls the follow API on the adapter's coroutine. On
 * success it marks the payload, notifies the adapter, stores the flag locally and restyles the
 * button.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.common.flow.ApiResult
import app.log.getColor
import app.log.getDrawable
import app.log.getString
import app.log.toast
import app.log.JsonHelper
import app.message.MsgInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.commonbase.type.ConvType
import message.model.MsgLocalCustomData
import net.NetData

class MsgFollowGideProvider : MsgBaseProvider() {

    init {
        addChildClickViewIds(R.id.tv_follow)
    }

    override val layoutId: Int
        get() = R.layout.item_msg_follow_guide

    override val itemViewType: Int
        get() = MsgShowType.FollowGuide.value

    override fun convert(helper: BaseViewHolder, item: MsgInfo, payloads: List<Any>) {
        for (payload in payloads) {
            // Only the payload value 1004 repaints the button. Other payloads, and messages whose
            // payload is not a FollowGuideMsg, are skipped.
            if (payload == 1004) {
                val custom = item.custom as? FollowGuideMsg ?: continue
                updateFollowStatus(helper, custom.isFollowed, item)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: MsgInfo) {
        val custom = item.custom as? FollowGuideMsg ?: return
        helper.setText(R.id.tv_content, custom.content)
        updateFollowStatus(helper, custom.isFollowed, item)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MsgInfo, position: Int) {
        val convInfo = msgAdapter?.mConvInfo
        // Taps are handled only in C2C conversations and only on the follow button. Because the
        // type matched, convInfo is non-null inside this block.
        if (convInfo?.type == ConvType.C2C && view.id == R.id.tv_follow) {
            (data.custom as? FollowGuideMsg)?.let {
                // An already-followed message returns here without sending a request.
                if (it.isFollowed) return@onChildClick
            }
            msgAdapter?.runOnCoroutine({
                val convId = convInfo.convId
                when (val result = NetData.User.follow(convId, true, 6)) {
                    is ApiResult.Failure -> {
                        result.exception.message.toast()
                    }
                    is ApiResult.Success -> {
                        (data.custom as? FollowGuideMsg)?.isFollowed = true
                        // The payload's type is passed to the adapter, or 0 when the payload is
                        // not a FollowGuideMsg.
                        msgAdapter?.followSuccess((data.custom as? FollowGuideMsg)?.type ?: 0)
                        checkAndUpdateLocalFollowStatus(data, true)
                        getString(R.string.following).toast()
                        helper.setText(R.id.tv_follow, R.string.followed)
                        helper.getView<AppCompatTextView>(R.id.tv_follow).setBackgroundDrawable(
                            getDrawable(context, R.drawable.shape_follow_guide_followed)
                        )
                        helper.setTextColor(R.id.tv_follow, getColor(R.color.primary))
                    }
                }
            })
        }
    }

    private fun updateFollowStatus(helper: BaseViewHolder, followed: Boolean, item: MsgInfo) {
        // The adapter's status takes precedence. The message's own flag is used only when the
        // adapter or its status is null.
        val isFollowed = msgAdapter?.getFollowStatus() ?: followed
        helper.getView<AppCompatTextView>(R.id.tv_follow).setBackgroundDrawable(
            getDrawable(
                context,
                if (isFollowed) R.drawable.shape_follow_guide_followed else R.drawable.shape_follow_guide_unfollow
            )
        )
        helper.setTextColor(
            R.id.tv_follow,
            getColor(context, if (isFollowed) R.color.primary else R.color.white)
        )
        helper.setText(
            R.id.tv_follow,
            if (isFollowed) R.string.followed else R.string.follow
        )
        // Binding also writes the shown status into local data, so the stored flag follows
        // whatever the row displays.
        checkAndUpdateLocalFollowStatus(item, isFollowed)
    }

    /**
     * Parses the stored JSON and creates a new record when nothing parses. It writes back only
     * when the stored flag differs, so repeated binds with the same status leave localCustomData
     * untouched. For example, a stored false and a call with true rewrites the record with true.
     */
    fun checkAndUpdateLocalFollowStatus(item: MsgInfo, isFollowed: Boolean) {
        val customMsgRaw = item.timMsg.localCustomData
        val customMsg = JsonHelper.fromJson(customMsgRaw, MsgLocalCustomData::class.java)
        if (customMsg?.isFollowed == isFollowed) {
            return
        }
        val insertCustom = if (customMsg == null) {
            MsgLocalCustomData(isFollowed)
        } else {
            customMsg.apply { this.isFollowed = isFollowed }
        }
        item.timMsg.localCustomData = JsonHelper.toJson(insertCustom)
    }

}
