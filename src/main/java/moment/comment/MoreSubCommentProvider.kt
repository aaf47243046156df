package moment.comment

import app.ui.BaseMsgProvider
import log.getString
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.CommentInfo

/**
 * Binds rows whose CommentInfo.itemType is 2: the "more replies" row under a comment thread.
 * Tapping it loads the next replies; the remind payload flashes the row.
 */
class MoreSubCommentProvider : BaseMsgProvider<CommentInfo>() {

    override val layoutId: Int get() {
        return R.layout.moment_list_item_more_sub_comment
    }

    override val itemViewType: Int get() {
        return 2
    }

    override fun convert(helper: BaseViewHolder, item: CommentInfo) {
        helper.setText(R.id.textView8, getString(R.string.moment_view_more_replies))
    }

    override fun convert(helper: BaseViewHolder, item: CommentInfo, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        if (payloads.contains(MomentCommentAdapter.REMIND_MORE_SUB_COMMENT)) {
            flash(helper.itemView)
        }
    }
}
