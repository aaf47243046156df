/*
 * Runs the room home screen: a tab strip over a pager of room-list pages, a user-ranking banner, a
 * once-per-second refresh of the visible page, and a highlight guide built from on-screen rects.
 * The presenter pushes tabs through showRoomMembers and banner data through showUserRank. A tab
 * change tears down and rebuilds the pager, so the pages' own callbacks reach back here. The
 * refresh job depends on fragmentMap, which the pager adapter fills, and on viewPager, which the
 * rebuild sets. onResume starts the job and onPause cancels it, so it runs only while resumed.
 */
package com.solvotec.room.home

import ext.setCurrentItemSafe
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.api.AppConfig
import app.banner.BannerState
import app.banner.StateBannerAdapter
import app.binding5.BannerHeaderBinding
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.ExistRoomBriefInfo
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.commonbase.weight.SafeViewPager
import com.solvotec.room.R
import com.solvotec.room.create.exist.CreateRoomFromExistDialog
import com.youth.banner.transformer.AlphaPageTransformer
import app.room.guide.EnterRoomGuideManager
import app.version.callback.GuideCallback
import app.version.callback.GuideDisplayer
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import app.highlight.HighLightViewInfo
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import ui.dialog.launch
import app.model.RoomHomeTag
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.manager.OperateDialogManager
import room.recommend.NewUserRoomRecommendManager
import app.room.home.RoomCoverListener
import app.room.home.RoomHomeLoadingHolder
import ui.dialog.FraConfig
import app.log.LogHelper
import app.log.getColor

