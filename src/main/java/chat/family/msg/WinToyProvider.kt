/*
 * Binds a won-toy message's username text, gift name with count and toy image, and on click opens
 * the message's jumpUrl as a web page after the parent's own click handling has run.
 */
package chat.family.msg

import android.view.View
import android.widget.ImageView
import app.helper.RouterHelper
import app.image.loadUrl
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType

class WinToyProvider : MsgFamilyCommonProvider() {
    override fun onClick(helper: BaseViewHolder, view: View, data: MsgItem, position: Int) {
        super.onClick(helper, view, data, position)
        if (data is MsgItem.MsgItemFamilyWinToyInfo) {
            // A toy message without a jump URL does nothing on click.
            if (data.jumpUrl.isEmpty()) {
                return
            }
            RouterHelper.openWebUrl(context, data.jumpUrl)
        }
    }

    override fun getGetContentLayoutID() = 2131493321

    override val itemViewType: Int
        get() = MsgShowType.WinToy.value

    override fun convertContent(helper: BaseViewHolder, item: MsgItem) {
        // Items of any other type leave the views untouched, so a recycled holder keeps whatever
        // it showed before.
        item as? MsgItem.MsgItemFamilyWinToyInfo ?: return
        helper.setText(2131299244, item.usernameWithTip)
        helper.setText(2131299050, item.giftNameWithCount)
        helper.getView<ImageView>(2131297444).loadUrl(item.toySrc)
    }
}
