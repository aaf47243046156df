/*
 * Shows the signed-in user's own homepage: a collapsing header with avatar, counts, cover, wallet,
 * noble, medal, pet, family and room entries, above a four-page ViewPager2 with a tab navigator.
 * initView wires clicks, insets, pull-to-refresh and scroll fading, then asks the presenter for
 * data. The presenter answers through showHomepageInfo, which stores the SelfHomepageInfoV2 and
 * passes its parts to the update methods, and through selectTab, which builds the pager once. The
 * stored homepageInfo is the shared state: the HomepageHost getters hand its parts to the child
 * pages, and the click handlers read it through getUserInfo. A pull-to-refresh reloads both the
 * header data and the current page.
 */
package com.solvotec.user.mine

import app.image.loadImageSafe
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ui.dialog.FraConfig
import check.UrlUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.google.android.material.appbar.AppBarLayout
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.HomepageFamilyInfo
import com.solvotec.commonbase.dao.resp.HomepagePrinoLiaInfo
import com.solvotec.commonbase.dao.resp.HomepageLoveManorInfo
import com.solvotec.commonbase.dao.resp.NobleInfo
import com.solvotec.commonbase.dao.resp.PetInfo
import com.solvotec.commonbase.edgetoedge.EdgeToEdgeHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.cover.HomepageCoverDialog
import com.solvotec.user.homepage.gift_wall.HomepagePrinoLiaFragment
import com.solvotec.user.mine.moment.HomepageMomentFragment
import com.solvotec.user.mine.profile.HomepageProfileFragment
import com.solvotec.user.mine.relation.HomepageRelationFragment
import common.LogUtils
import common.ResUtils
import coverpick.OnCoverSelectedListener
import databinding.FragmentHomepageV2Binding
import dialog.CountryDialog
import event.MainTabClickEvent
import ext.disableSlidingConflicts
import app.image.loadAvatar
import ext.loadIcon
import app.version.callback.GuideCallback
import guide.GuideCallbackHolder
import helper.AppSettings
import helper.DensityUtils
import helper.NobleNameFormatter
import helper.Router
import helper.ServerClock
import app.helper.EventReporter
import helper.WalletSwitch
import indicator.bind2ViewPager2
import edge.insets.InsetsListener
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs
import app.model.SelfHomepageInfoV2
import app.model.SelfHomepageRoomInfo
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import profile.ProfileViewContract
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import homepage.HomepageHost
import reddot.RedDotManager
import app.room.service.RoomHelperService
import settingtip.SettingNewTip

/**
 * Serves both as the target of the presenter's callbacks (showHomepageInfo, selectTab, toWallet,
 * loadUserInfo) and as the HomepageHost that the child pages query for data.
 */
