/*
 * Shows each gift as a grid cell with its picture, price and name, and shows a different price
 * layout for the selected gift. The selected state is stored in the isSelected flag of each
 * PropsInfo object rather than in the adapter. notifySelectedPropsChange changes those flags by
 * id, and convert reads the flag to choose which price layout is shown.
 */
package com.solvotec.chat.chat.gift

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.R
import com.solvotec.commonbase.dao.resp.PropsInfo
import app.helper.SizeHelper
import app.image.loadUrl

/**
 * 显示礼物的Adapter
 */
class ChatGiftAdapter : BaseQuickAdapter<PropsInfo, BaseViewHolder>(R.layout.item_show_gift) {

    /**
     * 礼物展示图片宽高
     */
    private val giftPicSize by lazy { SizeHelper.dpToPx(60) }

    /**
     * 改变选中的
     * @param selectedPropsInfo 选中的属性信息
     */
    fun notifySelectedPropsChange(selectedPropsInfo: PropsInfo) {
        // Every item whose id matches ends up selected and every other item is cleared, so if no
        // id matches, all selections are cleared. Only rows whose flag actually flips get
        // notifyItemChanged, so rows that stay the same are not rebound.
        data.forEachIndexed { index, propsInfo ->
            if (propsInfo.id == selectedPropsInfo.id) {
                if (!propsInfo.isSelected) {
                    propsInfo.isSelected = true
                    notifyItemChanged(index)
                }
            } else {
                if (propsInfo.isSelected) {
                    propsInfo.isSelected = false
                    notifyItemChanged(index)
                }
            }
        }
    }


    override fun convert(holder: BaseViewHolder, item: PropsInfo) {
        holder.getView<ImageView>(R.id.iv_gift_pic).loadUrl(item.picUrl, giftPicSize, giftPicSize)
        holder.setText(R.id.tv_yee_coin_num, item.price.toString())
        holder.setText(R.id.tv_yee_coin_num_for_selected, item.price.toString())
        holder.setText(R.id.tv_gift_title, item.name)
        // The two price layouts always show opposite states: a selected item shows
        // ll_yee_coin_selected and hides ll_yee_coin, and an unselected item does the reverse.
        holder.setGone(R.id.ll_yee_coin_selected, !item.isSelected)
        holder.setGone(R.id.ll_yee_coin, item.isSelected)

    }
}
