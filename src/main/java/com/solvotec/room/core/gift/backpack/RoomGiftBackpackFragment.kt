/*
 * Shows backpack gift items in a horizontally paged grid of 2 rows by 4 columns, with a dot
 * indicator whose dot count follows the item count. initView wires up the recycler, starts a
 * 30-second refresh job and asks the presenter to load. showItems receives each list, replaces the
 * adapter data and reports the selected item to the registered callback. After layout it also
 * scrolls to the start and shows an upgrade preview anchored on the selected cell. Clicks on
 * unselected items move the selection and show or hide that preview, and scroll state changes are
 * passed to the preview manager, which onDestroyView hides after clearing the callback and
 * detaching the listener.
 */
package com.solvotec.room.core.gift.backpack

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.weight.indicator.DummyCircleNavigator
import com.solvotec.room.R
import com.solvotec.room.core.gift.RoomGiftPanelItemUIState
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import ui.dialog.FraConfig
import app.binding5.TabIndicatorBinding
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration
import app.event.WebRefreshPropInfoEvent
import gift.GiftItemCallback
import gift.GiftPanelItemAdapter
import gift.GiftPanelListener
import app.helper.SizeHelper
import app.room.gift.RoomGiftBackpackLayout
import app.model.PropUseResult
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.overlay.ThemedLottieBackgroundView
import room.gift.RoomGiftUpgradePreviewManage
import room.gift.RoomGiftUpgradePreviewState
import app.log.LogHelper
import app.log.getColor
import java.lang.ref.WeakReference

class RoomGiftBackpackFragment : BaseFragment<RoomGiftBackpackPresenter>(), BackpackContract.View2, GiftPanelListener {

    //region================== 类变量 ==================
    companion object {
        const val TAG = "RoomGiftBackpackFragment"

        /**
         * @descCN 创建背包页面实例
         */
        fun newInstance(): RoomGiftBackpackFragment {
            // The arguments are an empty Bundle, so the fragment carries no startup parameters.
            val args = Bundle()
            val fragment = RoomGiftBackpackFragment()
            fragment.arguments = args
            return fragment
        }
    }
    //endregion

    //region================== 生命周期 ==================
    override fun onDestroyView() {
        // The callback is cleared first, so the outer panel is told nothing while the view is torn
        // down. The listener and any open preview belong to this view and are released before
        // super runs.
        registerCallback(null)
        binding.recycler.removeOnScrollListener(scrollListener)
        previewManage.hidePreview()
        super.onDestroyView()
    }
    //endregion

    //region================== override重写 ==================
    override fun onReload() {
        mPresenter.loadData()
    }

    override fun onCountChanged(id: Int, count: Int) {
        adapter.updateCount(id, count)
    }

    override fun onSortChanged(sortType: Int) {
        // toList passes a snapshot, so the presenter never works on the adapter's own backing
        // list.
        mPresenter.sortItems(adapter.data.toList(), sortType)
    }
    //endregion

    //region================== privateprotected函数 ==================
    /**
     * @descCN 显示指定礼物项的升级预览
     * @param selectedItem 要显示预览的礼物项，如果为空则不显示
     */
    private fun showPreviewForItem(selectedItem: RoomGiftPanelItemUIState?) {
        if (selectedItem == null) {
            return
        }

        // Items without upgrade props get no preview.
        val upgrade = selectedItem.upgradeProps ?: return
        // The view lookup is posted so it runs after layout; when called from showItems this is a
        // second post, after the scroll to position 0. If the cell has no attached view, for
        // example because it is on another page, findViewByPosition gives null and no preview is
        // shown.
        binding.recycler.post {
            val position = adapter.getItemPosition(selectedItem)
            if (position >= 0) {
                // 尝试获取对应的view
                val itemView = layoutManager.findViewByPosition(position)
                if (itemView != null) {
                    previewManage.showPreview(
                        RoomGiftUpgradePreviewState(
                            giftId = selectedItem.id,
                            anchorView = itemView,
                            items = upgrade.items,
                            pos = position,
                            page = layoutManager.getCurrentPagerIndex()
                        )
                    )
                }
            }
        }
    }

