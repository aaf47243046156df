/*
 * Binds each illustration state to an image item, loading its picture at 62 by 18 dp with a
 * default cover placeholder and drawing it at half opacity when able is false.
 */
package app.homepage.prinolia

import androidx.appcompat.widget.AppCompatImageView
import app.chat.adapter.LifecycleQuickAdapter
import app.helper.SizeHelper
import app.image.loadUrl
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PrinoLiaIllustrationAdapter : LifecycleQuickAdapter<HomepagePrinoLiaSetIllustrationsState, BaseViewHolder>(R.layout.item_gift_wall_illustration) {
    override fun convert(holder: BaseViewHolder, item: HomepagePrinoLiaSetIllustrationsState) {
        val ivPic: AppCompatImageView = holder.getView(R.id.iv_gift_wall_ill)
        ivPic.loadUrl(item.pic, SizeHelper.dpToPx(62), SizeHelper.dpToPx(18), placeHolder = R.drawable.ic_default_cover)
        ivPic.alpha = if (item.able) 1.0f else 0.5f
    }
}
