// Stand-in for pagergridlayoutmanager (com.shencoder): a grid in pages of rows x columns, laid out by GridLayoutManager; tells its listener the page shown.
package com.shencoder.pagergridlayoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagerGridLayoutManager(private val rows: Int, private val columns: Int, orientation: Int) :
    GridLayoutManager(null as Context?, if (orientation == RecyclerView.HORIZONTAL) rows else columns, orientation, false) {

    /** Told when the page shown or the number of pages changes. */
    interface PagerChangedListener {
        fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int)
        fun onPagerCountChanged(pagerCount: Int)
    }

    private var listener: PagerChangedListener? = null
    private var page = 0
    private var pages = -1
    var millisecondPreInch = 100
        private set

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update()
    }

    /** The index of the page shown. */
    fun getCurrentPagerIndex(): Int = page

    /** Sets the smooth-scroll speed, in milliseconds per inch. */
    fun setMillisecondPreInch(millisecondPreInch: Int) {
        this.millisecondPreInch = millisecondPreInch
    }

    fun setPagerChangedListener(listener: PagerChangedListener?) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        view.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeOnScrollListener(scrollListener)
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        update()
    }

    private fun update() {
        val perPage = (rows * columns).coerceAtLeast(1)
        val count = (itemCount + perPage - 1) / perPage
        if (count != pages) {
            pages = count
            listener?.onPagerCountChanged(count)
        }
        val first = findFirstVisibleItemPosition()
        val now = if (first < 0) 0 else first / perPage
        if (now != page) {
            val pre = page
            page = now
            listener?.onPagerIndexSelected(pre, now)
        }
    }
}
