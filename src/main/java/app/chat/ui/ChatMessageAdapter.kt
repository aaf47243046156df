/*
 * Binds an interaction feed into a sectioned list. The view types set up in init pick the layout:
 * time header (1), follow entry (2), moment entry (3), privacy entry (4) and empty view (-1).
 * convert then fills each entry's avatar, nickname span and extra views from the InteractItem's
 * relatedUsers, createTime, title and, depending on the type, its moment or content. Taps on
 * followBack and avatar are reported as child clicks.
 */
package app.chat.ui

import adapter.module.AdapterExtension
import adapter.section.BaseSectionAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.common.util.AppServices
import app.ext.aliasOrName
import app.ext.nationality
import app.ext.nicknameOrEmpty
import app.helper.SizeHelper
import app.helper.TimeFormatHelper
import app.image.loadImage
import app.log.getString
import app.model2.InteractItem
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.CompositionAvatarView

/**
 * 互动消息列表
 */
class ChatMessageAdapter : BaseSectionAdapter<InteractItem, BaseViewHolder>(), AdapterExtension {

    /**
     * Branches on the view type registered in init; any other type, including the empty view -1,
     * binds nothing here.
     */
    override fun convert(holder: BaseViewHolder, item: InteractItem) {
        when (holder.itemViewType) {
            1 -> {
                holder.setText(R.id.time, item.localTag)
            }

            2 -> {
                // createTime is narrowed to Int before relative formatting, the same as for moment
                // entries.
                holder.setText(R.id.createTime, TimeFormatHelper.formatRelativeTime(item.createTime.toInt()))

                // A follow entry shows only the first related user; with an empty list the avatar,
                // nickname and follow button are left unbound.
                val user = item.relatedUsers.getOrNull(0)
                if (user != null) {
                    val avatarView = holder.getView<CommonAvatarView>(R.id.avatar)
                    avatarView.setData(
                        user.avatarUrl,
                        user.inCountry?.code,
                        user.gender,
                        sizeType = 1
                    )

                    val nicknameView = holder.getView<TextView>(R.id.nickname)
                    // The nickname line is the user's alias or name, a space, then the item title,
                    // built as one span on the TextView.
                    SpanBuilder.from(nicknameView)
                        .append(user.aliasOrName)
                        .setStrikethrough()
                        .append(" ")
                        .append(item.title)
                        .create()

                    // The icon mirrors user.isFollow: true shows ic_follow_back, false shows
                    // ic_follow.
                    holder.getView<AppCompatImageView>(R.id.followBack).setImageDrawable(
                        AppServices.getDrawable(
                            context, if (user.isFollow) {
                                R.drawable.ic_follow_back
                            } else {
                                R.drawable.ic_follow
                            }
                        )
                    )
                }
            }

            3 -> {
                holder.setText(R.id.createTime, TimeFormatHelper.formatRelativeTime(item.createTime.toInt()))

                // Exactly one user shows the single avatar and hides the composite; two or more
                // hide the avatar and show the composite; with none, neither call hides anything.
                val isSingle = item.relatedUsers.size == 1
                holder.setGone(R.id.avatar, item.relatedUsers.size > 1)
                holder.setGone(R.id.composite, isSingle)
                val nicknameBuilder = SpanBuilder.from(holder.getView<TextView>(R.id.nickname))
                val fistUser = item.relatedUsers.getOrNull(0)
                if (fistUser != null) {
                    if (item.relatedUsers.size == 1) {
                        holder.getView<CommonAvatarView>(R.id.avatar).setData(
                            fistUser.avatarUrl,
                            fistUser.inCountry?.code,
                            fistUser.gender,
                            sizeType = 1
                        )
                        nicknameBuilder.append(fistUser.aliasOrName)
                            .setStrikethrough()
                            .append(" ")
                    } else {
                        // The composite gets every related user's headUrl, but the name line names
                        // only the first two; users A, B, C give "A、B " followed by the title.
                        holder.getView<CompositionAvatarView>(R.id.composite).setAvatars(
                            item.relatedUsers.map { it.headUrl }
                        )
                        nicknameBuilder.append(fistUser.aliasOrName)
                            .setStrikethrough()
                            .append("、")
                            .append(item.relatedUsers[1].aliasOrName)
                            .setStrikethrough()
                            .append(" ")
                    }
                }
                // The title is appended even when there is no user, so such an entry shows only
                // the title.
                nicknameBuilder.append(item.title.orEmpty()).create()

                val moment = item.moment
                if (moment != null) {
                    // momentType 1 or 3 shows the thumbnail, 4 shows the text instead, and other
                    // types leave both not visible.
                    holder.setVisible(R.id.image, (moment.momentType == 3 || moment.momentType == 1))
                    holder.setVisible(R.id.content, moment.momentType == 4)
                    if (moment.momentType != 4) {
                        // Any non-text type with media loads its first item as a 50dp square with
                        // a 10dp corner radius; with no media the image is not reloaded.
                        if (moment.mediaData.size > 0) {
                            val mediaInfo = moment.mediaData.getOrNull(0)
                            holder.getView<ImageView>(R.id.image).loadImage(
                                url = mediaInfo?.url,
                                width = SizeHelper.dpToPx(50),
                                height = SizeHelper.dpToPx(50),
                                cornerRadius = SizeHelper.dpToPx(10)
                            )
                        }
                    } else {
                        // Text moments go through EmojiManager.toEmojiText, and a null text is
                        // passed as an empty string.
                        holder.setText(
                            R.id.content,
                            app.helper.EmojiManager.toEmojiText(moment.text.orEmpty(), 16)
                        )
                    }
                    // The play overlay depends only on attachType being 4, not on momentType.
                    holder.setVisible(R.id.play, moment.attachType == 4)
                }
            }

            4 -> {
                val user = item.relatedUsers.getOrNull(0)
                if (user != null) {
                    val avatarView = holder.getView<CommonAvatarView>(R.id.avatar)
                    avatarView.setData(
                        user.avatarUrl,
                        user.inCountry?.code,
                        user.gender,
                        sizeType = 1
                    )

                    val nicknameView = holder.getView<TextView>(R.id.nickname)
                    // Type 7 items use interact_privacy_alt as the action text, and all other
                    // items use interact_privacy.
                    SpanBuilder.from(nicknameView)
                        .append(user.aliasOrName)
                        .setStrikethrough()
                        .append(" ")
                        .append(
                            getString(
                                if (item.type == 7) R.string.interact_privacy_alt else R.string.interact_privacy
                            )
                        )
                        .create()
                }

                val content = item.content
                // extraTitle is hidden for null or empty content; its text is set either way, with
                // an empty string for null.
                holder.setGone(R.id.extraTitle, content.isNullOrEmpty())
                holder.setText(R.id.extraTitle, content.orEmpty())
            }
        }
    }

    init {
        addItemType(1, R.layout.item_chat_message_time)
        addItemType(2, R.layout.item_chat_message_follow)
        addItemType(3, R.layout.item_chat_message_moment)
        addItemType(4, R.layout.item_chat_message_privacy)

        // 空视图
        addItemType(-1, R.layout.layout_social_list_empty)

        // Taps on followBack and avatar are reported through the adapter's child click listener.
        addChildClickViewIds(R.id.followBack, R.id.avatar)
    }
}
