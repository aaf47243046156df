/*
 * Binds a member row of type COMMON_MEMBER from MemberItemState. The row holds a nickname colored
 * by isVip with a noble-level decoration, the avatar, language tags, a medal image, a noble medal,
 * and four action views handled by bindBadges. The full convert fills everything. The payload
 * convert reruns only bindBadges when UPDATE_MEMBER_OPERATE_BTN is present and otherwise falls
 * back to the full bind. The language name color is set once per view holder in
 * onViewHolderCreated, so the binds do not repeat it.
 */
package cf

import app.helper.SizeHelper
import app.image.loadUrl
import app.log.getColor
import app.roommember.MemberListItem
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.lang.LanguageInfoView
import com.solvotec.commonbase.weight.noble.NobleMedalImageView
import com.solvotec.commonbase.weight.noble.TvNickname
import com.solvotec.room.core.member.v2.state.RoomMemberListItemType
import android.widget.ImageView
import androidx.core.view.isVisible

class CommonMemberProvider : BaseMsgProvider<MemberListItem>() {
    
    override val itemViewType: Int
        get() = RoomMemberListItemType.COMMON_MEMBER.type
    
    override val layoutId: Int
        get() = R.layout.list_item_common_member
    
    override fun convert(helper: BaseViewHolder, item: MemberListItem) {
        val state = item as? MemberListItem.MemberItemState ?: return
        val nickname = helper.getView<TvNickname>(R.id.tvNickname)
        nickname.text = state.nickname
        // VIP members get color_ffffb400 and everyone else gets color_ff7d5bff; the color is set
        // on every bind so a recycled holder never keeps the previous member's color.
        nickname.setTextColor(
            getColor(
                if (state.isVip) R.color.color_ffffb400 else R.color.color_ff7d5bff
            )
        )
        
        val species = state.identity
        nickname.updateUserLevel(state.nobleLevel, species)
        
        helper.getView<CommonAvatarView>(R.id.avatarView).setData(
            avatar = state.avatar,
            national = state.nationFlag,
            sex = state.gender,
            avatarBox = state.avatarBox,
            sizeType = 1,
        )
        
        helper.getView<LanguageInfoView>(R.id.languageInfoView).bindLanguages(
            nativeLangData = state.skilledLanguage,
            interestLangData = state.learnLanguage
        )
        
        bindBadges(helper, state)
        
        // The medal view is hidden when medalUrl is null or empty, but loadUrl still runs with an
        // empty fallback string; both sizes are 16 passed through SizeHelper.dpToPxFloat and
        // truncated to Int.
        helper.setGone(R.id.idv_medal, state.medalUrl.isNullOrEmpty())
        helper.getView<ImageView>(R.id.idv_medal).loadUrl(
            strPic = state.medalUrl ?: "",
            width = SizeHelper.dpToPxFloat(MEDAL_WIDTH).toInt(),
            height = SizeHelper.dpToPxFloat(MEDAL_HEIGHT).toInt()
        )
        
        helper.getView<NobleMedalImageView>(R.id.idv_gnl_nmedal).apply {
            setNobleLevel(state.nobleLevel)
            isVisible = state.nobleLevel >= 1
        }
    }
    
    override fun convert(helper: BaseViewHolder, item: MemberListItem, payloads: List<Any>) {
        // The type check comes first here, so a non-MemberItemState item returns before either
        // bind runs, even when payloads is empty.
        val state = item as? MemberListItem.MemberItemState ?: return
        
        if (payloads.isEmpty()) {
            convert(helper, item)
        } else {
            payloads.forEach { payload ->
                if (payload == "UPDATE_MEMBER_OPERATE_BTN") {
                    bindBadges(helper, state)
                    // Because forEach is inline, this return leaves convert itself and not just
                    // the lambda, which is what skips the fallback full bind below.
                    return
                }
            }
            // No known payload: rebind the whole item
            convert(helper, item)
        }
    }
    
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.getViewOrNull<LanguageInfoView>(R.id.languageInfoView)
            ?.setLangNameColor(R.color.color_ff7d5bff)
    }

    fun bindBadges(helper: BaseViewHolder, state: MemberListItem.MemberItemState) {
        helper.setGone(
            R.id.kickOutView,
            state.showKickOutBtn
        )
        
        helper.setGone(
            R.id.tvInvite,
            state.showInviteBtn
        )
        
        helper.setGone(
            R.id.tvApply,
            state.showApplyingBtn
        )
        
        helper.setGone(
            R.id.lsv_lm_start,
            state.showLavInteractUnderAccept
        )
    }

    companion object {
        private const val MEDAL_WIDTH = 16f
        private const val MEDAL_HEIGHT = 16f
    }
}
