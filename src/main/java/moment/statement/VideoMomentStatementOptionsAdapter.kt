/*
 * Binds each statement option of a video moment to a list row. Each row shows the option's content
 * text and shows an indicator only while that option is selected.
 */
package moment.statement

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.adapter.LifecycleQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.VideoMomentStatementOptionsUiState

class VideoMomentStatementOptionsAdapter :
    LifecycleQuickAdapter<VideoMomentStatementOptionsUiState, BaseViewHolder>(R.layout.item_video_moment_statement_option) {
    override fun convert(
        holder: BaseViewHolder,
        item: VideoMomentStatementOptionsUiState
    ) {
        val contentText = holder.getViewOrNull<TextView>(R.id.option_text)
        contentText?.text = item.content

        val selectionIndicator = holder.getViewOrNull<ImageView>(R.id.option_selected_indicator)
        // GONE rather than INVISIBLE lets an unselected row give up the indicator's space; a row
        // without either view is skipped.
        selectionIndicator?.visibility =
            if (item.selected) View.VISIBLE else View.GONE
    }
}
