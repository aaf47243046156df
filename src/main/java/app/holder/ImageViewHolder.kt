package app.holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** A banner item whose view is (or holds, as its first child) the picture. */
class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view as? ImageView ?: (view as android.view.ViewGroup).getChildAt(0) as ImageView
}
