package history

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.helper.SizeHelper
import app.image.loadUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The grid of the user's past avatars: one square, center-cropped picture per url, with rounded
 * corners (8dp). The cells are built in code.
 */
class AvatarHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(0) {

    /** An image as tall as it is wide. */
    private class SquareImageView(context: Context) : AppCompatImageView(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val image = SquareImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return createBaseViewHolder(image)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as ImageView).loadUrl(item, cornSize = SizeHelper.dpToPx(8).toFloat())
    }
}
