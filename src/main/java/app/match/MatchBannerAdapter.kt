/*
 * Supplies a list of operation ad entries to a banner carousel and loads each entry's picture into
 * the holder's image view. One default placeholder covers both loading and failure.
 */
package app.match

import android.view.ViewGroup
import app.image.loadImageSafe
import app.model.OperationAdInfo
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 匹配推荐广告位适配器
 */
class MatchBannerAdapter(data: List<OperationAdInfo>) :
    BannerImageAdapter<OperationAdInfo>(data) {

    override fun onBindView(
        holder: BannerImageHolder?,
        data: OperationAdInfo,
        position: Int,
        size: Int
    ) {
        // The holder or its image view may be null; the safe calls then skip the load without
        // error.
        holder?.imageView?.loadImageSafe(
            data.pic,
            placeHolder = R.mipmap.img_ad_placeholder_default,
            errorHolder = R.mipmap.img_ad_placeholder_default,
        )
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
        return super.onCreateHolder(parent, viewType)
    }

}