class HomepageFragmentV2 :
    BaseFragment<HomepagePresenterV2>(),
    HomepageContract.Presenter,
    GuideCallbackHolder,
    HomepageHost {

    /**
     * Set by whoever creates the fragment, before the view is built. When true, the noble entry
     * gets a 55 dp start margin instead of 12 dp, and checkBindLoginTypeDialog returns before
     * opening its dialog.
     */
    @JvmField
    var fromHomeActivity: Boolean = false

    /**
     * Set in onResume and cleared in onPause, so onPause reports the time since the last resume. A
     * second pause without a resume in between reports nothing.
     */
    private var pauseTime: Long? = null

    /**
     * Last pet passed to updatePetInfo; null when the homepage data had no pet.
     */
    private var currentPet: PetInfo? = null

    /**
     * Latest data from the presenter. It is null until the first showHomepageInfo, so every getter
     * and click path that reads it must handle null.
     */
    private var homepageInfo: SelfHomepageInfoV2? = null

    private var guideCallback: GuideCallback? = null

    /**
     * Guards selectTab so the navigator and pager adapter are built only on its first call; later
     * calls are ignored.
     */
    private var hasInitTab: Boolean = false

    /**
     * Room from the last updateRoomInfo. When it is null, openRoomOrPersonal opens room creation
     * instead of a room.
     */
    private var roomId: String? = null

    /**
     * Kept for the family badge click, which passes its roomId and its chatRoomId (an empty string
     * when null) to the community chat.
     */
    private var familyInfo: HomepageFamilyInfo? = null

    private var coverBitmap: Bitmap? = null

    /**
     * One-based page to open first. -1 means none, and selectTab then uses its own position
     * argument. Example: 2 opens pager index 1.
     */
    @JvmField
    var initialTab = -1
    /**
     * Header scroll distance, in pixels, that maps to full title opacity in updateScrollAlpha. It
     * is kept as a BigDecimal for the rounded division there.
     */
    private val scrollRange = BigDecimal(DensityUtils.dp2px(150))
    /**
     * True when the user has no cover URL. It is updated by updateHeader and by the cover dialog's
     * callback, and is passed to that dialog when it opens.
     */
    private var isDefaultCover = true

    /**
     * Looked up once, on first use, through Router.getService. It may be null, in which case
     * opening a room does nothing.
     */
    private val roomHelperService by lazy(LazyThreadSafetyMode.NONE, ::mRoomHelperService)

    companion object {
        const val TAG = "HomepageFragmentV2"
    }

    /**
     * Inflated on first access from any member, and logs the thread it was inflated on. Every view
     * update goes through this single instance.
     */
    val binding by lazy {
        LogUtils.i(TAG, "Thread name ${Thread.currentThread().name}")
        FragmentHomepageV2Binding.inflate(layoutInflater)
    }

    /**
     * Read only once, so a later theme change does not update it while this fragment lives.
     */
    val isDarkMode by lazy(LazyThreadSafetyMode.NONE) {
        isDarkModel()
    }

    /**
     * Titles in pager order. The size of this list sets the navigator's tab count, so it must
     * match fragments.
     */
    val tabTitles by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            ResUtils.getString(2131886829),
            ResUtils.getString(2131887681),
            ResUtils.getString(2131887209),
            ResUtils.getString(2131886966)
        )
    }

    /**
     * Reuses pages that the child FragmentManager restored after recreation and creates only the
     * missing ones, so each page type exists once. The order must match tabTitles, because
     * createFragment and both refresh helpers index this list by pager position.
     */
    val fragments by lazy(LazyThreadSafetyMode.NONE) {
        val restored = childFragmentManager.fragments
        listOf<Fragment>(
            restored.filterIsInstance<HomepagePrinoLiaFragment>().firstOrNull() ?: HomepagePrinoLiaFragment.newInstance(),
            restored.filterIsInstance<HomepageRelationFragment>().firstOrNull() ?: HomepageRelationFragment.newInstance(),
            restored.filterIsInstance<HomepageMomentFragment>().firstOrNull() ?: HomepageMomentFragment.newInstance(),
            restored.filterIsInstance<HomepageProfileFragment>().firstOrNull() ?: HomepageProfileFragment.newInstance()
        )
    }

    override fun initView() {

        LogUtils.i(TAG, "initView")

        // Offsets are negative while the bar collapses; abs turns them into the distance scrolled.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            updateScrollAlpha(abs(verticalOffset))
        })

        // 顶部Status Bar适配
        EdgeToEdgeHelper.setInsetsListener(binding.root, object : InsetsListener {
            override fun onInsetsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
                //状态栏高度+40dp
                binding.vTitleBg.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = DensityUtils.dp2px(40) + statusBarHeight
                }
            }
        })

        // Each view listed here sends its clicks to viewClick by view id. A view left out of this
        // list gets no handling there.
        addClick(
            binding.ivSetting,
            binding.ivEdit,
            binding.civAvatar,
            binding.civNationFlag,
            binding.pevVipEntrance,
            binding.pevWalletEntrance,
            binding.slNoble,
            binding.ivDecorate,
            binding.ivCover,
            binding.cgFollow,
            binding.cgFans,
            binding.tvFollow,
            binding.tvFollowNum,
            binding.tvFans,
            binding.tvFansNum,
            binding.cgVisitor,
            binding.ivMedal,
            binding.petView,
            binding.ivCopyIdentity,
            binding.visitorView,
            binding.tvVisitor,
            binding.tvVisitorNum,
            binding.tvDesc,
            binding.ivInRoom,
            binding.lavInRoom,
            binding.svgaNoble,
            binding.viewCoverPlaceholder,
            binding.tvFamilyBadge,
            binding.ivFamilyBadge
        )

        binding.refreshLayout.setPrimaryColors(ResUtils.getColor(2131100403))
        // Only pull-down is used. A refresh reloads the header data and asks the current page to
        // reload its own data.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadPresenterData()
            notifyVpFragmentRefresh()
        }
        // 下拉时放大封面
        binding.refreshLayout.setOnMultiListener(object : com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
            override fun onHeaderMoving(
                header: com.scwang.smart.refresh.layout.api.RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // percent is the header's pull fraction, so a pull at 0.5 scales the cover and
                // both overlays to 1.5. All three scale together so the overlays stay aligned with
                // the image.
                val scale = percent + 1f
                binding.ivCover.scaleX = scale
                binding.ivCover.scaleY = scale
                binding.viewCoverFg.scaleX = scale
                binding.viewCoverFg.scaleY = scale
                binding.viewCoverExpiredFg.scaleX = scale
                binding.viewCoverExpiredFg.scaleY = scale
            }
        })

        binding.slNoble.updateLayoutParams<ConstraintLayout.LayoutParams> {
            if (fromHomeActivity) {
                marginStart = DensityUtils.dpToPx(55f)
            } else {
                marginStart = DensityUtils.dpToPx(12f)
            }
        }
        // Starts the first load; the presenter's answer is shown through showHomepageInfo.
        loadPresenterData()
    }

    /**
     * Gives the base class the root as the fragment view and the coordinator as the area for
     * load-state views.
     */
    override fun initUiConfig(fraConfig: FraConfig) {
        val view = binding.coordinator
        fraConfig.rootView = binding.root
        fraConfig.loadSirTarget = view
        fraConfig.supportDarkModel = true
    }

    private fun loadPresenterData() {
        mPresenter.loadHomepageInfo()
    }

    /**
     * Ids are the raw view ids of the views registered in initView. Several ids share one branch
     * when several views form one entry, such as a label and its number.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            2131297716 -> {
                Router.openSetting(context)
            }

            2131297399 -> {
                Router.openEditProfile(context)
            }

            2131296590, 2131297485, 2131297836 -> {
                openRoomOrPersonal()
            }

            2131296601 -> {
                onEditClick()
            }

            2131296539, 2131299019, 2131299020 -> {
                openFollowList()
            }

            2131296538, 2131299009, 2131299010 -> {
                openFansList()
            }

            2131298964 -> {
                // Reads the stored data, so before the first load the editor opens with a null
                // introduction.
                val userInfo = getUserInfo()
                Router.openUpdateIntroduce(context, userInfo?.introduce)
            }

            2131298132 -> {
                openVipHomepage()
            }

            2131298133 -> {
                onWalletClick()
            }

            2131298486 -> {
                openNobleEntrance()
            }

            2131298648 -> {
                openNobleEntrance()
            }

            2131297388 -> {
                openYeeCoinCharge()
            }

            2131296580, 2131299824, 2131299611, 2131299612 -> {
                Router.openVisitorList(context)
            }

            2131297536 -> {
                val userInfo = getUserInfo()
                // The medal row opens the first medal's own link.
                val medal = userInfo?.newMedalList?.firstOrNull()
                Router.handleRedirect(context, medal?.redirectUrl)
            }

            2131298131 -> {
                onPetClick()
            }

            2131297375 -> {
                copyYeeTalkId()
            }

            2131299771 -> {
                showCoverDialog()
            }

            2131297419, 2131299002 -> {
                // roomId may be null; only chatRoomId falls back to an empty string before being
                // passed on.
                val roomId = familyInfo?.roomId
                val chatRoomId = familyInfo?.chatRoomId ?: ""
                Router.openCommunityChat(context, roomId, chatRoomId, "自己主页", 1)
            }
        }
    }

    /**
     * Called once, through the roomHelperService lazy. It returns whatever Router finds for
     * RoomHelperService, which may be null.
     */
    private fun mRoomHelperService(): RoomHelperService? {
        return Router.getService(RoomHelperService::class.java)
    }

    /**
     * Enters the room set by updateRoomInfo when there is one; otherwise opens room creation.
     */
    private fun openRoomOrPersonal() {
        val currentRoomId = roomId
        if (currentRoomId != null) {
            roomHelperService?.openRoomFromSource(currentRoomId, "Homepage", null)
            return
        }
        Router.openCreateRoom(context)
    }

    private fun copyYeeTalkId() {
        // Prefers showIdentity and falls back to identity when showIdentity is null or empty.
        val id = if (getUserInfo()?.showIdentity.isNullOrEmpty()) {
            getUserInfo()?.identity
        } else {
            getUserInfo()?.showIdentity
        }
        // A failure from the clipboard is only logged; the toast is shown only after a copy.
        try {
            ClipboardUtils.copyText(id)
            showToast(2131886115)
        } catch (e1: Exception) {
            LogUtils.e("CatchUtils", "copyYeeTalkId failure error = ${e1.message}")
        }
    }

    /**
     * Used to reveal the visitor counters once the visitor avatars have been shown.
     */
    fun animateCoverIn(view: View) {
        // Fades alpha from 0 to 1 over 500 ms. The view becomes VISIBLE when the animation starts
        // and stays VISIBLE after onAnimationEnd.
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        animator.duration = 500
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.visibility = View.VISIBLE
            }
        })
        animator.start()
    }

    private fun openFollowList() {
        // Does nothing until data has loaded, and passes the stored follow count on to the list
        // page.
        val info = getUserInfo() ?: return
        Router.openFollow(
            context,
            info.identity,
            info.gender,
            info.follow,
        )
    }

    private fun openFansList() {
        // Same as openFollowList, but opens the fans list with the stored fans count.
        val info = getUserInfo() ?: return
        Router.openFansListByGender(
            context,
            info.identity,
            info.gender,
            info.fans,
        )
    }

    private fun openVipHomepage() {
        // Reports the click before navigating.
        EventReporter.reportVipEntranceClick()
        Router.openHomepageVip(context, "11")
    }

    fun openYeeCoinCharge() {
        // Reached from the decorate button. It reports a decoration click and opens the decorate
        // store.
        EventReporter.reportDecorationClick()
        Router.openDecorateStore(context)
    }

    private fun openNobleEntrance() {
        EventReporter.reportNobleEntranceClick()
        Router.openMyNoble(context, 1)
    }

    /**
     * Does nothing before data loads. A user who still needs to adopt a pet goes to the Flutter
     * breeding route; every other user goes to their own manor, found by the signed-in identity.
     */
    fun onPetClick() {
        val info = homepageInfo ?: return
        if (info.needAdoptPet) {
            Router.openFlutterRoute(context, "/flutter/pet_breeding")
            return
        }
        Router.openPersonalManor(context, UserInfoManager.getIdentity())
    }

    /**
     * Example: if 150 dp is 450 px, an offset of 225 gives 0.50, so the title and its background
     * are half opaque; an offset of 900 gives 2.00, which is capped at 1. The division keeps two
     * decimals, so very small offsets round to 0 and keep the alpha-zero icons.
     */
    private fun updateScrollAlpha(verticalScrollOffset: Int = 0) {
        //计算滑动的比例 150是Header滑动的高度
        val fraction = BigDecimal(verticalScrollOffset).divide(scrollRange, 2, RoundingMode.HALF_DOWN).toFloat()
        val alpha = 1f.coerceAtMost(fraction)
        binding.apply {
            tvTitleNickname.alpha = alpha
            vTitleBg.alpha = alpha
            // Icons switch by opacity: at alpha 0 or in dark mode one set is used, otherwise the
            // other. The host activity's back icon follows the same rule.
            ivSetting.setImageResource(if (alpha == 0f || isDarkMode) {
                2131232310
            } else {
                2131232311
            })
            ivDecorate.setImageResource(if (alpha == 0f || isDarkMode) {
                2131232262
            } else {
                2131232263
            })
            // The noble text stays visible until the header has fully faded in.
            tvNoble.visibility = if (alpha < 1f) View.VISIBLE else View.GONE
        }
        (activity as? HomepageActivity)?.updateBackIcon(alpha == 0f || isDarkMode)
    }

    /**
     * Noble users go to their noble page. Others get the country dialog, prefilled with their
     * country name or with an empty name.
     */
    fun onEditClick() {
        if (getUserInfo()?.isNoble() == true) {
            Router.openMyNoble(context, 1)
            return
        }

        CountryDialog.Builder(context)
            .setCountryName(getUserInfo()?.countryName ?: "")
            .build()
            .show()

    }

    /**
     * Posted to the view's queue, so the text is set after the work already pending on the main
     * thread.
     */
    fun introduceUpdate(introduce: String?) {
        binding.tvDesc.post {
            binding.tvDesc.text = introduce
        }
    }

    /**
     * Called from showHomepageInfo after homepageInfo is stored, which is why getUserInfo here
     * returns the same user as the argument. It also ends any running pull-to-refresh.
     */
    fun updateHeader(userInfo: UserInfo, vipTag: String?) {

        binding.refreshLayout.finishRefresh()
        binding.viewCoverFg.visibility = View.VISIBLE
        binding.ivCover.visibility = View.VISIBLE

        // A null or empty cover counts as default; updateCover then leaves the current image in
        // place.
        isDefaultCover = userInfo.cover.isNullOrEmpty()

        binding.apply {
            tvUserName.text = getUserInfo()?.nickName
            tvTitleNickname.text = userInfo.nickName
            tvTitleNickname.updateUserLevel(userInfo.level, userInfo.identity)

            tvNickname.text = if (userInfo.showName != userInfo.nickName) userInfo.showName else userInfo.nickName
            tvNickname.updateUserLevel(userInfo.level, userInfo.identity)

            // Users whose VIP is visible get one nickname colour and everyone else gets the other;
            // the colour is applied to both nickname views.
            val noBle = ResUtils.getColorByContext(context, if (userInfo.isVipAndVisible()) {
                2131101094
            } else {
                2131101347
            })
            tvNickname.setTextColor(noBle)
            tvTitleNickname.setTextColor(noBle)

            val portraitUrl = userInfo.portraitUrl

            civAvatar.loadAvatar(
                portraitUrl,
                userInfo.gender,
                sizeType = 2
            )
            // A 1 dp avatar border is drawn only when there is no avatar frame.
            civAvatar.borderWidth = if (userInfo.avatarBox == null) DensityUtils.dp2px(1) else 0

            // isLive holds the noble flag. Noble users get a 24 dp flag with no border; others get
            // an 18 dp flag with a 1 dp border.
            val isLive = userInfo.isNoble()

            civNationFlag.updateLayoutParams<ViewGroup.LayoutParams> {
                height = if (isLive) DensityUtils.dp2px(24) else DensityUtils.dp2px(18)
                width = if (isLive) DensityUtils.dp2px(24) else DensityUtils.dp2px(18)
            }

            civNationFlag.setBorderWidth(if (isLive) 0 else DensityUtils.dp2px(1))

            civNationFlag.loadIcon(userInfo.inCountry?.flag)

            // The frame view shows only when avatarBox is present, and only then is it given a
            // decoration.
            avatarAdorn.isVisible = userInfo.avatarBox != null
            userInfo.avatarBox?.let { avatarAdorn.setDecorate(it.dressId, it.resource) }

            // 显示vip名称
            ivVipLabel.isVisible = userInfo.isVipAndVisible()
            userTagView.bindTag(userInfo.userId, vipTag)

            // The introduction is shown with a ": " prefix.
            val desc = ": ${userInfo.getIntroduce()}"
            tvUserInfo.text = desc
            // Both counts go through formatCount, so 1500 shows as 1.5K.
            tvFollowNum.text = formatCount(userInfo.follow)
            tvFansNum.text = formatCount(userInfo.fans)

            updateCover(userInfo.cover)

            pevVipEntrance.bindUserInfo(userInfo, vipTag)

            updateNobleLevel(userInfo.level)
        }

    }

    /**
     * Above 999 the count is divided by 1000 and shown with one decimal and a K: 1000 gives 1.0K
     * and 12345 gives 12.3K. Counts of 999 and below, negatives included, print as they are.
     * DecimalFormat uses the default locale's symbols, so the decimal separator can vary.
     */
    private fun formatCount(count: Int): String {
        if(count > 999){
            val decimalFormat = DecimalFormat("#0.0")
            val value = decimalFormat.format(count / 1000.0) + "K"
            return value
        }else{
            return count.toString()
        }
    }

    /**
     * A null or empty URL changes nothing and leaves the current image. The expired overlay is
     * shown whenever the user lacks active status, but it is only updated when a URL is given.
     */
    fun updateCover(coverUrl: String?) {
        if (!coverUrl.isNullOrEmpty()) {
            binding.ivCover.loadImageSafe(
                pic = coverUrl,
                width = DensityUtils.dp2px(375),
                height = DensityUtils.dp2px(216),
            )
            binding.viewCoverExpiredFg.isVisible = !UserInfoManager.hasActiveStatus()
        }
    }

    fun onWalletClick() {
        EventReporter.reportWalletClick()
        // With the wallet switch open, this navigates straight to the wallet and returns.
        if (WalletSwitch.isOpen(true)) {
            Router.openWalletHome(context, source = "8")
            return
        }

        // When the wallet switch is closed, the presenter looks up the charge page, and
        // toWallet opens it.
        mPresenter.hideLoading()

    }

    /**
     * The end margin is 174 dp without a pet and 178 dp with one.
     */
    private fun updatePetInfo(petInfo: PetInfo?) {

        // 宠物置入时，收缩View之间间距，合理显示
        binding.tvDesc.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = DensityUtils.dp2px(if (petInfo == null) {
                174
            } else {
                178
            })
        }

        currentPet = petInfo
        binding.petView.bindPet(petInfo)
    }

    override fun showHomepageInfo(homepageInfo: SelfHomepageInfoV2) {
        // Stored first, because updateHeader, the click handlers and the child pages all read it
        // back through homepageInfo.
        this.homepageInfo = homepageInfo
        val userInfo = homepageInfo.userDetail.user
        binding.ivDecorateNewTip.isVisible = homepageInfo.showDressRedDot
        updateHeader(userInfo, homepageInfo.vipTag)
        updateYeeCoin(homepageInfo.walletInfo.yeeCoinNum)
        updateVisitors(
            homepageInfo.userDetail.visitNewUserCount,
            homepageInfo.userDetail.visitUserCount,
            homepageInfo.userDetail.visitNewUserHeadUrls,
            userInfo.isVipAndVisible()
        )
        updateRoomInfoCard(homepageInfo.nobleInfo)
        updateRoomInfo(homepageInfo.roomInfo)
        updateFamilyInfo(homepageInfo.familyInfo)
        introduceUpdate(userInfo.introduce)
        updateMedal(homepageInfo)
        updatePetInfo(homepageInfo.petInfo)
        // Runs after every field is stored, so the current page sees the new data through the
        // HomepageHost getters.
        refreshVpFragment()
        // Runs last, so the bind dialog can only open after all page content is set.
        checkBindLoginTypeDialog(homepageInfo.needBindTip, homepageInfo.autoShowBindTip)
    }

    /**
     * needBindTip is always saved, even when no dialog follows. The dialog then needs
     * autoShowBindTip, fromHomeActivity false, and at least one entry from getExceptLoginTypes.
     */
    fun checkBindLoginTypeDialog(needBindTip: Boolean, autoShowBindTip: Boolean) {
        AppSettings.setNeedBindTip(needBindTip)
        if (!autoShowBindTip) {
            LogUtils.i(TAG, "checkBindLoginTypeDialog: no need to show")
            return
        }

        if (fromHomeActivity) {
            LogUtils.i(TAG, "checkBindLoginTypeDialog: fragment is not from home activity")
            return
        }

        val exceptLoginType = AppSettings.getExceptLoginTypes()
        if (exceptLoginType.isEmpty()) {
            LogUtils.w(TAG, "checkBindLoginTypeDialog: except phone number login support login type is empty")
            return
        }

        Router.openBindMoreLoginDialog(context, fromHomepage = true)
    }

    /**
     * Stored first, so the badge click sees the latest value even when it is null. Both badge
     * views show or hide together.
     */
    private fun updateFamilyInfo(familyInfo: HomepageFamilyInfo?) {
        this.familyInfo = familyInfo
        binding.ivFamilyBadge.visibility = if (familyInfo != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvFamilyBadge.visibility = if (familyInfo != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (familyInfo == null) {
            return
        }
        //家族角标

        binding.ivFamilyBadge.loadImageSafe(pic = familyInfo.badgeUrl)

        binding.tvFamilyBadge.setBadge(familyInfo.badgeBgPic, familyInfo.badgeText, familyInfo.badgeTextColor)
    }

    /**
     * Running avatar animations are cancelled first, so a reload starts clean. With head URLs, the
     * avatar view shows and both numbers stay hidden until onVisitorsShown fades them in. Without
     * URLs, the total shows and the new count shows only when above zero. New counts above 99 read
     * 99+.
     */
    fun updateVisitors(
        newVisitorCount: Int,
        visitUserTotalCount: Int,
        newVisitorHeadUrlList: List<String>,
        isVip: Boolean
    ) {
        binding.apply {
            visitorView.cancelAnimations()
            tvVisitorNum.text = formatCount(visitUserTotalCount)
            tvNewVisitorNum.text = if (newVisitorCount > 99) "99+" else {
                newVisitorCount.toString()
            }
            tvVisitorNum.isVisible = newVisitorHeadUrlList.isEmpty()
            tvNewVisitorNum.isVisible = newVisitorHeadUrlList.isEmpty() && newVisitorCount > 0
            visitorView.isVisible = !newVisitorHeadUrlList.isEmpty()
            visitorView.refreshView(newVisitorHeadUrlList,
                isVip,
                object : HomepageVisitorsView.VisitorCallback {
                    override fun onVisitorsHidden() {
                        tvVisitorNum.isVisible = false
                        tvNewVisitorNum.isVisible = false
                    }

                    override fun onVisitorsShown() {
                        animateCoverIn(tvVisitorNum)
                        // A zero or negative new count keeps its label hidden.
                        if(newVisitorCount <= 0) return
                        animateCoverIn(tvNewVisitorNum)
                    }
                })
        }
    }

    /**
     * life is the number of seconds left before expireTime. Level 0 gets one fixed text; more than
     * 259200 seconds (three days) left shows the formatted level name; three days or less,
     * including already expired, shows the other fixed text.
     */
    fun updateRoomInfoCard(nobleInfo: NobleInfo) {
        val life  = nobleInfo.expireTime - ServerClock.currentSeconds()
        binding.tvNoble.text = when {
            nobleInfo.nobleLevel == 0 -> ResUtils.getString(2131886319)
            life > 3 * 24 * 60 * 60L -> NobleNameFormatter.format(nobleInfo.nobleLevel)
            else -> ResUtils.getString(2131887387)
        }
    }

    /**
     * A non-null room marks the user as in a room: both room icons show, the animation plays and
     * roomId is kept for openRoomOrPersonal. Null clears roomId, hides the icons and stops the
     * animation.
     */
    fun updateRoomInfo(roomInfo: SelfHomepageRoomInfo?) {
        val isLive = roomInfo != null
        roomId = roomInfo?.roomId
        // 房间信息
        binding.lavInRoom.isVisible = isLive

        binding.ivInRoom.isVisible = isLive

        if (isLive) {
            binding.lavInRoom.playAnimation()
        } else {
            binding.lavInRoom.cancelAnimation()
        }
    }

    fun updateYeeCoin(yeeCoinNum: Int) {
        binding.pevWalletEntrance.bindBalance(yeeCoinNum)
    }

    fun updateNobleLevel(nobleLevel: Int) {
        binding.svgaNoble.setNobleLevel(nobleLevel)
    }

    /**
     * Only the first medal is shown. Each image view is made visible when its URL is non-empty,
     * but the image is loaded only when UrlUtils accepts the string as a URL.
     */
    fun updateMedal(homepageInfo: SelfHomepageInfoV2) {
        val medalInfoList = homepageInfo.userDetail.user.newMedalList
        val noble = medalInfoList.firstOrNull()

        binding.ivMedal.isVisible = (noble != null && noble.imageUrl.isNotEmpty())
        if (noble != null && UrlUtils.isUrl(noble.imageUrl)) {
            binding.ivMedal.loadImageSafe(
                pic = noble.imageUrl,
                width = DensityUtils.dp2px(26),
                height = DensityUtils.dp2px(26),
            )
        }

        val endorse = homepageInfo.endorse
        binding.ivEndorse.isVisible = !endorse?.pic.isNullOrEmpty()
        if (endorse != null && UrlUtils.isUrl(endorse.pic)) {
            binding.ivEndorse.loadImageSafe(
                pic = endorse.pic,
                width = DensityUtils.dp2px(80),
                height = DensityUtils.dp2px(32),
            )
        }
    }

    /**
     * Called back with the charge page to open. The wallet source is 8, the same as on the direct
     * path in onWalletClick.
     */
    override fun toWallet(yeeCoinChargePage: String?) {
        Router.openWalletHome(context, yeeCoinChargePage = yeeCoinChargePage, source = "8")
    }

    /**
     * Runs only once. position and initialTab are one-based, so position 1 opens pager index 0. A
     * set initialTab overrides position.
     */
    override fun selectTab(position: Int) {
        if (hasInitTab) {
            return
        }

        hasInitTab = true

        // 初始化导航器
        initNavigator()
        // 初始化页面
        setupPager(position)

        if (initialTab != -1) {
            binding.apply {
                // 切换到指定页
                vpHomepage.setCurrentItem(initialTab - 1, false)
            }
            return
        }
        binding.apply {
            // 切换到默认页
            vpHomepage.setCurrentItem(position - 1, false)
        }
    }

    override fun createPresenter(): HomepagePresenterV2 = HomepagePresenterV2()

    /**
     * Reports the page as hidden and reports the time since the last resume.
     */
    override fun onPause() {
        super.onPause()
        EventReporter.reportPageVisible("我的页面", false)

        pauseTime?.apply {
            EventReporter.reportPageDuration("home_page_pause", System.currentTimeMillis() - this)
        }
        pauseTime = null
    }

    override fun onReload() {
        loadPresenterData()
    }

    override fun onResume() {
        // Set before super.onResume, so the duration measured in onPause covers the whole visible
        // period.
        pauseTime = System.currentTimeMillis()
        super.onResume()

        EventReporter.reportPageVisible("我的页面", true)
        EventReporter.reportEvent("home_page_show")
        EventReporter.reportHomepageShow()
        // Before the first load this passes null, because getUserInfo reads the stored data.
        mPresenter.showUserInfo(getUserInfo())
        RedDotManager.clear(5)

        binding.ivSettingNewTip.isVisible = SettingNewTip.hasNewTip()

    }

    /** 刷新当前VP2的Fragment*/
    private fun refreshVpFragment() {
        (fragments.getOrNull(binding.vpHomepage.currentItem)
                as? ProfileViewContract)?.refresh()
            ?: LogUtils.w(TAG, "refreshVpFragment: fragment is not ProfileViewContract !")
    }

    /**
     * Builds one tab view per title; tapping tab i jumps to pager index i without smooth
     * scrolling. The indicator is given zero line height and zero radius.
     */
    private fun initNavigator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabTitles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = HomepageTabView(context)
                view.setTabText(tabTitles[index])
                view.setOnClickListener {
                    binding.vpHomepage.setCurrentItem(index, false)
                }
                return view
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 1
                indicator.roundRadius = 0f
                indicator.lineHeight = 0f
                return indicator
            }

        }
        binding.magicIndicator.navigator = commonNavigator
    }

    /**
     * Pages come from the fragments list, so createFragment hands out the same instances every
     * time. With four pages, a limit of 3 keeps every page alive wherever the current page is.
     */
    fun setupPager(initTab: Int) {
        binding.vpHomepage.adapter = object :
            FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment = fragments[position]

            override fun getItemCount(): Int = fragments.size
        }

        binding.vpHomepage.offscreenPageLimit = 3
        // 处理滑动冲突
        binding.vpHomepage.disableSlidingConflicts(2)

        // 绑定ViewPager2与MagicIndicator
        binding.magicIndicator.bind2ViewPager2(binding.vpHomepage)
    }


    /**
     * Only ends the pull-to-refresh animation.
     */
    override fun loadUserInfo() {
        binding.refreshLayout.finishRefresh()
    }

    /**
     * Receives bottom-tab click events. Only tab 4 expands the app bar and reloads the header; the
     * current page is not asked to reload here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toTopAndRefresh(event: MainTabClickEvent) {
        if (event.tab == 4) {
            binding.appBarLayout.setExpanded(true)
            loadPresenterData()
        }
    }

    /**
     * Calls reloadData on the current page only, and skips a page that is not a
     * ProfileViewContract. It is used by pull-to-refresh, while showHomepageInfo calls refresh
     * instead.
     */
    fun notifyVpFragmentRefresh() {
        val fragment = fragments.getOrNull(binding.vpHomepage.currentItem)
        (fragment as? ProfileViewContract)?.reloadData()

    }

    /**
     * Each host getter reads the stored homepageInfo and returns null before the first load.
     */
    override fun getUserInfo(): UserInfo? {
        return homepageInfo?.userDetail?.user
    }

    override fun getPrinoLiaInfo(): HomepagePrinoLiaInfo? {
        return homepageInfo?.prinoLiaInfo
    }

    /**
     * return 如果有家族信息，返回家族信息，否则返回null
     */
    override fun getFamilyInfo(): HomepageFamilyInfo? {
        return homepageInfo?.familyInfo
    }

    override fun setGuideCallback(callback: GuideCallback) {
        guideCallback = callback
    }

    override fun getLoveManorInfo(): HomepageLoveManorInfo? {

        return homepageInfo?.loveManorInfo
    }

    /**
     * The listener is set right after display. Choosing the default loads the bundled resource,
     * and any other choice loads the given URL. The choice is then recorded for the next dialog
     * and the expired overlay is hidden.
     */
    fun showCoverDialog() {
        // 封面入口展示的逻辑
        EventReporter.reportCoverEntrance(UserInfoManager.hasActiveStatus())
        val dialog = HomepageCoverDialog.newInstance(isDefaultCover)
        dialog.display(childFragmentManager, HomepageCoverDialog::class.java)
        dialog.listener = object : OnCoverSelectedListener(){
            override fun onCoverSelected(isDefault: Boolean, coverUrl: String?) {
                binding.ivCover.loadImageSafe(
                    pic = if (isDefault) 2131231243 else coverUrl,
                    width = DensityUtils.dp2px(375),
                    height = DensityUtils.dp2px(216),
                    placeHolder = 2131231243,
                )
                isDefaultCover = isDefault
                binding.viewCoverExpiredFg.visibility = View.GONE
            }
        }

    }


}
