/*
 * Builds a scrolling picker wheel inside a FrameLayout: XML attributes are read, then a
 * RecyclerView with a snap helper, an item decoration and a padded WheelRvAdapter is built. Data
 * comes from a WheelAdapter that notifies through a DataObserver, which refreshes the whole list.
 * Data index i sits at adapter row i + itemsPerSide, so the padding lets the first and last items
 * reach the centre. Selection is reported when scrolling goes idle on a new centre, when
 * currentItem is set, and when a row is tapped.
 */
package com.solvotec.room.weight.picker

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

import com.solvotec.palpal.R

import app.picker.wheel.PositionTapListener
import app.picker.wheel.TextWheelItem

class WheelRvView : FrameLayout {
    private var textColor = Color.BLACK
    private var selectedTextColor = Color.RED
    private var dividerColor = Color.BLACK
    private var textSize = 36f
    /**
     * Rows shown on each side of the centre row; it sets both the padding row count and the
     * visible window size.
     */
    private var itemsPerSide = 3
    private var itemSize = 90
    private var dividerSize = 90
    private var orientation = VERTICAL
    private var dividerType = DEFAULT_DIVIDER_TYPE
    /**
     * Last index reported after an idle scroll, so settling again on the same item does not repeat
     * the callback.
     */
    private var lastPosition = -1
    private var selectedPosition = NO_SELECTION
    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: WheelRvAdapter? = null
    private var wheelAdapter: WheelAdapter? = null
    private var decoration: TextWheelItem? = null
    var selectedListener: OnItemSelectedListener? = null
    var clickListener: OnItemClickListener? = null
    private var dataObserver: DataObserver? = null

    var currentItem: Int
        get() {
            // Example with itemsPerSide 3 and 16 rows: a centre value of 16 or more returns 0, 10
            // to 15 returns 9, and anything lower is returned unchanged.
            val itemCount = layoutManager!!.itemCount
            if (decoration!!.centerItemPosition >= itemCount) {
                return 0
            } else if (decoration!!.centerItemPosition >= itemCount - itemsPerSide * 2) {
                return itemCount - itemsPerSide * 2 - 1
            }
            return decoration!!.centerItemPosition
        }
        set(position) {
            // The listener fires on every set, without the lastPosition check used by the scroll
            // listener, and lastPosition is left unchanged.
            selectedListener?.onItemSelected(this, position)
            // Putting row `position` at offset 0 leaves row position + itemsPerSide in the middle
            // of the 2 * itemsPerSide + 1 row window. After the leading padding, that row holds
            // data index `position`.
            layoutManager?.scrollToPositionWithOffset(position, 0)
        }

