/*
 * Binds a NotCollected gift state into the uncollected-gift row, as the collected provider does
 * but with no rank label or sender avatar. Each bind sets every optional view's visibility, so
 * recycled rows do not keep stale state.
 */
package app.prinolia.detail

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.helper.SizeHelper
import app.homepage.prinolia.PrinoLiaIconHelper
import app.image.loadImageSafe
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.user.homepage.gift_wall.GiftCollectionGradeView
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState

class PrinoLiaNotCollectedAwakenGiftProvider : BaseItemProvider<PrinoLiaNormalGiftState>() {
    /**
     * @property ITEM_TYPE_NOT_COLLECTED 未收集
     */
    override val itemViewType: Int get() = PrinoLiaDetailAdapter.ITEM_TYPE_NOT_COLLECTED

    override val layoutId: Int get() = R.layout.item_prinolia_not_collected_awaken_gift

    override fun convert(helper: BaseViewHolder, item: PrinoLiaNormalGiftState) {
        // Other states return at once and leave the row untouched.
        if (item !is PrinoLiaNormalGiftState.NotCollected) {
            return
        }

        helper.setImageResource(
            R.id.iv_state,
            PrinoLiaIconHelper.getStateIconRes(
                state = item
            )
        )

        // The badge needs both the high-grade flag and a non-empty picture; for example, a
        // high-grade item with no picture keeps the badge gone.
        val isHighGrade = item.isHighGrade && item.gradePic.isNullOrEmpty().not()

        helper.setGone(R.id.iv_grade, isHighGrade.not())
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
        // This uses the raw flag, not the combined value above, so a high-grade item without a
        // picture shows neither badge nor grade view.
        gradeView.isVisible = item.isHighGrade.not()

        helper.setText(R.id.tv_gift_name, item.name)

        helper.getView<AppCompatImageView>(R.id.iv_gift)
            .loadImageSafe(
                pic = item.pic,
                width = SizeHelper.dpToPx(60),
                height = SizeHelper.dpToPx(60),
                placeHolder = R.drawable.gift_default_background,
                errorHolder = R.drawable.gift_default_background
            )

        val isPartly = item.isPartlyAwakened
        // Hidden as INVISIBLE, keeping its layout space; the localized icon is set only when
        // shown.
        helper.setVisible(R.id.iv_partly_awaken, isPartly)
        if (isPartly) {
            helper.setImageResource(R.id.iv_partly_awaken, PrinoLiaIconHelper.getLocalizedIconRes())
        }
    }
}
