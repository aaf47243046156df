/*
 * Builds the wallet screen as a ViewPager2 of tabs under a MagicIndicator title bar. init fills
 * two parallel lists, titles and fragments. They hold a first coin tab that initialRoute may
 * replace through RouterHelper, a bean tab, and an optional third tab taken from SpHelper. The
 * navigator draws the titles, the FragmentStateAdapter serves the prebuilt fragments, and bind
 * links indicator and pager. A DalteVexManage is registered near the end of init, and each resume
 * checks for an operation dialog.
 */
package com.solvotec.wallet.home

import android.content.Context
import android.graphics.Typeface
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.api.AppConfig
import app.daltevex.DalteVexManage
import app.helper.RouterHelper
import app.helper.SpHelper
import app.helper.bind
import app.image.fixTouchSlop
import app.log.getResColor
import app.log.getResString
import app.manager.OperateDialogManager
import app.state.StateViewConfig
import app.ui.binding6.IndicatorPagerBinding
import com.solvotec.commonbase.base.activity.binding
import com.solvotec.commonbase.base.common.CommonMvpActivity
import com.solvotec.wallet.R
import com.solvotec.wallet.bean.WalletYeeBeanFragment
import com.solvotec.wallet.coin.WalletYeeCoinFragment
import java.lang.ref.WeakReference
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

// 我的钱包
class WalletActivity : CommonMvpActivity() {
    private val binding: IndicatorPagerBinding by binding(IndicatorPagerBinding::inflate)
    /**
     * Weak references keep DalteVexManage from holding this activity or its lifecycle alive.
     */
    private val presenter by lazy { DalteVexManage(WeakReference(this), WeakReference(lifecycle)) }

    /**
     * Passed to WalletYeeCoinFragment.newInstance whenever the first tab is the coin fragment.
     */
    @JvmField
    var coinType = "0"

    /**
     * When non-empty, RouterHelper resolves it to the first tab. If that yields null, the coin
     * fragment is used instead.
     */
    @JvmField
    var initialRoute: String? = null

    override fun init() {
        val ivRecord = binding.ivRecord
        val ivBack = binding.ivBack
        addClick(ivRecord, ivBack)

        // titles and fragments must keep the same length and order. The navigator counts titles,
        // the pager counts fragments, and the optional third tab is added to both together.
        val titles = mutableListOf(getResString(R.string.wallet1), getResString(R.string.bv_balance))
        val fragments = ArrayList<Fragment>()
        val initialRoute = initialRoute
        if (initialRoute.isNullOrEmpty()) {
            fragments.add(WalletYeeCoinFragment.newInstance(coinType))
        } else {
            fragments.add(RouterHelper.getFragment(initialRoute) ?: WalletYeeCoinFragment.newInstance(coinType))
        }
        fragments.add(WalletYeeBeanFragment.createInstance())

        // The third tab is added only when the stored page is non-empty and RouterHelper returns a
        // fragment for it. The pager then has pages 0 to 2.
        val page = SpHelper.getWalletPrivilegePage().takeIf { it.isNotEmpty() }?.let { RouterHelper.getFragment(it) }
        if (page != null) {
            titles.add(getResString(R.string.wallet2))
            fragments.add(page)
        }

        // This navigator's own adapter builds one title view per entry in titles.
        val adapter = CommonNavigator(this)
        adapter.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titles.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                // A zero line height and radius leave no visible line, so only the title colour
                // change marks the selected tab.
                indicator.roundRadius = 0F
                indicator.lineHeight = 0F
                return indicator
            }

            override fun getTitleView(context: Context, index: Int) = ColorTransitionPagerTitleView(context).apply {
                setTextSize(16F)
                typeface = Typeface.DEFAULT_BOLD
                normalColor = getResColor(R.color.color_FF909090)
                selectedColor = getResColor(R.color.color_FFFF819E)
                text = titles[index]
                // Tapping a title selects the pager page with the same index.
                setOnClickListener {
                    binding.vpContent.currentItem = index
                }
            }
        }
        binding.indicator.setNavigator(adapter)

        // Returns the instances already built in fragments rather than creating new ones per
        // position.
        val pagerAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(pos: Int) = fragments[pos]

            override fun getItemCount() = fragments.size
        }
        binding.vpContent.adapter = pagerAdapter
        binding.indicator.bind(binding.vpContent)

        // The lazy presenter is first created here, holding this activity and its lifecycle only
        // through weak references.
        presenter.register()
        binding.vpContent.fixTouchSlop(10)
    }

    override fun initUiConfig() = StateViewConfig(binding.root).apply {
        isErrorEnabled = false
        isAutoRetry = false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the check repeats each time the user returns to this screen.
        OperateDialogManager.checkShowOperateDialog(8)
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            // Going through the dispatcher lets any registered back callbacks run before the
            // activity closes.
            R.id.iv_back -> onBackPressedDispatcher.onBackPressed()
            R.id.iv_record -> RouterHelper.openWebUrl(this, AppConfig.getTradeRecordUrl())
        }
    }

    override fun supportRTL(): Boolean {
        return true
    }
}
