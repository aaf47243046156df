/*
 * Renders a system notice in the family chat and turns the jumpContent substring of the message
 * into a tappable link that opens a deep link. Without jump info, or when building the span fails,
 * the plain content text is shown instead. The provider extends MsgFamilyBaseProvider directly and
 * binds its own layout through convert.
 */
package chat.family.msg

import android.widget.TextView
import app.helper.RouterHelper
import app.log.LogHelper
import app.log.getColor
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.constant.isGoogle

class MsgFamilySystemProvider : MsgFamilyBaseProvider() {
    override val layoutId: Int
        get() = R.layout.item_family_chat_stystem

    override val itemViewType: Int
        get() = MsgShowType.SystemMsg.value

    override fun convert(helper: BaseViewHolder, item: MsgItem) {
        if (item !is MsgItem.MsgItemSystemInfo) {
            return
        }
        val systemMsgCustom = item.custom
        val jumpInfo = systemMsgCustom?.jumpInfo
        val msgContent = systemMsgCustom?.content ?: ""
        if (jumpInfo == null) {
            helper.setText(R.id.tv_message, msgContent)
            return
        }
        try {
            val jumpContent = jumpInfo.jumpContent
            // If jumpContent is not found, indexOf is -1 and substring throws; the catch below
            // logs it and shows the plain content.
            val indexOf = msgContent.indexOf(jumpContent)
            // The content is cut into the text before the link, the link text, and the text after
            // it; for "Tap here now" with jumpContent "here", indexOf is 4 and endIndexOf is 8.
            val endIndexOf = indexOf + jumpContent.length
            SpanBuilder.obtain(helper.getView<TextView>(R.id.tv_message))
                .append(msgContent.substring(0, indexOf))
                .append(msgContent.substring(indexOf, endIndexOf))
                .setClickListener(getColor(2131099815), false) {
                    val googleUrl = jumpInfo.deepLinkInfo.googleLinkValue
                    // When isGoogle() is true, googleLinkValue is preferred, with linkValue used
                    // if it is null or empty; otherwise linkValue is always used.
                    val url = if (isGoogle()) {
                        if (googleUrl.isNullOrEmpty()) jumpInfo.deepLinkInfo.linkValue else googleUrl
                    } else {
                        jumpInfo.deepLinkInfo.linkValue
                    }
                    RouterHelper.openSplashTransit(context, url)
                }
                .append(msgContent.substring(endIndexOf, msgContent.length))
                .create()
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "error failure error = " + e.message)
            helper.setText(R.id.tv_message, msgContent)
            return
        }
    }
}
