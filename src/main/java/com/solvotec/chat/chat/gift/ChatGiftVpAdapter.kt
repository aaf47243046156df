/*
 * Shows gifts as swipeable pages, where each page is a four-column grid backed by its own
 * ChatGiftAdapter. The host sets sendGiftClickListener to receive the gift to send. A tap on an
 * unselected gift asks every bound page to update its selection. A tap on the selected gift, or on
 * its send button, passes that PropsInfo to the listener.
 */
package com.solvotec.chat.chat.gift

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.R
import com.solvotec.commonbase.dao.resp.PropsInfo

class ChatGiftVpAdapter : BaseQuickAdapter<MutableList<PropsInfo>, BaseViewHolder>(R.layout.cq_chat_item_gift_view_pager){
    var sendGiftClickListener:SendGiftClickListener?=null
    fun interface SendGiftClickListener{
        fun click(propsInfo: PropsInfo)
    }
    override fun convert(holder: BaseViewHolder, item: MutableList<PropsInfo>) {
       (holder.getView<RecyclerView>(R.id.rvGift).adapter as? ChatGiftAdapter)?.setList(item)
    }
    /**
     * Walks the page positions and passes the clicked gift to each inner adapter it finds, so the
     * selection stays in step across pages. Positions with no bound view are skipped.
     */
    private fun notifySelectedPropsChange(clickedItem: PropsInfo) {
        for (position in 0..data.size) {
            val child = getViewByPosition(position, R.id.rvGift)
            if (child is RecyclerView) {
                val rcyAdapter = child.adapter
                if (rcyAdapter is ChatGiftAdapter) {
                    rcyAdapter.notifySelectedPropsChange(clickedItem)
                }
            }
        }
    }
    /**
     * The grid and its adapter are created once per view holder. convert later only swaps the
     * page's list into that adapter.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        val rcy:RecyclerView?=viewHolder.getViewOrNull(R.id.rvGift)
        rcy?.let {
            it.layoutManager=GridLayoutManager(it.context,4)
            val giftAdapter=ChatGiftAdapter()
            // Registering btnSend is what lets the child-click listener below receive send-button
            // taps.
            giftAdapter.addChildClickViewIds(R.id.btnSend)
            it.adapter=giftAdapter
            giftAdapter.setOnItemClickListener { adapter, view, position ->
                val propsInfo:PropsInfo=giftAdapter.data[position] as PropsInfo
                // a click on the already selected gift sends it, otherwise it becomes the selection
                if (propsInfo.isSelected) {
                    sendGiftClickListener?.click(giftAdapter.data[position] as PropsInfo)
                }else {
                    notifySelectedPropsChange(propsInfo)
                }
            }
            giftAdapter.setOnItemChildClickListener { adapter, view, position ->
                val viewId = view.id
                if (viewId == R.id.btnSend) {
                    // getOrNull returns early for a stale or out-of-range position instead of
                    // throwing.
                    val propsInfoItem = giftAdapter.data.getOrNull(position)?:return@setOnItemChildClickListener
                    sendGiftClickListener?.click(propsInfoItem)
                }
            }
        }
    }
}
