/*
 * Shows a one-line system notice that a member left, and turns the member's nickname inside the
 * sentence into a tappable link that opens their homepage.
 */
package chat.family.msg

import app.helper.RouterHelper
import app.log.getColor
import app.log.getString
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import android.widget.TextView

/**
 * 成员退出
 */
class MsgFamilyMemberExitProvider : MsgFamilyBaseProvider() {

    override val layoutId: Int
        get() = R.layout.msg_family_system

    override val itemViewType: Int
        get() = MsgShowType.MemberExitGroup.value

    override fun convert(helper: BaseViewHolder, item: MsgItem) {
        if (item !is MsgItem.MsgItemMemberExitInfo) {
            return
        }

        val builder = SpanBuilder.FACTORY.from(helper.getView<TextView>(R.id.tv_content))
        val content = getString(R.string.member_exit).format(item.nickname)
        // Wrapping the nickname in ## markers and splitting on them isolates it; for example, "Ann
        // left" with nickname Ann splits into "", "Ann" and " left", and only the "Ann" piece gets
        // the listener after it is appended.
        content.replace(item.nickname, "##${item.nickname}##").split("##").forEach {
            builder.append(it)
            if (it == item.nickname) {
                builder.setClickListener(getColor(context, R.color.chat_color), false) {
                    RouterHelper.openOtherHomepage(
                        context,
                        item.identity,
                        "家族聊天消息",
                    )
                }
            }
        }
        // This is called once after the loop, so every appended piece and listener is included.
        builder.create4()
    }
}
