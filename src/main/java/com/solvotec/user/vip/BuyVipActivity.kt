/*
 * Shows a dialog-style VIP purchase screen. After a login check, init puts a privilege fragment
 * and a purchase fragment, both returned by RouterHelper, into firstFrameLayout and
 * secondFrameLayout, then reveals the content. Both fragments are built lazily from userId,
 * sourceType and sourceLink, so values set after their first access are not seen. Activity results
 * go to every attached fragment. On non-Google builds, a new intent's origin link is handed to the
 * purchase fragment when that fragment implements DataCallback.
 */
package com.solvotec.user.vip

import android.content.Intent
import androidx.fragment.app.Fragment
import app.version.callback.DataCallback
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.edgetoedge.EdgeToEdgeHelper.observeInsets
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.R
import app.binding4.ShadowCardBinding
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.UserVerifyHelper
import app.log.LogHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.FragmentHelper

/**
 * 购买VIP弹窗
 */
class BuyVipActivity : BaseDialogActivity<BuyVipPresenter>(), BuyVipContract.View2 {
    /**
     * A null id falls back to "0" for the reported event and for both router calls.
     */
    @JvmField
    var userId: String? = null

    @JvmField
    var sourceLink: String? = null

    @JvmField
    var sourceType: String? = null

    /**
     * Built on first access without locking, and every view lookup here, including the companion
     * helpers, shares this one instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ShadowCardBinding.inflate(layoutInflater)
    }

    /**
     * Built lazily on first access, so it uses userId, sourceType and sourceLink as they are at
     * that moment. A null result means nothing is added to secondFrameLayout.
     */
    private val vipFragment by lazy { createVipFragment(this) }
    /**
     * Follows the same lazy rule as vipFragment, and a null result leaves firstFrameLayout empty.
     */
    private val privilegeFragment by lazy { createPrivilegeFragment(this) }

    override fun createPresenter(): BuyVipPresenter {
        return BuyVipPresenter()
    }

    override fun supportRTL(): Boolean {
        return true
    }

    /**
     * dialogContent is registered for clicks but not matched here, so a tap inside the content
     * does nothing instead of reaching the shadow.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            binding.ivClose.id,
            R.id.click_outside -> dismissDialog()
        }
    }

    override fun init() {
        // 未登录时关闭当前页面
        if (UserVerifyHelper.promptLogin(true)) {
            finish()
            return
        }

        privilegeFragment?.let { fragment ->
            FragmentHelper.addFragment(
                supportFragmentManager, fragment,
                binding.firstFrameLayout.id
            )
        }

        binding.root.observeInsets { top, bottom ->
            applyWindowInsets(this, top, bottom)
        }

        EventReporter.reportVipPurchasePopup(userId ?: "0", UserInfoManager.hasActiveStatus())

        vipFragment?.let { fragment ->
            FragmentHelper.addFragment(
                supportFragmentManager, fragment,
                binding.secondFrameLayout.id
            )
        }
        // The ivClose, dialogContent and flContainer views are routed through viewClick, which
        // dismisses only for ivClose and the shadow (click_outside).
        addClick(binding.ivClose, binding.dialogContent, binding.shadowLayout)
        showDialogContent()
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).also {
            it.errorEnabled = false
            it.autoRetry = false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every fragment in the manager receives the same request code, so each one must check
        // that it made the request.
        super.onActivityResult(requestCode, resultCode, data)
        // 把结果传递给所有Fragment
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // If init returned early, this access builds the fragment here, although it is never
        // attached.
        val fragment = vipFragment
        // VIP购买 page 处理数据回传
        if (!isGoogle() && fragment is DataCallback) {
            LogHelper.logInfo(TAG, "onNewIntent extras $intent")
            val originLink = intent.getStringExtra("scheme_origin_link")
            // 忽略指向本页面自身的链接
            if (!originLink.isNullOrEmpty()
                && !originLink.startsWith("exampleapp://transit/user/buy_vip?source=")
                && originLink != "exampleapp://transit/user/buy_vip"
            ) {
                (fragment as DataCallback).onDataReceived(originLink)
            }
        }
    }

    companion object {
        private const val TAG = "BuyVipActivity"
        /**
         * The bottom inset is added to spaceBottom's current height, while the top inset replaces
         * the root's top padding.
         */
        private fun applyWindowInsets(activity: BuyVipActivity, top: Int, bottom: Int) {
            val layoutParams = activity.binding.spaceBottom.layoutParams
            layoutParams.height += bottom
            activity.binding.spaceBottom.layoutParams = layoutParams
            activity.binding.root.setPadding(0, top, 0, 0)
        }

        private fun createVipFragment(activity: BuyVipActivity): Fragment? {
            return RouterHelper.openVipCharge(
                activity.userId ?: "0",
                0,
                activity.sourceType,
                activity.sourceLink
            )
        }

        private fun createPrivilegeFragment(activity: BuyVipActivity): Fragment? {
            return RouterHelper.openVipAuthorityInfo(activity.userId ?: "0", activity.sourceLink)
        }
    }
}
