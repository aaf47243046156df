package com.solvotec.moment.home

import android.app.Activity
import android.content.Intent
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.event.BlockAndRemoveMomentEvent
import app.event.MomentHideEvent
import app.event.MomentItem
import app.event.TabSelection
import app.helper.EventReporter
import app.helper.RouterHelper
import app.log.LogHelper
import app.log.getColor
import common.getContextColor
import app.manager.OperateDialogManager
import app.picker.listener.UserIdCallback
import cn.jzvd.Jzvd
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.entity.MomentInfo
import com.solvotec.commonbase.hebavior.ExposureLayout
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.moment.R
import com.solvotec.moment.home.MomentHomeContract.MomentHomeView
import com.solvotec.moment.list.CommonMixMomentAdapter
import com.solvotec.moment.list.MixMoment
import com.solvotec.moment.more.MomentMoreOperateDialog
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import state.counter.CounterViewModel
import ui.binding.RefreshListBinding
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration
import ui.dialog.FraConfig
import ui.exposure.ExposureHelper
import ui.timer.ExposureTimer

/**
 * Moment feed screen. It reacts to bus events for hiding and updating moments and for tab
 * reselection. Paging and data ownership sit in MomentHomePresenter.
 */
class MomentHomeFragment : BaseFragment<MomentHomePresenter>(), MomentHomeView {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        RefreshListBinding.inflate(layoutInflater)
    }

    private val momentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CommonMixMomentAdapter(
            this,
            false,
            if (isGoogle()) "Abroad_Moment_Home" else "Mainland_Moment_Home",
            isDarkModel()
        )
    }

    /**
     * This is null if the fragment has no context on first access. The lazy delegate then keeps
     * that null for the life of the fragment.
     */
    override val exposureHelper: ExposureHelper? by lazy(LazyThreadSafetyMode.NONE) {
        context?.let { ExposureHelper(it) }
    }

    /**
     * Set in onResume and cleared in onPause, so each resume yields exactly one duration report.
     * It stays null while the page is paused.
     */
    private var lastResumeTime: Long? = null

    private fun initMomentList() {
        with(binding.recyclerView) {
            val layoutManager = MomentLinearLayoutManager(context)
            this.layoutManager = layoutManager
            adapter = momentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // RecyclerView also calls onScrolled with zero deltas after a layout pass.
                    // Those calls are skipped, so exposure only updates after real vertical
                    // scrolling.
                    if (dy == 0) return

                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                    ExposureTimer.update(firstPosition, lastPosition, 0.8f)

                }
            })
            addItemDecoration(object : DividerItemDecoration(context) {
                // The first row gets no divider; every later row gets one above it.
                override fun getDivider(itemPosition: Int): Divider {
                    return DividerBuilder()
                        .setDivider(
                            itemPosition != 0,
                            getContextColor(this@with.context, R.color.small_dividers),
                            0.5f,
                            16f,
                            16f
                        ).create()
                }
            })

            // The adapter is initialised before its load-more module is configured.
            momentAdapter.init(childFragmentManager)
            momentAdapter.loadMoreModule.apply {
                isEnableLoadMore = true
                // loadMoments uses its default isRefresh = false here, so this appends the next
                // page.
                setOnLoadMoreListener { mPresenter.loadMoments() }
            }
        }
    }

    override fun createPresenter(): MomentHomePresenter = MomentHomePresenter()

    override fun showMoments(
        data: List<MixMoment>, isRefresh: Boolean, notMore: Boolean
    ) {
        // Both spinners stop before the data changes. loadMoreEnd comes last so the finished state
        // is not overwritten by loadMoreComplete.
        binding.refreshLayout.isRefreshing = false
        momentAdapter.loadMoreModule.loadMoreComplete()
        momentAdapter.setMomentData(data, isRefresh)
        if (notMore) momentAdapter.loadMoreModule.loadMoreEnd(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blockAndRemoveAllMoment(event: BlockAndRemoveMomentEvent) {
        // Rows are dropped from the presenter's data and from the adapter, so the user's moments
        // disappear at once.
        mPresenter.removeMomentsByUser(event.userId)
        momentAdapter.hideUserAllMoment(event.userId)
    }

    /**
     * Shared by pull-to-refresh, reload, tab reselection and a successful publish result. The
     * spinner is shown by code because the trigger may not be a pull.
     */
    fun refreshMoments() {
        binding.refreshLayout.isRefreshing = true
        mPresenter.loadFirstPage()
    }

    fun showMoreDialog(momentInfo: MomentInfo) {
        val moreDialog = MomentMoreOperateDialog.newInstance(momentInfo).apply {
            hideUserAllMomentCallBack(object : UserIdCallback {
                override fun onUserSelected(userId: String) {
                    momentAdapter.hideUserAllMoment(userId)
                }
            })
        }
        moreDialog.display(childFragmentManager, MomentMoreOperateDialog::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideMoment(event: MomentHideEvent) {
        // With onlyShowDialog set, the moment stays in the list but the dialog still opens.
        if (!event.onlyShowDialog) {
            momentAdapter.hideMoment(event)
        }
        showMoreDialog(event.momentInfo)
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        fraConfig.useEventBus = true
        fraConfig.loadSirTarget = binding.refreshLayout
    }

    override fun initView() {
        LogHelper.logInfo("MomentHomeFragment", "initView")
        binding.refreshLayout.setColorSchemeColors(getColor(R.color.colorPrimary))

        initMomentList()
        addClick(binding.ivReleaseMoment, binding.ivNotice)
        binding.refreshLayout.setOnRefreshListener { refreshMoments() }
        refreshMoments()
        // Collection runs only while resumed, and collectLatest drops stale values.
        runOnCoroutine(CoroutineRunTime.Resumed, 0) {
            val application = BaseApplication.getInstance()
            // The view model is scoped to the application, so all screens share one counter.
            val viewModel = ViewModelProvider(application).get(CounterViewModel::class.java)
            val counterFlow = viewModel.counter
            // Unread notice badge, hidden when there is nothing new
            counterFlow.collectLatest { counter ->
                binding.tvNoticeNum.text = if (counter > 99) "99+" else counter.toString()
                binding.tvNoticeNum.isGone = counter == 0
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun momentInfoChange(event: MomentItem) {
        momentAdapter.noticeMomentChange(event)
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list refreshes only when request 10100 returns RESULT_OK.
        if (requestCode == 10100 && resultCode == Activity.RESULT_OK) {
            refreshMoments()
        }
    }

    override fun onPause() {
        // Videos are released before the page pauses so playback never continues off-screen.
        Jzvd.releaseAllVideos()
        super.onPause()
        EventReporter.reportPageState("动态首页", false)
        // Without a matching onResume, nothing is reported and exposure is not paused.
        lastResumeTime?.let {
            EventReporter.reportPageDuration(
                "moment_home_pause", System.currentTimeMillis() - it
            )
            lastResumeTime = null
            pauseExposure()
        }
    }

    private fun pauseExposure() {
        if (binding.recyclerView.childCount > 0) {
            repeat(binding.recyclerView.childCount) {
                // Only attached rows are visited; rows that are not ExposureLayout are skipped.
                val rowView = binding.recyclerView.getChildAt(it) as? ExposureLayout
                rowView?.endExposure()
            }
        }
    }

    override fun onReload() {
        refreshMoments()
    }

    override fun onResume() {
        lastResumeTime = System.currentTimeMillis()
        super.onResume()
        EventReporter.reportPageState("动态首页", true)
        EventReporter.reportPageShow("moment_home_show")
        OperateDialogManager.checkShowOperateDialog(3)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toTopAndRefresh(event: TabSelection) {
        if (event.tab == 2) {
            // The jump to the top comes before the reload, and other tab values are ignored.
            binding.recyclerView.scrollToPosition(0)
            refreshMoments()
        }
    }

    override fun viewClick(viewId: Int) {
        if (viewId == R.id.iv_notice) RouterHelper.openMomentNotice(context)
        else if (viewId == R.id.iv_release_moment) RouterHelper.openPublishMoment(activity, "1")
    }

    /**
     * Stops both spinners and leaves the list contents unchanged.
     */
    override fun finishRefresh() {
        binding.refreshLayout.isRefreshing = false
        momentAdapter.loadMoreModule.loadMoreComplete()
    }

}