    /**
     * @descCN 更新分页指示器圆点数量
     */
    private fun updateCircleCount(itemCount: Int) {
        // Ceiling division by the 8 cells of a page: 17 items give 17 / 8 = 2 plus 1 for the
        // remainder, so 3 dots. 16 items give exactly 2 dots, and 0 items give 0.
        navigator.setCircleCount((itemCount / (4 * 2)) + (if (itemCount % (4 * 2) == 0) 0 else 1))
        navigator.notifyDataSetChanged()
    }
    //endregion

    //region================== 对外接口 ==================
    /**
     * @descCN 注册礼物点击回调
     */
    override fun registerCallback(callback: GiftItemCallback?) {
        this.callback = callback
    }

    /**
     * @descCN 显示各礼物道具
     */
    override fun showItems(data: List<RoomGiftPanelItemUIState>) {
        // The dot count is set from the new list size before the adapter data is replaced.
        updateCircleCount(data.size)

        // A mutable copy goes to the adapter, so later edits inside the adapter do not touch the
        // caller's list.
        adapter.setList(data.toMutableList())

        // The selection is read after setList, so it reflects the selected flags carried by the
        // new items. It may be null, and the callback then receives null.
        val selectedItem = adapter.getSelectedItem()
        callback?.onUiStateChanged(selectedItem)

        // 隐藏之前的预览
        previewManage.hidePreview()

        // 使用 post 确保布局完成后再显示预览
        binding.recycler.post {
            // 滚动回第一项
            binding.recycler.scrollToPosition(0)
            // 显示当前选中项的预览
            showPreviewForItem(selectedItem)
        }
    }

    /**
     * @descCN 获取选中的礼物道具项
     */
    override fun getSelectedItem(): RoomGiftPanelItemUIState? = adapter.getSelectedItem()

    /**
     * @descCN 更新礼物道具信息
     */
    override fun onInfoUpdated(data: PropUseResult?) {
        if (data == null) return

        // Null results are dropped above; otherwise the adapter applies the prop use result to its
        // items.
        adapter.updateItemInfo(data)
    }

    /**
     * @descCN 初始化P层
     */
    override fun createPresenter() = RoomGiftBackpackPresenter()

    /**
     * @descCN EventBus观察
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleRefreshPropInfoEvent(event: WebRefreshPropInfoEvent) {
        // A conversion failure is logged and yields null, so no item is refreshed for that event.
        val propId = try {
            event.propId.toInt()
        } catch (e: Exception) {
            LogHelper.e("CatchUtils", "handleRefreshPropInfoEvent failure error = " + e.message)
            null
        }
        propId?.let {
            adapter.notifyItemInfoChange(it)
        }
    }

    /**
     * @descCN 初始化UI配置
     */
    override fun initUiConfig(fraConfig: FraConfig) {
        // The loading and empty layouts are set with the recycler as their target, and EventBus
        // use is switched on for the @Subscribe handler.
        fraConfig.apply {
            rootView = binding.root
            useEventBus = true
            loadSirTarget = binding.recycler
            loadingCallback = ThemedLottieBackgroundView(
                bgColor = R.color.c_driver,
                msgColor = R.color.color_F5D142
            )
            emptyCallback = RoomGiftBackpackLayout()
        }
    }

    /**
     * @descCN 初始化变量或View
     */
    override fun initView() {
        // Order matters: the preview listener and the recycler setup come before loadData, so
        // showItems finds the adapter, layout manager and indicator already attached.
        previewManage.setupInflateListener()
        initRecyclerView()
        initBackpackPropRefreshJob()
        mPresenter.loadData()
    }
    //endregion

    //region================== 懒加载成员与初始化 ==================
    private val binding: TabIndicatorBinding by lazy(LazyThreadSafetyMode.NONE) {
        TabIndicatorBinding.inflate(layoutInflater)
    }

    private val previewManage: RoomGiftUpgradePreviewManage by lazy {
        // Shares the fragment's binding and holds the context only through a WeakReference.
        RoomGiftUpgradePreviewManage(binding, WeakReference(context))
    }

