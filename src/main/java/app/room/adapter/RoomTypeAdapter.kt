/*
 * Binds room type rows with a name, a 30dp icon loaded from the item's picture and selection
 * styling that switches background and text color. bindSelection is public and touches only the
 * selection styling, so it can restyle a row without reloading the icon. findSelectedId gives the
 * id of the first selected item.
 */
package app.room.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.helper.SizeHelper
import app.image.loadUrl
import app.log.getColor
import app.log.getDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.room.tag.RoomTypeState

class RoomTypeAdapter : BaseQuickAdapter<RoomTypeState, BaseViewHolder>(R.layout.room_type_single_layout_item) {

    override fun convert(holder: BaseViewHolder, item: RoomTypeState) {
        holder.setText(R.id.item_roomtypesingle_name_tv, item.name)
        // A null picture is passed on as an empty string, and the 30dp target size is converted to
        // pixels for the current screen.
        holder.getView<ImageView>(R.id.entry_marquee_icon_iv).loadUrl(
            strPic = item.pic ?: "",
            width = SizeHelper.dpToPx(30),
            height = SizeHelper.dpToPx(30)
        )
        bindSelection(holder, item)
    }

    /**
     * Null when no item is selected.
     */
    fun findSelectedId(): Int? = data.firstOrNull { it.isSelected }?.id

    fun bindSelection(holder: BaseViewHolder, item: RoomTypeState) {
        holder.getView<ConstraintLayout>(R.id.item_roomtypesingle_container_cl)
            .background = getDrawable(context, if (item.isSelected) R.drawable.room_type_single_layout_sel_bg else R.drawable.room_type_single_layout_unsel_bg)
        holder.getView<TextView>(R.id.item_roomtypesingle_name_tv)
            .setTextColor(getColor(context, if (item.isSelected) R.color.color_FF2E95 else R.color.color_5E6383))
    }
}
