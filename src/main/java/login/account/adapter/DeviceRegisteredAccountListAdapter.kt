/*
 * Binds each DeviceRegisteredAccountState to one list row: avatar with national flag, nickname,
 * identity prefixed with "ID: ", showContent text, and an optional tag badge. The badge appears
 * only when one of the two tag flags is set. When it appears, type one wins over type two for both
 * its color and its text.
 */
package login.account.adapter

import androidx.core.view.isVisible
import app.chat.adapter.LifecycleQuickAdapter
import app.helper.SizeHelper
import app.log.getColor
import app.log.getString
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.commonbase.weight.RoundButtonTextView
import com.solvotec.login.account.DeviceRegisteredAccountState

class DeviceRegisteredAccountListAdapter : LifecycleQuickAdapter<DeviceRegisteredAccountState, BaseViewHolder>(
    R.layout.item_device_registered_account_view
) {
    override fun convert(holder: BaseViewHolder, item: DeviceRegisteredAccountState) {
        holder.getViewOrNull<CommonAvatarView>(R.id.gav_device_registered_avatar)
            ?.setData(item.avatar, item.nationalFlag)
        holder.getViewOrNull<CommonTextView>(R.id.ctv_display_nickname)?.text = item.nickname
        val identityText = "ID: ${item.identity}"
        holder.getViewOrNull<CommonTextView>(R.id.ctv_device_registered_id)?.text = identityText
        holder.getViewOrNull<CommonTextView>(R.id.ctv_login_time)?.text = item.showContent

        val topIsGone = !item.isTagTypeOne && !item.isTagTypeTwo
        val topView = holder.getViewOrNull<RoundButtonTextView>(R.id.rbtv_registered_top)
        // Visibility is set on every bind, so a reused row that showed a badge is hidden again for
        // an untagged item.
        topView?.isVisible = !topIsGone
        if (!topIsGone) {
            val textColor = getColor(
                if (item.isTagTypeOne) R.color.zfb_blue
                else R.color.wechat_color_green
            )
            // Stroke in the tag color, 1dp wide
            topView?.setStroke(textColor, SizeHelper.dpToPx(1))
            topView?.setTextColor(textColor)
            // Type two shows deletingContentStr, or an empty string when that is null.
            topView?.text = if (item.isTagTypeOne) getString(R.string.hit_top) else item.deletingContentStr ?: ""
        }
    }
}
