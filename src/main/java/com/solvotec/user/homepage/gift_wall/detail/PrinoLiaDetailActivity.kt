/*
 * Shows one user's gift wall: a header with collection stats and a badge, a horizontal list of
 * awakened gifts, and a three-page pager for collected gifts, uncollected gifts and gift sets.
 * init wires the header list, clicks and tab bar, then asks the presenter for data. The presenter
 * answers through renderUiState, which stores the state, fills the header, list and tab counts,
 * and builds the pager on the first call only. Edit mode exists only on page 0: it swaps the edit
 * icon, tells that page's fragment and locks swiping. A GiftReadTracker, exposed as prinoLiaPage,
 * calls back to recompute the unread dots on the tab bar from the stored state.
 */
package com.solvotec.user.homepage.gift_wall.detail

import androidx.fragment.app.Fragment
import android.view.Gravity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.R
import com.solvotec.user.homepage.gift_wall.detail.dialog.PrinoLiaSearchDialog
import com.solvotec.user.homepage.gift_wall.detail.vp.collected.PrinoLiaCollectedFragment
import com.solvotec.user.homepage.gift_wall.detail.vp.notcollected.PrinoLiaNotCollectFragment
import com.solvotec.user.homepage.gift_wall.detail.vp.set.PrinoLiaSetFragment
import common.hasText
import app.binding4.HomeBinding
import app.homepage.prinolia.GiftReadTracker
import app.homepage.prinolia.PrinoLiaIconHelper
import app.homepage.prinolia.PrinoLiaListCallback
import app.mibelio.PrinoLiaDetailState
import app.mibelio.PrinoLiaPageProvider
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import app.image.loadUrl
import edge.insets.EdgeToEdgeConfig
import app.log.LogHelper
import org.libpag.PAGFile
import org.libpag.PAGImageView
import app.ui.overlay.ThemedLottieBackgroundView
import app.ui.overlay.ThemedTextBackgroundView
import app.prinolia.detail.PrinoLiaDetailAdapter
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.SpanBuilder

