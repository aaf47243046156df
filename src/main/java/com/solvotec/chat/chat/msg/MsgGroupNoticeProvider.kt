/*
 * Base for group system-notice rows: convert pulls the MsgGroupSystem payload from the message,
 * wraps the content TextView in a SpanBuilder and hands both to handleNotice, which each subclass
 * implements and ends with create4(). The helpers build the pieces subclasses chain onto that
 * builder: the operator's display name, a colored click span that opens a chat with that user, and
 * English auxiliaries and separators. Both colors resolve lazily from context.
 */
package com.solvotec.chat.chat.msg

import android.content.Context
import android.view.View
import android.widget.TextView
import app.log.AppLangHelper
import app.log.getColor
import app.log.getString
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.R
import com.solvotec.commonbase.utils.UserInfoManager
import app.helper.RouterHelper
import app.message.MsgInfo
import message.model.GroupOperator
import message.model.MsgGroupSystem

// 群聊 自定义消息
abstract class MsgGroupNoticeProvider : MsgBaseProvider() {

    /**
     * Resolved on first access, so context must be ready by then; NONE means no locking, so read
     * it from one thread only.
     */
    val mainColor by lazy(LazyThreadSafetyMode.NONE) {
        getColor(context, R.color.color_0085ff)
    }

    val operateColor by lazy(LazyThreadSafetyMode.NONE) {
        getColor(context, R.color.color_0085ff)
    }

    private fun isChinese(): Boolean {
        return AppLangHelper.isChineseLang
    }

    private fun operateIsSelf(operateUser: GroupOperator): Boolean {
        return operateUser.identity == UserInfoManager.getIdentity()
    }

    override val layoutId: Int
        get() = R.layout.msg_provider_group_notice

    /**
     * A null operator gives an empty string, the current user gives the localized "you", and
     * anyone else gives their nickname or an empty string.
     */
    fun getOperateName(operateUser: GroupOperator?): String {
        return if (operateUser == null) {
            ""
        } else if (operateIsSelf(operateUser)) {
            getString(R.string.you)
        } else {
            operateUser.nickName ?: ""
        }
    }

    fun handleUserNickname(
        span: SpanBuilder,
        operateUser: GroupOperator?
    ): SpanBuilder {
        return span.append(getOperateName(operateUser))
            .setClickListener(
                mainColor,
                false,
                buildNicknameClick(operateUser?.identity)
            )
    }

    fun buildNicknameClick(uid: String?): GroupSystemNicknameClick {
        return GroupSystemNicknameClick(
            context,
            uid
        )
    }

    /**
     * Example: English with another user gives "has "; English with the current user gives "have
     * "; Chinese or a null user gives " ", because the empty branch value is dropped and only the
     * trailing space is appended.
     */
    fun hasOrHave(user: GroupOperator?): String {
        return StringBuilder().let {
            if (!isChinese() && user != null) {
                if (operateIsSelf(user)) {
                    it.append(getString(R.string.have))
                } else {
                    it.append(getString(R.string.has))
                }
            } else {
                ""
            }
            it.append(" ")
        }.toString()
    }

    fun endWithComma(comma: Boolean): String {
        return if (comma) {
            ","
        } else {
            " "
        }
    }

    override fun convert(helper: BaseViewHolder, item: MsgInfo) {
        // A payload of any other type leaves the row unbound.
        val data = item.custom as? MsgGroupSystem ?: return

        val tvNoticeContent = helper.getView<TextView>(R.id.tv_content)
        handleNotice(
            helper,
            data,
            SpanBuilder.FACTORY.create(tvNoticeContent)
        )
    }

    abstract fun handleNotice(
        helper: BaseViewHolder,
        notice: MsgGroupSystem,
        span: SpanBuilder
    )

    // 点击群聊通知事件
    class GroupSystemNicknameClick(
        private val mContext: Context,
        private val uid: String?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // With no identity the name still renders, but tapping it does nothing.
            if (uid.isNullOrEmpty()) {
                return
            }

            // 群聊中打开聊天
            RouterHelper.openUserChat(mContext, uid, "群聊消息")
        }
    }
}
