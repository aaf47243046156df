/*
 * Lists mini-games with an icon, a tag image, a name and a selected marker, and lets callers read
 * the selected game back from the adapter's data.
 */
package room.minigame

import android.widget.ImageView
import app.image.loadImageSafe
import app.model.MiniGame
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RoomMiniGameAdapter : BaseQuickAdapter<MiniGame, BaseViewHolder>(R.layout.item_mini_game) {
    override fun convert(holder: BaseViewHolder, item: MiniGame) {
        holder.getView<ImageView>(R.id.icon).loadImageSafe(item.iconAlias)
        holder.getView<ImageView>(R.id.tag).loadImageSafe(item.tagIconAlias)
        holder.setText(R.id.txt_name, item.nameAlias)
        holder.setVisible(R.id.iv_selected, item.isSelectedAlias)
    }

    /**
     * Scans data in list order and returns the first game whose isSelectedAlias is true. It
     * returns null when none is flagged, and returns only the earliest one when several are.
     */
    fun getSelectedItem(): MiniGame? {
        for (miniGame in data) {
            if (miniGame.isSelectedAlias) {
                return miniGame
            }
        }
        return null
    }
}
