/*
 * Displays a withdrawal summary and routes the user to binding, record and withdrawal screens.
 * init registers the clickable views and asks the presenter for the summary; the presenter answers
 * through showSummary, which stores it, fills the balance, amount, count, tip and per-method
 * account rows, and may raise a blocking dialog. The stored summary gates later behaviour:
 * onResume reloads only once one has arrived, and three click branches do nothing until then. Each
 * reload passes through showSummary again, which dismisses any earlier dialog first.
 */
package com.solvotec.wallet.withdraw.summary

import android.view.View
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.WithdrawSummary
import common.notEmpty
import app.ui.binding6.ToolbarPageBinding
import app.dialog.CommonDialog
import app.image.MoneyFormatter
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import util.ResUtils

class WithdrawSummaryActivity : BaseActivity<WithdrawSummaryPresenter>(),
    WithdrawSummaryContract.SummaryView {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarPageBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until the first successful load.
     */
    private var summary: WithdrawSummary? = null
    /**
     * Kept so that a later showSummary can dismiss it before building a new one.
     */
    private var dialog: CommonDialog? = null

    override fun showSummary(withdrawSummary: WithdrawSummary) {
        summary = withdrawSummary
        binding.iconTextEight.text = withdrawSummary.balance.toString()
        // cashAmount is divided by 100 before formatting with 2 decimals, so 12345 becomes 123.45
        // after the currency symbol.
        val leftCashed = withdrawSummary.currencySymbol + MoneyFormatter.formatDecimal(
            withdrawSummary.cashAmount.toDouble() / 100, 2
        )
        binding.labelTwo.text = leftCashed
        // A null withdrawCount shows as 0.
        binding.iconTextTwo.text = withdrawSummary.withdrawCount?.toString() ?: "0"
        binding.itvBindAlipay.visibility =
            if (withdrawSummary.showAlipay) View.VISIBLE else View.GONE
        binding.itvAlipayAccount.visibility =
            if (withdrawSummary.showAlipay) View.VISIBLE else View.GONE
        binding.itvBindPaypal.visibility =
            if (withdrawSummary.showPaypal) View.VISIBLE else View.GONE
        binding.itvPaypalAccount.visibility =
            if (withdrawSummary.showPaypal) View.VISIBLE else View.GONE
        binding.itvBindBank.visibility =
            if (withdrawSummary.showBank) View.VISIBLE else View.GONE
        binding.itvBankAccount.visibility =
            if (withdrawSummary.showBank) View.VISIBLE else View.GONE
        setPaypalAccount(withdrawSummary.paypalAccount)
        setAlipayAccount(withdrawSummary.alipayAccount)
        setBankAccount(withdrawSummary.bankAccount)
        binding.tvTip.text = withdrawSummary.tip ?: ""
        // The tip appears only when it is non-empty and withdrawing is disabled.
        binding.tvTip.visibility =
            if (withdrawSummary.tip.notEmpty() && !withdrawSummary.canWithdraw) View.VISIBLE
            else View.GONE
        binding.tvApplyWithdraw.isEnabled = withdrawSummary.canWithdraw
        // Without this, every reload from onResume would stack another dialog on the old one.
        dialog?.dismiss()
        // A null infoFilled does not raise the dialog; only an explicit false does.
        if (withdrawSummary.showAlipay && withdrawSummary.infoFilled == false) {
            dialog = CommonDialog.Builder(this)
                .setCancelable(false)
                .setCancelOutside(false)
                .setOnlyNotice(false)
                .setTitle(ResUtils.getString(2131886334))
                .setNegativeButton(ResUtils.getString(2131886419)) {
                    it.dismiss()
                    finish()
                }
                .setPositiveButton(ResUtils.getString(2131886332)) {
                    // The dialog stays open here; after returning, onResume reloads, and
                    // showSummary dismisses it and builds it again only if infoFilled is still
                    // false.
                    RouterHelper.openRealNameAuth(this)
                }.create()
            dialog?.show()
        }
    }

    override fun createPresenter(): WithdrawSummaryPresenter {
        return WithdrawSummaryPresenter()
    }

    /**
     * A non-empty account selects one text colour and label and shows the account in the bind row;
     * a null or empty one selects the others and a placeholder. The bank and PayPal setters below
     * follow the same pattern with their own placeholder.
     */
    private fun setAlipayAccount(account: String?) {
        binding.itvAlipayAccount.setTextColor(
            ResUtils.getColor(if (!account.isNullOrEmpty()) 2131100485 else 2131100781)
        )
        binding.itvAlipayAccount.text = ResUtils.getString(
            if (!account.isNullOrEmpty()) 2131886429
            else 2131888262
        )
        binding.itvBindAlipay.text = if (account.isNullOrEmpty()) ResUtils.getString(2131888373)
        else account
    }

    private fun setBankAccount(account: String?) {
        binding.itvBankAccount.setTextColor(
            ResUtils.getColor(if (!account.isNullOrEmpty()) 2131100485 else 2131100781)
        )
        binding.itvBankAccount.text = ResUtils.getString(
            if (!account.isNullOrEmpty()) 2131886429
            else 2131888262
        )
        binding.itvBindBank.text = if (account.isNullOrEmpty()) ResUtils.getString(2131888374)
        else account
    }

    /**
     * The default is never used here, because showSummary always passes the field.
     */
    private fun setPaypalAccount(account: String? = "") {
        binding.itvPaypalAccount.setTextColor(
            ResUtils.getColor(if (!account.isNullOrEmpty()) 2131100485 else 2131100781)
        )
        binding.itvPaypalAccount.text = ResUtils.getString(
            if (!account.isNullOrEmpty()) 2131886429
            else 2131888262
        )
        binding.itvBindPaypal.text = if (account.isNullOrEmpty()) ResUtils.getString(2131888375)
        else account
    }

    override fun init() {
        // Each view registered here is dispatched by id in viewClick.
        addClick(
            binding.ivRecord,
            binding.itvBindAlipay,
            binding.itvBindPaypal,
            binding.toolbar.getMoreView(),
            binding.tvApplyWithdraw,
            binding.itvBindBank
        )
        mPresenter.loadWithdrawSummary()
    }

    override fun initUiConfig(): LoadConfig = StateViewConfig(binding.root, binding.containerLayout)

    override fun onReload() {
        mPresenter.loadWithdrawSummary()
    }

    override fun onResume() {
        super.onResume()
        // Skipped until a summary exists, so the first resume does not repeat the load that init
        // starts.
        summary?.apply {
            mPresenter.loadWithdrawSummary()
        }
    }

    /**
     * Ids that match no branch are ignored.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            2131297758 -> {
                RouterHelper.openWebUrl(this, "https://h5.wallet.example/withdraw/index.html")
            }

            2131297638 -> {
                RouterHelper.openWithdrawRecord(this)
            }

            2131297138 -> {
                // If any of the three Alipay fields is null or empty, the bind screen opens with
                // just the stored account; otherwise the bound screen gets all three.
                summary?.apply {
                    val name = alipayAccount ?: ""
                    val account = alipayNumber ?: ""
                    val real = alipayName ?: ""
                    if (account.isEmpty() || real.isEmpty() || name.isEmpty()) {
                        RouterHelper.openBindAlipay(this@WithdrawSummaryActivity, name)
                    } else {
                        RouterHelper.openBoundAlipay(this@WithdrawSummaryActivity, name, account, real)
                    }
                }
            }

            2131297141 -> {
                val bankCardUrl = summary?.bindUrl
                // Does nothing before the summary loads or when no bind URL was returned.
                if (bankCardUrl.isNullOrEmpty()) return
                RouterHelper.openWebUrl(this, bankCardUrl)
            }

            2131297139 -> {
                showToast(2131888283)
            }

            2131298807 -> {
                summary?.apply {
                    // Passes the whole summary on, and does nothing before the first load.
                    RouterHelper.openConfirmWithdrawAmount(this@WithdrawSummaryActivity, this)
                }
            }
        }
    }
}
