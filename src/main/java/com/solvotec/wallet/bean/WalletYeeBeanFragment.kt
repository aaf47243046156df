/*
 * Shows the wallet yee-bean screen: a balance, a three-column grid of coin products and another of
 * VIP products, a withdraw entry and a rate tip. initView wires both grids so that a tap sends the
 * chosen product to the presenter, then asks the presenter for products and balance. Those results
 * come back through the View2 callbacks. The rate tip text arrives with the coin list and is kept
 * in a field until the question icon opens it in a dialog.
 */
package com.solvotec.wallet.bean

import pay.vip.VipPayAdapter as VipProductAdapter
import charge.YeeCoinChargeAdapter as YeeCoinProductAdapter
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.YeeCoinChargeProductInfo
import ui.dialog.FraConfig
import app.ui.binding6.ScrollListBinding
import app.dialog.CommonDialog
import app.model.VipProductInfo
import res.ResUtils
import app.helper.RouterHelper
import app.common.flow.StringUtils

class WalletYeeBeanFragment : BaseFragment<WalletYeeBeanPresenter>(), WalletYeeBeanContract.View2  {
    private val binding by lazy { ScrollListBinding.inflate(layoutInflater) }
    private val coinAdapter by lazy { YeeCoinProductAdapter(true) }
    private val vipAdapter by lazy { VipProductAdapter() }

    /**
     * Stays empty until showCoinProducts receives a first product with isShowTip set;
     * showRateDetailDialog shows whatever is held here.
     */
    private var rateTip = ""

    override fun showCoinProducts(exchangeCoinData: List<YeeCoinChargeProductInfo>) {
        // Expects a non-empty list, since only the first product is read for the tip flag and
        // text.
        if (exchangeCoinData[0].isShowTip) {
            // The icon is shown only when the tip text is non-empty; when isShowTip is false, the
            // icon and the stored tip keep their earlier state.
            binding.ivYeeIconQuestion.isVisible = StringUtils.isNotEmpty(exchangeCoinData[0].rateTip)
            rateTip = exchangeCoinData[0].rateTip
        }
        coinAdapter.setList(exchangeCoinData)
    }

    /**
     * Puts the given text in the dialog title, with a single notice button that only dismisses it.
     */
    override fun showRateTip(yeeBeanRateTip: String) {
        CommonDialog.Builder(context)
            .setTitle(yeeBeanRateTip)
            .setOnlyNotice(true)
            .setPositiveButton(ResUtils.getString(2131886842)) {
                it.dismiss()
            }
            .create()
            .show()
    }

    override fun setWithdrawVisible(open: Boolean) {
        binding.slWithdraw.isVisible = open
    }

    companion object {
        /**
         * Returns the fragment with an empty argument bundle, because the screen reads no
         * arguments.
         */
        fun createInstance(): WalletYeeBeanFragment {
            val bundle = Bundle()
            val fragment = WalletYeeBeanFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createPresenter(): WalletYeeBeanPresenter {
        return WalletYeeBeanPresenter()
    }

    override fun showVipProducts(exChangeVipData: List<VipProductInfo>) {
        vipAdapter.setList(exChangeVipData)
    }

    private fun initCoinRecycler() {
        binding.recyclerSecond.run {
            // Lays out three coin products per row.
            layoutManager = GridLayoutManager(context, 3)
            adapter = coinAdapter.also {
                // The position indexes the adapter's current data, so the tapped coin product goes
                // straight to the presenter's buyCoin.
                it.setOnItemClickListener { _, _, position ->
                    val product = it.data[position]
                    mPresenter.buyCoin(product)
                }
            }
        }
    }

    private fun initVipRecycler() {
        binding.recyclerFirst.run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = vipAdapter.also {
                // Same pattern as the coin grid, but routes the VIP product to buyVip.
                it.setOnItemClickListener { _, _, position ->
                    val product = it.data[position]
                    mPresenter.buyVip(product)
                }
            }
        }
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
    }

    override fun initView() {
        binding.tvHowToGetYeeBeen.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvHowToGetYeeBeen.text = ResUtils.getString(2131886979)
        initCoinRecycler()
        initVipRecycler()
        // Both recyclers are attached before loading, so the product lists the presenter delivers
        // land in adapters that are already in place.
        mPresenter.loadProducts()
        mPresenter.loadBalance()
        // Registers the four clickable views so that their taps reach viewClick with their ids.
        addClick(binding.tvHowToGetYeeBeen, binding.slWithdraw, binding.itvYeeBeanTip, binding.ivYeeIconQuestion)
    }

    /**
     * Unlike showRateTip, puts the stored tip in the content area aligned to the start instead of
     * in the title.
     */
    private fun showRateDetailDialog() {
        CommonDialog.Builder(context)
            .setContent(rateTip)
            .setContentGravity(Gravity.START)
            .setOnlyNotice(true)
            .setPositiveButton(ResUtils.getString(2131886842)) {
                it.dismiss()
            }.create().show()
    }

    override fun showBalance(balance: Int) {
        // Shows the balance as a plain integer with no formatting.
        binding.textFive.text = balance.toString()
    }

    /**
     * Dispatches on the clicked view's id; any id not listed is ignored.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            // withdraw card
            2131298520 -> {
                RouterHelper.openWithdraw(context)
            }
            // yee bean tip
            2131297246 -> {
                // Asks the presenter to open the withdraw panel instead of changing visibility
                // here; the visibility change comes back through setWithdrawVisible.
                mPresenter.toggleWithdrawPanel(true)
            }
            // "how to get" link
            2131299094 -> {
                RouterHelper.openWebUrl(context, "https://h5.app.example/ybean/index.html#/")
            }
            // question icon
            2131297812 -> {
                showRateDetailDialog()
            }
        }
    }
}
