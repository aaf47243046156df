/*
 * Renders card messages in a standalone layout, not the shared member header. convert fills the
 * avatar, user name, picture and content text from a MsgUIState.Card. A tap on the card container
 * opens the card's jumpUrl through RouterHelper. Click handling depends on the container id being
 * registered in init, since only registered ids reach onChildClick.
 */
package room.msg.provider

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.image.loadImageSafe
import app.room.member2.MsgUIState
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.room.core.msg.state.RoomMsgUIStateType

class CardProvider : BaseItemProvider<MsgUIState>() {

    init {
        // Without this registration, taps on the container never reach onChildClick.
        addChildClickViewIds(R.id.container_ll)
    }

    override val itemViewType: Int
        get() = RoomMsgUIStateType.Card.value

    override val layoutId: Int
        get() = R.layout.item_room_msg_card

    override fun convert(helper: BaseViewHolder, item: MsgUIState) {
        // Items that are not Card are skipped, so a reused holder keeps whatever it showed before.
        if (item is MsgUIState.Card) {
            val avatar = helper.getView<CommonAvatarView>(R.id.avatar)
            avatar.setData(item.member.avatar)

            val user = helper.getView<CommonTextView>(R.id.user_tv)
            user.text = item.member.name

            val pic = helper.getView<ImageView>(R.id.pic)
            // Requests the image at 168 by 62 dp in pixels, passing the same default card drawable
            // for both fallback arguments.
            pic.loadImageSafe(
                item.picUrl,
                SizeHelper.dpToPx(168),
                SizeHelper.dpToPx(62),
                R.drawable.ic_room_msg_card_default,
                R.drawable.ic_room_msg_card_default
            )

            val content = helper.getView<AppCompatTextView>(R.id.content_tv)
            content.text = item.content
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgUIState,
        position: Int
    ) {
        // The base handler runs first, then the card-specific jump.
        super.onChildClick(helper, view, data, position)
        if (view.id == R.id.container_ll) {
            (data as? MsgUIState.Card)?.let {
                val url = it.jumpUrl
                // A null or empty jumpUrl makes the tap do nothing.
                if (url.isNullOrEmpty().not()) {
                    RouterHelper.openSplashTransit(context, it.jumpUrl)
                }
            }
        }
    }
}
