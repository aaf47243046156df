/*
 * Lists moments for the user of the hosting homepage, with paging. initView wires the adapter and
 * list. Each onResume asks the presenter for a refresh with the host's userInfo, and load-more
 * requests further pages unless a presenter job is running. The presenter answers through
 * showMoments or onLoadFailed. MomentItem events patch single entries, and scrolling reports the
 * visible range to TimerHelper.
 */
package com.solvotec.user.homepage.moment

import homepage.HomepageHost
import loading.LoadingView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ImageTextBinding2
import app.binding4.RecyclerOnlyBinding
import app.event.MomentItem
import app.helper.SizeHelper
import app.log.LogHelper
import app.log.getColor
import cn.jzvd.Jzvd
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.moment.list.CommonMixMomentAdapter
import com.solvotec.moment.list.MixMoment
import com.solvotec.user.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration
import ui.dialog.FraConfig
import ui.timer.TimerHelper
import profile.ProfileViewContract

class OtherHomepageMomentFragment :
    BaseFragment<OtherHomepageMomentPresenter>(), OtherHomepageMomentContract.View2,
    ProfileViewContract {

    companion object {
        const val TAG = "OtherHomepageMomentFrag"
        fun newInstance() = OtherHomepageMomentFragment()
    }

    /**
     * NONE skips synchronization, so these lazies must only be touched on the main thread.
     */
    private val binding: RecyclerOnlyBinding by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerOnlyBinding.inflate(layoutInflater)
    }

    private val emptyBinding: ImageTextBinding2 by lazy(LazyThreadSafetyMode.NONE) {
        ImageTextBinding2.inflate(layoutInflater)
    }

    private val adapter: CommonMixMomentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CommonMixMomentAdapter(this, true, "Other_Homepage", isDarkModel())
    }

    private val userInfoProvider: HomepageHost? by lazy(LazyThreadSafetyMode.NONE) {
        // Null when the activity is not a HomepageHost, and then presenter calls get a null
        // userInfo.
        activity as? HomepageHost
    }

    override val momentFetcher: LoadingView? by lazy(LazyThreadSafetyMode.NONE) {
        context?.let { LoadingView(it) }
    }

    override fun createPresenter() = OtherHomepageMomentPresenter()

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    private fun setupViews() {
        adapter.init(childFragmentManager)
        adapter.setEmptyView(emptyBinding.root)
        adapter.headerWithEmptyEnable = true
        adapter.addFooterView(
            View(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeHelper.dpToPx(50))
            }
        )
        adapter.loadMoreModule.setOnLoadMoreListener reLoad@{
            // While a presenter job is running no new page is requested; load-more is marked
            // complete at once so its spinner does not hang.
            if (mPresenter.isJobActive()) {
                LogHelper.i(TAG, "initMomentList: is refreshing but activate load more")
                adapter.loadMoreModule.loadMoreComplete()
                return@reLoad
            }
            mPresenter.getMomentData(userInfoProvider?.userInfo)
        }

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(ScrollListener(layoutManager))

        binding.recyclerView.addItemDecoration(
            object : DividerItemDecoration(context) {
                override fun getDivider(itemPosition: Int): Divider {
                    return DividerBuilder()
                        .setDivider(
                            itemPosition != 0,
                            getColor(this@OtherHomepageMomentFragment.context, R.color.COLOR_LINE_0_15),
                            0.5f,
                            16f,
                            16f
                        )
                        .build()
                }
            }
        )

        // With the footer added above, the list ends in two 50dp blank views, 100dp in total.
        adapter.addFooterView(
            View(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeHelper.dpToPx(50))
            }
        )
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.run {
            rootView = binding.root
            useEventBus = true
        }
    }

    override fun initView() {
        setupViews()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun momentInfoChange(event: MomentItem) {
        adapter.noticeMomentChange(event)
    }

    override fun showMoments(mixMoments: List<MixMoment>, isRefresh: Boolean, notMore: Boolean) {
        // Load-more is closed first; loadMoreEnd runs only in the callback, after setMomentData
        // has applied the list.
        adapter.loadMoreModule.loadMoreComplete()
        adapter.setMomentData(mixMoments, isRefresh) {
            if (notMore) adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    override fun onLoadFailed() {
        adapter.loadMoreModule.loadMoreComplete()
        adapter.loadMoreModule.loadMoreFail()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on each resume, including the first, so this is where the initial load starts.
        mPresenter.getMomentData(userInfoProvider?.userInfo, true, true)
    }

    // True while the list is scrolled to its top.
    override fun isVisibleToUser(): Boolean {
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
        // A null layout manager counts as 0 and an empty list gives -1, so both read as at the
        // top; a first visible position of 3 gives false.
        return (layoutManager?.findFirstVisibleItemPosition() ?: 0) <= 0
    }

    private class ScrollListener(
        private val manager: LinearLayoutManager
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only vertical movement counts; dx is ignored, and zero-dy calls, such as the one
            // RecyclerView makes after a layout, report nothing.
            val h = dy
            if (h == 0) {
                return
            }

            val start = manager.findFirstVisibleItemPosition()
            val end = manager.findLastVisibleItemPosition()
            // The first and last visible positions are sent on every vertical scroll step, so this
            // runs often during a fling.
            TimerHelper.reportVisibleRange(start, end, 0.8F)
        }
    }
}
