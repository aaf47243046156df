/*
 * Shows a room's gift items in a horizontally paged two-row, four-column grid, with a circle page
 * indicator and an upgrade preview anchored to the selected item. initView wires the layout
 * manager, adapter, indicator, item spacing and scroll listener, then starts an ad fetch and asks
 * the presenter to load the panel for the room id and visibility type taken from the arguments.
 * onReload repeats both requests. Fetched ads go to the presenter through the ad manager's
 * callback, and items arrive in showItems. Selection changes go to the registered
 * GiftItemCallback, and onDestroyView detaches the callback and scroll listener and hides the
 * preview.
 */
package com.solvotec.room.core.gift.panel

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ad.operate.OperateAdManage
import app.binding5.TabIndicatorBinding
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.log.getColor
import app.ui.overlay.ThemedLottieBackgroundView
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.UpgradeProps
import com.solvotec.commonbase.manage.ad.AdRefreshType
import com.solvotec.commonbase.weight.indicator.DummyCircleNavigator
import com.solvotec.room.R
import com.solvotec.room.core.gift.RoomGiftPanelItemUIState
import com.solvotec.room.core.gift.RoomGiftPanelItemUIType
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import gift.GiftItemCallback
import gift.GiftPanelItemAdapter
import gift.GiftPanelListener
import java.lang.ref.WeakReference
import room.gift.RoomGiftUpgradePreviewManage
import room.gift.RoomGiftUpgradePreviewState
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration
import ui.dialog.FraConfig

class RoomGiftPanelFragment : BaseFragment<RoomGiftPanelPresenter>(), RoomGiftPanelContract.View, GiftPanelListener {
    // 礼物面板回调
    private var giftItemCallback: GiftItemCallback? = null

    /**
     * Holds the callback that showItems and onGiftItemClick notify; passing null, as onDestroyView
     * does, stops those notifications.
     */
    override fun registerCallback(callback: GiftItemCallback?) {
        this.giftItemCallback = callback
    }

    companion object {
        const val ARG_ROOM_ID = "arg_room_id"
        const val ARG_ROOM_VISIBILITY_TYPE = "arg_room_visibility_type"

        /**
         * The ids are put into the arguments bundle, which roomId and visibilityType read lazily
         * on first use.
         */
        fun newInstance(roomId: String, roomVisibilityType: Int): RoomGiftPanelFragment {
            val bundle = Bundle()
            val fra = RoomGiftPanelFragment()
            bundle.putString(ARG_ROOM_ID, roomId)
            bundle.putInt(ARG_ROOM_VISIBILITY_TYPE, roomVisibilityType)
            fra.arguments = bundle
            return fra
        }
    }

    private val roomId: String by lazy {
        arguments?.getString(ARG_ROOM_ID) ?: ""
    }

    /**
     * If there are no arguments, this falls back to 0.
     */
    private val visibilityType: Int by lazy {
        arguments?.getInt(ARG_ROOM_VISIBILITY_TYPE) ?: 0
    }

    /**
     * Inflated once, on first access, without locking, so it must be touched from a single thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TabIndicatorBinding.inflate(layoutInflater)
    }

    /**
     * Built on first use from the shared binding and a weak reference to the current context.
     */
    private val previewManage by lazy {
        RoomGiftUpgradePreviewManage(binding, WeakReference(context))
    }

    /**
     * Each batch of fetched ad infos is passed to the presenter's showAdInfos.
     */
    private val adManage by lazy {
        OperateAdManage(8) { mPresenter.showAdInfos(it) }
    }

