/*
 * Backs the wheel's RecyclerView with empty, fixed-size item views and no bound content. It
 * reports the data count plus visibleCount * 2 padding rows. Item text is read on demand through
 * getItemText from the attached WheelAdapter. Orientation decides whether itemSize is each view's
 * height or width.
 */
package com.solvotec.room.weight.picker

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class WheelRvAdapter(private var orientation: Int, var itemSize: Int, var visibleCount: Int) : RecyclerView.Adapter<WheelRvAdapter.ItemViewHolder>() {

    /**
     * This is computed once at construction, so later changes to visibleCount do not change it.
     * For example, visibleCount 3 gives 6 padding rows, and 10 data items give 16 rows.
     */
    private val totalCount = visibleCount * 2

    var wheelAdapter: WheelRvView.WheelAdapter? = null

    fun getItemText(index: Int): String? {
        return if (wheelAdapter == null) "" else wheelAdapter!!.getItemText(index)
    }


    override fun getItemCount(): Int {
        return totalCount + if (wheelAdapter == null) 0 else wheelAdapter!!.getCount()
    }


    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = View(parent.context)
        val layoutParams = if (orientation == WheelRvView.VERTICAL) ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize) else ViewGroup.LayoutParams(itemSize, ViewGroup.LayoutParams.MATCH_PARENT)
        itemView.layoutParams = layoutParams
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

    }

}
