/*
 * Binds relation cards on a homepage, where userId is the homepage owner. Each card shows the
 * avatar, flag, ranking and level view of the relation's other party. When the card carries no
 * user, the current user's details from UserInfoManager stand in.
 */
package app.room.homepage

import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.chat.adapter.LifecycleBaseAdapter
import app.common.flow.StringUtils
import app.image.loadImageSafe
import app.model.RelationCardItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.resp.RelationUser
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.relation_export.RelationLevelView

class RelationRoomHomepageAdapter(
    val userId: String,
    lifecycleOwner: LifecycleOwner
) : LifecycleBaseAdapter<RelationCardItem, BaseViewHolder>(lifecycleOwner) {

    companion object {

        const val TYPE_PRIMARY = 0
        const val TYPE_SECONDARY = 1
    }

    /**
     * View type 0 uses the primary card layout and view type 1 the secondary one.
     */
    init {
        addItemType(TYPE_PRIMARY, R.layout.item_relation_card_primary)
        addItemType(TYPE_SECONDARY, R.layout.item_relation_card_secondary)
    }

    override fun convert(holder: BaseViewHolder, item: RelationCardItem) {
        // A card without relationCardInfo returns here and leaves its views untouched.
        val info = item.relationCardInfo ?: return
        val selfUser = info.user ?: RelationUser(
            UserInfoManager.getIdentity(),
            UserInfoManager.getNickname(),
            UserInfoManager.getDisplayName(),
            UserInfoManager.getUserCode()
        )
        val relatedUser = info.relatedUser
        // Show whichever side of the relation is not the homepage owner
        val users = if (info.relatedUser.identity == userId) selfUser else relatedUser

        holder.getView<ImageView>(R.id.iv_avatar).loadImageSafe(
            users?.head.takeIf { StringUtils.isValid(it) } ?: R.drawable.ic_default_avatar
        )
        holder.getView<ImageView>(R.id.iv_flag).loadImageSafe(users?.nationFlag)
        // A ranking of 3 shows as Lv.3, and the same ranking goes to bindLevel together with the
        // tag id.
        holder.getView<CommonTextView>(R.id.tv_level).text = "Lv.${info.ranking}"

        holder.getView<RelationLevelView>(R.id.view_empty_group).bindLevel(info.relatedTagId, info.ranking)
    }
}
