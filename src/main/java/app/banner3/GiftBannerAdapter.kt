/*
 * Adapts a list of lottery entries to a banner, one full-size image per page. onCreateHolder
 * inflates an image frame stretched to MATCH_PARENT and wraps it in a holder. onBindView then
 * loads the entry's picture into that frame at 64 by 70 dp, and getItems exposes the list the
 * banner currently holds.
 */
package app.banner3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.binding5.ImageFrameBinding
import app.helper.SizeHelper
import app.image.loadImageSafe
import app.model3.RoomLotteryInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.adapter.BannerAdapter

class GiftBannerAdapter : BannerAdapter<RoomLotteryInfo, BaseViewHolder>(emptyList()) {

    fun getItems(): List<RoomLotteryInfo> = mDatas

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val root = ImageFrameBinding.inflate(LayoutInflater.from(parent?.context)).apply {
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }.root

        return BaseViewHolder(root)
    }

    override fun onBindView(holder: BaseViewHolder?, data: RoomLotteryInfo?, position: Int, size: Int) {
        // A null entry or a null holder leaves the page unbound instead of failing.
        val info = data ?: return
        val viewHolder = holder ?: return
        // The picture URL wins; asset is used only when pic is null, not when it is
        // empty.
        viewHolder.getView<AppCompatImageView>(2131297600)?.let { imageView ->
            imageView.loadImageSafe(
                pic = info.pic ?: info.asset,
                width = SizeHelper.dpToPx(64),
                height = SizeHelper.dpToPx(70)
            )
        }
    }
}
