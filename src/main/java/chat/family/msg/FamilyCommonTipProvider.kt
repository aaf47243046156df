/*
 * Renders a common tip as one styled text: the chat title in one color, followed by a clickable
 * button text in another color when btnText is non-empty. Tapping that text calls greetRelation
 * with the tip's id inside the adapter's runOnCoroutine. A failed call is logged and its exception
 * message is toasted, while a successful call changes nothing on screen.
 */
package chat.family.msg

import android.widget.TextView
import app.common.flow.ApiResult
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getColorCompat
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import net.NetData

class FamilyCommonTipProvider : MsgFamilyBaseProvider() {
    override val layoutId: Int
        get() = 2131493519

    override fun convert(helper: BaseViewHolder, item: MsgItem) {
        if (item is MsgItem.MsgCommonTipInfo) {
            // A layout without this text view skips binding instead of throwing.
            helper.getViewOrNull<TextView>(2131298195)?.let { bindTip(it, item) }
        }
    }

    fun bindTip(textView: TextView, data: MsgItem.MsgCommonTipInfo) {
        SpanBuilder.with(textView)
            .append(data.chatTitle)
            .setForegroundColor(androidx.core.content.ContextCompat.getColor(context, 2131100512))
            .apply {
                // Without button text the tip stays plain and has no click target.
                if (data.btnText.isNotEmpty()) {
                    append(data.btnText)
                    setClickListener(androidx.core.content.ContextCompat.getColor(textView.context, 2131100460), false) {
                        onTipClick(data)
                    }
                }
            }
            .create()
    }

    private fun onTipClick(item: MsgItem.MsgCommonTipInfo) {
        // With no adapter attached, the tap does nothing.
        adapter?.runOnCoroutine {
            when (val resp = NetData.Chat.greetRelation(item.id)) {
                is ApiResult.Failure -> {
                    LogHelper.logWarn(TAG, "convert: send relation greeting msg failure")
                    ToastHelper.showShort(resp.exception.message)
                }
                else -> {}
            }
        }
    }

    override val itemViewType: Int
        get() = MsgShowType.CommonTip.value

    companion object {
        const val TAG = "MsgFamilyCommonTipProvider"
    }
}
