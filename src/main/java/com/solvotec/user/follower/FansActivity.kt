/*
 * Shows a paged list of a user's fans and lets the viewer follow or unfollow people in it. The
 * activity owns the list, the refresh control and the title, and sends every load and follow
 * request to FansPresenter through FansContract. The presenter answers through the View callbacks,
 * which fill or extend the list, end or fail paging, update one row's follow state or set the fan
 * count. Calling onReload from init starts the first load. A negative fansCount means the count is
 * not yet known, so the generic title is shown until the presenter supplies a number.
 */
package com.solvotec.user.follower

import router.Autowired
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding4.ToolbarRefreshListBinding
import app.helper.RouterHelper
import app.notification.NotificationTurnOnDialogHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.ListEmptyViewV2
import com.solvotec.user.R
import adapters.UserManagerRvAdapter
import resource.getResColor
import resource.getResString
import kotlin.LazyThreadSafetyMode

/**
 * 粉丝页面
 */
class FansActivity : BaseActivity<FansPresenter>(), FansContract.View {
    /**
     * Created on first access with no locking, so it must only be touched from the main thread.
     */
    private val binding by lazy(mode = LazyThreadSafetyMode.NONE) { ToolbarRefreshListBinding.inflate(layoutInflater) }

    /**
     * Filled in by router injection; it only chooses which string goes into the empty-list message
     * for another user's list.
     */
    @Autowired
    @JvmField var tabType = 0
    @Autowired
    @JvmField var targetIdentity: String = ""

    /**
     * Also changed locally by follow toggles and by updateFansCount. A negative value makes
     * onReload ask the presenter to fetch the real count.
     */
    @Autowired
    @JvmField var fansCount = 0//粉丝数

    /**
     * Built on first use, so it takes whatever targetIdentity holds at that moment, which is after
     * injection when first used in init.
     */
    private val adapter: UserManagerRvAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        UserManagerRvAdapter(targetIdentity)
    }

    override fun createPresenter() = FansPresenter()

    override fun supportRTL() = true

    override fun init() {
        updateTitle()


        binding.refreshLayout.run {
            setColorSchemeColors(getResColor(R.color.primaryColor))
            setOnRefreshListener {
                // A pull-to-refresh reloads page one without a count, so the fan number is not
                // fetched again.
                mPresenter.getFans(targetIdentity, true)
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Prevents load-more from firing by itself when the first page does not fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.setOnLoadMoreListener {
            mPresenter.getFans(targetIdentity, false)
        }

        val emptyView = ListEmptyViewV2(this)
        // For the viewer's own list the self tip is shown; for anyone else the other-user tip is
        // formatted with a string picked by tabType (1 gives insert_image, anything else gives
        // fans).
        emptyView.showAnimWithMessage(
            "lav_fans_empty.json", if (targetIdentity == UserInfoManager.getIdentity())
                getResString(R.string.user_statistics_fans_empty_tip_self) else String
                .format(getResString(R.string.user_statistics_fans_empty_tip_other),
                    getResString(if (tabType == 1) R.string.insert_image else R.string.fans))
        )
        adapter.setEmptyView(emptyView)

        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data.getOrNull(position)
            val identity = data?.identity
            RouterHelper.openOtherHomepage(this, identity, "粉丝列表")
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvFollow) {
                val userInfo = adapter.data[position]
                // Requests the opposite of the row's current follow flag; the row only changes
                // once the presenter calls updateFollowState.
                mPresenter.updateFollowStatus(userInfo.identity, position, !userInfo.isFollow)
            }
        }
        // Starts the first load, which includes fansCount.
        onReload()
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root, binding.refreshLayout).apply {
            animateLayout = true
        }
    }

    override fun onReload() {
        // Reloads from page one, passing the current count so a negative value also triggers a
        // count fetch.
        mPresenter.getFans(targetIdentity, true, fansCount)
    }

    /**
     * A refresh replaces the whole list, while any other load appends. notMore hides the load-more
     * footer so paging stops.
     */
    override fun showFans(users: List<UserInfo>, isRefresh: Boolean, notMore: Boolean) {
        if (isRefresh) {
            adapter.setList(users)
        } else {
            adapter.addData(users)
        }
        binding.refreshLayout.isRefreshing = false
        adapter.loadMoreModule.run {
            loadMoreComplete()
            if (notMore) {
                loadMoreEnd(true)
            }
        }
    }

    override fun onFansLoadFailed() {
        binding.refreshLayout.isRefreshing = false
        adapter.loadMoreModule.run {
            // Turns load-more back on so the failed page can be retried from the footer.
            isEnableLoadMore = true
            loadMoreFail()
        }
    }

    override fun updateFollowState(identity: String, position: Int, isFollow: Boolean) {
        showToast(getString(if (isFollow) R.string.toast_follow_success else R.string.toast_cancel_follow_success))
        val userInfo = adapter.data.getOrNull(position)
        // The position may no longer match by the time the reply arrives, so the row is updated
        // only if its identity still matches.
        if (userInfo == null || userInfo.identity != identity) {
            return
        }
        userInfo.isFollow = isFollow
        adapter.notifyDataSetChanged()
        // Following adds one to fansCount and unfollowing takes one away, for example 5 becomes 6.
        // The title then redraws, which is visible only on the viewer's own list.
        if (isFollow) {
            fansCount++
        } else {
            fansCount--
        }
        updateTitle()
    }

    override fun onFollowSuccess() {
        NotificationTurnOnDialogHelper.checkAfterFollow(this)
    }

    override fun updateFansCount(fans: Int) {
        fansCount = fans
        updateTitle()
    }

    private fun updateTitle() {
        // Only the viewer's own fans list shows a count in its title.
        if (targetIdentity != UserInfoManager.getIdentity()) {
            return
        }
        val title = if (fansCount < 0) {
            getResString(R.string.user_statistics_fans_tab_title)
        } else {
            String.format(getResString(R.string.profile_fans), fansCount)
        }
        binding.toolbar.setTitle(title)
    }
}
