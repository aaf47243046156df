/*
 * Builds a paged emoji panel in a ViewPager2, with a circle indicator whose taps jump to a page.
 * initPanel loads the emoji list on the common dispatcher, cuts it into pages of up to 27 and adds
 * a delete entry to each page. Each page is a 7-column grid. A tap on any cell, delete included,
 * passes from that grid's adapter through EmojiPageAdapter.listener to the caller's EmojiCallback.
 * The pager adapter and navigator are attached before the pages are built, so an early return
 * leaves them with no pages.
 */
package com.solvotec.chat_export

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ext.isContextRtl
import app.helper.AppScopeHelper
import app.helper.EmojiManager
import app.helper.SizeHelper
import app.indicator.bindViewPager2
import app.log.LogHelper
import app.log.getColor
import app.log.getDrawable
import app.model2.EmojiInfo
import app.util2.ImageHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.indicator.ScaleCircleNavigator
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.MagicIndicator

object PanelEmojiHelper {

    /**
     * Only the emoji load runs on the common dispatcher. withContext resumes on the caller's
     * context, so the view calls around it run wherever the caller started.
     */
    suspend fun initPanel(
        context: Context,
        vpEmoji: ViewPager2,
        indicator: MagicIndicator,
        supportDark: Boolean = false,
        callback: EmojiCallback
    ) {
        val commonNavigator = ScaleCircleNavigator(context).apply {
            this.setNormalCircleColor(getColor(R.color.black10))
            this.setSelectedCircleColor(getColor(R.color.text_blue))
            this.setCircleClickListener {
                selectPage(vpEmoji, it)
            }
            this.setMinRadius(SizeHelper.dpToPx(2))
            this.setMaxRadius(SizeHelper.dpToPx(3))
            this.setFollowTouch(false)
        }
        indicator.navigator = commonNavigator

        // 表情分页适配器
        val emojiPageAdapter = EmojiPageAdapter()
        vpEmoji.adapter = emojiPageAdapter
        val pageDataList: MutableList<MutableList<EmojiInfo>> = ArrayList()
        // With the grid's 7 columns, 27 emojis plus the delete entry make 28 cells, which is
        // exactly 4 full rows.
        val correctSize = 27 // 修改此处每页展示的数量

        val tempList = ArrayList<EmojiInfo>()
        val emojis: MutableList<EmojiInfo> = withContext(AppScopeHelper.commonDispatcher) {
            EmojiManager.getEmojiList().toMutableList()
        }

        emojis.forEach {
            tempList.add(it)
        }

        val emojiInfo: EmojiInfo?
        val bitmap = if (supportDark) {
            ImageHelper.drawableToBitmap(getDrawable(context, R.drawable.icon_delete_emoji))
        } else {
            ImageHelper.drawableToBitmap(
                getDrawable(R.drawable.icon_delete_hint)
            )
        }
        // Returning here leaves the pager adapter empty and the indicator without a circle count
        // or a pager binding.
        if (bitmap == null) {
            LogHelper.logWarn(TAG, "initPanel: bitmap is null or empty")
            return
        }

        emojiInfo = EmojiInfo(
            bitmap = bitmap,
            enDesc = "delete_emoji",
            zhDesc = "删除emoji"
        )
        // Runs once per started block of 27 and appends the delete entry to every page, so 60
        // emojis give pages of 27, 27 and 6 items, each plus delete.
        for (j in 0 until (tempList.size + correctSize - 1) / correctSize) {
            var edge = (j + 1) * correctSize
            // Clamps the last page: for 60 emojis, page 2 would end at 81 and ends at 60 instead.
            if (edge >= tempList.size) {
                edge = tempList.size
            }
            // The copy is needed because subList is a view of tempList, so adding the delete entry
            // to it directly would insert into tempList itself.
            val childList = ArrayList(tempList.subList(j * correctSize, edge))
            childList.add(emojiInfo)
            pageDataList.add(childList)
        }
        commonNavigator.setCircleCount(pageDataList.size)
        emojiPageAdapter.setList(pageDataList.toList())
        emojiPageAdapter.listener = EmojiClickListener { emojiInfo ->
            dispatchClick(callback, emojiInfo)
        }
        indicator.bindViewPager2(vpEmoji)
    }

    private fun selectPage(pager: ViewPager2, i: Int) {
        pager.setCurrentItem(i)
    }

    private fun dispatchClick(callback: EmojiCallback, emojiInfo: EmojiInfo) {
        callback.click(emojiInfo)
    }

    class EmojiPageAdapter :
        BaseQuickAdapter<MutableList<EmojiInfo>, BaseViewHolder>(R.layout.item_emoji) {

        /**
         * Read at tap time, so a null listener makes taps do nothing.
         */
        var listener: EmojiClickListener? = null

        /**
         * Each bind gives the page a fresh grid and adapter over that page's own list, and a tap
         * finds its cell by position in that list.
         */
        override fun convert(holder: BaseViewHolder, item: MutableList<EmojiInfo>) {
            val rvChild = holder.getView<RecyclerView>(R.id.rv_emoji)
            rvChild.layoutManager = GridLayoutManager(
                rvChild.context,
                7
            ) // 修改此处spanCount是emoji图标布局的列

            val adapter = MirrorEmojiAdapter(item)
            rvChild.adapter = adapter
            adapter.setOnItemClickListener { _, _, i ->
                listener?.click(adapter.data[i])
            }
        }
    }

    class EmojiItemAdapter :
        BaseQuickAdapter<EmojiInfo, BaseViewHolder>(R.layout.item_emoji_child) {
        override fun convert(holder: BaseViewHolder, item: EmojiInfo) {
            holder.setImageBitmap(R.id.iv_emoji_child, item.bitmap)
        }
    }

    class MirrorEmojiAdapter(data: MutableList<EmojiInfo>) :
        BaseQuickAdapter<EmojiInfo, BaseViewHolder>(R.layout.item_emoji_child, data) {
        override fun convert(holder: BaseViewHolder, item: EmojiInfo) {
            holder.setImageBitmap(R.id.iv_emoji_child, item.bitmap)
            // 布局镜像
            holder.getView<View>(R.id.iv_emoji_child).scaleX =
                (if (item.isDeleteEmoji() && context.isContextRtl()) -1 else 1).toFloat()
        }
    }

    /**
     * Page-level hook that initPanel sets, while EmojiCallback below is what callers of initPanel
     * supply.
     */
    fun interface EmojiClickListener {
        fun click(emojiInfo: EmojiInfo)
    }

    fun interface EmojiCallback {
        fun click(emoji: EmojiInfo)
    }

    private const val TAG = "PanelEmojiHelper"
}
