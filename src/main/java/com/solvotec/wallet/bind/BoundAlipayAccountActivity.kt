/*
 * Shows an already bound account's number, name and ID number from three public fields. They must
 * be set before init runs, since they are read only there. Clicking the value item hands the
 * account number to RouterHelper.openBindAlipay. The paired presenter adds no behaviour.
 */
package com.solvotec.wallet.bind

import android.view.View
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.base.activity.binding
import app.ui.binding6.ToolbarTextBinding
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig

class BoundAlipayAccountActivity :
    BaseActivity<BoundAlipayAccountPresenter>(),
    BoundAlipayAccountContract.BoundAlipayAccountView {

    @JvmField
    var displayName: String = ""

    @JvmField
    var accountNumber: String = ""

    @JvmField
    var idCardNumber: String = ""

    private val binding: ToolbarTextBinding by binding(ToolbarTextBinding::inflate)

    override fun createPresenter(): BoundAlipayAccountPresenter = BoundAlipayAccountPresenter()

    override fun init() {
        binding.itemTitle.text = accountNumber
        binding.itemNote.text = displayName
        binding.itemSubtitle.text = idCardNumber
        binding.itemValue.setOnClickListener(View.OnClickListener { openServiceHelp(it) })
    }

    override fun initUiConfig(): LoadConfig = StateViewConfig(binding.root)

    private fun openServiceHelp(view: View) {
        RouterHelper.openBindAlipay(this, accountNumber)
    }
}
