package adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

/** A scrolling banner of one-line notice texts, each page a single centred white line. */
class NoticeBannerAdapter(notices: List<String>?) :
    BannerAdapter<String, NoticeBannerAdapter.Holder>(notices ?: emptyList()) {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val textView = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            gravity = Gravity.CENTER
            maxLines = 1
            setSingleLine()
            ellipsize = android.text.TextUtils.TruncateAt.END
            setTextColor(Color.WHITE)
            textSize = 12f
        }
        return Holder(textView)
    }

    override fun onBindView(holder: Holder, data: String?, position: Int, size: Int) {
        holder.textView.text = data.orEmpty()
    }
}
