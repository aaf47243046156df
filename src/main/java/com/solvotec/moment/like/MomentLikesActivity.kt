/*
 * Shows a paged list of the users who liked a moment, with pull-to-refresh and load-more. Swipe
 * refresh and load-more both call the presenter's getLikes, and results come back through
 * showUsers or onLoadError. A refresh turns load-more off until a response arrives, and every
 * response turns it back on. momentId is read on each request, so it must already hold the
 * moment's id when init starts the first load.
 */
package com.solvotec.moment.like

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.UserInfo
import app.ui.binding.EmptyListBinding
import app.state.LoadConfig
import app.state.StateViewConfig
import ui.binding.ToolbarSwipeRefreshBinding
import com.blankj.utilcode.util.ColorUtils
import app.helper.RouterHelper
import room.userlist.UserInfoAdapter

class MomentLikesActivity : BaseActivity<MomentLikesPresenter>(), MomentLikesContract.View2 {

  private val binding: ToolbarSwipeRefreshBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
    ToolbarSwipeRefreshBinding.inflate(layoutInflater)
  }

  @JvmField
  var momentId: Int = 0

  var adapter = UserInfoAdapter()

  /**
   * Fails the pending load-more and stops the spinner, then re-enables load-more so the user can
   * retry by scrolling again.
   */
  override fun onLoadError() {
    adapter.run {
      loadMoreModule.loadMoreFail()
      loadMoreModule.loadMoreComplete()
    }
    binding.swipeRefresh.isRefreshing = false
    adapter.loadMoreModule.isEnableLoadMore = true
  }

  override fun createPresenter(): MomentLikesPresenter {
    return MomentLikesPresenter()
  }

  override fun supportRTL(): Boolean {
    return true
  }

  override fun init() {
    binding.run {
      swipeRefresh.setColorSchemeColors(ColorUtils.getColor(R.color.color7))
      swipeRefresh.setOnRefreshListener { onReload() }
      recyclerView.run {
        adapter = this@MomentLikesActivity.adapter
        layoutManager = LinearLayoutManager(this@MomentLikesActivity)
      }
    }
    // Load-more does not pass a page number; the presenter picks the next page from its own
    // counter.
    adapter.loadMoreModule.setOnLoadMoreListener {
      mPresenter.getLikes(momentId, isRefresh = false)
    }
    val emptyBinding = EmptyListBinding.inflate(layoutInflater)
    emptyBinding.lavEmpty.run {
      setAnimation("lav_empty_like.json")
      visibility = View.VISIBLE
    }
    emptyBinding.tvEmpty.setText(R.string.str_no_like_let_everybody_love_you)
    adapter.run {
      setEmptyView(emptyBinding.root)
      // getOrNull keeps an out-of-range position from throwing; the router then receives a null
      // identity.
      setOnItemClickListener { _, _, position ->
        val item = this@MomentLikesActivity.adapter.data.getOrNull(position)
        RouterHelper.openOtherHomepage(this@MomentLikesActivity, item?.identity, "动态点赞列表")
      }
    }

    // Loads the first page as soon as the views and listeners are wired.
    onReload()
  }

  override fun initUiConfig(): LoadConfig {
    return StateViewConfig(binding.root, binding.swipeRefresh).apply {
      animateLayout = true
    }
  }

  override fun onReload() {
    // Keeps a scroll to the bottom from requesting a later page while page one is being reloaded.
    adapter.loadMoreModule.isEnableLoadMore = false
    binding.swipeRefresh.isRefreshing = true
    mPresenter.getLikes(momentId, true)
  }

  override fun showUsers(users: List<UserInfo>, isRefresh: Boolean, notMore: Boolean) {
    // A refresh replaces the whole list, while a load-more appends to it.
    if (isRefresh) {
      adapter.setList(users)
    } else {
      adapter.addData(users)
    }
    adapter.run {
      loadMoreModule.loadMoreComplete()
    }
    binding.swipeRefresh.isRefreshing = false
    adapter.loadMoreModule.isEnableLoadMore = true
    // A short last page ends load-more right after it was re-enabled, so no further page is
    // requested.
    if (notMore) {
      adapter.loadMoreModule.loadMoreEnd(true)
    }
  }


}
