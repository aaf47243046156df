/*
 * Hosts the family screen: a header showing the family's name, avatar, badge and member count,
 * above a tab strip and a pager of web tabs plus one chat tab. The pager is built from a fixed
 * hall page, the chat container and any tabs cached in AppMemoryCache. Header data arrives only
 * through the chat fragment's callback, which stores the family in groupInfo; every click handler
 * checks the member role on that object. Web fragments report back through TabActionListener,
 * which toggles screenshot protection or jumps to the chat page.
 */
package com.solvotec.chat.family

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.api.AppConfig
import app.api.AppMemoryCache
import app.binding.ProfileFragmentBinding
import app.group.callback.GroupCallback
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import app.image.loadUrl
import app.log.LogHelper
import app.model.GroupInfo
import app.model3.FamilyTabInfo
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.KeyboardHelper
import com.solvotec.chat.family.tab.FamilyChatTabMessageFragment
import com.solvotec.commonbase.base.DefaultBasePresenter
import com.solvotec.commonbase.base.PresenterContracts
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.type.GroupMemberRole
import com.solvotec.commonbase.utils.UserInfoManager
import edge.insets.EdgeToEdgeConfig
import kotlinx.coroutines.delay
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import webtab.TabActionListener
import webtab.TabActionReceiver
import kotlin.LazyThreadSafetyMode

