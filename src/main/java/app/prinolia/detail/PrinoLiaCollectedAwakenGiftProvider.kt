/*
 * Binds a Collected gift state into the collected-gift row that PrinoLiaDetailAdapter routes here
 * through ITEM_TYPE_COLLECTED. Every bind sets each optional view's visibility both ways, so a
 * recycled row never keeps the previous item's rank, badge or grade view.
 */
package app.prinolia.detail

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.helper.SizeHelper
import app.homepage.prinolia.PrinoLiaIconHelper
import app.image.loadAvatar
import app.image.loadImageSafe
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.user.homepage.gift_wall.GiftCollectionGradeView
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState

class PrinoLiaCollectedAwakenGiftProvider : BaseItemProvider<PrinoLiaNormalGiftState>() {
    /**
     * @property ITEM_TYPE_COLLECTED 已收集
     */
    override val itemViewType: Int get() = PrinoLiaDetailAdapter.ITEM_TYPE_COLLECTED

    override val layoutId: Int get() = R.layout.item_prinolia_collected_awaken_gift

    override fun convert(helper: BaseViewHolder, item: PrinoLiaNormalGiftState) {
        // The adapter routes only Collected items here; any other state returns at once and leaves
        // the row as it was.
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

        // Shown only for rank-eligible items; for rank 3 the label reads Top3.
        helper.setGone(R.id.tv_rank, item.isRankEligible.not())
        if (item.isRankEligible) {
            helper.setText(R.id.tv_rank, "Top${item.rank}")
        }

        // The badge shows only for a high-grade item with a picture, but the picture is loaded
        // whenever one exists, even while hidden.
        helper.setGone(R.id.iv_grade, item.isHighGrade.not() || item.gradePic.isNullOrEmpty())
        if (item.gradePic.isNullOrEmpty().not()) {
            helper.getView<ImageView>(R.id.iv_grade)
                .loadImageSafe(
                    pic = item.gradePic,
                    width = SizeHelper.dpToPxFloat(20f),
                    height = SizeHelper.dpToPxFloat(20f),
                )
        }

        val gradeView = helper.getView<GiftCollectionGradeView>(R.id.grade_view)
        gradeView.setGrade(item.grade)
        // The grade view shows only for items that are not high grade, so a high-grade item
        // without a grade picture shows neither grade view nor badge.
        gradeView.isVisible = item.isHighGrade.not()

        helper.setText(R.id.tv_gift_name, item.name)

        helper.getView<ImageView>(R.id.iv_avatar)
            .loadAvatar(item.senderAvatar)

        helper.getView<AppCompatImageView>(R.id.iv_gift)
            .loadImageSafe(
                pic = item.pic,
                width = SizeHelper.dpToPx(60),
                height = SizeHelper.dpToPx(60),
                placeHolder = R.drawable.gift_default_background,
                errorHolder = R.drawable.gift_default_background
            )

        val isPartly = item.isPartlyAwakened
        // setVisible hides with INVISIBLE rather than GONE, so the badge keeps its space in the
        // layout.
        helper.setVisible(R.id.iv_partly_awaken, isPartly)
        if (isPartly) {
            helper.setImageResource(R.id.iv_partly_awaken, PrinoLiaIconHelper.getLocalizedIconRes())
        }
    }
}
