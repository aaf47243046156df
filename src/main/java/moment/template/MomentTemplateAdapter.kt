/*
 * Binds each moment template to a row that shows only its background image, loaded from the
 * template's background URL into template_bg.
 */
package moment.template

import android.widget.ImageView
import app.chat.adapter.LifecycleQuickAdapter
import app.image.loadImageSafe
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.resp.LoveManorMomentTemplateInfo

class MomentTemplateAdapter : LifecycleQuickAdapter<LoveManorMomentTemplateInfo, BaseViewHolder>(R.layout.moment_item_moment_template) {
    override fun convert(holder: BaseViewHolder, item: LoveManorMomentTemplateInfo) {
        holder.getView<ImageView>(R.id.template_bg).loadImageSafe(item.bgUrlText)
    }
}
