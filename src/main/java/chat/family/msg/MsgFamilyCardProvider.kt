/*
 * Renders a family chat card with a picture and a title, and handles taps on the card. A tap
 * navigates only when the host adapter reports the user as a group member and the card carries a
 * jump URL. Otherwise it shows an error toast or does nothing.
 */
package chat.family.msg

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.image.loadImageSafe
import app.log.ToastHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R

class MsgFamilyCardProvider : MsgFamilyCommonProvider() {
    init {
        addChildClickViewIds(R.id.clCard)
    }

    override fun getGetContentLayoutID(): Int {
        return R.layout.group_item_card
    }

    override val itemViewType: Int
        get() = MsgShowType.Card.value

    override fun convertContent(helper: BaseViewHolder, item: MsgItem) {
        if (item !is MsgItem.MsgItemCardInfo) {
            return
        }
        helper.getView<ImageView>(R.id.ivCardIcon).loadImageSafe(
            item.pic,
            SizeHelper.dpToPx(168),
            SizeHelper.dpToPx(72),
            R.drawable.ic_pic_defult,
            R.drawable.ic_pic_defult
        )
        helper.getView<AppCompatTextView>(R.id.tvCardTile).text = item.content
    }

    /**
     * Calls the parent handler first, then acts only on clCard clicks for card items.
     */
    override fun onChildClick(helper: BaseViewHolder, view: View, data: MsgItem, position: Int) {
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            R.id.clCard -> {
                if (data !is MsgItem.MsgItemCardInfo) {
                    return
                }
                // A missing adapter or groupInfo also gives a result that is not true, so the
                // toast is shown in those cases too.
                if (getAdapterOrNull()?.groupInfo?.isGroupMember != true) {
                    ToastHelper.showShortRes(R.string.work_family_msg_error)
                    return
                }

                val jumpUrl = data.jumpUrl ?: return
                RouterHelper.openSplashTransit(context, jumpUrl)
            }
        }
    }
}
