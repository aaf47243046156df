/*
 * Binds GroupMemberInfo items into list rows for a BaseQuickAdapter with load-more support. Two
 * constructor flags decide per-row visibility: isManger for a view shown only to non-owner
 * members, and isChoseMode for the check box. A full bind fills the avatar, languages, nickname
 * and role. A bind with a Boolean payload only refreshes the check box state.
 */
package group

import com.chad.library.adapter.base.module.LoadMoreModule
import app.ext.getAliasOrName
import app.ext.getNationality
import app.ext.getNicknameOrEmpty
import app.helper.NickNameHelper
import app.log.getString
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.GroupMemberInfo
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.StatusCheckBox
import com.solvotec.commonbase.weight.lang.LanguageInfoView

class GroupMemberAdapter(
    val isManger: Boolean = false,
    val isChoseMode: Boolean = false
    ) : BaseQuickAdapter<GroupMemberInfo, BaseViewHolder>(R.layout.adapter_group_member_item), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GroupMemberInfo) {
        val userInfo = item.userInfo;
        holder.getView<CommonAvatarView>(R.id.oa).setData(
                userInfo?.avatarUrl,
                userInfo?.inCountry?.code,
                userInfo?.gender
        )
        holder.getView<LanguageInfoView>(R.id.ou).bindLanguages(userInfo?.skilledLanguages, userInfo?.learnLanguages)
        // Hidden for the owner and whenever isManger is false, so it shows only for non-owner
        // members when isManger is true.
        holder.setGone(R.id.iln, item.isOwner() || !isManger)
        holder.setGone(R.id.ila, !isChoseMode)
        holder.getView<StatusCheckBox>(R.id.ila).setChecked(item.selected);
        holder.setText(R.id.em, NickNameHelper.truncateNickName(userInfo.getAliasOrName()));
        // Manager is tested before owner, so a member reporting both gets the manager label.
        // Neither gives an empty string, which hides the role text.
        val role = if(item.isManager()) getString(R.string.group_manager) else if(item.isOwner()) getString(R.string.group_owner) else "";
        holder.setText(R.id.eog, role);
        holder.setGone(R.id.eog, role.isEmpty());
    }

    override fun convert(helper: BaseViewHolder, item: GroupMemberInfo, payloads: List<Any>) {
        // Any Boolean payload, whatever its value, re-reads item.selected. Other payloads are
        // ignored, and nothing else in the row is rebound.
        for (i in payloads) {
            if (i is Boolean) {
                helper.getView<StatusCheckBox>(R.id.ila).setChecked(item.selected);
            }
        }
    }
}