    /**
     * One lazily created instance, so the listener added in initView is the same object removed in
     * onDestroyView; scroll state changes are forwarded to the preview manager.
     */
    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                previewManage.onScrollStateChanged(newState)
            }
        }
    }



    override fun onDestroyView() {
        registerCallback(null)
        binding.recycler.removeOnScrollListener(scrollListener)
        previewManage.hidePreview()
        super.onDestroyView()
    }

    /**
     * newData is used only for its size, which sets the indicator's circle count; the adapter gets
     * the flat list. Pages are the rounded-up division: 19 items give 19/8 = 2 plus 1 for the
     * remainder 3, so three pages of 8, 8 and 3.
     */
    override fun showItems(data: List<RoomGiftPanelItemUIState>) {
        // 8 items per page (2 rows x 4 columns)
        val newData = mutableListOf<MutableList<RoomGiftPanelItemUIState>>()
        val pageCount = data.size / 8 + if (data.size % 8 == 0) 0 else 1
        for (i in 0 until pageCount) {
            newData.add(ArrayList(data.subList(8 * i, (8 * (i + 1)).coerceAtMost(data.size))))
        }
        navigator.run {
            this.setCircleCount(newData.size)
            this.notifyDataSetChanged()
        }
        adapter.setList(data.toMutableList())
        // The callback is told about the adapter's selected item even when that item is null.
        val selectedState = adapter.getSelectedItem().apply {
            giftItemCallback?.onUiStateChanged(this)
        }
        if (selectedState != null) {
            val upgrade = selectedState.upgradeProps
            if (upgrade != null) {
                // Posted so the view lookup in refreshPreview runs later on the main thread, after
                // the new list has been handed to the recycler.
                binding.recycler.post {
                    refreshPreview(selectedState, upgrade)
                }
            }
        }
    }

    override fun getSelectedItem(): RoomGiftPanelItemUIState? = adapter.getSelectedItem()

    override fun onItemReplaced(needReplaceId: Int, replaceUIState: RoomGiftPanelItemUIState) {
        adapter.replaceItem(needReplaceId, replaceUIState)
    }

    override fun createPresenter(): RoomGiftPanelPresenter = RoomGiftPanelPresenter()

    private fun refreshPreview(uiState: RoomGiftPanelItemUIState, upgrade: UpgradeProps) {
        // Returns without showing a preview if the item is no longer in the adapter or its cell
        // has no attached view.
        val position = adapter.getItemPosition(uiState).takeIf { it >= 0 } ?: return
        val view = layoutManager.findViewByPosition(position) ?: return
        previewManage.showPreview(
            RoomGiftUpgradePreviewState(
                giftId = uiState.id,
                anchorView = view,
                items = upgrade.items,
                pos = position,
                page = layoutManager.getCurrentPagerIndex(),
            )
        )
    }

    /**
     * Ad items only open their jump link and are never selected. Tapping an already selected gift
     * does nothing. Otherwise the gift is selected and reported, and the preview is hidden or
     * anchored to the tapped view, depending on whether the gift has upgrade props.
     */
    private fun onGiftItemClick(view: View, position: Int) {
        val uiState = adapter.getItemOrNull(position) ?: return
        if (uiState.uiType == RoomGiftPanelItemUIType.OperateAD) {
            val jumpUrl = uiState.propJumUrl ?: return
            RouterHelper.openSplashTransit(context,jumpUrl)
            return
        }
        if (!uiState.selected) {
            adapter.selectItem(position)
            giftItemCallback?.onUiStateChanged(uiState)
            val upgrade = uiState.upgradeProps
            if (upgrade == null) {
                previewManage.hidePreview()
            } else  {
                previewManage.showPreview(RoomGiftUpgradePreviewState(
                    giftId = uiState.id,
                    anchorView = view,
                    items = upgrade.items,
                    pos = position,
                    page = layoutManager.getCurrentPagerIndex(),
                ))
            }
        }
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.let {
            it.rootView = binding.root
            // Loading and state views are placed over the recycler, with a transparent background.
            it.loadSirTarget = binding.recycler
            it.loadingCallback = ThemedLottieBackgroundView(
                bgColor = R.color.transparent, msgColor = R.color.il_primary)
        }
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        GiftPanelItemAdapter(this)
    }

    private val layoutManager by lazy {
        // Each page holds 2 rows of 4, which matches the grouping by 8 in showItems. A page change
        // moves the indicator.
        PagerGridLayoutManager(2, 4, RecyclerView.HORIZONTAL).apply {
            setOrientation(RecyclerView.HORIZONTAL)
            setMillisecondPreInch(100)
            setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
                override fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int) {
                    binding.indicator.onPageSelected(currentPagerIndex)
                }
                override fun onPagerCountChanged(pagerCount: Int) {
                }
            })
        }
    }

    /**
     * Its circle count is set and refreshed in showItems each time new items arrive.
     */
    private val navigator: DummyCircleNavigator by lazy {
        DummyCircleNavigator(context).apply {
            selectedCircleColor = getColor(R.color.il_primary)
            circleColor = getColor(R.color.app_step_color_4)
            circleSpacing = SizeHelper.dpToPx(4)
            radius = SizeHelper.dpToPx(3)
        }
    }

    override fun initView() {
        binding.run {
            recycler.layoutManager = layoutManager
            recycler.adapter = adapter
            indicator.setNavigator(navigator)
        }
        previewManage.setupInflateListener()
        adapter.run {
            setOnItemClickListener { _, view, position ->
                onGiftItemClick(view, position)
            }
        }
        // A left gap goes to every cell not in the first column (position % 4 > 0), and a top gap
        // to the second row of each page (position % 8 >= 4). Position 5 gets both gaps, and
        // position 8, the first cell of page two, gets neither.
        binding.recycler.addItemDecoration(object : DividerItemDecoration(context) {
            override fun getDivider(itemPosition: Int): Divider =
                DividerBuilder().setLeftSideLine(itemPosition % 4 > 0, getColor(R.color.transparent), 4f, 0f, 0f)
                    .setTopSideLine(itemPosition % 8 >= 4, getColor(R.color.transparent), 8f, 0f, 0f).create()
        })
        binding.recycler.addOnScrollListener(scrollListener)
        // The ad fetch starts before the panel load, and both run on every initView.
        adManage.fetchAdData(AdRefreshType.LAZY)
        mPresenter.loadPanel(roomId, visibilityType)
    }

    /**
     * Re-runs the same ad fetch and panel load as initView, using the same argument values.
     */
    override fun onReload() {
        adManage.fetchAdData(AdRefreshType.LAZY)
        mPresenter.loadPanel(roomId, visibilityType)
    }
}
