/*
 * Binds each gift set as a card with a title image, a collected/total counter, a horizontal list
 * of its gifts driven by a fresh GiftSetGiftAdapter, an unread marker and an optional
 * illustration. Tapping a gift opens its detail page for the user held in userId, which the host
 * supplies through updateUserId. The first bind of an unread set marks the shared GiftSetState as
 * read and passes the set id to noticeGiftRead, which is skipped when null.
 */
package homepage.prinolia.set

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helper.AutoSizeHelper
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import app.image.loadImageSafe
import app.log.getColor
import app.log.getString
import app.util2.SpanBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GiftSetGroupAdapter(val noticeGiftRead: ((Int) -> Unit)? = null) :
    BaseQuickAdapter<GiftSetState, BaseViewHolder>(
        R.layout.homepage_item_gift_wall_gift_set_group
    ) {
    var userId: String? = null

    fun updateUserId(userId: String?) {
        this.userId = userId
    }

    override fun convert(holder: BaseViewHolder, item: GiftSetState) {
        // 礼物Adapter
        val mAdapter = GiftSetGiftAdapter()
        // The listener reads userId when the gift is tapped, not when the card is bound, so a
        // later updateUserId call also applies to cards already on screen. With a null or empty
        // userId the tap does nothing.
        mAdapter.setOnItemClickListener { _, view, position ->
            mAdapter.getItemOrNull(position)?.let {
                val giftId = it.giftIdNumber
                if (!userId.isNullOrEmpty()) {
                    RouterHelper.openPrinoLiaGiftDetail(context, userId!!, giftId)
                }
            }
        }
        // 标题
        val titleImageView = holder.getView<ImageView>(R.id.giftTitleIv)
        titleImageView.loadImageSafe(
            pic = item.getTitlePicUrl(),
            width = SizeHelper.dp2px(342F),
            height = SizeHelper.dp2px(46F)
        )
        val collectCountTv = holder.getView<TextView>(R.id.collectCountTv)
        val textBuilder = SpanBuilder.with(collectCountTv)
        // The counter is built as two spans. The collected number takes text_color_2 once at least
        // one gift is collected, and the "/total" part takes it only once all are collected. For
        // example, 3 of 5 colours only "3", and 0 of 5 colours neither.
        textBuilder.append(item.collectGiftCount.toString())
            .setForegroundColor(
                if (item.collectGiftCount > 0) {
                    getColor(context, R.color.text_color_2)
                } else {
                    getColor(context, R.color.text_color_1)
                }
            )
            .append("/${item.totalGiftCount}")
            .setForegroundColor(
                if (item.isAllCollected) {
                    getColor(context, R.color.text_color_2)
                } else {
                    getColor(context, R.color.text_color_1)
                }
            ).create4()

        // 礼物列表
        val giftRv = holder.getView<RecyclerView>(R.id.giftRv)
        // Nested scrolling is turned off so the inner horizontal list does not take part in nested
        // scrolling with its parent.
        giftRv.isNestedScrollingEnabled = false
        // A new layout manager and adapter are attached on every bind, replacing whatever the
        // recycled holder carried from another set.
        val layoutManager = LinearLayoutManager(giftRv.context, RecyclerView.HORIZONTAL, false)
        giftRv.layoutManager = layoutManager
        giftRv.adapter = mAdapter
        mAdapter.setList(item.giftListItems)

        // 已读/未读
        holder.setGone(R.id.readSetIcon, item.isRead())
        // 插画
        val isEmptyIllustrationsPicUrl = item.getIllustrationsPicUrl().isNullOrEmpty()
        // The illustration block is hidden when its URL is null or empty. Otherwise it is dimmed
        // to half opacity and labelled uncollected until the set is complete.
        holder.setGone(R.id.giftIllustrationLayout, isEmptyIllustrationsPicUrl)
        if (!isEmptyIllustrationsPicUrl) {
            val giftIllustrationIv = holder.getView<AppCompatImageView>(R.id.giftIllustrationIv)

            giftIllustrationIv.loadImageSafe(
                pic = item.getIllustrationsPicUrl(),
                width = SizeHelper.dp2px(60F),
                height = SizeHelper.dp2px(18F)
            )
            giftIllustrationIv.alpha = if (item.isAllCollected) 1F else 0.5F
            holder.setText(
                R.id.giftSetNumTv,
                getString(if (item.isAllCollected) R.string.collected else R.string.uncollected)
            )
        }
        // 礼物集第一次渲染为已读
        if (!item.isRead()) {
            // The unread marker was bound above from the state before this change, so it stays for
            // this bind and goes on the next rebind. Marking read here also keeps later rebinds
            // from calling noticeGiftRead again.
            item.setRead(true)
            noticeGiftRead?.invoke(item.getGiftSetNumber())
        }
    }

    /**
     * Adapts density before super so that convert, which super calls, runs under it when the
     * stored flag is on.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (SpHelper.isPrinoLiaFixAutoSize()) {
            AutoSizeHelper.adaptExternalDensity(context.resources)
        }
        super.onBindViewHolder(holder, position)
    }
}
