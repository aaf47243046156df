package adapter

import app.image.loadUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.chrisbanes.photoview.PhotoView
import com.solvotec.commonbase.dao.resp.HistoryUrlVo
import com.solvotec.palpal.R

/** The full-screen pages of the history avatar preview: one zoomable picture per past avatar. */
class HistoryAvatarAdapter : BaseQuickAdapter<HistoryUrlVo, BaseViewHolder>(R.layout.photo_preview) {
    override fun convert(holder: BaseViewHolder, item: HistoryUrlVo) {
        holder.setGone(R.id.progress, true)
        holder.getView<PhotoView>(R.id.photo).loadUrl(item.headUrl, isOriginal = true)
    }
}
