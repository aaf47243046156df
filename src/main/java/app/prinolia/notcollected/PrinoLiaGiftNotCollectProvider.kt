/*
 * Binds a not-yet-collected gift into the gift-wall gift layout under view type 2, and leaves the
 * views unbound for any item that is not the NotCollected state. It sets the state icon, either a
 * grade picture or a grade text, the name and picture, a red dot for unread gifts and a key icon
 * for partly awakened ones. It also marks the gift read as it is shown.
 */
package app.prinolia.notcollected

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.prinolia.PrinoLiaAdapter
import app.helper.SizeHelper
import app.homepage.prinolia.PrinoLiaIconHelper
import app.image.loadImageSafe
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.user.homepage.gift_wall.GiftCollectionGradeView
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState

class PrinoLiaGiftNotCollectProvider : BaseMsgProvider<PrinoLiaNormalGiftState>() {

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_gift_wall_gift

    override fun convert(helper: BaseViewHolder, item: PrinoLiaNormalGiftState) {
        val itemData =
            item as? PrinoLiaNormalGiftState.NotCollected ?: return
        helper.setImageResource(
            R.id.noncollect_state,
            PrinoLiaIconHelper.getStateIconRes(item)
        )
        val gradePic = itemData.gradePic
        // The grade picture shows only for a high-grade gift that has a picture, while grade_tv
        // below shows only for a gift that is not high grade, so a high-grade gift without a
        // picture shows neither.
        helper.setGone(R.id.grade_icon, !(item.isHighGrade && !gradePic.isNullOrEmpty()))
        if (!itemData.gradePic.isNullOrEmpty()) {
            helper.getView<ImageView>(R.id.grade_icon).loadImageSafe(
                itemData.gradePic,
                width = SizeHelper.dpToPxFloat(20f),
                height = SizeHelper.dpToPxFloat(20f)
            )
        }
        helper.getView<GiftCollectionGradeView>(R.id.grade_tv).apply {
            setGrade(itemData.grade)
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
        // The dot is decided from isRead before setRead(true) below, so an unread gift that is not
        // partly awakened shows it on its first bind and hides it on any later rebind.
        helper.setGone(R.id.red_dot, itemData.isRead || item.isPartlyAwakened)
        // An unread gift is marked through read and its giftId is passed to noticeGiftRead when
        // the adapter is a PrinoLiaAdapter.
        if (!itemData.isRead) {
            itemData.setRead(true)
            (adapter as? PrinoLiaAdapter)?.noticeGiftRead?.invoke(itemData.id)
        }
        val keyAvailable = item.isPartlyAwakened
        // setVisible makes the key invisible rather than gone, so the cell keeps its space.
        helper.setVisible(R.id.iv_key, keyAvailable)
        if (keyAvailable) {
            helper.setImageResource(R.id.iv_key, PrinoLiaIconHelper.getLocalizedIconRes())
        }
    }
}
