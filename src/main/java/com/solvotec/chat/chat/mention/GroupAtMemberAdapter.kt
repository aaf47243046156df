/*
 * Binds each row of a mention-candidate list, using the family layout or the group layout as
 * chosen by the constructor flag. convert fills in the avatar with a country flag, the display
 * name, the VIP badge and name color, the language views and a role tag. The fromFamily flag also
 * selects the language view type, role wording, tag background, text color and padding. Members
 * who are neither owner nor manager have their role tag hidden.
 */
package com.solvotec.chat.chat.mention

import app.chat.adapter.LifecycleQuickAdapter
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.R
import com.solvotec.commonbase.dao.resp.GroupAtMemberInfo
import com.solvotec.commonbase.type.GroupMemberRole
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.lang.LanguageInfoView
import com.solvotec.commonbase.weight.lang.LanguageInfoViewV2
import app.helper.SizeHelper
import app.log.getColor
import app.log.getString

/**
 * 群内@成员选择列表适配器
 */
class GroupAtMemberAdapter(private val fromFamily: Boolean) : LifecycleQuickAdapter<GroupAtMemberInfo, BaseViewHolder>(
    if (fromFamily) R.layout.item_family_at_member_chat else R.layout.item_group_at_member_chat) {

    /**
     * Name color follows a precedence: VIP color wins in both modes, otherwise family rows use the
     * app text color and group rows use grey.
     */
    override fun convert(holder: BaseViewHolder, item: GroupAtMemberInfo) {
        // 头像
        val avatar = holder.getView<CommonAvatarView>(R.id.civ_head)
        // A member with no country flag gets an empty string passed rather than null.
        avatar.setAvatarUrl(item.avatar,null,item.inCountry?.flagUrl ?: "")
        // nickname
        holder.setText(R.id.tv_nickname, item.getDisplayName())
        // vip标识
        holder.setGone(R.id.iv_vip,!item.isVip())
        // 名字颜色
        holder.setTextColor(R.id.tv_nickname, getColor(context,
            if (item.isVip()) R.color.color_VIP else if (fromFamily) R.color.color_app_text else R.color.color_999999))
        // 语言
        if (fromFamily){
            // The two layouts hold different view types under the same ll_language id, so the type
            // read here must match the flag.
            val llLanguage = holder.getView<LanguageInfoView>(R.id.ll_language)
            llLanguage.bindLanguages(item.nativeLangList,item.skilledLangList)
        }else{
            val llLanguage = holder.getView<LanguageInfoViewV2>(R.id.ll_language)
            llLanguage.bindLanguages(item.nativeLangList,item.skilledLangList)
        }

        // 角色
        holder.setGone(R.id.iv_role,item.roleField != GroupMemberRole.Owner.role() && item.roleField != GroupMemberRole.Manager.role())
        // Owner maps to leader (family) or group host, and manager maps to leader mate or deputy
        // leader; any other role gives empty text, and its tag was already hidden.
        holder.setText(R.id.iv_role,if (item.roleField == GroupMemberRole.Owner.role()) {
            if (fromFamily) getString(R.string.text_leader) else getString(R.string.text_group_host)
        } else if (item.roleField == GroupMemberRole.Manager.role()){
            if (fromFamily) getString(R.string.text_leader_mate) else getString(R.string.text_group_deputy_leader)
        } else "")
        val iv_role = holder.getView<AppCompatTextView>(R.id.iv_role)
        iv_role.setBackgroundResource(if (fromFamily) R.drawable.shape_11_c21d78 else R.drawable.shape_0d_f54b11)
        iv_role.text = if (item.roleField == GroupMemberRole.Owner.role()) {
            if (fromFamily) getString(R.string.text_leader) else getString(R.string.text_group_host)
        } else if (item.roleField == GroupMemberRole.Manager.role()){
            if (fromFamily) getString(R.string.text_leader_mate) else getString(R.string.text_group_deputy_leader)
        } else ""
        iv_role.setTextColor(getColor(if (fromFamily) R.color.color_ffffff else R.color.color_FFFFFE))
        if (fromFamily){
            // Family tags get 5dp horizontal padding against 2dp for group tags, with 1dp vertical
            // padding in both.
            iv_role.setPadding(SizeHelper.dpToPxFloat(5f),SizeHelper.dpToPxFloat(1f),SizeHelper.dpToPxFloat(5f),SizeHelper.dpToPxFloat(1f))
        }else{
            iv_role.setPadding(SizeHelper.dpToPxFloat(2f),SizeHelper.dpToPxFloat(1f),SizeHelper.dpToPxFloat(2f),SizeHelper.dpToPxFloat(1f))
        }
    }

}
