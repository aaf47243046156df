/*
 * Binds each ApplyItem to a group_item_apply row, showing the invitee's avatar, name, VIP icon and
 * languages, a reason line with the inviter's nickname, and controls driven by the editing flag
 * and status.
 */
package app.group.apply

import android.view.View.GONE
import android.view.View.VISIBLE
import app.adapter.AdapterExtension
import app.ext.getAliasOrName
import app.ext.getNationality
import app.ext.getNicknameOrEmpty
import app.log.getString
import app.model2.ApplyItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.StatusCheckBox
import com.solvotec.commonbase.weight.lang.LanguageInfoView

class GroupApplyAdapter : BaseQuickAdapter<ApplyItem, BaseViewHolder>(R.layout.group_item_apply),
    AdapterExtension {
    override fun convert(holder: BaseViewHolder, item: ApplyItem) {
        val invitee = item.invitee
        holder.getView<CommonAvatarView>(R.id.avatar_head).setData(
            invitee?.getNicknameOrEmpty(),
            invitee?.getNationality(),
        )
        holder.setText(R.id.tv_user_name, invitee.getAliasOrName())
        holder.setGone(R.id.iv_vip_video, !invitee.isVipActive())
        holder.getView<LanguageInfoView>(R.id.lv_language_info)
            .bindLanguages(invitee.skilledLanguages, invitee.learnLanguages)
        holder.setText(
            R.id.tv_description,
            String.format(
                R.string.chat_group_apply_reason.getString(),
                item.inviter.nickName,
            ),
        )
        // In editing mode the placeholder and refuse button are both gone whatever the status;
        // otherwise status -1 shows the placeholder and status 1 shows refuse, so status 0 hides
        // the placeholder and leaves refuse invisible.
        if (item.editing) {
            holder.setGone(R.id.v_placeholder, true)
            holder.setGone(R.id.tv_refuse, true)
        } else {
            holder.setGone(R.id.v_placeholder, item.effectiveStatus != -1)
            holder.setVisible(R.id.tv_refuse, item.effectiveStatus == 1)
        }
        // The checkbox mirrors item.selected and appears only while editing; both are set on every
        // bind because recycled rows keep the previous item's state.
        holder.getView<StatusCheckBox>(R.id.cb_select).apply {
            isChecked = item.selected
            visibility = if (item.editing) VISIBLE else GONE
        }
    }
}
