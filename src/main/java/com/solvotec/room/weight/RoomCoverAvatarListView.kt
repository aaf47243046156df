/*
 * Shows a list of avatar URLs as a fixed grid whose shape depends on how many there are, with
 * dedicated layouts for 1 to 10. bindData picks orientation and span count from the count,
 * installs a GridLayoutManager that cannot scroll along with a span-size lookup, and hands the
 * list to one shared lazy adapter. When the adapter creates a cell, it sizes it from the last
 * measured width and height, falling back to 344 by 120 dp before any measurement. The view itself
 * neither consumes nor intercepts touches. Detaching clears the cached list, so the next bind
 * always rebuilds.
 */
package com.solvotec.room.weight

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.room.R
import app.helper.SizeHelper
import app.image.loadAvatar

class RoomCoverAvatarListView : RecyclerView {

    /**
     * The last bound list, compared by bindData to skip identical rebinds; it is null before the
     * first bind and after detach.
     */
    private var avatarList: List<String>? = null
    
    /**
     * Set by onMeasure and onSizeChanged. Zero means not yet measured, which selects the dp
     * defaults.
     */
    private var coverWidth: Int = 0
    private var coverHeight: Int = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )


    private fun coverWidthOrDefault(): Int = if (coverWidth == 0) SizeHelper.dpToPx(344) else coverWidth
    private fun coverHeightOrDefault(): Int = if (coverHeight == 0) SizeHelper.dpToPx(120) else coverHeight

    fun bindData(avatarList: List<String>, clickCallback: () -> Unit) {
        // Skip rebinding when the same avatars are already shown
        val currentAvatarList = this.avatarList
        // The lists match only if they have the same size and equal elements at every index. An
        // empty current list never matches. On a skip, the new clickCallback is not installed.
        if (currentAvatarList?.isNotEmpty() == true && currentAvatarList.size == avatarList.size && avatarList.withIndex()
                .all { (index, value) -> currentAvatarList.getOrNull(index) == value }
        ) {
            return
        }
        val count = avatarList.size
        val orientation = computeOrientation(count)
        val gridLayoutManager = object :
            GridLayoutManager(context, computeSpanCount(count), orientation, false) {
            override fun canScrollVertically(): Boolean = false
            override fun canScrollHorizontally(): Boolean = false
        }
        gridLayoutManager.spanSizeLookup = AvatarSpanSizeLookup(count)
        layoutManager = gridLayoutManager
        adapter = avatarAdapter.also { it.setList(avatarList) }
        avatarAdapter.setOnItemClickListener { adapter, view, i ->
            clickCallback.invoke()
        }
        this.avatarList = avatarList
    }

    /**
     * For 5, 7 and 9 the grid runs horizontally, so spans are rows. For 5: two rows, the first
     * three items span both rows and take a column each, and items 3 and 4 share a fourth column,
     * matching the width/4 cells.
     */
    fun computeOrientation(count: Int) : Int {
        return when (count) {
            5, 7, 9 -> LinearLayoutManager.HORIZONTAL
            else -> LinearLayoutManager.VERTICAL
        }
    }

    /**
     * Zero or more than 10 falls back to a single span.
     */
    fun computeSpanCount(count: Int): Int {
        return when (count) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 2
            6 -> 3
            7 -> 2
            8 -> 4
            9 -> 2
            10 -> 5
            else -> 1
        }
    }

    private val avatarAdapter: AvatarAdapter by lazy {
        AvatarAdapter()
    }

    inner class AvatarAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.room_layout_recommend_room_item) {
        override fun convert(holder: BaseViewHolder, url: String) {
            holder.getView<ImageView>(R.id.avatar).loadAvatar(url)
        }

        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
            super.onItemViewHolderCreated(viewHolder, viewType)
            val frameLay = viewHolder.getViewOrNull<FrameLayout>(R.id.frame)
            // Parameters are fixed when a holder is created, using the list size at that moment.
            // For 8: four vertical spans with width/4 by height/2 cells give a 4×2 grid. For 9:
            // one two-row cell plus four columns of two, with width/5 cells. Counts 1 to 4 use
            // MATCH_PARENT and let the spans divide the width.
            frameLay?.layoutParams = when (data.size) {
                5, 7 -> ViewGroup.LayoutParams(coverWidthOrDefault() / 4, ViewGroup.LayoutParams.MATCH_PARENT)
                6 -> ViewGroup.LayoutParams(coverWidthOrDefault() / 3, coverHeightOrDefault() / 2)
                8 -> ViewGroup.LayoutParams(
                    coverWidthOrDefault() / 4,
                    coverHeightOrDefault() / 2
                )

                9 -> ViewGroup.LayoutParams(coverWidthOrDefault() / 5, ViewGroup.LayoutParams.MATCH_PARENT)
                10 -> ViewGroup.LayoutParams(
                    coverWidthOrDefault() / 5,
                    coverHeightOrDefault() / 2
                )

                else -> ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    override fun onDetachedFromWindow() {
        avatarList = null
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
            coverWidth = measuredWidth
            coverHeight = measuredHeight
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        coverWidth = w
        coverHeight = h
    }

    /**
     * Span sizes match the orientation chosen in computeOrientation. For 7 and 9 only the first
     * item fills both rows.
     */
    class AvatarSpanSizeLookup(val count: Int) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (count) {
                5 -> if (position < 3) 2 else 1
                7, 9 -> if (position == 0) 2 else 1
                else -> 1
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }
}
