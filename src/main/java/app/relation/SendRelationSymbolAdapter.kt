/*
 * Binds each SendRelationSymbolItemState to one row: avatar with flag and frame, name, relation
 * badge, level text and day count. Each view is fetched with getViewOrNull, so a layout lacking
 * one of these ids skips that field instead of throwing.
 */
package app.relation

import app.chat.adapter.LifecycleQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.relation_export.RelationLevelView

class SendRelationSymbolAdapter :
    LifecycleQuickAdapter<SendRelationSymbolItemState, BaseViewHolder>(R.layout.item_send_relation_symbol_1) {

    override fun convert(holder: BaseViewHolder, item: SendRelationSymbolItemState) {
        // apply sets picFirst on the item's own AvatarBox, so the flag stays set after binding; a
        // null avatarBox passes null.
        holder.getViewOrNull<CommonAvatarView>(R.id.ivAvatar)?.setData(
            item.avatar,
            item.nationFlag,
            avatarBox = item.avatarBox?.apply { picFirst = true }
        )
        holder.getViewOrNull<CommonTextView>(R.id.tvName)?.text = item.username
        holder.getViewOrNull<RelationLevelView>(R.id.viewRelationTag)?.bindLevel(
            item.relationId,
            item.relationLevel
        )
        // For example, relationLevel 3 gives "Lv.3".
        val levelName = "Lv.${item.relationLevel}"
        holder.getViewOrNull<CommonTextView>(R.id.tvLevel)?.text = levelName
        // relationDays is shown exactly as stored, with no formatting here.
        holder.getViewOrNull<CommonTextView>(R.id.tvDays)?.text = item.relationDays
    }
}
