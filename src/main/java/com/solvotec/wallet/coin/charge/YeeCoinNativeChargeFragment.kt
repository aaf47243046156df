/*
 * Native coin charge panel that shows a tip with one colored phrase, the user's coin balance and a
 * close button, and embeds a charge fragment from RouterHelper in its own container. The arguments
 * set by newInstance are read lazily on first use. The presenter is asked for the balance in
 * initView and again on every RefreshBalanceEvent, and it replies through showBalance. Closing
 * calls onRetry on the host activity when that activity implements RetryCallback.
 */
package com.solvotec.wallet.coin.charge

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.view.isGone
import app.ui.binding6.ShadowItemBinding
import com.solvotec.commonbase.base.fragment.BaseFragment
import ui.dialog.FraConfig
import app.event.RefreshBalanceEvent
import app.helper.RouterHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import resource.getColor
import app.state.RetryCallback
import app.common.flow.StringUtils
import app.util2.FragmentHelper

class YeeCoinNativeChargeFragment : BaseFragment<YeeCoinNativeChargePresenter>(), YeeCoinNativeChargeContract.ViewContract {

    companion object {
        const val KEY_TIP = "arg_yee_coin_charge_tip"

        const val KEY_REQUIRED_NUM = "arg_yee_coin_required_num"

        const val KEY_HIGHLIGHT_TEXT = "arg_highlight_text"

        const val KEY_SOURCE = "arg_source"

        const val KEY_WEB_CHARGE_ID = "arg_web_charge_id"

        fun newInstance(tip: String?, yeeCoinNum: Int = 0, highlightText: String?, source: String = "0", webChargeId: String? = null): YeeCoinNativeChargeFragment {
            val bundle = Bundle()
            val fragment = YeeCoinNativeChargeFragment()
            bundle.putString(KEY_TIP, tip)
            bundle.putInt(KEY_REQUIRED_NUM, yeeCoinNum)
            bundle.putString(KEY_SOURCE, source)
            bundle.putString(KEY_HIGHLIGHT_TEXT, highlightText)
            bundle.putString(KEY_WEB_CHARGE_ID, webChargeId)
            fragment.arguments = bundle
            return fragment
        }
    }

    val binding: ShadowItemBinding by lazy(LazyThreadSafetyMode.NONE) { ShadowItemBinding.inflate(layoutInflater) }
    val tip by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_TIP).orEmpty() }
    /**
     * getInt already yields 0 for a missing key; the elvis covers a fragment created without any
     * arguments.
     */
    val requiredNum by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt(KEY_REQUIRED_NUM) ?: 0 }
    /**
     * Falls back to "0" when no arguments bundle is set, matching the newInstance default.
     */
    private val mSource by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_SOURCE) ?: "0" }
    val highlightText by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_HIGHLIGHT_TEXT).orEmpty() }

    val webChargeId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_WEB_CHARGE_ID) }

    override fun createPresenter(): YeeCoinNativeChargePresenter = YeeCoinNativeChargePresenter()

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        fraConfig.useEventBus = true
    }

    private fun closeHost() {
        val activity = activity
        if (activity is RetryCallback) {
            activity.onRetry()
        }
    }

    // Colors the first occurrence of the highlight text inside the tip.
    fun updateTipText() {
        // An empty tip hides the view and leaves its text untouched.
        binding.tvTip.isGone = tip.isEmpty()
        if (StringUtils.hasText(tip)) {
            try {
                // Example: tip "Need 50 coins" with highlight "50" gives start 5 and end 7, so
                // those two characters are colored. An empty highlight gives start 0 and end 0, so
                // the tip shows plain. A highlight that is not found gives start -1, setSpan then
                // throws, and the catch shows the plain tip.
                val start = tip.indexOf(highlightText)
                val end = start + highlightText.length
                binding.tvTip.text = if (start < end) {
                    val span = SpannableString(tip)
                    span.setSpan(ForegroundColorSpan(getColor(2131100708)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);span
                } else {
                    tip
                }
            } catch (e: Exception) {
                binding.tvTip.text = tip
            }
        }
    }

    override fun initView() {
        updateTipText()
        addClick(binding.ivClose)
        mPresenter.getYeeCoinBalance()
        // Passes false plus the required amount, source and web charge id. A null result leaves
        // the container empty while the balance still loads.
        val fragment = RouterHelper.openYeeCoinChargeFragment(false, requiredNum, mSource, webChargeId)
        fragment ?: return
        FragmentHelper.addFragment(childFragmentManager, fragment, R.id.fragment_container)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalance(event: RefreshBalanceEvent) {
        mPresenter.getYeeCoinBalance()
    }

    override fun showBalance(yeeCoinBalance: Int) {
        binding.iconText.text = yeeCoinBalance.toString()
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.iv_close -> {
                closeHost()
            }
        }
    }
}
