/*
 * Draws the row for a revoked message as one spanned line on tv_img_content. The notice depends on
 * whether the viewer sent the message and whether a sender name exists. For the viewer's own text
 * messages that are still inside the re-edit window, it adds a clickable re-edit link. That link
 * passes the old text, cloudCustomData and message ID to FamilyChatMsgAdapter.reeditMsg. Each path
 * appends its text and then calls create4.
 */
package chat.family.msg

import android.widget.TextView
import app.chat.family.FamilyChatMsgAdapter
import app.helper.TimeFormatHelper
import app.log.getColor
import app.log.getString
import app.ui.BaseMsgProvider
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.tencent.imsdk.v2.V2TIMMessage
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class FamilyRevokedProvider : BaseMsgProvider<MsgItem>() {

    override val layoutId: Int
        get() = R.layout.family_item_chat_revoked

    override val itemViewType: Int
        get() = MsgShowType.Revoke.value
    /**
     * The re-edit window is five minutes. It is built lazily, once per provider instance.
     */
    val mReeditTime by lazy {
        5.toDuration(DurationUnit.MINUTES)
    }
    fun canReedit(msg: V2TIMMessage): Boolean {
        if (!msg.isSelf) return false
        if (msg.textElem?.text.isNullOrEmpty()) return false
        // Both clocks are in seconds. For example, server time 1000 and timestamp 760 give 240 s
        // (4 min), which is within the window, so the link shows. A delta of 301 s fails. A
        // timestamp ahead of the server clock gives a negative delta, which also passes.
        val delta = (TimeFormatHelper.getServerTimeSeconds() - msg.timestamp).toDuration(DurationUnit.SECONDS)
        return delta <= mReeditTime
    }

    override fun convert(helper: BaseViewHolder, item: MsgItem) {

        val builder = SpanBuilder.FACTORY.create(helper.getView<TextView>(R.id.tv_img_content))
        val msg = item.baseInfo?.timMsg
        // Without an underlying message there is nothing to re-edit, so only the im_revoke_2_admin
        // notice is shown.
        if (msg == null) {
            builder.append(R.string.im_revoke_2_admin.getString())
            builder.create4()
            return
        }

        val senderName = item.baseInfo?.sender?.name
        val revokedText = if (msg.isSelf) {
            R.string.im_revoke_by_self.getString()

        } else {
            // Another user's revoke names the sender. If that name is null or empty, it falls back
            // to the im_revoke_2_admin notice.
            if (senderName.isNullOrEmpty()) {
                R.string.im_revoke_2_admin.getString()
            } else {
                senderName + " " + R.string.im_revoke_message_yet.getString()
            }
        }
        builder.append(revokedText)

        // Own text messages can still be re-edited for a short time after revoking
        if (canReedit(msg)) {
            // A 4 dp gap separates the notice from the link.
            builder.appendSpace(app.helper.SizeHelper.dpToPx(4))
            builder.append(text = R.string.im_reedit.getString())
            builder.setClickListener(color = getColor(context, R.color.color_12A2F8), underlineText = false) {
                // The adapter is read when the link is clicked. Under any adapter other than
                // FamilyChatMsgAdapter, the click does nothing.
                val adapter = adapter
                if (adapter is FamilyChatMsgAdapter) {
                    // A missing text becomes an empty string. The message ID is read again from
                    // item.baseInfo and may be null.
                    adapter.reeditMsg(msg.textElem?.text ?: "", msg.cloudCustomData, item.baseInfo?.timMsg?.msgID)
                }
            }
        }
        builder.create4()
    }

}