    private val scrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                previewManage.onScrollStateChanged(newState)
            }
        }
    }

    /**
     * Set by registerCallback and cleared in onDestroyView. Every notification uses ?., so nothing
     * is sent while it is null.
     */
    private var callback: GiftItemCallback? = null

    private val adapter: GiftPanelItemAdapter by lazy(LazyThreadSafetyMode.NONE) {
        GiftPanelItemAdapter(this)
    }

    private val layoutManager: PagerGridLayoutManager by lazy {
        // 2 rows by 4 columns scrolling horizontally gives the 8-cell page that the dot count, the
        // divider rules and the refresh range all assume.
        PagerGridLayoutManager(2, 4, RecyclerView.HORIZONTAL).apply {
            orientation = RecyclerView.HORIZONTAL
            setMillisecondPreInch(100)
            setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
                override fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int) {
                    // Only page selection is mirrored to the indicator; the dot count is set by
                    // updateCircleCount from the item count instead.
                    binding.indicator.onPageSelected(currentPagerIndex)
                }

                override fun onPagerCountChanged(pagerCount: Int) {
                }
            })
        }
    }

    private val navigator: DummyCircleNavigator by lazy {
        DummyCircleNavigator(context).also {
            it.selectedCircleColor = getColor(R.color.color_F5D142)
            it.circleColor = getColor(R.color.color_D8D8D8)
            it.circleSpacing = SizeHelper.dpToPx(4)
            it.radius = SizeHelper.dpToPx(3)
        }
    }

    private fun initRecyclerView() {
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        binding.indicator.navigator = navigator

        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.getItemOrNull(position) ?: return@setOnItemClickListener
            if (item.selected) return@setOnItemClickListener

            adapter.selectItem(position)
            callback?.onUiStateChanged(item)

            val upgrade = item.upgradeProps
            // Selecting an item without upgrade props closes any preview left over from the
            // previous selection.
            if (upgrade == null) {
                previewManage.hidePreview()
                return@setOnItemClickListener
            }

            // 显示礼物项目介绍预览
            previewManage.showPreview(
                RoomGiftUpgradePreviewState(
                    giftId = item.id,
                    anchorView = view,
                    items = upgrade.items,
                    pos = position,
                    page = layoutManager.getCurrentPagerIndex()
                )
            )
        }

        // Dividers are chosen by position within the 8-cell page. For example, position 13 gives
        // 13 % 4 = 1, so it gets a left line, and 13 % 8 = 5 ≥ 4, so it gets a top line as a
        // second-row cell.
        binding.recycler.addItemDecoration(object : DividerItemDecoration(context) {
            override fun getDivider(itemPosition: Int): Divider {
                return DividerBuilder()
                    // 非首列左侧竖线
                    .setLeftSideLine(
                        itemPosition % 4 > 0,
                        getColor(R.color.c_driver),
                        4f, 0f, 0f
                    )
                    // 第二行顶部横线
                    .setTopSideLine(
                        itemPosition % (4 * 2) >= 4,
                        getColor(R.color.c_driver),
                        8f, 0f, 0f
                    )
                    .create()
            }
        })

        // Added once here and removed again in onDestroyView.
        binding.recycler.addOnScrollListener(scrollListener)
    }

    /**
     * @descCN 定时刷新当前页的背包道具
     */
    private fun initBackpackPropRefreshJob() {
        // Every 30000 ms, only cells on the current page that still have a count and remaining
        // time are refreshed. For example, page index 2 gives the range 16 until 24, so indices 16
        // to 23.
        startIntervalOperate(30000) {
            if (adapter.data.isEmpty()) return@startIntervalOperate

            val currentPage = layoutManager.getCurrentPagerIndex()
            adapter.data.forEachIndexed { index, datum ->
                // 每页2行，每行4列，共8个格子
                val range = currentPage * (4 * 2) until (currentPage + 1) * (4 * 2)
                if (index in range && datum.count > 0 && datum.getRemainingMillis() > 0) {
                    adapter.refreshItem(index, datum)
                }
            }
        }
    }
    //endregion
}
