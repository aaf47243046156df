/*
 * Shows a dialog-style VIP screen with a purchase fragment, a banner image and a privilege list.
 * After a login check, init wires the clicks, the list and its layout manager, attaches the
 * fragment to center_frame, reveals the content and asks the presenter for data. showHomepage then
 * binds the first ad as the banner and maps the API privilege items into list rows. The list
 * cannot scroll until the expand click sets expanded, and updateExpandButton decides whether that
 * action is shown. Banner and privilege taps navigate through RouterHelper, and new intents pass
 * their origin link to the fragment when it implements DataCallback.
 */
package com.solvotec.user.vip.homepage

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.version.callback.DataCallback
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.edgetoedge.EdgeToEdgeHelper.observeInsets
import app.helper.SizeHelper
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.R
import app.binding4.FlowLayoutBinding
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.UserVerifyHelper
import app.image.loadUrl
import app.log.LogHelper
import app.model.VipPrivilegeTableBannerInfo
import app.model.VipPrivilegeTableInfo
import app.model.VipPrivilegeTableItem
import privilege.PrivilegeAdapter
import privilege.PrivilegeItem
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.FragmentHelper

class HomepageVipActivity : BaseDialogActivity<HomepageVipPresenter>(), HomepageContract.View2 {
    @JvmField
    var vipSource: String? = null

    @JvmField
    var sourceType: String? = null

