/*
 * Binds each visibility option to a list row. The title and description are joined into one styled
 * text, and a check icon is shown only for the selected option.
 */
package room.visibility

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.chat.adapter.LifecycleQuickAdapter
import app.log.getColor
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonTextView

class RoomVisibilityListAdapter : LifecycleQuickAdapter<RoomEditVisibilityItemState, BaseViewHolder>(
    R.layout.item_room_visibility
) {

    /**
     * Resolved once, when the adapter is created.
     */
    val textColor = getColor(R.color.text_color)

    val textSize = 11

    /**
     * The permission of the selected row, else of the first row; 0 for an empty list.
     */
    fun findSelected(): Int = (data.firstOrNull { it.isSelected } ?: data.firstOrNull())?.permission ?: 0

    override fun convert(
        holder: BaseViewHolder,
        item: RoomEditVisibilityItemState,
    ) {

        holder.getViewOrNull<CommonTextView>(R.id.tv_title)?.let {
            // Title and description are joined with a newline into one text and styled with
            // textColor and textSize.
            SpanBuilder
                .FACTORY
                .with(it)
                .append(item.title)
                .append("\n")
                .append(item.desc)
                .setForegroundColor(textColor)
                .setFontSize(textSize, true)
                .create4()
        }

        holder.getViewOrNull<AppCompatImageView>(R.id.iv_is_choose)?.let {
            // GONE rather than INVISIBLE, so the icon takes no space in unselected rows.
            it.visibility = if (item.isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
