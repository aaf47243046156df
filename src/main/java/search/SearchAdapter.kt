/*
 * Binds each UserInfo to an item_user_info row in a BaseQuickAdapter list. Each bind sets the
 * avatar, the nickname and noble level, an alias line, languages, the city and the online status.
 */
package search

import android.view.View
import app.helper.truncateNickName
import app.log.getColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.OnlineStatusView
import com.solvotec.commonbase.weight.lang.LanguageInfoViewV2
import com.solvotec.commonbase.weight.noble.TvNickname
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.AdapterExtension

class SearchAdapter : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_user_info),
    AdapterExtension {
    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        val avatarImageView = holder.getView<CommonAvatarView>(R.id.avatarImageView)
        avatarImageView.setAvatarUrl(item.headUrl, item.gender, item.countryCode)

        val running = holder.getView<TvNickname>(R.id.running)
        running.text = item.displayName
        // VIP-active users get the tertiary color; all others get the not-open nickname color.
        running.setTextColor(getColor(running.context, if (item.isVipActive) R.color.tertiary else R.color.noble_rank_nickname_text_not_open))
        val identity = item.identity
        // The noble ranking and identity are passed together to the nickname view.
        running.updateUserLevel(item.nobleRanking, identity)

        val localAlias = holder.getView<AppCompatTextView>(R.id.tvLocalAlias)

        // The bracketed text is nickName truncated with truncateNickName(7), not localAlias.
        localAlias.text = "(" + item.nickName.truncateNickName(7) + ")"
        // Visibility depends on localAlias: the line is hidden when localAlias is null or empty,
        // even though its text comes from nickName.
        localAlias.visibility = if (item.localAlias.isNullOrEmpty()) View.GONE else View.VISIBLE

        val skilledLang = holder.getView<LanguageInfoViewV2>(R.id.iv_tran)
        skilledLang.setLanguages(item.skilledLanguages, item.learnLanguages)

        holder.setText(R.id.tv_location, item.city)

        // setGone only hides the view; its status is still updated below.
        holder.setGone(R.id.onlineStatusView, item.isHidden)
        holder.getView<OnlineStatusView>(R.id.onlineStatusView)
            .updateStatus(item.isOnline, item.lastTime)
    }
}
