/*
 * Binds each picture path string to a list item, shown as an image with rounded corners, and
 * registers the delete icon for child-click events.
 */
package app.publish

import androidx.appcompat.widget.AppCompatImageView
import app.image.loadImageSafe
import app.log.LogHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class PublishMomentPicAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_publish_moment_pic) {

    init {
        // Without this, taps on the delete icon never reach child-click listeners.
        addChildClickViewIds(R.id.iv_del)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        try {
            // If the view is missing, loading is skipped; load errors are logged.
            holder.getViewOrNull<AppCompatImageView>(R.id.iv_pic)?.loadImageSafe(pic = item, cornSize = 10f)
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.instance.logError("PublishMomentPicAdapter", "PublishMomentPicAdapter convert failure ${e.message} ")
        }
    }
}
