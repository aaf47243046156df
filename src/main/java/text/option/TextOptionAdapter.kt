/*
 * Lists vote options, one row per option, showing the option's text and showing the
 * selected-status view only when the option is selected. Because setVisible hides a view without
 * removing it, that view keeps its space in the row.
 */
package text.option

import app.model.VoteOptionsResponse.VoteOption
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TextOptionAdapter : BaseQuickAdapter<VoteOption, BaseViewHolder>(R.layout.common_text_option) {
    override fun convert(holder: BaseViewHolder, item: VoteOption) {
        holder.setText(R.id.common_tv_option, item.text)
        holder.setVisible(R.id.common_tv_selected_status, item.selected)
    }
}
