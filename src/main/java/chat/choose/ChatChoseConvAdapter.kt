/*
 * Binds rows of a conversation picker: avatar with flag, VIP badge and nickname colour, time,
 * content, a status icon and an optional tip line. The two-argument convert does a full bind.
 * updateSelection changes each item's selected flag and posts PAYLOAD_SELECTION, and the payload
 * convert then redraws only the status icon. Rows never chatted with are dimmed.
 */
package chat.choose

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.chat.chosen.ChatChosenConvUserInfo
import app.common.util.AppServices
import app.log.getColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.noble.TvNickname

class ChatChoseConvAdapter : BaseQuickAdapter<ChatChooseConvItemUIState, BaseViewHolder>(
    R.layout.chat_conv_list_item_choose
) {
    public override fun convert(
        holder: BaseViewHolder, item: ChatChooseConvItemUIState
    ) {
        holder.getView<CommonAvatarView>(R.id.chat_conv_list_item_avatar).setAvatarUrl(
            item.avatar,
            nationalFlag = item.nationalFlag
        )
        holder.setGone(R.id.chat_conv_list_item_vip, !item.vip)
        val colorId = if (item.vip) R.color.ivory else R.color.white
        val color = getColor(context, colorId)
        holder.getView<TvNickname>(R.id.chat_conv_list_item_nickname).apply {
            text = item.name
            setTextColor(color)
            updateUserLevel(item.nobleLevel, item.userId)
        }
        holder.setText(R.id.chat_conv_item_time, item.time)
        holder.setText(R.id.chat_conv_item_content, item.content)
        updateStatusIcon(item, holder)
        bindTipText(holder, item)
        // Rows with isChatted false draw at 30% opacity; alpha is set on every bind because a
        // recycled view keeps the previous row's value.
        holder.itemView.alpha = if (item.isChatted) 1f else 0.3f
    }

    public override fun convert(
        holder: BaseViewHolder, item: ChatChooseConvItemUIState, payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            // Only PAYLOAD_SELECTION is acted on, and it refreshes just the icon, so text and
            // avatar stay as they are.
            if (it == PAYLOAD_SELECTION) {
                updateStatusIcon(item, holder)
            }
        }
    }


    /**
     * 外部手动刷新选中状态
     */
    fun updateSelection(selectedMap: LinkedHashMap<String, ChatChosenConvUserInfo>) {
        // Selection depends only on whether the map has the key; notifyItemChanged fires only for
        // rows whose flag actually changes.
        data.forEachIndexed { index, entity ->
            val selected = selectedMap[entity.userId] != null
            if (entity.selected != selected) {
                entity.selected = selected
                notifyItemChanged(index, PAYLOAD_SELECTION)
            }
        }
    }


    fun updateStatusIcon(item: ChatChooseConvItemUIState, holder: BaseViewHolder) {
        val isInGroup = item.inGroup
        val isChatted = item.isChatted
        // isChatted wins first; for example, isChatted false, inGroup true and selected true gives
        // icon_select_besides_send, so selected shows only on chatted rows.
        val drawableId = if (isChatted && item.selected) {
            // 已聊过 && 已选中
            R.drawable.icon_select_chated_checked
        } else if (isChatted && !item.selected) {
            // 已聊过 && 未选中
            R.drawable.icon_select_chated_unchecked
        } else if (isInGroup) {
            // 在群内
            R.drawable.icon_select_besides_send
        } else {
            // 未聊过且不在群内
            R.drawable.icon_select_besides_default
        }
        holder.getView<AppCompatImageView>(R.id.chat_conv_item_select).setImageDrawable(
            AppServices.getDrawable(context, drawableId)
        )
    }

    // 绑定提示文案
    fun bindTipText(helper: BaseViewHolder, item: ChatChooseConvItemUIState) {
        val tipView = helper.getViewOrNull<TextView>(R.id.chat_conv_item_tips) ?: return
        val tips = item.tipContent
        tipView.isVisible = !tips.isNullOrEmpty()
        tipView.text = tips
        // tipType 2 gets the warning colour and any other value the prompt colour; a null or empty
        // tip hides the view, but text and colour are still set.
        val colorRes = if (item.tipType == 2) {
            R.color.chat_third_auth_tip_warn_text
        } else {
            R.color.chat_third_auth_tip_prompt_text
        }
        tipView.setTextColor(getColor(context, colorRes))
    }

    companion object {
        const val PAYLOAD_SELECTION = 1
    }
}
