/*
 * Shows a user's collected gifts in a three-column grid whose items can be reordered by dragging.
 * The presenter loads the list on reload and on resume, and the fragment displays it through
 * showGiftData. The host's edit mode turns dragging on, and leaving edit mode sends the current
 * adapter order back through the presenter. The adapter's data is the shared state: item taps and
 * saving the order both read from it.
 */
package com.solvotec.user.homepage.gift_wall.detail.vp.collected

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.R
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState
import com.solvotec.user.homepage.gift_wall.detail.vp.collected.PrinoLiaCollectedContract.PrinoLiaCollectedViewContract
import app.binding4.LinearTextBinding
import app.binding4.RecyclerListBinding
import dragcallback.ItemDragCallback
import dragsort.BaseItemAdapter
import app.prinolia.PrinoLiaAdapter
import app.mibelio.PrinoLiaPageProvider
import app.homepage.prinolia.GiftReadTracker
import app.homepage.prinolia.PrinoLiaListCallback
import app.ui.overlay.ThemedLottieBackgroundView
import app.ui.overlay.ThemedTextBackgroundView
import app.helper.RouterHelper
import ui.dialog.FraConfig
import uiutils.UIUtils

class PrinoLiaCollectedFragment : BaseFragment<PrinoLiaCollectedPresenter>(),
    PrinoLiaCollectedViewContract, PrinoLiaListCallback {

    companion object {
        const val ARG_USER_ID = "arg_user_id"

        /**
         * The id may be null; such a fragment shows the grid but never loads data or opens a
         * detail page.
         */
        fun newInstance(userId: String?): PrinoLiaCollectedFragment {
            return PrinoLiaCollectedFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_USER_ID, userId)
                }
            }
        }
    }

    private val userId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(ARG_USER_ID)
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        PrinoLiaAdapter()
    }

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerListBinding.inflate(layoutInflater)
    }

    /** 拖拽排序辅助对象 */
    val dragHelper by lazy(LazyThreadSafetyMode.NONE) {
        BaseItemAdapter(adapter)
    }

    val emptyBinding by lazy(LazyThreadSafetyMode.NONE) {
        LinearTextBinding.inflate(layoutInflater)
    }

    /**
     * Resolved from the host activity on every access. It is null when the activity is not a
     * PrinoLiaPageProvider, and then no gifts are marked read.
     */
    override val selectionCallback: GiftReadTracker?
        get() = (activity as? PrinoLiaPageProvider)?.prinoLiaPage

    override fun createPresenter() = PrinoLiaCollectedPresenter()

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root

        fraConfig.loadSirTarget = binding.recyclerView

        fraConfig.loadingCallback =
            ThemedLottieBackgroundView(false, msgColor = R.color.c_C8D4E4)

        fraConfig.loadErrorCallback =
            ThemedTextBackgroundView(false, msgColor = R.color.c_C8D4E4)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter

        // Taps at positions outside the current data are ignored, and without a user id no detail
        // page opens.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.getOrNull(position)?.let { giftInfo ->
                userId?.let {
                    RouterHelper.openPrinoLiaGiftDetail(context, it, giftInfo.giftId)
                }
            }
        }

        // Drag gestures are routed through dragHelper, which wraps the same adapter that
        // saveGiftSort reads the order from.
        ItemTouchHelper(ItemDragCallback(dragHelper)).attachToRecyclerView(binding.recyclerView)

        // The owner and visitors see different empty-list messages.
        val emptyHint = if (userId == UserInfoManager.getIdentity()) {
            UIUtils.getString(R.string.empty_gift_collect)
        } else {
            UIUtils.getString(R.string.empty_public_gift_collect)
        }
        emptyBinding.textView.text = emptyHint

        adapter.setEmptyView(emptyBinding.root)
    }

    /**
     * Entering edit mode only enables dragging. Leaving it disables dragging and saves the order,
     * so each exit from edit mode sends one save request.
     */
    override fun onEditModeChanged(inEdit: Boolean) {
        dragHelper.setDragEnabled(inEdit)

        if (inEdit) {
            return
        }

        saveGiftSort()
    }

    /**
     * A reload always fetches, whatever the loaded state is.
     */
    override fun onReload() {
        refreshGifts(true)
    }

    override fun onResume() {
        super.onResume()

        // This refresh is not forced, so returning to the page refetches only once mIsLoaded is
        // true.
        refreshGifts(false)
    }

    override val giftStates: List<PrinoLiaNormalGiftState>?
        get() = adapter.data

    override fun showGiftData(data: List<PrinoLiaNormalGiftState>) {
        adapter.setList(data)
    }

    /**
     * The presenter hides the loading view shown here once the save request succeeds or fails. Ids
     * are sent in the adapter's current order; for example, items 7, 3, 9 after a drag send [7, 3,
     * 9].
     */
    fun saveGiftSort() {
        showLoading()

        mPresenter.changeGiftSort(
            adapter.data.map { giftInfo ->
                giftInfo.giftId
            }
        )
    }

    fun refreshGifts(force: Boolean) {
        if (!force && !mIsLoaded) {
            return
        }

        mPresenter.loadData(userId)
    }

}
