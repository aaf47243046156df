/*
 * Binds a relation card row from a RelationCardItemState. It loads the background, avatar, avatar
 * frame, flag and ring images, and sets the tag, level and nickname with its colour. Each view is
 * looked up with getViewOrNull, so a layout that lacks an id skips that part instead of failing.
 */
package app.homepage.relation

import androidx.appcompat.widget.AppCompatImageView
import app.helper.SizeHelper
import app.image.loadImageSafe
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.user.mine.relation.RelationCardState
import de.hdodenhof.circleimageview.CircleImageView

class HomepageRelationListItemProvider : BaseMsgProvider<RelationCardState>() {

    /**
     * This must match what the adapter's getItemType returns for RelationCardItemState, or these
     * rows get another provider.
     */
    override val itemViewType: Int
        get() = HomepageRelationListAdapter.TYPE_RELATION

    override val layoutId: Int
        get() = R.layout.item_relation_rv_view

    override fun convert(helper: BaseViewHolder, item: RelationCardState) {
        // The adapter routes only relation cards here; the check also smart-casts item so the read
        // calls compile.
        if (item !is RelationCardState.RelationCardItemState) return

        // Sizes are given in dp and converted to pixels, so the card background is requested at
        // 114 by 158 dp.
        helper.getViewOrNull<AppCompatImageView>(R.id.viewBg)?.let { viewBg ->
            viewBg.loadImageSafe(
                item.readCardBg(),
                width = SizeHelper.dpToPx(114),
                height = SizeHelper.dpToPx(158)
            )
        }

        helper.getViewOrNull<CommonTextView>(R.id.relationTag)?.text = item.readRelationTag()
        helper.getViewOrNull<CommonTextView>(R.id.relationLevel)?.text = item.readRelationLevel()

        helper.getViewOrNull<CircleImageView>(R.id.imgHead)?.let { imgHead ->
            imgHead.loadImageSafe(
                item.readAvatar(),
                width = SizeHelper.dpToPx(40),
                height = SizeHelper.dpToPx(40)
            )
        }

        // The frame is requested at 56 dp, larger than the 40 dp avatar it surrounds.
        helper.getViewOrNull<AppCompatImageView>(R.id.imgHeadRing)?.let { imgHeadRing ->
            imgHeadRing.loadImageSafe(
                item.readAvatarAdorn(),
                width = SizeHelper.dpToPx(56),
                height = SizeHelper.dpToPx(56)
            )
        }

        helper.getViewOrNull<CircleImageView>(R.id.iv_country)?.let { ivCountry ->
            ivCountry.loadImageSafe(
                item.readNationalFlag(),
                width = SizeHelper.dpToPx(9),
                height = SizeHelper.dpToPx(9)
            )
        }

        helper.getViewOrNull<CommonTextView>(R.id.tv_name)?.let { tvName ->
            tvName.text = item.readNickname()
            // readFontColor is passed as the text colour, so each card can tint its nickname
            // differently.
            tvName.setTextColor(item.readFontColor())
        }

        // Unlike the other images, the ring is loaded with no requested size.
        helper.getViewOrNull<AppCompatImageView>(R.id.sloveImageRing)?.let { sloveImageRing ->
            sloveImageRing.loadImageSafe(item.readRing())
        }
    }
}
