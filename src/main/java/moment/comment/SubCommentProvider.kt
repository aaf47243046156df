/*
 * Binds a reply-comment row: the author's avatar and nickname, the optional reply target, relative
 * time, emoji-rendered text and a translation block. The full convert fills every view. The
 * payload convert only reruns bindTranslation when MomentCommentAdapter sends REFRESH_TRANSLATE,
 * so toggling a translation leaves the rest of the row alone. Translation visibility is read from
 * showTranslate and translatedComment, which the adapter sets before it notifies.
 */
package moment.comment

import android.view.View

import app.ui.BaseMsgProvider

import ext.aliasOrName
import app.ext.getNicknameOrEmpty
import ext.nationality

import app.helper.EmojiManager
import app.helper.RouterHelper
import app.helper.TimeFormatHelper
import helper.truncateNickName

import log.getColor
import log.getString

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.CommentInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.noble.TvNickname

class SubCommentProvider : BaseMsgProvider<CommentInfo>() {

    override val layoutId: Int get() {
        return R.layout.moment_list_item_sub_cmment
    }

    /**
     * Type 1 ties this provider to CommentInfo items whose itemType is 1, as returned by the
     * adapter's getItemType.
     */
    override val itemViewType: Int get() {
        return 1
    }

    override fun convert(helper: BaseViewHolder, item: CommentInfo) {
        val user = item.user
        val replyToUser = item.replyTarget
        // The avatar, nickname and reply-target views are only bound when the author is present.
        // With a null user they keep whatever the recycled holder last showed.
        if (user != null) {
            val avatar = helper.getView<CommonAvatarView>(R.id.id_avatar)
            avatar.setData(
                avatar = user.headUrl,
                national = user.inCountry?.flag,
                sex = user.gender,
                sizeType = 1
            )
            avatar.setOnClickListener {
                openUserProfile(avatar, user, it)
            }
            val tvNickname = helper.getView<TvNickname>(R.id.id_nickname)
            tvNickname.text = user.aliasOrName()
            tvNickname.setTextColor(getColor(tvNickname.context, if (user.isVipActive == true) R.color.daddyGoldNickName else R.color.userNickName))
            tvNickname.updateUserLevel(user.nobleRanking, user.identity)
            // The reply icon and reply nickname are hidden when the comment answers nobody. The
            // reply nickname goes through truncateNickName(4), and a missing target falls back to
            // an empty name, level 0 and an empty identity.
            helper.setGone(
                R.id.icon_emj,
                replyToUser == null
            )
            helper.setGone(R.id.tv_reply_nick_name, replyToUser == null)
            helper.getView<TvNickname>(R.id.tv_reply_nick_name).apply {
                text = (replyToUser?.displayName ?: "").truncateNickName(4)
                setTextColor(
                    getColor(
                        context,
                        if (replyToUser?.isVipActive == true) R.color.daddyGoldNickName
                        else R.color.descTextColor
                    )
                )
                updateUserLevel(
                    replyToUser?.nobleRanking ?: 0,
                    replyToUser?.identity ?: ""
                )
            }
            helper.setText(R.id.tv_reply_nick_name, (replyToUser?.displayName ?: "").truncateNickName(4))
        }
        helper.setGone(R.id.id_aura, !(replyToUser?.isVipActive == true || false)) // 光环效果
        helper.setText(R.id.comment_time, TimeFormatHelper.formatRelativeTime(item.createTime))
        helper.setText(
            R.id.comment_content,
            EmojiManager.toEmojiText(
                item.text,
                18
            )
        )
        bindTranslation(helper, item)
    }

    private fun openUserProfile(source: CommonAvatarView, user: UserInfo, it: View) {
        RouterHelper.openOtherHomepage(
            source.context,
            user.identity,
            "动态详情评论"
        )
    }

    /**
     * The block is hidden when there is no cached translation or showTranslate is false. For
     * example, a translatedComment of "Hola" with showTranslate false hides it and labels the
     * button with the see-translation string. Flipping showTranslate to true shows it with the
     * hide label.
     */
    private fun bindTranslation(helper: BaseViewHolder, item: CommentInfo) {
        helper.setText(
            R.id.text_translated_comment,
            EmojiManager.toEmojiText(
                item.translatedComment,
                18
            )
        )
        val translationHidden =
            item.translatedComment.isNullOrEmpty() || !item.showTranslate
        helper.setGone(R.id.text_translated_comment, translationHidden)
        helper.setText(
            R.id.text_view_translate,
            getString(
                if (translationHidden) R.string.translate_see_translation else R.string.translate_hide_translation
            )
        )
    }

    override fun convert(helper: BaseViewHolder, item: CommentInfo, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // Only the REFRESH_TRANSLATE string is acted on in this loop. Other payloads, such as the
        // remind keys, fall through without rebinding anything here.
        payloads.forEach { payload ->
            when (payload) {
                is String -> when (payload) {
                    MomentCommentAdapter.REFRESH_TRANSLATE -> {
                        bindTranslation(helper, item)
                    }
                }
            }
        }
    }
}