    private fun createLayoutParams(totalItemSize: Int): ViewGroup.LayoutParams {
        return if (orientation == VERTICAL) ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            totalItemSize
        ) else ViewGroup.LayoutParams(totalItemSize, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Both callbacks trigger a full notifyDataSetChanged, because the adapter has no finer change
     * tracking.
     */
    private inner class DataObserver : DataSetObserver() {
        override fun onChanged() {
            notifyItemsChanged()
        }

        override fun onInvalidated() {
            notifyItemsChanged()
        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(wheelView: WheelRvView, index: Int)
    }

    interface OnItemClickListener {
        fun onItemClick(wheelView: WheelRvView, centerPosition: Int)
    }

    abstract class WheelAdapter {
        private var observer: DataSetObserver? = null

        fun setObserver(observer: DataSetObserver?) {
            synchronized(this) { this.observer = observer }
        }

        /**
         * The observer is called while the lock on this adapter is held.
         */
        fun notifyChanged() {
            synchronized(this) { observer?.onChanged() }
        }

        abstract fun getCount(): Int
        abstract fun getItemText(index: Int): String?
    }

    private class TapListener(private val wheelView: WheelRvView, context: Context) :
        PositionTapListener(context) {
        override fun onItemTapped(position: Int) {
            // Subtracting the leading padding rows turns an adapter row into a data index; taps on
            // the padding rows clamp to the first or last data index.
            val lastItem = (wheelView.layoutManager?.itemCount ?: 0) - wheelView.itemsPerSide * 2 - 1
            // With itemsPerSide 3 and 16 rows, lastItem is 9: tapping row 1 gives -2, clamped to
            // 0; row 5 gives 2; row 14 gives 11, clamped to 9.
            val centerItem = (position - wheelView.itemsPerSide).coerceAtMost(lastItem).coerceAtLeast(0)
            wheelView.currentItem = centerItem
            wheelView.clickListener?.onItemClick(wheelView, centerItem)
        }
    }

    constructor(context: Context) : super(context) {
        readAttributes(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WheelRvView)
            // attribute indices within R.styleable.WheelRvView
            itemsPerSide = typedArray.getInt(4, itemsPerSide)
            textColor = typedArray.getColor(7, textColor)
            selectedTextColor =
                typedArray.getColor(8, selectedTextColor)
            dividerColor = typedArray.getColor(1, dividerColor)
            textSize = typedArray.getDimension(9, textSize)
            itemSize = typedArray.getDimensionPixelOffset(5, itemSize)
            dividerSize = typedArray.getDimensionPixelOffset(2, dividerSize)
            // Only the value of VERTICAL (1) gives a vertical wheel; any other value gives a
            // horizontal one.
            orientation = typedArray.getInt(6, orientation)
            dividerType = typedArray.getInt(3, dividerType)
            typedArray.recycle()
        }
        // Runs after the attributes are read so that sizes and orientation are in place; with null
        // attrs the field defaults are used.
        setupRecyclerView(context)
    }

    private fun setupRecyclerView(context: Context) {
        recyclerView = RecyclerView(context)
        recyclerView?.overScrollMode = OVER_SCROLL_NEVER
        // The RecyclerView spans the full window. For example, 3 per side at 90 px gives 7 * 90 =
        // 630 px, used as the width when the wheel is horizontal.
        val height = (itemsPerSide * 2 + 1) * itemSize
        layoutManager = LinearLayoutManager(context)
        layoutManager?.orientation =
            if (orientation == VERTICAL) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL

        recyclerView?.layoutManager = layoutManager

        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        addView(recyclerView, createLayoutParams(height))
        // itemsPerSide is passed as visibleCount, so the adapter adds itemsPerSide padding rows
        // before and after the data.
        adapter = WheelRvAdapter(orientation, itemSize, itemsPerSide)

        decoration = TextWheelItem(
            adapter!!,
            dividerType,
            textColor,
            selectedTextColor,
            textSize
        )

        recyclerView?.addItemDecoration(decoration!!)
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (selectedListener != null && decoration != null && decoration != null) {
                    // An unknown centre ends handling before the idle check, so no selection is
                    // recorded.
                    if (decoration?.centerItemPosition == RecyclerView.NO_POSITION) return
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Reporting only happens at SCROLL_STATE_IDLE, after the snap helper has
                        // settled on a row.
                        selectedPosition = decoration!!.centerItemPosition
                        if (selectedPosition != lastPosition) {
                            selectedListener?.onItemSelected(this@WheelRvView, selectedPosition)
                            lastPosition = selectedPosition
                        }
                    }
                }
            }
        })
        // clickListener is still null at this point, but the call installs the single TapListener
        // during setup.
        setOnItemClickListener(clickListener)
        // The adapter is attached last, after the layout manager, decoration and listeners are in
        // place.
        recyclerView?.adapter = adapter
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        // Only one TapListener is ever added; later calls just replace clickListener, which the
        // TapListener reads on each tap.
        if (touchListener == null) {
            touchListener = TapListener(this, context)
            recyclerView?.addOnItemTouchListener(touchListener!!)
        }
        clickListener = listener
    }

    private fun notifyItemsChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun setWheelAdapter(adapter: WheelAdapter) {
        // Detaching the old adapter means its notifyChanged calls no longer refresh this wheel.
        this.wheelAdapter?.setObserver(null)
        this.wheelAdapter = adapter
        if (dataObserver == null) {
            dataObserver = DataObserver()
        }
        this.wheelAdapter?.setObserver(dataObserver)
        // Resetting both values lets the first idle scroll on the new data report a selection,
        // even at the same index as before.
        selectedPosition = NO_SELECTION
        lastPosition = NO_SELECTION
        this.adapter?.wheelAdapter = this.wheelAdapter
        this.adapter?.notifyDataSetChanged()
    }

    private var touchListener: PositionTapListener? = null

    companion object {
        const val NO_SELECTION = -1
        const val VERTICAL = 1
        const val DEFAULT_DIVIDER_TYPE = 2
    }
}
