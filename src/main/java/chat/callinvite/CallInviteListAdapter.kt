/*
 * Binds CallInviteItemState rows into the invite list layout, with full binds through the
 * two-argument convert and partial refreshes through the payload overload. When a row is refreshed
 * with the PAYLOAD_CHECK_STATUS payload, only the status icon is rebound through bindStatusIcon.
 * The title, avatar and online dot are left untouched by such a refresh.
 */
package chat.callinvite

import com.chad.library.adapter.base.module.LoadMoreModule
import app.chat.adapter.LifecycleQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView

/**
 * 通话成员列表适配器
 * @property PAYLOAD_CHECK_STATUS String 用于更新item状态的键
 */
class CallInviteListAdapter : LifecycleQuickAdapter<CallInviteItemState, BaseViewHolder>(
    R.layout.actor_view_hold_call_invite
), LoadMoreModule {

    /**
     * 绑定数据
     */
    public override fun convert(holder: BaseViewHolder, item: CallInviteItemState) {
        holder.setText(R.id.actor_tvTitle, item.nickName)
        holder.getView<CommonAvatarView>(R.id.actor_ivAvatar).setData(
            item.avatar,
            item.nationalFlag
        )
        // The online dot is hidden whenever the item is offline and shown when it is online.
        holder.setGone(R.id.actor_ivOnline, !item.online)
        bindStatusIcon(holder, item)
    }

    /**
     * 绑定数据（局部刷新）
     */
    public override fun convert(
        holder: BaseViewHolder,
        item: CallInviteItemState,
        payloads: List<Any>
    ) {
        for (payload in payloads) {
            // Any other payload is ignored, so a payload refresh without this key leaves the row
            // as it was.
            if (payload is String && payload == PAYLOAD_CHECK_STATUS) {
                bindStatusIcon(holder, item)
            }
        }
    }

    /**
     * 绑定状态图标
     */
    fun bindStatusIcon(
        holder: BaseViewHolder,
        item: CallInviteItemState
    ) {
        // Order matters: an invitable, unchecked item gets the default icon, and a checked item
        // gets the active icon even if canInvite is false. Only a non-invitable, unchecked item
        // falls to disabled; for example canInvite=false with checked=true shows active.
        val statusRes = when {
            item.canInvite && !item.checked -> R.drawable.common_ic_status_check_default
            item.checked -> R.drawable.common_ic_status_check_active
            else -> R.drawable.common_ic_status_check_disable
        }
        holder.setImageResource(R.id.actor_ivStatus, statusRes)
    }

    companion object {
        /**
         * 检查状态的键
         */
        const val PAYLOAD_CHECK_STATUS = "only_update_check_status"
    }
}