class PrinoLiaDetailActivity : BaseActivity<PrinoLiaDetailPresenter>(),
    PrinoLiaDetailContract.View, PrinoLiaPageProvider {

    companion object {
        private const val TAG = "PrinoLiaDetailActivity"
    }

    /**
     * Inflated on first access; LazyThreadSafetyMode.NONE skips locking, so it must only be
     * touched from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        HomeBinding.inflate(layoutInflater)
    }
    /**
     * True while the collected page is in edit mode; only toggleEditMode flips it.
     */
    private var isEditMode: Boolean = false
    /**
     * Set once by setupViewPager; until then the pager has no adapter and tab clicks are ignored.
     */
    private var pagerInitialized = false
    /**
     * Last state from the presenter; while null, updateCollectCounts does nothing.
     */
    private var uiState: PrinoLiaDetailState? = null

    /**
     * Whose wall is shown; init reads it for fetchData, and comparing it with
     * UserInfoManager.getIdentity() decides the owner-only controls.
     */
    @JvmField
    var userId: String =""

    /**
     * Read in init; when empty the more button stays hidden, otherwise iv_more opens it as a web
     * page.
     */
    private var shareLink: String = ""

    /**
     * Reuses fragments the FragmentManager already holds, so pager positions map to the instances
     * it restored, and creates the rest for userId. Index 0 is collected, 1 is uncollected and 2
     * is sets; toggleEditMode, updateTitleIcons and showSearchDialog all rely on this order.
     */
    private val fragments by lazy(LazyThreadSafetyMode.NONE) {
        val restored = supportFragmentManager.fragments
        arrayListOf<Fragment>(
            restored.filterIsInstance<PrinoLiaCollectedFragment>().firstOrNull()
                ?: PrinoLiaCollectedFragment.newInstance(userId),
            restored.filterIsInstance<PrinoLiaNotCollectFragment>().firstOrNull()
                ?: PrinoLiaNotCollectFragment.newInstance(userId),
            restored.filterIsInstance<PrinoLiaSetFragment>().firstOrNull()
                ?: PrinoLiaSetFragment.newInstance(userId)
        )
    }

    private val adapter by lazy {
        PrinoLiaDetailAdapter()
    }
    /**
     * Sets up views and listeners first, so they are ready when the first renderUiState arrives
     * from fetchData.
     */
    override fun init() {
        binding.includeHeader.list.let { list ->
            list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            list.adapter = adapter
            list.foregroundGravity = Gravity.CENTER
        }
        binding.includeHeader.image.setImageResource(PrinoLiaIconHelper.getLocalizedBadgeRes())
        // getItemOrNull skips a position outside the list; a valid item opens its gift detail for
        // this user.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItemOrNull(position) ?: return@setOnItemClickListener
            RouterHelper.openPrinoLiaGiftDetail(this, userId, item.giftId)
        }
        binding.includeTitleTabBar.let {
            // Only the wall owner can enter edit mode.
            it.ivHomepagePrinoLiaEdit.isGone = userId != UserInfoManager.getIdentity()
        }
        addClick(
            binding.ivBack,
            binding.ivMore,
            binding.includeTitleTabBar.ivHomepagePrinoLiaSearch,
            binding.includeTitleTabBar.ivHomepagePrinoLiaEdit,
            binding.includeHeader.vBannerClickArea
        )
        shareLink = SpHelper.getPrinoLiaRuleUrl()
        binding.ivMore.isGone = !shareLink.hasText()
        // Tab clicks drive the pager; the pager's page callback then selects the tab and updates
        // the icons.
        binding.includeTitleTabBar.tab.setOnTabClickListener { position ->
            if (pagerInitialized.not()) return@setOnTabClickListener
            // Leaving the collected page ends edit mode, which saves the order and re-enables swiping.
            if (isEditMode && position != 0) toggleEditMode()
            // Must come after toggleEditMode, which returns early once currentItem is no longer 0
            // and would leave edit mode on.
            binding.pager.currentItem = position
        }
        mPresenter.fetchData(userId)
    }
    override fun supportRTL(): Boolean {
        return true
    }

    /**
     * Retries the same load, for example from the error view.
     */
    override fun onReload() {
        mPresenter.fetchData(userId)
    }

    /**
     * Loading and error views cover binding.coordinator, with light status and navigation bar
     * icons.
     */
    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(rootView = binding.root).apply {
            transition = EdgeToEdgeConfig.createWithInsets().apply {
                lightStatusBarIcon = true
                lightNavigationBarIcon = true
            }
            loadSirTarget = binding.coordinator
            loadingCallback = ThemedLottieBackgroundView(
                darkModel = false,
                msgColor = R.color.color333333
            )
            errorCallback = ThemedTextBackgroundView(
                darkModel = false,
                msgColor = R.color.color333333
            )
        }
    }

    /**
     * First access creates the shared tracker whose callback refreshes the unread dots.
     */
    override val prinoLiaPage: GiftReadTracker get() = countHolder


/**
 * Only a non-empty path ending in ".pag" is loaded, e.g. "badge.pag"; "badge.png" or "" logs a
 * warning and leaves the badge unchanged.
 */
private fun setCollectBadge(badgeView: PAGImageView, badgeRes: String) {

    val isPagResource = badgeRes.isNotEmpty() && badgeRes.endsWith(".pag")
    if (!isPagResource) {
        LogHelper.logWarn(TAG, "setCollectBadge: resource broken")
        return
    }
    // The file loads asynchronously; play is called right away without waiting for the callback.
    badgeView.setPathAsync(badgeRes) { file ->
        onBadgeFileLoaded(file)
    }
    badgeView.setScaleMode(1)
    badgeView.setRepeatCount(-1)
    badgeView.play()
}

private fun onBadgeFileLoaded(file: PAGFile) {
}

/**
 * Example: position 1 hides the edit button and shows search; position 2 hides search; position 0
 * shows edit only to the owner.
 */
