/*
 * Binds each RelationInviteConvUIState to one item_relation_invite_conv row: the avatar view gets
 * the image URL with the national flag, and the two text views get the name and the styled
 * content.
 */
package relation.invite

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView

class RelationInviteAdapter : BaseQuickAdapter<RelationInviteConvUIState, BaseViewHolder>(R.layout.item_relation_invite_conv) {
    override fun convert(holder: BaseViewHolder, item: RelationInviteConvUIState) {
        holder.getView<CommonAvatarView>(R.id.avatar).let {
            it.setAvatarUrl(item.avatar, nationalFlag = item.nationalFlag)
        }
        holder.setText(R.id.nickname, item.name)
        holder.setText(R.id.tv_content, item.content)
    }
}
