/*
 * Shows another user's homepage. init checks the target id, wires clicks, scrolling and pull-down,
 * and asks the presenter to load the homepage. The presenter answers through showHomepageInfo,
 * which either switches to an account-unusual or blacklisted state or fills the header, builds the
 * four-tab pager once and refreshes the visible tab. The loaded homepageInfo is the shared state:
 * getUserInfo, the click handlers, the more dialog and the HomepageHost getters used by the tab
 * fragments all read it, so they return null or do nothing until the first load. Visit duration is
 * reported from onDestroy using the time stored in init.
 */
package com.solvotec.user.homepage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.StaticLayout
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewStub
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model.OtherHomepageInfoV2
import app.model.HomepageRoomInfo
import com.google.android.material.appbar.AppBarLayout
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.HomepageFamilyInfo
import com.solvotec.commonbase.dao.resp.HomepagePrinoLiaInfo
import com.solvotec.commonbase.dao.resp.HomepageLoveManorInfo
import com.solvotec.commonbase.dao.resp.PetInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.type.ReportType
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.R
import com.solvotec.user.homepage.gift_wall.HomepagePrinoLiaFragment
import com.solvotec.user.homepage.moment.OtherHomepageMomentFragment
import com.solvotec.user.homepage.profile.OtherHomepageProfileFragment
import com.solvotec.user.homepage.relation.OtherHomepageRelationFragment
import com.solvotec.user.mine.HomepageTabView
import app.api.AppConfig
import databinding.ActivityOtherHomepageV2Binding
import databinding.DialogOtherHomepageMoreBinding
import app.ui.binding6.NobleTitleBinding
import com.solvotec.relation_export.RelationLevelView
import app.dialog.CommonDialog
import app.dialog.CustomDialog
import edge.insets.EdgeToEdgeConfig
import app.event.ImFollowStatusChangeEvent
import app.image.loadAvatar
import app.image.loadImageSafe
import app.image.loadSizedUrl
import ext.reduceDragSensitivity
import helper.DispatcherHelper
import app.helper.EmojiManager
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import helper.TimeHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.notification.NotificationTurnOnDialogHelper
import pagerindicator.MagicIndicatorHelper
import homepage.HomepageHost
import profile.ProfileViewContract
import app.relation.RelationCache
import app.room.service.RoomHelperService
import strings.TextChecker
import textutil.ClipboardHelper
import app.util2.SpanBuilder
import app.state.LoadConfig
import app.state.StateViewConfig
import util.EventBusHelper
import app.log.LogHelper
import util.ResHelper
import util.TextLayoutHelper

