/*
 * Shows the confirmed withdrawal from a ConfirmWithdrawInfoResult: the total, the fee, the
 * received amount, the account and its channel icon. Tapping labelText3 submits the result's token
 * through the presenter. onSubmitSuccess then closes this screen together with the amount-entry
 * screen.
 */
package com.solvotec.wallet.withdraw.apply

import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.ConfirmWithdrawInfoResult
import app.ui.binding6.ItemDetailBinding
import app.image.MoneyFormatter
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.ActivityUtils
import java.math.RoundingMode
import java.text.NumberFormat

class ConfirmWithdrawInfoActivity : BaseActivity<ConfirmWithdrawInfoPresenter>(),
    ConfirmWithdrawInfoContract.View2 {

    @JvmField
    var result: ConfirmWithdrawInfoResult? = null
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ConfirmWithdrawInfoPresenter {
        return ConfirmWithdrawInfoPresenter()
    }

    /**
     * Finishes the amount-entry activity first and then this one, so after a successful submit
     * neither screen stays on the back stack.
     */
    override fun onSubmitSuccess() {
        ActivityUtils.finishActivityByClass(ConfirmWithdrawAmountActivity::class.java)
        finish()
    }

    override fun init() {
        val result = result ?: return
        // The total is income plus fee in cents, divided by 100.0 and cut to at most two fraction
        // digits: 9850 plus 150 gives 100, shown without decimals.
        val numFormat = NumberFormat.getNumberInstance().apply {
            maximumFractionDigits = 2
            roundingMode = RoundingMode.DOWN
        }.format(
            (result.incomeValue + result.serviceChargeValue)
                    / 100.0
        )
        val fee = MoneyFormatter.format(result.serviceChargeValue / 100.0, 2)
        val receiveAmount =
            MoneyFormatter.format(result.incomeValue / 100.0, 2)
        val currencySymbol = result.currencySymbol
        binding.labelText1.text = "$currencySymbol $numFormat"
        binding.labelText2.text = "$currencySymbol $fee"
        binding.labelText5.text = "$currencySymbol $receiveAmount"
        binding.statusIcon.text = result.accountValue
        // Same order as the amount screen: the first true channel flag picks the icon argument,
        // otherwise 0.
        binding.statusIcon.setStartIcon(
            when {
                result.isChannelZero -> {
                    2131231934
                }
                result.isChannelOne -> {
                    2131232506
                }
                result.isChannelTwo -> {
                    2131231954
                }
                else -> 0
            }
        )
        binding.labelText3.setOnClickListener {
            mPresenter.submitApplyWithDraw(result.tokenValue)
        }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root)
    }

}
