/*
 * Shows one user's moments in a RecyclerView inside a parent fragment that acts as HomepageHost
 * and supplies the UserInfo. The fragment asks HomepageMomentPresenter for pages on load-more,
 * refresh, reload and resume, and the presenter answers through showMomentList or
 * onLoadMoreFinished. A load-more request is dropped while a refresh is running, so pages never
 * mix. MomentItem events arrive over EventBus and update matching items in place, and video
 * playback is released whenever the fragment pauses.
 */
package com.solvotec.user.mine.moment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding4.PrinoLiaListBinding
import app.binding4.ShadowItemBinding
import app.event.MomentItem
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.log.LogHelper
import util.getColor
import cn.jzvd.Jzvd
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.moment.list.CommonMixMomentAdapter
import com.solvotec.moment.list.MixMoment
import com.solvotec.user.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import homepage.HomepageHost
import widget.EmptyPublishView
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration
import ui.dialog.FraConfig
import timer.TimerHelper
import profile.ProfileViewContract

class HomepageMomentFragment :
    BaseFragment<HomepageMomentPresenter>(),
    HomepageMomentContract.View2,
    ProfileViewContract {


    companion object {
        const val TAG = "HomepageMomentFragment"

        fun newInstance(): HomepageMomentFragment {
            return HomepageMomentFragment()

        }
    }

    /**
     * Set in initView; it stays null when the parent is not a HomepageHost, and then refresh and
     * resume do nothing.
     */
    private var parentListener: HomepageHost? = null

    /**
     * These bindings skip lazy locking, so they must only be touched from the main thread.
     */
    val listBinding by lazy(LazyThreadSafetyMode.NONE){
        PrinoLiaListBinding.inflate(layoutInflater)
    }

    val emptyBinding by lazy(LazyThreadSafetyMode.NONE){
        ShadowItemBinding.inflate(layoutInflater)
    }
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CommonMixMomentAdapter(this, true, "Self_Homepage", isDarkModel())
    }

    /**
     * Null if the fragment has no context when first read.
     */
    private val emptyPublishView by lazy(LazyThreadSafetyMode.NONE){
        context?.let { ctx -> EmptyPublishView(ctx) }
    }

    private fun initMomentList() {
        adapter.init(childFragmentManager)
        adapter.setEmptyView(emptyBinding.root)
        adapter.headerWithEmptyEnable = true

        // A 50dp blank footer keeps the last moment clear of the bottom edge.
        val footView = View(context)
        footView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeHelper.dpToPx(50))
        adapter.addFooterView(footView)

        adapter.loadMoreModule.setOnLoadMoreListener {
            // A refresh is still running, so this load-more request is dropped
            if (mPresenter.isRefreshing()) {
                LogHelper.instance.logInfo(TAG, "initMomentList: is refresh when load more listener activate")
                adapter.loadMoreModule.loadMoreComplete()
                return@setOnLoadMoreListener
            }
            // isRefresh defaults to false here, so the presenter fetches the next page; userInfo
            // may be null if no host is set.
            mPresenter.getMomentData(parentListener?.userInfo)
        }

        val layoutManager = LinearLayoutManager(context)
        with(listBinding.nestedRecyclerView) {
            this.layoutManager = layoutManager
            adapter = this@HomepageMomentFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Layout passes and horizontal-only scrolls report dy 0 and are skipped.
                    if (dy == 0) return
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    // Reports the currently visible item range on vertical scroll
                    TimerHelper.reportVisibleRange(
                        firstVisiblePosition,
                        lastVisiblePosition,
                        0.8f
                    )
                }
            })
            addItemDecoration(object : DividerItemDecoration(this@HomepageMomentFragment.context) {
                override fun getDivider(itemPosition: Int): Divider {
                    val divider = DividerBuilder()
                        .setDivider(
                            itemPosition != 0,
                            getColor(
                                this@HomepageMomentFragment.context,
                                R.color.line_01_dark_model
                            ),
                            0.5f,
                            16f,
                            16f
                        )
                        .create()
                    return divider
                }
            })
        }
    }

    override val emptyView: EmptyPublishView?
        get() = emptyPublishView

    override fun createPresenter() = HomepageMomentPresenter()

    override fun refresh() {
        // Skipped until the first load has happened.
        if (mIsLoaded) {
            parentListener?.let {
                it.userInfo?.run { mPresenter.getMomentData(this, isRefresh = true) }

            }
        }
    }

    override fun showMomentList(mixMoments: List<MixMoment>, isRefresh: Boolean, notMore: Boolean) {
        // Pending load-more state is cleared before the new page is applied; isRefresh is passed
        // through to setMomentData.
        adapter.loadMoreModule.loadMoreComplete()
        adapter.setMomentData(mixMoments, isRefresh) {
            if (notMore) {
                adapter.loadMoreModule.isEnableLoadMore = true
            }
        }
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.run {
            this.rootView = listBinding.root
            this.loadSirTarget=listBinding.nestedRecyclerView
            // Must stay on for the @Subscribe handler below to receive MomentItem events.
            this.useEventBus=true
        }
    }



    override fun initView() {
        // Resolved before initMomentList so the load-more listener can read the host's userInfo.
        parentListener = parentFragment as? HomepageHost
        initMomentList()
        addClick(emptyBinding.slEmptyPublishMoment)
    }

    override fun isListAtTop(): Boolean {
        // Elvis binds tighter than <=, so this is (position ?: 0) <= 0; a missing layout manager
        // gives 0 and an empty list gives -1, so both count as at top.
        return (listBinding.nestedRecyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
            ?: 0 <= 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun momentInfoChange(event: MomentItem) {
        adapter.noticeMomentChange(event)
    }


    override fun onLoadMoreFinished() {
        adapter.loadMoreModule.loadMoreComplete()
        // Completing and then ending load-more tells the adapter no further pages follow.
        adapter.loadMoreModule.loadMoreEnd()
    }

    override fun onPause() {
        super.onPause()
        // Stops every video player when the fragment leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onReload() {
        // Unlike refresh, this runs even when userInfo is null and does not check mIsLoaded.
        mPresenter.getMomentData(parentListener?.userInfo, isRefresh = true)
    }

    override fun onResume() {
        super.onResume()
        if (mIsLoaded) {
            parentListener?.let {
                // Resume refetches the first page with refreshWhenResume set, so the presenter can
                // treat it apart from a user refresh.
                it.userInfo?.run { mPresenter.getMomentData(this, isRefresh = true, refreshWhenResume = true) }
            }
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.sl_empty_publish_moment -> {
                RouterHelper.openPublishMoment(activity, "2")
            }
            else -> {}
        }
    }
}