class RoomHomeV2Fragment : BaseFragment<RoomHomePresenter>(), ExistRoomContract.ExistRoomView,
  GuideDisplayer {
  /**
   * Lazy with no locking, so it must be first touched on the main thread; every view reference in
   * this class goes through it.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) { BannerHeaderBinding.inflate(layoutInflater) }
  private val tabList = mutableListOf<RoomHomeTag>()
  private val bannerAdapter by lazy(LazyThreadSafetyMode.NONE) { StateBannerAdapter() }
  /**
   * Maps a pager position to the page created for it; filled only by the adapter's getItem and
   * emptied on every rebuild, so a missing key means that page was not created yet.
   */
  private var fragmentMap = mutableMapOf<Int, RoomHomeListFragment>()
  private var secondRefreshJob: Job? = null
  private var viewPager: SafeViewPager? = null
  /**
   * Set in onResume and cleared in onPause, so a second pause without a resume reports no
   * duration.
   */
  private var resumeTime: Long? = null

  private var guideCallback: GuideCallback? = null
  /**
   * Holds the context weakly, and the context is captured at first access, so it may be null if
   * first used before attach.
   */
  private val guideHelper by lazy(LazyThreadSafetyMode.NONE) {
    NewUserRoomRecommendManager(WeakReference(context))
  }
  private val enterRoomGuideView by lazy(LazyThreadSafetyMode.NONE) {
    EnterRoomGuideManager(binding.vsEnterRoomGuideView)
  }

  override fun createPresenter(): RoomHomePresenter {
    return RoomHomePresenter()
  }

  override fun initUiConfig(fraConfig: FraConfig) {
    fraConfig.rootView = binding.root
    fraConfig.loadSirTarget = binding.rvRoom
    fraConfig.loadingCallback = RoomHomeLoadingHolder()
  }

  override fun initView() {
    addClick(binding.ivCreateRoom, binding.ivGiftRank)
  }

  /**
   * Always rebuilds from scratch: old pages are removed from the child manager, the map is cleared
   * and a new pager with a fresh view id replaces the old one. If the context is gone it stops
   * after clearing, leaving the container empty while tabList already holds the new tabs.
   */
  private fun initTabAndViewPager(initPost: Int? = null) {
    if (fragmentMap.isNotEmpty()) {
      val transaction = childFragmentManager.beginTransaction()
      fragmentMap.values.forEach { transaction.remove(it) }
      transaction.commitAllowingStateLoss()
    }
    fragmentMap.clear()
    binding.vpRoomList.removeAllViews()
    val context = context ?: return
    val commonNavigator = CommonNavigator(context)
    val tempViewPager = SafeViewPager(context)
    // A new id per rebuild keeps FragmentPagerAdapter, which tags pages by container id and
    // position, from matching pages made for the old pager.
    tempViewPager.id = View.generateViewId()
    commonNavigator.leftPadding = 0
    commonNavigator.rightPadding = 0

    val adapter = object : CommonNavigatorAdapter() {
      override fun getCount(): Int {
        return tabList.size
      }

      override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
          mode = 1
          roundRadius = 0f
          lineHeight = 0f
        }
      }

      override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return RoomHomeTabView(context).apply {
          // A null tag name shows as an empty title instead of failing.
          setContent(tabList[index].tag ?: "")
          // Clicking a title jumps straight to that page without a scroll animation.
          setOnClickListener {
            tempViewPager.setCurrentItemSafe(index, false)
          }
        }
      }
    }
    commonNavigator.adapter = adapter

    val fragmentAdapter = object : FragmentPagerAdapter(childFragmentManager, 1) {
      override fun getItem(position: Int): Fragment {
        // Returns the cached page for this position so the adapter and the refresh job share one
        // instance.
        val fragment = fragmentMap[position]
        if (fragment != null) return fragment

        val newFragment = RoomHomeListFragment.newInstance()
        newFragment.setRoomListCallback(object : RoomCoverListener {
          override fun getRoomCoverId(): Int? {
            // Reads tabList when called, not when the page is created, so after a list change it
            // returns the id now at this position, or null if the position is out of range.
            val coverId = tabList.getOrNull(position)?.id
            LogHelper.logInfo(TAG, "getTagId $coverId")
            return coverId
          }

          override fun onCoverHidden() {
            mPresenter.onLoadMore()
          }

          override fun onCoverClicked() {
            showLoadSirSuccess()
          }

          override fun onCoverRectChanged(roomCoveRect: Rect) {
            handleRecommendListLoadCompleteEvent(roomCoveRect)
          }
        })
        fragmentMap[position] = newFragment
        return newFragment
      }

      override fun getCount(): Int = tabList.size
    }

    tempViewPager.adapter = fragmentAdapter

    tempViewPager.offscreenPageLimit = tempViewPager.childCount

    binding.mwindRoomList.navigator = commonNavigator

    tempViewPager.offscreenPageLimit = 5

    ViewPagerHelper.bind(binding.mwindRoomList, tempViewPager)

    LogHelper.logInfo(TAG, "initTabAndVp initPost $initPost")
    // With no retained tab the pager opens on the first page.
    tempViewPager.setCurrentItemSafe(initPost ?: 0, false)
    viewPager = tempViewPager
    binding.vpRoomList.addView(tempViewPager)
  }

  /**
   * Runs once, from showUserRank, when the banner has no adapter yet.
   */
  private fun initUserRankBanner() {
    binding.bannerUserRanking.addBannerLifecycleObserver(this)
    binding.bannerUserRanking.setAdapter(bannerAdapter)
    binding.bannerUserRanking.addPageTransformer(AlphaPageTransformer(0.3f))
    binding.bannerUserRanking.setUserInputEnabled(false)
    binding.bannerUserRanking.setOnBannerListener { data, _ ->
      onUserRankBannerClick(data)
    }
  }

  private fun onUserRankBannerClick(data: Any?) {
    // Clicks are ignored unless the item is a BannerState with a non-empty scheme link; only then
    // is the click reported and routed.
    if (data !is BannerState) {
      LogHelper.logWarn(TAG, "initUserRankingBanner: bannerItem is not RoomHomeUserRankingState is [$data]")
      return
    }
    val schemeLink = data.schemeLink
    if (schemeLink.isNullOrEmpty()) {
      LogHelper.logWarn(TAG, "initUserRankingBanner: scheme link is null or empty")
      return
    }

    EventReporter.reportRoomHomeUserRankingClick()
    RouterHelper.handleScheme(context, schemeLink)
  }

  /**
   * 取消每秒刷新房间列表的任务
   */
  private fun cancelSecondRefreshJob() {
    LogHelper.logInfo(TAG, "cancelSecondRefreshJob")
    secondRefreshJob?.cancel()
    secondRefreshJob = null
  }

  /**
   * 每秒刷新当前页的房间列表
   */
  private fun startSecondRefreshJob() {
    LogHelper.logInfo(TAG, "startSecondRefreshJob")
    secondRefreshJob?.cancel()
    secondRefreshJob = startIntervalOperate(1000L) {
      val currentViewPagerIndex = viewPager?.currentItem ?: return@startIntervalOperate
      val fragment = fragmentMap[currentViewPagerIndex] ?: return@startIntervalOperate
      fragment.reloadPresenter()
    }
  }

  /**
   * Rebuilds only when the tab ids differ by count or by position. The selection is kept by id:
   * with [A,B,C] showing B and new data [A,C,B], index 1 mismatches, B is found at index 2 and the
   * pager reopens there. The comparison uses ids only, so identical ids in identical order return
   * early.
   */
  override fun showRoomMembers(data: List<RoomHomeTag>) {
    // 先查询出之前选中的 tab
    val retainCurrentTag = viewPager?.let { tabList.getOrNull(it.currentItem) }
    var retainCurrentTabIndex: Int? = null

    var isTabChange = data.size != tabList.size
    // 避免重新创建Tabs
    data.forEachIndexed { index, roomHomeTag ->
      if (roomHomeTag.id != tabList.getOrNull(index)?.id) {
        isTabChange = true
      }

      if (retainCurrentTag != null && roomHomeTag.id == retainCurrentTag.id) {
        retainCurrentTabIndex = index
      }
    }

    if (!isTabChange) {
      LogHelper.logInfo("RoomHomeV2Fragment", "showRoomListTag tab not change")
      return
    }

    tabList.clear()
    tabList.addAll(data)

    LogHelper.logInfo("RoomHomeV2Fragment", "showRoomListTag tab change retainCurrentTabIndex $retainCurrentTabIndex tabList: $tabList")
    initTabAndViewPager(retainCurrentTabIndex)
  }

  override fun showUserRank(userRankData: List<BannerState>) {
    // The adapter is null only before the first call, which is how the banner gets set up exactly
    // once.
    if (binding.bannerUserRanking.adapter == null) {
      initUserRankBanner()
    }
    binding.bannerUserRanking.setDatas(userRankData)
    // The banner shows only with data, with the ranking entrance enabled and outside teen mode;
    // otherwise it takes no space.
    binding.bannerUserRanking.visibility = if (userRankData.isNotEmpty()
      && SpHelper.isUserRankingEntrance()
      && !SpHelper.isTeenMode()
    ) {
      View.VISIBLE
    } else {
      View.GONE
    }
  }

  /**
   * Fired by a page when its cover rect changes. It waits for the resumed state, gathers the
   * on-screen rects of the top-right icon, the ranking banner if visible, the tab strip and the
   * room cover, and hands them to guideCallback; with no callback set, the guide is silently
   * skipped.
   */
  private fun handleRecommendListLoadCompleteEvent(roomCoveRect: Rect) {
    launch(CoroutineRunTime.Resumed) {
      val topRightRect = Rect().apply { binding.ivActivity.getGlobalVisibleRect(this) }
      // The banner rect is taken only when it is visible, so the guide has three or four rects.
      val topLeftRect = if (binding.bannerUserRanking.visibility == View.VISIBLE) {
        Rect().apply { binding.bannerUserRanking.getGlobalVisibleRect(this) }
      } else {
        null
      }

      val indicatorRect = Rect().apply { binding.mwindRoomList.getGlobalVisibleRect(this) }

      val strokeWidth = SizeHelper.dpToPx(2).toFloat()
      val outsideStrokeWidth = SizeHelper.dpToPx(5).toFloat()

      val highlightViewInfoList = mutableListOf<HighLightViewInfo>()
      highlightViewInfoList.add(createHighlightInfo(topRightRect, SizeHelper.dpToPxFloat(18f).toFloat(), strokeWidth, outsideStrokeWidth, 0))
      if (topLeftRect != null) {
        highlightViewInfoList.add(createHighlightInfo(topLeftRect, SizeHelper.dpToPxFloat(27f).toFloat(), strokeWidth, outsideStrokeWidth, 1))
      }
      highlightViewInfoList.add(createHighlightInfo(indicatorRect, 0f, strokeWidth, outsideStrokeWidth, 2))
      highlightViewInfoList.add(createHighlightInfo(roomCoveRect, SizeHelper.dpToPx(14).toFloat(), strokeWidth, outsideStrokeWidth, 3))

      // 如果有矩形的坐标为负数，就不弹窗
      for (highlightViewInfo in highlightViewInfoList) {
        if (highlightViewInfo.rectF.left < 0f ||
          highlightViewInfo.rectF.right < 0f ||
          highlightViewInfo.rectF.top < 0f ||
          highlightViewInfo.rectF.bottom < 0f) {
          return@launch
        }
      }

      guideCallback?.onGuideShown(0, highlightViewInfoList)
      LogHelper.logInfo("RoomHomeV2Fragment",
        "onGuideStart topRightRect ${topRightRect.toShortString()} " +
          "topLeftRect ${topLeftRect?.toShortString()} " +
          "indicatorRect ${indicatorRect.toShortString()} " +
          "roomCoveRect ${roomCoveRect.toShortString()}"
      )
    }
  }

  /**
   * Grows the rect by each stroke width on all sides. With rect (10,20,110,60), an inside width of
   * 2 and an outside width of 5 give (8,18,112,62) and (5,15,115,65). The type value tags which
   * target the entry is.
   */
  private fun createHighlightInfo(
    rect: Rect,
    radius: Float,
    insideStrokeWidth: Float,
    outsideColorStrokeWidth: Float,
    type: Int,
  ): HighLightViewInfo {
    val rectF = RectF(rect)
    val strokeRectF = RectF(
      (rect.left - insideStrokeWidth),
      (rect.top - insideStrokeWidth),
      (rect.right + insideStrokeWidth),
      (rect.bottom + insideStrokeWidth)
    )
    val outStrokeRectF = RectF(
      (rect.left - outsideColorStrokeWidth),
      (rect.top - outsideColorStrokeWidth),
      (rect.right + outsideColorStrokeWidth),
      (rect.bottom + outsideColorStrokeWidth)
    )
    val color = getColor(R.color.bg_main)
    val borderColor = getColor(R.color.color_hightlight_blue)
    val outerBroderColor = getColor(R.color.white_50per)
    return HighLightViewInfo(
      rectF,
      outStrokeRectF,
      strokeRectF,
      radius,
      insideStrokeWidth,
      outsideColorStrokeWidth,
      borderColor,
      color,
      type,
      outerBroderColor
    )
  }

  /**
   * Must be called before a cover rect arrives, or no guide is shown for that event.
   */
  override fun setCallback(callback: GuideCallback) {
    guideCallback = callback
  }

  override fun getCreateForm(): NewUserRoomRecommendManager {
    return guideHelper
  }

  override fun showCreateFormExistRoom(existRoomInfo: ExistRoomBriefInfo) {
    EventReporter.reportRoomCreateFormerExistWindowShow()
    CreateRoomFromExistDialog.newInstance(existRoomInfo, isDarkMode = true)
      .display(childFragmentManager, CreateRoomFromExistDialog::class.java)
  }

  override fun viewClick(viewId: Int) {
    when (viewId) {
      R.id.iv_gift_rank -> {
        EventReporter.reportRoomGiftAnnouncementClick()
        RouterHelper.openWebDialog(context, AppConfig.getNoticeUrl())
      }

      R.id.iv_create_room -> {
        // The create-room button runs the same presenter call as a hidden cover.
        mPresenter.onLoadMore()
      }

      else -> {}
    }
  }

  override fun onPause() {
    super.onPause()
    EventReporter.reportPageState("房间首页", false)
    // Stops the per-second refresh so hidden pages are not reloaded.
    cancelSecondRefreshJob()
    resumeTime?.let {
      EventReporter.reportPageDuration("room_home_pause", System.currentTimeMillis() - it)
      resumeTime = null
    }
  }

  override fun onResume() {
    super.onResume()
    startSecondRefreshJob()
    // Rechecked on every resume, so a changed entrance or teen-mode setting applies on return to
    // the screen.
    binding.ivGiftRank.visibility = if (SpHelper.isGiftPlacardEntrance() && !SpHelper.isTeenMode()) {
      View.VISIBLE
    } else {
      View.GONE
    }
    EventReporter.reportPageState("房间首页", true)
    EventReporter.reportPageShow("room_home_show")
    // Start time for the duration reported in onPause.
    resumeTime = System.currentTimeMillis()
    OperateDialogManager.checkShowOperateDialog(1)
    enterRoomGuideView.checkView()
  }

  companion object {
    const val TAG = "RoomHomeV2Fragment"
  }

}
