/*
 * Renders a top-contributor notice with the contributor's name, content text, avatar and national
 * flag. Tapping the avatar, which is registered as a child click view, opens that user's homepage.
 * Both the binder and the click handler ignore any other item type.
 */
package chat.family.msg

import android.view.View
import android.widget.ImageView
import app.helper.RouterHelper
import app.image.loadAvatar
import app.image.loadImageSafe
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R

class MsgFamilyActivityTopContributeProvider : MsgFamilyCommonProvider() {
    override fun getGetContentLayoutID(): Int {
        return R.layout.item_chat_family_activity_top_contribute
    }

    override val itemViewType: Int
        get() = MsgShowType.FamilyActivityTopContribute.value

    init {
        addChildClickViewIds(R.id.ivAvatar)
    }

    /**
     * Returns without setting anything when the item is not a top-contributor info.
     */
    override fun convertContent(helper: BaseViewHolder, item: MsgItem) {
        if (item !is MsgItem.MsgItemFamilyActivityTopContributeInfo) {
            return
        }
        helper.setText(R.id.tvName, item.nickname)
        helper.setText(R.id.tvContent, item.content)

        helper.getView<ImageView>(R.id.ivAvatar).loadAvatar(item.headUrl, 1)
        helper.getView<ImageView>(R.id.ivNationalFlag).loadImageSafe(item.nationalFlag)
        helper.setText(R.id.tvContent, item.content)
    }

    /**
     * Only ivAvatar has a branch, so clicks on any other child view fall through the when with no
     * effect.
     */
    override fun onChildClicked(helper: BaseViewHolder, view: View, item: MsgItem, position: Int) {
        if (item !is MsgItem.MsgItemFamilyActivityTopContributeInfo) {
            return
        }
        when (view.id) {
            R.id.ivAvatar -> {
                RouterHelper.openOtherHomepage(context, item.identity, "\u5bb6\u65cf\u804a\u5929\u6d88\u606f")
            }
        }
    }
}
