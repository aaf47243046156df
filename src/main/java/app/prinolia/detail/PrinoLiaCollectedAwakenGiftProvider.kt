package app.prinolia.detail

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.helper.SizeHelper
import app.homepage.prinolia.PrinoLiaIconHelper
import app.image.loadAvatar
import app.image.loadImageSafe
import O4.c_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.user.homepage.gift_wall.GiftCollectionGradeView
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState

class PrinoLiaCollectedAwakenGiftProvider : c_2<PrinoLiaNormalGiftState>() {
    /**
     * @property ITEM_TYPE_COLLECTED 已收集
     */
    override fun getItemViewType() = PrinoLiaDetailAdapter.ITEM_TYPE_COLLECTED

    override fun getLayoutId() = R.layout.item_prinolia_collected_awaken_gift

    override fun convert(helper: BaseViewHolder, item: PrinoLiaNormalGiftState) {
        // Rows of the other state are left unbound, with views keeping whatever a recycled row
        // last showed.
        if (item !is PrinoLiaNormalGiftState.Collected) {
            return
        }

        val isCollected = true
        helper.setImageResource(
            R.id.iv_state,
            PrinoLiaIconHelper.getStateIconRes(
                state = item
            )
        )

        // The rank shows only for eligible items, e.g. rank 3 reads "Top3".
        helper.setGone(R.id.tv_rank, item.isRankEligible.not())
        if (item.isRankEligible) {
            helper.setText(R.id.tv_rank, "Top${item.rank}")
        }

        // The badge shows only for a high grade with a picture, but the picture still loads
        // whenever it is non-empty.
        helper.setGone(R.id.iv_grade, item.isHighGrade.not() || item.gradePic.isNullOrEmpty())
        if (item.gradePic.isNullOrEmpty().not()) {
            helper.getView<ImageView>(R.id.iv_grade)
                .loadImageSafe(
                    url = item.gradePic,
                    widthPx = SizeHelper.dpToPxFloat(20f),
                    heightPx = SizeHelper.dpToPxFloat(20f),
                )
        }

        val gradeView = helper.getView<GiftCollectionGradeView>(R.id.grade_view)
        gradeView.setGrade(item.grade)
        // The grade view and iv_grade are alternatives: high grades use the picture badge, others
        // this view.
        gradeView.isVisible = item.isHighGrade.not()

        helper.setText(R.id.tv_gift_name, item.name)

        helper.getView<ImageView>(R.id.iv_avatar)
            .loadAvatar(item.senderAvatar, borderWidth = 0)

        helper.getView<AppCompatImageView>(R.id.iv_gift)
            .loadImageSafe(
                url = item.pic,
                widthPx = SizeHelper.dpToPx(60),
                heightPx = SizeHelper.dpToPx(60),
                placeholderRes = R.drawable.gift_default_background,
                errorRes = R.drawable.gift_default_background
            )

        val isPartly = item.isPartlyAwakened
        // setVisible hides without removing the view, so the row keeps its layout space.
        helper.setVisible(R.id.iv_partly_awaken, isPartly)
        if (isPartly) {
            helper.setImageResource(R.id.iv_partly_awaken, PrinoLiaIconHelper.getLocalizedIconRes())
        }
    }
}