class FamilyChatActivity : BaseActivity<DefaultBasePresenter>(),
    PresenterContracts.ViewContract {
    /**
     * Lazy without locking, so only read it from the main thread; it is first touched when the
     * state config asks for the root view.
     */
    private val binding: ProfileFragmentBinding by lazy(LazyThreadSafetyMode.NONE) { ProfileFragmentBinding.inflate(layoutInflater) }

    @JvmField
    var openConvInfo: OpenConvInfo? = null

    @JvmField
    var source: String = "未定义"

    /**
     * A one-based tab number; initTabAndViewPager subtracts one, so the default 2 opens pager
     * index 1, which is the chat tab.
     */
    @JvmField
    var initialPosition = 2

    /**
     * May be null, in which case only the hall and chat pages are shown.
     */
    private val tabs = AppMemoryCache.tabList
    /**
     * Stays null until the chat fragment reports the family. Until then, the role checks below see
     * a null role: it matches neither NotGroupMember nor Owner, so nothing is blocked and
     * non-owner routes are taken.
     */
    private var groupInfo: GroupInfo? = null

    override fun createPresenter() = DefaultBasePresenter()

    override fun init() {
        // Builds the pager first; it finishes the activity when the conversation id is missing.
        initTabAndViewPager(initialPosition)
        binding.run {
            addClick(
                ivBack,
                ivSetting,
                ivFamilyHeadUrl,
                tvFamilyName,
                ivFamilyBadge,
                tvFamilyBadge,
                itvFamilyMember
            )
        }
        showFamilyGuideIfNeeded()
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            rootView = binding.root
            // The loading state is shown only for a logged-in user, judged by the presence of an
            // access token.
            loadingEnabled = UserInfoManager.hasAccessToken()
            animateLayout = true
            transition = EdgeToEdgeConfig.createWithInsets()
        }
    }

    /**
     * The stored rank is per conversation id. If the family's rank fell below the stored one, the
     * stored rank is lowered and nothing opens, so a later rise shows the page again. Example:
     * stored 3, new rank 2 stores 2; when the rank returns to 3 and upgrades are enabled, 3
     * differs from 2 and the upgrade page opens after one second. This method never writes the
     * stored rank when opening the page.
     */
    private fun checkFamilyBenefitUpgrade(groupInfo: GroupInfo) {
        val benefits = groupInfo.extendInfo ?: return
        val convId = openConvInfo?.convId ?: ""
        if (benefits.rank < SpHelper.getFamilyBenefitUpgradeDialogShowedRank(convId)) {
            SpHelper.setFamilyBenefitUpgradeDialogShowedRank(convId, benefits.rank)
            return
        }
        if (benefits.isFamilyBenefitUpgradeEnabled && SpHelper.getFamilyBenefitUpgradeDialogShowedRank(
                convId
            ) != benefits.rank
        ) {
            runOnCoroutine {
                delay(1000L)
                RouterHelper.openFamilyBenefitUpgrade(
                    this@FamilyChatActivity,
                    benefits.rank,
                    convId
                )
            }
        }
    }

    private fun showFamilyGuideIfNeeded() {
        if (SpHelper.isFamilyGuideShowed()) return
        RouterHelper.openFamilyGuide(this)
    }

    /**
     * Non-members get a toast; owners open the question page and other members the service page.
     */
    fun onQuestionClick() {
        if (groupInfo?.memberRole == GroupMemberRole.NotGroupMember.role()) {
            showToast(R.string.family_no_permission_4_family_master)
            return
        }
        if (groupInfo?.memberRole == GroupMemberRole.Owner.role()) {
            RouterHelper.openQuestionWeb(this)
        } else {
            RouterHelper.openServiceWeb(this)
        }
    }

    /**
     * Same role gate as onQuestionClick, but owners open the group page.
     */
    fun onLinkClick() {
        if (groupInfo?.memberRole == GroupMemberRole.NotGroupMember.role()) {
            showToast(R.string.family_no_permission_4_family_master)
            return
        }
        if (groupInfo?.memberRole == GroupMemberRole.Owner.role()) {
            RouterHelper.openGroupWeb(this)
        } else {
            RouterHelper.openServiceWeb(this)
        }
    }

    /**
     * Any member, whatever the role, goes to the service page.
     */
    fun onSupportClick() {
        if (groupInfo?.memberRole == GroupMemberRole.NotGroupMember.role()) {
            showToast(R.string.family_no_permission_4_family_master)
            return
        }
        RouterHelper.openServiceWeb(this)
    }

    fun onTermsClick() {
        if (groupInfo?.memberRole == GroupMemberRole.NotGroupMember.role()) {
            showToast(R.string.family_no_permission_4_family_master)
            return
        }
        if (groupInfo?.memberRole == GroupMemberRole.Owner.role()) {
            RouterHelper.openTermsWeb(this)
        } else {
            RouterHelper.openServiceWeb(this)
        }
    }

    /**
     * Passes every result to each fragment in the support fragment manager, whatever the request
     * code, so each fragment must filter for its own codes.
     */
    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The conversation id falls back to an empty string when openConvInfo is absent.
     */
    fun onFamilySettingClick() {
        // 不是家族成员时不让进入设置界面
        if (groupInfo?.memberRole == GroupMemberRole.NotGroupMember.role()) {
            showToast(R.string.family_no_permission_4_family_master)
            return
        }
        val convId = openConvInfo?.convId ?: ""
        RouterHelper.openFamilyChatSetting(this, convId)
    }

    private fun initTabAndViewPager(initPos: Int) {
        val convInfo = openConvInfo
        if (convInfo == null || convInfo.convId.isEmpty()) {
            LogHelper.logWarn("FamilyChatActivityV2", "open conv info error and close chat ui")
            finish()
            return
        }
        val commonNavigator = CommonNavigator(this)
        // Index 0 is always the hall and index 1 the chat container; cached tabs follow in their
        // cached order. Page indexes in the pager adapter rely on this layout.
        val tabList = mutableListOf<FamilyTabInfo>()
        tabList.add(
            FamilyTabInfo(
                isHall = true,
                url = AppConfig.familyHallUrl
            )
        )
        tabList.add(FamilyTabInfo(isChatContainer = true))
        tabs?.forEach { tabList.add(it) }
        commonNavigator.run {
            leftPadding = 0
            rightPadding = 0
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = tabList.size

                override fun getTitleView(
                    context: Context,
                    index: Int
                ): IPagerTitleView {
                    val tabView = FamilyChatTabView(context)
                    tabView.bindTab(tabList[index], tabList.size, index)
                    // Switches pages without animation, and only when the user is not known to be
                    // a non-member.
                    tabView.setOnClickListener {
                        // 不是家族成员时不让进入家族聊天界面
                        if (groupInfo?.memberRole == GroupMemberRole.NotGroupMember.role()) {
                            showToast(R.string.family_no_permission_4_family_master)
                            return@setOnClickListener
                        }
                        binding.pager.setCurrentItem(index, false)
                    }
                    return tabView
                }

                // A zero line height makes the indicator draw nothing; the tab views show the
                // selection themselves.
                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator =
                        LinePagerIndicator(context)
                    indicator.setMode(1)
                    indicator.setRoundRadius(0f)
                    indicator.setLineHeight(0f)
                    return indicator
                }
            }
        }
        val fragmentAdapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    // Index 1 is served by the chat fragment, never by a web fragment. Its
                    // callback is the only place that fills the header and groupInfo.
                    if (position == 1) {
                        return FamilyChatTabMessageFragment.newInstance(convInfo, source)
                            .apply {
                                setRefreshFamilyInfo(object : GroupCallback {
                                    override fun onGroup(groupInfo: GroupInfo) {
                                        this@FamilyChatActivity.groupInfo = groupInfo
                                        this@FamilyChatActivity.binding.tvFamilyName.text = groupInfo.info.name
                                        this@FamilyChatActivity.binding.itvFamilyMember.text =
                                            "${groupInfo.info.currentMember}/${groupInfo.info.maxMemberNum}"
                                        this@FamilyChatActivity.binding.ivFamilyHeadUrl.loadUrl(
                                            groupInfo.info.faceUrl,
                                            cornSize = 8f
                                        )
                                        this@FamilyChatActivity.binding.ivUnreadApply.visibility =
                                            if (groupInfo.isRead) View.GONE else View.VISIBLE
                                        this@FamilyChatActivity.binding.ivFamilyBadge.loadUrl(
                                            groupInfo.extendInfo?.badgePicUrl
                                        )
                                        this@FamilyChatActivity.binding.badgeView.setBadge(
                                            groupInfo.extendInfo?.badgeBottomPicUrl,
                                            groupInfo.extendInfo?.badgeText,
                                            groupInfo.extendInfo?.badgeTextColor
                                        )
                                        // Runs on each family report, so the upgrade check repeats
                                        // whenever the chat fragment refreshes the family.
                                        checkFamilyBenefitUpgrade(groupInfo)
                                    }

                                })
                            }
                    }
                    // Padding is 16 dp on each inner edge. The first page gets no left padding and
                    // the last no right padding. Example: with four pages, page 3 gets 16 dp on
                    // the left and 0 on the right.
                    val fragment = RouterHelper.openFamilyWebFragment(
                        tabList[position].url,
                        if (position == 0) 0 else SizeHelper.dpToPx(16),
                        if (position == tabList.size - 1) 0 else SizeHelper.dpToPx(16)
                    )
                    if (fragment is TabActionReceiver) {
                        (fragment as TabActionReceiver).tabActionListener =
                            object : TabActionListener {
                                // FLAG_SECURE keeps the window out of screenshots and screen
                                // recording while a web page reports itself as needing it.
                                override fun onSecurityChanged(isSafe: Boolean) {
                                    if (isSafe) {
                                        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                                    } else {
                                        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                                    }
                                }

                                // Jumps straight to the chat page at index 1.
                                override fun onSwitchToMessageTab() {
                                    runOnCoroutine {
                                        binding.pager.setCurrentItem(
                                            1,
                                            false
                                        )
                                    }
                                }
                            }
                    }
                    // A null fragment from the router becomes an empty Fragment, so the pager
                    // always has a page.
                    return fragment ?: Fragment()
                }

                override fun getCount(): Int = tabList.size
            }
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Hides the keyboard on every page change so that typing in the chat does not leave it
            // open over the web tabs.
            override fun onPageSelected(position: Int) {
                KeyboardHelper.hideKeyboard(this@FamilyChatActivity)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.pager.adapter = fragmentAdapter
        // The limit equals the page count, so every page stays alive once created, and the chat
        // fragment can keep sending updates from any tab.
        binding.pager.offscreenPageLimit = tabList.size
        binding.indicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.indicator, binding.pager)
        // Converts the one-based initialPosition to a pager index; there is no range check, so the
        // caller must pass a value from 1 to the page count.
        binding.pager.setCurrentItem(initPos - 1, false)
    }

    /**
     * Header taps are routed to the role-gated handlers above. The back and settings buttons are
     * matched by fixed resource ids, while the other views are matched by their binding ids.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.back -> finish()
            R.id.imageE -> onFamilySettingClick()
            binding.tvFamilyName.id -> onTermsClick()
            binding.ivFamilyHeadUrl.id -> onQuestionClick()
            binding.ivFamilyBadge.id -> onLinkClick()
            binding.tvFamilyBadge.id -> onLinkClick()
            binding.itvFamilyMember.id -> onSupportClick()
        }
    }

    override fun supportRTL(): Boolean {
        return true
    }

}
