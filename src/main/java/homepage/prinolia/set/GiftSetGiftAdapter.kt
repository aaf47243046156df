/*
 * Binds one gift cell of a set's horizontal gift list. The background comes from the awakened and
 * high-grade flags, and the gift image and an optional grade badge are loaded into the cell. The
 * cell is dimmed when the gift is not collected. The visibility of every optional view is set on
 * each bind, because holders are recycled and would otherwise keep the state of an earlier item.
 * Binding enters through onBindViewHolder, which may adapt the display density before convert
 * runs.
 */
package homepage.prinolia.set

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.helper.AutoSizeHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import app.homepage.prinolia.PrinoLiaIconHelper
import app.image.loadUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.user.homepage.gift_wall.GiftCollectionGradeView

class GiftSetGiftAdapter : BaseQuickAdapter<GiftSetGiftState, BaseViewHolder>(
    R.layout.homepage_item_gift_wall_gift_set_gift
) {
    override fun convert(holder: BaseViewHolder, item: GiftSetGiftState) {
        val isCollected = item.isGiftCollected()

        holder.setBackgroundResource(
            R.id.giftBg,
            PrinoLiaIconHelper.getStateIconRes(
                isAwaken = item.isAwakenedFully(),
                isSr = item.isHighGrade
            )
        )

        val imageView = holder.getView<ImageView>(R.id.image)
        imageView.loadUrl(
            item.getImageUrl(),
            SizeHelper.dp2px(54F),
            SizeHelper.dp2px(54F),
            thumbnail = 1.0F
        )
        val giftCollectionGradeView = holder.getView<GiftCollectionGradeView>(R.id.level)
        giftCollectionGradeView.setGrade(item.gradeLevel)
        giftCollectionGradeView.visibility = if (item.isHighGrade) View.GONE else View.VISIBLE

        // The badge is shown only for a high grade with a non-empty URL. For example, grade 6 with
        // a URL shows it, while grade 3 with a URL, or grade 6 with null, hides it.
        val hideSrGradePic = !item.isHighGrade || item.getSrGradePicUrl().isNullOrEmpty()
        holder.setGone(R.id.srGradePic, hideSrGradePic)
        if (!item.getSrGradePicUrl().isNullOrEmpty()) {
            holder.getView<ImageView>(R.id.srGradePic)
                .loadUrl(
                    strPic = item.getSrGradePicUrl(),
                    width = SizeHelper.dp2px(20F),
                    height = SizeHelper.dp2px(20F)
                )
        }

        holder.getView<CommonTextView>(R.id.giftNameTv).text = item.getDisplayName()
        val giftMaskView = holder.getView<View>(R.id.giftMaskView)
        // An uncollected gift gets the mask and half opacity on its container, and a collected
        // gift is fully opaque with no mask.
        giftMaskView.visibility = if (!isCollected) View.VISIBLE else View.GONE
        val container = holder.getView<ConstraintLayout>(R.id.container)
        container.alpha = if (isCollected) 1.0f else 0.5f

        val isAwakening = item.isAwakening
        // setVisible keeps the view's space when hidden, so cells do not shift between awakening
        // and other gifts. The early return leaves an earlier icon in place, but only while it is
        // invisible.
        holder.setVisible(R.id.awakenIv, isAwakening)
        if (!isAwakening) {
            return
        }
        holder.setImageResource(R.id.awakenIv, PrinoLiaIconHelper.getLocalizedIconRes())
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // This runs before super, because super calls convert, so the whole bind works under the
        // adapted density when the stored flag is on.
        if (SpHelper.isPrinoLiaFixAutoSize()) {
            AutoSizeHelper.adaptExternalDensity(context.resources)
        }
        super.onBindViewHolder(holder, position)
    }
}
