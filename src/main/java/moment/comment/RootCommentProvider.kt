/*
 * Fills a comment row from a CommentInfo whose sender sets the avatar and a nickname tinted by VIP
 * state, then the relative time, the emoji-converted text and an optional translation. Partial
 * updates from MomentCommentAdapter either re-bind only the translation or briefly tint the row
 * through the shared flash helper.
 */
package moment.comment

import android.graphics.Color
import android.view.View
import app.ui.BaseMsgProvider
import ext.aliasOrName
import app.ext.getNicknameOrEmpty
import ext.nationality
import app.helper.EmojiManager
import app.helper.TimeFormatHelper
import log.getColor
import log.getString
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.CommentInfo
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.noble.TvNickname

/**
 * Binds rows whose CommentInfo.itemType is 0: a comment on the moment itself, with its sender,
 * time, text and translation. The remind payload flashes the row.
 */
class RootCommentProvider : BaseMsgProvider<CommentInfo>() {

    override val layoutId: Int get() {
        return R.layout.moment_list_item_root_comment
    }

    override val itemViewType: Int get() {
        return 0
    }

    /**
     * The full bind sets every view in order: sender, time, text, then translation. When item.user
     * is null, the avatar and nickname views are not touched.
     */
    override fun convert(helper: BaseViewHolder, item: CommentInfo) {
        val user = item.user
        if (user != null) {
            helper.getView<CommonAvatarView>(R.id.userAvatar).setData(
                avatar = user.headUrl,
                national = user.inCountry?.flag,
                sex = user.gender,
                sizeType = 1
            )
            val tvNickname = helper.getView<TvNickname>(R.id.textView11)
            tvNickname.text = user.aliasOrName()
            // Only isVipActive == true gives the gold nickname colour; false and null both give
            // the ordinary colour.
            tvNickname.setTextColor(
                getColor(tvNickname.context, if (user.isVipActive == true) R.color.daddyGoldNickName else R.color.userNickName)
            )
            tvNickname.updateUserLevel(user.nobleRanking, user.identity)
        }
        helper.setText(R.id.comment_time, TimeFormatHelper.formatRelativeTime(item.createTime))
        helper.setText(R.id.comment_content, EmojiManager.toEmojiText(item.text, 18))
        bindTranslation(helper, item)
    }

    private fun bindTranslation(helper: BaseViewHolder, item: CommentInfo) {
        helper.setText(R.id.text_translated_comment, EmojiManager.toEmojiText(item.translatedComment, 18))
        // Hidden when there is no translation or the reader has not asked for it. For example,
        // translatedComment "Hola" with showTranslate false hides it and shows the "see
        // translation" label. The text is still set while hidden, so a later REFRESH_TRANSLATE
        // only has to flip visibility.
        val translationHidden = item.translatedComment.isNullOrEmpty() || !item.showTranslate
        helper.setGone(R.id.text_translated_comment, translationHidden)
        helper.setText(
            R.id.text_view_translate,
            getString(if (translationHidden) R.string.translate_see_translation else R.string.translate_hide_translation)
        )
    }

    override fun convert(helper: BaseViewHolder, item: CommentInfo, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // Each payload is checked on its own, so one update carrying both keys re-binds the
        // translation and flashes the row. Unknown payloads are ignored.
        payloads.forEach { payload ->
            when (payload) {
                MomentCommentAdapter.REFRESH_TRANSLATE -> bindTranslation(helper, item)
                MomentCommentAdapter.REMIND_ROOT_COMMENT -> flash(helper.itemView)
            }
        }
    }
}

/** Tints the row for a moment so the reminded comment stands out. */
internal fun flash(view: View) {
    // The tint is taken away by a message posted to the view 1500 ms later. Flashing again before
    // then posts a second reset.
    view.setBackgroundColor(Color.argb(0x33, 0xFF, 0xC1, 0x07))
    view.postDelayed({ view.setBackgroundColor(Color.TRANSPARENT) }, 1500L)
}
