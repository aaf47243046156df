/*
 * Hosts the discount package charge screen in a dialog-style activity. init wires the close
 * button, loads a fragment from RouterHelper into fl_content and reports the recharge-package
 * event. onFinished, from Finishable, ends the activity with RESULT_OK. The close button finishes
 * it without setting a result.
 */
package com.solvotec.wallet.discount

import app.helper.EventReporter
import app.helper.RouterHelper
import app.state.StateViewConfig
import app.ui.binding6.ImagePairBinding
import app.util2.FragmentHelper
import app.version.callback.Finishable
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import com.solvotec.commonbase.base.activity.binding
import com.solvotec.wallet.R

/**
 * 充值优惠包界面
 */
class DiscountPackageActivity : BaseDialogActivity<DiscountPresenter>(), DiscountContract.DiscountViewContract, Finishable {
    private val binding: ImagePairBinding by binding(ImagePairBinding::inflate)

    override fun createPresenter(): DiscountPresenter {
        return DiscountPresenter()
    }

    override fun onFinished() {
        setResult(RESULT_OK)
        finish()
    }

    override fun init() {
        val ivClose = binding.ivClose
        addClick(ivClose)

        // If the router gives no fragment, init stops here, so the content area stays empty and no
        // report is sent.
        val fragment = RouterHelper.openDiscountPackageCharge() ?: return
        FragmentHelper.loadFragment(supportFragmentManager, fragment, R.id.fl_content)
        EventReporter.reportRechargePackage()
    }

    override fun initUiConfig() = StateViewConfig(binding.root)

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.iv_close -> finish()
        }
    }
}
