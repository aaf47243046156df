/*
 * Binds each chosen user to an item_chosen_user row by passing the avatar URL and flag to the
 * row's avatar view.
 */
package app.chat.chosen

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView

class ChosenUserAdapter :
    BaseQuickAdapter<ChatChosenConvUserInfo, BaseViewHolder>(R.layout.item_chosen_user) {

    override fun convert(holder: BaseViewHolder, item: ChatChosenConvUserInfo) {
        // Only the avatar is bound; name and userId are not shown in the row.
        holder.getView<CommonAvatarView>(R.id.avatarView)
            .setAvatarUrl(item.avatar, -1, item.nationalFlag)
    }

}
