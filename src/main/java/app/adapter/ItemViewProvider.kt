/*
 * Supplies the video item layout for a BaseItemDelegate and the four child views it works with.
 * The row is inflated from its parent, and each child view is fetched from the view holder by id.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import app.ui.view.inflate2
import com.chad.library.adapter.base.viewholder.BaseViewHolder

@Suppress("unused")
class ItemViewProvider : BaseItemDelegate() {
  override fun createView(parent: ViewGroup): View {
    return parent inflate2 R.layout.item_video
  }

  override fun getImageView(holder: BaseViewHolder): View {
    return holder.getView(R.id.image)
  }

  override fun getCoverView(holder: BaseViewHolder): View {
    return holder.getView(R.id.cover)
  }

  override fun getBadgeView(holder: BaseViewHolder): View {
    return holder.getView(R.id.badge)
  }

  override fun getFooterView(holder: BaseViewHolder): View {
    return holder.getView(R.id.footer)
  }
}
