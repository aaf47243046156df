/*
 * Binds each RoomVoiceChangerItem to a row with its name, a mask when the item is not usable,
 * selection marks while it is in use, a noble level badge and an icon image.
 */
package room.voicechanger

import android.widget.ImageView
import app.chat.adapter.LifecycleQuickAdapter
import app.image.loadImageSafe
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.noble.NobleTitleView

class VoiceChangerAdapter : LifecycleQuickAdapter<RoomVoiceChangerItem, BaseViewHolder> {
    constructor() : super(R.layout.item_voice_changer)

    override fun convert(holder: BaseViewHolder, item: RoomVoiceChangerItem) {
        // The setters return the holder, so the chain ends by fetching the NobleTitleView and
        // setting the required level on it.
        holder.setText(R.id.tv_voice_changer_name, item.name)
                .setVisible(R.id.view_voice_changer_mask, !item.useAble)
                .setVisible(R.id.iv_voice_gift_store_selected, item.using)
                .setVisible(R.id.iv_voice_gift_store_selected_icon, item.using)
                .getView<NobleTitleView>(R.id.noble_view).setNoble(item.useRequireNobleLevel)

        // The badge is only visible for a level above 0. The level is still set on it when it is
        // hidden.
        holder.setVisible(R.id.noble_view, item.useRequireNobleLevel > 0)

        val voiceChangerIconView = holder.getView<ImageView>(R.id.iv_voice_changer)
        // The image address may be null.
        voiceChangerIconView.loadImageSafe(item.voiceChangerImg)
    }
}
