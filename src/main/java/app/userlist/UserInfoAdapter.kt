/*
 * Binds each FansWithContactInfo in the list to an item_userlist row. The avatar, nickname and
 * language view are all filled from the item's userInfo.
 */
package app.userlist

import adapter.AdapterExtension
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.lang.LanguageInfoViewV2
import netdata.FansWithContactInfo

class UserInfoAdapter :
    BaseQuickAdapter<FansWithContactInfo, BaseViewHolder>(R.layout.item_userlist),
    AdapterExtension {

    /**
     * Runs for each bound row; the language view receives the skilled languages first and the
     * learned languages second.
     */
    override fun convert(holder: BaseViewHolder, item: FansWithContactInfo) {
        holder.getView<CommonAvatarView>(R.id.avatar).setUserInfo(item.userInfo)
        holder.setText(R.id.name, item.userInfo.nickName)
        holder.getView<LanguageInfoViewV2>(R.id.language_info_view).let {
            it.bindLanguages(
                item.userInfo.skilledLanguages,
                item.userInfo.learnLanguages
            )
        }

    }
}
