/*
 * Binds an interaction-member row of type INTERACT_MEMBER from InteractItemState. The row shows
 * its position number, a nickname colored by isVip, the avatar, language tags, a noble medal, and
 * the first entry of medalList as a medal image. bindIcons owns the remove-link and kick-out
 * buttons and the contribution role image. This lets the payload convert refresh just those for
 * UPDATE_INTERACT_BTN_AND_ROLE_IMG and rerun the full bind otherwise. The language name color is
 * applied once per holder in onViewHolderCreated.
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
import util.ListUtils
import android.widget.ImageView
import androidx.core.view.isVisible

class InteractMemberProvider : BaseMsgProvider<MemberListItem>() {
    
    override val itemViewType: Int
        get() = RoomMemberListItemType.INTERACT_MEMBER.type
    
    override val layoutId: Int
        get() = R.layout.list_item_interact_member
    
    override fun convert(helper: BaseViewHolder, item: MemberListItem) {
        val state = item as? MemberListItem.InteractItemState ?: return
        
        helper.setText(R.id.tvIndex, state.interactIndex.toString())
        val nickname = helper.getView<TvNickname>(R.id.tvNickname)
        nickname.text = state.nickname
        // VIP nicknames use color_ffffba47 and others use color_ff75dbf6, a different pair from
        // the one the common member row uses.
        nickname.setTextColor(
            getColor(
                if (state.isVip) R.color.color_ffffba47 else R.color.color_ff75dbf6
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
        
        bindIcons(helper, state)
        
        helper.getView<NobleMedalImageView>(R.id.idv_gnl_nmedal).apply {
            setNobleLevel(state.nobleLevel)
            isVisible = state.nobleLevel > 0
        }
        
        // Only the first medal is shown; when medalList is null, medalItem is null, the view is
        // hidden and loadUrl gets an empty path. Medal sizes here are 24 dp, larger than the
        // common member row's 16.
        val medalItem = state.medalList?.let { ListUtils.getFirst(it) }
        helper.setGone(R.id.idv_medal, medalItem == null)
        helper.getView<ImageView>(R.id.idv_medal).loadUrl(
            strPic = medalItem?.imageUrl ?: "",
            width = SizeHelper.dpToPxFloat(MEDAL_WIDTH).toInt(),
            height = SizeHelper.dpToPxFloat(MEDAL_HEIGHT).toInt()
        )
    }
    
    override fun convert(helper: BaseViewHolder, item: MemberListItem, payloads: List<Any>) {
        // A non-InteractItemState item returns before any binding, even when payloads is empty.
        val state = item as? MemberListItem.InteractItemState ?: return
        
        if (payloads.isEmpty()) {
            convert(helper, item)
        } else {
            payloads.forEach { payload ->
                if (payload == "UPDATE_INTERACT_BTN_AND_ROLE_IMG") {
                    bindIcons(helper, state)
                    // Because forEach is inline, this return exits convert and skips the full
                    // rebind below, so the first matching payload ends the loop.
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
    
    fun bindIcons(helper: BaseViewHolder, state: MemberListItem.InteractItemState) {
        helper.setGone(R.id.cancelLink, state.goneRemoveInteractBtn)
        helper.setGone(R.id.kickOutView, state.goneKickOutBtn)
        
        helper.setGone(R.id.idv_contrib_role, state.goneRoleIV)
        // The image is written even while goneRoleIV hides the view, so it is already current when
        // a later bindIcons shows the view.
        helper.setImageResource(R.id.idv_contrib_role, state.roleImgRes)
    }
    
    companion object {
        private const val MEDAL_WIDTH = 24f
        private const val MEDAL_HEIGHT = 24f
    }
}
