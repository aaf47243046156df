/*
 * Shows a floating preview of a gift's upgrade items over the gift grid, inflated lazily from a
 * ViewStub and placed next to the tapped item. setupInflateListener must run before the first
 * showPreview, because the preview binding is only created in the inflate callback. The current
 * state caches the computed offsets. A preview hidden while scrolling is shown again at the same
 * spot once scrolling stops, if the same gift is still selected on the same page.
 */
package room.gift

import android.content.Context
import android.view.View
import android.view.ViewStub
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding5.ListContentBinding
import app.binding5.TabIndicatorBinding
import app.helper.SizeHelper
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import gift.GiftPanelItemAdapter
import java.lang.ref.WeakReference

class RoomGiftUpgradePreviewManage(
    private val mBinding: TabIndicatorBinding,
    private val mContext: WeakReference<Context>
) {

    private val adapterLazy = lazy(::createAdapter)

    /**
     * 7dp in pixels, used as the gap between the anchor and the preview.
     */
    private val offsetLazy = lazy(::computeOffset)

    /**
     * Set only by onPreviewInflated; showPreview checks isInitialized before using it.
     */
    private lateinit var mPreviewBinding: ListContentBinding

    private var currentState: RoomGiftUpgradePreviewState? = null

    fun getAdapter(): UpgradePropAdapter = adapterLazy.value

    fun getOffset(): Int = offsetLazy.value

    /**
     * Also drops the context reference and the cached state.
     */
    fun hidePreview() {
        setPreviewVisible()
        mContext.clear()
        currentState = null
    }

    /**
     * Hides the preview when it is shown or a state is held. With clearCache false the state
     * survives, so a later refresh can show it again.
     */
    fun setPreviewVisible(clearCache: Boolean = true) {
        if (mBinding.stub.isVisible || currentState != null) {
            if (clearCache) {
                currentState = null
            }
            mBinding.stub.isVisible = false
        }
    }

    fun setupInflateListener() {
        mBinding.stub.setOnInflateListener(::onPreviewInflated)
    }

    private fun onPreviewInflated(stub: ViewStub, view: View) {
        mPreviewBinding = ListContentBinding.bind(view)
        mPreviewBinding.recyclerView.layoutManager = LinearLayoutManager(mContext.get(), RecyclerView.HORIZONTAL, false)
        mPreviewBinding.recyclerView.adapter = getAdapter()
    }

    private fun createAdapter(): UpgradePropAdapter = UpgradePropAdapter()

    private fun computeOffset(): Int = SizeHelper.dpToPx(7)

    /**
     * A negative stored offset means it has not been computed yet; computed values are written
     * back into the state and reused. X example: recycler 1000 wide, anchor at left 600 with width
     * 200 has its center at 700, so a 300-wide preview gets x = 800 - 300 = 500, then clamped to
     * 0..parentWidth - 300.
     */
    private fun positionPreview(anchorView: View, pos: Int) {
        var offsetX = currentState?.offsetX ?: -1
        if (offsetX < 0) {
            val width = mPreviewBinding.root.measuredWidth
            // Align with the anchor's left edge on the left half, otherwise with its right edge
            val x = if (anchorView.left + anchorView.width / 2 < mBinding.recycler.width / 2) anchorView.left else anchorView.right - width
            val parentWidth = (mPreviewBinding.root.parent as? View ?: mBinding.recycler).width
            currentState?.offsetX = x.coerceIn(0, (parentWidth - width).coerceAtLeast(0))
        }
        val offsetY = currentState?.offsetY ?: -1
        if (offsetY < 0) {
            // Example: pos 13 gives 13 % 8 = 5, so y = anchor top - measured height - offset.
            currentState?.let { state ->
                // First half of each page of eight: below the anchor, otherwise above it
                val y = if (pos % 8 < 4) anchorView.bottom + getOffset() else anchorView.top - mPreviewBinding.root.measuredHeight - getOffset()
                state.offsetY = y
            }
        }
        // The stub is made visible only while a state is held.
        currentState?.let {
            val x = it.offsetX
            currentState?.let { s ->
                val y = s.offsetY
                mPreviewBinding.root.x = x.toFloat()
                mPreviewBinding.root.y = y.toFloat()
            }
            mBinding.stub.isVisible = true
        }
    }

    /**
     * Any non-idle state hides the preview but keeps its state. On idle the refresh is posted, so
     * it runs on the UI thread after the current callback returns.
     */
    fun onScrollStateChanged(scrollState: Int) {
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            setPreviewVisible(false)
            return
        }
        val state = currentState ?: return
        mBinding.recycler.post { refreshPreviewPosition(state) }
    }

    private fun refreshPreviewPosition(state: RoomGiftUpgradePreviewState) {
        val manager = mBinding.recycler.layoutManager as? PagerGridLayoutManager ?: return
        val adapter = mBinding.recycler.adapter as? GiftPanelItemAdapter ?: return
        val item = adapter.getSelectedItem()
        // The preview is shown again only if the grid still selects the same gift id on the page
        // the state was taken on. A layout manager or adapter of another type also stops it.
        if (item == null || item.id != state.giftId || state.page != manager.getCurrentPagerIndex()) {
            return
        }
        showPreview(state)
    }

    fun showPreview(state: RoomGiftUpgradePreviewState) {
        // Skips work when the same state is already visible; a hidden preview, as after scrolling,
        // passes this check.
        if (currentState != state || !mBinding.stub.isVisible) {
            if (!::mPreviewBinding.isInitialized) {
                // A ViewStub inflates only once; the listener from setupInflateListener sets
                // mPreviewBinding during this call.
                mBinding.stub.inflate()
            }
            if (::mPreviewBinding.isInitialized) {
                getAdapter().setList(state.items)
                val decorHeight = 0
                val decorWeight = 0
                // Zero specs are UNSPECIFIED with size 0, so the root measures to its natural
                // size, which positionPreview reads as measuredWidth and measuredHeight.
                mPreviewBinding.root.measure(decorWeight, decorHeight)
                // currentState must be set before positioning, because positionPreview reads and
                // writes the offsets through it.
                currentState = state
                positionPreview(state.anchorView, state.pos)
            }
        }
    }
}
