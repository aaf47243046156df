/*
 * Binds a gift message through RoomMsgCommonProvider's bindContent. It sets the recipient name,
 * the count shown as x followed by the number (a count of 3 shows x3), the gift image, and the
 * global label, which is hidden when showGlobalTag is false.
 */
package room.msg.provider

import android.widget.ImageView
import app.image.loadImage
import app.room.member2.MsgUIState
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.room.core.msg.state.RoomMsgUIStateType

class GiftProvider : RoomMsgCommonProvider() {

    override fun bindContent(helper: BaseViewHolder, item: MsgUIState) {
        if (item !is MsgUIState.Gift) {
            return
        }
        helper.setGone(R.id.label_global, !item.showGlobalTag)
        helper.setText(R.id.text_recipient, item.recipientName)
        helper.setText(R.id.text_num, "x${item.giftCount}")
        helper.getView<ImageView>(R.id.image_gift)
            .loadImage(item.giftPic)
    }

    override val itemViewType: Int
        get() = RoomMsgUIStateType.Gift.value

    override fun getContentLayoutId(): Int = R.layout.room_msg_provider_gift
}
