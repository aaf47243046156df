/*
 * Collects a withdrawal amount and checks it against a WithdrawSummary. init fills the header and
 * adds a TextWatcher that reruns onAmountChanged after every edit, which sets the tip, the
 * converted amount and whether Next is enabled. Next parses the field as an Int and sends it to
 * the presenter, whose openWithdrawInfo callback routes the server result onward. withdrawSummary
 * must be set before init; while it is null nothing is filled or checked.
 */
package com.solvotec.wallet.withdraw.apply

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.ConfirmWithdrawInfoResult
import com.solvotec.commonbase.dao.resp.WithdrawSummary
import com.solvotec.wallet.R
import app.ui.binding6.ProfileHeaderBinding
import app.image.MoneyFormatter
import resource.ResourceUtils
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import java.math.RoundingMode
import java.text.NumberFormat

class ConfirmWithdrawAmountActivity : BaseActivity<ConfirmWithdrawAmountPresenter>(),
    ConfirmWithdrawAmountContract.View2 {

    @JvmField
    var withdrawSummary: WithdrawSummary? = null

    /**
     * NONE mode takes no lock, so the binding should be touched from one thread only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ProfileHeaderBinding.inflate(layoutInflater)
    }

    override fun createPresenter() = ConfirmWithdrawAmountPresenter()

    override fun init() {
        val withdrawSummary = withdrawSummary ?: return
        binding.rightIcon.text = withdrawSummary.balance.toString()
        binding.leftIcon.text = withdrawSummary.account
        // The first true channel flag picks the icon argument; with no flag set it gets 0.
        binding.leftIcon.setStartIcon(
            when {
                withdrawSummary.isChannelZero -> 2131231934
                withdrawSummary.isChannelOne -> 2131232506
                withdrawSummary.isChannelTwo -> 2131231954
                else -> 0
            }
        )

        // Cents are divided by 100.0 before formatting, so 1050 becomes 10.5 and is then formatted
        // to two digits.
        val minText =
            withdrawSummary.currencySymbol + MoneyFormatter.format(withdrawSummary.amountInCents / 100.0, 2)
        binding.labelText2.text = minText
        binding.etWithdrawAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = onAmountChanged()

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.tvWithdrawAccountTip.text =
            ResourceUtils.getString(2131888178).format(withdrawSummary.withdrawLimit.min)
        binding.tvWithdrawAccountTip.isVisible = true
        // Without decimal or signed flags this input type takes digits only, which matches the Int
        // parse on Next.
        binding.etWithdrawAmount.inputType = InputType.TYPE_CLASS_NUMBER
        addClick(binding.tvAllBalance, binding.tvNext)
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(rootView = binding.root).apply {
            isContentVisible = true
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.tvNext -> {
                // An empty field counts as 0 and a negative result is raised to 0, so the
                // presenter gets a non-negative whole amount.
                val amount = (binding.etWithdrawAmount.text?.toString()?.ifEmpty {
                    "0"
                } ?: "0").toInt().coerceAtLeast(0)
                mPresenter.confirmWithdrawInfo(amount)
            }
            R.id.tvAllBalance -> {
                // setText fires the TextWatcher, so the balance goes through the same checks as
                // typed input; a null summary or balance writes 0.
                val amount = withdrawSummary?.balance?.toString() ?: "0"
                binding.etWithdrawAmount.setText(amount)
                binding.etWithdrawAmount.setSelection(amount.length)
            }
        }
    }

    /**
     * Branches run in order, so the minimum check wins: with minimum 10, an amount of 5 shows the
     * minimum tip. The next two branches together reject any amount above the lower of balance and
     * limit.
     */
    private fun onAmountChanged() {
        val value = withdrawSummary ?: return
        val amount = (binding.etWithdrawAmount.text?.toString()?.ifEmpty {
            "0"
        } ?: "0").toFloat().coerceAtLeast(0f)
        val maxValue = value.balance
        // A null maximum means no limit, so only the balance caps the amount.
        val limit = value.withdrawLimit.max ?: Int.MAX_VALUE
        when {
            amount < value.withdrawLimit.min -> {
                binding.tvWithdrawAccountTip.text =
                    ResourceUtils.getString(2131888178).format(value.withdrawLimit.min)
                binding.tvWithdrawAccountTip.isVisible = true
                binding.tvWithdrawAccountValue.isVisible = false
                binding.tvWithdrawAccountValue.text = ""
                binding.tvNext.isEnabled = false
            }
            // Over-balance applies when the balance is at or below the limit. For example, balance
            // 500, limit 1000 and amount 600 show this message.
            maxValue < amount && maxValue <= limit -> {
                binding.tvWithdrawAccountTip.text =
                    ResourceUtils.getString(2131888388)
                binding.tvWithdrawAccountTip.isVisible = true
                binding.tvWithdrawAccountValue.isVisible = false
                binding.tvWithdrawAccountValue.text = ""
                binding.tvNext.isEnabled = false
            }
            // Reached when both the balance and the amount exceed the limit: balance 5000, limit
            // 1000 and amount 1200 show the limit message formatted with 1000.
            maxValue > limit && amount > limit -> {
                binding.tvWithdrawAccountTip.text =
                    ResourceUtils.getString(2131888166).format(limit)
                binding.tvWithdrawAccountTip.isVisible = true
                binding.tvWithdrawAccountValue.isVisible = false
                binding.tvWithdrawAccountValue.text = ""
                binding.tvNext.isEnabled = false
            }
            else -> {
                val rate = value.rate
                // The amount times the rate is cut, not rounded, to at most two fraction digits in
                // the default locale: amount 3 at rate 0.3333 gives 0.9999, shown as 0.99.
                val realAmount = NumberFormat.getNumberInstance().apply {
                    maximumFractionDigits = 2
                    roundingMode = RoundingMode.DOWN
                }.format(amount * rate)
                val text =
                    ResourceUtils.getString(2131888371) + value.currencySymbol + realAmount
                binding.tvWithdrawAccountValue.text = text
                binding.tvWithdrawAccountTip.isVisible = false
                binding.tvWithdrawAccountValue.isVisible = true
                binding.tvWithdrawAccountTip.text = ""
                binding.tvNext.isEnabled = true
            }
        }
    }

    override fun openWithdrawInfo(info: ConfirmWithdrawInfoResult) {
        RouterHelper.openConfirmWithdrawInfo(this, info)
    }
}
