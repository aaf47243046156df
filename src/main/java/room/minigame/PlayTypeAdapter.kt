/*
 * Renders one row per PlayTypeItem. It picks an icon from the numeric play type, and sets the
 * title to the opened label when the item is open, or to its playName otherwise.
 */
package room.minigame

import androidx.appcompat.widget.AppCompatImageView
import app.chat.adapter.LifecycleQuickAdapter
import app.log.getString
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PlayTypeAdapter : LifecycleQuickAdapter<PlayTypeItem, BaseViewHolder>(R.layout.item_play_type) {

    override fun convert(holder: BaseViewHolder, item: PlayTypeItem) {
        //显示当前的图标
        val typeIcom = holder.getView<AppCompatImageView>(R.id.image_type)
        // Only types 0, 1, 3, 4, 6 and 7 have icons. Any other value, such as the default -1 or
        // the unlisted 2 and 5, takes the else branch. There resource 0 clears the image, so a
        // recycled row does not keep an earlier icon.
        when (item.playType) {
            0 -> {
                typeIcom.setImageResource(R.drawable.ic_mainmsg)
            }
            1 -> {
                typeIcom.setImageResource(R.drawable.ic_pk)
            }
            3 -> {
                typeIcom.setImageResource(R.drawable.ic_scoreboard)
            }
            4 -> {
                typeIcom.setImageResource(R.drawable.ic_hongbao)
            }
            6 -> {
                typeIcom.setImageResource(R.drawable.ic_freeseat)
            }
            7 -> {
                typeIcom.setImageResource(R.drawable.ic_drawing_switch)
            }
            else -> typeIcom.setImageResource(0)
        }
        //显示当前的标题
        holder.setText(R.id.tv_play_name, if (item.opening) getString(R.string.opened) else item.playName)

    }
}