class OtherHomepageActivityV2 : BaseActivity<OtherHomepagePresenterV2>(), HomepageContract.HomepageView, HomepageHost {
    // 来源与用户ID
    @JvmField var origin: String = "未定义"
    /**
     * Null or empty makes init finish the page, and a null value makes onReload skip loading.
     */
    @JvmField var userId: String ?= null
    @JvmField var userSource:String? = null
    // 指定初始Tab（从1开始），-1 时使用主页信息中的默认Tab
    @JvmField var initialTab: Int = -1
    /**
     * Resolved through the router on first use. Because it is nullable, onSendMessageClick opens
     * no room when no service is returned.
     */
    private val mRoomHelperService: RoomHelperService? by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(RoomHelperService::class.java)
    }
    /**
     * Set in init only after the id checks pass. It stays 0 when the page closes early, and
     * onDestroy uses that 0 to skip the visit report.
     */
    private var startTime = 0L
    private var pet: PetInfo? = null
    /**
     * LazyThreadSafetyMode.NONE means no synchronisation, so this and the other lazy fields here
     * must only be touched from the main thread.
     */
    val binding: ActivityOtherHomepageV2Binding by lazy(LazyThreadSafetyMode.NONE) { ActivityOtherHomepageV2Binding.inflate(layoutInflater) }
    /**
     * Null until the first showHomepageInfo. It is stored before the banned or blacklist checks,
     * so getUserInfo works in those states too.
     */
    private var homepageInfo: OtherHomepageInfoV2? = null
    /**
     * Null means the user is not in a room. onSendMessageClick uses this to choose between
     * previewing the avatar and entering the room.
     */
    private var roomInfo: HomepageRoomInfo? = null

    private val tabTitles by lazy(LazyThreadSafetyMode.NONE) {
        buildTabTitles()
    }

    /**
     * The scroll distance, past the cover threshold, over which the title bar fades from alpha 0
     * to 1 in updateHeaderAlpha.
     */
    private val maxOffset by lazy(LazyThreadSafetyMode.NONE) { computeMaxOffset() }

    /**
     * The width that showIntroduction measures line breaks against.
     */
    private val tabWidth by lazy(LazyThreadSafetyMode.NONE) { computeTabWidth() }

    /**
     * showHomepageInfo can run again on reload, so this flag keeps the indicator and pager from
     * being built a second time.
     */
    private var tabsInitialized = false

    /**
     * Cached on first read, so every later header update uses that same dark-mode answer.
     */
    private val darkMode by lazy(LazyThreadSafetyMode.NONE) { checkDarkMode2() }

    /**
     * A text view built in code that is used only to measure how the introduction wraps. It is
     * never placed in the layout here.
     */
    private val descView by lazy(LazyThreadSafetyMode.NONE) { createDescView() }

    /**
     * Bound only when the account-unusual stub inflates; null before that.
     */
    private var followStateBinding: NobleTitleBinding? =null
    /**
     * Kept by updateFamilyBadge so that onFamilyClick can act on the last loaded family.
     */
    private var familyInfo: HomepageFamilyInfo? = null

    /**
     * Index order must match tabTitles, and initialTab or homepageInfo.initTab minus one selects
     * from this list.
     */
    private val fragments by lazy(LazyThreadSafetyMode.NONE) { buildFragments() }

    private val pagerAdapter by lazy(LazyThreadSafetyMode.NONE) { createPagerAdapter() }

    /**
     * 复制用户ID到剪贴板
     */
    private fun copyUserId() {
        // Prefers showIdentity when it is non-empty and falls back to identity. The value is null
        // while no homepage is loaded.
        val identity = getUserInfo()?.let {
            if (it.showIdentity.isNullOrEmpty()) {
                it.identity
            } else {
                it.showIdentity
            }
        }
        try {
            ClipboardHelper.copy(identity)
            // The success toast is shown only when the copy did not throw.
            showToast(R.string.my_copy_success)
        }catch (e:Exception) {
            LogHelper.logError("CatchUtils", "copyDemoAppId failure error = ${e.message}")
        }
    }

    /**
     * 滑动头部AppBarLayout更新顶部图标透明度
     */
    private fun onAppBarOffsetChanged(layout: AppBarLayout, i: Int) {
        // AppBarLayout reports offsets from 0 down to minus its scroll range as it collapses, so
        // the absolute value is the distance scrolled.
        val verticalScrollOffset = Math.abs(i)
        updateHeaderAlpha(verticalScrollOffset)
    }

    /**
     * 下拉头部时的事件
     */
    private fun onRefresh(it: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // Pull-down is used only for the cover zoom in init, so the refresh ends at once and
        // nothing is reloaded.
        binding.smartRefreshLayout.finishRefresh()
    }

    /**
     * 账号异常布局加载完成后的处理
     */
    private fun onBlacklistInflated(stub: ViewStub, view: View) {
        // Runs when showAccountUnusual makes the stub visible. Setting a ViewStub visible inflates
        // it, which fires the listener from initAccountUnusualStub.
        followStateBinding = NobleTitleBinding.bind(view)

        // 返回
        followStateBinding?.titleText?.setOnClickListener { v -> onBackClick(v) }

        // 根据账号状态显示对应提示
        // Assumed: the seller-unavailable state is UserInfo.status -1 (isInactive), the only unusual
        // status besides banned (-2) the model knows.
        val isSellerUnavailable = getUserInfo()?.isInactive() ?: false
        // Picks the message and, below, the icon from the same inactive check, so they always
        // match.
        val description = ResHelper.getString(if (isSellerUnavailable) R.string.seller_temporarily_unavailable else R.string.account_exception_header)
        followStateBinding?.iconText?.text = description
        followStateBinding?.iconText?.setTopIcon(if (isSellerUnavailable) R.drawable.ic_seller_temp_unavailable else R.drawable.ic_account_exception)

        // Turns off the normal content area while the account notice is shown.
        binding.clContent.setEnabled(false)
    }

    /**
     * 返回
     */
    private fun onBackClick(view: View) {
        finish()
    }

    private fun checkDarkMode2(): Boolean {
        return isDarkModel()
    }

    private fun computeTabWidth(): Int {
        // For example, a 1080px screen at density 3 gives 1080 - 324 = 756px.
        val navigatorWidth = AppConfig.screenWidth - SizeHelper.dpToPx(108)
        return navigatorWidth
    }

    private fun buildFragments(): MutableList<Fragment> {
        // After the activity is recreated, the FragmentManager already holds restored tab
        // fragments. Reusing them of each type keeps one instance per tab instead of adding new
        // ones.
        val restored = supportFragmentManager.fragments
        // Order: gift wall, relation, moment, profile. Only the profile fragment receives origin.
        return mutableListOf<Fragment>(
            restored.filterIsInstance<HomepagePrinoLiaFragment>().firstOrNull() ?: HomepagePrinoLiaFragment.newInstance(),
            restored.filterIsInstance<OtherHomepageRelationFragment>().firstOrNull() ?: OtherHomepageRelationFragment.newInstance(),
            restored.filterIsInstance<OtherHomepageMomentFragment>().firstOrNull() ?: OtherHomepageMomentFragment.newInstance(),
            restored.filterIsInstance<OtherHomepageProfileFragment>().firstOrNull() ?: OtherHomepageProfileFragment.newInstance(origin),
        )
    }

    /**
     * 80dp in pixels, wrapped as BigDecimal so the fade ratio can be divided with a fixed scale
     * and rounding.
     */
    private fun computeMaxOffset(): BigDecimal = BigDecimal(SizeHelper.dpToPx(80))

    /**
     * Titles must stay in the same order as buildFragments, because the indicator index is used
     * directly as the pager item.
     */
    private fun buildTabTitles(): MutableList<String> {
        return mutableListOf(
            ResHelper.getString(R.string.my_tab_hongbao),
            ResHelper.getString(R.string.my_tab_interaction),
            ResHelper.getString(R.string.my_tab),
            ResHelper.getString(R.string.my_tab_profile),
        )
    }

    private fun createDescView(): AppCompatTextView {
        // The size is set on the view and again on its paint, both as 12sp converted to px, so a
        // layout built from this view measures at that size.
        return AppCompatTextView(this).apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                SizeHelper.spToPx(12).toFloat(),
            )

            getPaint().run {
                setTextSize(SizeHelper.spToPx(12).toFloat())
                setStyle(Paint.Style.FILL)
            }
        }
    }

    private fun createPagerAdapter(): FragmentStateAdapter {
        // Returns the prebuilt instances from fragments instead of creating new ones, and ties
        // them to this activity's lifecycle.
        return object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
    }

    private fun onUnfollowClick(
        dialog: CustomDialog,
        activity: OtherHomepageActivityV2,
        view: View
    ) {
        dialog.dismiss()
        // Passes the current follow flag along with the id. showFollowState later updates the flag
        // and the buttons.
        activity.mPresenter.followUser(activity.userId, activity.getUserInfo()?.isFollow)
    }

    private fun onCancelClick(dialog: CustomDialog, view: View) {
        dialog.dismiss()
    }

    private fun onCopyIdClick(
        dialog: CustomDialog, activity: OtherHomepageActivityV2,
        info: UserInfo, view: View
    ) {
        dialog.dismiss()
        // Opens the alias editor with the identity, the current local alias, whether the user is
        // followed, and the nickname.
        RouterHelper.openEditUserAlias(
            activity,
            info.identity,
            info.localAlias,
            activity.getUserInfo()?.isFollow == true,
            info.nickName
        )
    }

    private fun onRemarkClick(
        dialog: CustomDialog, activity: OtherHomepageActivityV2,
        info: UserInfo, view: View
    ) {
        dialog.dismiss()
        // Sends the current isBlack flag. The same flag decides whether the dialog row reads
        // unblock or remove.
        activity.mPresenter.blockUser(info.identity, info.isBlack)
    }

    private fun onReportClick(
        dialog: CustomDialog,
        activity: OtherHomepageActivityV2,
        view: View
    ) {
        dialog.dismiss()
        // Reports this user under the User report type.
        RouterHelper.openReportWeb(activity, ReportType.User.type, activity.userId)
    }

    /**
     * 点击贵族勋章
     */
    private fun onNobleMedalClick() {
        val userInfo = getUserInfo()
        // Returns only when a loaded user is not noble. Before loading, the noble page still
        // opens, with an empty id if userId is null.
        if (userInfo != null && !userInfo.isNoble()) {
            return
        }
        RouterHelper.openNobleIdentity(this, userId ?: "")
    }

    /**
     * 更新头部图标透明度
     */
    private fun updateHeaderAlpha(verticalScrollOffset: Int) {
        // 有封面图时偏移 216dp，否则 180dp
        val offset = if (getUserInfo()?.coverUrl.isNullOrEmpty()) 180 else 216
        // For example, with no cover at density 3 the threshold is 540px. A scroll of 660 gives
        // 120, and 120 / 240 = 0.50 alpha. A scroll of 900 gives 1.50, which is capped at 1.
        val offsetSize: Int = verticalScrollOffset - SizeHelper.dpToPx(offset)

        val alpha = if (offsetSize <= 0) 0f else {
            // Two decimal places with HALF_DOWN, so the alpha moves in steps of 0.01.
            val ratio = BigDecimal(offsetSize).divide(maxOffset, 2, RoundingMode.HALF_DOWN)
            1f.coerceAtMost(ratio.toFloat())
        }
        
        // 更新顶部状态
        binding.tvTitleNickname.alpha = alpha
        binding.windowInsetPlaceView2.alpha = alpha
        binding.titleBackground.alpha = alpha
        
        // The first pair of icons is used while the bar is fully transparent or in dark mode. The
        // alternate pair is used once any alpha is shown.
        binding.ivBack.setImageResource(if (alpha == 0F || darkMode) R.drawable.ic_other_back else R.drawable.ic_other_back2)
        binding.ivMore.setImageResource(if (alpha == 0F || darkMode) R.drawable.ic_other_more else R.drawable.ic_other_more2)
    }

    override fun showHomepageInfo(homepageInfo: OtherHomepageInfoV2) {
        this.homepageInfo = homepageInfo
        val user = homepageInfo.userDetail.user
        // Banned or inactive users get the account notice. Blacklisted ones get a toast and the
        // page closes after 3 seconds. Both return before tabs are built, so the pager stays
        // empty.
        if (user.isBanned() || user.isInactive()) {
            showAccountUnusual()
            return
        } else if (homepageInfo.userDetail.isBlack) {
            showBlacklistedState()
            return
        }
        // initTabs must run before refreshCurrentFragment so that currentItem already points at
        // the initial tab. The refresh comes last so the fragment reads the new homepageInfo
        // through the host getters.
        showInfoMedal(homepageInfo)
        initTabs(homepageInfo)
        showUserInfo(user)
        updatePet(homepageInfo.petInfo)
        updateRoom(homepageInfo.roomInfo)
        updateFamilyBadge(homepageInfo.familyInfo)
        refreshCurrentFragment()
    }

    override fun createPresenter(): OtherHomepagePresenterV2 {
        return OtherHomepagePresenterV2()
    }

    /**
     * 格式化数量
     */
    private fun formatCount(count: Int): String {
        // Examples: 999 gives "999", 1000 gives "1.0K", 12340 gives "12.3K", and 999999 gives
        // "1000.0K". DecimalFormat uses the default locale's decimal separator.
        return if (count > 999) {
            val decimalFormat = DecimalFormat("#0.0")
            val formatted = decimalFormat.format(count / 1000.0)
            "${formatted}K"
        } else {
            count.toString()
        }
    }

    override fun showBlackState(black: Boolean) {
        // Only the in-memory flag changes. The more dialog reads it the next time it opens.
        getUserInfo()?.isBlack = black
    }

    /**
     * These host getters return null until the first homepage load.
     */
    override fun getPrinoLiaInfo(): HomepagePrinoLiaInfo? {
        return homepageInfo?.prinoLiaInfo
    }

    override fun getFamilyInfo(): HomepageFamilyInfo? {
        return homepageInfo?.familyInfo
    }

    override fun getLoveManorInfo(): HomepageLoveManorInfo? {
        return homepageInfo?.loveManorInfo
    }

    /**
     * 初始化指示器
     */
    private fun initIndicator() {
        val navigator = CommonNavigator(this)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setMode(1)
                indicator.setRoundRadius(0.0F)
                // A zero line height leaves the indicator line undrawn.
                indicator.setLineHeight(0.0F)
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = HomepageTabView(context)
                view.setTabText(tabTitles[index])
                // Jumps straight to the tab without a page-scroll animation.
                view.setOnClickListener { binding.vpOtherHomepage.setCurrentItem(index, false) }
                return view
            }
        })
        binding.tabIndicator.setNavigator(navigator)
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        val pager = binding.vpOtherHomepage
        reduceDragSensitivity(pager, 2)
        binding.vpOtherHomepage.adapter = pagerAdapter
        // With four pages, a limit of 3 on each side keeps every page alive once it has been
        // created.
        binding.vpOtherHomepage.offscreenPageLimit = 3
        // Links the indicator to the pager so that it follows page changes.
        MagicIndicatorHelper.bind(binding.tabIndicator, binding.vpOtherHomepage)
    }

    /**
     * 首次加载时初始化Tab并选中初始页
     */
    private fun initTabs(homepageInfo: OtherHomepageInfoV2) {
        if (tabsInitialized) {
            return
        }
        initIndicator()
        initViewPager()
        // initialTab counts from 1. For example, 2 selects item 1, the relation tab. Otherwise the
        // server's initTab is used in the same way.
        if (initialTab != -1) {
            binding.vpOtherHomepage.setCurrentItem(initialTab - 1, false)
        } else {
            binding.vpOtherHomepage.setCurrentItem(homepageInfo.initTab - 1, false)
        }
        // Set only after the pager is set up and an item is selected.
        tabsInitialized = true
    }

    /**
     * 更多弹窗
     */
    private fun showMoreDialog() {
        // Does nothing before the user has loaded. Admins go straight to the report entry instead
        // of the dialog.
        val userInfo = getUserInfo() ?: return
        if (UserInfoManager.isAdmin()) {
            RouterHelper.openReportEntry(this,2, userId = userInfo.identity?:"")
            return
        }
        
        val moreBinding = DialogOtherHomepageMoreBinding.inflate(layoutInflater)
        // A full-width dialog anchored to the bottom of the screen.
        val dialog = CustomDialog.Builder(this, moreBinding.root).gravity(Gravity.BOTTOM).animation(2131951913)
            .fullWidth(true).create()

        // The unfollow row appears only when the user is currently followed.
        moreBinding.tvCancelFollow.visibility = if (getUserInfo()?.isFollow == true) VISIBLE else GONE
        moreBinding.tvCancelFollow.setOnClickListener({ view -> this.onUnfollowClick(dialog, this, view) })
        moreBinding.hintText.setOnClickListener({ view -> this.onCancelClick(dialog, view) })
        moreBinding.labelText.setOnClickListener({ view -> this.onCopyIdClick(dialog, this, userInfo, view) })
        moreBinding.valueText.setOnClickListener({ view -> this.onRemarkClick(dialog, this, userInfo, view) })
        moreBinding.footerText.setOnClickListener({ view -> this.onReportClick(dialog, this, view) })

        // The block row's colour and label both follow isBlack, so the label reads unblock when
        // the user is already blocked.
        moreBinding.valueText.setTextColor(ResHelper.getColorByContext(this, if (userInfo.isBlack) R.color.white else R.color.color_BF53EC))
        moreBinding.valueText.setText(ResHelper.getString(if (userInfo.isBlack) R.string.unblock else R.string.my_remove))

        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On request code 1001 with RESULT_OK, the alias extra is written into the in-memory user
        // and the name views are redrawn from it.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            data?.let {
                getUserInfo()?.localAlias = it.getStringExtra("alias")
                refreshNameViews()
            }
        }
    }

    override fun onDestroy() {
        val endTime = System.currentTimeMillis()
        val duration = endTime - startTime
        // Reports only visits longer than 1.5 seconds. A 1200ms visit, or a page that closed
        // before startTime was set, sends nothing.
        if (startTime > 0L && duration > 1500L) {
            EventReporter.reportUserVisit(userId, duration, origin, userSource)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        EventReporter.reportPageState("他人主页", false)
    }

    override fun onReload() {
        super.onReload()
        // The value is copied to a local so that it smart-casts after the null check.
        val uid = userId
        if (uid == null) {
            LogHelper.logWarn(TAG, "onReload: userId is null")
            return
        }
        mPresenter.loadHomepage(uid)
    }

    override fun onResume() {
        super.onResume()
        EventReporter.reportPageState("他人主页", true)
        EventReporter.reportOtherHomepageShow(userId?:"", userSource)
    }

    /**
     * 点击国旗
     */
    private fun onCountryClick() {
        // Does nothing when the country name is null; otherwise it is shown as the dialog title.
        val city = getUserInfo()?.countryName ?: return
        CommonDialog.Builder(this).setTitle(city).create().show()
    }

    /**
     * 粉丝列表
     */
    private fun onFansClick() {
        val userInfo = getUserInfo() ?: return
        // Passes the loaded fans count along with the identity and gender.
        RouterHelper.openFansListByGender(this, userInfo.identity, userInfo.gender, userInfo.fans)
    }

    override fun supportRTL(): Boolean {
        return true
    }

    /**
     * 关注列表
     */
    private fun onFollowListClick() {
        val userInfo = getUserInfo() ?: return
        RouterHelper.openFollow(this, userInfo.identity, userInfo.gender, userInfo.follow)
    }

    override fun showUserInfo(userInfo: UserInfo) {
        // 位置信息
        binding.tvLocationInfo.visibility =
            if (userInfo.isSpecialId() || userInfo.isSpecialCountry()) GONE else VISIBLE

        // 获取背景头图
        val cover: Any = if (TextChecker.isNotEmpty(userInfo.coverUrl)) userInfo.coverUrl else R.drawable.default_homepage_bg
        // The cover falls back to a bundled drawable when coverUrl is empty, and loads at 375 by
        // 216dp.
        binding.ivCover.loadImageSafe(cover, SizeHelper.dpToPx(375), SizeHelper.dpToPx(216))
        // 加载头像
        binding.civAvatar.loadAvatar(userInfo.headUrl, userInfo.gender, sizeType = 2)
        // 头像添加贵族等级的边框
        binding.civAvatar.setBorderColor(ResHelper.getColorByContext(this, if (userInfo.nobleRanking >= 2) R.color.mr_album_art_has_accent_color else R.color.color_1B1B1B))
        // The 1dp border is drawn only when the user has no avatar box; the box decoration
        // replaces it.
        binding.civAvatar.setBorderWidth(if (userInfo.avatarBox == null) SizeHelper.dpToPx(1) else 0)
        
        // 加载国籍标记
        binding.civNationFlag.loadSizedUrl(userInfo.countryCode)

        // 显示/隐藏头像框VIEW
        binding.avatarAdorn.visibility = if (userInfo.avatarBox != null) VISIBLE else GONE
        userInfo.avatarBox ?.let { binding.avatarAdorn.setDecorate(it.dressId, it.resource) }

        // 更新在线状态
        binding.itvOnline.visibility = if (userInfo.isHidden()) GONE else VISIBLE

        // 显示/隐藏VIP标签
        binding.ivVipLabel.visibility = if (userInfo.isVipActive()) VISIBLE else GONE

        // The relation level comes from the local cache, not from this homepage response. The view
        // is hidden when no entry exists.
        val relationLevel = RelationCache.getRelationInfo(userInfo.identity)
        relationLevel?.let {
            (binding.rlvInfo as? RelationLevelView)?.bindLevel(it.titleId, it.level)
        }
        binding.rlvInfo.visibility = if (relationLevel != null) VISIBLE else GONE

        // 更新基础信息
        binding.tvLocationInfo.setText(userInfo.locationText)

        // 刷新用户昵称
        refreshNameViews()

        // 更新性别年龄
        binding.sexAgeView.setSexAndBirthday(userInfo.gender, userInfo.birthday)

        // 更新ID信息
        binding.tvIdentity.text = "\uFF1A${userInfo.displayIdentity}"

        // 更新在线时间
        binding.itvOnline.text = if (userInfo.isOnline) ResHelper.getString(R.string.online) else TimeHelper.formatLastOnline(userInfo.lastTime.toLong())
        // An icon id of 0 removes the online dot when the user is offline.
        binding.itvOnline.setStartIconAndSize(if (userInfo.isOnline) R.drawable.bg_online else 0, SizeHelper.dpToPx(6))

        // 更新会说的语言
        binding.langInfoView.bindLanguages(userInfo.skilledLanguage, userInfo.learnLanguage)

        // 更新关注/粉丝数量
        binding.tvFollowNum.setText(formatCount(userInfo.follow))
        binding.tvFansNum.setText(formatCount(userInfo.fans))

        // 贵族图标
        binding.svgaNobleMedal.showNobleLevel(userInfo.nobleRanking)

        // 更新简介
        showIntroduction(userInfo.introduce, "")

        // Updates the follow and send-message button widths and also posts the follow event on
        // every homepage load.
        showFollowState(userInfo.isFollow)

        binding.llFollow.visibility = if (getUserInfo()?.isFollow == true) GONE else VISIBLE
        if (binding.llFollow.visibility == GONE) {
            binding.llSendMsg.layoutParams = binding.llSendMsg.layoutParams.apply {
                width = SizeHelper.dpToPx(294)
            }
        }

    }

    override fun init() {
        // A local copy shadows the property so that the null and empty checks smart-cast it.
        val userId = userId
        LogHelper.logInfo(TAG, "userId:${userId} origin:${origin} , userSourceData:${userSource}")

        // Null, empty, or any of the listed fixed ids closes the page without loading.
        if (userId.isNullOrEmpty() || arrayOf("8888", "6666", "1000", "2000").contains(userId)) {
            finish()
            return
        }
        // When the id is the signed-in user's own, the page reopens the homepage route with that
        // identity and closes itself.
        if (userId == UserInfoManager.getIdentity()) {
            RouterHelper.openOtherHomepage(this, UserInfoManager.getIdentity())
            finish()
            return
        }

        // Both the source report and the timer start only after the id checks pass.
        EventReporter.reportUserSourceVisit(userId, origin, userSource)
        startTime = System.currentTimeMillis()

        // Teen mode hides both the message button and the gift button.
        binding.llSendMsg.visibility = if(SpHelper.isTeenMode()) GONE else VISIBLE
        binding.ivSendGift.visibility = if(SpHelper.isTeenMode()) GONE else VISIBLE
        
        // 设置点击事件监听器
        addClick(
            binding.ivBack,
            binding.ivMore,
            binding.tvFollow,
            binding.tvFollowNum,
            binding.tvFans,
            binding.tvFansNum,
            binding.llSendMsg,
            binding.llFollow,
            binding.svgaNobleMedal,
            binding.ivMedal,
            binding.ivSendGift,
            binding.petView,
            binding.ivCopyIdentity,
            binding.civAvatar,
            binding.civNationFlag,
            binding.ivInRoom,
            binding.lavInRoom,
            binding.tvFamilyBadge,
            binding.ivFamilyBadge
        )

        mPresenter.loadHomepage(userId)
        
        // 设置AppBarLayout滚动监听器
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            this.onAppBarOffsetChanged(
                appBarLayout,
                i
            )
        })
        
        // 设置刷新监听器
        binding.smartRefreshLayout.setOnRefreshListener { refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout ->
            this.onRefresh(
                refreshLayout
            )
        }

        // 下拉头部时缩放封面
        binding.smartRefreshLayout.setOnMultiListener(object : com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
            override fun onHeaderMoving(
                header: com.scwang.smart.refresh.layout.api.RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int,
                headerHeight: Int,
                maxDragHeight: Int,
            ) {
                // For example, a header pulled 30% of the way gives percent 0.3, so the cover and
                // its mask scale to 1.3.
                val zoomRatio = percent + 1
                binding.ivCover.scaleX = zoomRatio
                binding.ivCover.scaleY = zoomRatio
                binding.coverMask.scaleX = zoomRatio
                binding.coverMask.scaleY = zoomRatio
            }

        })

        // Only pull-down is used; loading more at the bottom is turned off.
        binding.smartRefreshLayout.setEnableLoadMore(false)

        // 处理账号异常布局
        initAccountUnusualStub()
    }

    private fun initAccountUnusualStub() {
        // The listener must be registered before showAccountUnusual makes the stub visible, which
        // is why init calls this.
        binding.vsAccountUnusual.setOnInflateListener { stub, view ->
            this.onBlacklistInflated(
                stub,
                view
            )
        }
    }

    override fun initUiConfig(): LoadConfig {
        val config : StateViewConfig = StateViewConfig()
        config.rootView = binding.root
        config.animateLayout = true
        config.loadSirTarget = binding.root
        // Uses the two inset placeholder views for edge-to-edge layout.
        config.transition = EdgeToEdgeConfig.of(binding.windowInsetPlaceView2, binding.windowInsetPlaceView1)
        return config
    }

    private fun updatePet(petInfo: PetInfo?) {
        pet = petInfo
        binding.petView.bindPet(petInfo)
    }

    private fun updateRoom(roomInfo: HomepageRoomInfo?) {
        // Both room indicators show only when roomInfo is present. The stored value then decides
        // what an avatar tap does.
        binding.lavInRoom.visibility = if (roomInfo != null) VISIBLE else GONE
        binding.ivInRoom.visibility = if (roomInfo == null) View.GONE else View.VISIBLE
        this.roomInfo = roomInfo
    }

    /**
     * 用户点击
     * @param viewId 点击的View Id
     */
    override fun viewClick(viewId: Int) {
        // Receives the ids of the views registered with addClick in init. Unknown ids are ignored.
        when (viewId) {
            R.id.ivBack, R.id.tvReset -> { finish() }
            R.id.ivMore -> { showMoreDialog() }
            // The avatar and both room indicators share one handler, which either previews the
            // avatar or enters the room.
            R.id.civAvatar, R.id.ivInRoom ,R.id.lavInRoom -> onSendMessageClick()
            R.id.civNationFlag -> { onCountryClick() }
            R.id.llSendMsg -> {
                // The chat is tagged with the page origin under the "他人主页-" prefix.
                RouterHelper.openC2CChatWithUser(
                    this,
                    getUserInfo(),
                    "他人主页-" + origin, userSourceData = userSource)
            }
            R.id.llFollow -> {
                mPresenter.followUser(userId, getUserInfo()?.isFollow)
            }
            R.id.tvFollow, R.id.tvFollowNum -> onFollowListClick()
            R.id.tvFans, R.id.tvFansNum -> onFansClick()
            R.id.svgaNobleMedal -> { onNobleMedalClick() }
            R.id.ivMedal -> {
                // Uses the type of the last medal in the list, which matches the medal shown by
                // showInfoMedal.
                RouterHelper.openCelebrityIdentityCard(this, userId, getUserInfo()?.newMedalList?.lastOrNull()?.type)
            }
            R.id.ivSendGift -> { 
                RouterHelper.openC2CChatWithUser(
                    this,
                    getUserInfo(),
                    "他人主页-" + origin, true, userSource)
            }
            R.id.petView -> { onLoveManorClick() }
            R.id.ivCopyIdentity -> { copyUserId() }
            R.id.ivFamilyBadge, R.id.tvFamilyBadge -> {
                onFamilyClick()
            }
            else -> {
            }
        }
    }

    /**
     * 头像/在房标识点击：在房间时进入房间
     */
    private fun onSendMessageClick() {
        val targetInfo = getUserInfo()
        // 不在房间
        if (roomInfo == null) {
            RouterHelper.openPicPreviewSingle(
                this,
                targetInfo?.headUrl,
                "个人主页"
            )
            return
        }

        // In a room, the room is opened with the "OtherHomepage" source label.
        mRoomHelperService?.openRoomFromSource(
            roomInfo?.roomId, "OtherHomepage", null
        )
    }

    /**
     * 家族
     */
    private fun onFamilyClick() {
        // Members of the same clan go to the community chat. Everyone else gets the group-number
        // web page.
        val family = familyInfo ?: return
        if(family.sameClan == true) {
            RouterHelper.openCommunityChat(this, family.groupNumber, family.name, "他人主页-" + origin, 1)
            return
        }

        RouterHelper.openGroupNumberWeb(this, family.groupNumber)
    }

    private fun onLoveManorClick() {
        val info = homepageInfo ?: return
        // Without love manor data an invite flow opens; otherwise the manor page opens.
        if (info.loveManorInfo == null) {
            RouterHelper.openFlutterRoute(this, "/flutter/love_manor_invite", mapOf("identity" to userId))
            return
        }
        RouterHelper.openPersonalManor(this, userId)
    }

    override fun getUserInfo(): UserInfo? {
        // Null until a homepage has loaded. Every user-dependent handler in this class reads the
        // user through here.
        homepageInfo?.userDetail?.let {
            return it.user
        }
        return null
    }

    private fun showBlacklistedState() {
        // Shows the blacklisted view and a toast, then closes the page after a 3 second delay.
        binding.vsBlacklisted.visibility = View.VISIBLE
        runOnCoroutine {
            showToast(R.string.resource_account_exception)
            delay(3000)
            finish()
        }
    }

    override fun showFollowState(followed: Boolean) {
        // The in-memory flag is updated first, so the unfollow row and the follow button read the
        // new state.
        getUserInfo()?.isFollow = followed

        binding.llFollow.visibility = if (followed) GONE else VISIBLE
        binding.llSendMsg.layoutParams = binding.llSendMsg.layoutParams.apply {
            // A followed user hides the follow button, and the message button widens from 143dp to
            // 294dp to fill its space.
            width = SizeHelper.dpToPx(if (followed) 294 else 143)
        }

        // Posts with an empty id when userId is null.
        EventBusHelper.post(ImFollowStatusChangeEvent(userId ?: "", followed))
    }

    override fun showBlockSuccess() {
        RouterHelper.openBuyVip(this, "13")
    }

    override fun showHomepageError() {
        NotificationTurnOnDialogHelper.checkAfterFollow(this)
    }

    /**
     * 显示简介信息
     */
    override fun showIntroduction(originDesc: String, translatedDesc: String) {
        // The text is emoji-converted off the main thread, measured at tabWidth, and cut when it
        // wraps past 19 lines. The result is then rebuilt into tvDesc, with a "more" link when
        // there is no translation.
        val more = ResHelper.getString(R.string.my_more)
        if (originDesc.length > 0) {
            runOnCoroutine {
                descView.setText(withContext(DispatcherHelper.background()) { EmojiManager.toEmojiText(originDesc, 16) })
                val layout: StaticLayout = TextLayoutHelper.buildStaticLayout(descView, tabWidth)
                val lineCount = layout.getLineCount()
                var showText = originDesc
                // 超过 20 行时截断，为“更多”留出位置
                if (lineCount > 19) {
                    try {
                        // End offset of the twentieth line. For example, an end of 800 with a
                        // 4-character "more" string cuts at 792. A cut point of 0 or less keeps
                        // the full twenty lines.
                        val lastLineEnd: Int = layout.getLineEnd(19)
                        val trimmedPoint: Int = lastLineEnd - more.length - 4
                        // If the substring throws, the error is logged and showText stays the full
                        // introduction.
                        showText = originDesc.substring(0, if (trimmedPoint > 0) trimmedPoint else lastLineEnd)
                    } catch (e: Exception) {
                        LogHelper.logError("CatchUtils", "refreshIntroduce failure error = ${e.message}")
                    }
                }
                val sb : SpanBuilder = SpanBuilder.create(binding.tvDesc)
                val emojiText = withContext(DispatcherHelper.background()) { EmojiManager.toEmojiText(showText, 16) }
                sb.append(emojiText)
                if (translatedDesc.isEmpty()) {
                    sb.append(" ").append(ResHelper.getString(R.string.my_more))
                        .setClickSpan(ResHelper.getColorByContext(this@OtherHomepageActivityV2, R.color.color_93C8FF), false) {
                            // Tapping "more" hands the loaded introduction and the user id to the
                            // presenter.
                            mPresenter.updateIntroduce(
                                getUserInfo()?.introduce ?: "",
                                userId
                            )
                        }.setFontSize(SizeHelper.spToPx(13))
                }
                sb.build()
            }
        }

        // Visibility is set at once, while the text itself is filled in later by the coroutine
        // above.
        binding.tvDesc.visibility = if (originDesc.isEmpty()) GONE else VISIBLE
        binding.tvTranslatedDesc.text = translatedDesc
        // The translation shows only when both the original and the translated text are non-empty.
        binding.tvTranslatedDesc.visibility = if (originDesc.isEmpty() || translatedDesc.isEmpty()) GONE else VISIBLE
    }

    private fun updateFamilyBadge(familyInfo: HomepageFamilyInfo?) {
        this.familyInfo = familyInfo

        val validFamily = familyInfo != null
        binding.ivFamilyBadge.visibility = if (validFamily) VISIBLE else GONE
        binding.tvFamilyBadge.visibility = if (familyInfo != null) VISIBLE else GONE

        // The badge is cleared and hidden on null; only a present family loads the medal and the
        // badge.
        if (familyInfo == null) return

        binding.ivFamilyBadge.loadImageSafe(familyInfo.medal)
        binding.tvFamilyBadge.setBadge(familyInfo.bottomUrl, familyInfo.badgeText, familyInfo.textColor)
    }

    /**
     * 显示勋章与代言图标
     */
    private fun showInfoMedal(homepageInfo: OtherHomepageInfoV2) {
        val medalList = homepageInfo.userDetail.user.newMedalList
        val lastInfo = medalList.lastOrNull()
        // The last medal in the list is the one shown. It is hidden when there are no medals or
        // its image URL is empty.
        binding.ivMedal.visibility = if (lastInfo == null || lastInfo.imageUrl.isEmpty()) View.GONE else View.VISIBLE
        if (lastInfo != null) {
            binding.ivMedal.loadImageSafe(lastInfo.imageUrl, SizeHelper.dpToPx(26), SizeHelper.dpToPx(26))
        }

        val endorse = homepageInfo.endorse
        // The endorse image shows only when the endorse entry exists and has a non-empty picture.
        binding.ivEndorse.visibility = if (endorse != null && endorse.pic.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        if (endorse != null)  {
            binding.ivEndorse.loadImageSafe(endorse.pic, SizeHelper.dpToPx(80), SizeHelper.dpToPx(32))
        }
    }

    /**
     * 刷新昵称
     */
    private fun refreshNameViews() {
        // Does nothing before load. onActivityResult calls this after an alias change to redraw
        // both names.
        val userInfo = getUserInfo() ?: return

        binding.tvShowName.text = userInfo.displayName
        binding.tvShowName.updateUserLevel(userInfo.nobleRanking, userInfo.identity)

        binding.tvTitleNickname.text = userInfo.displayName
        binding.tvTitleNickname.updateUserLevel(userInfo.nobleRanking, userInfo.identity)

        val isVipActive = userInfo.isVipActive()
        // Active VIPs get the gold colour on both the header and title-bar names; everyone else
        // gets white.
        val colorId = if (isVipActive) R.color.color_FFD040 else R.color.color_FFFFFF
        val colorSize = ResHelper.getColorByContext(this, colorId)
        binding.tvShowName.setTextColor(colorSize)
        binding.tvTitleNickname.setTextColor(colorSize)
    }

    /**
     * 刷新当前页的Fragment
     */
    private fun refreshCurrentFragment() {
        // Refreshes only the visible page. The other pages are not refreshed here.
        val currentItem = binding.vpOtherHomepage.currentItem
        val currentFragment = fragments.getOrNull(currentItem)
        // Only pages that implement ProfileViewContract are refreshed. Others are skipped with a
        // warning.
        val notifier = currentFragment as? ProfileViewContract

        if (notifier == null) {
            LogHelper.logWarn(TAG, "refreshVpFragment: fragment is not notifier")
            return
        }
        notifier.refresh()
    }

    // 显示账户异常状态
    private fun showAccountUnusual() {
        // Marks loading as finished first, then shows the stub, whose inflation binds the notice
        // in onBlacklistInflated.
        showLoadSirSuccess()
        binding.vsAccountUnusual.visibility = View.VISIBLE
    }

    companion object {
        const val TAG = "OtherHomepageActivityV2"
    }
}
