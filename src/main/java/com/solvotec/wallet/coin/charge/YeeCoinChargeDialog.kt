/*
 * Shows a coin charge screen as a dialog activity. init embeds a web charge fragment when
 * AppMemoryCache.userId is non-empty, passing that value as its URL; otherwise it embeds a native
 * charge fragment built from the public fields. It then asks the presenter to load data, which
 * comes back through showInfo into the honor info view, and registers the navigator.
 */
package com.solvotec.wallet.coin.charge

import app.ui.binding6.NobleHonorIncreaseBinding
import app.api.AppMemoryCache
import app.daltevex.DalteVexManage
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import app.model.NobleHonorIncreaseData
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.FragmentHelper
import java.lang.ref.WeakReference

class YeeCoinChargeDialog : BaseDialogActivity<YeeCoinChargePresenter>(), YeeCoinChargeContract.View2 {
    @JvmField
    var webChargeId: String? = null
    /**
     * Keeps only weak references to this activity and its lifecycle, and is first built by the
     * register call at the end of init.
     */
    val navigator by lazy { DalteVexManage(WeakReference(this), WeakReference(lifecycle)) }
    @JvmField
    var requiredNum: Any = 0

    @JvmField
    var source: String = "0"

    @JvmField
    var tip: Any = ""

    @JvmField
    var highlightText: Any = ""

    val binding by lazy(LazyThreadSafetyMode.NONE) { NobleHonorIncreaseBinding.inflate(layoutInflater) }

    override fun createPresenter(): YeeCoinChargePresenter = YeeCoinChargePresenter()

    override fun showInfo(info: NobleHonorIncreaseData?) {
        binding.honorInfoView.refreshInfo(info)
    }

    override fun init() {
        val chargeUrl = AppMemoryCache.userId
        val fragment = if (!chargeUrl.isNullOrEmpty()) {
            YeeCoinWebChargeFragment.newInstance(chargeUrl)
        } else {
            YeeCoinNativeChargeFragment.newInstance(tip.toString(), requiredNum.toString().toInt(), highlightText.toString(), source, webChargeId)
        }
        FragmentHelper.addFragment(supportFragmentManager, fragment, R.id.fragment_container)
        mPresenter.loadData()
        navigator.register()
    }

    override fun initUiConfig(): LoadConfig {
        val config=StateViewConfig(binding.root)
        config.errorEnabled=false
        config.autoRetry=false
        return config
    }

    override fun supportRTL(): Boolean = true
}
