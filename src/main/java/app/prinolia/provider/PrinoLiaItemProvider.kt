/*
 * Binds one gift of the gift wall into its row through BaseMsgProvider's convert, which receives
 * items of the collected view type. Only the Collected state is bound; for any other state convert
 * returns before touching the row. The row shows the state icon, the grade as a picture or as
 * text, the name, the gift picture and the key icon.
 */
package app.prinolia.provider

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.helper.SizeHelper
import app.homepage.prinolia.PrinoLiaIconHelper
import app.image.loadImageSafe
import app.prinolia.PrinoLiaAdapter
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.user.homepage.gift_wall.GiftCollectionGradeView
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState

/**
 * Row of a collected gift on the gift wall: its state icon, grade, name and picture, with the key
 * icon for a partly awakened gift.
 */
class PrinoLiaItemProvider : BaseMsgProvider<PrinoLiaNormalGiftState>() {

    override val itemViewType: Int
        get() = PrinoLiaAdapter.VIEW_TYPE_COLLECTED

    override val layoutId: Int
        get() = R.layout.item_gift_wall_gift

    override fun convert(helper: BaseViewHolder, item: PrinoLiaNormalGiftState) {
        val itemData = item as? PrinoLiaNormalGiftState.Collected ?: return
        helper.setImageResource(
            R.id.noncollect_state,
            PrinoLiaIconHelper.getStateIconRes(item)
        )
        val gradePic = itemData.gradePic
        // The grade picture shows only for a high grade that has a picture. Because grade_tv is
        // hidden for every high grade, a high grade without a picture shows no grade at all.
        helper.setGone(R.id.grade_icon, !(item.isHighGrade && !gradePic.isNullOrEmpty()))
        if (!gradePic.isNullOrEmpty()) {
            helper.getView<ImageView>(R.id.grade_icon).loadImageSafe(
                gradePic,
                width = SizeHelper.dpToPxFloat(20f),
                height = SizeHelper.dpToPxFloat(20f)
            )
        }
        helper.getView<GiftCollectionGradeView>(R.id.grade_tv).apply {
            setGrade(itemData.grade)
            // Low grades show their grade as text instead of a picture.
            isVisible = item.isHighGrade.not()
        }
        helper.setText(R.id.gift_name, itemData.name)
        helper.getView<AppCompatImageView>(R.id.gift_icon).loadImageSafe(
            itemData.pic,
            width = SizeHelper.dpToPx(60),
            height = SizeHelper.dpToPx(60),
            errorHolder = R.drawable.gift_img_error_v2_v2,
            placeHolder = R.drawable.gift_img_error_v2_v2
        )
        // The red dot is hidden in every collected row.
        helper.setGone(R.id.red_dot, true)
        val keyAvailable = item.isPartlyAwakened
        helper.setVisible(R.id.iv_key, keyAvailable)
        // The localized key icon is set only when the gift is partly awakened.
        if (keyAvailable) {
            helper.setImageResource(R.id.iv_key, PrinoLiaIconHelper.getLocalizedIconRes())
        }
    }
}
