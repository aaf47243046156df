/*
 * Binds each FansWithContactInfo to an avatar row, showing the avatar, nickname and languages
 * taken from its userInfo.
 */
package user.avatar

import adapter.AdapterExtension
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.lang.LanguageInfoViewV2
import netdata.FansWithContactInfo

class UserAvatarAdapter : BaseQuickAdapter<FansWithContactInfo, BaseViewHolder>, AdapterExtension {
    constructor() : super(R.layout.item_user_avatar)

    override fun convert(holder: BaseViewHolder, item: FansWithContactInfo) {
        holder.getView<CommonAvatarView>(R.id.imgv_avatar).setUserInfo(item.userInfo)
        holder.setText(R.id.text_title, item.userInfo.nickName)
        // Skilled and learning languages both go to one language view.
        holder.getView<LanguageInfoViewV2>(R.id.language_layout)
            .setLanguages(item.userInfo.skilledLanguages, item.userInfo.learnLanguages)
    }
}
