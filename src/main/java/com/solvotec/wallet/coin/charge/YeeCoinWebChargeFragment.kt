/*
 * Web coin charge panel that embeds a web fragment from RouterHelper for the URL passed to
 * newInstance, and offers back and close buttons. Back is forwarded to that web fragment, and
 * close asks the host activity to retry when it implements RetryCallback.
 */
package com.solvotec.wallet.coin.charge

import android.os.Bundle
import app.ui.binding6.ShadowImageBinding
import callback.BackListener
import com.solvotec.commonbase.base.PresenterContracts
import com.solvotec.commonbase.base.common.CommonMvpFragment
import ui.dialog.FraConfig
import app.helper.RouterHelper
import app.state.RetryCallback
import app.util2.FragmentHelper

class YeeCoinWebChargeFragment : CommonMvpFragment(), PresenterContracts.ViewContract {

    companion object {
        const val ARG_URL = "arg_yee_coin_charge_url"

        fun newInstance(url: String): YeeCoinWebChargeFragment {
            val bundle = Bundle()
            val fragment = YeeCoinWebChargeFragment()
            bundle.putString(ARG_URL, url)
            fragment.arguments = bundle
            return fragment
        }
    }

    val binding: ShadowImageBinding by lazy(LazyThreadSafetyMode.NONE) { ShadowImageBinding.inflate(layoutInflater) }
    /**
     * Empty when no URL argument was set.
     */
    val url by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(ARG_URL).orEmpty() }

    fun closeHost() {
        // A detached fragment has no activity, so close does nothing in that case.
        val activity = activity ?: return
        if (activity is RetryCallback) {
            activity.onRetry()
        }
    }

    /**
     * Built once on first use, so initView and goBack act on the same instance. When it is null,
     * nothing is embedded and back does nothing.
     */
    val webFragment by lazy(LazyThreadSafetyMode.NONE) { RouterHelper.openWebFragment(url) }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
    }

    fun goBack() {
        val fragment = webFragment
        if (fragment is BackListener) {
            fragment.back()
        }
    }

    override fun initView() {
        addClick(binding.ivClose, binding.ivBack)
        val fragment = webFragment
        fragment ?: return
        FragmentHelper.addFragment(childFragmentManager, fragment, R.id.fragment_container)
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.iv_back -> {
                goBack()
            }

            R.id.iv_close -> {
                closeHost()
            }
        }
    }
}
