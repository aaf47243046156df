/*
 * Fills one gift's sender ranking with rows built in code. onCreateDefViewHolder lays out each row
 * left to right as rank, avatar, name, flag and count, looked up by the fixed ids in the
 * companion. convert fills them per sender and works out the place from the row's adapter
 * position.
 */
package app.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.helper.SizeHelper
import app.image.loadAvatar
import app.image.loadSizedUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.resp.GiftCollectionGiftDetailSender

/**
 * The sender ranking of one collected gift: per row the place (1-based), the sender's avatar,
 * nickname and nation flag, and how many of the gift they sent ("xN"). Rows are built in code.
 */
class SenderRankAdapter : BaseQuickAdapter<GiftCollectionGiftDetailSender, BaseViewHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        // Shorthand so each size below is given in dp and converted to pixels.
        val dp = { value: Int -> SizeHelper.dpToPx(value) }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // Every row is a fixed 64dp high, with 16dp of horizontal padding.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(64))
            setPadding(dp(16), 0, dp(16), 0)
        }
        row.addView(TextView(context).apply {
            id = ID_RANK
            gravity = Gravity.CENTER
            textSize = 14f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(Color.BLACK)
        }, LinearLayout.LayoutParams(dp(28), ViewGroup.LayoutParams.WRAP_CONTENT))
        row.addView(ImageView(context).apply { id = ID_AVATAR }, LinearLayout.LayoutParams(dp(40), dp(40)).apply {
            marginStart = dp(8)
        })
        row.addView(TextView(context).apply {
            id = ID_NAME
            textSize = 14f
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(Color.BLACK)
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = dp(10) })
        row.addView(ImageView(context).apply { id = ID_FLAG }, LinearLayout.LayoutParams(dp(20), dp(14)).apply {
            marginStart = dp(6)
        })
        row.addView(TextView(context).apply {
            id = ID_COUNT
            textSize = 14f
            setTextColor(Color.GRAY)
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginStart = dp(10)
        })
        return createBaseViewHolder(row)
    }

    override fun convert(holder: BaseViewHolder, item: GiftCollectionGiftDetailSender) {
        // The place is the adapter position minus the header rows, plus one. With one header, the
        // first sender sits at position 1 and reads 1.
        holder.setText(ID_RANK, (holder.bindingAdapterPosition - headerLayoutCount + 1).toString())
        holder.getView<ImageView>(ID_AVATAR).loadAvatar(item.headUrl)
        holder.setText(ID_NAME, item.nickname)
        holder.getView<ImageView>(ID_FLAG).loadSizedUrl(item.nationFlag)
        holder.setText(ID_COUNT, "x${item.count}")
    }

    private companion object {
        /**
         * These ids must stay distinct from one another, or getView would find the wrong view.
         */
        const val ID_RANK = 0x7f0a7011
        const val ID_AVATAR = 0x7f0a7012
        const val ID_NAME = 0x7f0a7013
        const val ID_FLAG = 0x7f0a7014
        const val ID_COUNT = 0x7f0a7015
    }
}
