/*
 * Feeds OperationAdInfo items to the banner widget. onCreateHolder builds one full-size,
 * center-cropped image view per page, and onBindView loads the item's pic into it. The adapter
 * starts with an empty list, so pages appear only after data is supplied through the base class.
 */
package app.banner2

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.image.loadImage
import app.model.OperationAdInfo
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * <pre>
 *     desc   : banner的适配器
 * </pre>
 */
class AdBannerAdapter : BannerAdapter<OperationAdInfo, BannerImageHolder>(emptyList()) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
        val appCompatImageView =
            AppCompatImageView(parent.context)
        appCompatImageView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // CENTER_CROP fills the whole page and crops any overflow instead of leaving empty bands.
        appCompatImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerImageHolder(appCompatImageView)
    }

    override fun onBindView(
        holder: BannerImageHolder?,
        data: OperationAdInfo?,
        position: Int,
        size: Int
    ) {
        // Without a holder there is no view to load into, so binding is skipped.
        val imageview = holder?.imageView ?: return
        // A null item passes a null pic on to loadImage.
        imageview.loadImage(
            data?.pic,
            placeholderResId = R.drawable.img_live_match,
            centerCrop = true
        )
    }
}
