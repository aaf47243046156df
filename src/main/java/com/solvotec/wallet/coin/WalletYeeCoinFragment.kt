/*
 * Hosts the wallet coin screen. It inflates a banner header layout and asks the presenter for the
 * balance and the noble-honor data. It also embeds a charge fragment from RouterHelper into
 * fi_container and shows operation ads in a banner. Presenter results come back through the View2
 * callbacks, which write into the binding. Ads arrive through the OperateAdManage callback
 * showAdData and are refreshed on each resume once loaded, while a RefreshBalanceEvent reloads the
 * balance.
 */
package com.solvotec.wallet.coin

import android.os.Bundle
import android.view.View
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.manage.ad.AdRefreshType
import com.solvotec.wallet.R
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import ui.dialog.FraConfig
import app.ui.binding6.BannerHeaderBinding
import app.event.RefreshBalanceEvent
import app.helper.EventReporter
import app.helper.RouterHelper
import image.loadUrl
import kotlin.LazyThreadSafetyMode
import app.model.NobleHonorIncreaseData
import app.model.OperationAdInfo
import app.ad.operate.OperateAdManage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util2.FragmentHelper

class WalletYeeCoinFragment : BaseFragment<WalletYeeCoinPresenter>(), WalletYeeCoinContract.View2 {

    companion object {

        const val SOURCE_KEY = "agr_source"

        /**
         * The source string travels in the arguments Bundle so it survives fragment recreation,
         * and the source property reads it back.
         */
        fun newInstance(source: String): WalletYeeCoinFragment {
            return WalletYeeCoinFragment().apply {
                arguments = Bundle().apply {
                    putString(SOURCE_KEY, source)
                }
            }
        }
    }

    /**
     * Inflated on first access with no synchronization, so it must only be touched from the main
     * thread; initUiConfig hands its root to the base class.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { BannerHeaderBinding.inflate(layoutInflater) }

    private val adManage by lazy(LazyThreadSafetyMode.NONE) {
        OperateAdManage(
            9,
            ::showAdData
        )
    }

    /**
     * Falls back to "0" when there are no arguments or no SOURCE_KEY entry, for example in a
     * fragment built without newInstance.
     */
    private val source: String by lazy { arguments?.getString(SOURCE_KEY) ?: "0" }

    override fun createPresenter(): WalletYeeCoinPresenter {
        return WalletYeeCoinPresenter()
    }

    override fun initView() {
        mPresenter.loadBalance()
        mPresenter.loadNobleHonor()
        val fragment = RouterHelper.openYeeCoinChargeFragment(
            fromWallet = true,
            source = source
        )
        // The banner is only set up when the router returns a charge fragment; otherwise it gets
        // no adapter, click handling or indicator.
        if (fragment != null) {
            FragmentHelper.addFragment(childFragmentManager, fragment, R.id.fi_container)
            initBanner()
        }
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.apply {
            rootView = binding.root
            useEventBus = true
        }
    }

    override fun onDestroy() {
        adManage.detachPresenter()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Skipped while mIsLoaded is false; after that, every resume forces a fresh ad fetch whose
        // results reach showAdData.
        if (!mIsLoaded) return
        adManage.fetchAdData(AdRefreshType.FORCE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalance(event: RefreshBalanceEvent) {
        mPresenter.loadBalance()
    }

    override fun showBalance(balance: Int) {
        binding.titleText.text = balance.toString()
    }

    override fun showNobleHonor(nobleHonorIncreaseInfo: NobleHonorIncreaseData?) {
        binding.honorInfoView.refreshInfo(nobleHonorIncreaseInfo)
    }

    private fun initBanner() {
        val banner = binding.bannerAd
        banner.setAdapter(BannerAdapter2(emptyList()))
        banner.setOnBannerListener { data, _ ->
            if (data is OperationAdInfo) {
                // Clicks whose link does not resolve do nothing and are not reported.
                data.resolveLinkUrl()?.let { link ->
                    EventReporter.reportConvListHomeAdBannerClick(data.adIdValue)
                    RouterHelper.openSplashTransit(activity, link)
                }
            }
        }
        banner.setIndicator(CircleIndicator(context))
        banner.addBannerLifecycleObserver(this)
    }

    private fun showAdData(adInfos: List<OperationAdInfo>?) {
        // A null or empty list hides the banner and leaves its previous data in place; a list with
        // one ad shows the banner with that single page.
        binding.bannerAd.visibility = if (!adInfos.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (!adInfos.isNullOrEmpty()) {
            binding.bannerAd.setDatas(adInfos)
        }
    }

    /**
     * Each page loads picValue center-cropped, using the same drawable while loading and on error.
     */
    private class BannerAdapter2(listData: List<OperationAdInfo?>?) : BannerImageAdapter<OperationAdInfo?>(listData) {
        override fun onBindView(holder: BannerImageHolder?, data: OperationAdInfo?, position: Int, size: Int) {
            holder?.imageView?.loadUrl(
                url = data?.picValue,
                placeholderResourceId = R.drawable.shape_df47ff_ffbaea_6,
                errorResourceId = R.drawable.shape_df47ff_ffbaea_6,
                centerCrop = true
            )
        }
    }
}
