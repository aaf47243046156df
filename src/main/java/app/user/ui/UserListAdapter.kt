/*
 * Binds each UserInfo row in the user list: the avatar view gets the head URL and country code,
 * and tv_name shows the display name.
 */
package app.user.ui

import app.chat.adapter.LifecycleQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.weight.CommonAvatarView

internal class UserListAdapter :
    LifecycleQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_user_layout) {
    override fun convert(holder: BaseViewHolder, item: UserInfo) {

        val headPortraitView = holder.getView<CommonAvatarView>(R.id.headPortraitView)
        headPortraitView.setData(item.headUrl,
            item.countryCode
        )
        holder.setText(R.id.tv_name, item.displayName)
    }
}