    /**
     * Built on first access from vipSource and sourceType, and a null result leaves center_frame
     * empty.
     */
    private val bannerFragment by lazy { createBannerFragment(this) }
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FlowLayoutBinding.inflate(
            layoutInflater
        )
    }
    private val privilegeAdapter by lazy(LazyThreadSafetyMode.NONE) { createPrivilegeAdapter() }
    private val mLayoutManager by lazy(LazyThreadSafetyMode.NONE) { createLayoutManager(this) }
    /**
     * Read by the layout manager on every scroll check. Only the expand click sets it, and nothing
     * resets it, so scrolling stays enabled once it is on.
     */
    private var expanded = false
    /**
     * Set only when showHomepage finds a first ad. While it is null, bannerClick logs a warning
     * and does nothing.
     */
    private var bannerInfo: VipPrivilegeTableBannerInfo? = null

    override fun createPresenter(): HomepageVipPresenter {
        return HomepageVipPresenter()
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_close, R.id.fl_root_container -> {
                dismissDialog()
            }

            // Hides the expand button and fading edge and turns on list scrolling through the
            // expanded field.
            R.id.frame_one -> {
                binding.tvExpendPrivilegeBtn.visibility = View.GONE
                binding.viewFadingEdge.visibility = View.GONE
                expanded = true
            }

            R.id.image_two -> {
                bannerClick()
            }
        }
    }

    override fun init() {
        // 未登录时关闭当前页面
        if (UserVerifyHelper.promptLogin(true)) {
            finish()
            return
        }

        // Top padding goes on the root and bottom padding on dialogContent, and both are replaced
        // on each callback.
        binding.root.observeInsets { top, bottom ->
            applyWindowInsets(this, top, bottom)
        }

        addClick(
            binding.ivClose,
            binding.tvExpendPrivilegeBtn,
            binding.flRootContainer,
            binding.dialogContent,
            binding.ivPrivilegeBanner
        )
        binding.list.layoutManager = mLayoutManager
        binding.list.adapter = privilegeAdapter.also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                onPrivilegeItemClick(adapter,
                    position
                )
            }
        }

        EventReporter.reportVipPurchasePopup(vipSource ?: "0", UserInfoManager.hasActiveStatus())
        bannerFragment?.let { fragment ->
            FragmentHelper.addFragment(
                supportFragmentManager, fragment,
                R.id.center_frame
            )
        }

        showDialogContent()
        // Requested last, after the adapter is attached, so that showHomepage can bind into it.
        mPresenter.loadData()
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().also {
            it.rootView = binding.root
            it.errorEnabled = false
            it.autoRetry = false
        }
    }

    override fun showHomepage(data: VipPrivilegeTableInfo) {
        // Only the first entry of adList is used, and a null or empty list leaves the banner unset
        // and its image unloaded.
        bindBanner(data.adList?.firstOrNull())
        bindPrivileges(data.privilegeList)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 把结果传递给所有Fragment
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val fragment = bannerFragment
        // VIP购买 page 处理数据回传
        if (!isGoogle() && fragment is DataCallback) {
            LogHelper.logInfo(TAG, "onNewIntent extras $intent")
            val originLink = intent.getStringExtra("scheme_origin_link")
            // 忽略指向本页面自身的链接
            if (!originLink.isNullOrEmpty()
                && !originLink.startsWith("exampleapp://transit/user/homepage_vip?source=")
                && originLink != "exampleapp://transit/user/homepage_vip"
            ) {
                (fragment as DataCallback).onDataReceived(originLink)
            }
        }
    }

    private fun bannerClick() {
        // Each missing piece (info, url or type) logs a warning and returns without navigating.
        // When isRedirectTypeOne is true the url opens as a web page, and any other non-null type
        // sends the same url to the splash transit route.
        val info = bannerInfo
        if (info == null) {
            LogHelper.logWarn(TAG, "bannerClick: banner info is null")
            return
        }

        val redirectUrl = info.redirectUrlValue
        if (redirectUrl.isNullOrEmpty()) {
            LogHelper.logWarn(TAG, "bannerClick: redirect url is null or empty")
            return
        }

        if (info.redirectTypeValue == null) {
            LogHelper.logWarn(TAG, "bannerClick: redirect type is null")
            return
        }

        if (info.isRedirectTypeOne()) {
            RouterHelper.openWebPage(this, redirectUrl)
        } else {
            RouterHelper.openSplashTransit(this, redirectUrl)
        }
    }

    /**
     * Estimates the content height as 40dp per row and compares it with the list's current height.
     * For example, 8 rows make 320dp, so the button and fading edge show on a 250dp list and hide
     * on a 400dp list. Before layout the height is 0, so any non-empty list shows them. An empty
     * list always hides them. This local flag drives visibility only and leaves the activity's
     * expanded field unchanged.
     */
    private fun updateExpandButton(localPrivilegeList: List<PrivilegeItem>) {
        val rowHeight = SizeHelper.dpToPx(40)
        val expanded = rowHeight * localPrivilegeList.size > binding.list.height

        binding.tvExpendPrivilegeBtn.visibility =
            if (expanded) View.VISIBLE else View.GONE
        binding.viewFadingEdge.visibility =
            if (expanded) View.VISIBLE else View.GONE
    }

    /**
     * A null banner leaves any earlier banner untouched, and the image loads at 375 by 154 dp.
     */
    private fun bindBanner(bannerInfo: VipPrivilegeTableBannerInfo?) {
        if (bannerInfo == null) return
        this.bannerInfo = bannerInfo
        binding.ivPrivilegeBanner.loadUrl(
            bannerInfo.picUrl,
            SizeHelper.dpToPx(375),
            SizeHelper.dpToPx(154)
        )
    }

    private fun bindPrivileges(apiPrivilegeList: List<VipPrivilegeTableItem>?) {
        // A null name, icon or code becomes "". A null list maps to an empty list, which clears
        // the adapter.
        val localPrivilegeList = apiPrivilegeList
            ?.map { item ->
                PrivilegeItem(
                    name = item.name ?: "",
                    icon = item.icon ?: "",
                    tableValue = item.tableValue,
                    vipTableValue = item.vipTableValue,
                    isVip = item.isVip(),
                    code = item.code ?: ""
                )
            }
            ?: emptyList()

        privilegeAdapter.setList(localPrivilegeList)
        updateExpandButton(localPrivilegeList)
    }

    companion object {
        const val TAG = "HomepageVipActivity"
        private fun createBannerFragment(activity: HomepageVipActivity): Fragment? {
            return RouterHelper.openVipCharge(
                activity.vipSource ?: "0", 1,
                activity.sourceType
            )
        }

        private fun createPrivilegeAdapter(): PrivilegeAdapter {
            return PrivilegeAdapter()
        }

        /**
         * The anonymous subclass reads activity.expanded each time the RecyclerView asks whether
         * it may scroll.
         */
        private fun createLayoutManager(activity: HomepageVipActivity): LinearLayoutManager {
            return object : LinearLayoutManager(activity) {
                // 展开后才允许列表滚动
                override fun canScrollVertically(): Boolean {
                    return activity.expanded
                }
            }
        }

        private fun applyWindowInsets(activity: HomepageVipActivity, top: Int, bottom: Int) {
            activity.binding.root.setPadding(0, top, 0, 0)
            activity.binding.dialogContent.setPadding(0, 0, 0, bottom)
        }

        /**
         * A missing row or an empty code does nothing. Otherwise the buy-VIP route opens with "32"
         * and the item's code.
         */
        private fun onPrivilegeItemClick(adapter: PrivilegeAdapter, position: Int) {
            val item = adapter.getItemOrNull(position) ?: return
            val mainTab = item.code.takeUnless { it.isNullOrEmpty() } ?: return
            RouterHelper.openBuyVip(adapter.context, "32", mainTab)
        }
    }
}