private fun updateTitleIcons(position: Int) {
    binding.includeTitleTabBar.let {
        it.ivHomepagePrinoLiaEdit.isVisible = userId == UserInfoManager.getIdentity() && position == 0
        it.ivHomepagePrinoLiaSearch.isVisible = position != 2
    }
}

    /**
     * Does nothing unless page 0 is showing. Each call flips the mode, swaps the icon, notifies
     * the collected fragment if it implements PrinoLiaListCallback, and disables swiping while
     * editing.
     */
    private fun toggleEditMode() {
        if (binding.pager.currentItem != 0) return
        binding.includeTitleTabBar.let {
            isEditMode = !isEditMode
            it.ivHomepagePrinoLiaEdit.setImageResource(
                if (isEditMode) R.drawable.ic_gift_wall_edit_done else R.drawable.ic_gift_wall_edit
            )

            val fragment = fragments.getOrNull(0)
            if (fragment is PrinoLiaListCallback) {
                fragment.onEditModeChanged(isEditMode)
            }

            binding.pager.isUserInputEnabled = !isEditMode
        }
    }

    /**
     * Created on first use by prinoLiaPage or updateCollectCounts.
     */
    private val countHolder by lazy(LazyThreadSafetyMode.NONE) {
        GiftReadTracker { updateCollectCounts() }
    }
    /**
     * Owner-only dots, e.g. readCount 8 of totalCount 10 shows the gift dot, while pinnedCount 3
     * of collectedSetTotalNum 3 hides the set dot. Before the first render it returns without
     * change.
     */
    private fun updateCollectCounts() {
        val state = uiState ?: return
        if (userId != UserInfoManager.getIdentity()) return
        val showGiftHint = countHolder.readCount < state.totalCount
        val showSetHint = countHolder.pinnedCount < state.collectedSetTotalNum
        binding.includeTitleTabBar.tab.setUnreadVisibility(showGiftHint, showSetHint)
    }
    /**
     * Runs once; later renders only refresh the header, the list and the tab counts.
     */
    private fun setupViewPager() {
        if (pagerInitialized) return
        pagerInitialized = true

        // Keeps all three pages alive while others are on screen.
        binding.pager.offscreenPageLimit = fragments.size

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.includeTitleTabBar.tab.selectTab(position)
                updateTitleIcons(position)
            }
        })
        // Hands out the instances from fragments instead of creating new ones, so the callbacks
        // and search reach the fragments actually shown.
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int) = fragments[position]
            override fun getItemCount() = fragments.size
        }
    }

    /**
     * Called by the presenter after each successful load; the state is kept for
     * updateCollectCounts.
     */
    override fun renderUiState(uiState: PrinoLiaDetailState) {
        this.uiState = uiState
        binding.includeHeader.let { bar ->
            bar.text3.text = uiState.userInfo.nickname
            bar.civAvatar.loadUrl(uiState.userInfo.avatar)
            bar.text1.text = uiState.collectedCount.toString()
            bar.text2.text = uiState.collectScore
            // Builds the total as a 1dp gap, "/", an 8dp gap and the number, e.g. total 120 gives
            // " / 120".
            SpanBuilder.create(bar.tvTotalCount)
                .appendSpace(SizeHelper.dpToPx(1))
                    .append("/")
                    .appendSpace(SizeHelper.dpToPx(8))
                .append(uiState.totalCount.toString())
                .build()

            bar.gradientText1.text = uiState.giftCollectLevelTitle

            // Either the rank label or the not-in-rank view is shown, never both.
            if (uiState.hasCollectRank()) {
                bar.tvRank.text = uiState.rankLabel
                bar.tvRank.isVisible = true
                bar.tvNotInRank.isGone = true
            } else {
                bar.tvRank.isGone = true
                bar.tvNotInRank.isVisible = true
            }

            setCollectBadge(bar.pagPrinoLiaBadge, uiState.badgeRes)
        }

        // Replaces the whole awakened gift list each render.
        adapter.setList(uiState.awakenGiftList)

        binding.includeTitleTabBar.tab.bindTabState(uiState.tabState)

        // Only the first render builds the pager; the guard inside makes later calls return.
        setupViewPager()
    }


    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.iv_back -> finish()
            R.id.iv_more -> RouterHelper.openWebUrl(
                this,
                shareLink
            )
            R.id.iv_homepage_gift_wall_search -> {
                showSearchDialog()
            }
            R.id.iv_homepage_gift_wall_edit -> {
                 toggleEditMode()
            }
            R.id.v_banner_click_area -> {
                // The rank page opens only when userId is not blank.
                userId.takeIf { it.hasText() }?.let { RouterHelper.openGiftCollectionRank(this, it) }
            }
        }
    }

    override fun createPresenter(): PrinoLiaDetailPresenter = PrinoLiaDetailPresenter()

    private fun showSearchDialog() {
        // Searches the list of the page on screen. A page that does not implement
        // PrinoLiaListCallback opens no dialog.
        val currentFragment = fragments.getOrNull(binding.pager.currentItem)
        // No dialog unless the current page exposes giftStates.
        val giftStates = (currentFragment as? PrinoLiaListCallback)?.giftStates ?: return

        // A blank userId opens no dialog.
        val uid = userId.takeIf { it.hasText() } ?: return
        PrinoLiaSearchDialog.newInstance(uid, giftStates).display(supportFragmentManager, PrinoLiaSearchDialog::class.java)
    }
}
