/*
 * Binds each UserInfo to a user-list row. It fills in the alias or name, coloured by VIP status,
 * with the noble level. It hides the recommend label for offline or hidden users, sets the skilled
 * and learning languages, and passes nickname, gender and nationality to the avatar view.
 */
package room.userlist

import app.ext.getAliasOrName
import app.ext.getNationality
import app.ext.getNicknameOrEmpty
import app.log.getColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.lang.LanguageInfoViewV2
import com.solvotec.commonbase.weight.noble.TvNickname
import app.adapter.AdapterExtension

class UserInfoAdapter : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.room_core_user_list_item), AdapterExtension {

    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        val nickname = holder.getView<TvNickname>(R.id.tvUserName)
        nickname.text = item.getAliasOrName()
        // Active VIP users get color_2FD7D7; everyone else gets font_FFFFFF.
        nickname.setTextColor(getColor(nickname.context, if (item.isVipActive()) R.color.color_2FD7D7 else R.color.font_FFFFFF))
        val identity = item.identity
        nickname.updateUserLevel(item.nobleRanking, identity)
        // The label stays visible only for users who are both online and not hidden.
        holder.setGone(R.id.recommendLabel, !item.isOnline || item.isHidden())
        holder.getView<LanguageInfoViewV2>(R.id.languageInfo).setLanguages(item.skilledLanguages, item.learnLanguages)
        holder.getView<CommonAvatarView>(R.id.userAvatarBox).setAvatarUrl(item.getNicknameOrEmpty(), item.gender, item.getNationality())
    }

}
